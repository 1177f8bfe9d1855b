package za.ac.jaldelio.pipt.manager.gui;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;

/**
 * The manager's text field for a property of an element.
 */
public class JDefaultManagerUpdatableTextField extends JDefaultUpdatableTextField {

    public JDefaultManagerUpdatableTextField(XmlElement element, String propertyName) {
        super(element, propertyName);
    }
}
