package za.ac.jaldelio.pipt.common;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;

/**
 * Internal Error wrapper.
 */
public class InternalError {

	/**
	 * Displays an internal error and throws a RuntimeException.
	 * 
	 * @param loggingInfo Information printed to standard error.
	 * @throws RuntimeException after the dialog is closed.
	 */
	public static void raiseInternalError(String loggingInfo)
	        throws RuntimeException {
		// Written before the dialog opens, so the detail reaches standard error even if the dialog
		// cannot be shown.
		System.err.println(loggingInfo);
		String text = "Unfortunately you've hit an internal error.\n\n"
		        + "Please save your changes, quit the PIPT and send the following file to helpdesk@telescope.example\n\n"
		        + LocalDataStorage.getInstance().getTemporaryBaseDirectory()
		        + File.separator + "ErrorLog.txt\n\n"
		        + "Note that this file will only exist once you've quit the PIPT.\n\n"
		        + "Please also indicate in your email whether you've spotted anything weird before.\n\n"
		        + "Thank you!";

		// A non-editable text area lets the user select and copy the long path. Turning off
		// opacity lets it take the dialog's background.
		JTextArea textArea = new JTextArea(text);
		textArea.setOpaque(false);
		textArea.setEditable(false);

		JOptionPane.showMessageDialog(null, textArea, "Internal Error",
		        JOptionPane.WARNING_MESSAGE);

		// The modal dialog blocks until it is dismissed, so this is thrown only afterwards.
		throw new RuntimeException("Internal error");
	}
}
