package za.ac.jaldelio.pipt.manager;

import java.util.EventObject;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Event fired when an element has been selected in the manager.
 */
public class ElementSelectionEvent extends EventObject {

    private final XmlElement selected;

    public ElementSelectionEvent(Object source, XmlElement selected) {
        super(source);
        this.selected = selected;
    }

    /**
     * @return the selected element
     */
    public XmlElement getSelected() {
        return selected;
    }
}
