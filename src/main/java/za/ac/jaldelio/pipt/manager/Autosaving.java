package za.ac.jaldelio.pipt.manager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * A class handling autosaving of proposals and the restoration of proposals from autosave data.
 *
 */
public class Autosaving {
    /** The timespan in milliseconds between autosaves. */
    public static final int AUTOSAVING_PERIOD = 100 * 1000;

    /**
     * Autosaves the currently open proposals. It uses the local data storage for autosaving.
     */
    public static void autosave() {
        try {
            // Unsafe mode covers the whole loop and is reset in finally, so an exception cannot
            // leave it switched on.
            XmlElement.setAlwaysUnsafe(true);
            // Makes sure the manager instance exists before its static proposal list is read.
            PIPTManager.getInstance();
            for (XmlElement proposal : PIPTManager.getProposals().getProposal()) {
                autosave((IProposal) proposal);
            }
        }
        finally {
            XmlElement.setAlwaysUnsafe(false);
        }
    }

    private static void autosave(IProposal proposal) {
        proposal.getCode();
        try {
            LocalDataStorage.getInstance().autosaveProposal(proposal);
        }
        catch (IOException ioe) {
            // A failure is displayed per proposal and does not stop the remaining proposals from
            // being autosaved.
            ThrowableHandler.display(ioe);
        }
    }

    /**
     * Checks whether there is a file autosaving the current state of some proposal while being
     * edited. If that is the case, the user can restore that state.<br>
     * <br>
     * All autosaving files are removed afterwards. The autosaving file of a proposal that couldn't be
     * restored is moved into the PIPT directory first.
     */
    public static void checkForAutosaveFiles() {
        LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
        List<String> codes = new ArrayList<>();
        codes.addAll(localDataStorage.unsubmittedProposalCodes());
        codes.addAll(localDataStorage.submittedProposalCodes());
        for (String code : codes) {
            checkForAutosaveFile(code);
        }
        // Autosave files are removed after all codes are checked, whether or not the user restored
        // anything. Restored data, and that which couldn't be restored, has already been moved.
        try {
            LocalDataStorage.removeAutosaveFiles();
        }
        catch (IOException ioe) {
            ThrowableHandler.display(ioe);
        }
    }

    private static void checkForAutosaveFile(String code) {
        File autosaveFile = LocalDataStorage.getInstance().getAutosaveProposalFile(code);
        if (!autosaveFile.exists()) {
            return;
        }

        File proposalFile = LocalDataStorage.getInstance().getProposalFile(code);
        // -1 marks a missing proposal file, so an existing autosave file is always newer than it.
        long proposalLastModified = proposalFile.exists() ? proposalFile.lastModified() : -1;
        long autosaveLastModified = autosaveFile.lastModified();
        // Restoring is offered only when the autosave file is strictly newer. Equal timestamps
        // count as up to date.
        if (proposalLastModified >= autosaveLastModified) {
            return;
        }

        // Now, time stamps and file sizes are retrieved for inclusion in user information that a
        // proposal can be restored.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String proposalModificationTime =
                (proposalLastModified != -1) ? dateFormat.format(new Date(proposalLastModified)) : "not created yet ";
        String autosaveModificationTime = dateFormat.format(new Date(autosaveLastModified));
        long proposalLength = proposalFile.exists() ? proposalFile.length() : 0;
        long autosaveLength = autosaveFile.length();

        // The user decides whether the proposal is restored.
        String RESTORE_OPTION = "Restore";
        String NO_RESTORE_OPTION = "Don't restore";
        Object[] options = new String[] { RESTORE_OPTION, NO_RESTORE_OPTION };
        String message =
                "<html><b>The proposal " + code + " has autosave data.<br>Do you want to restore the proposal?</b>"
                        + "<br><br>" + "<font size=\"-1\">These are the times of last modification and the file sizes:"
                        + "<br><br>" + "<table><tr><td>Proposal " + code + ": </td>" + "<td>" + proposalModificationTime
                        + "</td><td align=\"right\">(" + proposalLength + " bytes)</td></tr>"
                        + "<tr><td>Autosaved data: </td>" + "<td>" + autosaveModificationTime
                        + "</td><td align=\"right\">(" + autosaveLength + " bytes)</td></tr></table></font></html>";
        int optionIndex = JOptionPane.showOptionDialog(null, new JLabel(message), "Restore proposal?",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, RESTORE_OPTION);

        // Closing the dialog counts as declining.
        if ((optionIndex == JOptionPane.CLOSED_OPTION) || (options[optionIndex].equals(NO_RESTORE_OPTION))) {
            return;
        }
        try {
            // The structure file must be gone before the autosave file becomes the proposal file.
            // If it can't be deleted, restoring is aborted.
            File proposalStructureFile = LocalDataStorage.getInstance().getProposalStructureFile(code);
            if (proposalStructureFile.exists()) {
                boolean removingSuccessful = proposalStructureFile.delete();
                if (!removingSuccessful) {
                    throw new IOException(proposalStructureFile.getPath() + " couldn't be removed");
                }
            }
            LocalDataStorage.getInstance().getProposalDirectory(code, true);
            Files.move(autosaveFile.toPath(), proposalFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException ioe) {
            // Outside the autosave directory the data is neither overwritten nor removed.
            File keptFile = new File(LocalDataStorage.getPiptDirectory(), autosaveFile.getName());
            String kept = autosaveFile.renameTo(keptFile) ? " Its autosaved data is kept in " + keptFile.getPath() + "." : "";
            ThrowableHandler.displayErrorMessage(null, ioe, "The proposal couldn't be restored." + kept);
        }
    }
}
