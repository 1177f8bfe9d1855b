/*
 * Creates a new proposal, either science (phase 1) or commissioning (phase 2), and adds it to the
 * manager's proposals. The user first picks the kind in an option dialog, then either creates the
 * proposal from scratch or picks a built-in template for that phase. A scratch proposal gets a
 * freshly generated code, is appended to the proposals list and is saved at once. A template
 * proposal is imported from the template's stream instead. Commissioning proposals then get a
 * semester selection dialog, and the result is selected unless selection was switched off through
 * the setter.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.Proposal;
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
import za.ac.jaldelio.pipt.manager.gui.forms.TemplateSelectionPanel;
import za.ac.jaldelio.pipt.manager.tree.Proposals;

public class NewProposalAction extends AbstractManagerAction {

	/**
	 * Whether the created proposal is selected at the end; true unless a caller turns it off
	 * through setNewProposalSelected.
	 */
	private boolean selectNewProposal = true;
	
	public NewProposalAction() {
		super(ManagerResourceBundle.get("actions_newProposal"), ManagerIcons.getNewProposalIcon(), ManagerResourceBundle.get("actions_newProposal_sd"));
	}
	
	
	@Override
	public void actionPerformedCode(ActionEvent e) {
		int phaseIndex = JOptionPane.showOptionDialog(null, "Do you want to create a science or a commissioning proposal?", "Science or Commissioning?", 
					                      JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[] { "Science", "Commissioning" },
					                      "Science");
		// showOptionDialog returns CLOSED_OPTION when the dialog is closed without choosing an option.
		if (phaseIndex == JOptionPane.CLOSED_OPTION) {
			return;
		}
		// Maps the chosen button index to a phase: index 0 ("Science") gives phase 1, index 1
		// ("Commissioning") gives phase 2.
		int phase = phaseIndex != 1 ? 1 : 2;
		
		List<Template> templates = Template.builtinTemplates(phase);
		TemplateSelectionPanel templatePanel = new TemplateSelectionPanel(templates, "Create new proposal", "Create from scratch.", "Use a template.");
		int result = ManagerOptionPane.showConfirmDialog(templatePanel.getComponent(), "Create new proposal", JOptionPane.OK_CANCEL_OPTION, JOptionPane.DEFAULT_OPTION, null);
		if (result != JOptionPane.OK_OPTION) {
			return;
		}
		Template selectedTemplate = templatePanel.getSelectedTemplate();
		Proposal proposal = null;
		// A null template is treated as creating the proposal from scratch.
		if (selectedTemplate == null) {
			Proposals proposals = PIPTManager.getInstance().getProposals();
			String proposalCode = LocalDataStorage.getInstance().createProposalCode();
			if (phase == 1) {
				proposal = XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal.class);
			} else {
				proposal = XmlElement.newInstance(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class);
			}
			proposal.setCode(proposalCode);
			proposals.getProposal().add((XmlElement) proposal);
			// A scratch phase 2 proposal only comes from the commissioning choice, so it is
			// flagged as commissioning here, and the check further down then offers the semester
			// dialog for it.
			if (proposal.getPhase() == 2) {
				((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).setCommissioning(true);
			}
			// If saving fails, only an error message is shown; the proposal stays in the proposals
			// list and is still selected below.
			try {
				LocalDataStorage.getInstance().saveProposal(proposal);
			} catch (IOException ioe) {
				ThrowableHandler.displayErrorMessage(null, "Saving the new proposal failed: " + ioe.getMessage());
			}
		} else {
			InputStream templateStream = selectedTemplate.template();
			proposal = LocalDataStorage.getInstance().importProposal(templateStream);
		}
		
		// Template-based proposals are only asked for a semester if they are phase 2 and their
		// commissioning flag is set; the null check covers an import that yields no proposal.
		if (proposal != null && proposal.getPhase() == 2 && ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).isCommissioning()) {
			ChangeSemesterPanel changeSemesterPanel = new ChangeSemesterPanel(proposal);
			ManagerOptionPane.showMessageDialog(changeSemesterPanel.getComponent(), "Select year and semester", JOptionPane.DEFAULT_OPTION, null);
		}
		
		if (selectNewProposal) {
			PIPTManager.getInstance().select((XmlElement) proposal);
		}
	}
	
	/**
	 * Lets callers suppress the final selection of the new proposal.
	 */
	public void setNewProposalSelected(boolean selected) {
		selectNewProposal = selected;
	}
}
