/*
 * Maps one zipped proposal into the database from the command line. The constructor does all the
 * work. args4j fills the annotated fields and the single positional argument becomes the key.
 * Global settings (PIPT directory, Sentry, server, ephemeris and finding-chart URLs) are applied,
 * stderr is redirected or silenced, and databases are opened from the configuration data. map then
 * checks the key, hands the file and options to RecursiveInsertion and prints the resulting
 * proposal code to stdout. Each run is recorded through SubmissionLog as starting and then as
 * successful or failed, and any failure ends in error, which prints the root cause message to
 * stdout and exits with a non-zero status.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.ExampleMode;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.utilities.library.ConfigurationData;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.RecursiveInsertion;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

/**
 * Provides the mapping service.
 */
public class MappingService {

    /**
     * Value the positional key must equal; map throws an IllegalArgumentException before any
     * insertion if it does not.
     */
    private static String KEY = "YOUR_MAPPING_KEY";

    /**
     * Required by the parser; map passes its path to RecursiveInsertion as the proposal to insert.
     */
    @Option(name="-file", usage="zip file containing proposal", required=true)
    private File cmdLineFile;

    /**
     * May be null; it is appended to the Sentry DSN and passed to both SubmissionLog and
     * RecursiveInsertion.
     */
    @Option(name="-user", usage="user to use for permission checks")
    private String cmdLineUser;

    /**
     * When given, it replaces the file that ConfigurationData reads the database credentials from.
     */
    @Option(name="-access", usage="file containing the database access data")
    private File access;

    @Option(name="-home", usage="HOME directory (if none is given, the value of the environment variable HOME is used)")
    private String home;

    @Option(name="-convert", usage="command for converting image files", required=true)
    private String convert;

    @Option(name="-log", usage="name of file to write log to (if none is given, log is written to stderr)")
    private String cmdLineLog;

    /**
     * Forced to true by -checkonly, and its silent stream is installed after any -log stream, so
     * it wins when both are given.
     */
    @Option(name="-nolog", usage="write no log file at all")
    private boolean cmdLineNoLog;

    @Option(name="-emails", usage="send emails to investigators and SAs?")
    private boolean cmdLineEmails;

    @Option(name="-save", usage="save proposals to the given directory")
    private String cmdLineSaveFile;

    @Option(name="-checkonly", usage="only check proposal without mapping?")
    private boolean cmdLineCheckOnly;

    @Option(name="-asyncCode", usage="code from asynchronous submission that needs to be written to the SDB")
    private String cmdLineAsyncCode;

    /**
     * Passed as an input to RecursiveInsertion; the code that map returns and logs is a separate
     * value.
     */
    @Option(name="-proposalCode", usage="proposal code")
    private String proposalCode;

    @Option(name="-submissionIdentifier", usage="submission identifier")
    private String cmdLineSubmissionIdentifier;

    /**
     * Installed as the overriding local data directory and also passed on to RecursiveInsertion.
     */
    @Option(name="-piptDir", usage="PIPT directory to use if none is defined")
    private File cmdLinePiptDir;

    @Option(name="-retainProposalStatus", usage="don't change the proposal status?", required=false)
    private boolean retainProposalStatus = false;

    @Option(name="-server", usage="server used for submitting and updating database info", required=false)
    private String server;

    @Option(name="-ephemerisUrl", usage="non-default URL for an ephemeris query", required=false)
    private String ephemerisUrl;

    @Option(name="-fcGenerationUrl", usage="non-default URL of the finding chart tool", required=false)
    private String fcGenerationUrl;

    @Option(name="-python", usage="Python compiler to use")
    private File python;

    @Option(name="-findingChartGenerationScript", usage="Python script for generating finding charts", required=true)
    private File findingChartGenerationScript;

    @Option(name="-noValidation", usage="map without prior validation", required=false)
    private boolean noValidation;

    @Option(name="-anySemester", usage="allow submission for any semester")
    private boolean anySemester;

