package za.ac.jaldelio.pipt.datamodel;

import java.util.EventObject;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Event fired when the completeness of an element, or of one of its simple children, has been determined anew. The
 * child element name is null if the event concerns the element itself.
 */
public class CompletenessChangeEvent extends EventObject {

    private final String childElement;

    private final boolean complete;

    public CompletenessChangeEvent(XmlElement element, String childElement, boolean complete) {
        super(element);
        this.childElement = childElement;
        this.complete = complete;
    }

    public XmlElement getElement() {
        return (XmlElement) getSource();
    }

    public String getChildElement() {
        return childElement;
    }

    public boolean isComplete() {
        return complete;
    }
}
