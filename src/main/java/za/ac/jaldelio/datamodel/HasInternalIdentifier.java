package za.ac.jaldelio.datamodel;

/**
 * An object with an internal identifier, which is unique for each instance.
 */
public interface HasInternalIdentifier {

    /**
     * Returns the internal identifier.
     *
     * @return the internal identifier
     */
    public String _id();
}