    @Option(name="-sentryDSN", usage="DSN for recording exceptions with Sentry")
    private String sentryDSN;

    /**
     * Allow Phase 1 submissions for proposals even if there is a Phase 2 already
     */
    @Option(name="-allowPreviousPhase", usage="Allow Phase 1 submissions for proposals even if there is a Phase 2 already")
    private boolean allowPreviousPhase;
    
    @Option(name="-alwaysRecreateBlock", usage="Always recreate existing blocks, even if there are only minor changes")
    private boolean alwaysRecreateBlock;

    /**
     * Filled with the positional arguments; the constructor rejects any count other than one, the
     * key.
     */
    @Argument
    private List<String> cmdLineArguments = new ArrayList<>();

    private String authKey;

    /**
     * Built from configuration data before mapping starts and handed to RecursiveInsertion.
     */
    private MailchimpDetails mailchimpDetails;

    /**
     * Starts the mapping service.
     * @param argv arguments from the command line
     */
    public static void main(String[] argv) {
        // All processing happens inside the constructor; the instance is not kept.
        new MappingService(argv);
    }

    /**
     * Constructor
     * @param args command line arguments
     */
    @SuppressWarnings("StringConcatenationMissingWhitespace")
    public MappingService(String[] args) {

        // Binds the @Option and @Argument fields of this instance, so parsing overwrites their
        // initial values.
        CmdLineParser parser = new CmdLineParser(this);
        parser.setUsageWidth(100);

        // Read in the command line arguments and check if anything is missing or has not been supplied
        try {
            // Read in the command line
            parser.parseArgument(args);

            // Check if the user supplied the API key
            if (cmdLineArguments.size() != 1) {
                // Thrown into the catch below so a wrong argument count gets the same usage output
                // as a parse error.
                throw new CmdLineException("The mapping service takes exactly one argument, i.e. the key.");
            }
        } catch (CmdLineException e) {
            System.err.println(e.getMessage());
            System.err.println("java -jar MappingService.jar [options...] key");
            parser.printUsage(System.err);
            System.err.println();
            System.err.println("  Example: java -jar MappingService.jar" + parser.printExample(ExampleMode.ALL));
            // Exits with status 244 (1*256-12) before any configuration or database work is done.
            System.exit(1*256-12);
        }

        if (cmdLinePiptDir != null) {
            // Applied before anything reads local PIPT data.
            LocalDataStorage.setOverridingPiptDirectory(cmdLinePiptDir);
        }

        if (sentryDSN != null) {
            // The user is appended as an extra query parameter; without -user the text null is
            // appended.
            Sentry.init(sentryDSN + "?" + "extra=user:" + cmdLineUser);
        }

        if (cmdLineCheckOnly)
            cmdLineNoLog = true;

        if (server != null) {
            PIPTManager.getInstance().setServer(new Server("Update Server", server, true, false), false);
        }

        if (ephemerisUrl != null) {
            // The same URL is set in the manager and as the static ephemerides query used by
            // Target.
            PIPTManager.getInstance().setHorizonsUrl(ephemerisUrl);
            Target.setEphemeridesQuery(new HorizonsEphemeridesQuery(ephemerisUrl));
        }

        if (fcGenerationUrl != null) {
            PIPTManager.getInstance().setFindingChartGenerationUrl(fcGenerationUrl);
        }

        // Record the API key
        authKey = cmdLineArguments.get(0);

        // Check if the HOME variable has been supplied, otherwise try to assign the user home directory
        if (home == null || home.isEmpty()) {
            // This RuntimeException is thrown before the try below, so it leaves the constructor
            // without going through error.
            home = System.getenv("HOME");
            if (home == null)
                throw new RuntimeException("The HOME environment variable has not been set and you have passed no " +
                        "-home command line argument.");
        }

        try {
            // Redirects stderr, which carries the progress output of the mappers, into the named
            // file.
            if (cmdLineLog != null)  {
                FileOutputStream stream = new FileOutputStream(cmdLineLog);
                PrintStream printStream = new PrintStream(stream);
                System.setErr(printStream);
            }

            if (cmdLineNoLog) {
                // Discards every byte, so nothing written to stderr appears anywhere.
                PrintStream printStream = new PrintStream(new OutputStream() {
                    @Override
                    public void write(int b) {
                        // NO OUTPUT
                    }
                });
                System.setErr(printStream);
            }
            
            if (access != null)
                ConfigurationData.setDatabaseAccessFile(access);

            // The mapping and SSDA credentials are all required; a missing value aborts with a
            // NullPointerException, which the outer handler reports through error.
            Map<String, String> configurationData = ConfigurationData.configurationData();
            String databaseServer = configurationData.get("mappingDatabaseServer");
            String username = configurationData.get("mappingUsername");
            String password = configurationData.get("mappingPassword");

            if (databaseServer == null || username == null || password == null)
                throw new NullPointerException("Missing data in the configuration file.");

            String ssdaDatabaseServer = configurationData.get("ssdaDatabaseServer");
            String ssdaUsername = configurationData.get("ssdaUsername");
            String ssdaPassword = configurationData.get("ssdaPassword");

            if (ssdaDatabaseServer == null || ssdaUsername == null || ssdaPassword == null)
                throw new NullPointerException("Missing data in the configuration file.");

            Database database = new Database(databaseServer, username, password, Database.DatabaseType.MYSQL);
            // A separate Database instance for the submission log, so the rollback done on
            // database after a failure is applied to a different object than the log writes.
            Database submissionLogDatabase = new Database(databaseServer, username, password, Database.DatabaseType.MYSQL);
            Database ssdaDatabase = new Database(ssdaDatabaseServer, ssdaUsername, ssdaPassword, Database.DatabaseType.POSTGRESQL);
            
            String mailchimpAPIKey = configurationData.get("mailchimpAPIKey");
            String mailchimpListID = configurationData.get("mailchimpListID");
            // The constructor throws on a null API key or one without a hyphen; the outer handler
            // reports that like any other failure.
            mailchimpDetails = new MailchimpDetails(mailchimpAPIKey, mailchimpListID);

            try {
                // SubmissionLog must be initialised before any entry or status is written.
                SubmissionLog.getSubmissionLog().init(cmdLineSubmissionIdentifier, cmdLineUser, submissionLogDatabase);
                SubmissionLog.getSubmissionLog().createLogEntry("Starting submission.", "Info");
    
                // This local shadows the proposalCode field; the code returned by the insertion,
                // not the option, is written to the log.
                String proposalCode = map(database, ssdaDatabase);
                
                SubmissionLog.getSubmissionLog().createLogEntry("The submission finished successfully", "Info");
                SubmissionLog.getSubmissionLog().updateProposalCode(proposalCode);
                SubmissionLog.getSubmissionLog().updateSubmissionStatus("Successful");
            } catch (InvocationTargetException ite) {
                database.rollback();
                database.close();
                SubmissionLog.getSubmissionLog().createLogEntry( ite.getTargetException() != null && ite.getTargetException().getMessage() != null ?
                        ite.getTargetException().getMessage() : "null", "Error");
                SubmissionLog.getSubmissionLog().updateSubmissionStatus("Failed");
                throw ite;
            } catch (Exception e) {
                database.rollback();
                database.close();
                SubmissionLog.getSubmissionLog().createLogEntry((e.getMessage() != null? e.getMessage() : "null"), "Error");
                SubmissionLog.getSubmissionLog().updateSubmissionStatus("Failed");
                // Rethrown after rollback and logging so the outer handler prints the trace and
                // exits through error.
                throw e;
            } finally {
                // Runs on success and failure alike: it closes all three databases and records the
                // finish time through the log before its own database is closed.
                database.close();
                ssdaDatabase.close();
                SubmissionLog.getSubmissionLog().updateSubmissionFinishedAt();
                submissionLogDatabase.close();
            }
        } catch (Exception t) {
            t.printStackTrace();
            
            if (t.getCause() != null)
                t.getCause().printStackTrace();

            // The only code passed to error, which subtracts 256, so the process exits with status
            // 144.
            int errorCode = 400;
            Throwable cause = t;
            // Walks to the innermost cause so the caller sees the root message rather than a
            // wrapper's, e.g. the message of a SQL failure wrapped in an
            // InvocationTargetException.
            while (cause.getCause() != null)
                cause = cause.getCause();

            if (sentryDSN != null)
                Sentry.capture(t);

            error(cause.getMessage(), errorCode);
        }
    }

