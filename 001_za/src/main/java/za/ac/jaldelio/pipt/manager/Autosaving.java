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

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;

/**This class handles the automatic saving and the restoring of a
 * proposal after a crash of PIPT or the computer.*/
public class Autosaving {

    /**The time interval between an ending autosave and the beginning
     * of the next autosave, in milliseconds.*/
    public static final int AUTOSAVING_PERIOD = 100000;

    /**Saves all proposals currently loaded.*/
    public static void autosave() {
        // Unsafe mode is switched on for the whole loop. The finally block resets it even if
        // saving one proposal throws.
        try {
            XmlElement.setAlwaysUnsafe(true);

            PIPTManager manager = PIPTManager.getInstance();
            for (XmlElement proposal : manager.getProposals().getProposal()) {
                autosave((Proposal) proposal);
            }
        } finally {
            // make sure this mode is deactivated again
            XmlElement.setAlwaysUnsafe(false);
        }
    }

    /**Saves the provided proposal.*/
    private static void autosave(Proposal proposal) {
        proposal.getCode();
        try {
            // An IO failure is shown but doesn't stop the remaining proposals from being
            // autosaved.
            LocalDataStorage.getInstance().autosaveProposal(proposal);
        } catch (IOException ioe) {
            ThrowableHandler.display(ioe);
        }
    }

    /**Checks whether autosave files exist on disk. If they exist,
     * ask the user whether the proposals need to be restored.*/
    public static void checkForAutosaveFiles() {
        LocalDataStorage local = LocalDataStorage.getInstance();
        List<String> codes = new ArrayList<String>();
        codes.addAll(local.unsubmittedProposalCodes());
        // Codes of both unsubmitted and submitted proposals are checked, each with its own prompt.
        codes.addAll(local.submittedProposalCodes());
        for (String code : codes) {
            checkForAutosaveFile(code);
        }
        try {
            // All autosave files are removed after the prompts, whether the user restored or not.
            // Restored ones have already been renamed to the proposal file.
            LocalDataStorage.removeAutosaveFiles();
        } catch (IOException ioe) {
            ThrowableHandler.display(ioe);
        }
    }

    /**Checks whether an autosave file exist for the provided
     * proposal code. If so, it asks the user whether the proposals need
     * to be restored.*/
    private static void checkForAutosaveFile(String proposalCode) {
        LocalDataStorage.getInstance();
        File autosaveFile = LocalDataStorage.getAutosaveProposalFile(proposalCode);
        if (!autosaveFile.exists())
            return;

        File originalFile = LocalDataStorage.getProposalFile(proposalCode);
        // if the original file exists, get the last modification date; otherwise set it to an old time
        long originalModificationTime = originalFile.exists() ? originalFile.lastModified() : -1;

        long autosaveModificationTime = autosaveFile.lastModified();

        // if the original file stored is more recent than the autosave file, everything is ok
        if (originalModificationTime >= autosaveModificationTime) {
            return;
        }

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String originalModificationTimeStr = originalModificationTime != -1 ?
            format.format(new Date(originalModificationTime)) : "not created yet ";
        String autosaveModificationTimeStr = format.format(new Date(autosaveModificationTime));

        long originalLength = originalFile.exists() ? originalFile.length() : 0;
        long autosaveLength = autosaveFile.length();

        String restore = "Restore";
        String dontRestore = "Don't restore";
        String [] options = new String[] {restore, dontRestore};

        String message = "<html><b>The proposal " + proposalCode + " has autosave data.<br>" +
            "Do you want to restore the proposal?</b><br><br>" +
            "<font size=\"-1\">These are the times of last modification and the file sizes:<br><br>" +
            "<table>" +
            "<tr><td>Proposal " + proposalCode + ": </td>" +
            "<td>" + originalModificationTimeStr + "</td>" +
            "<td align=\"right\">(" + originalLength + " bytes)</td></tr>" +
            "<tr><td>Autosaved data: </td>" +
            "<td>" + autosaveModificationTimeStr + "</td>" +
            "<td align=\"right\">(" + autosaveLength + " bytes)</td></tr>" +
            "</table>" +
            "</font></html>";
        JLabel label = new JLabel(message);
        int decision = JOptionPane.showOptionDialog(null, label,
                "Restore proposal?",
                JOptionPane.DEFAULT_OPTION, // standard pop-up menu
                JOptionPane.WARNING_MESSAGE, // warning-icon
                null, // no custom icon
                options, // The array of valid answers.
                restore); // The default option.

        // the decision was made by the escape key
        if (decision == JOptionPane.CLOSED_OPTION || options[decision].equals(dontRestore)) {
            return; // nothing to do
        }

        try {
            // The structure file is deleted before the autosave data replaces the proposal file.
            File structureFile = LocalDataStorage.getProposalStructureFile(proposalCode);
            if (structureFile.exists()) {
                boolean success = structureFile.delete();
                if (!success)
                    throw new IOException(structureFile.getPath() + " couldn't be removed");
            }

            // The proposal directory is obtained before the rename, because the rename needs the
            // target directory to exist.
            LocalDataStorage.getProposalDirectory(proposalCode, true);
            Files.move(autosaveFile.toPath(), originalFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ioe) {
            // Restore failures are only reported; the autosave file is later removed with the
            // others.
            ThrowableHandler.displayErrorMessage(null, ioe, "The proposal couldn't be restored.");
        }
    }
}
