package za.ac.jaldelio.pipt.utilities.library;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ProposalDirectorySupplier;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.pipt.utilities.Phase1Phase2SdbConsistency;
import za.ac.jaldelio.pipt.utilities.SubmissionType;
import za.ac.jaldelio.pipt.utilities.mapper.Phase1ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.Phase2ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.SubmissionLog;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

/**
 * <h2>Insert a proposal into the database with recursion</h2>
 */
public class RecursiveInsertion
{
    private boolean anySemester;

    private SubmissionType submissionType;
    private MappingInfo mappingInfo;

    private File piptDir; // directory of PIPT

    // objects used as auxiliaries during SDB transactions

    private Database database;
    private Map<String, Table> tables;

    // proposal code
    private String proposalCode;

    // true if this proposal is a science proposal
    private boolean isScience;

    /**
     * Null until the existing block details of a Phase 2 proposal are recorded; read only for
     * Phase 2.
     */
    private Set<PostInsertionBlockDetails> postInsertionBlockDetails = null;

    // Reference to the content of each block in the proposal
    private Map<Block, String> blockContent = new HashMap<Block, String>();

    // Skip the schema validation if this is true.
    private boolean noValidation;

    /**
     * Codes of submitted blocks whose pool associations are deleted before mapping.
     */
    private Set<String> blockSubmissionBlockCodes = new HashSet<>();

    /**
     * Codes of removed blocks whose pool associations are deleted before mapping.
     */
    private Set<String> blockRemovalBlockCodes = new HashSet<>();

    private String asyncCode = null;

    /**
     * Keyed by priority 0 to 4, then by Moon; filled only for Phase 2 proposals.
     */
    private Map<Integer,Map<Moon,Double>> requestedTimes;

    private String requestedProposalCode;

    private String convert;

    /**
     * Details of an existing block which have to be restored after the
     * proposal has been inserted.
     */
    class PostInsertionBlockDetails {
        public int blockId;
        public String blockStatus;
        /**
         * Null means the number of visits is left unchanged.
         */
        public Integer updatedNVisits;

        public PostInsertionBlockDetails(int blockId, String blockStatus, Integer updatedNVisits)
        {
            this.blockId = blockId;
            this.blockStatus = blockStatus;
            this.updatedNVisits = updatedNVisits;
        }

    }

    private IProposal proposal;
    private User userForMapping = null;
    private boolean sendEmails = false;
    private String savedFilesDir = null;
    private boolean onlyCheckProposal = false;

    /**
     * Describes one change of a block. For example, parent class Foo, element Value and values 1
     * and 2 give "[Foo: 1 <---> 2]"; any other element name follows a "|".
     */
    private static class SignificantChange
    {
        private Block block;

        private String change;

        SignificantChange(Block block, XmlElement.Difference difference)
        {
            this.block = block;
            this.change = "[" + difference.getParentClass().getSimpleName();
            if (difference.getElementName().equals("Value") == false) {
                this.change += "|" + difference.getElementName();
            }
            this.change += ": " + difference.getFirstValue() + " <---> " + difference.getSecondValue() + "]";
        }

        public Block getBlock()
        {
            return block;
        }

        public String getChange()
        {
            return change;
        }
    }

