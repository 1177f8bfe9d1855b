package za.ac.jaldelio.pipt.utilities.library;

/**
 * A column of a database table together with a value for it, as used for inserts, updates and
 * WHERE conditions by {@link Table}.
 */
public class TableEntry {
    /** The column name. */
    public String column;

    /** The value for the column. */
    public Object value;

    public TableEntry(String column, Object value) {
        this.column = column;
        this.value = value;
    }
}
