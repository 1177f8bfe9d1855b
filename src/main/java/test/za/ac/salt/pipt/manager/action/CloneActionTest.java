/*
 * Builds a commissioning phase 2 proposal with one named block, saves it and runs CloneAction on
 * it. The manager is then expected to hold two proposals. The selected one must be a distinct
 * object with the next unsubmitted code, the same title and block, and its own Proposal.xml in the
 * storage directory. setUp gives every test an empty temporary storage and an emptied proposal
 * list, so the codes are predictable.
 */
package test.za.ac.salt.pipt.manager.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.action.CloneAction;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandlerFactory;
import za.ac.jaldelio.pipt.manager.tree.ElementFactory;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * Saving and cloning a phase 2 proposal: the clone is a new unsubmitted proposal with the same
 * content, saved in its own directory and selected.
 */
public class CloneActionTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        PIPTManager.getProposals().getProposal().clear();
    }

    @Test
    public void cloneCopiesTheSavedProposal() throws Exception {
        LocalDataStorage storage = LocalDataStorage.getInstance();
        Proposal proposal = XmlElement.newInstance(Proposal.class);
        // On empty storage this is the first code, which makes Unsubmitted-002 the next one,
        // expected for the clone.
        proposal.setCode(storage.createProposalCode());
        proposal.setProposalType(ProposalType.COMMISSIONING);
        proposal._setYear(2027L);
        proposal._setSemester(1L);
        // Creates the proposal semester that get(0) reads below.
        proposal.updateForSemesterChange();
        proposal.setTitle("Commissioning");
        PIPTManager.getProposals().getProposal().add(proposal);
        // the block is added as in the navigation tree's popup menu
        new NavigationTree(PIPTManager.getProposals());
        XmlElement blocks = proposal.getProposalSemester().get(0).getBlocks(true);
        Block block = ElementFactory.newElement(Block.class, proposal, Block.class);
        // The block is added at index 0 of the semester's blocks element.
        ElementAdditionHandlerFactory.getInstance(blocks).addElement(0, block);
        block.setName("First block");
        // The proposal is saved before cloning, because the test expects the clone to copy the
        // saved proposal.
        storage.saveProposal(proposal);

        new CloneAction(proposal).actionPerformedCode(null);

        assertEquals(2, PIPTManager.getProposals().getProposal().size());
        // The clone action is expected to select the new proposal, which makes it reachable here.
        Proposal clone = (Proposal) PIPTManager.getInstance().selectedProposal();
        assertNotSame(proposal, clone);
        assertEquals("Unsubmitted-002", clone.getCode());
        assertEquals("Commissioning", clone.getTitle());
        // The clone keeps the block and its name, so the content is copied below the proposal
        // level too.
        assertEquals("First block", clone.getProposalSemester().get(0).getBlocks().getBlock().get(0).getName());
        File proposals = new File(LocalDataStorage.getPiptDirectory(), "Proposals");
        // The clone's file sits under Proposals/<its code>/Proposal.xml.
        assertTrue(new File(new File(proposals, "Unsubmitted-002"), "Proposal.xml").isFile());
    }
}