    /**
     * Maps the proposal in the given zip file into the database.
     * @param database, which is needed for looking up database specific information that is needed for mapping
     * @return the proposal code
     * @throws Exception when there is a problem mapping the proposal
     */
    private String map(Database database, Database ssdaDatabase) throws Exception {
        // These lines go to stderr, which is the log, the discarded stream or the console,
        // depending on the options.
        System.err.println("Filename: "+cmdLineFile);
        System.err.println("User: "+cmdLineUser);

        // Check if the password is correct
        if (!KEY.equals(authKey))
            throw new IllegalArgumentException("The password is invalid.");

        // Convert the zip file to a proposal
        RecursiveInsertion insertProposal = new RecursiveInsertion(database, ssdaDatabase, mailchimpDetails,
                cmdLineFile.toPath(), proposalCode, cmdLinePiptDir, retainProposalStatus, python, 
                findingChartGenerationScript, convert, noValidation, anySemester, home);
        // The setters must run before insertIntoDatabase, which is the step that reads them.
        insertProposal.setUserForMapping(cmdLineUser);
        insertProposal.setSendEmails(cmdLineEmails);
        insertProposal.saveZipAsFileDir(cmdLineSaveFile);
        insertProposal.setOnlyCheckProposal(cmdLineCheckOnly);
        insertProposal.setAsyncCode(cmdLineAsyncCode);
        insertProposal.setAllowPreviousPhase(this.allowPreviousPhase);
        insertProposal.setAlwaysRecreateNewBlock(this.alwaysRecreateBlock);

        System.err.println("Starting to insert into database");

        // Performs the whole insertion; exceptions propagate to the constructor, where the
        // database is rolled back and the failure logged.
        String proposalCode = insertProposal.insertIntoDatabase();

        // Printed without a newline, so on success stdout holds exactly the proposal code.
        System.out.print(proposalCode);
        System.out.flush();

        return proposalCode;
    }

