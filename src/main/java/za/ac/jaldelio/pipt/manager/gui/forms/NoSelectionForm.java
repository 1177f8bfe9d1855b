/*
 * Gives the navigation a placeholder form with a single hint label, shown when nothing in the tree
 * is selected.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.navigation.Form;

/**
 * The form shown if no element is selected.
 */
public class NoSelectionForm implements Form {

    private JPanel rootPanel;

    public NoSelectionForm() {
        rootPanel = new JPanel();
        rootPanel.add(new JLabel("Select an element in the navigation tree to view and edit it."));
    }

    public Component getComponent() {
        return rootPanel;
    }

    /**
     * No element stands behind this form, so it returns null.
     */
    public XmlElement getElementContainer() {
        return null;
    }
}
