package za.ac.jaldelio.datamodel;

import java.util.EventObject;

/**
 * Event fired to an element when one of its descendants (or the element itself) has changed.
 */
public class DescendantChangeEvent extends EventObject {

    public DescendantChangeEvent(XmlElement descendant) {
        super(descendant);
    }

    /**
     * Returns the changed descendant.
     *
     * @return the descendant
     */
    public XmlElement getDescendant() {
        return (XmlElement) getSource();
    }
}
