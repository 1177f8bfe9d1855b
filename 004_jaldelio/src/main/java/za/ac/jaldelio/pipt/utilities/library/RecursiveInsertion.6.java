package za.ac.jaldelio.pipt.utilities.library;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.digest.DigestUtils;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.astro.RightAscension;
import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.utilities.Phase1Phase2SdbConsistency;
import za.ac.jaldelio.pipt.utilities.SubmissionType;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

public class RecursiveInsertion {

    private SubmissionType submissionType;

    private MappingInfo mappingInfo;
    private Database database;
    private IProposal proposal;
    private String proposalCode;
    private String savedFilesDir = null;
    private Set<String> blockSubmissionBlockCodes = new HashSet<String>();
    private Map<Integer, Map<Moon, Double>> requestedTimes;
    private boolean phase1Phase2ConsistencyChecked = false;
    private String convert;

    private void processFindingCharts() throws Exception {
        Set<FindingChart> findingCharts;

        if (proposal.getPhase() == 1) {
            findingCharts = proposal.findingChartList();
        } else { // Phase 2
            findingCharts = new HashSet<FindingChart>();
            // Collect the finding charts of the targets and of the (active) observations
            // Global targets
            for (Target target : ((Proposal) proposal).getTargets(true).getTarget()) {
                findingCharts.addAll(target.getFindingChart());
            }
            // Block targets. If it's a block submission, we only need finding charts for affected blocks.
            List<Block> blocks = new ArrayList<Block>(blocksForThisSemester((Proposal) proposal));
            for (Block block : blocks) {
                if (block.isNotForObserving() ||
                    (submissionType == SubmissionType.BLOCK_REMOVAL) ||
                    (submissionType == SubmissionType.BLOCK_SUBMISSION &&
                     !blockSubmissionBlockCodes.contains(block.getBlockCode())))
                    continue;

                for (Observation observation : block.observations()) {
                    Acquisition acquisition = observation.getAcquisition();
                    findingCharts.addAll(acquisition.getFindingChart());
                }
            }
        }

        for (FindingChart findingChart : findingCharts) {
            if (findingChart.getPath() != null && !mappingInfo.hasProposalContent(findingChart.getPath())) {
                throw new IllegalArgumentException("Unknown finding chart: " + findingChart.getPath());
            }

            // Do not overwrite the finding chart file if the hash is the same
            String fcPath = findingChart.getPath();
            byte[] imageBytes = mappingInfo.getSubmissionContent(fcPath);
            ByteArrayInputStream imageIn = new ByteArrayInputStream(imageBytes);

            // Save the original image file
            String extension = fcPath.substring(fcPath.lastIndexOf(".") + 1).toLowerCase();
            File imageFile = File.createTempFile("FindingChart", "." + extension);
            File proposalDir = new File(savedFilesDir, proposalCode);
            File existingFC = new File(proposalDir, fcPath);
            if (existingFC.exists()) {
                String existingMD5 = DigestUtils.md2Hex(new FileInputStream(existingFC));
                String newMD5 = DigestUtils.md2Hex(imageBytes);
                if (existingMD5.equals(newMD5))
                    continue;
            }
            FileOutputStream imageOut = new FileOutputStream(imageFile);
            byte[] buffer = new byte[1024];
            try {
                for (int readBytes; (readBytes = imageIn.read(buffer)) != -1; )
                    imageOut.write(buffer, 0, readBytes);
            } finally {
                imageIn.close();
                imageOut.close();
            }

            // Create a small sized image
            File thumbnailFile = File.createTempFile("Thumbnail", ".png");
            StringBuilder messages = new StringBuilder();
            boolean success = ImageConverter.convert(convert, imageFile, thumbnailFile,
                    new Dimension(100, 100), messages);
            if (!success)
                throw new Exception("The finding chart thumbnail couldn't be generated: "
                                    + messages);

            // Convert the image to png
            File pngFile = null;
            if (!extension.equals("png")) {
                pngFile = File.createTempFile("FindingChart", ".png");
                messages = new StringBuilder();
                success = ImageConverter.convert(convert, imageFile, pngFile, null, messages);
                if (!success)
                    throw new Exception("The finding chart couldn't be converted: "
                                        + messages);
            }

            // Add thumbnail and png as content

            // Generate a file name for the thumbnail
            String thumbnailFilename = fcPath.substring(0, fcPath.lastIndexOf("/") + 1);
            thumbnailFilename += "Thumbnail";
            thumbnailFilename += fcPath.substring(fcPath.lastIndexOf("/") + 1);
            int lastDot = thumbnailFilename.lastIndexOf(".");
            thumbnailFilename = thumbnailFilename.substring(0, lastDot) + ".png";
            logMessage("Writing thumbnail file to " + thumbnailFilename + "...");
            mappingInfo.addProposalContent(thumbnailFilename, thumbnailFile.toPath());
            if (pngFile != null) {
                // Generate the file name for the png
                lastDot = fcPath.lastIndexOf(".");
                String pngFilename = fcPath.substring(0, lastDot) + ".png";
                logMessage("Writing png file to " + pngFilename + "...");
                mappingInfo.addProposalContent(pngFilename, pngFile.toPath());
            }

        }
    }

