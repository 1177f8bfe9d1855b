/*
 * Checks that the HRS phase 2 converter for version 1.3 moves its single sample into the 1.4
 * namespace and adds a UseThArWithIodineCell setting. The document is serialized before and after
 * the in-place conversion, and substring checks confirm the namespace swap. They also confirm the
 * new element holds false.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class HrsPhase2XmlConverterVersion_1_3Test
{
    private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.3";
    private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.4";

    @Test
    public void testConversion() throws Exception
    {
        testConversion(1);
    }

    public void testConversion(int index) throws Exception
    {
        Document document = document(index);
        Element hrs = document.getRootElement();

        String xml = hrs.asXML();
        Assert.assertTrue(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));

        // The flag must be absent at first, so its presence afterwards can only come from the
        // conversion.
        Assert.assertFalse(xml.contains("UseThArWithIodineCell>"));

        HrsPhase2XmlConverterVersion_1_3 converter = new HrsPhase2XmlConverterVersion_1_3(hrs);
        converter.convert(hrs);
        
        xml = hrs.asXML();
        Assert.assertFalse(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));

        // The added element is expected to carry false as its value.
        Assert.assertTrue(xml.contains("UseThArWithIodineCell>false"));
    }

    /** Return the test document with the given index. */
    private Document document(int index) throws DocumentException
    {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/HrsPhase2XmlConverterVersion_1_3Test" + index + ".xml";
        // Loaded relative to the package of ConversionSupportTest, which is this package.
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
