/*
 * Checks, on two sample proposals loaded from classpath resources, that the version 1.5 phase 2
 * converter rewrites a parsed dom4j proposal in place. Each test parses a fixture through document
 * and serialises the root element with asXML. It asserts the state before conversion, runs the
 * converter on that same root, and asserts again on a fresh serialisation. Every check is a plain
 * substring search, so it sees namespace URIs and element names wherever they occur in the text.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_1_5Test {

	/**
	 * The OLD pair must be present only before conversion and the NEW pair only after it; the
	 * phase and shared URIs are checked separately.
	 */
	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.5";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.6";
	private static final String OLD_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.2";
	private static final String NEW_PROPOSAL_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.3";

	@Test
	public void testConvert1() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		// The text must not hold an element whose name ends in Moon and whose text starts with Any
		// until the converter has run.
		assertFalse(xml.contains("Moon>Any"));

		// The converter gets the root both at construction and in convert. The assertions below
		// serialise that same element again, so they rely on the tree being changed in place.
		ProposalPhase2XmlConverterVersion_1_5 converter = new ProposalPhase2XmlConverterVersion_1_5(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(OLD_PROPOSAL_SHARED_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_SHARED_NAMESPACE_URI));

		assertTrue(xml.contains("Moon>Any"));
	}

	@Test
	public void testConvert2() throws Exception {
		Document document = document(2);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		// Each value check is a separate search over the whole text: the first passes if some tag
		// name ends in Priority0Time and some text anywhere starts with 1500.
		assertTrue(xml.contains("Priority0Time>") && xml.contains(">1500"));
		assertTrue(xml.contains("Priority2Time>") && xml.contains(">3000"));

		ProposalPhase2XmlConverterVersion_1_5 converter = new ProposalPhase2XmlConverterVersion_1_5(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		// After conversion no Priority0Time to Priority3Time name may remain, while
		// PriorityMoonTime must appear and both 1500 and 3000 must still be present somewhere.
		assertFalse(xml.contains("Priority0Time"));
		assertFalse(xml.contains("Priority1Time"));
		assertFalse(xml.contains("Priority2Time"));
		assertFalse(xml.contains("Priority3Time"));
		assertTrue(xml.contains("PriorityMoonTime") && xml.contains(">1500") && xml.contains(">3000"));
	}

	/**
	 * For i = 2 this reads data/ProposalPhase2XmlConverterVersion_1_5Test2.xml;
	 * Class.getResourceAsStream resolves the relative path against the package of
	 * ConversionSupportTest, which is this package.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_1_5Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
