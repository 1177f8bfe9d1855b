package za.ac.jaldelio.pipt.manager.gui;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;

/**
 * A text field for a property (such as the name) which is shown in the element's navigation tree
 * node; the tree follows the change through the element's change events.
 */
public class NodeUpdatingTextField extends JDefaultUpdatableTextField {

    public NodeUpdatingTextField(XmlElement element, String propertyName) {
        super(element, propertyName);
    }
}