    /**
     * Prints the message to stdout and waits ten seconds before exiting with the given code.
     *
     * @param message information to be caught by the mapping client (e.g. an error message)
     * @param code error code
     */
    private void error(String message, int code) {
        // Goes to stdout like the proposal code on success, so the caller finds either the code or
        // the error message there.
        System.out.println(message);
        System.out.flush();

        try {
            // Waits ten seconds before exiting; an interruption is ignored and the exit still
            // follows.
            Thread.sleep(10000);
        } catch (InterruptedException ignored) {}

        System.exit(code-256);
    }

    /**
     * Holds the Mailchimp API key and list id read from the configuration, plus the data-center
     * part derived from the key.
     */
    public static class MailchimpDetails {

        private String apiKey;
        private String listID;
        private String dataCenter;

        public MailchimpDetails(String apiKey, String listID) {
            this.apiKey = apiKey;
            this.listID = listID;
            // Takes the text between the first and second hyphen, e.g. a key abc-us5 gives us5. A
            // key without a hyphen throws ArrayIndexOutOfBoundsException, and a null key throws
            // NullPointerException.
            this.dataCenter = apiKey.split("-")[1];
        }

        public String getApiKey() { return apiKey; }
        public String getListID() { return listID; }
        public String getDataCenter() { return dataCenter; }

    }
}
