package za.ac.jaldelio.pipt.manager.table;

import javax.swing.JMenu;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.AddDeleteProvider;
import za.ac.jaldelio.pipt.manager.ElementActionPopupMenu;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;

/**
 * This class is for displaying the popup menu that belongs to a row of the table. It provides
 * functionality for inserting and deleting elements.
 */
public class ElementListTablePopupMenu extends ElementActionPopupMenu {

    /**
     * Creates a popup menu for inserting elements before or after the element in the given row.
     *
     * @param elements Representation of each bit of data displayed in table.
     * @param addAdditionHandler May be used to add elements.
     * @param insertAdditionHandler May be used to insert elements.
     * @param row Highlighted row within table. This refers to an element object in the list.
     */
    public ElementListTablePopupMenu(XmlElementList<?> elements, int row,
                                     ElementAdditionHandler addAdditionHandler,
                                     ElementAdditionHandler insertAdditionHandler) {
        // The anchor is the element in the clicked row, converted to an XmlElement.
        super(XmlElement.toXmlElement(elements.get(row)), new ElementListTableAddDeleteProvider(elements),
                addAdditionHandler, insertAdditionHandler);
    }

    /**
     * Adds the "Insert before" and "Insert after" menus to the popup menu if applicable.
     */
    @Override
    protected void addInsertItems() {
        // Two menus: "Insert before" places the new element at the row's index, and "Insert after"
        // at the next index.
        JMenu beforeMenu = elementAdditionMenu(false, true, "Insert before", false);

        if  (beforeMenu != null) add(beforeMenu);

        JMenu afterMenu = elementAdditionMenu(false, false, "Insert after", false);

        if  (afterMenu != null) add(afterMenu);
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
     * Provides insertion before or after an element of the list, and allows deletion. Adding a child is
     * not supported.
     */
    private static class ElementListTableAddDeleteProvider implements AddDeleteProvider {
        private XmlElementList<?> elements;

        public ElementListTableAddDeleteProvider(XmlElementList<?> elements) {
            this.elements = elements;
        }

        @Override
        public int addIndex(boolean add, boolean before, Class<? extends XmlElement> type,
                            XmlElement anchorElement) {
            // Row menus only insert siblings. A request to add a child throws instead of returning
            // an index.
            if (add)
                throw new UnsupportedOperationException("Adding a child is not supported for an ElementListTable");

            // convert element to index
            int index = elements.indexOf(anchorElement);

            // return index before or after for insertion
            return (before) ? index : index+1;
        }

        @Override
        public boolean isDeletionAllowed() {
            // Deletion is allowed because the menu is tied to a specific row.
            return true;
        }
    }
}
