package za.ac.jaldelio.datamodel;

/**
 * This class describes a change of an element.
 */
public class ElementChangeEvent {

    /**
     * The element that has been changed.
     */
    private final ElementDescription changedElement;

    /**
     * The index of the element, where applicable. If applicable, it is the index within an array.
     */
    private final int index;

    /**
     * The old value of the element. In the case of an {@link ElementChangeType#ELEMENT_ADDED}, the old value is
     * <code>null</code>.
     */
    private final Object oldValue;

    /**
     * The new value of the element. In the case of an {@link ElementChangeType#ELEMENT_REMOVED}, the new value is
     * <code>null</code>.
     */
    private final Object newValue;

    /**
     * The change type, derived from {@link #oldValue} and {@link #newValue}.
     */
    private final ElementChangeType changeType;

    /**
     * The change type is derived once here and never changes. The index is stored as given.
     */
    public ElementChangeEvent(ElementDescription changedElement, int index, final Object oldValue,
            final Object newValue) {
        this.changedElement = changedElement;
        this.index = index;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.changeType = changeType(oldValue, newValue);
    }

    public ElementDescription getChangedElement() {
        return changedElement;
    }

    public int getIndex() {
        return index;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public ElementChangeType getChangeType() {
        return changeType;
    }

    /**
     * Determines the change type:
     * <ul>
     * <li>{@link ElementChangeType#ELEMENT_ADDED} if oldValue is <code>null</code> and newValue isn't</li>
     * <li>{@link ElementChangeType#ELEMENT_REMOVED} if oldValue isn't <code>null</code> and newValue is</li>
     * <li>{@link ElementChangeType#ELEMENT_MODIFIED} otherwise</li>
     * </ul>
     * 
     * @param oldValue
     *        the old value
     * @param newValue
     *        the new value
     * @return the change type
     */
    private static ElementChangeType changeType(final Object oldValue, final Object newValue) {
        // If both values are null, or both are non-null, the type is ELEMENT_MODIFIED, even when
        // the two values are equal.
        if (null == oldValue && null != newValue) {
            return ElementChangeType.ELEMENT_ADDED;
        }
        if (null != oldValue && null == newValue) {
            return ElementChangeType.ELEMENT_REMOVED;
        }
        return ElementChangeType.ELEMENT_MODIFIED;
    }

    public enum ElementChangeType {
        /**
         * The element has been modified.
         */
        ELEMENT_MODIFIED, 
        /**
         * The element has been added.
         */
        ELEMENT_ADDED, 
        /**
         * The element has been removed.
         */
        ELEMENT_REMOVED;
    }
}
