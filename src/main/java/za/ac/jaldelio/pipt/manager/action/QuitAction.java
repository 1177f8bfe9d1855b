package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ErrorStream;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.tree.Proposals;

/**
 * Action for quitting the application.
 * 
 * <p>This action quits the application. It asks for confirmation (if enabled) and stops quitting unless the 'yes'
 * option is chosen. It offers to save proposals with unsaved changes, then deletes all autosave files and saves 
 * the error stream. Finally it exits the application.
 */
public class QuitAction extends AbstractManagerAction {
	/**
	 * These labels are both the button texts and the values the chosen index is mapped back to, so
	 * the comparisons below stay correct as long as the same constants are used.
	 */
	private static final String CANCEL_OPTION = "Cancel";
	
	private static final String CHANGE_REVIEW_OPTION = "Review";
	private static final String NO_CHANGE_REVIEW_OPTION = "Don't review";
	
	private static final String SAVING_OPTION = "Save";
	private static final String NO_SAVING_OPTION = "Don't save";
	
	/**
	 * The preference keys are stored in the user root node. Renaming a key drops the user's stored
	 * choice, and the default (true) applies again.
	 */
	private static final String EXIT_WARNING_PREFERENCE = 
		"za.ac.jaldelio.pipt.manager.action.QuitAction.warnOnExiting";

	private static final String UNSAVED_WARNING_PREFERENCE = 
			"za.ac.jaldelio.pipt.manager.action.QuitAction.warnOnDiscarding";
	
	/**
	 * Constructs a new quit action.
	 * 
	 * <p>This constructor sets name, icon, and short description for the action.
	 */
	public QuitAction() {
		super(
			ManagerResourceBundle.get("actions_quit"),
			ManagerIcons.getQuitIcon(),
			ManagerResourceBundle.get("actions_quit_sd")
		);
	}	
	
	@Override
	public void actionPerformedCode(ActionEvent e) {
		quit();
	}	
	
	
	/**
	 * Asks if the manager really should quit and quits, if the 'yes' option is pressed.
	 * 
	 * @see ManagerOptionPane
	 */
	public static void quit() {
		// Check if the user really wants to quit the application
		if (isWarningOnExiting()) {
			int confirmation = ManagerOptionPane.showConfirmDialog(
				new JLabel("<html>Do you really want to quit the PIPT Manager?</html>"),
				"Quit",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE,
				null
			);

			if (confirmation != JOptionPane.YES_OPTION) {
				return;
			}
		}
		
		//if there is more than one proposal ask if they want to review all unsaved proposals
		List<IProposal> unsavedProposals = new ArrayList<IProposal>();
		Proposals proposals = PIPTManager.getInstance().getProposals();
		for (XmlElement proposal : proposals.getProposal()) { 
			if (((IProposal) proposal).hasChanged()) {
				unsavedProposals.add((IProposal) proposal);
			}
		}
		// Stays true when there are fewer than two unsaved proposals or the discarding warning is
		// off, so the summary dialog is skipped. The per-proposal prompts still depend on the
		// warning. With the warning off, unsaved changes are dropped without a prompt.
		boolean reviewChanges = true;
		if (unsavedProposals.size() > 1 && isWarningOnDiscarding()) {
			String message = "<html><b>There are "
				+ unsavedProposals.size()
				+ " proposals with unsaved changes.<br>"
				+ "Do you want to review them?</b><br><br>"
				+ "<font size=\"-1\">If you don't review the changes, they will be lost.</font></html>";
			String[] options = {CHANGE_REVIEW_OPTION, NO_CHANGE_REVIEW_OPTION, CANCEL_OPTION };
			int optionIndex = ManagerOptionPane.showOptionDialog(new JLabel(message), "Save Proposals?",
				JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options,
				CHANGE_REVIEW_OPTION);
			//If the option pane was closed without choosing an option
			if (optionIndex == JOptionPane.CLOSED_OPTION) {
				return;
			}
			// optionIndex is 0 to 2 here, because a closed dialog already returned.
			String option = options[optionIndex];
			if (option.equals(CHANGE_REVIEW_OPTION)) {
				reviewChanges = true;
			} else if (option.equals(NO_CHANGE_REVIEW_OPTION)) {
				reviewChanges = false;
			} else if (option.equals(CANCEL_OPTION)) {
				// Don't close when cancelling
				return;
			}
		} 
		
		// Runs even when the summary dialog was not shown, for example with exactly one unsaved
		// proposal.
		if (reviewChanges && isWarningOnDiscarding()) {
			for (IProposal unsavedProposal : unsavedProposals) {
				LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
				//Now save individual proposals	
				String message = new StringBuilder()
					.append("<html><b>The proposal ")
					.append(unsavedProposal.getCode())
					.append(" contains unsaved changes.<br>Do you want to save it now?</b><br><br>")
					.append("<font size=\"-1\">If you don't save the proposal, all your changes<br>")
					.append("will be lost.</font></html>")
					.toString();
				String[] options = {SAVING_OPTION, NO_SAVING_OPTION, CANCEL_OPTION };
				// Closing or cancelling any single prompt stops the quit. Proposals already saved
				// in this loop stay saved.
				int optionIndex = ManagerOptionPane.showOptionDialog(new JLabel(message), "Save Proposal?",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options,
					SAVING_OPTION);
				//If they closed the options without choosing an option
				if (optionIndex == JOptionPane.CLOSED_OPTION) {
					return;
				}
				String option = options[optionIndex];
				if (option.equals(SAVING_OPTION)) {
					try {
						// A failed save is displayed and stops the quit, so the proposal's
						// changes are kept.
						localDataStorage.saveProposal(unsavedProposal);
					} catch (IOException ioe){
						ThrowableHandler.display(ioe);
						return;
					}
				} else if (option.equals(NO_SAVING_OPTION)) {
					continue;
				} else if (option.equals(CANCEL_OPTION)) {
					//Don't close when cancelling
					return;
				}
				
			}
		}
		
		// Remove the autosave files
		try {
			LocalDataStorage.getInstance();
			
			LocalDataStorage.removeAutosaveFiles();
		} catch (IOException ioe) {
			// Failures here and in the error-stream save are shown but never stop the exit.
			ThrowableHandler.display(ioe);
		}

		// Save the error stream
		try {
			ErrorStream.getInstance().save();
		} catch (IOException ioe) {
			ThrowableHandler.display(ioe);
		}

		// Close the manager
		System.exit(0);
	}

	/**
	 * Enables and disables showing a warning when exiting the application.
	 * @param warn <code>true</code> if a warning should be shown when exiting the manager
	 */
	public static void setWarningOnExiting(boolean warn) {
		Preferences.userRoot().putBoolean(EXIT_WARNING_PREFERENCE, warn);	
	}
	
	/**
	 * Returns whether a warning is shown when exiting the application.
	 * @return <code>true</code> if a warning is shown when exiting the manager
	 */
	public static boolean isWarningOnExiting() {
		// Defaults to true when nothing has been stored yet.
		return Preferences.userRoot().getBoolean(EXIT_WARNING_PREFERENCE, true);
	}
	/**
	 * When false, quitting neither offers the summary nor the per-proposal save prompts.
	 */
	public static void setWarningOnDiscarding(boolean warn) {
		Preferences.userRoot().putBoolean(UNSAVED_WARNING_PREFERENCE, warn);	
	}
	
	public static boolean isWarningOnDiscarding() {
		return Preferences.userRoot().getBoolean(UNSAVED_WARNING_PREFERENCE, true);
	}

}
