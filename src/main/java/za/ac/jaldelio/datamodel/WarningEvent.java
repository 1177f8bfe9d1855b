package za.ac.jaldelio.datamodel;

import java.util.EventObject;

/**
 * Event fired when the (non-schema) warnings of an element have been updated.
 */
public class WarningEvent extends EventObject {

    public WarningEvent(XmlElement element) {
        super(element);
    }

    /**
     * Returns the element whose warnings have been updated.
     *
     * @return the element
     */
    public XmlElement getElement() {
        return (XmlElement) getSource();
    }
}
