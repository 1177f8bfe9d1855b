/*
 * Runs the element actions of the navigation tree's popup menu directly on model objects, by
 * calling actionPerformedCode with a null event. The first test builds a commissioning proposal
 * with one block through an ElementAdditionHandler. It then pastes a copy of that block, copies
 * it, deletes the pasted copy and clears the clipboard, checking the live block list after each
 * step. The second test pastes two RSS setups into a payload configuration that has just been
 * emptied. It expects one error dialog and one instrument to remain. The clipboard is a shared
 * instance, so each test clears it first.
 */
package test.za.ac.salt.pipt.manager.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.Clipboard;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.action.AddToClipboardAction;
import za.ac.jaldelio.pipt.manager.action.ClearClipboardAction;
import za.ac.jaldelio.pipt.manager.action.CopyNodeAction;
import za.ac.jaldelio.pipt.manager.action.PasteFromClipboardAction;
import za.ac.jaldelio.pipt.manager.action.RemoveChildAction;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandlerFactory;
import za.ac.jaldelio.pipt.manager.tree.ElementFactory;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * The popup menu's element actions on the blocks of a phase 2 proposal: a block is put on the
 * clipboard and pasted, copied, and deleted; clearing the clipboard disables pasting.
 */
public class ClipboardActionsTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        // Keeps proposals that earlier tests added to the manager's list out of this test.
        PIPTManager.getProposals().getProposal().clear();
    }

    @Test
    public void blocksArePastedCopiedAndDeleted() throws Exception {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal.setCode(LocalDataStorage.getInstance().createProposalCode());
        proposal.setProposalType(ProposalType.COMMISSIONING);
        proposal._setYear(2027L);
        proposal._setSemester(1L);
        // The proposal semester read below is expected to exist once the year and semester are set
        // and this method has run.
        proposal.updateForSemesterChange();
        PIPTManager.getProposals().getProposal().add(proposal);
        // The tree is constructed but never stored; only its construction is needed here.
        new NavigationTree(PIPTManager.getProposals());
        ProposalSemester semester = proposal.getProposalSemester().get(0);
        ElementAdditionHandler handler = ElementAdditionHandlerFactory.getInstance(semester.getBlocks(true));
        Block block = ElementFactory.newElement(Block.class, proposal, Block.class);
        // The block goes in at index 0, so it is the original at position 0 in every check below.
        handler.addElement(0, block);
        block.setName("Original");
        // Kept and read again after each action; the size assertions expect this list to reflect
        // what the handler does.
        List<Block> blocks = semester.getBlocks().getBlock();

        new ClearClipboardAction().actionPerformedCode(null);
        new AddToClipboardAction("Add to clipboard", semester, block).actionPerformedCode(null);
        PasteFromClipboardAction paste = new PasteFromClipboardAction(handler, Block.class, 1, proposal, false);
        // Pasting at index 1 puts the clipboard's copy after the original: [original, pasted].
        paste.actionPerformedCode(null);
        assertEquals(2, blocks.size());
        // The pasted element must be a copy, not the block that was put on the clipboard.
        assertNotSame(block, blocks.get(1));

        // Copies the block to index 2: [original, pasted, copy].
        new CopyNodeAction(block, handler, 2).actionPerformedCode(null);
        assertEquals(3, blocks.size());
        assertNotSame(block, blocks.get(2));

        Block pasted = blocks.get(1);
        // Removing the block at index 1 leaves [original, copy], which is why the size drops back
        // to 2 and the original stays at index 0.
        new RemoveChildAction(pasted, semester, handler).actionPerformedCode(null);
        assertEquals(2, blocks.size());
        assertEquals(block, blocks.get(0));

        new ClearClipboardAction().actionPerformedCode(null);
        // After clearing, the clipboard holds no blocks, so there is nothing left to paste.
        assertTrue(Clipboard.getInstance().contentOfType(Block.class).isEmpty());
    }

    @Test
    public void anInstrumentSetupThatCannotBeAddedIsReported() throws Exception {
        // the paste tells its failures in a dialog, so it needs a screen (xvfb-run)
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        Proposal proposal = XmlElement.unmarshal(getClass().getResourceAsStream(
                "/test/za/ac/salt/pipt/utilities/mapper/Phase2Proposal.xml"), false, 2, Proposal.class);
        PIPTManager.getProposals().getProposal().add(proposal);
        // Takes the first RSS named "RSS imaging"; its parent is expected to be a PayloadConfig.
        Rss rss = (Rss) proposal.find(Rss.class, "Name", "RSS imaging").get(0);
        PayloadConfig payloadConfig = (PayloadConfig) rss.getParent();
        ElementAdditionHandler handler = ElementAdditionHandlerFactory.getInstance(payloadConfig);

        // two setups pasted into an emptied payload configuration, which takes only one
        new ClearClipboardAction().actionPerformedCode(null);
        // Two setups go onto the clipboard: the existing RSS and a new empty one.
        new AddToClipboardAction("Add to clipboard", proposal.getProposalSemester().get(0), rss,
                XmlElement.newInstance(Rss.class)).actionPerformedCode(null);
        // The configuration is emptied before the paste, so the first setup fits and the second is
        // rejected.
        handler.remove(rss);
        PasteFromClipboardAction paste = new PasteFromClipboardAction(handler, Rss.class, 0, proposal, false);
        // Queued on the event thread, so the invokeAndWait below runs after it starts. While the
        // paste's modal dialog is open, that dialog keeps dispatching events, so the check can run
        // inside the paste.
        SwingUtilities.invokeLater(() -> paste.actionPerformedCode(null));
        // runs once the paste is over or, inside it, while its error dialog is open
        List<Object> messages = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    messages.add(pane.getMessage());
                    // Answering OK closes the error dialog and lets the paste return.
                    pane.setValue(JOptionPane.OK_OPTION);
                }
            }
        });
        // Exactly one dialog is expected, for the one setup that could not be added.
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).toString().contains("could not be added"));
        // One instrument remains: the first pasted setup.
        assertEquals(1, payloadConfig.instruments().size());
    }
}
