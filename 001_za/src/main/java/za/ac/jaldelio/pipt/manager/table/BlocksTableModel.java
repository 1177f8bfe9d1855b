/*
 * Presents a list of Block elements as a five-column Swing table: a row marker from the shared
 * helper, the block itself, its priority, its moon setting and its total time in seconds. Every
 * cell is read from the list on demand, so the model keeps no copy of the data.
 */
package za.ac.jaldelio.pipt.manager.table;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;

public class BlocksTableModel extends AbstractTableModel {
    private XmlElementList<Block> blocks;

    public BlocksTableModel(XmlElementList<Block> blocks) {
		this.blocks = blocks;
	}

	public int getRowCount() {
        return blocks.size();
    }

    public int getColumnCount() {
        return 5;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
    	Block block = blocks.get(rowIndex);

        switch (columnIndex) {
        case 0:
            return ElementListTableModelHelper.firstColumnValue(rowIndex);
        case 1:
            return block;
        case 2:
            return block.getPriority() != null ? block.getPriority() : "not set";
        case 3:
        	return block.getMoon() != null ? block.getMoon() : "not set";
        case 4:
            // Each link of the time chain is checked, so a block with no time set shows 0.
            // Otherwise the value is rounded to a whole long, so 1234.6 becomes 1235.
            return block.getObsTime() != null && block.getObsTime().getTotalTime() != null
                    && block.getObsTime().getTotalTime().getValue() != null ? Math
                    .round(block.getObsTime().getTotalTime().getValue().doubleValue()) : 0;
        default:
            throw new IndexOutOfBoundsException("Column index out of bounds: " + columnIndex);
        }
    }

    public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return "#";
		case 1:
			return "Block";
		case 2:
			return "Priority";
		case 3:
			return "Moon";
		case 4:
			return "Time (sec)";
		default:
			throw ElementListTableModelHelper.columnOutOfBoundsException(columnIndex);
		}
    }

    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
        // Declaring column 4 as Number lets JTable use its numeric renderer. Both the rounded long
        // and the fallback 0 are Numbers.
        case 4:
            return Number.class;
        default:
            return String.class;
        }
    }
}
