package za.ac.jaldelio.pipt.manager.gui;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ValueTransformer;
import za.ac.jaldelio.pipt.common.gui.updating.JUpdatableTextArea;

/**
 * The manager's text area for a property of an element.
 */
public class JDefaultManagerUpdatableTextArea extends JUpdatableTextArea {

    public JDefaultManagerUpdatableTextArea(XmlElement element, String propertyName) {
        super(new ValueTransformer(element, propertyName));
    }
}
