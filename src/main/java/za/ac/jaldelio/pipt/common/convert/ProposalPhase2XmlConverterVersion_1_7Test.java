/*
 * Checks that the version 1.7 phase 2 converter moves one sample proposal from the 1.7 to the 1.8
 * phase namespace, editing the parsed root in place. Alongside the namespace checks, it applies
 * one regular expression to the serialised XML before and after conversion and expects no match
 * either time.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_1_7Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.7";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.8";

	@Test
	public void testConversion() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		// The pattern matches two adjacent elements whose names end in Year, each holding
		// non-empty text with no markup and separated only by whitespace, followed by an element
		// whose name ends in Phase. matches() must fit the whole string, and without DOTALL the
		// outer .* do not cross line breaks.
		Pattern yearSemesterBeforePhasePattern = Pattern.compile(
			".*<[^>]*Year>[^<>]+</[^>]*Year>\\s*<[^>]*Year>[^<>]+</[^>]*Year>\\s*<[^>]*Phase>.*");
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Matcher matcher = yearSemesterBeforePhasePattern.matcher(xml);
		assertFalse(matcher.matches());

		// The converter is built with and applied to the same root, so the second asXML sees its
		// changes.
		ProposalPhase2XmlConverterVersion_1_7 converter = new ProposalPhase2XmlConverterVersion_1_7(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		matcher = yearSemesterBeforePhasePattern.matcher(xml);
		assertFalse(matcher.matches());
	}

	/**
	 * For i = 1 this reads data/ProposalPhase2XmlConverterVersion_1_7Test1.xml, relative to the
	 * package of ConversionSupportTest.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_1_7Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
