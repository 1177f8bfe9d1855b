package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.tree.TreeModel;

import org.junit.Before;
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
 * at start-up, shown in the navigation tree and given a form; and a proposal exported as a zip file
 * is imported again as a new proposal.
 */
public class ManagerStartPathTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private File piptDirectory;

    @Before
    public void setUp() throws Exception {
        piptDirectory = temporaryFolder.newFolder("PIPT");
        LocalDataStorage.setOverridingPiptDirectory(piptDirectory);
        PIPTManager.getInstance((String[]) null);
        PIPTManager.getProposals().getProposal().clear();
    }

    /**
     * Creates and saves a new proposal as the new proposal action does.
     */
    private P1Proposal newProposal(String title) throws Exception {
        LocalDataStorage storage = LocalDataStorage.getInstance();
        P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
        proposal.setCode(storage.createProposalCode());
        proposal.setTitle(title);
        PIPTManager.getProposals().getProposal().add(proposal);
        storage.saveProposal(proposal);
        return proposal;
    }

    @Test
    public void createdProposalIsSavedAndReopened() throws Exception {
        P1Proposal proposal = newProposal("A test proposal");
        assertEquals("Unsubmitted-001", proposal.getCode());
        assertTrue(new File(new File(new File(piptDirectory, "Proposals"), "Unsubmitted-001"), "Proposal.xml").isFile());
        assertEquals("Unsubmitted-002", LocalDataStorage.getInstance().createProposalCode());

        // read the proposals in again, as at start-up
        Proposals proposals = new Proposals();
        proposals.readInExistingProposals();
        assertEquals(1, proposals.getProposal().size());
        IProposal reopened = (IProposal) proposals.getProposal().get(0);
        assertEquals("Unsubmitted-001", reopened.getCode());
        assertEquals("A test proposal", reopened.getTitle());

        // the tree shows the proposal, and the form factory gives it a form
        TreeModel treeModel = new NavigationTree(proposals).getModel();
        assertEquals(1, treeModel.getChildCount(treeModel.getRoot()));
        assertNotNull(FormFactory.newInstance((XmlElement) reopened).getComponent());
    }

    @Test
    public void exportedZipIsImportedAsANewProposal() throws Exception {
        P1Proposal proposal = newProposal("A zipped proposal");
        File zipFile = new File(temporaryFolder.getRoot(), "Proposal.zip");
        LocalDataStorage.getInstance().exportProposalZip(proposal, zipFile);

        IProposal imported = LocalDataStorage.getInstance().importProposalZip(zipFile, null,
                LocalDataStorage.OverwriteMode.NEVER_OVERWRITE);
        assertEquals("Unsubmitted-002", imported.getCode());
        assertEquals("A zipped proposal", imported.getTitle());
        assertEquals(2, PIPTManager.getProposals().getProposal().size());
        assertTrue(new File(new File(new File(piptDirectory, "Proposals"), "Unsubmitted-002"), "Proposal.xml").isFile());
    }
}
