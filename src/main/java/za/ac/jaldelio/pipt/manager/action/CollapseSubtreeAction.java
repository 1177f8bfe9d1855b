/*
 * Collapses a node of a JTree together with every node beneath it. Created without arguments, it
 * works on the main frame's tree and its current selection; otherwise it uses the tree and path it
 * was given.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.MainFrame;

/**
 * Collapses a subtree of the navigation tree: the given one, or else the one of the selected node.
 * The nodes below the subtree's root are collapsed as well.
 */
public class CollapseSubtreeAction extends AbstractManagerAction {

    private final JTree tree;

    private final TreePath path;

    public CollapseSubtreeAction() {
        this(null, null);
    }

    public CollapseSubtreeAction(JTree tree, TreePath path) {
        super("Collapse subtree", null, "Collapse the subtree");
        this.tree = tree;
        this.path = path;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        // Falls back to the tree of the manager's main frame, which this cast requires to be a
        // MainFrame.
        JTree collapsedTree = tree != null ? tree : ((MainFrame) PIPTManager.getInstance().getFrame()).getTree();
        TreePath collapsedPath = path != null ? path : collapsedTree.getSelectionPath();
        // With no path given and nothing selected there is nothing to collapse.
        if (collapsedPath == null) {
            return;
        }
        collapse(collapsedTree, collapsedPath);
    }

    private static void collapse(JTree tree, TreePath path) {
        Object node = path.getLastPathComponent();
        // Descendants are collapsed before their parent and are reached through the model, so
        // nodes in hidden branches are covered too and reopening the parent shows its children
        // collapsed.
        for (int i = 0; i < tree.getModel().getChildCount(node); i++) {
            collapse(tree, path.pathByAddingChild(tree.getModel().getChild(node, i)));
        }
        tree.collapsePath(path);
    }
}
