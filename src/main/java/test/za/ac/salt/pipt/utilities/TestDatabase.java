/*
 * Creates a uniquely named database on the configured server, loads the schema script into it and
 * gives tests a helper for inserts and single-value queries. The constructor splits the configured
 * JDBC URL into its server part and database name, drops the name and creates test_<nanoTime>
 * instead. getUrl joins the server part and the new name for the code under test. One connection
 * serves execute and count, so both must be called before drop, which removes the database and
 * closes that connection.
 */
package test.za.ac.salt.pipt.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Assume;

/**
 * A fresh science database for a test, made from the schema that ships with the code, on the MariaDB
 * server of the MAPPING_TOOL_SDB_* variables (which .ci/run sets). The calling test is skipped when they
 * are not set.
 */
public class TestDatabase {

    /**
     * Opened to the server without a database and switched to the new one with USE; it serves
     * every statement until drop.
     */
    private final Connection connection;
    private final String server;
    private final String name;
    private final String username;
    private final String password;

    public TestDatabase() throws Exception {
        String url = System.getenv("MAPPING_TOOL_SDB_URL");
        // Both the science and the SSDA URL must be set, though only the science one is read here;
        // otherwise JUnit marks the calling test skipped.
        Assume.assumeTrue("The MAPPING_TOOL_* variables are not set.",
                url != null && System.getenv("MAPPING_TOOL_SSDA_URL") != null);
        // The variable may omit the jdbc: prefix, which DriverManager needs to pick a driver.
        if (!url.startsWith("jdbc:")) {
            url = "jdbc:" + url;
        }
        Matcher matcher = Pattern.compile("(.*:\\d+/)([^/?]+).*").matcher(url);
        Assert.assertTrue("No database name in " + url, matcher.matches());
        server = matcher.group(1);
        // A fresh name per instance keeps separate instances in separate databases.
        name = "test_" + System.nanoTime();
        username = System.getenv("MAPPING_TOOL_SDB_USERNAME");
        password = System.getenv("MAPPING_TOOL_SDB_PASSWORD");

        Class.forName("com.mysql.jdbc.Driver");
        // The URL has no database name, since the database does not exist yet.
        connection = DriverManager.getConnection(server + "?useUnicode=true&characterEncoding=UTF-8", username, password);
        try (Statement statement = connection.createStatement()) {
            // The name goes into the SQL unquoted; it holds only test_ and digits.
            statement.execute("CREATE DATABASE " + name + " CHARACTER SET utf8mb4");
            statement.execute("USE " + name);
            // Statements run in script order, so each table is created before any statement later
            // in the script refers to it.
            for (String sql : schemaStatements()) {
                statement.execute(sql);
            }
        }
    }

    /** The JDBC URL of the database, with its port and without parameters. */
    public String getUrl() {
        return server + name;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /** Adds the user astro (Ada Lovelace, ada@example.org, Test University), whom the code only looks up. */
    public void addSubmitter() throws Exception {
        // Order matters: the institute name must exist for the Institute insert, the institute and
        // user for the Investigator insert, and the investigator for the UPDATE linking it back to
        // the user.
        execute("INSERT INTO InstituteName (InstituteName_Name) VALUES (?)", "Test University");
        // The partner comes from the Partner row with code RSA, so the schema script must provide
        // that row or no institute is inserted.
        execute("INSERT INTO Institute (Partner_Id, InstituteName_Id, Department) SELECT Partner_Id, "
                + "(SELECT InstituteName_Id FROM InstituteName WHERE InstituteName_Name=?), ? FROM Partner "
                + "WHERE Partner_Code=?", "Test University", "", "RSA");
        execute("INSERT INTO PiptUser (Username, Active, RightProposals, RightAdmin) VALUES (?, 1, 1, 0)", "astro");
        // MAX(Institute_Id) picks the newest institute, the one just inserted.
        execute("INSERT INTO Investigator (Email, Institute_Id, FirstName, Surname, PiptUser_Id) "
                + "SELECT ?, MAX(Institute_Id), ?, ?, (SELECT PiptUser_Id FROM PiptUser WHERE Username=?) FROM Institute",
                "ada@example.org", "Ada", "Lovelace", "astro");
        execute("UPDATE PiptUser SET Investigator_Id=(SELECT MAX(Investigator_Id) FROM Investigator) WHERE Username=?",
                "astro");
    }

    /** Runs an INSERT or UPDATE with the given parameters and returns the last insert id. */
    public int execute(String sql, Object... parameters) throws Exception {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++) {
                statement.setObject(i + 1, parameters[i]);
            }
            statement.executeUpdate();
        }
        // LAST_INSERT_ID is per connection and keeps its old value after an UPDATE, so the result
        // only means something after an insert into a table with an auto-increment key.
        return count("SELECT LAST_INSERT_ID()");
    }

    /** The integer in the first column of the first row of a query. */
    public int count(String sql) throws Exception {
        try (Statement statement = connection.createStatement(); ResultSet resultSet = statement.executeQuery(sql)) {
            // A query with no rows fails the test instead of returning 0.
            Assert.assertTrue("No row for " + sql, resultSet.next());
            // getInt returns 0 for SQL NULL, e.g. MAX over an empty table.
            return resultSet.getInt(1);
        }
    }

    public void drop() throws Exception {
        try (Statement statement = connection.createStatement()) {
            // IF EXISTS lets drop succeed even if the database is already gone.
            statement.execute("DROP DATABASE IF EXISTS " + name);
        }
        connection.close();
    }

    private static List<String> schemaStatements() throws IOException {
        StringBuilder sql = new StringBuilder();
        try (InputStream in = TestDatabase.class.getResourceAsStream("/database/sdb.sql")) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                // Whole comment lines are removed before splitting, so a semicolon inside them
                // cannot split a statement; comments after code on a line are kept.
                if (!line.trim().startsWith("--")) {
                    sql.append(line).append("\n");
                }
            }
        }
        List<String> statements = new ArrayList<>();
        // Splits at a semicolon followed by optional whitespace and a newline, so semicolons
        // inside a line stay; e.g. "CREATE TABLE a (x INT);\n\nCREATE TABLE b (y INT);\n" gives
        // two statements.
        for (String statement : sql.toString().split(";\\s*\n")) {
            // Whitespace-only pieces, such as the tail after the last semicolon, are skipped.
            if (!statement.trim().isEmpty()) {
                statements.add(statement);
            }
        }
        return statements;
    }
}
