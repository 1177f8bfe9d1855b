package za.ac.jaldelio.pipt.manager.table;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

/**
 * Base class for the cell editors of element list tables. The editors change the elements
 * directly, so that stopping an edit just ends the editing and repaints the edited cell.
 */
public abstract class AbstractElementListTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    /**
     * Stops the editing of a cell, if this editor is still editing it.
     *
     * @param table the table
     * @param row the row of the cell
     * @param column the column of the cell
     */
    protected void stopCellEditing(ElementListTable table, int row, int column) {
        if (table.isEditing() && table.getCellEditor() == this) {
            stopCellEditing();
        }
        table.repaint(table.getCellRect(row, column, true));
    }
}
