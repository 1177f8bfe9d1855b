package za.ac.jaldelio.datamodel;

/**
 * An element which can be referred to by its id, such as a target, an investigator or a block.
 */
public interface Referenceable {

    /**
     * Returns the id by which the element is referenced.
     *
     * @return the id
     */
    public String getId();

    /**
     * Sets the id (with validation).
     *
     * @param id the id
     */
    public void setId(String id);

    /**
     * Sets the id without validation and without any change notification.
     *
     * @param id the id
     */
    public void _setId(String id);
}
