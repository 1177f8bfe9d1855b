package za.ac.jaldelio.pipt.manager.gui.forms;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The content of the dialog telling the user that a new version of the manager is available.
 */
public class ManagerUpdateDialog {

    private JPanel rootPanel;

    /**
     * @param message the (HTML) message to show
     */
    public ManagerUpdateDialog(String message) {
        rootPanel = new JPanel();
        rootPanel.add(new JLabel(message));
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
