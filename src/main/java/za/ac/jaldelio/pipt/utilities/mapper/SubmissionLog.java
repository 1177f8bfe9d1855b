package za.ac.jaldelio.pipt.utilities.mapper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import za.ac.jaldelio.pipt.utilities.library.Database;

/**
 * The log of a submission, kept in the tables <code>SubmissionLog</code> (one row per
 * submission) and <code>SubmissionLogEntry</code> (its messages) of the science database. It uses
 * a connection of its own, so that the log is kept when the mapping is rolled back. Until
 * {@link #init(String, String, Database)} is called, messages only go to standard error.
 */
public class SubmissionLog {
    private static SubmissionLog submissionLog;

    private Database database;
    private long submissionLogId;

    public static SubmissionLog getSubmissionLog() {
        if (submissionLog == null) {
            submissionLog = new SubmissionLog();
        }
        return submissionLog;
    }

    private SubmissionLog() {
    }

    /**
     * Starts the log of a submission.
     * @param submissionIdentifier identifier of the submission (may be null)
     * @param username user who submits
     * @param database the database holding the log tables
     * @throws SQLException if the log cannot be written
     */
    public void init(String submissionIdentifier, String username, Database database) throws SQLException {
        this.database = database;
        PreparedStatement statement = database.getConnection().prepareStatement(
                "INSERT INTO SubmissionLog (SubmissionIdentifier, Username, SubmissionStatus, StartedAt) "
                        + "VALUES (?, ?, 'In progress', UTC_TIMESTAMP())", Statement.RETURN_GENERATED_KEYS);
        statement.setString(1, submissionIdentifier);
        statement.setString(2, username);
        statement.executeUpdate();
        ResultSet keys = statement.getGeneratedKeys();
        keys.next();
        submissionLogId = keys.getLong(1);
        statement.close();
    }

    /**
     * Adds a message to the log.
     * @param message the message
     * @param messageType the kind of message, such as "Info" or "Error"
     * @throws SQLException if the log cannot be written
     */
    public void createLogEntry(String message, String messageType) throws SQLException {
        System.err.println(messageType + ": " + message);
        if (database == null) {
            return;
        }
        update("INSERT INTO SubmissionLogEntry (SubmissionLog_Id, Message, MessageType, LoggedAt) "
                + "VALUES (?, ?, ?, UTC_TIMESTAMP())", submissionLogId, message, messageType);
    }

    public void updateProposalCode(String proposalCode) throws SQLException {
        if (database != null) {
            update("UPDATE SubmissionLog SET Proposal_Code=? WHERE SubmissionLog_Id=?", proposalCode, submissionLogId);
        }
    }

    public void updateSubmissionStatus(String status) throws SQLException {
        if (database != null) {
            update("UPDATE SubmissionLog SET SubmissionStatus=? WHERE SubmissionLog_Id=?", status, submissionLogId);
        }
    }

    public void updateSubmissionFinishedAt() throws SQLException {
        if (database != null) {
            update("UPDATE SubmissionLog SET FinishedAt=UTC_TIMESTAMP() WHERE SubmissionLog_Id=?", submissionLogId);
        }
    }

    private void update(String sql, Object... values) throws SQLException {
        PreparedStatement statement = database.getConnection().prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        } finally {
            statement.close();
        }
    }
}
