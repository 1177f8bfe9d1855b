/*
 * Checks that the navigation tree for an imported phase 2 proposal follows the proposal's
 * requested-elements flags, and that its popup menu adds a telescope config in the right place.
 * Each test first calls importTwoTargets. It points local storage at a fresh temporary folder,
 * starts the manager, empties the manager's proposal list and imports the two-target resource.
 * count walks the tree model recursively to tally the nodes whose user object has a given type.
 * item searches popup menu components, including nested submenus, for an entry by its exact text.
 */
package test.za.ac.salt.pipt.manager.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.pipt.manager.tree.NavigationTreePopupMenu;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Customizing the complexity of a phase 2 proposal changes which levels the navigation tree shows.
 */
public class InputComplexityTreeTest {

    /**
     * JUnit gives each test a new folder, so each test's PIPT directory starts empty, and removes
     * the folder after the test.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /**
     * Counts the node itself when its user object is an instance of type, then adds the counts of
     * every child reached through the model. The cast assumes every node in the model is a
     * DefaultMutableTreeNode.
     */
    private static int count(TreeModel model, Object node, Class<?> type) {
        int n = type.isInstance(((DefaultMutableTreeNode) node).getUserObject()) ? 1 : 0;
        for (int i = 0; i < model.getChildCount(node); i++) {
            n += count(model, model.getChild(node, i), type);
        }
        return n;
    }

    private Proposal importTwoTargets() throws Exception {
        // Local storage is pointed at the temporary folder before the manager is started.
        LocalDataStorage.setOverridingPiptDirectory(temporaryFolder.newFolder("PIPT"));
        PIPTManager.getInstance((String[]) null);
        // The manager is reached through static calls, so proposals from an earlier test are
        // removed before the import.
        PIPTManager.getProposals().getProposal().clear();
        return (Proposal) LocalDataStorage.getInstance().importProposal(
                getClass().getResourceAsStream("/test/za/ac/salt/pipt/manager/Phase2TwoTargets.xml"));
    }

    @Test
    public void observationNodesFollowTheRequestedElements() throws Exception {
        Proposal proposal = importTwoTargets();
        DetailInformation details = proposal.getDetail(true).getRequestedElements(true);
        details.setShowObservation(false);
        // The model is built once and read again after each flag change, so the later counts show
        // whether the same tree follows the flag without being rebuilt.
        TreeModel model = new NavigationTree(PIPTManager.getProposals()).getModel();
        assertEquals(0, count(model, model.getRoot(), Observation.class));

        details.setShowObservation(true);
        assertEquals(2, count(model, model.getRoot(), Observation.class));

        // Switching the flag back checks that the nodes go away again, not only that they appear.
        details.setShowObservation(false);
        assertEquals(0, count(model, model.getRoot(), Observation.class));
    }

    @Test
    public void addedTelescopeConfigGoesAfterTheExistingOne() throws Exception {
        Proposal proposal = importTwoTargets();
        // Observations are shown so that the breadth-first search below can find an Observation
        // node.
        proposal.getDetail(true).getRequestedElements(true).setShowObservation(true);
        proposal.getDetail(true).getRequestedElements(true).setShowTelescopeConfig(true);
        NavigationTree tree = new NavigationTree(PIPTManager.getProposals());
        DefaultMutableTreeNode node = null;
        // Breadth-first search for the first Observation node. The loop stops once node holds one,
        // and nextElement throws NoSuchElementException if the tree has none.
        for (Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
                node == null || !(node.getUserObject() instanceof Observation);) {
            node = (DefaultMutableTreeNode) e.nextElement();
        }
        Observation observation = (Observation) node.getUserObject();
        // The existing first config is kept so the check below can show that the new one is
        // appended rather than put in front.
        Object telescopeConfig = observation.getTelescopeConfig().get(0);

        // Builds the popup for the observation node's path and clicks its New TelescopeConfig
        // entry, which may sit in a submenu. item returns null when no entry matches, so the click
        // would then throw a NullPointerException.
        item(new NavigationTreePopupMenu(tree, new TreePath(node.getPath())).getComponents(), "New TelescopeConfig")
                .doClick();
        assertEquals(2, observation.getTelescopeConfig().size());
        assertSame(telescopeConfig, observation.getTelescopeConfig().get(0));
    }

    /**
     * Depth-first search through menu components. A JMenu is searched through its own menu
     * components, a JMenuItem matches on exact text, and anything else is skipped. Returns the
     * first match, or null.
     */
    private static JMenuItem item(Component[] components, String text) {
        for (Component component : components) {
            JMenuItem item = component instanceof JMenu ? item(((JMenu) component).getMenuComponents(), text)
                    : component instanceof JMenuItem && ((JMenuItem) component).getText().equals(text)
                    ? (JMenuItem) component : null;
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
