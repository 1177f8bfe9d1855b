/*
 * Resubmits a list of proposals to a web manager server and reports what happened. The constructor
 * parses and checks the command line, reads the server password from the console if none was
 * given, and opens the mapping database using the access properties file. resubmit() first looks
 * up the latest current submission number for each code, then uploads
 * baseDir/code/submission/code.zip for each code in sorted order. For phase 2 proposals it reads
 * block observing times and visibility windows before and after the upload and records any
 * differences. Finally it prints counts, failures and the recorded changes.
 */
package za.ac.jaldelio.pipt.utilities;

import java.awt.HeadlessException;
import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.ExampleMode;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.pipt.common.ColumnDataReader;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.manager.ApiAuthentication;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.Submission;
import za.ac.jaldelio.pipt.utilities.library.Database;

/**
 * Tool for the resubmission of a set of proposals from a given base directory, specified by proposal code.
 *
 * The resubmitted file is the zip file named after the proposal code, located in the directory of the latest current
 * submission (a sub directory named by the submission number within a sub directory named by the proposal code).
 *
 * For phase 2 proposals the observing time and observing windows of the blocks are checked for possible changes.
 */
public class ProposalResubmissionTool {
	/**
	 * Properties file whose mappingDatabaseServer, mappingUsername and mappingPassword entries
	 * give the database credentials; each entry must be present, because the constructor calls
	 * toString on it.
	 */
	@Option(name = "-a", aliases = "--access", required = true, usage = "file containing the database access data")
	private File access;
	
	@Option(name = "-d", aliases = "--base-dir", required = true, usage = "base directory containing the proposals")
	private File baseDir;
	
	@Option(name = "-s", aliases = "--server", required = true, usage = "server")
	private String server;
	
	@Option(name = "-u", aliases = "--username", required = true, usage = "username")
	private String username;
	
	/**
	 * Web manager password; if it is omitted it is read from the console, so a run without this
	 * option needs an interactive terminal.
	 */
	@Option(name = "--pwd", aliases = "--password", required = false, usage = "password")
	private String password;
	
	@Option(name = "-c", aliases = "--codes", required = true, usage = "file containing the proposal codes")
	private File proposalCodesFile;

	/**
	 * With this flag nothing is uploaded, but the lookups, the verbose messages and the phase 2
	 * before/after comparison still run, so a comparison only finds a change if the database
	 * changes in the meantime.
	 */
	@Option(name = "--dry-run", usage = "simulate the conversions only")
	private boolean dryRun;
	
	@Option(name = "-v", aliases = "--verbose", usage = "output what is being done")
	private boolean verbose;
	
	/**
	 * Collects any non-option arguments so that the constructor can reject them.
	 */
	@Argument
	private List<String> remainingArgs = new ArrayList<String>();

	/**
	 * Source of every database connection used by the lookups; set once at the end of the
	 * constructor.
	 */
	private Database database;
	
