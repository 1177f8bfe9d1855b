package za.ac.jaldelio.datamodel;

/**
 * Decides whether a listener target is still in use, so that the listeners of unused targets can be removed.
 */
public interface ListenerTargetUse {

    /**
     * Indicates whether the given target is still in use.
     *
     * @param target the listener target
     * @return true if the target is in use
     */
    public boolean isInUse(ElementListenerTarget target);
}
