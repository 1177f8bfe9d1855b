/*
 * Reads database and folder options from the command line and writes SQL UPDATE statements that
 * fill in per-target visibility figures for every proposal id from startId to endId inclusive. For
 * each proposal, target ids and names come from the database, and the proposal document comes from
 * Proposal.xml inside the proposal's zip archive. Names are matched between the two sources, and
 * for each target the stored Moon condition is looked up. Track count, night count and maximum
 * track length are then computed over all of the proposal's semesters. The constructor must run
 * first, because it parses the arguments and creates the Database helper. The statements are only
 * written to the output file, after a USE line, and nothing in this class executes them.
 */
package za.ac.jaldelio.pipt.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.visibility.Phase1ObservationFeasibility;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * args4j fills the annotated fields from the arguments, so the only state is those options plus
 * the database handle built from them.
 */
public class Phase1VisibilityUpdater {

    @Option(name = "-u", aliases = "--user", usage = "Username for the database", required = true)
    private String username;

    @Option(name = "-p", aliases = "--password", usage = "Password for the database", required = true)
    private String password;

    @Option(name = "-h", aliases = "--host", usage = "Database host", required = true)
    private String host;

    /**
     * When --port is omitted the default 3306, the usual MySQL port, is used.
     */
    @Option(name = "--port", required = false)
    private int port = 3306;

    @Option(name = "-d", aliases = "--database", usage = "Database name", required = true)
    private String db;

    @Option(name = "-f", aliases = "--proposalsfolder", usage = "Proposals directory", required = true)
    private File proposalsDir;

    @Option(name = "-s", aliases = "--start", usage = "First proposal id to update", required = true)
    private int startId;

    /**
     * The range is inclusive at both ends; if startId is greater than endId the loop runs zero
     * times and only the USE line is written.
     */
    @Option(name = "-e", aliases = "--end", usage = "Last proposal id to update", required = true)
    private int endId;

    /**
     * Optional for parsing, but generateVisibilityUpdateSQL throws straight away without it.
     */
    @Option(name = "-o", aliases = "--output", usage = "Output file for the SQL", required = false)
    private File outputFile;

    private Database database;


    public Phase1VisibilityUpdater(String[] args) throws Exception
    {
        CmdLineParser parser = new CmdLineParser(this);
        try
        {
            parser.parseArgument(args);
        }
        catch (CmdLineException e)
        {
            System.err.println(e.getMessage());
            parser.printUsage(System.err);
            // Rethrown after the usage text is printed, so construction fails and main ends with
            // this exception.
            throw e;
        }

        final String server = "jdbc:mysql://" + host + ":" + port + "/" + db;
        database = new Database(server, username, password);
    }


    /**
     * Returns every UPDATE statement for one proposal, each followed by a newline, or an empty
     * string when the database lists no targets; in that case the proposal archive is never
     * opened.
     */
    private String updateVisibilityInfoSQL(int proposalId) throws Exception
    {
        String targetIdColumn = "targetid";
        String targetNameColumn = "targetname";
        String sql = String.format("SELECT t.Target_Id AS %s, t.Target_Name AS %s FROM Target AS t JOIN P1ProposalTarget AS p1pt ON (t.Target_Id=p1pt.Target_Id) WHERE p1pt.Proposal_Id=%d",
                targetIdColumn, targetNameColumn, proposalId);

        // Results come back as one list per column alias, so index i in both lists forms row i.
        Map<String, List<Object>> results = database.select(sql);

        List<Object> targetIds = results.get(targetIdColumn);
        List<Object> targetNames = results.get(targetNameColumn);
        Map<String, Integer> targetIdMap = new HashMap<String, Integer>();

        for (int i=0; i<targetNames.size(); i++)
        {
            // The map is keyed by name, so a later row with an already seen name replaces the
            // earlier one, and the size comparison below then sees fewer names.
            targetIdMap.put(targetNames.get(i).toString(), Integer.parseInt(targetIds.get(i).toString()));
        }


        if (targetIds.size() == 0)
        {
            return "";
        }

        P1Proposal proposal = proposalFromId(proposalId);


        List<Target> targets = proposal.getTargets().getTarget();
        Map<String, Target> targetMap = new HashMap<String, Target>();

        for (Target target : targets)
        {
            targetMap.put(target.getName(), target);
        }

        // Equal sizes together with the containment check below mean the database names and the
        // file names are the same set.
        if (targetIdMap.size() != targetMap.size())
        {
            throw new Exception("Inconsistent number of names in the proposal file and in the database");
        }

        for (String targetName : targetIdMap.keySet())
        {
            if (!targetMap.containsKey(targetName))
            {
                throw new Exception("The target name \"" + targetName + "\" doesn't exist in the proposal file");
            }
        }


        StringBuilder visibilitySQL = new StringBuilder();
        // The counts below are accumulated over every semester in this list.
        List<Interval<Date>> semesters = proposal.semesters();

        for (String targetName : targetIdMap.keySet())
        {
            int targetId = targetIdMap.get(targetName);
            Target target = targetMap.get(targetName);

            visibilitySQL.append(updateVisibilityInfoSQL(proposalId, targetId, target, semesters)).append("\n");
        }

        return visibilitySQL.toString();
    }


