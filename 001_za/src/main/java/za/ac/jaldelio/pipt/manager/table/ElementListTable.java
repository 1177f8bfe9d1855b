package za.ac.jaldelio.pipt.manager.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.xml.bind.JAXBElement;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;

/**
 * Provides a default {@link JTable} that is initialized for the display of an {@link XmlElementList}.
 */
public class ElementListTable extends JTable implements ElementListenerTarget {
    /** List representing table data. */
    private XmlElementList<?> elements;
    private ElementAdditionHandler addAdditionHandler;
    private ElementAdditionHandler insertAdditionHandler;

    /** Dictates if the list can be modified. */
    private boolean editable = true;

    /** Part of table contract. */
    protected ListSelectionListener selectionListener;

    /**
     * Creates an editable user interface component for the display of a list of the given type.
     * 
     * @param elements
     *            list that the table displays, must not be <code>null</code>
     * @param model
     *            table model for <code>contentPanel</code>, must not be <code>null</code>
     */
    @SuppressWarnings("unchecked")
    public ElementListTable(XmlElementList<?> elements, AbstractTableModel model) {
        // With no addition handlers given, the popup menu receives null for both.
        this(elements, model, null, null, true);
    }

    /**
     * Creates a user interface component for the display of the given list.
     * 
     * @param elements
     *            list that the table displays, must not be <code>null</code>
     * @param model
     *            table model for <code>contentPanel</code>, must not be <code>null</code>
     * @param editable
     *            <code>true</code> if the given list may be modified
     */
    @SuppressWarnings("unchecked")
    public ElementListTable(XmlElementList<?> elements, AbstractTableModel model,
            ElementAdditionHandler addAdditionHandler,
            ElementAdditionHandler insertAdditionHandler, boolean editable) {
        this.elements = elements;
        this.editable = editable;
        this.addAdditionHandler = addAdditionHandler;
        this.insertAdditionHandler = insertAdditionHandler;

        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        setForeground(foregroundColor());
        setDefaultRenderer(Object.class, new DefaultElementListTableRenderer());

        if (editable) {
            addMouseListener(new ElementListTableMouseListener());
        }

        selectionListener = new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent listSelectionEvent) {
                onRowSelection();
            }
        };

        getSelectionModel().addListSelectionListener(selectionListener);

        // The listener is registered on the parent because adding or removing list items changes
        // the parent. TableUpdateListener ignores changes to the parent's other children.
        elements.getParent().addElementChangeListener(new TableUpdateListener(), this);
        // Content added to or removed from the parent's other children changes whether the parent
        // is empty, and so the header colour.
        elements.getParent().addDescendantChangeListener(event -> setHeaderColor(), this);
        setHeaderColor();

        setDragEnabled(true);
    }

    public AbstractTableModel getModel() {
        return (AbstractTableModel) super.getModel();
    }

    /**
     * Answers the list of objects. The list may not be <code>null</code>.
     * 
     * @return the list
     */
    @SuppressWarnings("unchecked")
    public XmlElementList<?> getElements() {
        return elements;
    }

    /**
     * Answers whether this table is a <em>definite</em> row missing. That is, whether
     * <em>all</em>
     * rows are missing: If <code>parent.elementRequired()</code> returns <code>false</code>
     * ,
     * this method returns <code>false</code> if there is at least one element that belongs to
     * this
     * table.
     * <p>
     * 
     * Note that there may be "indefinite" missing rows, if <code>elementRequired()</code> is
     * <code>true</code>. In this case, the parent element cannot be created, and therefore,
     * there's
     * no row that can be added to the entire table.
     * 
     * @return <code>true</code> if this table is missing. The table header is displayed
     *         accordingly.
     */
    protected boolean isRowMissing() {
        // The header turns red only when three things hold: the list is empty, the parent's schema
        // needs at least one such element, and the parent is either required itself or already has
        // content. An empty optional parent is not treated as missing.
        return elements.size() == 0
                && elements.getParent().getMinOccurs(elements.getElementName()) != 0
                && (elements.getParent().xmlElementRequired() || !elements.getParent().isEmpty());
    }

    public ElementAdditionHandler getAddAdditionHandler() {
        return addAdditionHandler;
    }

    public ElementAdditionHandler getInsertAdditionHandler() {
        return insertAdditionHandler;
    }

    private void setHeaderColor() {
        getTableHeader().setForeground(isRowMissing() ? Color.RED : Color.BLACK);
    }

    /**
     * Allows or disallows edit-actions on the list and the values and objects within it.
     * 
     * @param editable
     *            <code>true</code> if allowed to modify
     */
    public void setEditable(boolean editable) {
        // The early return means the property change is fired only when the value really changes.
        if (this.editable == editable)
            return;
        this.editable = editable;
        if (editable && !hasPopupListener()) {
            addMouseListener(new ElementListTableMouseListener());
        }
        setForeground(foregroundColor());
        firePropertyChange("editable", !editable, editable);
    }

    private boolean hasPopupListener() {
        for (MouseListener listener : getMouseListeners()) {
            if (listener instanceof ElementListTableMouseListener)
                return true;
        }
        return false;
    }

    /**
     * Answers whether this table can be edited.
     * 
     * @return <code>true</code> if allowed to modify
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * @return color for cell text according to {@link #isEditable()}
     */
    private Color foregroundColor() {
        return isEditable() ? Color.BLACK : Color.GRAY;
    }

    /**
     * Called when a row was selected the list.
     */
    protected void onRowSelection() {
        int selection = getSelectedRow();
        // -1 means no row is selected, for example after the selection is cleared.
        if (selection != -1) {
            // The list may hold JAXBElement wrappers. They are unwrapped so the manager is given
            // the XmlElement itself.
            Object element = elements.get(selection);
            if (element instanceof JAXBElement<?>) {
                element = ((JAXBElement<?>) element).getValue();
            }

            PIPTManager.getInstance().select((XmlElement) element);
        }
    }

    /** Part of {@link ElementListenerTarget} contract. */
    public Object getTargetComponent() {
        return this;
    }

    /** This mouse listener is for showing popup menus */
    private class ElementListTableMouseListener extends MouseAdapter {
        /**
         * Popups are checked on both press and release because the popup trigger fires on press on
         * some platforms and on release on others.
         */
        @Override
        public void mousePressed(MouseEvent mouseEvent) {
            processPopupEvent(mouseEvent);
        }

        @Override
        public void mouseReleased(MouseEvent mouseEvent) {
            processPopupEvent(mouseEvent);
        }

        private void processPopupEvent(MouseEvent mouseEvent) {
            // The listener is only added once the table is editable, but setEditable
            // may turn editing off later, so the check is repeated here.
            if (!isEditable())
                return;
            if (!mouseEvent.isPopupTrigger())
                return;

            int row = rowAtPoint(new Point(mouseEvent.getX(), mouseEvent.getY()));
            // A click below the last row gives -1, and no menu is shown.
            if (row == -1)
                return;

            JPopupMenu popupMenu = new ElementListTablePopupMenu(elements, row, addAdditionHandler, insertAdditionHandler);
            popupMenu.show(ElementListTable.this, mouseEvent.getX(), mouseEvent.getY());

        }
    }

    private class TableUpdateListener implements ElementChangeListener {
        public void elementChanged(ElementChangeEvent e) {
            // The parent reports changes for all its children. Only changes to this list's element
            // name affect the rows.
            if (!e.getChangedElement().getName().equals(elements.getElementName()))
                return;

            Object oldValue = e.getOldValue();
            Object newValue = e.getNewValue();
            int index = e.getIndex();
            // If both the old and new values are set, the element was replaced in place. Otherwise
            // the row count changed, so the header colour is recomputed, because the list may have
            // become empty or stopped being empty.
            if (oldValue != null && newValue != null) {
                /* update */
                getModel().fireTableRowsUpdated(index, index);
            }
            else {
                if (oldValue != null)
                    /* remove */
                    getModel().fireTableRowsDeleted(index, index);
                else
                    /* insert */
                    getModel().fireTableRowsInserted(index, index);
                setHeaderColor();
            }

        }

        /**
         * Identifies the parent and element name whose changes this listener receives.
         */
        public ElementDescription getElement() {
            return new ElementDescription(elements.getParent(), elements.getElementName());
        }
    }
    
    private class DefaultElementListTableRenderer extends DefaultTableCellRenderer  {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The stored unselected foreground is cleared on every call, so red text from an
            // incomplete element does not carry over to later cells.
            setForeground(null);
            Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            // A reference is resolved to its target first, so a reference to an incomplete element
            // is also shown in red.
            if(value instanceof XmlElement) {
                if(value instanceof Reference) {
                    value = ((XmlElement)value).referenceHandler().get((Reference)value);
                }
                
                if(!((XmlElement)value).isXmlElementComplete()) {
                    component.setForeground(Color.RED);
                }
            }

            return component;
        }
    };
}
