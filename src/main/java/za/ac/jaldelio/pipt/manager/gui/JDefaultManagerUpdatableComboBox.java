/*
 * Passes an element, one of its property names and an optional array of choices straight to the
 * updatable combo box base class, without adding any behaviour of its own.
 */
package za.ac.jaldelio.pipt.manager.gui;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableComboBox;

/**
 * The manager's combo box for a property of an element.
 */
public class JDefaultManagerUpdatableComboBox extends JDefaultUpdatableComboBox {

    public JDefaultManagerUpdatableComboBox(XmlElement element, String propertyName) {
        super(element, propertyName);
    }

    public JDefaultManagerUpdatableComboBox(XmlElement element, String propertyName, Object[] items) {
        super(element, propertyName, items);
    }
}
