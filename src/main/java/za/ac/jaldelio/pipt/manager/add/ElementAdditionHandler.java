package za.ac.jaldelio.pipt.manager.add;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Adds children to and removes children from a parent element. The index of a child is its position
 * among the children of the parent as they are shown to the user.
 */
public abstract class ElementAdditionHandler {

    private final XmlElement parent;

    public ElementAdditionHandler(XmlElement parent) {
        this.parent = parent;
    }

    /**
     * @return the types of the children which may be added to the parent
     */
    public abstract List<Class<? extends XmlElement>> allowedChildTypes();

    /**
     * @param elementType the type of a new child
     * @param index the index at which it would be added
     * @return whether such a child may be added at the index
     */
    public abstract boolean isAllowedAsChild(Class<? extends XmlElement> elementType, int index);

    public boolean isAllowedAsChild(XmlElement element, int index) {
        return isAllowedAsChild(element.getClass(), index);
    }

    /**
     * Adds a child at an index.
     *
     * @param index the index
     * @param element the new child
     * @throws IllegalArgumentException the child may not be added at the index
     */
    public abstract void add(int index, XmlElement element) throws IllegalArgumentException;

    /**
     * Adds a child at an index.
     *
     * @param index the index
     * @param element the new child
     * @throws IllegalArgumentException the child may not be added at the index
     */
    public void addElement(int index, XmlElement element) throws IllegalArgumentException {
        add(index, element);
    }

    /**
     * Removes a child.
     *
     * @param element the child
     */
    public abstract void remove(XmlElement element);

    /**
     * Returns the elements of the parent's proposal which could be copied as a new child of the given
     * type.
     *
     * @param allowedType the type of the new child
     * @param deepestCreatedType the type of the element that is actually created
     * @return the existing elements of that type
     */
    public List<? extends XmlElement> existingElements(Class<? extends XmlElement> allowedType,
            Class<? extends XmlElement> deepestCreatedType) {
        List<XmlElement> existing = new ArrayList<XmlElement>();
        XmlElement root = parent.proposal() != null ? (XmlElement) parent.proposal() : parent;
        for (Iterator<XmlElement> it = root.descendants(true, false); it.hasNext();) {
            XmlElement descendant = it.next();
            if (deepestCreatedType.isInstance(descendant)) {
                existing.add(descendant);
            }
        }
        return existing;
    }

    /**
     * @return the parent element
     */
    protected XmlElement getParent() {
        return parent;
    }
}
