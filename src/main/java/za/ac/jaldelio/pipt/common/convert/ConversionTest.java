/*
 * Runs the Conversion driver over sample documents with a stub LegacyConverterFactory and checks
 * that every element was visited by the converter for its namespace. The stub converters tag each
 * element in their namespace with a converted attribute and raise the major part of the Version
 * text. checkAttributes then walks the tree to confirm each element carries that tag. An element
 * in a namespace other than a or b makes the factory throw, and testUnsupportedNamespace expects
 * that exception to escape convert.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.Optional;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Assert;

public class ConversionTest
{
    public void testConvert() throws Exception
    {
        testConvert("ConversionTest1.xml");
        testConvert("ConversionTest2.xml");
        testConvert("ConversionTest3.xml");
    }

    private void testConvert(String filename) throws Exception
    {
        SAXReader reader = new SAXReader();

        Document document = reader
                .read(ConversionTest.class
                        .getResourceAsStream("/test/za/ac/salt/pipt/common/convert/data/"
                                + filename));

        // Conversion takes all its converter choices and version data from the stub factory below.
        Conversion c = new Conversion(new TestConverterFactory());
        c.convert(document.getRootElement());

        // The check runs from the root, so every element in the converted tree must carry the tag.
        checkAttributes(document.getRootElement());
    }
    
    public void testUnsupportedNamespace() throws Exception
    {
        try
        {
            // The fourth sample is expected to contain an element in an unsupported namespace, so
            // the factory throws before fail is reached.
            testConvert("ConversionTest4.xml");
            Assert.fail("No UnsupportedOperationException for an unsupported namespace");
        }
        catch (UnsupportedOperationException e)
        {
            // expected
        }
    }

    /**
     * Recursively asserts that each element has a non-empty namespace URI and a converted
     * attribute equal to that URI.
     */
    private void checkAttributes(Element element)
    {
        Attribute attribute = element.attribute("converted");
        Assert.assertNotNull("No namespace defined", element.getNamespaceURI());
        Assert.assertEquals(
                "No namespace defined",
                !element.getNamespaceURI().equals(""),
                true);
        Assert.assertEquals("Conversion failed", attribute.getValue(), element
                .getNamespaceURI());

        for (Object child : element.elements())
        {
            checkAttributes((Element) child);
        }
    }

    private static class TestConverterFactory implements LegacyConverterFactory
    {
        @Override
        public Converter getConverter(Element element)
        {
            String namespaceURI = element.getNamespaceURI();
            // Picks the converter by the element's namespace URI alone; only a and b are
            // supported.
            if (namespaceURI.equals("a"))
            {
                return new AConverter();
            }
            else if (namespaceURI.equals("b"))
            {
               return new BConverter();
            }
            else
            {
                throw new UnsupportedOperationException("Unsupported namespace URI: " + namespaceURI);
            }
        }

        @Override
        public Optional<String> getSchemaVersion(Element element) throws UnsupportedOperationException
        {
            // The version is read from a direct Version child; if that child is absent, the stub
            // throws, so a version is never empty.
            String version = element.elementText("Version");
            if (version == null)
            {
                throw new UnsupportedOperationException("No Version element");
            }
            return Optional.of(version);
        }

        @Override
        public String getLatestSchemaVersion()
        {
            return "3.0";
        }

        @Override
        public int getProposalPhase(Element element)
        {
            // Every element is reported as belonging to phase 2, whatever it contains.
            return 2;
        }
    };

    private static class AConverter extends AttributeAddingConverter
    {
        @Override
        protected String getNamespaceURI()
        {
            return "a";
        }
    }

    private static class BConverter extends AttributeAddingConverter
    {
        @Override
        protected String getNamespaceURI()
        {
            return "b";
        }
    }

    /**
     * Shared behaviour for the stubs: each subclass supplies only the namespace URI it handles.
     */
    private static abstract class AttributeAddingConverter implements Converter
    {
        @Override
        public void convert(Element element)
        {
            // Elements are tagged before the version changes, and only those whose URI equals
            // getNamespaceURI(); elements in the other namespace are left for their own converter.
            addAttributes(element);

            // Only the first numeric part is raised: "1.2" splits into 1 and 2 and becomes "2.2";
            // a non-numeric first part makes parseInt throw NumberFormatException.
            String[] versionParts = element.elementText("Version").split("\\.");
            int mainVersion = Integer.parseInt(versionParts[0]);
            StringBuilder newVersion = new StringBuilder(String.valueOf(mainVersion + 1));
            for (int i = 1; i < versionParts.length; i++)
            {
                newVersion.append(".").append(versionParts[i]);
            }

            element.element("Version").setText(newVersion.toString());
        }
        
        private void addAttributes(Element element)
        {
            // The subtree is walked in full, so nested elements of this namespace are tagged even
            // below elements of another one.
            if (element.getNamespace().getURI().equals(getNamespaceURI()))
            {
                element.addAttribute("converted", getNamespaceURI());
            }

            for (Object o : element.elements())
            {
                addAttributes((Element) o);
            }
        }
        
        protected abstract String getNamespaceURI();
    }
}
