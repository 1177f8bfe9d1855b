/*
 * Checks that the 1.8 phase-1 converter moves one fixture from Phase1 1.8 to 1.9 and from Shared
 * 1.5 to 1.6. Old URIs must be present and new ones absent before conversion, with the reverse
 * afterwards.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_1_8Test {
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.8";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.9";
	/**
	 * The Shared version numbers differ from the Phase1 ones, so this phase-1 step pairs Shared
	 * 1.5 with 1.6.
	 */
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.5";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.6";

	@Test
	public void testConversion() throws Exception {
		testConversion(1);
	}

	private void testConversion(int index) throws Exception {
		Document document = document(index);
		Element proposal = document.getRootElement();

		String xml = proposal.asXML();
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		new ProposalPhase1XmlConverterVersion_1_8(proposal).convert(proposal);

		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_8Test" + index + ".xml";
		// A resource name without a leading slash resolves against the package of
		// ConversionSupportTest. That class is named without an import, so it is in this package,
		// and the file is looked up under za/ac/jaldelio/pipt/common/convert/data/ on the
		// classpath.
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}
}