    private void turnHorizonsIntoNonSiderealTargets() throws Exception {
        for (Target target : proposal.targetList()) {
            if (target.getHorizonsEphemerides() == null)
                continue;

            logMessage("Getting ephemerides for " + target.getName());

            // Get ephemerides from horizons from the semester start (or now, if
            // that is earlier) until the semester end.
            Date start = proposal.getSemesterStart();
            Date now = new Date();
            if (now.before(start))
                start = now;
            Date end = proposal.getSemesterEnd();
            Interval<Date> interval = new Interval<Date>(start, end);
            String ephemerisServivceUrl = PIPTManager.getInstance().getHorizonsUrl();
            HorizonsEphemeridesQuery ephemeridesQuery = new HorizonsEphemeridesQuery(ephemerisServivceUrl);
            List<Ephemeris> ephemerides;
            try {
                HorizonsEphemerides horizonsEphemerides = target.getHorizonsEphemerides();
                ephemerides = ephemeridesQuery.ephemerides(interval,
                                                                  horizonsEphemerides.getIdentifier(),
                                                                  horizonsEphemerides.getOutputInterval().getValue());
            } catch (Exception e) {
                if (!ephemeridesQuery.unparsedServerReply().isEmpty()) {
                    logMessage("Unparsed server reply from ephemerides query:");
                    logMessage(ephemeridesQuery.unparsedServerReply());
                }
                throw e;
            }

            // Write ephemerides to a file
            File tmpFile = File.createTempFile("NonSideral", ".txt");
            logMessage("Writing ephemerides to " + tmpFile.getAbsolutePath());
            PrintWriter writer = new PrintWriter(tmpFile);
            SimpleDateFormat dateFormat = new SimpleDateFormat("y-M-d", Locale.US);
            SimpleDateFormat timeFormat = new SimpleDateFormat("H:m:s", Locale.US);
            dateFormat.setTimeZone(AstronomicalData.UT);
            timeFormat.setTimeZone(AstronomicalData.UT);

            writer.println("# The data in this file has been obtained from the NASA JPL Horizons service.");
            writer.println();
            writer.println("equinox: 2000.0");
            writer.println("proper motion units: arcsec/hour");
            writer.println();
            for (int i = 0; i < ephemerides.size(); i++) {
                Ephemeris ephemeris = ephemerides.get(i);
                String dateString = dateFormat.format(ephemeris.getTime());
                String timeString = timeFormat.format(ephemeris.getTime());
                RightAscension ra = ephemeris.getRightAscension();
                String raString = String.format(Locale.US, "%d %d %.3f", ra.getHours(),
                                                ra.getMinutes(), ra.getSeconds());
                Declination dec = ephemeris.getDeclination();
                String decString = String.format(Locale.US, "%s%d %d %.2f", dec.getSign() == '-' ? "-" : "+",
                                                (long) dec.getDegrees(), (long) dec.getArcminutes(),
                                                dec.getArcseconds());

                // Calculate the proper motion from the difference to the previous ephemeris
                int pmIndex = i > 0 ? i : 1;
                Ephemeris ephemeris1 = ephemerides.get(pmIndex - 1);
                Ephemeris ephemeris2 = ephemerides.get(pmIndex);
                double dAngleRA = (ephemeris2.getRightAscension().getAngle() -
                                   ephemeris1.getRightAscension().getAngle()) * 3600.0;
                double dAngleDec = (ephemeris2.getDeclination().getAngle() -
                                    ephemeris1.getDeclination().getAngle()) * 3600.0;
                double dt = (double)(ephemeris2.getTime().getTime() -
                                     ephemeris1.getTime().getTime()) / (1000 * 60 * 60);
                double pmRA = dAngleRA / dt;
                double pmDec = dAngleDec / dt;

                // Format the coordinates
                writer.println(String.format("%sT%s %s %.2f %s %.2f", dateString, timeString,
                        raString, pmRA, decString, pmDec));
            }
            writer.close();

            // Replace the Horizons details of the target with the ephemerides file
            target.setHorizonsEphemerides(null);
            target.getCoordinatesTable(true).updateAttachment(tmpFile);
        }
    }

