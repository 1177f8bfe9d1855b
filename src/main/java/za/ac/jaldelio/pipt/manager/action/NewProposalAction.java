/*
 * Creates a new proposal through a chain of dialogs. The chosen type decides the phase and, for
 * types needing full details, offers a choice of built-in templates. Without a template, an empty
 * P1Proposal or Proposal gets a fresh code from LocalDataStorage, is added to the tree and saved;
 * with one, the template stream is imported through LocalDataStorage. The type is then applied,
 * the semester is set for non-science phase 2 proposals and for Opticon-Radionet pilot proposals,
 * and the result is selected unless setNewProposalSelected(false) was called.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.Template;
import za.ac.jaldelio.pipt.manager.gui.ChangeSemesterPanel;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.ProposalTypePanel;
import za.ac.jaldelio.pipt.manager.gui.forms.TemplateSelectionPanel;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * This is the menu action that starts the new proposal creation dialog.
 * 
 */
public class NewProposalAction extends AbstractManagerAction {
	
	/** If true and a new proposal was created, the proposal is made the selected proposal */
	private boolean selectNewProposal = true;

	public NewProposalAction() {
		super(ManagerResourceBundle.get("actions_newProposal"), ManagerIcons.getNewProposalIcon(),
				ManagerResourceBundle.get("actions_newProposal_sd"));
	}

	@Override
	public void actionPerformedCode(ActionEvent e) {
		// determine the proposal type
		ProposalTypePanel proposalTypePanel = new ProposalTypePanel();

		String[] options = new String[] {
				"OK",
				"Cancel"
			};

		// With the custom options array, the result is the index of the pressed button (0 for
		// "OK", 1 for "Cancel"), or CLOSED_OPTION when the window is closed.
		int typeIndex = JOptionPane.showOptionDialog(null,
				proposalTypePanel.getComponent(), "Proposal Type",
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, options, options[0]);

		// CLOSED_OPTION means the dialog was closed, and 1 is Cancel.
		if(typeIndex == JOptionPane.CLOSED_OPTION || typeIndex == 1) { 
			return;
		}
		
		ProposalType proposalType = proposalTypePanel.getProposalType();
		
		// These notices are only acknowledged; they cannot cancel the creation.
		if (proposalType == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
			showGravitationalWaveEventProposalDialog(); 
		}
		
		if (proposalType == ProposalType.LARGE_SCIENCE) {
			showLargeScienceProposalDialog(); 
		}
		
		// Five types give phase 2 and all others phase 1; for example COMMISSIONING gives 2, while
		// LARGE_SCIENCE gives 1.
		int phase = (proposalType == ProposalType.PHASE_2_TEST ||
				proposalType == ProposalType.COMMISSIONING ||
				proposalType == ProposalType.DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME ||
				proposalType == ProposalType.GRAVITATIONAL_WAVE_EVENT ||
				proposalType == ProposalType.SCIENCE_VERIFICATION) ? 2
						: 1;
		
		Template selectedTemplate = null;
		
		// Only types needing full details get the template dialog; for any other type
		// selectedTemplate stays null and the proposal is built from scratch.
		if (IProposal.ProposalHelper.fullDetailsRequired(proposalType)) {

			List<Template> templates = Template.builtinTemplates(phase);
	
			TemplateSelectionPanel templatePanel = new TemplateSelectionPanel(
					templates, "Create new proposal",
					"Create from scratch.", "Use a template.");
			
			// Cancelling or closing the template dialog ends the action before any proposal is
			// created or saved.
			int result = ManagerOptionPane.showConfirmDialog(templatePanel.getComponent(), "Create new proposal", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null);
			
			if (result != JOptionPane.OK_OPTION) {
				return;
			}
			
			// A null template leads to the from-scratch branch below; any other value leads to the
			// import branch.
			selectedTemplate = templatePanel.getSelectedTemplate();
		}
		
		IProposal proposal = null;
		
		String proposalCode = null;
		
		if (selectedTemplate == null) {
			PIPTManager piptManager = PIPTManager.getInstance();
			Proposals proposals = piptManager.getProposals();
			
			// Only this branch assigns proposalCode; after a template import it stays null.
			proposalCode = LocalDataStorage.getInstance().createProposalCode();
			
			if (phase == 1) {
				proposal = XmlElement.newInstance(P1Proposal.class);
			} else {
				proposal = XmlElement.newInstance(Proposal.class);
			}
			
			proposal.setProposalType(proposalType);
			
			proposal.setCode(proposalCode);
			
			// The proposal joins the tree list before saving, so a failed save is reported but the
			// proposal stays in the list.
			proposals.getProposal().add((XmlElement)proposal);
			
			try {
				LocalDataStorage.getInstance().saveProposal(proposal);
			} catch (IOException ex) {
				ThrowableHandler.displayErrorMessage(null, "Saving the new proposal failed: " + ex.getMessage());
			}
		} else {
			InputStream templateStream = selectedTemplate.template();
			
			proposal = LocalDataStorage.getInstance().importProposal(templateStream);
		}
		// Set on both branches, so a proposal imported from a template carries the chosen type,
		// not the template's own.
		proposal.setProposalType(proposalType);
		
		// for Gravitational Wave Event Proposals, the phase 2 type of target
		// of opportunity is set
		if (proposal instanceof Proposal && proposalType == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
			((Proposal) proposal).setGWToO();
		}
		
		// enter the semester in which the proposal will be submitted via a combo box
		// for phase 2 proposals which aren't science proposals
		Semester selectedSemester = null;
		// The panel's values are read after the dialog closes, however it was closed.
		if (proposal.getPhase() == 2 && !proposal.isScience()) {
			ChangeSemesterPanel changeSemesterPanel = new ChangeSemesterPanel(proposal);

			String dialogTitle = "Select year and semester";

			ManagerOptionPane.showMessageDialog(changeSemesterPanel.getComponent(), dialogTitle,
					JOptionPane.PLAIN_MESSAGE, null);

			selectedSemester = new Semester(changeSemesterPanel.getYear(),
					changeSemesterPanel.getSemester());
		}
		
		// for Opticon-Radionet pilot proposals, the semester is taken from
		// the proposal code
		if (proposal.getProposalType() == ProposalType.OPTICON_MINUS_RADIONET_PILOT) {
			// The first two hyphen-separated parts of the code are parsed as year and semester; a
			// non-numeric part makes Long.parseLong throw NumberFormatException.
			String[] proposalCodeParts = proposalCode.split("-");
			
			selectedSemester = new Semester(Long.parseLong(proposalCodeParts[0]), Long.parseLong(proposalCodeParts[1]));
		}
		
		
		// Nothing is changed when no semester was chosen; otherwise year and semester are stored,
		// and only a phase 2 Proposal then runs updateForSemesterChange.
		if (selectedSemester != null) {
			proposal._setYear(selectedSemester.getYear());
			proposal._setSemester(selectedSemester.getSemester());
			// as after a semester change, a phase 2 proposal gets its semester (with the blocks)
			if (proposal instanceof Proposal) {
				((Proposal) proposal).updateForSemesterChange();
			}
		}
		
		if (selectNewProposal) {
			PIPTManager.getInstance().select((XmlElement)proposal);
		}
	}
	
