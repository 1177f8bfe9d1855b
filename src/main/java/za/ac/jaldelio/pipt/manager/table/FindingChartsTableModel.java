/*
 * Presents a list of finding charts as a three-column table: the row number counted from 1, the
 * chart's path and its comments. Only the comments column is editable, so the path column is
 * display-only here. The list is read on every call, so rows follow its current size.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;

/**
 * Table model for finding charts: the running number, the path of the finding chart file (null if
 * no file has been chosen) and the comments.
 */
public class FindingChartsTableModel extends AbstractTableModel {

    private final List<FindingChart> findingCharts;

    public FindingChartsTableModel(List<FindingChart> findingCharts) {
        this.findingCharts = findingCharts;
    }

    @Override
    public int getRowCount() {
        return findingCharts.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public Object getValueAt(int row, int column) {
        switch (column) {
        case 0:
            return ElementListTableModelHelper.firstColumnValue(row);
        case 1:
            // The path is returned as it is, so a row without a chosen file shows an empty cell.
            return findingCharts.get(row).getPath();
        case 2:
            return findingCharts.get(row).getComments();
        default:
            // Column indexes outside 0 to 2 throw an IndexOutOfBoundsException from the shared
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
            return "Finding Chart";
        case 2:
            return "Comments";
        default:
            throw ElementListTableModelHelper.columnOutOfBoundsException(column);
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Column 1 returns false, so the path can't be typed into the table.
        return column == 2;
    }
}
