package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.datamodel.ElementListenerTarget;

/**
 * A user interface component showing the value of an element property, which it may change.
 */
public interface UpdatableValue extends ElementListenerTarget {

    /** Shows the given value (of the model) in the component. */
    void setUpdatableValue(Object value);

    /** Returns the value shown in the component, as it is to be passed on to the model. */
    Object getUpdatableValue();

    /** Tells the user that the value given in the component isn't valid for the model. */
    void handleInvalidValue(Exception e);

    /** Passes the value shown in the component on to the model. */
    void forceUpdate();
}
