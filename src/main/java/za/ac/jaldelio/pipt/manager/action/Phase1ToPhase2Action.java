/*
 * Converts the selected phase 1 proposal into a phase 2 proposal by downloading the phase 2
 * version from the server. The action starts a background thread that runs convert. convert checks
 * the proposal code, asks the server for the proposal's phase, status and download URL, and stops
 * with a warning unless the proposal is still phase 1 and accepted. After the user confirms that
 * the local phase 1 version will be replaced, the proposal is imported with overwriting. Blocks
 * from an optional phase 2 template are then appended, and the imported proposal is selected.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.swing.JOptionPane;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.UserAuthentication;
import za.ac.jaldelio.pipt.common.gui.IgnorableMessageDialog;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.DefaultAuthentication;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerServerRequest;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.ProposalImport;
import za.ac.jaldelio.pipt.manager.Template;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.TemplateSelectionPanel;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Action that converts a phase 1 proposal to a phase 2 proposal.
 *
 */
public class Phase1ToPhase2Action extends AbstractManagerAction {
	
	
	/**
	 * Default constructor.
	 */
	public Phase1ToPhase2Action() {
		super("Convert to Phase 2", ManagerIcons.getPhase1ToPhase2ConversionLargeIcon(),
			  "Converts the selected Phase 1 proposal to a Phase 2 proposal.");
		// Declares that the action needs a selected proposal, and that this proposal must be phase
		// 1.
		setRequiringProposalSelection(true);
		setRequiredPhase(1);
	}

