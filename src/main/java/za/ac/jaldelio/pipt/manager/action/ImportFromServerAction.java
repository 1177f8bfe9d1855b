/*
 * Imports proposals from the server. The user chooses phase 1 or 2, sees a hint when choosing
 * phase 2, then picks proposals from the list returned for that phase by ProposalsInDatabase. Each
 * pick is passed to importProposal, which downloads it through ProposalImport, updates its
 * constraints and selects it. Local copies whose codes start with "ASYNC_" and map to the same
 * real code need the user's confirmation first, and are removed from the tree and from local
 * storage only after a successful import. The work runs on a new thread started by
 * actionPerformedCode.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.IgnorableMessageDialog;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.AsynchronousProposalHandler;
import za.ac.jaldelio.pipt.manager.ConversionState;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.ProposalImport;
import za.ac.jaldelio.pipt.manager.ProposalsInDatabase;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.ChooseProposalFromDatabaseDialog;
import za.ac.jaldelio.pipt.manager.tree.Proposals;

/**
 * Action that imports one or more proposals from the server into PIPT.
 * 
 */
public class ImportFromServerAction extends AbstractManagerAction {

	public ImportFromServerAction() {
		super(ManagerResourceBundle.get("actions_importFromServer"), null, ManagerResourceBundle.get("actions_importFromServer_sd"));
	}

	@Override
	public void actionPerformedCode(ActionEvent e) {
		// A separate thread keeps the action handler from blocking while the dialogs wait and the
		// proposals download; every dialog and import below runs on this thread.
		new Thread() {
			@Override
			public void run() {
				importProposals();
			}
		}.start();
	}

	public void importProposals() {
		// find out, if Phase 1 or 2 proposals are to be imported
		String phase1 = "Phase 1";
		String phase2 = "Phase 2";

		String[] phases = new String[]{phase1, phase2};
		// showOptionDialog returns the index of the chosen button, or -1 (CLOSED_OPTION) when the
		// dialog is closed without a choice.
		int phaseIndex = JOptionPane.showOptionDialog(null, 
			"Do you want to import a Phase 1 or a Phase 2 proposal?", "Phase 1 or 2?", JOptionPane.DEFAULT_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, phases, null);
		// Any result outside 0..1, such as -1 from closing the dialog, ends the import with
		// nothing fetched.
		if (phaseIndex < 0 || phaseIndex > 1) {
			return;
		}
		String phase = phases[phaseIndex];
		// Maps the button text to the phase number used for the server query: "Phase 1" gives 1,
		// "Phase 2" gives 2.
		int phaseValue = (phase.equals(phase1)) ? 1 : 2;
		
		// Point out that converting the phase 1 version to phase 2 might be
		// the better choice
		if (phaseValue == 2) {
			String msg =
				"<html>If you are just starting to work on a phase 2 proposal it might be a better idea to first download the phase 1 version<br>and to then use the menu item <code>Online > Convert to Phase 2</code> for converting it to a phase 2 proposal.<br><br>This will allow you to add setup information from a template.";
			
			IgnorableMessageDialog dlg = new IgnorableMessageDialog(
				"Phase1ImportMightBeBetter", PIPTManager.getInstance().getFrame(), msg,
				"There might be a better choice");

			dlg.show();
		}
		
		// get the user selection of proposals to import
		Map<String, ProposalsInDatabase.ProposalInfo> proposals = ProposalsInDatabase.proposalsInDatabase(phaseValue);
		if (proposals == null) {
			// retrieval of the list failed
			return;
		}
		ChooseProposalFromDatabaseDialog choiceDialog = new ChooseProposalFromDatabaseDialog(proposals);
		choiceDialog.setVisible(true);
		// Each entry is a two-element array holding the proposal code at index 0 and its download
		// URL at index 1; the loop below imports them one after another.
		String[][] selectedProposalCodesAndURLs = choiceDialog.getSelectedProposalCodesAndURLs();
		
		// Save the proposals that where converted
		Set<String> convertedProposals = new HashSet<String>();
		for (String[]selectedProposalCodeAndURL : selectedProposalCodesAndURLs) {
			ConversionState conversionState = new ConversionState();
			importProposal(selectedProposalCodeAndURL[0], selectedProposalCodeAndURL[1]);
			
			if (conversionState.getState())
				convertedProposals.add(selectedProposalCodeAndURL[0]);
		}
	}