	/**
	 * Does all validation up front, so a constructed instance has parsed options, a password, an
	 * existing access file, base directory and codes file, and a database handle. A parse error is
	 * rethrown as a CmdLineException whose message holds the error, the usage text and an example,
	 * and main prints that message.
	 */
	public ProposalResubmissionTool(String[] cmdLineArgs) throws Exception {
		CmdLineParser parser = new CmdLineParser(this);
		parser.setUsageWidth(100);
		try {
			parser.parseArgument(cmdLineArgs);
			if (remainingArgs.size() != 0) {
				throw new CmdLineException("The resubmission tool takes no extra arguments.");
			}
		} catch (CmdLineException e) {
			ByteArrayOutputStream messageOut = new ByteArrayOutputStream();
			PrintStream messagePrintStream = new PrintStream(messageOut);
			messagePrintStream.println(e.getMessage());
			messagePrintStream.println("ProposalResubmissionTool options...");
			parser.printUsage(messagePrintStream);
			messagePrintStream.println();
			messagePrintStream.println("  Example: ProposalResubmissionTool"
					+ parser.printExample(ExampleMode.ALL));
			messagePrintStream.close();
			throw new CmdLineException(new String(messageOut.toByteArray()));
		}
		
		// System.console() returns null when the process has no interactive terminal, for example
		// when input is piped, and then the password must come from --pwd.
		if (password == null) {
			Console console = System.console();
			if (console == null) {
				throw new Exception("No console available. Please supply the password as a command line argument.");
			}
			password = new String(console.readPassword("Web Manager password for " + username + ": "));
		}

		// Every input path is checked here, so a bad path fails before any database or server work
		// starts.
		if (!access.exists()) {
	    	throw new FileNotFoundException("The database access file doesn't exist: " + access.getAbsolutePath());
	    }
	    if (!access.isFile()) {
	    	throw new IOException("No file: " + access.getAbsolutePath());
	    }
		if (!baseDir.exists()) {
			throw new FileNotFoundException("The base directory doesn't exist: " + baseDir.getAbsolutePath());
		}
		if (!baseDir.isDirectory()) {
			throw new IOException("No directory: " + baseDir.getAbsolutePath());
		}
		if (!proposalCodesFile.exists()) {
			throw new IOException("The proposal codes file doesn't exist: " + proposalCodesFile.getAbsolutePath());
		}
		if (!proposalCodesFile.isFile()) {
			throw new IOException("No file: " + proposalCodesFile.getAbsolutePath());
		}
		
		Properties configurationData = new Properties();
		try (InputStream dbAccessInfo = new FileInputStream(access)) {
		    configurationData.load(dbAccessInfo);
		}

	    // These locals shadow the username and password fields, so the fields keep the web manager
	    // credentials used in resubmit() and these values go only to the database.
	    String databaseServer = configurationData.get("mappingDatabaseServer").toString();
	    String username = configurationData.get("mappingUsername").toString();
	    String password = configurationData.get("mappingPassword").toString();
		
	    database = new Database(databaseServer, username, password);
	}
	
	/**
	 * Works in two passes. The first resolves every code to a submission number and stops on any
	 * problem before anything is uploaded; the second uploads and compares. Upload failures are
	 * collected and reported. A missing zip file, a database error or a block mismatch thrown by
	 * checkBlockDetails ends the run without printing the summary.
	 */
	public void resubmit() throws Exception {
		ColumnDataReader.ColumnValueParser<String> columnValueParser = new ColumnDataReader.ColumnValueParser<String>() {
			@Override public String parseValue(int column, String value) { return value.trim(); }
		};
		ColumnDataReader<String> columnReader = new ColumnDataReader<String>(columnValueParser);
		Map<String, Integer> submissions = new HashMap<String, Integer>();
		// Each trimmed value in the first list read from the codes file is taken as one proposal
		// code.
		for (String proposalCode: columnReader.readData(new FileInputStream(proposalCodesFile), 1).get(0)) {
			String submissionColumn = "submission";
			// Only rows flagged Current count, and MAX picks the highest submission number among
			// them; with current submissions 3 and 4, the zip is looked for in the directory named
			// 4. MAX over no rows still yields one row holding NULL, which the null check below
			// catches.
			String sql = String.format("SELECT MAX(p.Submission) AS %s FROM Proposal AS p JOIN ProposalCode AS pc USING (ProposalCode_Id) WHERE p.Current = 1 AND pc.Proposal_Code = ?", submissionColumn);
			Connection connection = database.getConnection();
			int submission;
			try (PreparedStatement statement = connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE)) {
				statement.setString(1, proposalCode);
			    ResultSet resultSet = statement.executeQuery();
			    boolean hasRows = resultSet.next();
			    if (!hasRows || resultSet.getObject(submissionColumn) == null) {
			    	throw new Exception("There exists no (current?) proposal with proposal code " + proposalCode + ".");
			    }
			    submission = resultSet.getInt(submissionColumn);
			}
			// A code listed twice aborts the run before any upload.
			if (!submissions.containsKey(proposalCode)) {
		    	submissions.put(proposalCode, submission);
		    } else {
		    	String message = "Proposal code selected more than once: " + proposalCode;
				throw new IllegalArgumentException(message);
		    }
		}
		List<String> selectedProposalCodes = new ArrayList<String>();
		selectedProposalCodes.addAll(submissions.keySet());
		// Sorting gives a fixed upload order, because the map's key order is unspecified.
		Collections.sort(selectedProposalCodes);
		