	@Override
	public void actionPerformedCode(ActionEvent ae) {
		// The server request and the download run on a new thread, so they do not block the thread
		// that delivered the action event; every dialog in convert is also opened from that
		// thread.
		new Thread() {
			@Override
			public void run() {
				convert();
			}
		}.start();
	}
	
	
	/**
	 * Does the actual conversion.
	 */
	private void convert() {
		// Assumes a proposal is selected, which the constructor's requirements declare.
		String code = PIPTManager.getInstance().selectedProposal().getCode();
		String error = null;
		if (code == null) {
			ManagerOptionPane.showMessageDialog("The selected proposal has no proposal code.", "Conversion failed", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Codes starting with "unsubmitted" in any letter case, for example "Unsubmitted-1", are
		// rejected because no server record is expected for them.
		if (code.toLowerCase().startsWith("unsubmitted")) {
			String message = "<html>The selected proposal cannot be converted, as its proposal code suggests<br>" +
                             "it has never been submitted. Please use the Online > Import from Database<br>" +
                             "menu item for importing the phase 2 proposal from the server.</html>";
			ManagerOptionPane.showMessageDialog(message, "Conversion failed", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		ServerRequest request = new ManagerServerRequest("Get the proposal information for the selected proposal", "getProposalInfo");
		// The default user authentication is attached; if it is missing, the method returns
		// without showing a message of its own.
		UserAuthentication authentication = DefaultAuthentication.getInstance();
		request.setAuthentication(authentication);
		Element result;
		try {
			RequestParameter codeParameter = new RequestParameter("code", code);
			result = request.request(codeParameter);
		} catch (MissingAuthenticationException mae) {
			return;
		} catch (Exception e) {
			String message = "The required information couldn't be obtained from the server: " + e.getMessage();
			ManagerOptionPane.showMessageDialog(message, "Request failed", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int phase = Integer.parseInt(result.elementText("Phase"));
		String status = result.elementText("Status");
		// The checks run in order: an existing phase 2 wins, then a "rejected" status, then any
		// status other than "accepted". Both status comparisons ignore letter case, so "Accepted"
		// passes.
		if (phase == 2) {
			error = "<html>There already exists a phase 2 proposal on the server. Please use the<br>" +
                    "Online > Import from Database menu item instead.</html>";
		} else if (status.equalsIgnoreCase("rejected")) {
			error = "<html>The proposal cannot be converted to Phase 2, as unfortunately no time<br>" +
					"has been allocated to it. Please contact support@helpdesk.example if you<br>" +
                    "think this is in error.<br></html>";
		} else if (!status.equalsIgnoreCase("accepted")) {
			error = "<html>The proposal cannot be converted to Phase 2, presumably as no time has<br>" +
                    "been allocated to it yet. Please try again later. If your problems persist,<br>" +
					"please send an email to support@helpdesk.example.</html>";
		}
		// All three errors share the same dialog title.
		if (error != null) {
			ManagerOptionPane.showMessageDialog(error, "Phase 2 proposal exists", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		String message = "<html>Your existing phase 1 version will be replaced. Please cancel and export the proposal<br>" +
                         "as a zip file first, if you want to keep the phase 1 version.</html>";
		IgnorableMessageDialog phase1LostDialog = new IgnorableMessageDialog("Phase1LostOnConversion", null, message, "Phase 1 will be replaced", JOptionPane.WARNING_MESSAGE, IgnorableMessageDialog.DialogType.CONFIRM);
		int userChoice = phase1LostDialog.show();
		// Only an explicit OK goes on; cancelling or closing leaves the phase 1 proposal
		// untouched.
		if (userChoice != JOptionPane.OK_OPTION) {
			return;
		}

		// Parse the download URL
		String downloadURLString = result.elementText("Url").replaceAll("&amp;", "&");
		// The server's Url text has escaped ampersands turned back into plain ones, so
		// "?a=1&amp;b=2" becomes "?a=1&b=2" before it is parsed.
		URL downloadURL;
		Proposal importedProposal;
		try {
			downloadURL = new URL(downloadURLString);
			importedProposal = null;
		} catch(Exception e) {
			ManagerOptionPane.showMessageDialog("The download URL is malformed.", "Conversion failed", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		/* Perform the actual request */
		try {
			// ALWAYS_OVERWRITE lets the downloaded phase 2 proposal replace the local phase 1
			// files under the same code, as the confirmation dialog warned.
			ProposalImport proposalImport = new ProposalImport(code, downloadURL, LocalDataStorage.OverwriteMode.ALWAYS_OVERWRITE, code);
			importedProposal = (Proposal) proposalImport.importProposal();
		} catch (Exception e) {
			ManagerOptionPane.showMessageDialog("The conversion failed: " + e.getMessage(), "Conversion failed", JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		
		List<Template> templates = Template.builtinTemplates(2);
		TemplateSelectionPanel templatePanel = new TemplateSelectionPanel(templates, "Add template information", "Don't use template.", "Add setup from template.");
		int selectionResult = ManagerOptionPane.showConfirmDialog(templatePanel.getComponent(), "Add template information", JOptionPane.OK_CANCEL_OPTION, JOptionPane.DEFAULT_OPTION, null);
		// Cancelling the template dialog returns before the selection at the end, so the imported
		// proposal is kept but not selected.
		if (selectionResult != JOptionPane.OK_OPTION) {
			return;
		}
		Template selectedTemplate = templatePanel.getSelectedTemplate();
		if (selectedTemplate != null) {
			// The template is unmarshalled as a phase 2 proposal. Each of its blocks is copied and
			// appended to the block list for the imported proposal's own year and semester.
			Proposal proposal = XmlElement.unmarshal(selectedTemplate.template(), true, 2, Proposal.class);
			for (Block block : proposal.blocks()) {
				try {
					importedProposal.proposalSemester(importedProposal.getYear(), importedProposal.getSemester(), true).getBlocks(true).getBlock().add((Block) block.copy(false));
				} catch(IOException e) {
					ManagerOptionPane.showMessageDialog("The template information couldn't be parsed: " + e.getMessage(), "Error", JOptionPane.WARNING_MESSAGE, null);
				}
			}
		}
		PIPTManager.getInstance().select(importedProposal);
	}
	
}
