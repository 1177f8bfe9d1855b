/*
 * Builds the right-click menu for a navigation tree node. The superclass menu is built around the
 * clicked node's element and an add/delete provider for that node, and expand and collapse subtree
 * actions follow after a separator. A listener tells the tree when the menu opens and closes so
 * the path can be marked. Add and insert submenus are added only when they are built, and finding
 * charts are filtered out by type.
 */
package za.ac.jaldelio.pipt.manager.tree;

import javax.swing.JMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.tree.TreePath;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.ElementActionPopupMenu;
import za.ac.jaldelio.pipt.manager.action.CollapseSubtreeAction;
import za.ac.jaldelio.pipt.manager.action.ExpandSubtreeAction;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

public class NavigationTreePopupMenu extends ElementActionPopupMenu
{

    /**
     * constructor: NavigationTreePopupMenu
     *
     * Adds the additional actions CollapseSubtreeAction and
     * ExpandSubtreeAction to it
     * 
     */
    public NavigationTreePopupMenu(final NavigationTree tree, final TreePath path) {
        // The element passed up is the user object of the last node on the path, so it is the
        // clicked node's own element, whatever the helper's name suggests.
        super(parentElement(path), new NavigationTreeAddDeleteProvider(tree, (NavigationTreeNode) path.getLastPathComponent()));
        this.addSeparator();
        this.add(new ExpandSubtreeAction(tree, path));
        this.add(new CollapseSubtreeAction(tree, path));

        // pass events to tree nodes along the path to make them "focusable"
        // for visual feedback
        this.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                tree.indicatePopupMenuStatus(path, true);
            }

            // Hiding and cancelling both clear the status, so the mark is removed however the menu
            // closes.
            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                tree.indicatePopupMenuStatus(path, false);
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                tree.indicatePopupMenuStatus(path, false);
            }
        });
    }

    private static XmlElement parentElement(TreePath path)
    {
        // Throws ClassCastException if the last path component is not a NavigationTreeNode or its
        // user object is not an XmlElement.
        Object userObject = ((NavigationTreeNode) path.getLastPathComponent()).getUserObject();
        return (XmlElement) userObject;
    }

    protected void addInsertItems() 
    {
        JMenu addMenu = elementAdditionMenu(true, true, "Add", true);
        // elementAdditionMenu can return null, so each submenu is added only when one was built.
        if (addMenu != null ) {
            this.add(addMenu);
        }
        
        // Blocks and Target nodes must have an "Insert" button instead
        if (element instanceof Block || element instanceof Target ) {
            // Uses the same arguments as the "Insert before" menu below, so blocks and targets get
            // no "Insert after" entry.
            JMenu insertBeforeMenu = elementAdditionMenu(false, true, "Insert", true);
            if (insertBeforeMenu != null ) {
                this.add(insertBeforeMenu);
            }
        }
        else {
            // insert new element at current position meaning before current element
            JMenu insertBeforeMenu = elementAdditionMenu(false, true, "Insert before", true);
            if (insertBeforeMenu != null ) {
                this.add(insertBeforeMenu);
            }

            // insert new element after current element
            JMenu insertAfterMenu = elementAdditionMenu(false, false, "Insert after", true);
            if (insertAfterMenu != null ) {
                this.add(insertAfterMenu);
            }
        }
    }

    @Override
    protected boolean isTypeShownInMenu(Class<? extends XmlElement> type, IProposal proposal) {
        // Finding charts are filtered out, and every other type passes whatever the proposal.
        if (type.equals(FindingChart.class)) {
            return false;
        }
        return true;
    }

}
