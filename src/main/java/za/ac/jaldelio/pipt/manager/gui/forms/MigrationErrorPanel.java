package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel showing why a migration failed.
 */
public class MigrationErrorPanel {

    private JPanel rootPanel;

    /**
     * @param error the (HTML) error message
     */
    public MigrationErrorPanel(String error) {
        rootPanel = new JPanel();
        JLabel errorLabel = new JLabel(error);
        errorLabel.setForeground(Color.RED);
        rootPanel.add(errorLabel);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
