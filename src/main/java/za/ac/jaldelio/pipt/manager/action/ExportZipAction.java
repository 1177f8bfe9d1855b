/*
 * Writes a proposal to a zip file the user chooses. The proposal is the one given to the
 * constructor or, if none was given, the one currently selected in the manager. The save dialog
 * suggests the proposal code plus ".zip" in the user's home directory, asks before replacing an
 * existing file, and leaves the writing to LocalDataStorage; export errors are displayed through
 * ThrowableHandler.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.ManagerResourceBundle;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Export a proposal as a ZIP file.
 */
public class ExportZipAction extends AbstractManagerAction {
    /**
     * Proposal fixed at construction; null means the action works on whatever proposal is selected
     * when it runs.
     */
    private IProposal proposal;

    public ExportZipAction() {
        super("Export as Zip File...", ManagerIcons.getExportZipIcon(),
                "Export this proposal as a zip file");
        // This variant acts on the current selection, so it requires one; the variant bound to a
        // proposal below does not.
        setRequiringProposalSelection(true);
    }

    public ExportZipAction(IProposal proposal)
    {
    	super(ManagerResourceBundle.get("actions_exportZip"), ManagerIcons.getExportZipIcon(),
    			ManagerResourceBundle.get("actions_exportZip_sd"));
    	setRequiringProposalSelection(false);
    	this.proposal = proposal;
    }
    
    @Override
    public void actionPerformedCode(ActionEvent event) {
         // The action stops with a warning only when there is neither a bound nor a selected
         // proposal.
         if (this.proposal == null && PIPTManager.getInstance().selectedProposal() == null) {
            ManagerOptionPane.showMessageDialog("No proposal has been selected.",
                    "No proposal selected", JOptionPane.WARNING_MESSAGE, null
                    );
            return;
        }

        IProposal localProposal;
    	if (this.proposal == null)
    		localProposal = PIPTManager.getInstance().selectedProposal();
    	else
    		localProposal = this.proposal;
        
        String suggestedName = localProposal.getCode() + ".zip";
        // A proposal with code "ABC", for example, gets "ABC.zip" in the home directory as the
        // preselected file.
        File suggestedFile = new File(new File(System.getProperty("user.home")), suggestedName);

        // The chooser uses the same PIPTManager class and "importexport" key as ImportZipAction.
        CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "importexport");
        fileChooser.setSelectedFile(suggestedFile);

        fileChooser.showSaveDialog(null);

        // Cancelling the save dialog ends the export without writing anything.
        if (fileChooser.isNoFileSelected()) {
            return;
        }

        File selectedFile = fileChooser.getSelectedFile();

        // confirm overwrite of existing file (if it's not OK: don't write)
        if(selectedFile.exists())
        {
            JLabel overwriteFileLabel = new JLabel(selectedFile.getPath() + " exists already and will be overwritten.");
            int overWriteResult = ManagerOptionPane.showConfirmDialog(overwriteFileLabel,
                    "File exists", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            // Cancelling or closing the confirm dialog leaves the existing file untouched.
            if (overWriteResult != JOptionPane.OK_OPTION) {
                return;
            }
        }

        try {
            LocalDataStorage.getInstance().exportProposalZip(localProposal, fileChooser.getSelectedFile());
        }
        catch (Exception ioe) {
            // Any exception from the export is displayed, not rethrown.
            ThrowableHandler.display(ioe);
        }
    }

}
