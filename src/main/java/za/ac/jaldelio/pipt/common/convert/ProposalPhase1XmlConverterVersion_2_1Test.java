/*
 * Checks the 1.7-style Phase1 2.1 to 2.2 conversion on one fixture, together with a set of value
 * changes. The texts "340nm 35nm FWHM" and "HIGH RADIAL VELOCITY PRECISION" must disappear. LOW
 * RESOLUTION, MEDIUM RESOLUTION, HIGH RESOLUTION, HIGH STABILITY and INT CAL FIBRE must appear. An
 * Outreach element, an AllowDisplaying element with text false and TimeRequest must be added. ThAr
 * is only checked before conversion.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class ProposalPhase1XmlConverterVersion_2_1Test {

	private static final String OLD_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.1";
	private static final String NEW_PROPOSAL_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.2";

	@Test
	public void testConversion() throws Exception {
		testConversion(1);
	}

	public void testConversion(int index) throws Exception {
		Document document = document(index);
		Element proposal = document.getRootElement();

		String xml = proposal.asXML();
		Assert.assertTrue(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains("340nm 35nm FWHM"));
		// These are substring checks, so "HIGH" is already met by "HIGH RADIAL VELOCITY
		// PRECISION". The three only show that the words occur somewhere, while the RESOLUTION
		// forms must be absent.
		Assert.assertTrue(xml.contains("LOW"));
		Assert.assertTrue(xml.contains("MEDIUM"));
		Assert.assertTrue(xml.contains("HIGH"));
		Assert.assertTrue(xml.contains("HIGH RADIAL VELOCITY PRECISION"));
		Assert.assertTrue(xml.contains("ThAr"));
		Assert.assertFalse(xml.contains("LOW RESOLUTION"));
		Assert.assertFalse(xml.contains("MEDIUM RESOLUTION"));
		Assert.assertFalse(xml.contains("HIGH RESOLUTION"));
		Assert.assertFalse(xml.contains("HIGH STABILITY"));
		Assert.assertFalse(xml.contains("INT CAL FIBRE"));
		Assert.assertFalse(xml.contains("Outreach>"));
		// Any closing tag whose name starts with AllowDisplaying counts. After conversion,
		// "false</AllowDisplaying" requires the text false immediately before that closing tag.
		Assert.assertFalse(xml.contains("</AllowDisplaying"));
		Assert.assertFalse(xml.contains("TimeRequest"));

		new ProposalPhase1XmlConverterVersion_2_1(proposal).convert(proposal);

		xml = proposal.asXML();
		Assert.assertFalse(xml.contains(OLD_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_PROPOSAL_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains("340nm 35nm FWHM"));
		Assert.assertFalse(xml.contains("HIGH RADIAL VELOCITY PRECISION"));
		Assert.assertTrue(xml.contains("LOW RESOLUTION"));
		Assert.assertTrue(xml.contains("MEDIUM RESOLUTION"));
		Assert.assertTrue(xml.contains("HIGH RESOLUTION"));
		Assert.assertTrue(xml.contains("HIGH STABILITY"));
		Assert.assertTrue(xml.contains("INT CAL FIBRE"));
		Assert.assertTrue(xml.contains("Outreach>"));
		Assert.assertTrue(xml.contains("false</AllowDisplaying"));
		Assert.assertTrue(xml.contains("TimeRequest"));

	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/ProposalPhase1XmlConverterVersion_2_1Test" + index + ".xml";
		return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
	}

}
