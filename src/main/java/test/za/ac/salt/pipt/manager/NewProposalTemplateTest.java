/*
 * Imports the first built-in template of phase 1 and of phase 2 into an empty local storage and
 * checks the proposals that result. setUp points LocalDataStorage at the rule's temporary folder,
 * gets the manager and empties its proposal list. Each test therefore starts from no proposals, so
 * the two imports are expected to receive the codes Unsubmitted-001 and Unsubmitted-002 in order.
 * The second import must also have written its Proposal.xml on disk.
 */
package test.za.ac.salt.pipt.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.Template;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * A new proposal from a built-in template, as the new proposal action creates it: each phase offers a
 * template, and the template is imported as a new unsubmitted proposal of that phase.
 */
public class NewProposalTemplateTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // JUnit deletes the rule's folder after each test, so saved proposals never carry over
        // into the next test.
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        // The final size check counts only this test's imports because the list is emptied here.
        PIPTManager.getProposals().getProposal().clear();
    }

    @Test
    public void builtinTemplatesGiveNewProposals() throws Exception {
        List<Template> phase1Templates = Template.builtinTemplates(1);
        assertFalse(phase1Templates.isEmpty());
        // Only the first template of each phase is used; the isEmpty check above guarantees that
        // get(0) exists.
        IProposal phase1 = LocalDataStorage.getInstance().importProposal(phase1Templates.get(0).template());
        assertTrue(phase1 instanceof P1Proposal);
        // Numbering continues across phases: the phase 2 import below is expected to get 002, not
        // 001.
        assertEquals("Unsubmitted-001", phase1.getCode());
        assertEquals("Title of the proposal", phase1.getTitle());

        List<Template> phase2Templates = Template.builtinTemplates(2);
        assertFalse(phase2Templates.isEmpty());
        IProposal phase2 = LocalDataStorage.getInstance().importProposal(phase2Templates.get(0).template());
        assertTrue(phase2 instanceof Proposal);
        assertEquals("Unsubmitted-002", phase2.getCode());

        // Both imports are expected to have been added to the manager's list.
        assertEquals(2, PIPTManager.getProposals().getProposal().size());
        File proposals = new File(LocalDataStorage.getPiptDirectory(), "Proposals");
        assertTrue(new File(new File(proposals, "Unsubmitted-002"), "Proposal.xml").isFile());
    }
}
