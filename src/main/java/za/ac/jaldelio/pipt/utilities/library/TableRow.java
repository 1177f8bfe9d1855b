package za.ac.jaldelio.pipt.utilities.library;

/**
 * A row of a database table, identified by its primary key column and value.
 */
public class TableRow {
    private Table table;
    private String primaryKeyColumn;
    private Object primaryKey;

    public TableRow(Table table, String primaryKeyColumn, Object primaryKey) {
        this.table = table;
        this.primaryKeyColumn = primaryKeyColumn;
        this.primaryKey = primaryKey;
    }

    public Table getTable() {
        return table;
    }

    public Object getPrimaryKey() {
        return primaryKey;
    }
}
