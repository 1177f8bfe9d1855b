package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The process step view asking for the username and password.
 */
public class LoginStatePanel {
    private JPanel rootPanel;
    private JTextField usernameTextField;
    private JPasswordField passwordField;

    /**
     * @param info the (HTML) information shown above the input fields
     * @param error the error of a previous attempt (none if null)
     * @param username the initial username (may be null)
     * @param password the initial password (may be null)
     */
    public LoginStatePanel(String info, String error, String username, char[] password) {
        rootPanel = new JPanel(new GridBagLayout());
        rootPanel.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        rootPanel.add(new JLabel(info), gbc);
        if (error != null) {
            gbc.gridy++;
            JLabel errorLabel = new JLabel(error);
            errorLabel.setForeground(Color.RED);
            rootPanel.add(errorLabel, gbc);
        }
        gbc.gridwidth = 1;
        gbc.gridy++;
        gbc.insets = new Insets(0, 0, 5, 10);
        rootPanel.add(new JLabel("Username"), gbc);
        gbc.gridx = 1;
        usernameTextField = new JTextField(username != null ? username : "", 20);
        rootPanel.add(usernameTextField, gbc);
        gbc.gridx = 0;
        gbc.gridy++;
        rootPanel.add(new JLabel("Password"), gbc);
        gbc.gridx = 1;
        passwordField = new JPasswordField(password != null ? new String(password) : "", 20);
        rootPanel.add(passwordField, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    public String getUsername() {
        return usernameTextField.getText();
    }

    public char[] getPassword() {
        return passwordField.getPassword();
    }
}
