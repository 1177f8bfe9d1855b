/*
 * Checks that the legacy proposal converter factory reads a schema version from three sources: a
 * Version attribute on a plain element, the last segment of a namespace URI, and a URI segment
 * followed by a trailing slash.
 */
package za.ac.jaldelio.pipt.common.convert;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ProposalXmlConverterFactoryTest
{
    @Test
    public void testGetSchemaVersion()
    {
        Document document = DocumentFactory.getInstance().createDocument();
        Element root = document.addElement("Root");
        
        LegacyConverterFactory legacyConverterFactory = new ProposalXmlLegacyConverterFactory();
        Element e1 = root.addElement("Proposal");
        // The expected values show versions come back as text, so the letter in 0.85a and the
        // leading minus in -3.653 must survive unchanged.
        String version1 = "0.85a";
        e1.addAttribute("Version", version1);
        assertEquals("Wrong version", version1, legacyConverterFactory.getSchemaVersion(e1).get());
        
        String version2 = "17.9";
        Namespace namespace2 = Namespace.get("http://www.whatever.co.za/abc/" + version2);
        Element e2 = root.addElement(QName.get("Salticam", namespace2));
        assertEquals("Wrong version", version2, legacyConverterFactory.getSchemaVersion(e2).get());

        String version3 = "-3.653";
        Namespace namespace3 = Namespace.get("http://www.jaldelio.ac.za/PIPT/" + version3 + "/");
        Element e3 = root.addElement(QName.get("RSS", namespace3));
        assertEquals("Wrong version", version3, legacyConverterFactory.getSchemaVersion(e3).get());
    }
}
