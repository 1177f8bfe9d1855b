/*
 * Shows the feasibility information of the selected proposal in a scrollable 600x400 message
 * dialog. For a phase 1 proposal it shows a plain notice instead.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.ShowPhase2FeasibilityPanel;

public class ShowFeasibilityAction extends AbstractManagerAction {

	public ShowFeasibilityAction() {
		super(
			"Show Feasibility",
			null,
			"Shows the feasibility information for the selected proposal."
		);
		// The action needs a selected proposal, which the code below reads without a null check.
		setRequiringProposalSelection(true);
	}
	
	@Override
	public void actionPerformedCode(ActionEvent e) {
		IProposal selectedProposal = PIPTManager.getInstance().selectedProposal();
		// Phase is compared through longValue, so a null phase would throw here.
		if (selectedProposal.getPhase().longValue() == 1L) {
			JOptionPane.showMessageDialog(null, "Feasibility checking cannot be done for phase 1 proposals.");
		}
		else {
			// Any proposal past phase 1 is cast to the xml Proposal type that the panel needs.
			za.ac.jaldelio.proposal.datamodel.xml.Proposal proposal = (za.ac.jaldelio.proposal.datamodel.xml.Proposal)selectedProposal;
			ShowPhase2FeasibilityPanel p = new ShowPhase2FeasibilityPanel(proposal);
			JScrollPane scrollPane = new FastScrollPane(p.getComponent());
			scrollPane.setPreferredSize(new Dimension(600, 400));
			// A message type of -1 equals JOptionPane.PLAIN_MESSAGE, so the dialog shows no icon.
			ManagerOptionPane.showMessageDialog(scrollPane, "Feasibility", -1, null);
		}
	}
	
}
