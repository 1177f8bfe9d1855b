/*
 * Drives autosaving of proposals in a temporary PIPT directory. A saved proposal is changed,
 * autosave() writes the change to a separate autosave file, and checkForAutosaveFiles() then
 * compares file modification times to decide whether to offer that file for restoring. The first
 * test makes the proposal file newer, so the autosave is discarded. The second makes the autosave
 * newer, answers the restore dialog from another thread, and forces the restore to fail, so the
 * autosave data must be kept in the PIPT directory.
 */
package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.Autosaving;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * Autosaving writes the unsaved state of each open proposal into the autosave directory; at the
 * next start an autosave file which isn't newer than its proposal isn't offered for restoring, and
 * all autosave files are removed.
 */
public class AutosavingTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The manager and its proposal list are shared between tests, so each test points storage
        // at a new folder and starts with no open proposals.
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        PIPTManager.getProposals().getProposal().clear();
    }

    @Test
    public void unsavedChangesAreAutosavedAndStaleAutosavesRemoved() throws Exception {
        LocalDataStorage storage = LocalDataStorage.getInstance();
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode(storage.createProposalCode());
        proposal.setTitle("Saved title");
        PIPTManager.getProposals().getProposal().add(proposal);
        storage.saveProposal(proposal);
        proposal.setTitle("Unsaved title");

        Autosaving.autosave();

        File autosaveFile = LocalDataStorage.getAutosaveProposalFile(proposal.getCode());
        String autosaved = new String(Files.readAllBytes(autosaveFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(autosaved.contains("Unsaved title"));
        File proposalFile = storage.getProposalFile(proposal.getCode());
        String saved = new String(Files.readAllBytes(proposalFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("Saved title"));

        // the proposal is saved after the autosave, so the autosave data is out of date
        assertTrue(proposalFile.setLastModified(autosaveFile.lastModified() + 1000));
        Autosaving.checkForAutosaveFiles();
        assertFalse(autosaveFile.exists());
        assertEquals(saved, new String(Files.readAllBytes(proposalFile.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void autosaveDataIsKeptWhenRestoringFails() throws Exception {
        LocalDataStorage storage = LocalDataStorage.getInstance();
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode(storage.createProposalCode());
        PIPTManager.getProposals().getProposal().add(proposal);
        storage.saveProposal(proposal);
        proposal.setTitle("Unsaved title");
        Autosaving.autosave();
        File autosaveFile = LocalDataStorage.getAutosaveProposalFile(proposal.getCode());
        // The autosave is made a second newer than the proposal file so that the check offers it
        // for restoring.
        assertTrue(autosaveFile.setLastModified(storage.getProposalFile(proposal.getCode()).lastModified() + 1000));
        // a structure file that can't be removed makes restoring fail
        File structureFile = LocalDataStorage.getProposalStructureFile(proposal.getCode());
        structureFile.delete();
        // Replacing the file with a non-empty directory keeps it from being deleted.
        assertTrue(new File(structureFile, "blocking").mkdirs());

        // The check blocks while its dialog is open, so it runs off the test thread and the test
        // answers the dialog.
        Thread check = new Thread(Autosaving::checkForAutosaveFiles);
        check.start();
        AbstractButton restore = null;
        // Polls up to 200 times at 50 ms intervals, about ten seconds in all, for a showing window
        // that holds a Restore button.
        for (int i = 0; i < 200 && restore == null; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (restore == null && window.isShowing()) {
                    restore = restoreButton(window);
                }
            }
        }
        // a shown dialog resets its value when its shown event comes: the click waits for that
        Thread.sleep(100);
        // The click runs on the event dispatch thread, as Swing requires for changes to
        // components.
        SwingUtilities.invokeAndWait(restore::doClick);
        check.join(10000);
        // the error about the failed restore is closed, as the user would
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    window.dispose();
                }
            }
        });

        assertFalse(check.isAlive());
        // The kept autosave data sits in the PIPT directory under the autosave file's own name.
        File keptFile = new File(LocalDataStorage.getPiptDirectory(), autosaveFile.getName());
        assertTrue(new String(Files.readAllBytes(keptFile.toPath()), StandardCharsets.UTF_8).contains("Unsaved title"));
    }

    /**
     * A depth-first search of the component tree for the first button labelled Restore. It returns
     * null if there is none.
     */
    private AbstractButton restoreButton(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton && "Restore".equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            AbstractButton found = child instanceof Container ? restoreButton((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
