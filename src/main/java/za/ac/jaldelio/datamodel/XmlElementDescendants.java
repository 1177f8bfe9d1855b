package za.ac.jaldelio.datamodel;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterator over an element and its descendants, in depth-first pre-order. Optionally, references are resolved, so that
 * the referenced element (and its descendants) are visited in place of the reference. No element is visited twice.
 */
public class XmlElementDescendants implements Iterator<XmlElement> {

    private final Deque<XmlElement> stack = new ArrayDeque<>();

    private final Map<XmlElement, Boolean> visited = new IdentityHashMap<>();

    private final boolean resolveRefs;

    private XmlElement next;

    /**
     * Creates the iterator.
     *
     * @param element the element whose descendants are iterated over
     * @param includeSelf indicates if the element itself is visited
     * @param resolveRefs indicates if references are resolved
     */
    public XmlElementDescendants(XmlElement element, boolean includeSelf, boolean resolveRefs) {
        this.resolveRefs = resolveRefs;
        if (includeSelf) {
            stack.push(element);
        } else {
            visited.put(element, Boolean.TRUE);
            pushChildren(element);
        }
        advance();
    }

    private void pushChildren(XmlElement element) {
        List<XmlElement> children = element.childNodes();
        for (int i = children.size() - 1; i >= 0; i--) {
            stack.push(children.get(i));
        }
    }

    private void advance() {
        next = null;
        while (!stack.isEmpty()) {
            XmlElement candidate = stack.pop();
            if (resolveRefs && candidate instanceof Reference) {
                XmlElement referenced = resolve(candidate, ((Reference) candidate).getRef());
                if (referenced != null) {
                    candidate = referenced;
                }
            }
            if (visited.containsKey(candidate)) {
                continue;
            }
            visited.put(candidate, Boolean.TRUE);
            pushChildren(candidate);
            next = candidate;
            return;
        }
    }

    /**
     * Finds the referenceable element with the given id in the tree to which the reference belongs.
     */
    private static XmlElement resolve(XmlElement reference, String id) {
        if (id == null) {
            return null;
        }
        XmlElement root = reference;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Iterator<XmlElement> all = new XmlElementDescendants(root, true, false);
        while (all.hasNext()) {
            XmlElement element = all.next();
            if (element instanceof Referenceable && id.equals(((Referenceable) element).getId())) {
                return element;
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public XmlElement next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        XmlElement current = next;
        advance();
        return current;
    }
}