		// The server and authentication are set once on the shared instances, after all lookups
		// have succeeded, and every upload in the loop below uses them.
		PIPTManager.getInstance().setServer(new Server("Resubmission Server", server, true, false), false);
		ApiAuthentication.getInstance().authenticate(username, password.toCharArray(), false);

		Map<String, String> submissionFailures = new HashMap<String, String>();
		Map<String, List<ObsTimeChange>> obsTimeChanges = new HashMap<String, List<ObsTimeChange>>();
		Map<String, List<ObsWindowsChange>> obsWindowsChanges = new HashMap<String, List<ObsWindowsChange>>();
		int resubmittedCount = 0;
		
		for (String proposalCode: selectedProposalCodes) {
			File proposalDir = new File(baseDir, proposalCode);
			File submissionDir = new File(proposalDir, String.valueOf(submissions.get(proposalCode)));
			File proposalFile = new File(submissionDir, proposalCode + ".zip");
			if (!proposalFile.isFile()) {
				throw new IOException("Doesn't exist or no file: " + proposalFile.getAbsolutePath());
			}

			// Phase and block details are read for whichever Proposal_Id of the code is highest at
			// the time of each call, so the two blockDetails calls compare the highest row before
			// the upload with the highest row after it.
			int phase = proposalPhase(proposalCode);
			
			Map<String, BlockDetails> oldBlockDetails = null; 
			if (phase == 2) {
				oldBlockDetails = blockDetails(proposalCode);
			}
			
			if (verbose) {
				String resubmissionMessage = "Resubmitting " + proposalFile.getAbsolutePath() + "...";
				System.out.println(resubmissionMessage);
			}
			// A failed upload is recorded with its message and the loop continues; the block
			// comparison below still runs for that proposal.
			if (!dryRun) {
				try {
					resubmit(proposalFile, proposalCode);
					resubmittedCount++;
				} catch (Exception e) {
					if (verbose) {
						System.out.println("Submission failure: " + e.getMessage());
					}
					submissionFailures.put(proposalCode, e.getMessage());
				}
			}
			
			Map<String, BlockDetails> newBlockDetails = null;
			if (phase == 2) {
				newBlockDetails = blockDetails(proposalCode);
				// Differences are appended to the two maps keyed by proposal code, so a proposal
				// appears in a map only if at least one of its blocks changed.
				checkBlockDetails(proposalCode, oldBlockDetails, newBlockDetails, obsTimeChanges, obsWindowsChanges);
			}
		}
		
		System.out.println();
		System.out.println("-------------");
		System.out.println("   SUMMARY");
		System.out.println("-------------");
		System.out.println();
		// resubmittedCount counts only uploads that returned without an exception, so it is 0 in a
		// dry run.
		System.out.println("Resubmitted: " + resubmittedCount + " proposals.");
		System.out.println("Failed: " + submissionFailures.size() + " proposals");
		
		System.out.println();
		System.out.println("--------------");
		System.out.println("   FAILURES");
		System.out.println("--------------");
		System.out.println();
		if (submissionFailures.size() > 0) {
			// Failures are listed in HashMap order, not sorted by code; the same holds for both
			// change sections below.
			for (String proposalCode: submissionFailures.keySet()) {
				System.out.println("Proposal code: " + proposalCode);
				System.out.println("Error: " + submissionFailures.get(proposalCode));
				System.out.println();
			}
		} else {
			System.out.println("There have been no submission failures.");
			System.out.println();
		}
		