	/**
	 * Imports one proposal from the given URL. Every early return leaves the proposal tree and
	 * local storage unchanged.
	 */
	public void importProposal(String proposalCode, String proposalURL) {
		
		// check if there's an asynchronously submitted version in the local
		// storage
		List<String> asyncProposals = new ArrayList<String>();
		PIPTManager instance = PIPTManager.getInstance();
		Proposals proposals = instance.getProposals();
		for (XmlElement element : proposals.getProposal()) {
			String code = ((IProposal)element).getCode();
			// Only codes with the "ASYNC_" prefix are checked; realProposalCode maps each back to
			// a server code, and every match is collected, so several local versions of one
			// proposal can be replaced.
			if (code != null && code.startsWith("ASYNC_")) {
				String realProposalCode = AsynchronousProposalHandler.realProposalCode(code);
				if (realProposalCode != null && realProposalCode.equals(proposalCode)) {
					asyncProposals.add(code);
				}
			}
		}

		// if asynchronous versions exist, confirmation must be given
		if (asyncProposals.size() > 0) {
			String message =
				"<html><b>The import will replace an asynchronously submitted local version.</b><br><br>" +
				"Any changes you've made after submitting will be lost.</html>";
			int option = ManagerOptionPane.showConfirmDialog(message, "Local version exists",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
			// Cancelling stops this proposal's import before anything is downloaded; the remaining
			// selected proposals are still processed by the caller's loop.
			if (option != JOptionPane.OK_OPTION) return;
		}

		// The URL may arrive with XML-escaped ampersands, so "a?x=1&amp;y=2" becomes "a?x=1&y=2"
		// before parsing.
		String downloadURLString = proposalURL.replaceAll("&amp;", "&");
		
		URL downloadURL;
		try {
			// The URL constructor throws MalformedURLException for text it cannot parse, for
			// example a string without a protocol.
			downloadURL = new URL(downloadURLString);
		} catch (MalformedURLException mue) {
			String message = "The proposal cannot be imported, as the download URL is malformed.";
			ManagerOptionPane.showMessageDialog(message, "Malformed URL", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		// The proposal code is passed twice, and the overwrite mode is ASK_USER.
		ProposalImport proposalImport = new ProposalImport(proposalCode, downloadURL, LocalDataStorage.OverwriteMode.ASK_USER, proposalCode);
		
		IProposal importedProposal;
		try {
			// A failure reports the exception message and returns before the asynchronous copies
			// are touched, so they survive a failed import.
			importedProposal = proposalImport.importProposal();
		} catch (Exception e) {
			ManagerOptionPane.showMessageDialog("The import failed: " + e.getMessage(),
					"Import failed", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		// Update the proposal constraints
		try {
			// A failure here only warns; the imported proposal is kept and still selected.
			UpdateProposalConstraintsAction.updateProposalConstraints(importedProposal);
		} catch (Exception e) {
			String message = "The proposal constraints couldn't be" +
					" updated for the imported proposal.";
			ManagerOptionPane.showMessageDialog(message,
					"Proposal constraints not updated", JOptionPane.WARNING_MESSAGE, null);
		}
		
		// select the proposal
		PIPTManager.getInstance().select((XmlElement)importedProposal);
		
		// remove all asynchronous versions
		for (String asyncCode : asyncProposals) {
			// Each asynchronous copy is removed both from the in-memory proposal list and, with
			// its whole directory, from local storage, so it does not reappear on the next load.
			IProposal proposal = PIPTManager.getInstance().getProposal(asyncCode);
			proposals.getProposal().remove((XmlElement)proposal);
			LocalDataStorage.getInstance().removeRecursively(LocalDataStorage.getProposalDirectory(asyncCode));
		}
	}
}
