/*
 * Parses an RSS fixture, checks that it holds the value 1.1 and not 1.11, runs
 * RssPhase2XmlConverterVersion_1_5 on the root element in place, and then checks the reverse.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RssPhase1XmlConverterVersion_1_1Test
{
    @Test
    public void testConvert() throws Exception
    {
        SAXReader reader = new SAXReader();
        InputStream in = (RssPhase1XmlConverterVersion_1_1Test.class.getResourceAsStream(
                "data/RssPhase2XmlConverterVersion_1_5Test1.xml"));
        Document document = reader.read(in);
        String xml = document.asXML();
        // The closing quote ties each match to the end of an attribute value, so 1.1 is never
        // found inside 1.11.
        assertTrue(xml.contains("1.1\""));
        assertFalse(xml.contains("1.11\""));
        
        Element rss = document.getRootElement();
        new RssPhase2XmlConverterVersion_1_5(rss).convert(rss);
        
        xml = document.asXML();
        assertFalse(xml.contains("1.1\""));
        assertTrue(xml.contains("1.11\""));
    }
}
