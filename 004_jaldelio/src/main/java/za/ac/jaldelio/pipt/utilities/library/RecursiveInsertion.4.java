package za.ac.jaldelio.pipt.utilities.library;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.utilities.SubmissionType;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

public class RecursiveInsertion {
    private String proposalCode;
    private IProposal proposal;
    private SubmissionType submissionType;
    private Map<String, Table> tables;
    private MappingInfo mappingInfo;
    private Database database;

    /**
     * Checks that the pool codes of all the blocks exist among the pools of their proposal semester.
     */
    private void checkPoolCodes() {
        for (Block block : blocksForThisSemester((Proposal) proposal)) {
            checkPoolCodeExistence(block);
        }
    }


    /**
     * Check if the pool code for the block exists among the pools of its proposal semester
     *
     * @param block - represents the block
     */
    private void checkPoolCodeExistence(Block block) {
        ProposalSemester proposalSemester = block.proposalSemester();
        String poolCode = block.getPoolCode();
        // A block without a pool code is accepted as it is.
        if (poolCode == null) {
            return;
        }

        // Pool codes are compared case-sensitively.
        for (Pool pool : proposalSemester.getPools().getPool()) {
            if (pool.getPoolCode().equals(poolCode)) {
                return;
            }
        }

        throw new InvalidValueException(
                "The pool code " + poolCode + " does not exist for the proposal semester. " +
                        "If this is a block submission, you might have to submit the whole proposal " +
                        "first.");
    }

    /**
     * Logs the http error response
     *
     * @param response http response
     * @throws IOException
     */
    private void logHttpRequestError(HttpResponse response) throws IOException {
        // The error body is read as UTF-8, which consumes the response entity.
        logMessage(EntityUtils.toString(response.getEntity(), "UTF-8"));
    }

    /**
     * Once the expiry day is reached the block cannot be observed. It should be within valid time restriction.
     * <p>
     * And if the expiry date lies before the start of the semester the user should get a message
     * </p>
     *
     * @param proposal proposal
     * @throws Exception if an expiry date cannot be applied
     */
    private void applyExpiryDates(Proposal proposal) throws Exception {
        for (Block block : blocksForThisSemester(proposal)) {
            // Blocks not for observing keep their time restrictions untouched.
            if (block.isNotForObserving()) {
                continue;
            }

            XMLGregorianCalendar xmlExpiryDate = block.getExpiryDate();
            if (xmlExpiryDate != null) {
                Date expiryDate = xmlExpiryDate.toGregorianCalendar().getTime();
                applyExpiryDate(block, expiryDate);
            }
        }
    }

    /**
     * Applying the expiry date for each block
     *
     * @param block      block
     * @param expiryDate expiry date
     * @throws Exception exceptions
     */
    private void applyExpiryDate(Block block, Date expiryDate) throws Exception {
        Date expiryWindowStart = block.proposal().getSemesterStart();
        Date expiryWindowEnd = expiryDate;
        // An expiry date equal to the semester start passes and gives a zero-length window.
        if (expiryDate.before(expiryWindowStart)) {
            throw new Exception("The expiry date of the block " + block + " lies before the start of the semester.");
        }
        Interval<Date> expiryInterval = new Interval<>(expiryWindowStart, expiryWindowEnd);
        for (Observation observation : block.observations()) {
            // An observation with any phase constraint makes the whole method throw, even if other
            // observations were already rewritten.
            if (observation.getPhaseConstraint().size() > 0) {
                throw new Exception("An expiry date cannot be used together with phase constraints.");
            }
            List<Interval<Date>> intervals = new ArrayList<>();
            for (TimeRestriction tr : observation.getTimeRestriction()) {
                intervals.add(new Interval(
                        tr.getTimeStart().toGregorianCalendar().getTime(),
                        tr.getTimeEnd().toGregorianCalendar().getTime())
                );
            }

            IntervalList<Date> intervalListWithExpiry;
            // Without existing restrictions, the observation is limited to the full expiry window.
            // Example: the semester starts on the 1st and the block expires on the 15th, with
            // restrictions 3–5 and 20–25. Only 3–5 is kept.
            if (intervals.size() > 0) {
                IntervalList<Date> intervalList = new IntervalList<>(intervals);
                //Intersect the time restrictions with the expiry interval
                intervalListWithExpiry = intervalList.intersection(expiryInterval);
            } else {
                intervalListWithExpiry = new IntervalList<>(expiryInterval);
            }
            if (intervalListWithExpiry.size() == 0) {
                throw new Exception(
                        "The time restrictions are incompatible with the expiry date for the block "
                                + " " + block.getName() + ".");
            }
            // The old restrictions are replaced only after the intersection is known to be
            // non-empty. On an exception before this point, the observation is left unchanged.
            observation.getTimeRestriction().clear();
            GregorianCalendar c = new GregorianCalendar();
            for (Interval<Date> interval : intervalListWithExpiry.getIntervals()) {
                // The start is converted before c is reset to the end, so one calendar serves both
                // ends.
                c.setTime(interval.getFrom());
                XMLGregorianCalendar calendarStart = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
                c.setTime(interval.getTo());
                XMLGregorianCalendar calendarEnd = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
                TimeRestriction tr = XmlElement.newInstance(TimeRestriction.class);
                tr._setTimeStart(calendarStart);
                tr._setTimeEnd(calendarEnd);
                observation.getTimeRestriction().add(tr);
            }
        }
    }

