/*
 * Converts each Rss element in the old namespace of a Phase 2 fixture. It then checks that RSS
 * Phase2 moves from 1.01 to 1.1 and RSS Shared from 1.0 to 1.1, that each Rss loses its Version
 * attribute, and that filter names are updated.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RssPhase2XmlConverterVersion_1_01Test
{
    private static final String OLD_RSS_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.01";
    private static final String NEW_RSS_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.1";
    private static final String OLD_RSS_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.0";
    private static final String NEW_RSS_SHARED_NAMESPACE_URI = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.1";
    /**
     * Two of the four filter names change and two stay the same; the test only checks that each
     * expected name is present, not that the replaced names are gone.
     */
    private static final String[] filtersBefore = {"pi04349", "pi05520", "pi07556", "pi08730"};
    private static final String[] filtersAfter = {"pi04340", "pi05520", "pi07535", "pi08730"};
    
    @Test
    public void testConvert() throws Exception
    {
        Document document = document(1);
        String xml = document.asXML();
        // The old URI is quoted so only a complete attribute value counts as a match.
        boolean oldRssBefore = xml.contains("\"" + OLD_RSS_NAMESPACE_URI + "\"");
        boolean newRssBefore = xml.contains(NEW_RSS_NAMESPACE_URI);
        boolean oldRssSharedBefore = xml.contains(OLD_RSS_SHARED_NAMESPACE_URI);
        boolean newRssSharedBefore = xml.contains(NEW_RSS_SHARED_NAMESPACE_URI);
        for (String filter : filtersBefore)
        {
            assertTrue("Missing filter: " + filter, xml.contains(filter));
        }
        
        Namespace rssNamespace = Namespace.get("ns4", OLD_RSS_NAMESPACE_URI);
        QName rssName = QName.get("Rss", rssNamespace);
        List<?> rssList = ConversionSupport.getDescendants(document.getRootElement(), rssName);
        for (Object rss : rssList)
        {
            // the converter is created without a root element
            new RssPhase2XmlConverterVersion_1_01(null).convert((Element) rss);
        }
        // Removes the old namespace declaration from the root, so the old URI cannot survive in
        // the output through that declaration alone.
        document.getRootElement().remove(rssNamespace);
        
        xml = document.asXML();
        boolean oldRssAfter = xml.contains("\"" + OLD_RSS_NAMESPACE_URI + "\"");
        boolean newRssAfter = xml.contains(NEW_RSS_NAMESPACE_URI);
        boolean oldRssSharedAfter = xml.contains(OLD_RSS_SHARED_NAMESPACE_URI);
        boolean newRssSharedAfter = xml.contains(NEW_RSS_SHARED_NAMESPACE_URI);
        // All eight conditions are folded into one boolean, so a failure reports only Converting
        // failed, not which condition broke.
        assertEquals("Converting failed", Boolean.valueOf(true), Boolean.valueOf(
                oldRssBefore && !oldRssAfter && !newRssBefore && newRssAfter &&
                oldRssSharedBefore && !oldRssSharedAfter && !newRssSharedBefore && newRssSharedAfter));
        // The list still holds the elements found before conversion, so this check relies on the
        // converter changing them in place.
        for (Object rss : rssList)
        {
            assertNull("Version attribute not removed", ((Element) rss).attribute("Version"));
        }
        for (String filter : filtersAfter)
        {
            assertTrue("Missing filter: " + filter, xml.contains(filter));
        }
    }

    private Document document(int index) throws DocumentException
    {
        SAXReader reader = new SAXReader();
        // The leading slash resolves the path from the classpath root, so ConversionSupportTest
        // only supplies the class loader.
        String xmlPath = "/test/za/ac/salt/pipt/common/convert/data/RssPhase2XmlConverterVersion_1_01Test" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
}
