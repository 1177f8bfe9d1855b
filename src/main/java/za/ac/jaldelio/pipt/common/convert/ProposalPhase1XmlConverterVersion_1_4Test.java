/*
 * Checks the 1.4 phase-1 converter on one fixture: the namespace must go from Phase1 1.4 to 1.5.
 * The serialized proposal must also not show a Year element followed directly by a Semester
 * element and then a Phase element. That layout check runs on the text before conversion and again
 * after it.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_1_4Test {
    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.4";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.5";

    @Test
    public void testConversion() throws Exception {
        Document document = document(1);
        Element proposal = document.getRootElement();

        String xml = proposal.asXML();
        // Matches adjacent elements whose names end in "Year" and "Semester" and have non-empty text,
        // followed by an element whose name ends in "Phase". matches() must cover the whole
        // string.
        Pattern yearSemesterBeforePhasePattern = Pattern.compile(".*<[^>]*Year>[^<>]+</[^>]*Year>\\s*<[^>]*Semester>[^<>]+</[^>]*Semester>\\s*<[^>]*Phase>.*", Pattern.DOTALL);
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        Matcher matcher = yearSemesterBeforePhasePattern.matcher(xml);
        // Because the pattern starts and ends with .* and DOTALL lets those cross line breaks,
        // matches() is true if the sequence occurs anywhere in the document, and false is required
        // here.
        Assert.assertFalse(matcher.matches());

        new ProposalPhase1XmlConverterVersion_1_4(proposal).convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        matcher = yearSemesterBeforePhasePattern.matcher(xml);
        // The same compiled pattern is reused, so the converted output is held to exactly the rule
        // the input met.
        Assert.assertFalse(matcher.matches());
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_4Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
