/*
 * Tests the static dom4j helpers in ConversionSupport against proposal trees that are read from
 * classpath XML resources or built in memory. Each test loads a fresh document through
 * proposal(index), so no test sees another's changes. Each test then applies one helper and checks
 * the result by element positions, by substrings of the serialized XML, or by returned values. The
 * findIndexAfter cases need no resource, because they build their documents with DocumentHelper.
 */
package za.ac.jaldelio.pipt.common.convert;

import java.util.Arrays;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;
import junit.framework.TestCase;

import org.junit.Assert;

public class ConversionSupportTest extends TestCase
{
    /**
     * Each of these namespaces has a prefix equal to its URI; QName lookups match on the URI, so
     * the a:, b: and c: elements are found only where the data declares those URIs.
     */
    private static final Namespace A_NAMESPACE = Namespace.get("a", "a");
    private static final Namespace B_NAMESPACE = Namespace.get("b", "b");
    private static final Namespace C_NAMESPACE = Namespace.get("c", "c");

    public void testRenameElement() throws Exception
    {
        Document document = proposal(1);
        Element proposal = document.getRootElement();
        Element target = proposal.element(QName.get("Target", A_NAMESPACE));

        // The c:TypeOfTarget name replaces a:TargetType under Target, so both the local name and
        // the namespace change.
        ConversionSupport.renameElement(target, QName.get("TargetType", A_NAMESPACE),
                QName.get("TypeOfTarget", C_NAMESPACE));

        // The check is a substring test on the serialized document, so it also proves the new
        // element is written with the prefix of the c namespace.
        Assert.assertEquals("Renaming failed", document.asXML().contains("<" + C_NAMESPACE.getPrefix() + ":TypeOfTarget"),
                true);
    }

    public void testGetDescendants() throws Exception
    {
        Document document = proposal(1);
        Element proposal = document.getRootElement();

        // The counts the test expects show the search is recursive: three b:Version elements in
        // the whole tree, two of them inside Target, none below a:Version.
        List<?> descendants = ConversionSupport.getDescendants(proposal, QName.get("Version", B_NAMESPACE));
        Assert.assertEquals("Wrong number of descendants", 3L, descendants.size());

        descendants = ConversionSupport.getDescendants(proposal.element(QName.get("Target", A_NAMESPACE)), QName.get(
                "Version", B_NAMESPACE));
        Assert.assertEquals("Wrong number of descendants", 2L, descendants.size());

        descendants = ConversionSupport.getDescendants(proposal.element(QName.get("Version", A_NAMESPACE)), QName.get(
                "Version", B_NAMESPACE));
        Assert.assertEquals("Wrong number of descendants", 0L, descendants.size());

    }

    public void testInsertBefore() throws Exception
    {
        Document document = proposal(1);
        Element proposal = document.getRootElement();
        Element target = proposal.element(QName.get("Target", A_NAMESPACE));
        Element targetType = target.element(QName.get("TargetType", A_NAMESPACE));
        // The element is created through the proposal and then detached, because dom4j refuses to
        // add a node that still has a parent.
        Element description = proposal.addElement(QName.get("Description", C_NAMESPACE));

        proposal.remove(description);

        // This form inserts an existing element into target right before the given sibling; the
        // check below wants it exactly one position in front.
        ConversionSupport.insertBefore(target, description, targetType);

        List<?> elements = target.elements();

        int descriptionIndex = elements.indexOf(description);
        int targetTypeIndex = elements.indexOf(targetType);

        Assert.assertEquals("Inserting failed", (descriptionIndex != -1) && (descriptionIndex == targetTypeIndex - 1),
                true);

        QName VERSION_NAME = QName.get("Version", B_NAMESPACE);
        // This overload instead creates a c:Id element and puts it before the first b:Version
        // child of proposal; the test relies on it returning the created element.
        Element id = ConversionSupport.insertBefore(proposal, QName.get("Id", C_NAMESPACE), VERSION_NAME);

        elements = proposal.elements();

        int idIndex = elements.indexOf(id);
        int versionIndex = elements.indexOf(proposal.element(VERSION_NAME));

        Assert.assertEquals("Inserting failed", (idIndex != -1) && (idIndex == versionIndex - 1), true);
    }

    public void testRemoveElement() throws Exception
    {
        Document document = proposal(1);

        Element proposal = document.getRootElement();
        Element target = proposal.element(QName.get("Target", A_NAMESPACE));
        QName TARGET_TYPE_NAME = QName.get("TargetType", A_NAMESPACE);
        // The index is taken before removal so the assertion can prove the element was present and
        // not simply missing from the start.
        int targetTypeIndexBefore = target.elements().indexOf(target.element(TARGET_TYPE_NAME));
        ConversionSupport.removeElement(target, TARGET_TYPE_NAME);

        int targetTypeIndexAfter = target.elements().indexOf(target.element(TARGET_TYPE_NAME));

        Assert.assertEquals("Removing failed", (targetTypeIndexBefore != -1) && (targetTypeIndexAfter == -1), true);
    }

    public void testMoveElement() throws Exception
    {
        Document document = proposal(1);
        Element proposal = document.getRootElement();
        Element target = proposal.element(QName.get("Target", A_NAMESPACE));
        QName TARGET_TYPE_NAME = QName.get("TargetType", A_NAMESPACE);
        // The test expects the moved TargetType to become the last child of proposal, so it must
        // be appended and not inserted at its old position.
        ConversionSupport.moveElement(target, proposal, TARGET_TYPE_NAME);

        int targetTypeIndex = proposal.elements().indexOf(proposal.element(TARGET_TYPE_NAME));

        Assert.assertEquals("Moving failed", targetTypeIndex == proposal.elements().size() - 1, true);
    }

