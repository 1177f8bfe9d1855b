package test.za.ac.salt.pipt.manager.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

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
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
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
        PIPTManager.getProposals().getProposal().clear();
    }

    @Test
    public void blocksArePastedCopiedAndDeleted() throws Exception {
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        proposal.setCode(LocalDataStorage.getInstance().createProposalCode());
        proposal.setProposalType(ProposalType.COMMISSIONING);
        proposal._setYear(2027L);
        proposal._setSemester(1L);
        proposal.updateForSemesterChange();
        PIPTManager.getProposals().getProposal().add(proposal);
        new NavigationTree(PIPTManager.getProposals());
        ProposalSemester semester = proposal.getProposalSemester().get(0);
        ElementAdditionHandler handler = ElementAdditionHandlerFactory.getInstance(semester.getBlocks(true));
        Block block = (Block) ElementFactory.newElement(Block.class, proposal, Block.class);
        handler.addElement(0, block);
        block.setName("Original");
        List<Block> blocks = semester.getBlocks().getBlock();

        new ClearClipboardAction().actionPerformedCode(null);
        new AddToClipboardAction("Add to clipboard", semester, block).actionPerformedCode(null);
        PasteFromClipboardAction paste = new PasteFromClipboardAction(handler, Block.class, 1, proposal, false);
        paste.actionPerformedCode(null);
        assertEquals(2, blocks.size());
        assertNotSame(block, blocks.get(1));

        new CopyNodeAction(block, handler, 2).actionPerformedCode(null);
        assertEquals(3, blocks.size());
        assertNotSame(block, blocks.get(2));

        Block pasted = blocks.get(1);
        new RemoveChildAction(pasted, semester, handler).actionPerformedCode(null);
        assertEquals(2, blocks.size());
        assertEquals(block, blocks.get(0));

        new ClearClipboardAction().actionPerformedCode(null);
        assertTrue(Clipboard.getInstance().contentOfType(Block.class).isEmpty());
    }
}
