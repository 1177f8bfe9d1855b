package za.ac.jaldelio.datamodel;

/**
 * The object on whose behalf listeners are added to elements (typically a GUI component). The listeners of a target
 * can be removed together once the target is no longer in use.
 */
public interface ElementListenerTarget {

    /**
     * Returns the component this target stands for.
     *
     * @return the target component
     */
    public Object getTargetComponent();
}
