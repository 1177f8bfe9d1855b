/*
 * Reads a fixture proposal, asserts by substring search on the serialized root that only the old
 * namespace URIs are present, converts the root element in place, then serializes it again and
 * asserts the reverse.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

/**
 * Same pattern as the other converter tests, for Phase 1 3.1 to 3.2 and shared proposal 2.5 to
 * 2.6.
 */
public class ProposalPhase1XmlConverterVersion_3_1Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.1";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2";

	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.5";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6";

	@Test
	public void testConversion() throws Exception {
		// JUnit runs only this no-arg method, so only fixture 1 is exercised; the int overload has
		// no @Test.
		testConversion(1);
	}

	public void testConversion(int index) throws Exception {
		Document document = document(index);
		Element proposal = document.getRootElement();

		String xml = proposal.asXML();

		// These are preconditions on the fixture: a data file already on the new URIs would
		// otherwise pass the later checks without the converter doing anything.
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));


		// The same root is passed to the constructor and to convert, and the result is read back
		// from it.
		ProposalPhase1XmlConverterVersion_3_1 converter = new ProposalPhase1XmlConverterVersion_3_1(proposal);
		converter.convert(proposal);
		xml = proposal.asXML();

		// Re-serialized after conversion. The old URIs must be gone entirely, not merely joined by
		// the new ones.
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));

		Assert.assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		// Index 1 gives data/ProposalPhase1XmlConverterVersion_3_1Test1.xml, resolved relative to
		// this package.
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_3_1Test" + index + ".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}
}
