package test.za.ac.salt.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

import za.ac.jaldelio.pipt.common.convert.HrsPhase2XmlConverterVersion_1_3;

/**
 * The <code>HrsPhase2XmlConverterVersion_1_3Test</code> class tests the {@link
 * HrsPhase2XmlConverterVersion_1_3} class for PIPT HRS changes between versions 1.3 and 1.4.
 * 
 */
public class HrsPhase2XmlConverterVersion_1_3Test {

	private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.3";
	private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.4";

	/**
	 * Test HRS conversion.
	 * 
	 * @throws Exception
	 */
	@Test
	public void testConversion() throws Exception {
		testConversion(1);
	}

	// Prevent @Test from running this directly.
	public void testConversion(int index) throws Exception {
		Document document = document(index);
		Element hrs = document.getRootElement();

		/*
		 * Check old HRS namespace URI and that UseThArWithIodineCell element
		 * does not exist.
		 */
		String xml = hrs.asXML();
		// All checks are plain substring searches on the serialized tree, so they see namespace
		// declarations and text anywhere in the document.
		Assert.assertTrue(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		Assert.assertFalse(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));
		// The trailing bracket limits the match to a tag ending in this name, whatever its prefix.
		Assert.assertFalse(xml.contains("UseThArWithIodineCell>"));

		HrsPhase2XmlConverterVersion_1_3 converter = new HrsPhase2XmlConverterVersion_1_3(
				hrs);
		converter.convert(hrs);

		/*
		 * Check new HRS namespace URI and that UseThArWithIodineCell element
		 * does exist.
		 */
		xml = hrs.asXML();
		// convert changes the tree in place, so it is serialized again before the second round of
		// checks.
		Assert.assertFalse(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
		Assert.assertTrue(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));
		// The added element must carry the text false directly after its start tag.
		Assert.assertTrue(xml.contains("UseThArWithIodineCell>false"));
	}

	private Document document(int index) throws DocumentException {
		SAXReader reader = new SAXReader();
		String xmlPath = "data/HrsPhase2XmlConverterVersion_1_3Test" + index
				+ ".xml";
		return reader.read(ConversionSupportTest.class
				.getResourceAsStream(xmlPath));
	}

}
