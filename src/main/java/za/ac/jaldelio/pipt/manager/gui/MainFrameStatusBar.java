package za.ac.jaldelio.pipt.manager.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar at the bottom of the main frame, showing a status message.
 */
public class MainFrameStatusBar extends JPanel {

    private final JLabel messageLabel = new JLabel(" ");

    public MainFrameStatusBar() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        add(messageLabel, BorderLayout.CENTER);
    }

    public void setStatusMessage(String message) {
        messageLabel.setText(message);
    }

    public void clear() {
        messageLabel.setText(" ");
    }
}
