package za.ac.jaldelio.pipt.manager.navigation;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * The form shown for element types without a form of their own.
 */
public class DummyForm implements Form {

    private JPanel rootPanel;

    public DummyForm() {
        rootPanel = new JPanel();
        rootPanel.add(new JLabel("There is no form for this element."));
    }

    public Component getComponent() {
        return rootPanel;
    }

    public XmlElement getElementContainer() {
        return null;
    }
}
