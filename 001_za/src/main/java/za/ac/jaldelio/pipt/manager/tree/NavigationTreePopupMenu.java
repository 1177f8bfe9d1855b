/*
 * Builds the right-click menu for one node of the navigation tree, adding subtree expand and
 * collapse actions after the add, insert and delete items the base menu supplies. A nested
 * provider tells the base menu where a new sibling or child goes in the tree model, with special
 * cases for observations, pointings and acquisitions. A popup listener keeps the tree told whether
 * the menu for this path is open, so the tree can show that state for the node.
 */
package za.ac.jaldelio.pipt.manager.tree;

import javax.swing.JMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.tree.TreePath;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AddDeleteProvider;
import za.ac.jaldelio.pipt.manager.ElementActionPopupMenu;
import za.ac.jaldelio.pipt.manager.InputComplexity;
import za.ac.jaldelio.pipt.manager.action.CollapseSubtreeAction;
import za.ac.jaldelio.pipt.manager.action.ExpandSubtreeAction;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * The navigation tree contextual menu, which provides actions for inserting, adding, and deleting
 * nodes, as well as for expanding and collapsing subtrees in the navigation tree.
 *
 * @see NavigationTree
 */
public class NavigationTreePopupMenu extends ElementActionPopupMenu {
    /**
     * Constructs a new navigation tree popup menu.
     *
     * @param path   the tree path that was selected when the popup menu was opened
     */
    public NavigationTreePopupMenu(final NavigationTree tree, final TreePath path) {
        // The selected node must be an XmlElement, since the cast throws otherwise. The provider
        // gets the tree so that it can read child indices from the tree's model.
        super((XmlElement) path.getLastPathComponent(), new NavigationTreeAddDeleteProvider(tree));

        addSeparator();
        add(new ExpandSubtreeAction(tree, path));
        add(new CollapseSubtreeAction(tree, path));
        // Both hiding and cancelling clear the tree's indicator, so the node is not left marked as
        // having an open menu.
        addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
                tree.indicatePopupMenuStatus(path, true);
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
                tree.indicatePopupMenuStatus(path, false);
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent event) {
                tree.indicatePopupMenuStatus(path, false);
            }
        });
    }

    /**
     *  Checks that the type is not FindingChart.
     *
     * @param type the {@link za.ac.jaldelio.datamodel.XmlElement} type
     * @return true or false
     *  */
    @Override
    protected boolean isTypeShownInMenu(Class<? extends XmlElement> type, Proposal proposal) {
        // Every element type except FindingChart is offered; the proposal argument is not used.
        return !(type.equals(FindingChart.class));
    }

    @Override
    protected void addInsertItems() {
        // Each of the three submenus is added only if it is not null, so a node that allows no
        // insertion gets no empty submenu.
        JMenu addMenu = elementAdditionMenu(true, true, "Add", true);
        if (addMenu != null) {
            add(addMenu);
        }

        JMenu insertBeforeMenu = elementAdditionMenu(false, true, "Insert before", true);
        if (insertBeforeMenu != null) {
            add(insertBeforeMenu);
        }

        JMenu insertAfterMenu = elementAdditionMenu(false, false, "Insert after", true);
        if (insertAfterMenu != null) {
            add(insertAfterMenu);
        }
    }

    private static class NavigationTreeAddDeleteProvider implements AddDeleteProvider {
        private NavigationTree tree;

        public NavigationTreeAddDeleteProvider(NavigationTree tree) {
            this.tree = tree;
        }

        @Override
        public int addIndex(boolean add, boolean before, Class<? extends XmlElement> type, XmlElement element) {
            if (add) {
                Observation observation = null;
                if (element instanceof ElementReference) {
                    XmlElement referenced = element.referenceHandler().get((ElementReference) element);
                    // If observations are ignored at the current input complexity, a pointing
                    // reference stands in for its first linked observation. The pointing's
                    // observation list must then have at least one entry.
                    if (referenced instanceof Pointing && InputComplexity.getInstance(element.proposal()).isIgnored(Observation.class)) {
                        Pointing pointing = (Pointing) referenced;
                        observation = element.referenceHandler().get(Observation.class,
                                (Reference) pointing.getObservation().get(0));
                    }
                    if (referenced instanceof Observation) {
                        observation = (Observation) referenced;
                    }
                }

                if (observation != null) {
                    // With an observation found, a new Acquisition always goes first. Other types
                    // go at childCount - 1 if the observation has an acquisition, else at
                    // childCount; for example, with 4 children and an acquisition present, the
                    // index is 3.
                    if (type.equals(Acquisition.class))
                        return 0;
                    else
                        return observation.getAcquisition() != null ?
                                tree.getModel().getChildCount(element) - 1 : tree.getModel().getChildCount(element);
                } else
                    return tree.getModel().getChildCount(element);
            } else {
                int index = tree.getModel().getIndexOfChild(element.getParent(), element);
                // A reference to an Acquisition moves the index back one when the telescope
                // configuration is not shown.
                if (element instanceof ElementReference && element.referenceHandler().get((ElementReference) element) instanceof Acquisition && !((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) element.proposal()).getDetail().getRequestedElements().isShowTelescopeConfig()) {
                    index--;
                }

                // "Before" takes the element's own index and "after" takes the next one. For
                // example, an element at index 3 that meets the acquisition rule becomes 2, and
                // inserting after it gives 3.
                return before ? index : index + 1;
            }
        }

        @Override
        public boolean isDeletionAllowed() {
            // The navigation tree permits deletion of any node.
            return true;
        }
    }
}
