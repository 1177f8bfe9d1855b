package za.ac.jaldelio.pipt.manager.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.xml.bind.JAXBElement;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.ListWithParent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;

/**
 * A table to display XML elements of the same type.<br>
 * If the table is editable, popup triggers on a row show a popup menu, where elements can
 * be inserted and deleted, and popup triggers below the rows one where elements can be added.<br>
 * One listener will be installed on the corresponding list's parent to be able to react on changes on its
 * children and update the table accordingly.<br>
 * The columns of the displayed table can be set via the model. See also {@link BlocksTableModel}.<br>
 */
public class ElementListTable extends JTable implements ElementListenerTarget {
	/**
	 * The elements to display in the table.
	 */
	private final ListWithParent<? extends XmlElement> elements;
	/**
	 * Either handler may be null; both are passed unchanged to the row popup menus.
	 */
	private final ElementAdditionHandler addAdditionHandler;
	private final ElementAdditionHandler insertAdditionHandler;
	private boolean editable = true;
	protected ListSelectionListener selectionListener;

	/**
	 * Constructs an editable table for given elements and model.
	 * The addition and insertion handler will be set to <code>null</code>, and the table will be
	 * editable.
	 * 
	 * @param elements a collection of the same type. Must not be <code>null</code>.
	 * @param model must return the appropriate value for every display value to show. Must not be
	 * <code>null</code>. 
	 */
	public ElementListTable(ListWithParent<? extends XmlElement> elements, AbstractTableModel model) {
		this(elements, model, null, null, true);
	}
	
	/**
	 * Constructs a table for given elements and model.
	 * 
	 * @param elements a collection of the same type. Must not be <code>null</code>.
	 * @param model must return the appropriate value for every display value to show. Must not be
	 * <code>null</code>.
	 * @param addAdditionHandler the handler used for added elements, such as setting required values etc.
	 * Or <code>null</code>.
	 * @param insertAdditionHandler the handler used for inserted elements, such as setting required values etc.
	 * Or <code>null</code>.
	 * @param editable whether the table shall initially be editable
	 */
	public ElementListTable(ListWithParent<? extends XmlElement> elements, AbstractTableModel model,
			ElementAdditionHandler addAdditionHandler, ElementAdditionHandler insertAdditionHandler, boolean editable) {
		this.elements = elements;
		this.editable = editable;
		this.addAdditionHandler = addAdditionHandler;
		this.insertAdditionHandler = insertAdditionHandler;
		setModel(model);
		setForeground(foregroundColor());
		setDefaultRenderer(Object.class, new DefaultElementListTableRenderer());
		// The popup listener is always installed; it checks on each event whether the table is
		// editable.
		addMouseListener(new ElementListTableMouseListener());
		selectionListener = new ListSelectionListener() {				
			@Override
			public void valueChanged(ListSelectionEvent event) {				
				onRowSelection(event);
			}
		};
		getSelectionModel().addListSelectionListener(selectionListener);
		// Listens on the list's parent, with this table as the listener target, so changes to the
		// parent's children update the rows.
		elements.getParent().addElementChangeListener(new TableUpdateListener(), this);
		// Content added to or removed from the parent's other children changes whether the parent
		// is empty, and so the header color.
		elements.getParent().addDescendantChangeListener(event -> setHeaderColor(), this);
		
		setHeaderColor();
	    
		setDragEnabled(true);
		setFillsViewportHeight(true);
	}

	@Override
	public AbstractTableModel getModel() {
		// The cast holds for models given to the constructors. Setting a model of another type
		// later would make this throw.
		return (AbstractTableModel) super.getModel();
	}
	
	public ListWithParent<?> getElements() {
		return elements;
	}

	/**
	 * Returns true if the header should be displayed in red and false if it should be displayed in black.
	 * Only the absence of the missing element will be detected by this method. Not if the specified number of
	 * elements is not reached etc.
	 */
	protected boolean isRowMissing() {
		// The header is red only if the list is empty, the parent needs at least one such child,
		// and the parent is required or already has content. An empty, optional parent stays
		// black.
		return elements.size() == 0
			&& elements.getParent().getMinOccurs(elements.getElementName()) != 0
			&& (elements.getParent().xmlElementRequired() || !elements.getParent().isEmpty());
	}

	/**
	 * Returns the elements that are currently selected.
	 */
	public List<?> selectedElements() {
		List<Object> selectedElements = new ArrayList<Object>();
		// Row indexes are used directly as list indexes, so the table rows must be in list order.
		for (int index : getSelectedRows())
			selectedElements.add(elements.get(index));
		return selectedElements;
	}
	
	public ElementAdditionHandler getAddAdditionHandler() {
		return addAdditionHandler;
	}

	public ElementAdditionHandler getInsertAdditionHandler() {
		return insertAdditionHandler;
	}

	/**
	 * Changes the color of this component's header to red if a required row
	 * is missing and to black if not.
	 */
	private void setHeaderColor() {
		getTableHeader().setForeground(isRowMissing() ? Color.RED : Color.BLACK);
	}
	
