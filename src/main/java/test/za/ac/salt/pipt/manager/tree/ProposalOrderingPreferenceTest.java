/*
 * Checks that the proposal ordering preference decides which proposal becomes the first child of
 * the navigation tree's root. setUp points local storage at a temporary folder, starts the manager
 * and replaces its proposals with two new phase 1 proposals added in code order. It also saves the
 * current ordering choice, which tearDown writes back so that the test's choices do not carry
 * over. firstCode sets a choice, builds a new tree and returns the code of the root's first
 * proposal.
 */
package test.za.ac.salt.pipt.manager.tree;

import static org.junit.Assert.assertEquals;

import javax.swing.tree.TreeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.ProposalOrganisingPreferencesHandler;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.pipt.manager.tree.NavigationTreeNode;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * The proposal ordering chosen in the preferences orders the proposals in the navigation tree:
 * "oldFirst" puts the earliest code first, "newFirst" the latest.
 */
public class ProposalOrderingPreferenceTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private String previousChoice;

    @Before
    public void setUp() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        PIPTManager.getProposals().getProposal().clear();
        previousChoice = ProposalOrganisingPreferencesHandler.getProposalOrderingChoice();
        // The proposals are added in code order, so the list order alone already puts
        // Unsubmitted-001 first. Only the cases that expect Unsubmitted-002 show a reordering.
        for (String code : new String[] { "Unsubmitted-001", "Unsubmitted-002" }) {
            P1Proposal proposal = XmlElement.newInstance(P1Proposal.class);
            proposal.setCode(code);
            PIPTManager.getProposals().getProposal().add(proposal);
        }
    }

    @After
    public void tearDown() {
        ProposalOrganisingPreferencesHandler.setProposalOrderingChoice(previousChoice);
    }

    private String firstCode(String orderingChoice) {
        ProposalOrganisingPreferencesHandler.setProposalOrderingChoice(orderingChoice);
        // A new tree is built on each call, so it is ordered under the choice that was just set.
        TreeModel model = new NavigationTree(PIPTManager.getProposals()).getModel();
        NavigationTreeNode first = (NavigationTreeNode) model.getChild(model.getRoot(), 0);
        return ((IProposal) first.getUserObject()).getCode();
    }

    @Test
    public void proposalsAreOrderedAsChosen() {
        assertEquals("Unsubmitted-001", firstCode("oldFirst"));
        assertEquals("Unsubmitted-002", firstCode("newFirst"));
        // descending is expected to give the same first proposal as newFirst, with the higher code
        // first.
        assertEquals("Unsubmitted-002", firstCode("descending"));
    }
}
