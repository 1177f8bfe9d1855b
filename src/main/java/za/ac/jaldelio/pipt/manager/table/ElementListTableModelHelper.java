package za.ac.jaldelio.pipt.manager.table;

/**
 * Common parts of the table models for lists of elements.
 */
public class ElementListTableModelHelper {

    /**
     * @param row a row index (counting from 0)
     * @return the value of the first column ("#"), which is the row number counting from 1
     */
    public static Object firstColumnValue(int row) {
        return row + 1;
    }

    /**
     * @param column a column index
     * @return the exception for a column index that is out of bounds
     */
    public static IndexOutOfBoundsException columnOutOfBoundsException(int column) {
        return new IndexOutOfBoundsException("Column index out of bounds: " + column);
    }
}