	/**
	 * Sets whether this table shall be editable, ie. elements can be added, removed, inserted and edited.
	 */
	public void setEditable(boolean editable) {
		// Returns early so that no property change fires when the value is unchanged.
		if (this.editable == editable)
			return;
		this.editable = editable;
		setForeground(foregroundColor());
		// The old value is the negation of the new one, since the early return guarantees they
		// differ.
		firePropertyChange("editable", !editable, editable);
	}
	
	public boolean isEditable() {
		return editable;
	}

	private Color foregroundColor() {
		return isEditable() ? Color.BLACK : Color.GRAY;
	}
	
	protected void onRowSelection(ListSelectionEvent event) {
		if (event.getValueIsAdjusting())
			// selection is still changing
			return;
		if (getSelectedRowCount() > 1 
				|| getSelectedColumnCount() > 1
				|| getSelectedColumn() == 0)
			// ignore multiple selections and the row number column
			return;
		// With a single selection, this is the list index of the selected element.
		int row = getSelectedRow();
		
		if (row == -1) {
			// no selection
		} else {
			Object element = elements.get(row);
			// List items may be JAXBElement wrappers; the wrapped value is the one that gets
			// selected.
			if (element instanceof JAXBElement<?>) {
				JAXBElement<?> jaxbElement = (JAXBElement<?>)element;
				element = jaxbElement.getValue();
			}
			// An unwrapped item that is not an XmlElement throws ClassCastException here.
			PIPTManager.getInstance().select((XmlElement) element);
		}
	}

	/**
	 * Returns this table as the target component for element change listeners.
	 */
	@Override
	public Object getTargetComponent() {
		return ElementListTable.this;
	}

	/**
	 * Shows a popup menu when the mouse is pressed at a row, where elements can be inserted and deleted.
	 */
	private class ElementListTableMouseListener extends MouseAdapter {

		@Override
		public void mousePressed(MouseEvent event) {
			processPopupEvent(event);
		}

		@Override
		public void mouseReleased(MouseEvent event) {
			processPopupEvent(event);
		}

		private void processPopupEvent(MouseEvent event) {
			// Checked on every event, so a table made read-only later shows no popup.
			if (!isEditable())
				return;
			// Both press and release are handled, since the popup trigger comes on press on some
			// platforms and on release on others.
			if (!event.isPopupTrigger())
				return;
			int row = rowAtPoint(new Point(event.getX(), event.getY()));
			// A new menu is built for each trigger, so it reflects the current list and the
			// clicked row. Below the rows (the table fills its viewport) elements are added.
			JPopupMenu menu = row == -1 ? new ElementListTablePanelPopupMenu(elements, addAdditionHandler, insertAdditionHandler)
					: new ElementListTablePopupMenu(elements, row, addAdditionHandler, insertAdditionHandler);
			menu.show(ElementListTable.this, event.getX(), event.getY());
		}
	}
	
	/**
	 * A listener that updates the table if one of the target's children changes.
	 * Additionally, when a {@link Block} or {@link Pool} changes, the whole table structure is
	 * updated.
	 */
	private class TableUpdateListener implements ElementChangeListener {

		public TableUpdateListener() {
		}

		@Override
		public void elementChanged(ElementChangeEvent event) {
			Object oldValue = event.getOldValue(); 
			Object newValue = event.getNewValue();
			// Assumes at least one of the old and new value is non-null.
			Class<?> elementClass = oldValue != null ? oldValue.getClass() : newValue.getClass(); 
			// The class must match exactly, so subclasses of Block or Pool take the per-row path
			// below.
			if (elementClass.equals(Block.class)
					|| elementClass.equals(Pool.class))
				// rebuild the whole table
				getModel().fireTableStructureChanged();
			else {
				// The parent also reports changes to other children; only this list's element name
				// is handled.
				if (!event.getChangedElement().getName().equals(elements.getElementName()))
					// don't react on other elements
					return;
				// The event index is used as the row index, which relies on the rows being in list
				// order.
				int index = event.getIndex();
				if (oldValue != null && newValue != null)
					// value change only
					getModel().fireTableRowsUpdated(index, index);
				else {
					// Having only an old value means a removal; having only a new value means an
					// insertion.
					if (oldValue != null)
						getModel().fireTableRowsDeleted(index, index);
					else
						getModel().fireTableRowsInserted(index, index);
					// Recomputed only after inserts and deletes, when the list may have become
					// empty or non-empty.
					setHeaderColor();
				}
			}		
		}

		@Override
		public ElementDescription getElement() {
			return new ElementDescription(elements.getParent(), elements.getElementName());
		}
	}
	
	/**
	 * Changes the color of a table cell to red if the displayed element is incomplete.
	 */
	@SuppressWarnings("serial")
	private class DefaultElementListTableRenderer extends DefaultTableCellRenderer {

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			// The stored unselected foreground is cleared on each call, so red does not carry over
			// to other cells.
			setForeground(null);
			Component cellComponent = super.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			// Only XmlElement values are checked; other values keep the table foreground, which is
			// gray when the table is read-only.
			if (value instanceof XmlElement && !((XmlElement) value).isXmlElementComplete())
				// mark invalid value
				cellComponent.setForeground(Color.RED);
			return cellComponent;
		}
	}
}
