/*
 * Creates a new proposal through a sequence of dialogs. The user picks a proposal type, which
 * fixes the phase, and then, for types that need full details, a built-in template or an empty
 * start. An empty start builds a P1Proposal or Proposal with a fresh code from LocalDataStorage,
 * adds it to the manager's proposal tree and saves it; a chosen template is imported through
 * LocalDataStorage instead. The type is then written into the proposal again, a year and semester
 * are set for some types, and the result is selected unless setNewProposalSelected(false) was
 * called.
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
 * Create a new proposal in {@link PIPTManager#getProposals()}.
 */
public class NewProposalAction extends AbstractManagerAction
{
	/**
	 * Controls whether the created proposal is selected in the manager at the end of
	 * actionPerformedCode; true unless changed through setNewProposalSelected.
	 */
	private boolean selectNewProposal = true;

	public NewProposalAction()
	{
		super(ManagerResourceBundle.get("actions_newProposal"),
				ManagerIcons.getNewProposalIcon(), ManagerResourceBundle
						.get("actions_newProposal_sd"));
	}

	@Override
	public void actionPerformedCode(ActionEvent evt)
	{
		// The type panel is embedded as the message of an option dialog whose buttons are OK at
		// index 0 and Cancel at index 1.
		ProposalTypePanel proposalTypePanel = new ProposalTypePanel();
		String[] options = new String[] { "OK", "Cancel" };
		int selectedOption = JOptionPane.showOptionDialog(null, proposalTypePanel.getComponent(), 
		        "Proposal Type", JOptionPane.DEFAULT_OPTION,
		        JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
	    
		
		
		
		// CLOSED_OPTION means the dialog was closed and 1 means "Cancel". Both abort before anything is
		// created.
		if ((selectedOption == JOptionPane.CLOSED_OPTION) || (selectedOption == 1))
			return;
		
		// get the proposal type the user selected
		ProposalType proposalType = proposalTypePanel.getProposalType();

		// The gravitational-wave and large-science notices only inform; creation continues after
		// either is dismissed.
		if (proposalType == ProposalType.GRAVITATIONAL_WAVE_EVENT)
		    showGravitationalWaveEventProposalDialog();

		if (proposalType == ProposalType.LARGE_SCIENCE)
		    showLargeScienceProposalDialog();

		// figure out the phase; this will be needed later
		int phase = proposalType == ProposalType.PHASE_2_TEST ||
		        proposalType == ProposalType.COMMISSIONING ||
		        proposalType == ProposalType.DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME || 
		        proposalType == ProposalType.GRAVITATIONAL_WAVE_EVENT || 
		        proposalType == ProposalType.SCIENCE_VERIFICATION ?
		        2 : 1;
		
		// Types for which fullDetailsRequired is false skip the template choice and keep
		// selectedTemplate null, so they are always built from scratch.
		Template selectedTemplate = null;
		if(IProposal.ProposalHelper.fullDetailsRequired(proposalType))
		{		
			// Only the built-in templates of the computed phase are offered.
			List<Template> templates = Template.builtinTemplates(phase);
			TemplateSelectionPanel panel = new TemplateSelectionPanel(templates,
					"Create new proposal", "Create from scratch.",
					"Use a template.");
			int result = ManagerOptionPane.showConfirmDialog(panel.getComponent(),
					"Create new proposal", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null);
			// Any answer other than OK, including closing the dialog, aborts before a proposal is
			// created.
			if (result != JOptionPane.OK_OPTION)
				return;
			
			// A null template is handled below in the same way as creating from scratch.
			selectedTemplate = panel.getSelectedTemplate();
		}

		IProposal proposal;
		String proposalCode = null;
		// Only this branch assigns proposalCode; for template imports it stays null.
		if (selectedTemplate == null)
		{
			Proposals proposals = PIPTManager.getInstance().getProposals();

			// The semester branch further down reads the first two dash-separated parts of this
			// code as year and semester.
			proposalCode = LocalDataStorage.getInstance().createProposalCode();
			if(phase ==1){
				// Phase 1 types use the P1Proposal class and phase 2 types the Proposal class.
				proposal = XmlElement.newInstance(P1Proposal.class);
			}else{
				proposal = XmlElement.newInstance(Proposal.class);
			}
			
			proposal.setProposalType(proposalType);
			proposal.setCode(proposalCode);
			// The proposal is added to the tree before saving, so it stays in the tree even when
			// the save fails; a save error is only displayed.
			proposals.getProposal().add((XmlElement) proposal);

			try
			{
				LocalDataStorage.getInstance().saveProposal(proposal);
			}
			catch (IOException ioe)
			{
				ThrowableHandler.displayErrorMessage(null, "Saving the new proposal failed: " + ioe.getMessage());
			}
		}
		else
		{
		    // get the template and create the new proposal
			InputStream template = selectedTemplate.template();
			// The template stream is imported as a new proposal; its proposal type is overwritten
			// just below with the chosen one.
			proposal = LocalDataStorage.getInstance().importProposal(template);
		}
		
	    //Make sure that the proposal type in the XML is set properly.
	    proposal.setProposalType(proposalType);
	    // Only a phase 2 Proposal gets setGWToO; a P1Proposal of that type is left unchanged.
	    if(proposal instanceof Proposal && proposalType == ProposalType.GRAVITATIONAL_WAVE_EVENT)
			((Proposal) proposal).setGWToO();
		
		Semester selectedSemester = null;
		// Phase 2 proposals that are not science proposals get a year and semester from the panel,
		// read after the message dialog closes, whichever way it was closed.
		if (proposal.getPhase().longValue() == 2 && !proposal.isScience())
		{
			ChangeSemesterPanel changeSemesterPanel = new ChangeSemesterPanel(proposal);
			ManagerOptionPane.showMessageDialog(changeSemesterPanel.getComponent(), "Select year and semester",
							JOptionPane.PLAIN_MESSAGE, null);

			selectedSemester = new Semester(changeSemesterPanel.getYear(), changeSemesterPanel.getSemester());
		}

		// For NOIRLAB and OPTICON-RADIONET pilot proposals the semester comes from the proposal
		// code instead, replacing any choice made above: the first part is parsed as the year and
		// the second as the semester.
		if (proposal.getProposalType() == ProposalType.NOIRLAB
			|| proposal.getProposalType() == ProposalType.OPTICON_MINUS_RADIONET_PILOT)
		{
			String proposalCodeParts[] = proposalCode.split("-");
			selectedSemester = new Semester(Long.parseLong(proposalCodeParts[0]), Long.parseLong(proposalCodeParts[1]));
		}
		
		// Year and semester are written only when one of the two branches above produced them.
		if (selectedSemester != null)
		{
			proposal._setYear(selectedSemester.getYear());
			proposal._setSemester(selectedSemester.getSemester());
		}

		if (selectNewProposal)
			PIPTManager.getInstance().select((XmlElement) proposal);
	}

    /**
     * Static, so it can be used without an instance; it only shows an HTML warning and returns
     * once the dialog is dismissed.
     */
    public static void showGravitationalWaveEventProposalDialog()
    {
        String body = "<html>";
        body += "<p>Please note that by submitting this proposal you will automatically be added to the mailing list for gravitational wave event proposals.</p>";
        body += "</html>";
        
        JOptionPane.showMessageDialog(null, body, "Gravitational Wave Event Proposal", JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * Builds the large-science rules as one HTML string with a bulleted list and shows it in a
     * warning dialog; creation continues afterwards.
     */
    public static void showLargeScienceProposalDialog()
    {
        String body = "<html>Please read the section on Large Science Proposals in the call for proposals before proceeding, if you haven't done so already.<br>";
        body += "In particular, bear in mind that:<ul><li>Large Science Proposals must request at least 150 hours of observing time.</li>";
        body += "<li>You have to use the template for Large Science Proposals when creating your scientific justification<br>";
        body += "(see http://docs.observatory.example/proposals/proposal-templates/).</li>";
        body += "<li>You should contact operations@observatory.example to discuss your plans before starting to work on your proposal.</li></ul></html>";

        JOptionPane.showMessageDialog(null, body, "Large Science Proposal", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Lets a caller create the proposal without it being selected in the manager afterwards.
     */
    public void setNewProposalSelected(boolean newProposalSelected)
	{
		this.selectNewProposal = newProposalSelected;
	}

	/**
	 * Check the proposal code for reasonability.
	 * 
	 * @param proposalCode
	 * @param partnerCode
	 * @return true if the proposal code is reasonable
	 */
	private boolean validateProposalCode(String proposalCode, String partnerCode)
	{
		// A code passes only with exactly four dash-separated parts: four characters, one
		// character, exactly the partner code, and three characters, with the first, second and
		// fourth parts numeric; for example "1234-5-XX-678" passes for partner "XX" but fails for
		// partner "YY".
		String proposalCodeParts[] = proposalCode.split("-");
		if (proposalCodeParts.length != 4)
			return false;
		
		if (proposalCodeParts[0].length() != 4)
			return false;
	
		if (proposalCodeParts[1].length() != 1)
			return false;
		
		if (!proposalCodeParts[2].equals(partnerCode))
			return false;
		
		if (proposalCodeParts[3].length() != 3)
			return false;
		
		// NumberFormatException is a subclass of IllegalArgumentException, so a non-numeric part
		// is caught here and the code is rejected.
		try
		{
			Long.parseLong(proposalCodeParts[0]);
			Long.parseLong(proposalCodeParts[1]);
			Long.parseLong(proposalCodeParts[3]);
		}
		catch (IllegalArgumentException iae)
		{
			return false;
		}
		
		return true;
	}
}