	/**
	 * Shown with no parent frame, as a modal warning that blocks until dismissed.
	 */
	public static void showGravitationalWaveEventProposalDialog() {
		String message = "<html><p>Please note that by submitting this proposal you will automatically be added to the mailing list for gravitational wave event proposals.</p></html>";
		JOptionPane.showMessageDialog(null, message, "Gravitational Wave Event Proposal",
				JOptionPane.WARNING_MESSAGE);
	}
	
	public static void showLargeScienceProposalDialog() {
		String message = "<html>Please read the section on Large Science Proposals in the call for proposals before proceeding, if you haven't done so already.<br>"
				+ "In particular, bear in mind that:"
				+ "<ul><li>Large Science Proposals must request at least 150 hours of observing time.</li>"
				+ "<li>You have to use the template for Large Science Proposals when creating your scientific justification<br>(see http://observatory.example/proposals/proposal-templates/).</li>"
				+ "<li>You should contact operations@observatory.example to discuss your plans before starting to work on your proposal.</li></ul></html>";
		JOptionPane.showMessageDialog(null, message, "Large Science Proposal",
				JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * With false, actionPerformedCode still creates the proposal but leaves the current selection
	 * unchanged.
	 */
	public void setNewProposalSelected(boolean selectNewProposal) {
		this.selectNewProposal = selectNewProposal;
	}
	
	/**
	 * Checks a code against the format in the comment below; for example "1234-1-AB-012" with
	 * partner code "AB" passes, while "1234-12-AB-012" fails the one-digit semester check.
	 */
	private boolean validateProposalCode(String proposalCode, String partnerCode) {
		// code has to be <4-digit-year> - <one-digit-semester> - <partner-code> - <3-digit-proposal-submission-number>
		
		String[] proposalCodeParts = proposalCode.split("-");
		
		// Because the code is split on "-", a partner code containing a hyphen yields more than
		// four parts and always fails here.
		if (proposalCodeParts.length != 4) {
			return false;
		}
		
		if (proposalCodeParts[0].length() != 4) {
			return false;
		}
		
		if (proposalCodeParts[1].length() != 1) {
			return false;
		}
		
		if (!proposalCodeParts[2].equals(partnerCode)) {
			return false;
		}
		
		if (proposalCodeParts[3].length() != 3) {
			return false;
		}
		
		// Length checks alone would accept letters; parsing makes sure those parts are numbers.
		// The catch covers NumberFormatException, a subclass of IllegalArgumentException.
		try {
			Long.parseLong(proposalCodeParts[0]);
			Long.parseLong(proposalCodeParts[1]);
			Long.parseLong(proposalCodeParts[3]);
		} catch (IllegalArgumentException iae) {
			return false;
		}
		
		return true;
	}
}
