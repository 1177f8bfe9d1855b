package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.tree.TreeModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.navigation.FormFactory;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * The manager's start path: a proposal created and saved in a PIPT directory is read in again as
 * at start-up, shown in the navigation tree and given a form.
 */
public class ManagerStartPathTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void createdProposalIsSavedAndReopened() throws Exception {
        File piptDirectory = temporaryFolder.newFolder("PIPT");
        LocalDataStorage.setOverridingPiptDirectory(piptDirectory);
        PIPTManager.getInstance((String[]) null);

        // create and save a new proposal as the new proposal action does
        LocalDataStorage storage = LocalDataStorage.getInstance();
        String code = storage.createProposalCode();
        assertEquals("Unsubmitted-001", code);
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode(code);
        proposal.setTitle("A test proposal");
        PIPTManager.getProposals().getProposal().add(proposal);
        storage.saveProposal(proposal);
        assertTrue(new File(new File(new File(piptDirectory, "Proposals"), code), "Proposal.xml").isFile());
        assertEquals("Unsubmitted-002", storage.createProposalCode());

        // read the proposals in again, as at start-up
        Proposals proposals = new Proposals();
        proposals.readInExistingProposals();
        assertEquals(1, proposals.getProposal().size());
        IProposal reopened = (IProposal) proposals.getProposal().get(0);
        assertEquals(code, reopened.getCode());
        assertEquals("A test proposal", reopened.getTitle());

        // the tree shows the proposal, and the form factory gives it a form
        TreeModel treeModel = new NavigationTree(proposals).getModel();
        assertEquals(1, treeModel.getChildCount(treeModel.getRoot()));
        assertNotNull(FormFactory.newInstance((XmlElement) reopened).getComponent());
    }
}