    /**
     * Restrict every observation to the next nDays days and remove the blocks which then
     * cannot be observed any longer.
     *
     * @param proposal proposal
     * @param nDays    number of days from now within which the blocks may be observed
     * @throws Exception
     */
    private void applyDayLimit(Proposal proposal, int nDays) throws Exception {
        // The limit is recorded on the proposal before any observation or block is changed.
        proposal.setPostSubmissionDayLimit(nDays);
        //Add day limit to observations
        for (Block block : blocksForThisSemester(proposal)) {
            for (Observation observation : block.observations()) {
                addDayLimit(observation, nDays);
            }
        }

        // Remove the blocks from the schema that cannot be observed in the required time range.
        for (ProposalSemester proposalSemester : proposal.getProposalSemester()) {
            // The blocks are copied into a new list first because blocks are removed from the live
            // list inside the loop. Removing while iterating the live list would break the
            // iteration.
            List<Block> allBlocks = new ArrayList<>(proposalSemester.getBlocks().getBlock());
            for (Block block : allBlocks) {
                // Blocks not for observing are never removed, but they do not count towards the
                // check below.
                if (block.isNotForObserving()) {
                    continue;
                }
                logMessage("Checking feasibility for " + block.getName() + "...");
                // Feasibility is judged against the whole semester interval after each observation
                // has been cut to the next nDays days.
                if (!block.isFeasible(proposal.semesterInterval())) {
                    logMessage("The block is unfeasible and is removed.");
                    proposalSemester.getBlocks().getBlock().remove(block);
                }
            }
        }
        // The check runs after the removals, so the proposal is already trimmed when this
        // exception is thrown.
        if (blocksForThisSemester(proposal).isEmpty()) {
            throw new Exception("None of the blocks can be observed within the next " + nDays + " days.");
        }
        IProposal.ProposalHelper.clean(proposal, true);
    }

    /**
     * Restrict the time restrictions of the observation to the next nDays days.
     *
     * @param observation observation
     * @param nDays       number of days
     * @throws Exception exception
     */
    private void addDayLimit(Observation observation, int nDays) throws Exception {
        List<Interval<Date>> existingIntervals = observation.getTimeRestriction().stream().map(tr -> {
            Date startTime = tr.getTimeStart().toGregorianCalendar().getTime();
            Date endTime = tr.getTimeEnd().toGregorianCalendar().getTime();
            return new Interval<>(startTime, endTime);
        }).collect(Collectors.toList());

        IntervalList<Date> existingIntervalList = new IntervalList<>(existingIntervals);
        IntervalList<Date> intervalsWithDayLimit;
        // An observation without restrictions may be observed at any time within the next nDays
        // days.
        if (existingIntervalList.size() > 0) {
            intervalsWithDayLimit = existingIntervalList.intersection(AstronomicalData.nextNDays(nDays));
        } else {
            intervalsWithDayLimit = new IntervalList<>(Collections.singletonList(AstronomicalData.nextNDays(nDays)));
        }

        // The observation does not have any time left. Hack: use a single interval of 1 millisecond starting now.
        if (intervalsWithDayLimit.size() == 0) {
            Date now = new Date();
            Interval<Date> bogusInterval = new Interval<>(now, new Date(now.getTime() + 1));
            intervalsWithDayLimit = new IntervalList<>(Collections.singletonList(bogusInterval));
        }

        observation.getTimeRestriction().clear();
        for (Interval<Date> interval : intervalsWithDayLimit.getIntervals()) {
            TimeRestriction timeRestriction = XmlElement.newInstance(TimeRestriction.class);
            timeRestriction.setTimeStart(convertFromDate(interval.getFrom()));
            timeRestriction.setTimeEnd(convertFromDate(interval.getTo()));
            observation.getTimeRestriction().add(timeRestriction);
        }
    }


