/*
 * Checks the 1.6 phase-1 converter on two fixtures, each moved from the Phase1 1.6 namespace to
 * 1.7. In both, conversion must bring in the text Priority4Proposal where none was present. What
 * happens to InstrumentConfiguration depends on the fixture: fixture 1 must have such an element
 * afterwards and fixture 2 must not. A Year-pattern check must fail on the text both before and
 * after conversion.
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

public class ProposalPhase1XmlConverterVersion_1_6Test {
    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.6";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.7";

    @Test
    public void testConversion() throws Exception {
        testConversion(1);
        testConversion(2);
    }

    private void testConversion(int index) throws Exception {
        Document document = document(index);
        Element proposal = document.getRootElement();

        String xml = proposal.asXML();
        // Looks for two adjacent elements whose names end in Year, each with non-empty text,
        // followed by an element whose name ends in Phase.
        Pattern yearSemesterBeforePhasePattern = Pattern.compile(".*<[^>]*Year>[^<>]+</[^>]*Year>\\s*<[^>]*Year>[^<>]+</[^>]*Year>\\s*<[^>]*Phase>.*");
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        Matcher matcher = yearSemesterBeforePhasePattern.matcher(xml);
        Assert.assertFalse(matcher.matches());
        // Priority4Proposal is searched as plain text, so it would be found whether it appears as
        // an element name or as a value.
        Assert.assertFalse(xml.contains("Priority4Proposal"));

        new ProposalPhase1XmlConverterVersion_1_6(proposal).convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        matcher = yearSemesterBeforePhasePattern.matcher(xml);
        Assert.assertFalse(matcher.matches());
        Assert.assertTrue(xml.contains("Priority4Proposal"));
        // The fixture number selects the expectation, so a new fixture added to the run needs its
        // own branch here.
        if (index == 1) {
            Assert.assertTrue(xml.contains("<InstrumentConfiguration>"));
        } else {
            Assert.assertFalse(xml.contains("<InstrumentConfiguration>"));
        }
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_6Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
