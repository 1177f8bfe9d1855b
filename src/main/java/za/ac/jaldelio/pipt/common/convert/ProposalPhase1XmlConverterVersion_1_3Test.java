/*
 * Checks the 1.3 phase-1 converter, which moves a proposal from the Phase1 1.3 namespace to 1.4
 * and must add year and semester elements that none of the inputs have. Each of three fixtures is
 * converted once. Fixture 1 must come out with year 2011 and semester 2. Fixtures 2 and 3 must
 * come out with the observation semester that Semester returns for the date the test runs.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.Date;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.datamodel.Semester;

public class ProposalPhase1XmlConverterVersion_1_3Test {
    private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.3";
    private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/1.4";

    @Test
    public void testConversion() throws Exception {
        testConversion(1, "2011", "2");
        // The expectations for fixtures 2 and 3 are read from the clock at run time, so their
        // values change whenever the observation semester for today changes.
        Semester s = Semester.getObservationSemester(new Date());
        String currentYear = String.valueOf(s.getYear());
        String currentSemester = String.valueOf(s.getSemester());
        testConversion(2, currentYear, currentSemester);
        testConversion(3, currentYear, currentSemester);
    }

    private void testConversion(int index, String expectedYear, String expectedSemester) throws Exception {
        Document document = document(index);
        Element proposal = document.getRootElement();

        String xml = proposal.asXML();
        Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains("Year>"));
        Assert.assertFalse(xml.contains("Semester>"));

        new ProposalPhase1XmlConverterVersion_1_3(proposal).convert(proposal);

        xml = proposal.asXML();
        Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
        // The checks are plain substrings, so an element with any name ending in Year passes. For
        // fixture 1 the serialized text must hold "Year>2011" right after some opening tag.
        Assert.assertTrue(xml.contains("Year>" + expectedYear));
        Assert.assertTrue(xml.contains("Semester>" + expectedSemester));
    }

    private Document document(int index) throws DocumentException {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/ProposalPhase1XmlConverterVersion_1_3Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
