/*
 * Supplies Swing table cells for a list of Blocks in one of two column layouts, chosen by
 * proposal.isForOrEarlier(2015, 1): six columns when it is true, twelve otherwise. getColumnCount,
 * getValueAt, getColumnName and getColumnClass each repeat that same test, so a column added to
 * one layout must be added in all four. Each fire method refreshes the block list before notifying
 * listeners, so a JTable re-reading rows sees the current blocks.
 */
package za.ac.jaldelio.pipt.manager.table;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.Block;

public class BlocksTableModel extends AbstractTableModel {
	/**
	 * Row source; its size is the row count, and every fire method below refreshes it.
	 */
	private UpdatableList<Block> blocks;
	private IProposal proposal;

	public BlocksTableModel(UpdatableList<Block> blocks, IProposal proposal) {
		super();
		this.blocks = blocks;
		this.proposal = proposal;
	}
	

	@Override
	public int getRowCount() {
		return blocks.size();
	}

	@Override
	public int getColumnCount() {
		if (proposal.isForOrEarlier(2015L, 1L))
			return 6;
		else
			return 12;
	}

	@Override
	public Object getValueAt(int row, int column) {
        Block block = blocks.get(row);
        
		if (proposal.isForOrEarlier(2015L, 1L)) {
            switch (column) {
                case 0: return ElementListTableModelHelper.firstColumnValue(row);
                case 1: return block;
                case 2:	return block.getPriority() != null ? block.getPriority() : "not set";
                case 3: return block.getMoon() != null ? block.getMoon() : "not set";
                case 4:	return block.getVisits() != null ? block.getVisits() : "not set";
                // Rounded total time of one visit, or 0 when the time, its total or its value is
                // missing; the int 0 is widened so both branches give a Long, e.g. 1234.5 becomes
                // 1235.
                case 5: return block.getObsTime() != null && block.getObsTime().getTotalTime() != null && block.getObsTime().getTotalTime().getValue() != null ? Math.round(block.getObsTime().getTotalTime().getValue().doubleValue()) : 0;
            	default: {
            		throw new IndexOutOfBoundsException("Column index out of bounds: " + column);
            	}
            }
		} else {
            switch (column) {
                case 0: return ElementListTableModelHelper.firstColumnValue(row);
                case 1: return block;
                case 2:	return block.getPriority() != null ? block.getPriority() : "not set";
                case 3:	return block.getVisits() != null ? block.getVisits() : "not set";
                case 4: return block.doneVisits();
                case 5:	return block.rejectedVisits();
                case 6: return BlockHelper.acceptedVisitsAnySemester(block);
                case 7: return BlockHelper.rejectedVisitsAnySemester(block);
                case 8: return block.getMaxVisits() != null ? block.getMaxVisits() : "not set";
                case 9:	return block.remainingVisits();
                case 10: return block.getObsTime() != null && block.getObsTime().getTotalTime() != null && block.getObsTime().getTotalTime().getValue() != null ? Math.round(block.getObsTime().getTotalTime().getValue().doubleValue()) : 0;
                // Total requested time for the semester, rounded to whole seconds as column 10 is.
                case 11: return Math.round(BlockHelper.requestedTimeThisSemester(block).getTotalTime().getValue().doubleValue());
           	default: {
        		throw new IndexOutOfBoundsException("Column index out of bounds: " + column);
        	}
            }
		}		
	}

	@Override
	public String getColumnName(int column) {
		if (proposal.isForOrEarlier(2015L, 1L)) {
	        switch (column) {
	            case 0: return "#";
	            case 1: return "Block";
	            case 2: return "Priority";
	            case 3: return "Moon";
	            case 4: return "Visits";
	            case 5: return "Time per visit (sec)";
	        	default:
	                // The older layout reports a bad column through the helper's exception, unlike
	                // getValueAt, which builds its own.
	                throw ElementListTableModelHelper.columnOutOfBoundsException(column);
			}
		} else {
	        // Label used in several headers, e.g. year 2016 and semester 2 give "2016-2".
	        String proposalSemester = proposal.getYear() + "-"	+ proposal.getSemester();

	        switch (column) {
	            case 0: return "#";
	            case 1: return "Block";
	            case 2: return "Priority";
	            case 3: return "Visits (" + proposalSemester + ")";
	            case 4: return "Done Visits (" + proposalSemester + ")";
	            case 5: return "Rejected Visits (" + proposalSemester + ")";
	            case 6: return "Done Visits (all semesters)";
	            case 7: return "Rejected Visits (all semesters)";
	            case 8:	return "Max Number of Visits";
	            case 9:	return "Remaining Visits (" + proposalSemester + ")";
	            case 10: return "Time per Visit (sec)";
	            case 11: return "Total Time (" + proposalSemester + ", sec)";
	        	default: throw ElementListTableModelHelper.columnOutOfBoundsException(column);
	        }
		}
	}

	@Override
	public Class<?> getColumnClass(int column) {
		if (proposal.isForOrEarlier(2015L, 1L)) {	
	        switch (column) {
	            // Only the time column is numeric in the older layout; every other column,
	            // including the "not set" fallbacks, is reported as text.
	            case 5: return Number.class;
	            default: return String.class;
	        }
		} else {
	        // Every column from 3 up is reported as Number, while #, Block and Priority stay
	        // String.
	        switch (column) {
	            case 3:
	            case 4:
	            case 5:
	            case 6:
	            case 7:
	            case 8:
	            case 9:
	            case 10:
	            case 11:
	            	return Number.class;
	            default:
	                return String.class;
	        }
		}
	}

	@Override
	public void fireTableRowsUpdated(int firstRow, int lastRow) {
		// Refreshing the list first means getRowCount and getValueAt see the changed blocks when
		// listeners react to the event.
		blocks.update();
		super.fireTableRowsUpdated(firstRow, lastRow);
	}

	@Override
	public void fireTableStructureChanged() {
		// Used for full rebuilds, such as after a Block or Pool change, so the table re-reads
		// column count and names as well as the refreshed rows.
		blocks.update();
		super.fireTableStructureChanged();
	}

	@Override
	public void fireTableRowsInserted(int firstRow, int lastRow) {
		blocks.update();
		super.fireTableRowsInserted(firstRow, lastRow);
	}

	@Override
	public void fireTableRowsDeleted(int firstRow, int lastRow) {
		// Same order as the other fire methods: the list is refreshed before the deletion is
		// announced.
		blocks.update();
		super.fireTableRowsDeleted(firstRow, lastRow);		
	}
}
