package za.ac.jaldelio.datamodel;

/**
 * The kinds of change of an element value.
 */
public enum XmlElementChangeType {
    /** The value is unchanged. */
    NONE,
    /** A value has been added where there was none. */
    ADDED,
    /** The value has been removed. */
    REMOVED,
    /** The value has been replaced by another one. */
    MODIFIED;

    /**
     * Determines the kind of change from an old to a new value.
     *
     * @param oldValue the old value
     * @param newValue the new value
     * @return the change type
     */
    public static XmlElementChangeType changeType(Object oldValue, Object newValue) {
        if (oldValue == null) {
            return newValue == null ? NONE : ADDED;
        }
        if (newValue == null) {
            return REMOVED;
        }
        return oldValue.equals(newValue) ? NONE : MODIFIED;
    }
}
