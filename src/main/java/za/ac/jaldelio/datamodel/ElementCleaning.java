package za.ac.jaldelio.datamodel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

/**
 * Utility class for cleaning an {@link Element} tree. Method {@link #removeDanglingReferences(Element)} removes all
 * elements with a <code>ref</code> attribute referring to an <code>id</code> that doesn't exist in the tree. Method
 * {@link #removeObsoleteElements(Element)} removes unreferenced elements with an <code>id</code> attribute from a
 * Phase 2 proposal.
 */
public class ElementCleaning {

    /**
     * Removes the dangling references of the given <code>element</code>.
     * 
     * @param element
     *        the element
     * @return returns <code>true</code> if and only if the <code>element</code> or any of its descendants has had a
     *         dangling reference (and was therefore removed).
     */
    public static boolean removeDanglingReferences(final Element element) {
        // The id set is built once from the whole tree before anything is removed, and it isn't
        // rebuilt.
        final Set<String> ids = getAttributes(element, "id");
        return removeDanglingReferences(element, ids);
    }

    private static boolean removeDanglingReferences(final Element element, final Set<String> ids) {

        boolean removedElements = false;

        // Collected first and removed afterwards, so the child list isn't changed while it is
        // being iterated.
        final List<Element> danglingReferences = new ArrayList<Element>();
        for (final Object o : element.elements()) {
            final Element childElement = (Element) o;
            // An element whose ref is unknown is removed together with its whole subtree.
            if (null != childElement.attribute("ref") && !ids.contains(childElement.attributeValue("ref"))) {
                danglingReferences.add(childElement);
            }
        }

        if (danglingReferences.size() > 0) {
            removedElements = true;
        }
        for (final Element danglingReference : danglingReferences) {
            element.remove(danglingReference);
        }
        // Only the remaining children are visited, so removed subtrees aren't searched.
        for (final Object o : element.elements()) {
            final boolean removedDescendants = removeDanglingReferences((Element) o, ids);
            if (removedDescendants) {
                removedElements = true;
            }
        }
        return removedElements;
    }

    /**
     * Removes the obsolete elements of the given <code>proposal</code>, i.e. elements with an <code>id</code> which
     * isn't referenced anywhere, except for investigators, partners, targets, blocks and pools. Only Phase 2 proposals
     * are affected. This is repeated until no more elements are removed.
     * 
     * @param proposal
     *        the Proposal or P1Proposal element
     * @return returns <code>true</code> if and only if the <code>proposal</code> or any of its descendants has had an
     *         obsolete element (and was therefore removed).
     * @throws IllegalArgumentException
     *         if the element is no Proposal or P1Proposal element
     */
    public static boolean removeObsoleteElements(final Element proposal) {

        boolean removedElements = false;

        if (!proposal.getName().equals("Proposal") && !proposal.getName().equals("P1Proposal")) {
            throw new IllegalArgumentException("No Proposal element: " + proposal);
        }
        // Repeated because a removed element takes its ref attributes with it, which can leave
        // further ids unreferenced. The refs are collected again each round. The loop ends once a
        // round removes nothing.
        boolean unfinished = false;
        do {
            final Set<String> refs = getAttributes(proposal, "ref");
            unfinished = removeObsoleteElements(proposal, refs);
            if (unfinished) {
                removedElements = true;
            }

        } while (unfinished);
        return removedElements;
    }

    private static boolean removeObsoleteElements(final Element element, final Set<String> refs) {

        boolean removedElements = false;

        // Read from the root's Phase child, so the element must belong to a Document. If the
        // trimmed text isn't "2", nothing is removed, which is why a P1Proposal is accepted but
        // left untouched.
        final String phase = element.getDocument().getRootElement().elementTextTrim("Phase");

        final List<Element> obsoleteElements = new ArrayList<Element>();
        for (final Object o : element.elements()) {
            final Element childElement = (Element) o;
            // Investigators, partners, targets, blocks and pools are kept even when nothing refers
            // to them.
            if (null != childElement.attribute("id") && !refs.contains(childElement.attributeValue("id"))
                    && !childElement.getName().equals("Investigator") && !childElement.getName().equals("Partner")
                    && !childElement.getName().equals("Target") && !childElement.getName().equals("Block")
                    && !childElement.getName().equals("Pool") && "2".equals(phase)) {
                obsoleteElements.add(childElement);
            }
        }

        if (obsoleteElements.size() > 0) {
            removedElements = true;
        }

        for (final Element danglingReference : obsoleteElements) {
            element.remove(danglingReference);
        }

        for (final Object o : element.elements()) {
            final boolean removedDescendants = removeObsoleteElements((Element) o, refs);
            if (removedDescendants) {
                removedElements = true;
            }
        }

        return removedElements;
    }

    /**
     * Removes dangling references and obsolete elements from the given proposal.
     * 
     * @param proposal
     *        the Proposal or P1Proposal element
     * @return <code>true</code> if any element has been removed
     */
    public static boolean repairProposal(Element proposal) {
        // Dangling references go first, so their ref values no longer keep elements alive when
        // obsolete elements are removed.
        final boolean danglingReferencesRemoved = removeDanglingReferences(proposal);
        final boolean obsoleteElementsRemoved = removeObsoleteElements(proposal);

        // Both results are computed before the ||, so neither cleaning step is skipped.
        return danglingReferencesRemoved || obsoleteElementsRemoved;
    }

    /**
     * Returns all attribute values for the given <code>attributeName</code> for the given <code>element</code> and all
     * of its descendants.
     * 
     * @param element
     *        the element
     * @param attributeName
     *        the attribute name
     * @return returns all attribute values for the given <code>attributeName</code>.
     */
    public static Set<String> getAttributes(final Element element, final String attributeName) {
        final Set<String> attributeValues = new HashSet<String>();
        getAttributes(element, attributeName, attributeValues);
        return attributeValues;
    }

    /**
     * Parses the stream into a dom4j Document and throws DocumentException if the XML is
     * malformed.
     */
    public static Document documentFromStream(final InputStream in) throws DocumentException {
        final SAXReader reader = new SAXReader();
        // don't resolve external entities or DTDs
        reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return reader.read(in);
    }

    public static InputStream streamFromDocument(final Document document) throws UnsupportedEncodingException {
        // Writes the document as UTF-8 bytes, which documentFromStream can read back.
        return new ByteArrayInputStream(document.asXML().getBytes("UTF-8"));
    }

    private static void getAttributes(final Element element, final String attributeName,
            final Set<String> attributeValues) {
        // Values are gathered into a set, so an attribute value that repeats across elements
        // appears only once.
        if (null != element.attribute(attributeName)) {
            attributeValues.add(element.attributeValue(attributeName));
        }
        for (final Object o : element.elements()) {
            getAttributes((Element) o, attributeName, attributeValues);
        }
    }
}