    public void testReplace() throws Exception
    {
        Document document = proposal(1);
        Element proposal = document.getRootElement();
        Element target = proposal.element(QName.get("Target", A_NAMESPACE));
        Element targetType = target.element(QName.get("TargetType", A_NAMESPACE));
        QName DESCRIPTION_NAME = QName.get("Description", C_NAMESPACE);
        Element description = proposal.addElement(DESCRIPTION_NAME);

        proposal.remove(description);

        int targetTypeIndexBefore = target.elements().indexOf(targetType);
        int descriptionIndexBefore = target.elements().indexOf(description);
        
        // The replacement should take the exact index of the element it replaces: if TargetType
        // was at index 1, Description must now be at 1 and TargetType gone.
        ConversionSupport.replace(targetType, description);
        
        int targetTypeIndexAfter = target.elements().indexOf(targetType);
        int descriptionIndexAfter = target.elements().indexOf(description);
        
        Assert.assertEquals("Replacing failed",
                (targetTypeIndexBefore != -1)
                && (descriptionIndexBefore == -1)
                && (targetTypeIndexAfter == -1)
                && (descriptionIndexAfter == targetTypeIndexBefore),
                true);
    }
    
    public void testElementExists() throws Exception
    {
        Document document = proposal(1);
        Element proposal = document.getRootElement();
        Element target = proposal.element(QName.get("Target", A_NAMESPACE));

        // The element name is compared together with its namespace: Coordinates exists under b but
        // the same local name under a must count as absent.
        boolean containsBCoordinates = ConversionSupport.elementExists(target, QName.get("Coordinates", B_NAMESPACE));
        boolean containsACoordinates = ConversionSupport.elementExists(target, QName.get("Coordinates", A_NAMESPACE));
        boolean containsBMissingCoordinates = ConversionSupport.elementExists(target, QName.get("MissingCoordinates", B_NAMESPACE));
        
        Assert.assertEquals("Existence test failed",
                containsACoordinates,
                false);
        Assert.assertEquals("Existence test failed",
                containsBCoordinates,
                true);
        Assert.assertEquals("Existence test failed",
                containsBMissingCoordinates,
                false);
    }

    public void testChangeNamespace() throws Exception
    {
        Document document = proposal(2);
        Element proposal = document.getRootElement();
        // The root's own prefix is reused so that this Namespace equals the one the document
        // declares.
        Namespace oldNamespace = Namespace.get(proposal.getNamespacePrefix(), "http://www.jaldelio.ac.za/a");
        Namespace newNamespace = Namespace.get("salt", "http://www.jaldelio.ac.za/namespaces/d");
        // A namespace built from only a URI has an empty prefix; it serves only as a URI that the
        // conversion must leave untouched.
        Namespace otherNamespace = Namespace.get("http://www.jaldelio.ac.za/b");
        
        boolean containsOldBefore = document.asXML().contains(oldNamespace.getURI());
        boolean containsNewBefore = document.asXML().contains(newNamespace.getURI());
        boolean containsOtherBefore = document.asXML().contains(otherNamespace.getURI());

        ConversionSupport.changeNamespace(proposal, oldNamespace, newNamespace);

        boolean containsOldAfter = document.asXML().contains(oldNamespace.getURI());
        boolean containsNewAfter = document.asXML().contains(newNamespace.getURI());
        boolean containsOtherAfter = document.asXML().contains(otherNamespace.getURI());
        
        // All six flags must line up: before the change the old and other URIs appear and the new
        // one does not; after it the old URI is gone, the new one appears, and the other one
        // remains.
        Assert.assertEquals("Changing namespace failed",
                containsOldBefore && !containsNewBefore && containsOtherBefore &&
                !containsOldAfter && containsNewAfter && containsOtherAfter,
                true);
    }
    
    /** Return the proposal document with the given test index. */
    private Document proposal(int index) throws DocumentException
    {
        SAXReader reader = new SAXReader();
        // An absolute resource path, resolved from the classpath root rather than from this
        // package.
        String xmlPath = "/test/za/ac/salt/pipt/common/convert/data/ConversionSupportTest" + index + ".xml";
        return reader.read(ConversionSupportTest.class.getResourceAsStream(xmlPath));
    }
    
    public void testFindIndexAfter()
    {
        // A match on Grape at index 2 gives 3, the slot just after it; no match gives 0.
        testFindIndexAfter(Arrays.asList("Apple", "Pear", "Grape", "Melon"), Arrays.asList("Grape"), 3);
        testFindIndexAfter(Arrays.asList("Apple", "Pear", "Grape", "Melon"), Arrays.asList("Tomato"), 0);
        // With several names the last matching child counts: Melon at 3 gives 4, and the second
        // Apple at 3 gives 4 too, while an empty parent gives 0.
        testFindIndexAfter(Arrays.asList("Apple", "Pear", "Grape", "Melon"), Arrays.asList("Melon", "Apple"), 4);
        testFindIndexAfter(Arrays.asList("Apple", "Pear", "Grape", "Apple"), Arrays.asList("Melon", "Apple"), 4);
        testFindIndexAfter(Arrays.asList(new String[0]), Arrays.asList("Melon", "Apple"), 0);
    }
    
    /**
     * Builds a Parent element with one empty child per name, in order, and compares findIndexAfter
     * with the expected index.
     */
    private void testFindIndexAfter(List<String> children, List<String> searched, int expectedIndex)
    {
        Document document = DocumentHelper.createDocument();
        Element parent = document.addElement("Parent");
        for (String child : children)
        {
            parent.addElement(child);
        }
        Assert.assertEquals(
                expectedIndex,
                ConversionSupport.findIndexAfter(parent, searched.toArray(new String[searched.size()])));
    }
}