		System.out.println("----------------------");
		System.out.println("   OBS TIME CHANGES");
		System.out.println("----------------------");
		System.out.println();
		if (obsTimeChanges.size() > 0) {
			for (String proposalCode: obsTimeChanges.keySet()) {	
				System.out.println("Proposal code: " + proposalCode);
				for (ObsTimeChange obsTimeChange: obsTimeChanges.get(proposalCode)) {
					System.out.println(
							"Block: " + obsTimeChange.getBlockName() + " (" + obsTimeChange.getBlockCode() + ")" +
							", from " + obsTimeChange.getOldObsTime() + " to " + obsTimeChange.getNewObsTime() + " seconds");
				}
				System.out.println();
			}
		} else {
			System.out.println("There have been no observing time changes.");
			System.out.println();	
		}

		System.out.println("-------------------------");
		System.out.println("   OBS WINDOWS CHANGES");
		System.out.println("-------------------------");
		System.out.println();
		if (obsWindowsChanges.size() > 0) {
			for (String proposalCode: obsWindowsChanges.keySet()) {	
				System.out.println("Proposal code: " + proposalCode);
				for (ObsWindowsChange obsWindowsChange: obsWindowsChanges.get(proposalCode)) {
					// Only the block is named here; the old and new window lists kept in
					// ObsWindowsChange are not printed.
					System.out.println("Block: " + obsWindowsChange.getBlockName() + "(" + obsWindowsChange.getBlockCode() + ")");
				}
			}
			System.out.println();
		} else {
			System.out.println("There have been no observing windows changes.");
			System.out.println();
		}
	}
	
	/**
	 * Exceptions from the upload or from watching its progress propagate to the caller, which
	 * records the message as a failure.
	 */
	private void resubmit(File proposalFile, String proposalCode) throws Exception {
		// The server's submission API takes the proposal and its code and reports its progress.
		Submission submission = new Submission();
		submission.submit(proposalFile, proposalCode);
		submission.watchSubmissionProgress(progress -> { });
	}

	/**
	 * Returns the Phase column of the row with the code's highest Proposal_Id; the caller treats
	 * only the value 2 as phase 2.
	 */
	private int proposalPhase(String proposalCode) throws SQLException {
		int proposalId = latestProposalId(proposalCode);
		
		String sql = "SELECT Phase FROM Proposal WHERE Proposal_Id=?";
		PreparedStatement statement = database.getConnection().prepareStatement(sql);
		statement.setInt(1, proposalId);
		ResultSet resultSet = statement.executeQuery();
		resultSet.next();
		int phase = resultSet.getInt("Phase");
		
		return phase;
	}
	
	/**
	 * Builds a map from PIPT block code to block name, observing time and visibility windows, all
	 * for the code's highest Proposal_Id. It first lists the block codes, then queries each code's
	 * block row and that block's windows.
	 */
	private Map<String,BlockDetails> blockDetails(String proposalCode) throws SQLException {
		int proposalId = latestProposalId(proposalCode);
		
		// Collect the block codes in the proposal

		String sql = "SELECT bc.PiptBlockCode FROM BlockCode AS bc JOIN Block AS b USING (BlockCode_Id) JOIN Proposal AS p USING (Proposal_Id) WHERE p.Proposal_Id=?";
		PreparedStatement statement = database.getConnection().prepareStatement(sql);
		statement.setInt(1, proposalId);
		ResultSet resultSet = statement.executeQuery();
		List<String> blockCodes = new ArrayList<String>();
		while (resultSet.next()) {
			blockCodes.add(resultSet.getString("PiptBlockCode"));
		}

		// Collect the block-specific details

		Map<String,BlockDetails> obsTimes = new HashMap<String,BlockDetails>();
		for (String blockCode: blockCodes) {
			sql = "SELECT b.Block_Id, b.Block_Name, b.ObsTime FROM Block AS b JOIN BlockCode AS bc USING (BlockCode_Id) WHERE b.Proposal_Id=? AND bc.PiptBlockCode=?"; 
			statement = database.getConnection().prepareStatement(sql);
			statement.setInt(1, proposalId);
			statement.setString(2, blockCode);
			resultSet = statement.executeQuery();
			// Only the first matching block row is used for each code.
			resultSet.next();
			int blockId = resultSet.getInt("Block_Id");
			String blockName = resultSet.getString("Block_Name");
			int obsTime = resultSet.getInt("ObsTime");
			statement.close();
			
			// Windows are sorted by start, so two reads of the same windows give lists in the same
			// order; List.equals in checkBlockDetails compares the lists element by element in
			// order.
			sql = "SELECT bvw.VisibilityStart, bvw.VisibilityEnd FROM BlockVisibilityWindow AS bvw WHERE bvw.Block_Id=? ORDER BY bvw.VisibilityStart";
			statement = database.getConnection().prepareStatement(sql);
			statement.setInt(1, blockId);
			List<Interval<Date>> windows = new ArrayList<Interval<Date>>();
			// Timestamps are read with a UT calendar, so stored times are interpreted in UT rather
			// than in the JVM's default zone.
			Calendar calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UT"));
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				Date startTime = resultSet.getTimestamp("VisibilityStart", calendar);
				Date endTime = resultSet.getTimestamp("VisibilityEnd", calendar);
				windows.add(new Interval<Date>(startTime, endTime));
			}
			statement.close();
			
			obsTimes.put(blockCode, new BlockDetails(blockCode, blockName, obsTime, windows));
		}
		
		return obsTimes;
	}
	
	/**
	 * Takes the highest Proposal_Id for the code, whether or not that proposal is flagged current.
	 */
	private int latestProposalId(String proposalCode) throws SQLException {
		String sql = "SELECT MAX(p.Proposal_Id) AS Proposal_Id FROM Proposal AS p JOIN ProposalCode AS pc USING (ProposalCode_Id) WHERE pc.Proposal_Code=?";
		PreparedStatement statement = database.getConnection().prepareStatement(sql);
		statement.setString(1, proposalCode);
		ResultSet resultSet = statement.executeQuery();
		resultSet.next();
		return resultSet.getInt("Proposal_Id");
	}
	
	/**
	 * Requires both maps to hold the same block codes and otherwise throws with both maps in the
	 * message; equal sizes plus every old code being present in the new map means the key sets are
	 * equal. It then compares each block's observing time and window list, and appends each
	 * difference to the list for this proposal.
	 */
	private void checkBlockDetails(String proposalCode, Map<String, BlockDetails> oldBlockDetails, Map<String, BlockDetails> newBlockDetails, Map<String, List<ObsTimeChange>> obsTimeChanges, Map<String, List<ObsWindowsChange>> obsWindowsChanges) throws Exception {
		// Check that we have the same number of blocks

		if (oldBlockDetails.size() != newBlockDetails.size()) {
			String message = "Inconsistent number of blocks: " + oldBlockDetails + " before, " + newBlockDetails + " after resubmission";
			throw new Exception(message);
		}

		// Check that we have the same block codes

		for (String blockCode: oldBlockDetails.keySet()) {
			if (!newBlockDetails.containsKey(blockCode)) {
				String message = "Block code not found in resubmitted proposal: " + blockCode;
				throw new Exception(message);
			}
		}

		// Compare observing times and windows

		for (String blockCode: oldBlockDetails.keySet()) {
			BlockDetails oldDetails = oldBlockDetails.get(blockCode);
			BlockDetails newDetails = newBlockDetails.get(blockCode);
			String blockName = newDetails.getBlockName(); // can use any block name

			int oldObsTime = oldDetails.getObsTime();
			int newObsTime = newDetails.getObsTime();
			List<Interval<Date>> oldObsWindows = oldDetails.getObsWindows();
			List<Interval<Date>> newObsWindows = newDetails.getObsWindows();
			// Example: ObsTime 1200 before and 1500 after adds one ObsTimeChange from 1200 to
			// 1500, which the summary prints in seconds.
			if (oldObsTime != newObsTime) {
				if (!obsTimeChanges.containsKey(proposalCode)) {
					obsTimeChanges.put(proposalCode, new ArrayList<ObsTimeChange>());
				}
				obsTimeChanges.get(proposalCode).add(new ObsTimeChange(blockCode, blockName, oldObsTime, newObsTime));
			}
			if (!oldObsWindows.equals(newObsWindows)) {
				if (!obsWindowsChanges.containsKey(proposalCode)) {
					obsWindowsChanges.put(proposalCode, new ArrayList<ObsWindowsChange>());
				}
				obsWindowsChanges.get(proposalCode).add(new ObsWindowsChange(blockCode, blockName, oldObsWindows, newObsWindows));
			}
		}

		// These lines are indented so they read under the verbose "Resubmitting" line printed
		// earlier for the same proposal.
		if (verbose) {
			if (obsTimeChanges.containsKey(proposalCode)) {
				System.out.println("    There have been observing time changes.");
			} else {
				System.out.println("    No observing time changes.");
			}
			if (obsWindowsChanges.containsKey(proposalCode)) {
				System.out.println("    There have been observing window changes.");
			} else {
				System.out.println("    No observing window changes.");
			}
		}
	}
	
	/**
	 * Exit status 41 means bad options, 42 a HeadlessException, and 43 any other failure; on
	 * success the program ends normally.
	 */
	public static void main(String [] argv)
    {
	    try
	    {
	    	new ProposalResubmissionTool(argv).resubmit();
	    }
	    catch(CmdLineException cle)
	    {
	        System.out.println("The proposals couldn't be resubmitted: " + cle.getMessage());
	        System.exit(41);
	    }
	    catch(HeadlessException he)
	    {
	        System.out.println("The proposals couldn't be resubmitted: " + he.getMessage());
	        System.exit(42);
	    }
	    catch(Exception e)
	    {
	        System.out.println("The proposals couldn't be resubmitted: " + e.getMessage());
	        System.exit(43);
	    }
    }
	
	/**
	 * One block as read by blockDetails; the constructor keeps the window list reference as
	 * passed, without copying it.
	 */
	private static class BlockDetails {
		private String blockCode;
		private String blockName;
		private int obsTime;
		private List<Interval<Date>> obsWindows;
		
		public BlockDetails(String blockCode, String blockName, int obsTime, List<Interval<Date>> obsWindows) {
			this.blockCode = blockCode;
			this.blockName = blockName;
			this.obsTime = obsTime;
			this.obsWindows = obsWindows;
		}
		
		private String getBlockCode() {
			return blockCode;
		}

		private String getBlockName() {
			return blockName;
		}

		private int getObsTime() {
			return obsTime;
		}

		private List<Interval<Date>> getObsWindows() {
			return obsWindows;
		}
	}
	
	/**
	 * One block whose ObsTime differs between the readings taken before and after the upload.
	 */
	private static class ObsTimeChange {
		private String blockCode;
		private String blockName;
		private int oldObsTime;
		private int newObsTime;
		
		public ObsTimeChange(String blockCode, String blockName, int oldObsTime, int newObsTime) {
			this.blockCode = blockCode;
			this.blockName = blockName;
			this.oldObsTime = oldObsTime;
			this.newObsTime = newObsTime;
		}

		private String getBlockCode() {
			return blockCode;
		}

		private String getBlockName() {
			return blockName;
		}

		private int getOldObsTime() {
			return oldObsTime;
		}

		private int getNewObsTime() {
			return newObsTime;
		}
	}

	/**
	 * One block whose window list differs; both lists are kept, although the summary prints only
	 * the block name and code.
	 */
	private static class ObsWindowsChange {
		private String blockCode;
		private String blockName;
		private List<Interval<Date>> oldWindows;
		private List<Interval<Date>> newWindows;
		
		public ObsWindowsChange(String blockCode, String blockName, List<Interval<Date>> oldWindows, List<Interval<Date>> newWindows) {
			this.blockCode = blockCode;
			this.blockName = blockName;
			this.oldWindows = oldWindows;
			this.newWindows = newWindows;
		}

		public String getBlockCode() {
			return blockCode;
		}

		public String getBlockName() {
			return blockName;
		}

		public List<Interval<Date>> getOldWindows() {
			return oldWindows;
		}

		public List<Interval<Date>> getNewWindows() {
			return newWindows;
		}
	}
}