    private XMLGregorianCalendar convertFromDate(Date t) throws Exception {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(t);
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
    }

    /**
     * Get the semester id for the given year and semester.
     *
     * @param year     The year.
     * @param semester The semester.
     * @return The semester id.
     * @throws SQLException There are issues with executing the SQL Query.
     */
    private int semesterId(long year, long semester) throws SQLException {
        // The primary key value is parsed as an int. A non-numeric value raises
        // NumberFormatException.
        return Integer.parseInt(tables.get("Semester")
                .primaryKeyValue(new TableEntry("Year", year), new TableEntry("Semester", semester)).toString());
    }

    /**
     * Only Completed entries carry a visit count; the others have null. The class does not
     * override equals or hashCode, so a HashSet of these keeps entries by identity.
     */
    class PostInsertionBlockDetails {
        public int blockId;
        public String blockStatus;
        public Integer updatedNVisits;

        public PostInsertionBlockDetails(int blockId, String blockStatus, Integer updatedNVisits) {
            this.blockId = blockId;
            this.blockStatus = blockStatus;
            this.updatedNVisits = updatedNVisits;
        }
    }

    /**
     * The new status of the non-superseded blocks which existed previously in the database for the
     * proposal and semester, excluding blocks with minor updates.
     * For a new proposal this is an empty set.
     */
    private Set<PostInsertionBlockDetails> postInsertionExistingBlockDetails(Proposal proposal, Integer proposalCodeId, long year, long semester) throws Exception {
        // A null id marks a new proposal, for which nothing exists in the database to re-status.
        if (proposalCodeId == null) { // New proposal
            return Collections.emptySet();
        }
        int semesterId = semesterId(year, semester);

        // Find all non-superseded blocks for this proposal and semester.
        Map<Integer, String> nonSupersededBlocks = nonSupersededBlocks(proposalCodeId, semesterId);

        // Blocks associated with the proposal (passed into the method)
        List<Block> blocks = blocks(proposal, year, semester);
        List<Integer> retainedBlockIds = new ArrayList<>();
        // Several block ids may share one block code, because the map is keyed by id.
        for (int nonSupersededBlockId : nonSupersededBlocks.keySet()) {
            boolean retained = true;
            for (Block block : blocks) {
                String blockCode = nonSupersededBlocks.get(nonSupersededBlockId);
                // Blocks with minor updates are not retained.
                if (block.getBlockCode().equals(blockCode)) {
                    // A block code counts as not retained as soon as any submitted block with that
                    // code is marked in BlocksWithMinorUpdates. Such database blocks get no new
                    // status at all.
                    if (((Boolean) ((Map) mappingInfo.getOtherInfo("BlocksWithMinorUpdates")).get(block)).equals(Boolean.TRUE)) {
                        retained = false;
                    }
                }
            }
            if (retained) {
                retainedBlockIds.add(nonSupersededBlockId);
            }
        }

        Set<PostInsertionBlockDetails> blockDetails = new HashSet<>();
        // Find the new status of each retained block.
        for (Integer blockId : retainedBlockIds) {
            // This check must come before the block-submission and queue checks. A block that is
            // resubmitted is marked Superseded even if it is currently in the queue.
            if (proposal.containsBlock(nonSupersededBlocks.get(blockId))) {
                blockDetails.add(new PostInsertionBlockDetails(blockId, "Superseded", null));
                continue;
            }
            // In a block submission, a database block that is absent from the submission is
            // neither deleted nor checked against the queue.
            if (submissionType == SubmissionType.BLOCK_SUBMISSION) {
                // Blocks missing from a block submission are left as they are.
                continue;
            }
            // Check if the block is in the queue
            String sql = "SELECT COUNT(*) AS QueueCount " +
                    "      FROM BlockVisit AS bv " +
                    "      JOIN BlockVisitStatus AS bvs USING (BlockVisitStatus_Id) " +
                    "      JOIN Block AS b ON (bv.Block_Id=b.Block_Id) " +
                    "      JOIN BlockCode AS bc USING (BlockCode_Id) " +
                    "      JOIN Proposal AS p ON (b.Proposal_Id=p.Proposal_Id) " +
                    "      WHERE bc.BlockCode=? AND p.Semester_Id=%d AND bvs.BlockVisitStatus='In queue'";
            // Locale.US keeps the formatted id in plain ASCII digits without grouping.
            sql = String.format(Locale.US, sql, semesterId);

            PreparedStatement preparedStatement = tables.get("Block").getDatabase().getConnection().prepareStatement(sql);
            preparedStatement.setString(1, nonSupersededBlocks.get(blockId));
            ResultSet results = preparedStatement.executeQuery();
            // COUNT(*) always yields exactly one row.
            results.next();
            boolean inQueue = results.getInt("QueueCount") > 0;
            // A queued block that is not resubmitted stops the whole method with an exception.
            if (inQueue) {
                throw new Exception("You must not delete a block which is currently in the queue.");
            }

            // Check if the block has been done or attempted
            sql = "SELECT NDone, NAttempted, NVisits " +
                    "      FROM Block " +
                    "      WHERE Block_Id=%d";
            sql = String.format(Locale.US, sql, blockId);

            preparedStatement = tables.get("Block").getDatabase().getConnection().prepareStatement(sql);
            results = preparedStatement.executeQuery();
            results.next();

            int nDone = results.getInt("NDone");
            int nAttempted = results.getInt("NAttempted");
            // Any done or attempted visit makes the block Completed rather than Deleted. Its NDone
            // value is stored as the updated visit count, e.g. NDone=2 and NAttempted=1 give
            // "Completed" with 2.
            if (nDone + nAttempted > 0) {
                blockDetails.add(new PostInsertionBlockDetails(blockId, "Completed", nDone));
                continue;
            }
            // If the block is neither considered as being completed, superseded nor in the queue, it is deleted.
            blockDetails.add(new PostInsertionBlockDetails(blockId, "Deleted", null));
        }
        return blockDetails;
    }

