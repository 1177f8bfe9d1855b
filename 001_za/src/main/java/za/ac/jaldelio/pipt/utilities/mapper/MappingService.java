/*
 * Command-line entry point that parses options with args4j and checks the single positional
 * argument against a fixed key. It also redirects or silences the error log, reads database access
 * data from the configuration and hands a proposal zip, from a file or stdin, to
 * RecursiveInsertion. The constructor does the whole run and closes the Database in a finally
 * after map. On success the proposal id is printed to stdout. On failure the innermost cause's
 * message is printed to stdout and the process exits with status 13.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.ExampleMode;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.utilities.library.ConfigurationData;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.RecursiveInsertion;

public class MappingService {

  /**
   * The value the positional argument must equal; map compares them before opening any input.
   */
  private static String KEY = "AUTH_KEY_PLACEHOLDER";

  @Option(name = "-file", usage = "zip file containing proposal (if none is given, stdin is read)")
  private String cmdLineFile;

  @Option(name = "-user", usage = "user to use for permission checks")
  private String cmdLineUser;

  @Option(name = "-access", usage = "file containing the database access data")
  private File access;

  @Option(name = "-log", usage = "name of file to write log to (if none is given, log is written to stderr)")
  private String cmdLineLog;

  @Option(name = "-nolog", usage = "write no log file at all")
  private boolean cmdLineNoLog;

  @Option(name = "-reusetargets", usage = "always reuse targets, if already in database")
  private boolean cmdLineReuseTargets;

  @Option(name = "-emails", usage = "send emails to investigators and SAs?")
  private boolean cmdLineEmails;

  @Option(name = "-save", usage = "save ZIP file to the given directory")
  private String cmdLineSaveFile;

  @Option(name = "-checkonly", usage = "only check proposal without mapping?")
  private boolean cmdLineCheckOnly;

  @Option(name = "-asyncCode", usage = "code from asynchronous submission that needs to be written to the SDB")
  private String cmdLineAsyncCode;

  @Option(name = "-piptDir", usage = "PIPT directory to use if none is defined")
  private File cmdLinePiptDir;

  /**
   * Collects the positional arguments; the constructor requires exactly one, which becomes
   * authKey.
   */
  @Argument
  private List<String> cmdLineArguments = new ArrayList<>();

  private String authKey;

  public static void main(String[] argv) {
    // The constructor performs the whole run; the object is not used afterwards.
    new MappingService(argv);
  }

  public MappingService(String[] args) {
    CmdLineParser parser = new CmdLineParser(this);
    parser.setUsageWidth(100);
    try {
      parser.parseArgument(args);
      // Zero or several arguments take the same usage-printing path as a parse error. The
      // constructor then returns without touching the database or exiting with status 13.
      if (cmdLineArguments.size() != 1)
        throw new CmdLineException("The mapping service takes exactly one argument, i.e. the key.");
    } catch (CmdLineException e) {
      System.err.println(e.getMessage());
      System.err.println("java -jar MappingService.jar [options...] key");
      parser.printUsage(System.err);
      System.err.println();
      System.err.println("  Example: java -jar MappingService.jar" + parser.printExample(ExampleMode.ALL));
      return;
    }
    authKey = cmdLineArguments.get(0);

    try {
      // Both -log and -nolog replace System.err, and -nolog is applied second. With both given
      // nothing is logged, though the log file is still created or truncated.
      if (cmdLineLog != null) {
        FileOutputStream stream = new FileOutputStream(cmdLineLog);
        PrintStream printStream = new PrintStream(stream);
        System.setErr(printStream);
      }
      if (cmdLineNoLog) {
        PrintStream printStream = new PrintStream(new OutputStream() {
          @Override
          public void write(int b) {
          }
        });
        System.setErr(printStream);
      }

      if (cmdLinePiptDir != null)
        LocalDataStorage.setOverridingPiptDirectory(cmdLinePiptDir);
      if (access != null)
        ConfigurationData.setDatabaseAccessFile(access);
      Map<String, String> configurationData = ConfigurationData.configurationData();
      String databaseServer = configurationData.get("mappingDatabaseServer");
      String username = configurationData.get("mappingUsername");
      String password = configurationData.get("mappingPassword");

      // A missing server, user name or password fails here, before any connection is made. The
      // catch below reports it like any other error.
      if (databaseServer == null || username == null || password == null)
        throw new NullPointerException("Missing data in the configuration file.");

      Database database = new Database(databaseServer, username, password);
      try {
        map(database);
      } finally {
        database.close();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
      if (exception.getCause() != null)
        exception.getCause().printStackTrace();
      // Walks to the innermost cause so the printed message is the root reason. For example, an
      // InvalidValueException wrapping an Exception prints the inner Exception's message.
      Throwable cause = exception;
      while (cause.getCause() != null)
        cause = cause.getCause();
      error(cause.getMessage());
    }
  }

  private void map(Database database) throws Exception {
    System.err.println("Filename: " + cmdLineFile);
    System.err.println("User: " + cmdLineUser);

    // The key check runs after the database is opened but before the input is opened. A mismatch
    // ends as "The password is invalid." on stdout with status 13.
    if (!KEY.equals(authKey))
      throw new IllegalArgumentException("The password is invalid.");

    InputStream input;
    if (cmdLineFile == null)
      input = System.in;
    else
      input = new FileInputStream(new File(cmdLineFile));
    // Every option is handed to the inserter before insertIntoDatabase runs.
    RecursiveInsertion insertProposal = new RecursiveInsertion(database, input, false, cmdLinePiptDir);

    insertProposal.setForceReuseTargets(cmdLineReuseTargets);
    insertProposal.setUserForMapping(cmdLineUser);
    insertProposal.setSendEmails(cmdLineEmails);
    insertProposal.saveZipAsFileDir(cmdLineSaveFile);
    insertProposal.setOnlyCheckProposal(cmdLineCheckOnly);
    insertProposal.setAsyncCode(cmdLineAsyncCode);

    System.err.println("Starting to insert into database");
    String proposalId = insertProposal.insertIntoDatabase();

    // Print the proposal ID
    System.out.print(proposalId);
    // print writes no newline, so a caller reading stdout receives the id alone.
    System.out.flush();
  }

  private void error(String message) {
    // Errors go to stdout, not stderr, because stderr may be a log file or silenced. A caller
    // reading stdout therefore sees this message in place of an id.
    System.out.println(message);
    System.out.flush();
    // Exits the JVM at once with status 13, unlike the normal return after the id is printed.
    System.exit(13);
  }

}
