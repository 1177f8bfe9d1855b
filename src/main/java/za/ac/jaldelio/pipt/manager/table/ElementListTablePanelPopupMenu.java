package za.ac.jaldelio.pipt.manager.table;

import javax.swing.JMenu;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ListWithParent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.AddDeleteProvider;
import za.ac.jaldelio.pipt.manager.ElementActionPopupMenu;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;

/**
 * Popup menu that allows adding elements to a {@link ListWithParent}.
 */
public class ElementListTablePanelPopupMenu extends ElementActionPopupMenu {

	/**
	 * @param elements the collection of elements of a specific type, whereby every item of it must
	 * be an {@link XmlElement}. Must not be <code>null</code>
	 * @param addAdditionHandler the handler used for added elements, such as setting required values etc.
	 * @param insertAdditionHandler the handler used for inserted elements, such as setting required values etc.
	 * Or <code>null</code>.
	 */
	public ElementListTablePanelPopupMenu(ListWithParent<?> elements, ElementAdditionHandler addAdditionHandler,
			ElementAdditionHandler insertAdditionHandler) {
		// The menu targets the list's parent, since there is no row element to act on.
		super(elements.getParent(), new ElementListTablePanelAddDeleteProvider(elements), addAdditionHandler,
				insertAdditionHandler);
	}

	@Override
	protected void addInsertItems() {
		// Only an Add submenu is offered, and it is left out if elementAdditionMenu returns null.
		JMenu addMenu = elementAdditionMenu(true, true, "Add", false);
		if (addMenu != null)
			add(addMenu);
	}

	@Override
	protected boolean isTypeShownInMenu(Class<? extends XmlElement> type, IProposal proposal) {
		// Every type is offered, whatever the proposal.
		return true;
	}

	/**
	 * Provides the index of an added element depending on the index at which the action was requested.
	 * The add index returns the size of given list.
	 */
	private static class ElementListTablePanelAddDeleteProvider implements AddDeleteProvider {
		private ListWithParent<?> elements;

		public ElementListTablePanelAddDeleteProvider(ListWithParent<?> elements) {
			this.elements = elements;
		}
		
		@Override
		public int addIndex(boolean add, boolean before,
				Class<? extends XmlElement> type, XmlElement element) {
			// New elements always go at the end, whatever the arguments; a list of 3 gets the new
			// element at index 3.
			return elements.size();
		}

		@Override
		public boolean isDeletionAllowed() {
			// Deletion is never offered from this menu.
			return false;
		}
	}
}
