package za.ac.jaldelio.pipt.manager.table;

import java.util.List;

import javax.swing.JMenu;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ListWithParent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AddDeleteProvider;
import za.ac.jaldelio.pipt.manager.ElementActionPopupMenu;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * Popup menu that allows inserting and deleting elements of a {@link List}.
 */
public class ElementListTablePopupMenu extends ElementActionPopupMenu {

	/**
	 * Creates a popup menu.
	 * 
	 * @param elements the collection of elements of a specific type, whereby every item of it must
	 * be an {@link XmlElement}. Must not be <code>null</code>
	 * @param row the index of the element in the elements collection
	 * @param addAdditionHandler the handler used for added elements, such as setting required values etc.
	 * Or <code>null</code>.
	 * @param insertAdditionHandler the handler used for inserted elements, such as setting required values etc.
	 * Or <code>null</code>.
	 */
	public ElementListTablePopupMenu(ListWithParent<?> elements, int row, 
			ElementAdditionHandler addAdditionHandler, ElementAdditionHandler insertAdditionHandler) {
		// The clicked row's element becomes the menu target. The row must be a valid index, and
		// the item must be an XmlElement or the cast throws.
		super((XmlElement) elements.get(row), new ElementListTableAddDeleteProvider(elements),
				addAdditionHandler, insertAdditionHandler);
	}

	@Override
	protected void addInsertItems() {
		// Blocks and targets get a single Insert submenu placed before the element. Other types
		// get separate before and after submenus.
		if (element instanceof Block || element instanceof Target) {
			JMenu addMenu = elementAdditionMenu(false, true, "Insert", false);
			if (addMenu != null)
				add(addMenu);
		} else {
			JMenu insertBeforeMenu = elementAdditionMenu(false, true, "Insert before", false);
			if (insertBeforeMenu != null)
				add(insertBeforeMenu);
			JMenu insertAfterMenu = elementAdditionMenu(false, false, "Insert after", false);
			if (insertAfterMenu != null)
				add(insertAfterMenu);			
		}
	}

	@Override
	protected boolean isTypeShownInMenu(Class<? extends XmlElement> type, IProposal proposal) {
		return true;
	}

	/**
	 * Provides the index of an inserted element depending on the index at which
	 * the action was requested.
	 */
	private static class ElementListTableAddDeleteProvider implements AddDeleteProvider {
		private List<?> elements;

		public ElementListTableAddDeleteProvider(List<?> elements) {
			this.elements = elements;
		}
		
		@Override
		public int addIndex(boolean add, boolean before,
				Class<? extends XmlElement> type, XmlElement element) {
			// Only insertion relative to an existing row is supported; adding as a child throws.
			if (add) {
				throw new UnsupportedOperationException("Adding a child is not supported for an ElementListTable");
			} else {
				int rowIndex = elements.indexOf(element);
				// Before keeps the element's index and after uses the next one; for the element at
				// row 2, that gives 2 or 3.
				return before ? rowIndex : rowIndex + 1;
			}
		}

		@Override
		public boolean isDeletionAllowed() {
			// Row elements may be deleted, unlike in ElementListTablePanelPopupMenu.
			return true;
		}
	}
}
