/*
 * Finds the first phase 1 instrument configuration in a navigation tree built over an imported
 * proposal, clicks the tree popup's item for a new instrument simulation, and follows the new
 * simulation through its form, the manager's selection and a saved attachment. Local storage is
 * pointed at a temporary directory before the manager is obtained, so the import and the save
 * write only there. The item helper searches the popup's components and submenus for the menu
 * item.
 */
package test.za.ac.salt.pipt.manager.gui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.forms.InstrumentSimulationForm;
import za.ac.jaldelio.pipt.manager.navigation.FormFactory;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.pipt.manager.tree.NavigationTreePopupMenu;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;

/**
 * A simulation is added beside the instrument of a phase 1 instrument configuration from its popup
 * menu in the tree, gets its own form, and its file is copied into the proposal.
 */
public class InstrumentSimulationFormTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void simulationIsAddedBesideTheInstrumentAndItsFileAttached() throws Exception {
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        // The shared proposal list is emptied before the import, so the tree built from it below
        // starts from this test's own state.
        PIPTManager.getProposals().getProposal().clear();
        P1Proposal proposal = (P1Proposal) LocalDataStorage.getInstance().importProposal(
                getClass().getResourceAsStream("/test/za/ac/salt/pipt/manager/Phase1Proposal.xml"));
        NavigationTree tree = new NavigationTree(PIPTManager.getProposals());
        DefaultMutableTreeNode node = null;
        // Walks the tree breadth first from the root; node starts as null so a first element is
        // always fetched, and the loop stops at the first node holding a
        // P1InstrumentConfiguration. With no such node, nextElement throws NoSuchElementException.
        for (Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
                node == null || !(node.getUserObject() instanceof P1InstrumentConfiguration);) {
            node = (DefaultMutableTreeNode) e.nextElement();
        }
        P1InstrumentConfiguration configuration = (P1InstrumentConfiguration) node.getUserObject();

        // The popup is built for this node's path; item returns null if no item reads exactly "New
        // InstrumentSimulation", and isEnabled then throws a NullPointerException.
        JMenuItem item = item(new NavigationTreePopupMenu(tree, new TreePath(node.getPath())).getComponents());
        assertTrue(item.isEnabled());
        item.doClick();
        // One click must add exactly one simulation, which is then the element at index 0 of the
        // configuration's list.
        assertEquals(1, configuration.getInstrumentSimulation().size());
        InstrumentSimulation simulation = configuration.getInstrumentSimulation().get(0);
        assertTrue(FormFactory.newInstance(simulation) instanceof InstrumentSimulationForm);
        // the simulation has no node in the tree, yet its form stays while it is edited
        PIPTManager.getInstance().select(simulation);
        simulation.setName("Imaging");
        // Renaming must not move the selection away from the simulation.
        assertSame(simulation, PIPTManager.getInstance().selectedElement());

        // An empty file is enough, as only its copy into the proposal directory and the path
        // recorded in the saved XML are checked.
        File rsim = temporaryFolder.newFile("setup.rsim");
        simulation.updateAttachment(rsim);
        LocalDataStorage.getInstance().saveProposal(proposal);
        // The copy must exist at the simulation's path under the proposal directory, and the same
        // path text must appear in the saved proposal file, read as UTF-8.
        assertTrue(new File(proposal.proposalDirectory(), simulation.getPath()).isFile());
        assertTrue(new String(Files.readAllBytes(LocalDataStorage.getProposalFile(proposal.getCode()).toPath()),
                "UTF-8").contains(simulation.getPath()));
    }

    /**
     * Depth-first search: a JMenu is searched through getMenuComponents, as a menu's items sit in
     * its own popup rather than among its children, and an item must match the text exactly.
     * Returns null if nothing matches.
     */
    private static JMenuItem item(Component[] components) {
        for (Component component : components) {
            if (component instanceof JMenu) {
                JMenuItem item = item(((JMenu) component).getMenuComponents());
                if (item != null) {
                    return item;
                }
            } else if (component instanceof JMenuItem
                    && ((JMenuItem) component).getText().equals("New InstrumentSimulation")) {
                return (JMenuItem) component;
            }
        }
        return null;
    }
}