    private String updateVisibilityInfoSQL(int proposalId, int targetId, Target target, List<Interval<Date>> semesters) throws Exception
    {
        String moonColumn = "moon";
        String sql = String.format("SELECT m.Moon AS %s FROM Moon AS m JOIN P1ProposalTarget AS p1pt ON (m.Moon_Id=p1pt.Moon_Id) WHERE p1pt.Proposal_Id=%d AND p1pt.Target_Id=%d",
                moonColumn, proposalId, targetId);

        Map<String, List<Object>> results = database.select(sql);
        List<Object> moonConditions = results.get(moonColumn);
        // Exactly one row is required; zero or several throw, and the exception passes up through
        // generateVisibilityUpdateSQL and ends the whole run.
        if (moonConditions.size() != 1)
        {
            throw new Exception("One Moon condition was expected, but " + moonConditions.size() + " were found");
        }

        final Moon moon = Moon.fromValue(moonConditions.get(0).toString());

        int trackCount = 0;
        int nightCount = 0;

        // Counts are summed over semesters: 3 tracks in one and 5 in another give TrackCount=8.
        for (Interval<Date> semester : semesters)
        {
            trackCount += Phase1ObservationFeasibility.trackCount(target,
                    1800.0, moon, semester);
            nightCount += Phase1ObservationFeasibility.nightCount(target,
                    1800.0, moon, semester);
        }

        double maxTrackLength = 0;
        // Unlike the counts, the track length is the largest value over the semesters, not a sum.
        for (Interval<Date> semester : semesters)
        {
            maxTrackLength = Math.max(maxTrackLength, Phase1ObservationFeasibility.maximumTrackLength(target, moon, semester));
        }

        // Math.round of a double gives a long, which matches %d, so the length is written as the
        // nearest whole number.
        return String.format("UPDATE P1ProposalTarget SET TrackCount=%d, NightCount=%d, MaxTrackLength=%d WHERE Proposal_Id=%d AND Target_Id=%s;",
                trackCount, nightCount, Math.round(maxTrackLength), proposalId, targetId);
    }


    public void generateVisibilityUpdateSQL() throws Exception
    {
        if (outputFile == null)
        {
            throw new Exception("No output file specified. Use --output to specify the file.");
        }

        // PrintWriter creates the file or empties an existing one.
        PrintWriter out = new PrintWriter(outputFile);

        try
        {
            out.println("USE " + db + ";");
            for (int proposalId=startId; proposalId<=endId; proposalId++)
            {
                System.out.println("Creating SQL for proposal " + proposalId + "...");
                out.println("-- updating visibility information for proposal " + proposalId);
                // If any proposal throws, the loop stops and the finally block closes the file,
                // which keeps the statements already written.
                out.print(updateVisibilityInfoSQL(proposalId));
            }
        }
        finally
        {
            out.close();
        }
    }


    /**
     * Looks up the proposal code and submission number, then reads the archive at
     * proposalsDir/code/submission/code.zip; code P with submission 3 gives
     * proposalsDir/P/3/P.zip.
     */
    private P1Proposal proposalFromId(int proposalId) throws Exception
    {
        String proposalCodeColumn = "proposalcode";
        String submissionColumn = "submission";
        String sql = String.format("SELECT pc.Proposal_Code AS %s, p.Submission AS %s FROM Proposal AS p JOIN ProposalCode AS pc USING (ProposalCode_Id) WHERE p.Proposal_Id=%d",
                proposalCodeColumn, submissionColumn, proposalId);

        Map<String, List<Object>> results = database.select(sql);
        // Only the code column is checked, and the first row is used for both values.
        if (results.get("proposalcode").size() == 0)
        {
            throw new Exception("Non-existing proposal id: " + proposalId);
        }
        String proposalCode = results.get(proposalCodeColumn).get(0).toString();

        int submission = Integer.parseInt(String.valueOf(results.get(submissionColumn).get(0)));
        File proposalDir = new File(new File(proposalsDir, proposalCode), String.valueOf(submission));
        File proposalFile = new File(proposalDir, proposalCode + ".zip");


        InputStream in = new FileInputStream(proposalFile);
        ZipInputStream zip = new ZipInputStream(in);
        ByteArrayOutputStream xml = new ByteArrayOutputStream();

        try
        {
            ZipEntry zipEntry;
            while ((zipEntry = zip.getNextEntry()) != null)
            {
                // Only an entry named exactly Proposal.xml is copied; if there is none, the buffer
                // stays empty and the unmarshal below receives no bytes.
                if (zipEntry.getName().equals("Proposal.xml"))
                {
                    byte[] buffer = new byte[1024];
                    while (true)
                    {
                        int readBytes = zip.read(buffer);
                        if (readBytes == -1)
                        {
                            break;
                        }
                        xml.write(buffer, 0, readBytes);
                    }
                }
            }
        }
        finally
        {
            // Closing the ZipInputStream also closes the FileInputStream it wraps.
            zip.close();
            xml.close();
        }


        ByteArrayInputStream xmlIn = new ByteArrayInputStream(xml.toByteArray());
        return XmlElement.unmarshal(xmlIn, true, 1,
                P1Proposal.class);
    }


    /**
     * Builds the updater from the arguments and writes the SQL file; any failure propagates out of
     * main.
     */
    public static void main(String[] argv) throws Exception
    {
        new Phase1VisibilityUpdater(argv).generateVisibilityUpdateSQL();
    }
}
