/*
 * Expands everything below one node of a navigation tree. A tree and path given to the constructor
 * take precedence. Each one that is missing falls back to the main frame's tree and that tree's
 * current selection.
 */
package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.MainFrame;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;

/**
 * Expands a subtree of the navigation tree: the given one, or else the one of the selected node.
 */
public class ExpandSubtreeAction extends AbstractManagerAction {

    private final JTree tree;

    private final TreePath path;

    /**
     * With both values null, the tree and path are looked up afresh each time the action runs.
     */
    public ExpandSubtreeAction() {
        this(null, null);
    }

    public ExpandSubtreeAction(JTree tree, TreePath path) {
        super("Expand subtree", null, "Expand the subtree");
        this.tree = tree;
        this.path = path;
    }

    @Override
    public void actionPerformedCode(ActionEvent event) {
        // Whichever tree is used must be a NavigationTree, because it is cast to one before
        // expanding.
        JTree expandedTree = tree != null ? tree : ((MainFrame) PIPTManager.getInstance().getFrame()).getTree();
        TreePath expandedPath = path != null ? path : expandedTree.getSelectionPath();
        // If no path was given and nothing is selected, there is nothing to expand.
        if (expandedPath == null) {
            return;
        }
        ((NavigationTree) expandedTree).expandPathRecursively(expandedPath);
    }
}
