/*
 * Asks the user to confirm a Science Database refresh and, only on OK, passes the event on to the
 * inherited actionPerformed handling. The refresh itself calls updateAll on the shared
 * DatabaseInformation instance, and any failure is shown to the user as an error message.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.DatabaseInformation;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Refreshes Partner and Target information from the Science Database after the user confirms.
 */
public class UpdateDatabaseInfoAction extends AbstractManagerAction {

	public UpdateDatabaseInfoAction() {
		super(
			"Update Science Database information",
			null,
			"Updates the Partner and Target information from the Science Database"
		);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String message = "<html>The Partner and Target information will be updated from the Science Database.<br>This might take a few moments.</html>";
		int confirm = ManagerOptionPane.showConfirmDialog(
			message,
			"Update Partner and Target information",
			JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.INFORMATION_MESSAGE,
			null
		);
		
		// Cancel, closing the dialog, or any other result besides OK ends the action here without
		// running the inherited handling.
		if(confirm != JOptionPane.OK_OPTION) {
			return;
		}
		
		super.actionPerformed(e);
		
	}
	
	@Override
	public void actionPerformedCode(ActionEvent e) {
		try {
			DatabaseInformation dbi = DatabaseInformation.getInstance();
			dbi.updateAll(false);
		} catch (Exception ex) {
			String message = "The Partner information couldn't be updated: " + ex.getMessage();
			ThrowableHandler.displayErrorMessage(null, message);
		}
	}
}