    private Phase1Phase2SdbConsistency preMappingPhase1Phase2ConsistencyCheck() throws SQLException {
        phase1Phase2ConsistencyChecked = true;

        // First do checks that don't need mappings
        if (proposal.getPhase() != 2)
            return null;

        // If there's no phase 1 proposal, there's no need to proceed
        if (!Phase1Phase2SdbConsistency.existsPhase1(proposal.getCode(), database))
            return null;

        Phase1Phase2SdbConsistency p1p2Consistency =
            new Phase1Phase2SdbConsistency(proposalCode, database);
        p1p2Consistency.checkInstrumentTypes((Proposal) proposal);
        p1p2Consistency.checkInstrumentSetups((Proposal) proposal);
        Proposal phase2Proposal = (Proposal) proposal;

        // The target and block stuff will be done post-mapping
        p1p2Consistency.checkTimeAllocation(phase2Proposal);

        return p1p2Consistency;
    }

    private void postMappingPhase1Phase2ConsistencyCheck(Phase1Phase2SdbConsistency p1p2Consistency) throws Exception {
        phase1Phase2ConsistencyChecked = true;

        Proposal phase2Proposal = (Proposal) proposal;

        // This needs to be done post-mapping, as the mapped ids are used.
        for (Block block : blocksForThisSemester(phase2Proposal)) {
            String blockId = mappingInfo.getMappedId(block);
            p1p2Consistency.checkObservingConditions(block, blockId, ((Proposal) proposal).proposalSemester());
        }

        Set<String> targetIds = new HashSet<String>();
        for (Acquisition acquisition : phase2Proposal.acquisitions()) {
            Target target = acquisition.getTarget();
            String targetId = mappingInfo.getMappedId(target);
            targetIds.add(targetId);
        }
        p1p2Consistency.checkTargets(targetIds);

        // Must be done after above target and block stuff.
        p1p2Consistency.checkToO(phase2Proposal);
    }

    private List<String> phase1Phase2ConsistencyWarnings(Map<Integer, Map<Moon, Double>> requestedTimes) throws IllegalStateException, SQLException {
        if (!phase1Phase2ConsistencyChecked) {
            String message = "checkPhase1Phase2Consistency() must have been called"
                    + " before phase1Phase2ConsistencyWarnings() is used.";
            throw new IllegalStateException(message);
        }

        List<String> warnings = new ArrayList<String>();

        if (proposal.getPhase() != 2)
            return warnings;

        // If there's no phase 1 proposal, there's no need to proceed
        if (!Phase1Phase2SdbConsistency.existsPhase1(proposal.getCode(), database))
            return warnings;

        String phase1Id = getPhase1Id();
        String phase2Id = mappingInfo.getMappedId((XmlElement) proposal);
        List<String[]> values;
        long requestedTime, allocatedTime;
        String priority, moonString, moon, targetId, targetNameColumn, targetNameQuery,
            targetName, investigatorId, investigatorColumn, query, nameAndAddress;

        // The requested time must not exceed the allocated time for a priority and moon
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.TIME_ALLOCATION, phase1Id, phase2Id);
        for (String[] v : values) {
            String[] parts1 = v[0].split("\\|"),
            parts2 = v[1].split("\\|");
            priority = parts1[0].split("\\-")[0];
            moon = parts1[0].split("\\-")[1];
            allocatedTime = Long.parseLong(parts1[1]);
            requestedTime = Long.parseLong(parts2[1]);
            moonString = proposal.getYear() < 2012 ? "" :
                " and " + moon.toLowerCase() + " moon conditions";
            String message = "The allocated time for priority " + priority +
                    moonString + " (" + allocatedTime + " seconds)" +
                    " is exceeded by " + (requestedTime - allocatedTime) + " seconds.";
            warnings.add(message);
        }