    /**
     * Insert a proposal using recursion
     * @return proposal code
     */
    public String insertIntoDatabase() throws Exception {
        // Checks and prepares the proposal, then maps it inside one transaction and moves the
        // saved files, committing only at the end. A check-only run returns before any database
        // write.
        File tmpProposalDir = null;
        File submissionDir = null;
        File includedDir = null;
        try {
            HashMap<ProposalSemester, Set<String>> unchangedBlocks = new HashMap<>();
            if (submissionType == SubmissionType.PROPOSAL_SUBMISSION) {
                proposal = prepareProposalSubmission();
            } else if (submissionType == SubmissionType.BLOCK_SUBMISSION) {
                proposal = prepareBlockSubmission(unchangedBlocks);
            } else if (submissionType == SubmissionType.BLOCK_REMOVAL) {
                // For a block removal the proposal field must already hold a proposal. Its year
                // and semester are read before the prepared proposal replaces it.
                proposal = prepareBlockRemoval(unchangedBlocks, proposal.getYear(), proposal.getSemester());
            }
            // For a proposal submission the map stays empty, so no block is treated as unchanged.
            mappingInfo.addOtherInfo("unchangedBlocks", unchangedBlocks);

            if ("gw".equals(userForMapping.getUsername())) {
                throw new Exception("The gravitational wave user cannot submit proposals. Please use your own username and password instead.");
            }

            if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
                // Users with these partner codes don't count as partners.
                String[] nonPartners = new String[] {"OTH", "GU", "UC"};
                if (userForMapping == null || Arrays.stream(nonPartners).anyMatch(p -> p.equals(userForMapping.getPartnerCode()))) {
                    throw new Exception("Only users belonging to a SALT partner may submit gravitational wave event proposals.");
                }
            }

            if (requestedProposalCode != null && !requestedProposalCode.equals(proposal.getCode())) {
                throw new SQLException("The proposal code in the proposal (" + proposal.getCode() +
                        ") differs from the requested one (" + requestedProposalCode + ").");
            }

            if (proposal.getPhase().longValue() == 2) {
                boolean currentNoValidation = XmlElement.isNoValidation();
                // Validation is off while the proposal is cleaned, and the finally block restores
                // the previous setting even if the pool check throws.
                try {
                    XmlElement.setNoValidation(true);

                    logMessage("Remove irrelevant blocks");

                    database.close();
                    boolean wasUnsafe = XmlElement.isAlwaysUnsafe();
                    XmlElement.setAlwaysUnsafe(true);
                    // check the pool codes
                    checkPoolCodes();
                    IProposal.ProposalHelper.clean(proposal, true);
                } finally {
                    XmlElement.setNoValidation(currentNoValidation);
                }
            }

            if (proposal.getPhase().longValue() == 2) {
                for (Block block : blocksForThisSemester((Proposal) proposal)) {
                    // The snapshot is taken after cleaning and before observation times are
                    // recalculated, expiry dates applied and finding charts added.
                    blockContent.put(block, BlockHelper.exportAsString(block, false, false, false));
                }
            }

            // use the requested proposal code if there is one
            if (proposal.getCode().startsWith("Unsubmitted-") && requestedProposalCode != null && !requestedProposalCode.startsWith("Unsubmitted-")) {
                proposal.setCode(requestedProposalCode);
            }

            // A Phase 1 proposal with a real code must contain the code of its proposal type;
            // placeholder codes are exempt.
            if (!proposal.getCode().startsWith("Unsubmitted-") &&
                    proposal.getPhase().longValue() == 1 &&
                    !proposal.getCode().contains(proposalTypeCode(proposal)))
                throw new Exception("The naming scheme for proposal codes has changed. Please contact helpdesk@observatory.example for help.");

            proposalCode = proposal.getCode();

            isScience = proposal.isScience();

            // A Phase 2 science proposal can only be inserted if there
            // exists a Phase 1 proposal for it.
            if ((proposal.getPhase().longValue() == 2) && (!Phase1Phase2SdbConsistency.existsPhase1(proposalCode, database))
                    && isScience)
                throw new Exception("There exists no Phase 1 proposal for your proposal.");

            if (!isResubmissionAllowed())
                throw new Exception("The proposal status doesn't allow a resubmission of the proposal.");

            if (submissionType == SubmissionType.PROPOSAL_SUBMISSION)
                checkDeletedInvestigators();

            if (proposal.getPhase().longValue() == 2) {
                updateTimeAllocations((Proposal) proposal);
                updateBlockVisits((Proposal) proposal);
            }

            if (proposal.getPhase().longValue() == 2) {
                validatePools();
            }

            database.close();

            logMessage("insertIntoDatabase after InputStream xml");

            ProposalDirectorySupplier proposalDirectorySupplier = new ProposalDirectorySupplier() {
                @Override
                public File proposalDirectory(IProposal proposal) {
                    return mappingInfo.getTmpFileContentDir();
                }
            };
            XmlElement.setProposalDirectorySupplier(proposalDirectorySupplier);
            addHighStabilityHrsConfigs();


            if (proposal.getPhase().longValue() == 2) {

                if (((Proposal) proposal).hasHorizonsTarget()) {
                    applyDayLimit((Proposal) proposal, 300);
                }

                logMessage("Recalculate obs times...");
                Proposal phase2Proposal = (Proposal)proposal;
                Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(phase2Proposal);
                calc.calculate();

                Map<Block,SignificantChange> allBlockChanges = new HashMap<>();
                List<SignificantChange> forbiddenChanges = new ArrayList<>();

                for (Block block : blocksForThisSemester((Proposal)proposal)) {
                    // track the changes of resubmitted blocks
                    if (isResubmitted(block, proposal)) {
                        Optional<XmlElement.Difference> diff = firstSignificantChange(block);
                        diff.ifPresent(difference -> {
                            // The change is kept even for blocks skipped further down, because the
                            // check for minor updates after this loop reads it.
                            SignificantChange change = allBlockChanges.put(block, new SignificantChange(block, difference));
                        });
                    }

                    // Blocks never observed in any semester and not in the queue may change
                    // freely.
                    if ((block.observationCountAnySemester() <= 0) &&
                            !BlockHelper.isInQueue(block)) {
                        continue;
                    }

                    // Only observed or queued blocks are checked from this point.
                    if (block.isNotForObserving()) {
                        continue;
                    }

                    Optional<XmlElement.Difference> diff = firstSignificantChange(block);
                    diff.ifPresent(difference -> forbiddenChanges.add(new SignificantChange(block, difference)));
                }

                // All forbidden changes are collected and reported in a single message rather than
                // stopping at the first.
                if (forbiddenChanges.isEmpty() == false) {
                    String message = forbiddenChanges.size() > 1 ? "The following blocks have changes which aren't allowed: " :
                            "The following block has changes which aren't allowed: ";

                    String[] names = forbiddenChanges.stream()
                            .map(change -> change.getBlock().getName() + " " + change.getChange())
                            .collect(Collectors.toList()).toArray(new String[0]);

                    message += String.join(", ", names);
                    throw new Exception(message);
                }

                applyExpiryDates((Proposal)proposal);

                Map<Block,Boolean> blocksWithMinorUpdates = new HashMap<Block,Boolean>();
                for (Block block : blocksForThisSemester((Proposal)proposal)) {
                    // A minor update is a resubmitted block meant for observing which has no
                    // significant change.
                    blocksWithMinorUpdates.put(block, (isResubmitted(block, proposal) && !block.isNotForObserving() && !allBlockChanges.containsKey(block)));
                }
                mappingInfo.addOtherInfo("BlocksWithMinorUpdates", blocksWithMinorUpdates);

                // Check the existing finding charts against the target position and add a
                // finding chart to be generated where there is none.
                for (Acquisition acquisition : ((Proposal)proposal).acquisitions()) {
                    Target target = acquisition.getTarget();

                    final Set<FindingChart> findingCharts = acquisition.findingCharts();

                    boolean hasGeneratedFindingChart = false;
                    boolean hasFinderChartWithoutPath = false;
                    for (FindingChart findingChart : findingCharts) {
                        if (target.getHorizonsEphemerides() != null) {
                            continue;
                        }

                        if (findingChart.getPath() == null) {
                            hasFinderChartWithoutPath = true;
                        } else {
                            Optional<FindingChart.FindingChartToolMetadata> metadata = findingChart.metadata();

                            if (metadata.isPresent()) {
                                Position position = target.position(new Date());

                                // The tolerance is 1/60 of the unit of these angles, about 0.0167:
                                // a difference of 0.02 is rejected and 0.01 passes. The position
                                // is taken for the current date.
                                if (Math.abs(position.getRAAngle() - metadata.get().getRightAscension().getAngle()) > (1.0 / 60.0)) {
                                    throw new Exception("The right ascension of the target in the acquisition " + acquisition.getName() +
                                            " is " + position.getRightAscension() +
                                            ", but one of the acquisition's finding charts is for a right ascension of " + metadata.get().getRightAscension() + ".");
                                }
                                if (Math.abs(position.getDecAngle() - metadata.get().getDeclination().getAngle()) > (1.0 / 60.0)) {

                                    throw new Exception("The declination of the target in the acquisition " + acquisition.getName() +
                                            " is " + position.getDeclination() +
                                            ", but one of the acquisition's finding charts is for a declination of " + metadata.get().getDeclination() + ".");
                                }

                                hasGeneratedFindingChart = true;
                            }
                        }
                    }

                    // A chart without a path counts as one still to be generated, and the chart
                    // added here has no path, so a later pass won't add a second one. Horizons
                    // targets never get one, as all their charts are skipped above and this
                    // condition excludes them.
                    if (!hasGeneratedFindingChart && !hasFinderChartWithoutPath && target.getHorizonsEphemerides() == null) {
                        FindingChart fc = new FindingChart();
                        fc._setImageServer("POSS2/UKSTU Red");
                        fc._setComments("This finder chart has been generated automatically.");
                        acquisition.getFindingChart().add(0, fc);
                    }
                }
            }

            // validate the proposal
            ProposalZipFileValidator validator = new ProposalZipFileValidator(proposal, mappingInfo, piptDir, anySemester);

            // Without schema validation the non-schema checks still run on the proposal and on
            // every target.
            if (!noValidation) {
                logMessage("Validating the proposal");
                validator.validate();
            } else {
                ((XmlElement) proposal).performNonSchemaChecking();
                for (Target target : proposal.targetList()) {
                    target.performNonSchemaChecking();
                }
            }

            if (proposal.getPhase().longValue() == 2) {
                database.close();
                generateFindingCharts();
                processFindingCharts();
            }

            // Warnings are collected before not-for-observing blocks and blocks with uncalibrated
            // setups are removed.
            Map<XmlElement, List<String>> warnings = this.proposalWarnings();

            if (proposal.getPhase().longValue() == 2) {
                ((Proposal) proposal).updateObsTime();
            }

            if (onlyCheckProposal) {
                String code = proposal.getCode();
                // "Unsubmitted" has 11 characters, so only the prefix is compared. A placeholder
                // code is answered with ASYNC_ and the current time in milliseconds. Check-only
                // runs return here, before a transaction is begun or any row is written.
                if (code.substring(0, 11).equals("Unsubmitted")) {
                    return "ASYNC_" + System.currentTimeMillis();
                } else {
                    return code;
                }
            }

            if (proposal.getPhase().longValue() == 2) {
                Proposal phase2Proposal = (Proposal) proposal;
                for (XmlElement instrument : phase2Proposal.instruments()) {
                    if (instrument instanceof Rss) {
                        ((Rss) instrument).getRssProcedure(true);
                    }
                }
            }

            // requested times per priority and moon
            if (proposal.getPhase().longValue() == 2) {
                // Priorities run from 0 to 4 inclusive, giving 5 entries, each with one time per
                // Moon value.
                requestedTimes = new HashMap<>();
                Integer priority = 0;
                while (priority <= 4) {
                    requestedTimes.put(priority, new HashMap<Moon, Double>());
                    for (Moon moon : Moon.values()) {
                        requestedTimes.get(priority).put(moon, ((Proposal) proposal).priorityTime(priority, moon).getTotalTime().getValue());
                    }
                    priority += 1;
                }
                mappingInfo.addOtherInfo("ProposalObsTime", proposal.getObsTime());
            }

            if (proposal.getPhase().longValue() == 2) {
                Map<Pool, Map<Integer, Map<Moon, Double>>> requestedPoolTimes = new HashMap<>();
                Map<Pool, Map<Integer, Map<Moon, Double>>> remainingPoolTimes = new HashMap<>();

                // Every pool is updated before any is read, so the times read in the next loop all
                // reflect the updated values.
                for (Pool pool : ((Proposal) proposal).pools()) {
                    pool.updatePriorityObsTimes();
                }
                for (Pool pool : ((Proposal) proposal).pools()) {
                    requestedPoolTimes.put(pool, new HashMap<>());
                    remainingPoolTimes.put(pool, new HashMap<>());
                    for (int priority = 0; priority <= 4; priority++) {
                        requestedPoolTimes.get(pool).put(priority, new HashMap<>());
                        remainingPoolTimes.get(pool).put(priority, new HashMap<>());
                        for (Moon moon : Moon.values()) {
                            requestedPoolTimes.get(pool).get(priority).put(moon, pool.getRequestedTime(priority, moon));
                            remainingPoolTimes.get(pool).get(priority).put(moon, pool.remainingTime(priority, moon));
                        }
                    }
                }
                mappingInfo.addOtherInfo("RequestedPoolTimes", requestedPoolTimes);
                mappingInfo.addOtherInfo("RemainingPoolTimes", remainingPoolTimes);
            }

            // Prepare the consistency check between Phase1 and Phase2 features,
            // which is completed after the proposal has been mapped.
            Phase1Phase2SdbConsistency phase1Phase2SdbConsistency = null;
            if (isScience) {
                phase1Phase2SdbConsistency = preMappingPhase1Phase2ConsistencyCheck();
            }

            // Remove not-for-observing blocks
            if (proposal.getPhase().longValue() == 2) {
                for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
                    // Copied so that blocks can be removed from the live list while iterating.
                    List<Block> blocks = new ArrayList<>(proposalSemester.getBlocks().getBlock());
                    for (Block block : blocks) {
                        if (block.isNotForObserving()) {
                            proposalSemester.getBlocks().getBlock().remove(block);
                        }
                    }

                }
            }

