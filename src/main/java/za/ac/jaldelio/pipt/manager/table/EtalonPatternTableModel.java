/*
 * Presents a list of etalon wavelengths as a two-column table: the row number counted from 1, then
 * each wavelength's value. Only the wavelength column is editable. The list reference is kept and
 * read on every call, so the rows follow its current size.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;

/**
 * Table model for the wavelengths of an etalon pattern: the running number and the wavelength.
 */
public class EtalonPatternTableModel extends AbstractTableModel {

    private final List<RssEtalonWavelength> wavelengths;

    public EtalonPatternTableModel(List<RssEtalonWavelength> wavelengths) {
        this.wavelengths = wavelengths;
    }

    @Override
    public int getRowCount() {
        return wavelengths.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int row, int column) {
        switch (column) {
        case 0:
            // Row 0 shows 1.
            return ElementListTableModelHelper.firstColumnValue(row);
        case 1:
            return wavelengths.get(row).getValue();
        default:
            // Any column other than 0 or 1 throws, for example column 2 gives "Column index out of
            // bounds: 2".
            throw ElementListTableModelHelper.columnOutOfBoundsException(column);
        }
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
        case 0:
            return "#";
        case 1:
            // The escape is the angstrom sign, so the header reads "Wavelength (Å)".
            return "Wavelength (\u00c5)";
        default:
            throw ElementListTableModelHelper.columnOutOfBoundsException(column);
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 1;
    }
}
