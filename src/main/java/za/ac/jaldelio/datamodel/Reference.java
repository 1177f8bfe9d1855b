package za.ac.jaldelio.datamodel;

/**
 * An element which refers to a {@link Referenceable} element by that element's id.
 */
public interface Reference {

    /**
     * Returns the id of the referenced element.
     *
     * @return the id
     */
    public String getRef();

    /**
     * Sets the id of the referenced element (with validation).
     *
     * @param ref the id
     */
    public void setRef(String ref);

    /**
     * Sets the id of the referenced element without validation and without change notification.
     *
     * @param ref the id
     */
    public void _setRef(String ref);

    /**
     * Records the element this reference has referred to last.
     *
     * @param referencedLast the referenced element
     */
    public void setReferencedLast(XmlElement referencedLast);

    /**
     * Returns the element holding this reference.
     *
     * @return the parent element
     */
    public XmlElement getParent();
}
