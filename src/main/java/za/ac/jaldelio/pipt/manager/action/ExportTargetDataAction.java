/*
 * Writes the target list of the selected proposal to an XML file the user picks. It suggests a
 * file in the user's home directory named after the proposal code, and it asks before overwriting
 * an existing file. It then writes the marshalled targets as UTF-8 bytes, and any failure while
 * writing is displayed rather than thrown.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Exports the targets of the selected proposal into an XML file.
 */
public class ExportTargetDataAction extends AbstractManagerAction {

    public ExportTargetDataAction() {
        super("Export target data...", null, "Export the targets of the selected proposal");
        setRequiringProposalSelection(true);
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        IProposal proposal = PIPTManager.getInstance().selectedProposal();
        // A null selection ends the action silently.
        if (proposal == null) {
            return;
        }
        CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "importexport");
        // For a proposal with code X, the suggested file is X-Targets.xml.
        fileChooser.setSelectedFile(new File(System.getProperty("user.home"), proposal.getCode() + "-Targets.xml"));
        fileChooser.showSaveDialog(null);
        if (fileChooser.isNoFileSelected()) {
            return;
        }
        File file = fileChooser.getSelectedFile();
        // Only an explicit OK continues; cancelling or closing the warning leaves the existing
        // file as it is.
        if (file.exists() && ManagerOptionPane.showConfirmDialog(file.getPath() + " exists already and will be overwritten.",
                "File exists", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null) != JOptionPane.OK_OPTION) {
            return;
        }
        // try-with-resources closes the stream on success and on failure, and any exception,
        // including one from marshal, goes to ThrowableHandler.
        try (OutputStream out = new FileOutputStream(file)) {
            // The marshalled string is encoded as UTF-8 explicitly rather than with the platform
            // default.
            out.write(((XmlElement) proposal.getTargets(true)).marshal().getBytes("UTF-8"));
        } catch (Exception e) {
            ThrowableHandler.display(e);
        }
    }
}
