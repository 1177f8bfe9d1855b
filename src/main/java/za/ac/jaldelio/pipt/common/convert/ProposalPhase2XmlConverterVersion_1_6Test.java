/*
 * Verifies that the version 1.6 phase 2 converter moves a proposal from the 1.6 to the 1.7 phase
 * namespace and adds year and semester elements. Three fixtures go through one shared helper. The
 * first must come out with year 2010 and semester 1, and the other two with the observation
 * semester that Semester reports for the current date.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.Date;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import za.ac.jaldelio.datamodel.Semester;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProposalPhase2XmlConverterVersion_1_6Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.6";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/1.7";

	@Test
	public void testConversion() throws Exception {
		testConversion(1, "2010", "1");
		// The expected values for fixtures 2 and 3 are taken from the clock when the test runs, so
		// they move with the date.
		Semester s = Semester.getObservationSemester(new Date());
		String currentYear = String.valueOf(s.getYear());
		String currentSemester = String.valueOf(s.getSemester());
		testConversion(2, currentYear, currentSemester);
		testConversion(3, currentYear, currentSemester);
	}

	private void testConversion(int i, String expectedYear, String expectedSemester) throws Exception {
		Document document = document(i);
		Element proposal = document.getRootElement();

    	// Before conversion no element name may end in Year or Semester. Afterwards fixture 1 must
    	// contain Year>2010 and Semester>1, meaning element text that starts with those values.
    	String xml = proposal.asXML();
		assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertFalse(xml.contains("Year>"));
		assertFalse(xml.contains("Semester>"));

		// The same root is converted in place and serialised again below.
		ProposalPhase2XmlConverterVersion_1_6 converter = new ProposalPhase2XmlConverterVersion_1_6(proposal);
		converter.convert(proposal);

		xml = proposal.asXML();
		assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		assertTrue(xml.contains("Year>" + expectedYear));
		assertTrue(xml.contains("Semester>" + expectedSemester));
	}

	/**
	 * For i = 3 this reads data/ProposalPhase2XmlConverterVersion_1_6Test3.xml, relative to the
	 * package of ConversionSupportTest.
	 */
	private Document document(int i) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase2XmlConverterVersion_1_6Test" + i +".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
