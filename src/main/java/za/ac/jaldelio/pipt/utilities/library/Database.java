package za.ac.jaldelio.pipt.utilities.library;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Representation of a database connection. The connection is opened in the constructor, and when
 * you are done with the database, call the {@link #close() close} method to close the connection. We
 * are assuming a MySQL database.
 * 
 */
public class Database {
    /**
     * The kinds of database server, with the class name of their JDBC driver.
     */
    public enum DatabaseType {
        MYSQL("com.mysql.jdbc.Driver"),
        POSTGRESQL("org.postgresql.Driver");

        private final String driver;

        DatabaseType(String driver) {
            this.driver = driver;
        }
    }

    private Connection connection;
    private String url;
    private String username;
    private String password;
    private String serverAddress;
    private String name;
    private String timezone;

    /**
     * {@link #getColumnsTable()}
     */
    private Table columnsTable;

    /**
     * Construct a Database object and automatically open the database connection.
     * 
     * @param url the JDBC URL to connect to a database
     * @param username user name to access the database
     * @param password password to access the database
     * @throws SQLException if problems are encountered making the connection or obtaining
     * information from the URL.
     */
    public Database(String url, String username, String password) throws SQLException {
        this(url, username, password, DatabaseType.MYSQL);
    }

    /**
     * Construct a Database object of the given type and automatically open the database
     * connection. The connection is opened again when it is used after {@link #close()}.
     * 
     * @param url the JDBC URL to connect to a database
     * @param username user name to access the database
     * @param password password to access the database
     * @param databaseType the kind of database server
     * @throws SQLException if problems are encountered making the connection or obtaining
     * information from the URL.
     */
    public Database(String url, String username, String password, DatabaseType databaseType) throws SQLException {
        this.username = username;
        this.password = password;

        if (databaseType == DatabaseType.MYSQL) {
            // column labels (AS aliases) are used as result column names
            url += "?useUnicode=true&characterEncoding=UTF-8&useOldAliasMetadataBehavior=true";
        }
        this.url = url;
        try {
            Class.forName(databaseType.driver);
            connection = DriverManager.getConnection(url, username, password);
        } catch (ClassNotFoundException cnfe) {
            throw new SQLException("The JDBC driver couldn't be found.");
        }

        // Now retrieve the server address
        Pattern databasePattern = Pattern.compile("(.*:\\d+/)([^/]+)$");
        Matcher databaseMatcher = databasePattern.matcher(url);
        if (databaseMatcher.find()) {
            serverAddress = databaseMatcher.group(1);
            name = databaseMatcher.group(2).replaceFirst("\\?.*$", "");
        } else {
            throw new SQLException("Either the database server address or the database name "
                    + "couldn't be retrieved from the URL " + url + ".");
        }
    }

    /**
     * Get a connection to connect to the database.
     * 
     * @return a Connection object to access the information
     */
    public Connection getConnection() {
        try {
            if (connection.isClosed()) {
                connection = DriverManager.getConnection(url, username, password);
                if (timezone != null) {
                    setTimezone(timezone);
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException("The database connection couldn't be opened again.", e);
        }
        return connection;
    }

    /**
     * Close the connection to the database.
     * 
     * @throws SQLException if a database access error occurs
     */
    public void close() throws SQLException {
        connection.close();
    }

    /**
     * Get the server address of this database connection.
     * 
     * @return the server address, for example "jdbc:mysql://127.0.0.1:3306/".
     */
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * Get the database name of this database object.
     * 
     * @return the database name, for example "TestNoSchedulingBlock".
     */
    public String getName() {
        return name;
    }

    /**
     * This method lazy-loads a Table object containing the information contained in the
     * information_schema.columns table. You can use it to retrieve any information stored in that
     * table.
     * 
     * @return a Table object containing the information_schema.columns information
     * @throws SQLException if something went wrong accessing the database
     */
    public Table getColumnsTable() throws SQLException {
        if (columnsTable == null) {
            Database infoSchema = new Database(serverAddress + "information_schema", username,
                    password);
            columnsTable = new Table(infoSchema, "columns");
        }
        return columnsTable;
    }

    /**
     * Start a new transaction. From now on, no database modifications will be performed on the
     * database until the method endTransaction() is called. If something goes wrong, you can undo
     * all changes made since beginning the transaction by calling the method rollback().
     * 
     * @throws SQLException if something goes wrong when turning the autocommit off
     */
    public void beginTransaction() throws SQLException {
        Statement statement = getConnection().createStatement();
        statement.executeUpdate("set autocommit = 0");
        statement.close();
    }

    /**
     * End a transaction. Commit all changes that were made after beginTransaction().
     * 
     * @throws SQLException if something goes wrong while committing the changes
     */
    public void endTransaction() throws SQLException {
        Statement statement = getConnection().createStatement();
        statement.executeUpdate("commit");
        statement.executeUpdate("set autocommit = 1");
        statement.close();
    }

    /**
     * Undo all changes performed since beginTransaction() was called.
     * 
     * @throws SQLException if something goes wrong while rolling back the changes
     */
    public void rollback() throws SQLException {
        Statement statement = getConnection().createStatement();
        statement.executeUpdate("rollback");
        statement.close();
    }
    
    public void setTimezone(String tz) throws SQLException {
        timezone = tz;
        Statement statement = getConnection().createStatement();
        statement.executeUpdate("SET time_zone='"+tz+"'");
        statement.close();
    }

    /**
     * Execute a SELECT statement that is passed as parameter. This select statement is run on-line
     * and the result is stored and returned in the resultTable in which the results are present.
     * 
     * @param selectionExpression is a string with a MySQL selection expression.
     * @return a {@link Map} in which the column names are the keys and the lists of column
     * values the values
     * @throws SQLException if the DBMS fails or the selectionExpression is malformed.
     */
    public Map<String, List<Object>> select(String selectionExpression) throws SQLException {
        Statement statement;
        statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_UPDATABLE);
        try {
            ResultSet resultSet = statement.executeQuery(selectionExpression);
            Hashtable<String, List<Object>> resultMap = new Hashtable<String, List<Object>>();

            List<String> columns = new ArrayList<String>();
            
            // store column names whose information is stored as values in the map
            for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                String column = resultSet.getMetaData().getColumnName(i);
                columns.add(column);
                resultMap.put(column, new ArrayList<Object>());
            }
            
            while (resultSet.next()) {
                // store column values
                for (String column : columns) {
                    Object entry = resultSet.getObject(column);
                    resultMap.get(column).add(entry);
                }
            }
            return resultMap;
        } finally {
            statement.close();
        }
    }

    /**
     * Execute an update expression. The work is similar to select expressions except that here a
     * resultSet is not returned.
     * 
     * @throws SQLException
     */
    public void update(String updateExpression) throws SQLException {
        PreparedStatement statement = getConnection().prepareStatement(updateExpression);
        statement.executeUpdate();
        statement.close();
    }

    /**
     * Check if a username and password comply with a user in the database.
     * 
     * @param String username
     * @param String password
     * @return boolean indicating true or false. Invalid username is also false.
     */
    public boolean isUser(String username, String password) throws SQLException {
        PreparedStatement statement = getConnection().prepareStatement(
                "select Username from User where Username=? and Password = MD5(?)");
        statement.setString(1, username);
        statement.setString(2, password);
        ResultSet resultSet = statement.executeQuery();
        boolean isUser = resultSet.next();
        statement.close();
        return isUser;
    }
}
