package za.ac.jaldelio.pipt.common.gui;

import java.awt.Component;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import java.awt.BorderLayout;

/**
 * Message dialog the user may ask not to be shown again. The choice is kept in the user preferences
 * under the dialog's id; an ignored dialog is not shown and counts as confirmed.
 */
public class IgnorableMessageDialog {
	public enum DialogType { MESSAGE, CONFIRM }

	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(IgnorableMessageDialog.class);

	private final String id;
	private final Component parent;
	private final Object message;
	private final String title;
	private final int messageType;
	private final DialogType dialogType;

	public IgnorableMessageDialog(String id, Component parent, Object message, String title) {
		this(id, parent, message, title, JOptionPane.INFORMATION_MESSAGE, DialogType.MESSAGE);
	}

	public IgnorableMessageDialog(String id, Component parent, Object message, String title, int messageType, DialogType dialogType) {
		this.id = id;
		this.parent = parent;
		this.message = message;
		this.title = title;
		this.messageType = messageType;
		this.dialogType = dialogType;
	}

	private String preferenceKey() {
		return "ignore." + id;
	}

	public boolean isIgnored() {
		return PREFERENCES.getBoolean(preferenceKey(), false);
	}

	/**
	 * Shows the dialog unless it is ignored.
	 *
	 * @return the option chosen (JOptionPane.OK_OPTION for a message dialog or an ignored dialog)
	 */
	public int show() {
		if (isIgnored()) {
			return JOptionPane.OK_OPTION;
		}
		JCheckBox ignoreCheckBox = new JCheckBox("Don't show this message again");
		JPanel panel = new JPanel(new BorderLayout(0, 10));
		panel.add(message instanceof Component ? (Component) message : new javax.swing.JLabel(String.valueOf(message)), BorderLayout.CENTER);
		panel.add(ignoreCheckBox, BorderLayout.SOUTH);
		int option;
		if (dialogType == DialogType.CONFIRM) {
			option = JOptionPane.showConfirmDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION, messageType);
		} else {
			JOptionPane.showMessageDialog(parent, panel, title, messageType);
			option = JOptionPane.OK_OPTION;
		}
		if (ignoreCheckBox.isSelected() && option == JOptionPane.OK_OPTION) {
			PREFERENCES.putBoolean(preferenceKey(), true);
		}
		return option;
	}
}
