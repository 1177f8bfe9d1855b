package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Reads and writes a property of an element, such as the value an updatable component shows.
 */
public class ValueTransformer {

    private final XmlElement element;

    private final String propertyName;

    public ValueTransformer(XmlElement element, String propertyName) {
        this.element = element;
        this.propertyName = propertyName;
    }

    public XmlElement getElement() {
        return element;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /** Returns the value of the property. */
    public Object getModelValue() {
        return element.getProperty(propertyName);
    }

    /** Sets the property to the given value (converted to the property's type). */
    public void setModelValue(Object value) {
        element.setProperty(propertyName, value);
    }
}
