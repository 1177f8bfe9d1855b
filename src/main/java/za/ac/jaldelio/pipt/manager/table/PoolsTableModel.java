/*
 * Presents a list of pools as a two-column table: the row number counted from 1, then the pool
 * object itself. With no isCellEditable override, every cell is read-only under
 * AbstractTableModel.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.proposal.datamodel.xml.Pool;

/**
 * Table model for the pools of a proposal semester: the running number and the pool.
 */
public class PoolsTableModel extends AbstractTableModel {

    private final List<Pool> pools;

    public PoolsTableModel(List<Pool> pools) {
        this.pools = pools;
    }

    @Override
    public int getRowCount() {
        return pools.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int row, int column) {
        switch (column) {
        case 0:
            return ElementListTableModelHelper.firstColumnValue(row);
        case 1:
            // The pool itself is returned, so the renderer decides how it is shown.
            return pools.get(row);
        default:
            // Column indexes other than 0 and 1 throw an IndexOutOfBoundsException from the shared
            // helper.
            throw ElementListTableModelHelper.columnOutOfBoundsException(column);
        }
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
        case 0:
            return "#";
        case 1:
            return "Pool";
        default:
            throw ElementListTableModelHelper.columnOutOfBoundsException(column);
        }
    }
}
