package za.ac.jaldelio.datamodel;

/**
 * Describes a child element of an element: the (parent) element and the name of the child. Two descriptions are
 * equal if they refer to the same element instance and have the same name.
 */
public class ElementDescription {

    private final XmlElement parent;

    private final String name;

    public ElementDescription(XmlElement parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    /**
     * Returns the element whose child is described.
     *
     * @return the element
     */
    public XmlElement getParent() {
        return parent;
    }

    /**
     * Returns the name of the child.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ElementDescription)) {
            return false;
        }
        ElementDescription description = (ElementDescription) other;
        return parent == description.parent
                && (name == null ? description.name == null : name.equals(description.name));
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(parent) * 31 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return parent + "/" + name;
    }
}