        // Investigators included in only one of the phases
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.INVESTIGATOR, phase1Id, phase2Id);
        for (String[] v : values) {
            // Only one of the values is filled in
            investigatorId = v[0] != null ? v[0] : v[1];
            investigatorColumn = "nameandaddress";
            query = String.format("SELECT CONCAT(i.FirstName, ' ', i.Surname, ' (', i.Email, ')') AS %s " +
                                  "FROM Investigator AS i WHERE i.Investigator_Id='%s'",
                                  investigatorColumn,
                                  investigatorId);
            nameAndAddress = database.select(query).get(investigatorColumn).get(0).toString();

            String message = "The investigator " + nameAndAddress +
                    " isn't included in Phase " + (v[0] != null ? 2 : 1) + ".";
            warnings.add(message);
        }

        // Phase 2 Moon conditions MUST be the same as (or more tolerant) as
        // in Phase 1.
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.MOON, phase1Id, phase2Id);
        String blockId, blockNameColumn = "name", blockNameQuery, blockName;
        String blockQueryTemplate = "SELECT b.Block_Name AS name FROM Block AS b WHERE b.Block_Id='%s'";
        for (String[] v : values) {
            // The Phase 1 moon is always first
            String[] parts = v[1].split("\\|");
            blockId = parts[0];
            blockNameQuery = String.format(blockQueryTemplate, blockId);
            blockName = ((List)database.select(blockNameQuery).get(blockNameColumn)).get(0).toString();
            String message = "The Phase 2 Moon conditions in Block \"" + blockName +
                    "\" (" + parts[1].toLowerCase() + ") are stricter than those in Phase 1 (" + v[0].toLowerCase() + ").";
            warnings.add(message);
        }

        // Phase 2 Transparency conditions MUST be the same as (or more tolerant) as
        // in Phase 1.
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.TRANSPARENCY, phase1Id, phase2Id);
        for (String[] v : values) {
            // The Phase 1 transparency is always first
            String[] parts = v[1].split("\\|");
            blockId = parts[0];
            blockNameQuery = String.format(blockQueryTemplate, blockId);
            blockName = ((List)database.select(blockNameQuery).get(blockNameColumn)).get(0).toString();
            String message = "The Phase 2 transparency conditions in Block \"" + blockName +
                    "\" (" + parts[1].toLowerCase() + ") are stricter than those in Phase 1 (" + v[0].toLowerCase() + ").";
            warnings.add(message);
        }

        // Phase 2 Maximum Seeing conditions MUST be the same (or greater) as
        // in Phase 1.
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.SEEING, phase1Id, phase2Id);
        for (String[] v : values) {
            // The Phase 1 seeing is always first
            String[] parts = v[1].split("\\|");
            blockId = parts[0];
            blockNameQuery = String.format(blockQueryTemplate, blockId);
            blockName = ((List)database.select(blockNameQuery).get(blockNameColumn)).get(0).toString();
            String message = "The Phase 2 maximum seeing conditions in Block \"" + blockName +
                    "\" (" + parts[1] + " arcsec) are stricter than those in Phase 1 (" + v[0] + " arcsec).";
            warnings.add(message);
        }

        // Targets can be removed or renamed
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.TARGET, phase1Id, phase2Id);
        for (String[] v : values) {
            // The Phase 2 value is the target id
            targetId = v[1];
            targetNameColumn = "name";
            targetNameQuery = String.format("SELECT t.Target_Name AS %s FROM Target AS t WHERE t.Target_Id='%s'",
                                            targetNameColumn,
                                            targetId);
            targetName = database.select(targetNameQuery).get(targetNameColumn).get(0).toString();
            String message = "The target \"" + targetName + "\" has changed or isn't included in Phase 1.";
            warnings.add(message);
        }

        // The proposal can change between ToO and non-ToO
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.TARGET_OF_OPPORTUNITY, phase1Id, phase2Id);
        for (String[] v : values) {
            // The Phase 1 ToO status is always first
            boolean isPhase1ToO = Boolean.parseBoolean(v[0]);
            String message = "The proposal is a ToO proposal in Phase " + (isPhase1ToO ? 1 : 2) +
                    ", but not in Phase " + (isPhase1ToO ? 2 : 1) + ".";
            warnings.add(message);
        }

        // Blocks with time restrictions must be the same as in phase 1 (time restrictions can be added or removed)
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.TIME_RESTRICTION, phase1Id, phase2Id);
        Set<String> blockIds = new HashSet<String>();
        String pointingId, blockIdColumn, blockIdQuery;
        boolean isPhase1TimeRestricted = false;
        for (String[] v : values) {
            // The Phase 2 value starts with the pointing id
            isPhase1TimeRestricted = Boolean.parseBoolean(v[0]);
            String[] parts = v[1].split("\\|");
            pointingId = parts[0];
            blockIdColumn = "id";
            blockIdQuery = String.format("SELECT p.Block_Id AS %s FROM Pointing AS p WHERE p.Pointing_Id='%s'",
                                         blockIdColumn,
                                         pointingId);
            blockId = ((List)database.select(blockIdQuery).get(blockIdColumn)).get(0).toString();
            blockIds.add(blockId);
        }
        for (String id : blockIds) {
            blockNameQuery = String.format(blockQueryTemplate, id);
            blockName = ((List)database.select(blockNameQuery).get(blockNameColumn)).get(0).toString();
            String message;
            if (isPhase1TimeRestricted)
                message = "The proposal has time restrictions in Phase 1, but there are no time restrictions in the Phase 2 block \"" + blockName + "\".";
            else
                message = "The Phase 2 block \"" + blockName + "\" has time restrictions, but there are no time restrictions in Phase 1.";
            warnings.add(message);
        }

        // Instrument types
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.INSTRUMENT_TYPE, phase1Id, phase2Id);
        for (String[] v : values) {
            boolean usedInPhase1 = v[0] != null;
            String instrumentType = usedInPhase1 ? v[0] : v[1];
            String message = instrumentType + " is used in Phase " + (usedInPhase1 ? 1 : 2) +
                    ", but not in Phase " + (usedInPhase1 ? 2 : 1) + ".";
            warnings.add(message);
        }

        // Instrument setups
        values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.INSTRUMENT_SETUP, phase1Id, phase2Id);
        for (String[] v : values) {
            boolean usedInPhase1 = v[0] != null;
            String[] parts = (usedInPhase1 ? v[0] : v[1]).split("\\|");
            String instrumentMode = parts[0];
            String detectorMode = parts[1];
            String message = instrumentMode + " with " + detectorMode.toLowerCase() +
                    " " + (!detectorMode.equalsIgnoreCase("normal") ? "as " : "") +
                    "detector mode is used in Phase " + (usedInPhase1 ? 1 : 2) +
                    ", but not in Phase " + (usedInPhase1 ? 2 : 1) + ".";
            warnings.add(message);
        }

        return warnings;
    }

    private List<String[]> phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType differenceType, String phase1Id, String phase2Id) throws SQLException {
        String p1ValueColumn = "p1value";
        String p2ValueColumn = "p2value";
        String query = String.format(// SELECT
                "SELECT P1Value AS %s, P2Value AS %s " +
                // FROM
                "FROM P1P2Diff AS P1P2Diff " +
                "JOIN P1P2DiffType AS P1P2DiffType " +
                "    ON (P1P2Diff.P1P2DiffType_Id=P1P2DiffType.P1P2DiffType_Id) " +
                // WHERE
                "WHERE P1P2Diff.P1Proposal_Id='%s' " +
                "    AND P1P2Diff.P2Proposal_Id='%s' " +
                "    AND P1P2DiffType.DiffType='%s' " +
                // ORDER BY
                "ORDER BY P1P2Diff.P1P2Diff_Id",
                p1ValueColumn,
                p2ValueColumn,
                phase1Id,
                phase2Id,
                differenceType
                );
        Map<String, List<Object>> results = database.select(query);
        List<Object> p1Values = results.get(p1ValueColumn);
        List<Object> p2Values = results.get(p2ValueColumn);
        List<String[]> values = new ArrayList<String[]>();
        for (int i = 0; i < p1Values.size(); i++) {
            // Keep null values as null
            values.add(new String[]{
                p1Values.get(i) != null ? p1Values.get(i).toString() : null,
                p2Values.get(i) != null ? p2Values.get(i).toString() : null});
        }
        return values;
    }
}
