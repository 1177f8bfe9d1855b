/*
 * Presents an observation's phase constraints as a three-column table: the row number counted from
 * 1, the start phase and the end phase. Both phase columns are editable and the number column is
 * not. The list is read on every call, so the row count follows its current size.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;

/**
 * Table model for the phase constraints of an observation: the running number, the start phase and
 * the end phase.
 */
public class PhaseConstraintsTableModel extends AbstractTableModel {

    private final List<PhaseConstraint> phaseConstraints;

    public PhaseConstraintsTableModel(List<PhaseConstraint> phaseConstraints) {
        this.phaseConstraints = phaseConstraints;
    }

    @Override
    public int getRowCount() {
        return phaseConstraints.size();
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
            // Values come straight from the constraint, so the start and end of row 0 belong to
            // the list's first constraint.
            return phaseConstraints.get(row).getPhaseStart();
        case 2:
            return phaseConstraints.get(row).getPhaseEnd();
        default:
            // Column indexes outside 0 to 2 throw an IndexOutOfBoundsException built by the shared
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
            return "Phase Start";
        case 2:
            return "Phase End";
        default:
            throw ElementListTableModelHelper.columnOutOfBoundsException(column);
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Column 0 holds the derived row number and stays read-only.
        return column == 1 || column == 2;
    }
}
