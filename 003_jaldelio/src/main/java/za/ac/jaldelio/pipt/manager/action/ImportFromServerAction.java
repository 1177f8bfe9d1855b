/*
 * Lets the user fetch proposals from the server. The menu action starts a background thread that
 * asks for phase 1 or 2, lists the server's proposals of that phase, and imports each one the user
 * picks. For each pick, importProposal turns the listed URL into a java.net.URL, downloads and
 * stores the proposal through ProposalImport, refreshes its proposal constraints and selects it in
 * the manager tree. A failure in a single import is shown in a warning dialog and ends only that
 * import, so the loop goes on with the next selection.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.IgnorableMessageDialog;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.ConversionState;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.ProposalImport;
import za.ac.jaldelio.pipt.manager.ProposalsInDatabase;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.ChooseProposalFromDatabaseDialog;

public class ImportFromServerAction extends AbstractManagerAction
{
    public ImportFromServerAction()
    {
        super(ManagerResourceBundle.get("actions_importFromServer"), null,
                ManagerResourceBundle.get("actions_importFromServer_sd"));
    }

    @Override
    public void actionPerformedCode(ActionEvent evt)
    {
        // The import runs on its own thread, so actionPerformedCode returns at once while the
        // dialogs and downloads proceed.
        new Thread()
        {
            @Override
            public void run()
            {
                importProposals();
            }
        }.start();
    }
    
    public void importProposals()
    {
        String phaseOne = "Phase 1";
        String phaseTwo = "Phase 2";
        String[] phases = { phaseOne, phaseTwo };
        // showOptionDialog returns the index of the pressed button in phases (0 or 1), or -1
        // (CLOSED_OPTION) when the dialog is closed without a choice.
        int response = JOptionPane.showOptionDialog(null,
                    "Do you want to import a Phase 1 or a Phase 2 proposal?",
                    "Phase 1 or 2?",
                  JOptionPane.DEFAULT_OPTION,
                  JOptionPane.QUESTION_MESSAGE,
                  null,     //do not use a custom Icon
                  phases,  //the titles of buttons
                  null); //default button title
        // Any value other than 0 or 1 means no phase was chosen, so nothing is queried or
        // imported.
        if (response < 0 || response > 1)
            return;
            
        String phase = phases[response];
        // Index 0 gives "Phase 1" and so phase 1; index 1 gives phase 2.
        int phaseValue = phase.equals(phaseOne) ? 1 : 2;
        
        if(phaseValue==2){
            String hint = "<html>If you are just starting to work on a phase 2 proposal it might be a better idea to first download the phase 1 version<br>" +
                    "and to then use the menu item <code>Online > Convert to Phase 2</code> for converting it to a phase 2 proposal.<br><br>"+
                    "This will allow you to add setup information from a template.";
            // The hint is shown through IgnorableMessageDialog under the key
            // "Phase1ImportMightBeBetter"; its result is not used, and the phase 2 import goes on
            // after it.
            IgnorableMessageDialog md = new IgnorableMessageDialog("Phase1ImportMightBeBetter", PIPTManager.getInstance().getFrame(), hint, "There might be a better choice");
            md.show();
        }
        
        // A null map from the server query ends the import here without any further message from
        // this method.
        Map<String, ProposalsInDatabase.ProposalInfo> proposals = ProposalsInDatabase.proposalsInDatabase(phaseValue);
        if (proposals == null)
            return;

        ChooseProposalFromDatabaseDialog pd = new ChooseProposalFromDatabaseDialog(proposals);
        pd.setVisible(true);

        // get list of selected proposal codes and URLs
        String[][] selectedProposalCodesAndURLs = pd.getSelectedProposalCodesAndURLs();

        Set<String> convertedProposalUrls = new HashSet<String>();
        
        // import all selected proposals
        for (String[] selectedProposalCodeAndURL : selectedProposalCodesAndURLs) {
        	ConversionState conversionState = new ConversionState();
            // Index 0 of each selected row is the proposal code and index 1 its download URL;
            // importProposal reports its own failures, so one bad proposal does not stop the loop.
            importProposal(selectedProposalCodeAndURL[0], selectedProposalCodeAndURL[1]);
              if (conversionState.getState())
                convertedProposalUrls.add(selectedProposalCodeAndURL[0]);
        }
       
        return;

        
    }



    /**
     * Downloads one proposal, stores it locally, updates its constraints and selects it; errors
     * from URL parsing, the import and the constraints update are reported in warning dialogs
     * rather than thrown to the caller.
     */
    public void importProposal(String proposalCode, String urlString)
    {
        // replace &amp by &
        urlString = urlString.replaceAll("&amp;", "&");
        URL downloadURL = null;
        try {
            // The string is parsed after the &amp; replacement, so "x?a=1&amp;b=2" becomes
            // "x?a=1&b=2"; a malformed string ends this import with a warning.
            downloadURL = new URL(urlString);
        }
        catch (MalformedURLException e) {
            String message = "The proposal cannot be imported, as the download URL is malformed.";
            ManagerOptionPane.showMessageDialog(message,
                    "Malformed URL",
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        ProposalImport proposalImport = new ProposalImport(proposalCode, downloadURL,
                LocalDataStorage.OverwriteMode.ASK_USER,
                proposalCode);

        IProposal importedProposal;
        try {
            importedProposal = proposalImport.importProposal();
        }
        catch (Exception e) {
            // Any exception from the download or the local store ends the import; its message is
            // shown in the warning.
            ManagerOptionPane.showMessageDialog("The import failed: " + e.getMessage(),
                    "Import failed",
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        try {
            // A failed constraints update only warns: the proposal stays imported and is still
            // selected below.
            UpdateProposalConstraintsAction.updateProposalConstraints(importedProposal);
        }
        catch (Exception e) {
            String message = "The proposal constraints couldn't be updated for the imported proposal.";
            ManagerOptionPane.showMessageDialog(message,
                    "Proposal constraints not updated",
                    JOptionPane.WARNING_MESSAGE, null);
        }
        
        // The cast relies on ProposalImport returning a proposal that is also an XmlElement.
        PIPTManager.getInstance().select((XmlElement) importedProposal);
    }

}