    /**
     * All non superseded blocks for the semester for the proposal code.
     *
     * @param proposalCodeId The id for the proposal code.
     * @param semesterId     The semester id.
     * @return Non superseded blocks.
     * @throws SQLException
     */
    private Map<Integer, String> nonSupersededBlocks(int proposalCodeId, int semesterId) throws SQLException {
        // Only blocks whose status is not Superseded are returned, keyed by Block_Id.
        String sql = "SELECT b.Block_Id AS Block_Id, bc.BlockCode AS BlockCode, bs.BlockStatus AS BlockStatus " +
                "         FROM Block AS b " +
                "         JOIN BlockStatus AS bs ON (b.BlockStatus_Id=bs.BlockStatus_Id) " +
                "         JOIN BlockCode AS bc ON (b.BlockCode_Id=bc.BlockCode_Id) " +
                "         JOIN Proposal AS p ON (b.Proposal_Id=p.Proposal_Id) " +
                "         WHERE bs.BlockStatus!='Superseded' AND p.ProposalCode_Id=%d AND Semester_Id=%d";
        sql = String.format(Locale.US, sql, proposalCodeId, semesterId);

        PreparedStatement preparedStatement = tables.get("Block").getDatabase().getConnection().prepareStatement(sql);
        ResultSet blockResults = preparedStatement.executeQuery();

        Map<Integer, String> blocks = new HashMap<>();
        while (blockResults.next()) {
            Integer blockId = blockResults.getInt("Block_Id");
            String blockCode = blockResults.getString("BlockCode");
            blocks.put(blockId, blockCode);
        }

        return blocks;
    }

