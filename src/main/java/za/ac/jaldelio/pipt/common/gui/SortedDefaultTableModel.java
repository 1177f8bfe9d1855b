package za.ac.jaldelio.pipt.common.gui;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * An extension of {@link DefaultTableModel} that allows the contents of the
 * table to be sorted by a specific column.
 * 
 */
public class SortedDefaultTableModel extends DefaultTableModel {

	/**
	 * @see javax.swing.table.DefaultTableModel#DefaultTableModel(java.util.Vector,
	 *      java.util.Vector)
	 */
	public SortedDefaultTableModel(Vector<Vector<Object>> data, Vector<Object> columnNames) {
		super(data, columnNames);
	}

	/**
	 * @see javax.swing.table.DefaultTableModel#DefaultTableModel(java.lang.Object[][],
	 *      java.lang.Object[])
	 */
	public SortedDefaultTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * Sort the specified column in the specified order.
	 * 
	 * @param column
	 *            the column to sort
	 * @param sortingOrder
	 *            the sorting order
	 */
	public void sort(int column, SortingOrder sortingOrder) {
		// Sorts the model's own row vector in place, then notifies listeners so views redraw.
		Vector<Vector> rows = getDataVector();
		Collections.sort(rows, new RowComparator(column, sortingOrder));

		fireTableDataChanged();
	}

	/**
	 * Overridden in order to not allow the cells to be edited.
	 * 
	 * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	/**
	 * An enumeration encoding the available sorting orders: ascending and
	 * descending.
	 * 
	 */
	public static enum SortingOrder {

		ASCENDING,

		DESCENDING

	}

	/**
	 * Comparator for table rows, comparing the values of a single column.
	 */
	public static class RowComparator<T extends Vector<?>> implements Comparator<T> {

		/**
		 * the column that is used as criterion when two rows are compared
		 */
		private int column;

		/**
		 * the sorting order, used to sort the rows
		 */
		private SortingOrder sortingOrder;

		/**
		 * Create a new <code>RowComparator</code> for the specified
		 * <code>column</code> and <code>sortingOrder</code>.
		 * 
		 * @param column
		 * @param sortingOrder
		 */
		public RowComparator(int column, SortingOrder sortingOrder) {
			this.column = column;
			this.sortingOrder = sortingOrder;
		}

		/**
		 * Compares the column <code>column</code> of <code>row1</code> with the
		 * column <code>column</code> of <code>row2</code>. One deviation of the
		 * default behaviour is that <code>null</code> is treated as being
		 * smaller than everything.
		 * 
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(T row1, T row2) {
			// In descending order every result is negated, including the null ordering, so nulls
			// come last.
			int searchOrderSign = sortingOrder == SortingOrder.ASCENDING ? 1 : -1;

			Object o1 = row1.get(column);
			Object o2 = row2.get(column);

			if (o1 == null)
				return o2 != null ? -searchOrderSign : 0;
			if (o2 == null)
				return searchOrderSign;

			if (o1 instanceof Comparable<?>)
				return searchOrderSign * ((Comparable<Object>) o1).compareTo(o2);

			// Non-comparable values count as equal, and Collections.sort is stable, so such rows
			// keep their relative order.
			return 0;
		}

	}

}
