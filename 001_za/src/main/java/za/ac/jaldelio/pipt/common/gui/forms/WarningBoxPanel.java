package za.ac.jaldelio.pipt.common.gui.forms;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Box with a warning icon and a message.
 */
public class WarningBoxPanel {
	private final JPanel rootPanel;

	public WarningBoxPanel(String message) {
		rootPanel = new JPanel(new BorderLayout(10, 0));
		rootPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.ORANGE),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		rootPanel.add(new JLabel(UIManager.getIcon("OptionPane.warningIcon")), BorderLayout.WEST);
		rootPanel.add(new JLabel(message), BorderLayout.CENTER);
	}

	public JComponent getComponent() {
		return rootPanel;
	}
}
