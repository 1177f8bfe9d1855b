/*
 * Shows a proposal's used, available and remaining observing time per priority as a Swing table
 * model, with a layout chosen by the proposal's year. Before 2012 there is one row per priority
 * and no moon column; from 2012 on, rows cover each priority and moon pairing and a moon column is
 * added. Every cell is read from the proposal on each call, so nothing is cached here.
 */
package za.ac.jaldelio.pipt.manager.table;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;

public class ObservingTimesTableModel extends AbstractTableModel {

    private Proposal proposal;

    public ObservingTimesTableModel(final Proposal proposal) {
        this.proposal = proposal;
    }

    public int getRowCount() {
        // Four rows for priorities 0 to 3 before 2012; otherwise sixteen priority and moon rows
        // plus one extra row.
        return proposal.getYear() < 2012 ? 4 : 17;
    }

    public int getColumnCount() {
        // Without time allocations only the first two columns are exposed, e.g. priority and used
        // time before 2012, or priority and moon from 2012 on.
        return proposal.getTimeAllocations() != null ? (proposal.getYear() < 2012 ? 4 : 5) : 2;
    }

    public Object getValueAt(final int rowIndex, final int columnIndex) {
        if (proposal.getYear() < 2012) {
            switch (columnIndex) {
                case 0:
                    return rowIndex;
                case 1:
                    return proposal.priorityTime(rowIndex).getTotalTime().getValue();
                case 2:
                    return proposal.unusedTime(rowIndex);
                case 3:
                    // Remaining time is unused time minus used time, e.g. 3000 unused and 1200
                    // used gives 1800.
                    return proposal.unusedTime(rowIndex) - proposal.priorityTime(rowIndex).getTotalTime().getValue();
                default:
                    throw new IndexOutOfBoundsException("Unsupported column index: " + columnIndex);
            }
        }

        final Moon moons[] = new Moon[] { Moon.DARK, Moon.GRAY, Moon.BRIGHT, Moon.ANY };
        // Rows 0 to 15 cycle through dark, gray, bright and any within each priority, e.g. row 6
        // gives priority 1 and bright moon; row 16 gives priority 4 with any moon.
        final int priority = rowIndex / 4;
        final Moon moon = rowIndex < 16 ? moons[rowIndex % 4] : Moon.ANY;

        switch (columnIndex) {
            case 0:
                return priority;
            case 1:
                return moon;
            case 2:
                return proposal.priorityTime(priority, moon).getTotalTime().getValue();
            case 3:
                return proposal.allocatedTime(priority, moon);
            case 4:
                return proposal.allocatedTime(priority, moon) - proposal.priorityTime(priority, moon).getTotalTime().getValue();
            default:
                throw new IndexOutOfBoundsException("Unsupported column index: " + columnIndex);
        }
    }

    public String getColumnName(final int colIndex) {
        if (proposal.getYear() < 2012) {
            switch (colIndex) {
                case 0:
                    return "Priority";
                case 1:
                    return "Used Time (sec)";
                case 2:
                    return "Available Time (sec)";
                case 3:
                    return "Remaining Time (sec)";
                default:
                    throw new IndexOutOfBoundsException("Unsupported column index: " + colIndex);
            }
        } else {
            switch (colIndex) {
                case 0:
                    return "Priority";
                case 1:
                    return "Moon";
                case 2:
                    return "Used Time (sec)";
                case 3:
                    return "Available Time (sec)";
                case 4:
                    return "Remaining Time (sec)";
                default:
                    throw new IndexOutOfBoundsException("Unsupported column index: " + colIndex);
            }
        }
    }
}