    private String getPhase1Id() throws SQLException {
        String proposalIdColumn = "Proposal_Id";
        // The same column name is used for both the selected column and its alias. The result is
        // the highest Proposal_Id for the code, returned as a string.
        String sql = "SELECT MAX(%s) AS %s " +
                "      FROM Proposal " +
                "      JOIN ProposalCode USING (ProposalCode_Id)" +
                "      WHERE Proposal_Code=?";
        sql = String.format(Locale.US, sql, proposalIdColumn, proposalIdColumn);

        Connection connection = tables.get("Proposal").getDatabase().getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setString(1, proposalCode);
        ResultSet resultSet = preparedStatement.executeQuery();
        if (!resultSet.next()) {
            throw new SQLException("There exists no phase 1 proposal for the proposal code: " + proposalCode);
        } else {
            return resultSet.getObject(proposalIdColumn).toString();
        }
    }

    private boolean isResubmissionAllowed() throws Exception {
        String statusColumn = "Status";
        String sql = "SELECT ps.Status AS %s " +
                "      FROM ProposalGeneralInfo AS pgi " +
                "      JOIN ProposalStatus AS ps USING (ProposalStatus_Id) " +
                "      JOIN ProposalCode AS pc USING (ProposalCode_Id) " +
                "      WHERE pc.Proposal_Code=?";

        sql = String.format(Locale.US, sql, statusColumn);
        Connection connection = tables.get("Proposal").getDatabase().getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setString(1, proposalCode);
        ResultSet resultSet = preparedStatement.executeQuery();

        // A code without general info is treated as new and may always be submitted.
        if (!resultSet.next()) {
            // This is a new proposal_code
            return true;
        } else {
            // Only the first status row is considered.
            String proposalStatus = resultSet.getObject(statusColumn).toString();
            // Any status other than these five allows resubmission.
            List<String> noResubmissionStatuses = new ArrayList<>(Arrays.asList("Completed", "Deleted", "Expired", "Rejected", "Superseded"));
            return !noResubmissionStatuses.contains(proposalStatus);
        }
    }


    private void checkDeletedInvestigators() throws Exception {
        // Investigators may only be deleted for new proposals, proposals under scientific review
        // and gravitational wave event proposals.

        String statusColumn = "Status";
        String statusSQL = "SELECT Status AS %s FROM ProposalGeneralInfo AS pgi " +
                "      JOIN ProposalStatus AS ps USING (ProposalStatus_Id) " +
                "      JOIN ProposalCode AS pc ON (pgi.ProposalCode_Id=pc.ProposalCode_Id) " +
                "      WHERE Proposal_Code=?";
        statusSQL = String.format(Locale.US, statusSQL, statusColumn);

        Connection connection = tables.get("Proposal").getDatabase().getConnection();
        PreparedStatement statusStatement = connection.prepareStatement(statusSQL);
        statusStatement.setString(1, proposalCode);
        ResultSet resultSet = statusStatement.executeQuery();

        // The early returns come first. New codes and proposals under scientific review skip the
        // email lookups entirely.
        if (!resultSet.next()) { // This is a new proposal code
            return;
        }

        if (resultSet.getString(statusColumn).equals("Under scientific review")) { // Investigators may be deleted while under scientific review
            return;
        }

        // Find the internal user IDs for all investigators currently associated to proposal in the database
        String piptUserIdColumn = "PiptUser_Id";
        String nameColumn = "Name";
        String piptUserIdsSQL = "SELECT PiptUser_Id AS %s, CONCAT(FirstName, ' ', Surname) AS %s FROM Investigator " +
                "   JOIN ProposalInvestigator ON Investigator.Investigator_Id=ProposalInvestigator.Investigator_Id " +
                "   JOIN ProposalCode USING (ProposalCode_Id) " +
                "   WHERE Proposal_Code=?";
        piptUserIdsSQL = String.format(Locale.US, piptUserIdsSQL, piptUserIdColumn, nameColumn);
        PreparedStatement piptUserIdsStatement = connection.prepareStatement(piptUserIdsSQL);
        piptUserIdsStatement.setString(1, proposalCode);
        resultSet = piptUserIdsStatement.executeQuery();

        Set<Integer> existingPiptUserIds = new HashSet<>();
        Map<Integer, String> names = new HashMap<>();
        while (resultSet.next()) {
            int userId = resultSet.getInt(piptUserIdColumn);
            existingPiptUserIds.add(userId);
            names.put(userId, resultSet.getString(nameColumn));
        }

        // Find corresponding internal user IDs for each investigator email in the submitted proposal.
        // An exception is thrown if any of the emails are unknown.
        List<String> submittedEmails = proposal.getInvestigators().getInvestigator().stream().map(i -> i.getEmail()).collect(Collectors.toList());
        Set<Integer> submittedPiptUserIds = new HashSet<>();
        // Every submitted email must exist, for every proposal type, because this check runs
        // before the gravitational wave exemption.
        for (String email : submittedEmails) {
            String piptUserIdSQL = "SELECT PiptUser_Id AS %s FROM Investigator WHERE Email=?";
            piptUserIdSQL = String.format(Locale.US, piptUserIdSQL, piptUserIdColumn);

            PreparedStatement piptUserIdStatement = connection.prepareStatement(piptUserIdSQL);
            piptUserIdStatement.setString(1, email);
            resultSet = piptUserIdStatement.executeQuery();

            // Only the first matching investigator row is used for an email.
            boolean hasMoreResults = resultSet.next();
            if (!hasMoreResults) {
                throw new Exception("Email address not found in database: " + email);
            }

            submittedPiptUserIds.add(resultSet.getInt(piptUserIdColumn));
        }

        List<Integer> missingPiptUserIds = new ArrayList<>();
        // An investigator is missing when their user id is in the database but matches no
        // submitted email. Added investigators are always allowed.
        for (int piptUserId : existingPiptUserIds) {
            if (!submittedPiptUserIds.contains(piptUserId)) {
                missingPiptUserIds.add(piptUserId);
            }
        }

        // Gravitational wave event proposals may drop investigators. For other types, two missing
        // investigators give "...following investigators have been deleted:A, B".
        if (missingPiptUserIds.size() > 0 && proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            StringBuilder message = new StringBuilder("Investigators for this proposal cannot be deleted. However, the following investigator"
                    + (missingPiptUserIds.size() > 1 ? "s have" : " has") + " been deleted:");
            for (int i = 0; i < missingPiptUserIds.size(); i++) {
                int piptUserId = missingPiptUserIds.get(i);
                message.append(i > 0 ? ", " : "")
                        .append(names.get(piptUserId));
            }
            throw new Exception(message.toString());
        }
    }

