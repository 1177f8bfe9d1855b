/*
 * Exercises the version 1.91 phase 2 converter on one sample proposal. The root must move from the
 * 1.91 phase namespace to 2.0 and gain the text Priority4Proposal. The same Year and Phase pattern
 * check is made before and after conversion and must fail to match both times.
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

public class ProposalPhase2XmlConverterVersion_1_91Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.91";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.0";

	@Test
	public void testConversion() throws Exception {
		Document document = document(1);
		Element proposal = document.getRootElement();

    	String xml = proposal.asXML();
		// The pattern matches two neighbouring elements with names ending in Year, with only
		// whitespace between them, then an element name ending in Phase. matches() needs the whole
		// serialised string to fit, and .* does not pass line breaks.
		Pattern yearSemesterBeforePhasePattern = Pattern.compile(
			".*<[^>]*Year>[^<>]+</[^>]*Year>\\s*<[^>]*Year>[^<>]+</[^>]*Year>\\s*<[^>]*Phase>.*");
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Matcher matcher = yearSemesterBeforePhasePattern.matcher(xml);
		assertFalse(matcher.matches());
		// Priority4Proposal must be absent before conversion and present afterwards, found
		// anywhere in the text.
		assertFalse(xml.contains("Priority4Proposal"));

		// The converter works on the root that was serialised above, so the second asXML reflects
		// its edits.
		ProposalPhase2XmlConverterVersion_1_91 converter = new ProposalPhase2XmlConverterVersion_1_91(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		matcher = yearSemesterBeforePhasePattern.matcher(xml);
		assertFalse(matcher.matches());
		assertTrue(xml.contains("Priority4Proposal"));
	}

	/**
	 * Reads data/ProposalPhase2XmlConverterVersion_1_91Test1.xml for i = 1, resolved against the
	 * package of ConversionSupportTest.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_1_91Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