            // Remove blocks with uncalibrated RSS Fabry-Perot setups and remember these setups
            if (proposal.getPhase().longValue() == 2 && proposal.getProposalType() != ProposalType.COMMISSIONING) {
                List<Block> blocksToRemove = new ArrayList<>();
                for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
                    for (Block block : proposalSemester.getBlocks().getBlock()) {
                        boolean hasUncalibratedFabryPerotScans = false;
                        for (Observation observation : block.observations()) {
                            for (XmlElement instrument : observation.instruments(false)) {
                                if (instrument instanceof Rss) {
                                    Rss rss = (Rss) instrument;
                                    // Setups in calibration and already calibrated ones are kept.
                                    // The list of waiting setups is created on first use and sent
                                    // in a notification after the insert. Commissioning proposals
                                    // keep all their blocks.
                                    if (rss.getRssConfig().getMode().getFabryPerot() != null && !rss.isInCalibration() && !RssRingDetails.isCalibrated(rss)) {
                                        hasUncalibratedFabryPerotScans = true;
                                        if (!mappingInfo.hasOtherInfo("awaitingFPCalibration")) {
                                            mappingInfo.addOtherInfo("awaitingFPCalibration", new ArrayList<Rss>());
                                        }
                                        ((List<Rss>)mappingInfo.getOtherInfo("awaitingFPCalibration")).add(rss);
                                    }
                                }
                            }
                        }

                        if (hasUncalibratedFabryPerotScans) {
                            blocksToRemove.add(block);
                        }
                    }

                    for (Block block : blocksToRemove) {
                        proposalSemester.getBlocks().getBlock().remove(block);
                    }
                }
            }

            // Blocks may have been removed above; a proposal left with none for this semester is
            // rejected.
            if (proposal instanceof Proposal &&  blocksForThisSemester((Proposal)proposal).isEmpty()) {
                throw new SQLException("There are no blocks to submit.");
            }

            Integer proposalCodeId = null;
            // A placeholder code has no database id yet, so proposalCodeId stays null and no
            // existing pool associations are deleted.
            if (!proposal.getCode().startsWith("Unsubmitted")) {
                proposalCodeId = Integer.parseInt(tables.get("ProposalCode").primaryKeyValue("Proposal_Code", proposal.getCode()).toString());
            }
            int semId = semesterId(proposal.getYear(), proposal.getSemester());

            if (proposal.getPhase().longValue() == 2) {
                // Remember the details of existing blocks.
                postInsertionBlockDetails = postInsertionExistingBlockDetails((Proposal)proposal, proposalCodeId, proposal.getYear(), proposal.getSemester());

                // Remove existing associations of the blocks and the pools
                // of the current proposal in the current semester.
                if (proposalCodeId != null) {
                    // proposal submission - all associations
                    if (submissionType == SubmissionType.PROPOSAL_SUBMISSION) {
                        String sql =
                                "DELETE FROM BlockPool " +
                                        "WHERE Pool_Id IN " +
                                        "(SELECT Pool_Id FROM Pool AS p WHERE p.ProposalCode_Id=%d AND p.Semester_Id=%d)";
                        // Locale.US keeps the ids as plain ASCII digits in the SQL text.
                        sql = String.format(Locale.US, sql, proposalCodeId, semId);

                        PreparedStatement blockPoolPreparedStatement = tables.get("BlockPool").getDatabase().getConnection().prepareStatement(sql);
                        blockPoolPreparedStatement.executeUpdate();
                    }
                    // block submission - associations of the submitted blocks
                    else if (submissionType == SubmissionType.BLOCK_SUBMISSION) {
                        for (String blockCode : blockSubmissionBlockCodes) {
                            String sql =
                                    "DELETE FROM BlockPool " +
                                            "WHERE Pool_Id IN " +
                                            "(SELECT Pool_Id FROM Pool AS p WHERE p.ProposalCode_Id=%d AND p.Semester_Id=%d) " +
                                            "AND Block_Id IN " +
                                            "(SELECT Block_Id FROM Block JOIN BlockCode USING (BlockCode_Id) WHERE BlockCode=?)";
                            sql = String.format(Locale.US, sql, proposalCodeId, semId);
                            PreparedStatement blockPoolPreparedStatement = tables.get("BlockPool").getDatabase().getConnection().prepareStatement(sql);
                            // The block code is bound as a parameter, not formatted into the SQL.
                            blockPoolPreparedStatement.setString(1, blockCode);
                            blockPoolPreparedStatement.executeUpdate();
                        }
                    }
                    // block removal - associations of the removed blocks
                    else if (submissionType == SubmissionType.BLOCK_REMOVAL) {
                        for (String blockCode : blockRemovalBlockCodes) {
                            String sql =
                                    "DELETE FROM BlockPool " +
                                            "WHERE Pool_Id IN " +
                                            "(SELECT Pool_Id FROM Pool AS p WHERE p.ProposalCode_Id=%d AND p.Semester_Id=%d) " +
                                            "AND Block_Id IN " +
                                            "(SELECT Block_Id FROM Block JOIN BlockCode USING (BlockCode_Id) WHERE BlockCode=?)";
                            sql = String.format(Locale.US, sql, proposalCodeId, semId);
                            PreparedStatement blockPoolPreparedStatement = tables.get("BlockPool").getDatabase().getConnection().prepareStatement(sql);
                            blockPoolPreparedStatement.setString(1, blockCode);
                            blockPoolPreparedStatement.executeUpdate();
                        }
                    }
                }
                // These maps start empty and are read back after mapping to link the blocks with
                // their pools.
                mappingInfo.addOtherInfo("Block_Ids", new HashMap<String, Integer>());
                mappingInfo.addOtherInfo("Pool_Ids", new HashMap<String, Integer>());
            }

            if (database == null) {
                throw new SQLException("Cannot connect to database.");
            }

            // count the blocks which are actually submitted
            int submittedContentCount = 0;
            if (proposal instanceof Proposal) {
                for (Block b : blocksForThisSemester((Proposal) proposal)) {
                    ProposalSemester proposalSemester = b.proposalSemester();
                    if (!unchangedBlocks.getOrDefault(proposalSemester, new HashSet<>()).contains(b.getBlockCode())) {
                        submittedContentCount++;
                    }
                }
                if (submittedContentCount >= 50) {
                    double hoursUT = (new Date().getTime() % (1000 * 60 * 60 * 24)) / (1000.0 * 60 * 60);
                }
            }

            logMessage("insertIntoDatabase before beginTransaction");
            try {
                database.beginTransaction();
            } catch (SQLException se) {
                se.printStackTrace();
                throw new Exception("The transaction couldn't be started.", se);
            }
            logMessage("insertIntoDatabase after beginTransaction");

            // A Phase 2 mapper needs savedFilesDir, as new File(null) throws a
            // NullPointerException.
            ProposalMapper mapper = (proposal.getPhase().longValue() == 1)
                    ? new Phase1ProposalMapper(mappingInfo)
                    : new Phase2ProposalMapper((Proposal) proposal, mappingInfo, new File(savedFilesDir), convert);

            boolean currentNoValidation = XmlElement.isNoValidation();
            try {
                XmlElement.setNoValidation(true);

                // remove the unchanged blocks
                if (proposal.getPhase().longValue() == 2) {
                    for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
                        // The list is copied because blocks are removed while iterating. Dropping
                        // the unchanged blocks means only changed content is mapped.
                        List<Block> blocks = new ArrayList<>(proposalSemester.getBlocks().getBlock());
                        for (Block block : blocks) {
                            if (unchangedBlocks.getOrDefault(proposalSemester, new HashSet<>()).contains(block.getBlockCode())) {
                                proposalSemester.getBlocks().getBlock()._remove(block);
                            }
                        }
                    }
                }

                if (proposal.getPhase().longValue() == 2) {
                    // the non-sidereal targets are added back after cleaning the proposal
                    List<Target> nonSiderealTargets = ((Proposal) proposal).getTargets().getTarget().stream()
                            .filter(target -> !target.isSidereal())
                            .collect(Collectors.toList());

                    IProposal.ProposalHelper.clean(proposal, true);

                    // Each target is inserted at index 0, so their order is reversed: A and B come
                    // back as B, A, ahead of the other targets.
                    for (Target target : nonSiderealTargets) {
                        ((Proposal) proposal).getTargets().getTarget().add(0, target);
                    }
                }

                // insert data into database
                SubmissionLog.getSubmissionLog()
                        .createLogEntry("Inserting the proposal into the database.", "Info");
                mapper.insert((XmlElement) proposal);
            } finally {
                XmlElement.setNoValidation(currentNoValidation);
            }

            // update proposal code
            try {
                // The proposal code is updated only when no earlier submitted proposal id has been
                // recorded.
                if (mappingInfo.getOtherInfo("lastSubmittedProposalId") == null) {
                    logMessage("update proposal code");
                    updateProposalCode(proposal);
                }
            } catch (Exception e) {
                throw new SQLException("The proposal code couldn't be updated", e);
            }

            if (proposal.getPhase().longValue() == 2) {
                // Restore the status and number of visits of existing blocks.
                for (PostInsertionBlockDetails blockDetails : postInsertionBlockDetails) {
                    int blockId = blockDetails.blockId;
                    String blockStatus = blockDetails.blockStatus;
                    Integer updatedNVisits = blockDetails.updatedNVisits;

                    int blockStatusId = Integer.parseInt(tables.get("BlockStatus").primaryKeyValue("BlockStatus", blockStatus).toString());

                    List<TableEntry> updates = new ArrayList<>();
                    updates.add(new TableEntry("BlockStatus_Id", blockStatusId));
                    // A null visit count leaves NVisits as it is; only the status is always
                    // restored.
                    if (blockDetails.updatedNVisits != null) {
                        updates.add(new TableEntry("NVisits", updatedNVisits));
                    }

                    tables.get("Block").update("WHERE Block_Id=" + blockId, updates.toArray(new TableEntry[0]));
                }

                // Store the pools' associations with the blocks
                Proposal phase2Proposal = (Proposal) proposal;

                Map<Integer, List<String>> blockPoolCodes = new HashMap<>();
                blocksForThisSemester(phase2Proposal).forEach(block -> {
                    // Every remaining block must have an id in Block_Ids by now. A missing block
                    // code yields null, which fails when it is unboxed into an int.
                    int blockId = ((Map<String, Integer>) mappingInfo.getOtherInfo("Block_Ids")).get(block.getBlockCode());
                    blockPoolCodes.put(blockId, new ArrayList<>());
                    block.getInPool().forEach(pool -> blockPoolCodes.get(blockId).add(pool.getPoolCode()));
                });

                // relations to submitted pools
                for (Integer blockId : blockPoolCodes.keySet()) {
                    List<String> poolCodes = blockPoolCodes.get(blockId);
                    for (String poolCode : poolCodes) {
                        // An unknown pool code aborts the submission, and the catch below rolls
                        // back everything written in the transaction.
                        if (!((Map<String, Integer>) mappingInfo.getOtherInfo("Pool_Ids")).containsKey(poolCode)) {
                            throw new SQLException("Pool code does not exist for semester: " + poolCode + ". Please contact helpdesk@telescope.example.");
                        }
                        int poolId = ((Map<String, Integer>) mappingInfo.getOtherInfo("Pool_Ids")).get(poolCode);

                        tables.get("BlockPool").insert(new TableEntry("Block_Id", blockId),
                                new TableEntry("Pool_Id", poolId));
                    }
                }
            }

            // insert links between Phase 1 and Phase 2 features
            if (isScience && proposal.getPhase().longValue() == 2) {
                String phase1Id = getPhase1Id();

                String phase2Id = mappingInfo.getMappedId((XmlElement) proposal);

                // Execute consistency check between Phase1 and Phase2 features
                postMappingPhase1Phase2ConsistencyCheck(phase1Phase2SdbConsistency);

                if (phase1Phase2SdbConsistency != null) {
                    phase1Phase2SdbConsistency.insert(phase1Id, phase2Id);
                }
            }

            insertProposalWarnings(warnings);

            if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
                insertGravitationalWaveUser();
            }
            insertProposalContact();
            if (userForMapping != null) {
                checkUserAllowed(userForMapping.getUsername());
            }

            if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
                int gwUserSettingId = Integer.parseInt(tables.get("PiptSetting").primaryKeyValue("PiptSetting_Name", "GravitationalWaveProposals").toString());
                int submittingUserId = Integer.parseInt(tables.get("PiptUser").primaryKeyValue("Username", userForMapping.getUsername()).toString());

                // ON DUPLICATE KEY UPDATE lets the same user submit several such proposals; the
                // existing setting is simply set to 1 again.
                String sql = "INSERT INTO PiptUserSetting (PiptUser_Id, PiptSetting_Id, Value) VALUES (?, ?, 1) ON DUPLICATE KEY UPDATE Value=1";
                PreparedStatement statement = database.getConnection().prepareStatement(sql);
                statement.setInt(1, submittingUserId);
                statement.setInt(2, gwUserSettingId);
                statement.executeUpdate();
            }

            // set the generated proposal code back to the proposal
            proposal.setCode(proposalCode);

            // map the asynchronous code to the proposal code
            logMessage("asyncCode: " + asyncCode);
            // No mapping is stored when the asynchronous code equals the final code.
            if (asyncCode != null && !asyncCode.equals(proposalCode)) {
                tables.get("PiptAsyncProposalCode").insert(new TableEntry("Async_Code", asyncCode), new TableEntry("Proposal_Code", proposalCode));
            }

            invalidate(proposal);

            // The mapping info must hold a Submission entry by now; its text is parsed as an
            // integer.
            Integer submission = Integer.parseInt(mappingInfo.getOtherInfo("Submission").toString());
            if (savedFilesDir != null) {
                String tmpDirName = "SavedProposal" + System.currentTimeMillis();
                tmpProposalDir = new File(System.getProperty("java.io.tmpdir"), tmpDirName);
                saveOnDisk(mappingInfo.getTmpProposalZip(), tmpProposalDir);

                File proposalDir = new File(savedFilesDir, proposalCode);
                includedDir = new File(proposalDir, "Included");
                submissionDir = new File(proposalDir, submission.toString());
            }

            if (proposal.getPhase().longValue() == 2) {
                sendLongslitNotInsertedNotification(((Proposal) proposal).instruments());
            }

            if (proposal.getPhase().longValue() == 2) {
                sendNonCalibratedSmiConfigurationsNotification();
            }

            if (proposal.getPhase().longValue() == 2) {
                sendNonCalibratedNirwalsConfigurationsNotification();
            }

            if (proposal.getPhase().longValue() == 2) {
                checkDitherPatternAvailability(((Proposal) proposal).instruments());
            }

            if (proposal.getPhase().longValue() == 2 && mappingInfo.hasOtherInfo("awaitingFPCalibration")) {
                ArrayList<Rss> rssSetups = (ArrayList<Rss>)mappingInfo.getOtherInfo("awaitingFPCalibration");
                if (rssSetups.size() > 0) {
                    for (Rss rss : rssSetups) {
                        storeAwaitingFPCalibration(rss);
                    }

                    sendAwaitingFPCalibrationNotification(rssSetups);
                }
            }

            sendEmails();

            final String ignoreAndNotify = " Ignore any confirmation email you may receive, and notify astronomer@observatory.example.";
            if (submissionDir != null) {
                if (!submissionDir.exists()) {
                    boolean created = submissionDir.mkdirs();
                    if (!created) {
                        logMessage("Directory couldn't be created: " + submissionDir);
                        throw new IOException(
                                "Couldn't create directory for submission content." + ignoreAndNotify);
                    }
                }
                if (!includedDir.exists()) {
                    boolean created = includedDir.mkdirs();
                    if (!created) {
                        logMessage("Directory couldn't be created: " + includedDir);
                        throw new IOException(
                                "Couldn't create directory for included content." + ignoreAndNotify);
                    }
                }
                File tmpSubmissionDir = new File(tmpProposalDir, String.valueOf(submission));
                // listFiles returns null for a missing directory, so saveOnDisk must have written
                // a subdirectory named after the submission number. Otherwise this loop fails with
                // a NullPointerException and the whole submission is rolled back.
                for (File f : tmpSubmissionDir.listFiles()) {
                    // overwrite existing files
                    Files.move(f.toPath(), new File(submissionDir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }

                // save Summary.pdf
                File summaryPdf = new File(tmpProposalDir, "Summary.pdf");
                if (summaryPdf.exists()) {
                    Files.move(summaryPdf.toPath(), new File(submissionDir, "Summary.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
                }

                File tmpIncludedDir = new File(tmpProposalDir, "Included");
                // The same holds for the Included directory of the saved content.
                for (File f : tmpIncludedDir.listFiles()) {
                    Files.move(f.toPath(), new File(includedDir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (java.lang.OutOfMemoryError oome) {
            // The error is replaced by one with a message for the user, and the original isn't
            // attached.
            throw new OutOfMemoryError("Out of Memory. Please contact astronomer@observatory.example.");
        } catch (Exception exception) {
            // Any failure rolls back the transaction before the saved content is moved aside.
            if (database != null) {
                database.rollback();
            }

            // move the saved content into the temporary proposal directory
            try {
                Object submissionInfo = mappingInfo.getOtherInfo("Submission");
                if (submissionInfo != null) {
                    Integer submission = Integer.parseInt(submissionInfo.toString());

                    File proposalDir = new File(savedFilesDir, proposalCode);
                    // On a first submission the whole proposal directory is moved aside; later
                    // submissions move only their own numbered subdirectory.
                    File dirToRemove = (submission == 1) ? proposalDir : submissionDir;
                    if (dirToRemove != null) {
                        Files.move(dirToRemove.toPath(),
                                new File(tmpProposalDir, String.valueOf(System.currentTimeMillis())).toPath());
                    }
                }
            } catch (Exception e) {
                String message = "Content could not be moved back to " + tmpProposalDir + ": " + e.getMessage();
                logMessage(message);
            }
            // The original exception reaches the caller whatever happened while moving content.
            throw exception;
        }

        logMessage("Attempt to commit database transaction");
        // The commit comes only after the saved files have been moved, so a failure in any file
        // move still rolls back every database change.
        getDatabase().endTransaction();
        logMessage("Database transaction committed");

        // return the proposal code
        return proposalCode;
    }

}
