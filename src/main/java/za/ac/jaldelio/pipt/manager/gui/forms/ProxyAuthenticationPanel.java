/*
 * Asks for proxy credentials in a grid. An instruction and a hidden error line span two columns,
 * followed by username and password rows with their labels on the left. The caller reads both
 * fields after the dialog closes, and can call setErrorMessage before showing the panel again to
 * explain a failed attempt.
 */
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
 * The panel asking for the username and password for the proxy server, with a line for an error
 * message from a previous attempt.
 */
public class ProxyAuthenticationPanel {

    private JPanel rootPanel;

    private JTextField usernameTextField;

    private JPasswordField passwordField;

    private JLabel errorLabel;

    public ProxyAuthenticationPanel() {
        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(new JLabel("The proxy server requires authentication."), gbc);
        gbc.gridy++;
        errorLabel = new JLabel();
        errorLabel.setForeground(Color.RED);
        // Hidden until setErrorMessage gets a non-null message, so the first prompt has no empty
        // red line.
        errorLabel.setVisible(false);
        rootPanel.add(errorLabel, gbc);

        // From here on each widget takes a single column again.
        gbc.gridwidth = 1;
        gbc.gridy++;
        gbc.insets = new Insets(0, 0, 5, 10);
        rootPanel.add(new JLabel("Username"), gbc);
        gbc.gridx = 1;
        usernameTextField = new JTextField(20);
        rootPanel.add(usernameTextField, gbc);

        gbc.gridx = 0;
        gbc.gridy++;
        rootPanel.add(new JLabel("Password"), gbc);
        gbc.gridx = 1;
        passwordField = new JPasswordField(20);
        rootPanel.add(passwordField, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    public String getUsername() {
        return usernameTextField.getText();
    }

    /**
     * Returns the password as a char array from JPasswordField rather than as a String.
     */
    public char[] getPassword() {
        return passwordField.getPassword();
    }

    /**
     * Shows an error message, or hides it if the message is null.
     */
    public void setErrorMessage(String message) {
        errorLabel.setText(message);
        // Visibility follows the message: null hides the line, and any other text, even empty
        // text, shows it.
        errorLabel.setVisible(message != null);
    }
}
