/*
 * Exposes the dither steps of a near-infrared dither pattern to a Swing table, one row per step
 * and eleven columns per row. Each call reads the current step and its detector, so the table
 * shows whatever the step list holds at that moment. Columns 2, 3 and 5 are doubles, the counts in
 * columns 8 to 10 are integers, and the rest are strings. getValueAt, getColumnName,
 * getColumnClass and isCellEditable share one column numbering, so a column change must be made in
 * all four.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.proposal.datamodel.xml.NirDetector;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirSampling;

public class NirDitherPatternTableModel extends AbstractTableModel {

    private final NirDitherPattern ditherPattern;
    /**
     * Row i of the table is element i of this list, and getRowCount reads its size on every call.
     */
    private final XmlElementList<NirDitherStep> ditherSteps;
    private final DecimalFormat offsetFormat;

    public NirDitherPatternTableModel(NirDitherPattern ditherPattern) {
        this.ditherPattern = ditherPattern;
        ditherSteps = ditherPattern.getDitherStep();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        offsetFormat = new DecimalFormat("#.0", symbols);
    }

    @Override
    public int getRowCount() {
        return ditherSteps.size();
    }

    @Override
    public int getColumnCount() {
        // Must match the cases 0 to 10 handled by the switch statements below.
        return 11;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        NirDitherStep step = ditherSteps.get(rowIndex);
        // The detector is looked up for every column, including columns that only read the step
        // itself.
        NirDetector detector = step.getDetector(true);
        switch (columnIndex) {
            case 0:
                // The row label comes from the shared helper, so this table numbers its rows the
                // same way as the other element-list tables.
                return ElementListTableModelHelper.firstColumnValue(rowIndex);
            case 1:
                return step.getOffsetType();
            case 2:
                return step.getOffset(true).getX();
            case 3:
                return step.getOffset(true).getY();
            case 4:
                return step.getExposureType();
            case 5:
                return detector.getExposureTime(true).getValue();
            case 6:
                return detector.getGain();
            case 7:
                return detector.getSampling();
            case 8:
                return detector.getReads();
            case 9:
                return detector.getRamps();
            case 10:
                return detector.getGroups();
            default:
                // Any index outside 0 to 10 fails here instead of returning a blank cell.
                throw ElementListTableModelHelper.columnOutOfBoundsException(columnIndex);
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "#";
            case 1:
                return "Offset Type";
            case 2:
                return "X Offset";
            case 3:
                return "Y Offset";
            case 4:
                return "Exposure Type";
            case 5:
                return "Exposure Time";
            case 6:
                return "Gain";
            case 7:
                return "Sampling";
            case 8:
                return "Reads";
            case 9:
                return "Ramps";
            case 10:
                return "Groups";
            default:
                throw ElementListTableModelHelper.columnOutOfBoundsException(columnIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The checks run in order: the label column is locked first, and then the offsets are
        // unlocked before the non-standard setting is consulted.
        if (columnIndex == 0) {
            return false;
        }
        if (columnIndex == 2 || columnIndex == 3) {
            return true;
        }
        // When non-standard setups are enabled, every column except the first becomes editable, so
        // the locks below apply only in standard mode.
        if (PIPTManager.getInstance().isNonStandardSetupsEnabled()) {
            return true;
        }
        if (columnIndex == 6) {    // Gain
            // In standard mode a cell whose value has already reached the fixed setting is locked.
            // For example, a step whose gain equals FAINT cannot be edited, while a step with any
            // other gain can.
            return !NirGain.FAINT.equals(ditherSteps.get(rowIndex).getDetector(true).getGain());
        } else if (columnIndex == 7) {    // Sampling
            return !NirSampling.UP_MINUS_THE_MINUS_RAMP_GROUP.equals(ditherSteps.get(rowIndex).getDetector(true).getSampling());
        } else if (columnIndex == 8) {    // reads
            // A reads count of exactly 1 locks the cell, and a count of 2 leaves it editable.
            return ditherSteps.get(rowIndex).getDetector(true).getReads().longValue() != 1L;
        } else if (columnIndex == 9) { // ramps
            return ditherSteps.get(rowIndex).getDetector(true).getRamps().longValue() != 1L;
        } else if (columnIndex == 10) { // groups
            // In standard mode groups are never editable.
            return false;
        } else {
            // Columns 1, 4 and 5 (offset type, exposure type and exposure time) stay editable.
            return true;
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return String.class;
            case 1:
                return String.class;
            case 2:
                return Double.class;
            case 3:
                return Double.class;
            case 4:
                return String.class;
            case 5:
                return Double.class;
            case 6:
                return String.class;
            case 7:
                return String.class;
            case 8:
                return Integer.class;
            case 9:
                return Integer.class;
            case 10:
                return Integer.class;
            default:
                throw ElementListTableModelHelper.columnOutOfBoundsException(columnIndex);
        }
    }
}
