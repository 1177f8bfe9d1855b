package za.ac.jaldelio.datamodel;

import java.util.List;

/**
 * A list of child elements which knows the element holding it and the name of its items.
 */
public interface ListWithParent<E> extends List<E> {

    /**
     * Returns the element holding this list.
     *
     * @return the parent element
     */
    public XmlElement getParent();

    /**
     * Returns the element name of the list items.
     *
     * @return the element name
     */
    public String getElementName();
}
