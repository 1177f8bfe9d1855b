/*
 * Checks that the HRS phase 2 converter for version 1.1 moves the four sample documents into the
 * 1.2 namespace and reshapes their detector settings. Before conversion each sample must use only
 * the old namespace, contain a Gain element and lack the pre-binning and amplifier elements.
 * Afterwards Gain must be gone, and pre-binning rows and columns must read 1, and amplifier counts
 * of 2 and 4 must both appear.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;
import org.junit.Test;

public class HrsPhase2XmlConverterVersion_1_1Test
{
    private static final String OLD_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1";
    private static final String NEW_HRS_PHASE_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.2";

    @Test
    public void testConversion() throws Exception
    {
        testConversion(1);
        testConversion(2);
        testConversion(3);
    	testConversion(4);
    }

    public void testConversion(int index) throws Exception
    {
        Document document = document(index);
        Element hrs = document.getRootElement();

        String xml = hrs.asXML();
        Assert.assertTrue(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
        Assert.assertFalse(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));

        // "Gain>" matches the end of a Gain tag with or without a prefix, so the check does not
        // depend on how the namespace is written.
        Assert.assertTrue(xml.contains("Gain>"));
        Assert.assertFalse(xml.contains("PreBinRows"));
        Assert.assertFalse(xml.contains("PreBinCols"));
        Assert.assertFalse(xml.contains("NumberOfAmplifiers"));

        // The converter is built from the same root it then converts, so the tree is changed in
        // place and re-serialized below.
        HrsPhase2XmlConverterVersion_1_1 converter = new HrsPhase2XmlConverterVersion_1_1(hrs);
        converter.convert(hrs);
        
        xml = hrs.asXML();
        Assert.assertFalse(xml.contains(OLD_HRS_PHASE_NAMESPACE_URI));
        Assert.assertTrue(xml.contains(NEW_HRS_PHASE_NAMESPACE_URI));

        Assert.assertFalse(xml.contains("Gain>"));
        // The trailing "<" pins the value to exactly 1, so a value such as 10 would not pass.
        Assert.assertTrue(xml.contains("PreBinRows>1<"));
        Assert.assertTrue(xml.contains("PreBinCols>1"));
        Assert.assertTrue(xml.contains("NumberOfAmplifiers>2"));
        Assert.assertTrue(xml.contains("NumberOfAmplifiers>4"));
    }

    /** Return the test document with the given index. */
    private Document document(int index) throws DocumentException
    {
        SAXReader reader = new SAXReader();
        String xmlPath = "data/HrsPhase2XmlConverterVersion_1_1Test" + index + ".xml";
        // This relative path is resolved against the package of ConversionSupportTest, which is
        // this same package.
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
