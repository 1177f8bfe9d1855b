package za.ac.jaldelio.pipt.manager.table;

import javax.swing.JMenu;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.AddDeleteProvider;
import za.ac.jaldelio.pipt.manager.ElementActionPopupMenu;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;

/**
 * This class is for displaying the popup menu that belongs to the table, added to a panel. It provides
 * functionality for adding elements. Note that deleting elements is not allowed.
 */
public class ElementListTablePanelPopupMenu extends ElementActionPopupMenu {

    /**
     * Creates a popup menu for adding elements at the end of the XmlElementList.
     *
     * @param elements Representation of each bit of data displayed in table.
     * @param addAdditionHandler May be used to add elements.
     * @param insertAdditionHandler May be used to insert elements.
     */
    public ElementListTablePanelPopupMenu(XmlElementList<?> elements, ElementAdditionHandler addAdditionHandler,
                                          ElementAdditionHandler insertAdditionHandler) {
        // The list's parent is the anchor element, because new entries are added to the list as a
        // whole rather than next to a row.
        super(elements.getParent(), new ElementListTablePanelAddDeleteProvider(elements), addAdditionHandler,
                insertAdditionHandler);
    }

    /**
     * Adds the "Add" menu to the popup menu if applicable.
     */
    @Override
    protected void addInsertItems() {
        JMenu addMenu = elementAdditionMenu(true, true, "Add", false);

        if (addMenu != null) add(addMenu);
    }

    /**
     * Checks whether a type is shown in the menu.
     *
     * @param type Class of the XmlElement being added to the table.
     * @param proposal Proposal being edited.
     * @return Always true.
     */
    @Override
    protected boolean isTypeShownInMenu(Class<? extends XmlElement> type, Proposal proposal) {
        // Every type offered by the superclass is shown. No type is filtered by proposal.
        return true;
    }

    /**
     * AddDeleteProvider that allows add operations but no deletion.
     */
    private static class ElementListTablePanelAddDeleteProvider implements AddDeleteProvider {
        private XmlElementList<?> elements;

        public ElementListTablePanelAddDeleteProvider(XmlElementList<?> elements) {
            this.elements = elements;
        }

        @Override
        public int addIndex(boolean add, boolean before,
                            Class<? extends XmlElement> type, XmlElement lastElement) {
            // Always appends at the end, whatever the add, before, type and last-element
            // arguments.
            return elements.size();
        }

        @Override
        public boolean isDeletionAllowed() {
            // The panel menu is not tied to any row, so there is nothing to delete.
            return false;
        }
    }
}