    /**
     * Pools should not be arbitrarily renamed.
     * If a pool name already exists for the proposal code in the database, the pool code should
     * be the same.
     *
     * @throws Exception
     */
    private void validatePools() throws Exception {
        String poolNameColumn = "pool_name";
        String piptPoolCodeColumn = "pipt_pool_code";
        String sql = "SELECT pool.Pool_Name AS %s, pool.PoolCode AS %s " +
                "      FROM Pool AS pool " +
                "      JOIN ProposalCode AS proposal_code USING (ProposalCode_Id) " +
                "      WHERE proposal_code.Proposal_Code=?";
        sql = String.format(Locale.US, sql, poolNameColumn, piptPoolCodeColumn);
        Connection connection = tables.get("Proposal").getDatabase().getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setString(1, proposalCode);
        ResultSet resultSet = preparedStatement.executeQuery();

        Map<String, String> poolCodesMap = new HashMap<>();
        while (resultSet.next()) {
            // A pool name seen twice keeps the last code read.
            poolCodesMap.put(resultSet.getObject(poolNameColumn).toString(),
                             resultSet.getObject(piptPoolCodeColumn).toString());
        }

        List<Pool> poolsWithChangedCode = new ArrayList<>();
        List<Pool> pools = ((Proposal) proposal).pools();
        for (Pool pool : pools) {
            // Pools whose names are not yet in the database are new and accepted with any code.
            if (poolCodesMap.containsKey(pool.getName())
                    && !poolCodesMap.get(pool.getName()).equals(pool.getPoolCode())) {
                poolsWithChangedCode.add(pool);
            }
        }

        if (!poolsWithChangedCode.isEmpty()) {
            StringBuilder message = new StringBuilder();
            message.append("The pool code of the following ")
                    .append(poolsWithChangedCode.size() == 1 ? "pool has" : "pools have")
                    .append(" changed:");

            // Names are joined with ", ", e.g. two pools give "pools have changed: P1, P2."
            for (int i = 0; i < poolsWithChangedCode.size(); i++) {
                if (i > 0) {
                    message.append(",");
                }
                message.append(" ").append(poolsWithChangedCode.get(i).getName());
            }
            message.append(". Please contact helpdesk@observatory.example.");
            throw new Exception(message.toString());
        }
    }

}
