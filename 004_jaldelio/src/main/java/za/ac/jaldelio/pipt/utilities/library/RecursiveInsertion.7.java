package za.ac.jaldelio.pipt.utilities.library;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.Warnings;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.utilities.TimeAllocationsAndObservationsFromDatabase;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

public class RecursiveInsertion 
{
    private MappingInfo mappingInfo;
    private Database database;
    private Map<String, Table> tables;
    private IProposal proposal;
    private String proposalCode;
    private String savedFilesDir = null;
    
    private static class PreviousSubmission {
        private IProposal proposal;
        private File piptDir;
        
        public PreviousSubmission(IProposal proposal, File piptDir) {
            this.proposal = proposal;
            this.piptDir = piptDir;
        }

        public IProposal getProposal() {
            return proposal;
        }

        public File getPiptDir() {
            return piptDir;
        }
    }
    
    private Map<XmlElement, List<String>> proposalWarnings() {
        Warnings.WarningsAssignable warningsAssignable = new Warnings.WarningsAssignable() {
            @Override
            public boolean areWarningsAssignable(XmlElement element) {
                // Warnings are only attached to proposals, investigators, targets, blocks,
                // pointings and instruments.
                return element instanceof Proposal ||
                        element instanceof Investigator ||
                        element instanceof Target ||
                        element instanceof Block ||
                        element instanceof Pointing ||
                        element instanceof Instrument;
            }
        };
        Map<XmlElement, List<String>> warnings = new Warnings(proposal, warningsAssignable).warnings();
        return warnings;
    }
    
    // Does nothing at present.
    private void insertProposalWarnings(Map<XmlElement, List<String>> warnings) throws SQLException {
       
    }
    
    private PreviousSubmission previousSubmission(String proposalCode) throws Exception {
        Optional<File> latestSubmissionDir = latestSubmissionDirectory(proposalCode);
        if (!latestSubmissionDir.isPresent()) {
            // With no earlier submission, both the proposal and the directory are null.
            return new PreviousSubmission(null, null);
        }
        File proposalFile = new File(latestSubmissionDir.get(), proposalCode+".zip");
        File currentPiptDir = LocalDataStorage.getPiptDirectory();
        // The PIPT directory is pointed at a fresh temp directory so that the import writes there.
        // The finally block restores the previous directory even if the import throws. The temp
        // directory is returned to the caller and is not deleted here.
        try {
            File tmpDir = Files.createTempDirectory("PIPT_"+System.currentTimeMillis()+"_").toFile();
            LocalDataStorage.setOverridingPiptDirectory(tmpDir);
            IProposal proposal = LocalDataStorage.getInstance().importProposalZip(proposalFile, proposalCode, LocalDataStorage.OverwriteMode.ALWAYS_OVERWRITE);
            return new PreviousSubmission(proposal, tmpDir);
        }
        finally {
            LocalDataStorage.setOverridingPiptDirectory(currentPiptDir);
        }
    }
    
    private Optional<File> latestSubmissionDirectory(String proposalCode) {
        // Codes starting with "Unsubmitted" never have an earlier submission directory.
        if (proposalCode.startsWith("Unsubmitted")) {
            return Optional.empty();
        }
        File proposalDir = new File(savedFilesDir, proposalCode);
        // Only purely numeric subdirectory names count as submission numbers.
        File[] submissionDirs = proposalDir.listFiles((parent, name) -> name.matches("^\\d+$"));
        int latestSubmission = 0;
        for (File submissionDir : submissionDirs) {
            int submission = Integer.parseInt(submissionDir.getName());
            if (submission > latestSubmission) {
                latestSubmission = submission;
            }
        }
        // If no numeric subdirectory exists, latestSubmission stays 0 and the result points at a
        // directory named 0.
        return Optional.of(new File(proposalDir, String.valueOf(latestSubmission)));
    }
    
    private Optional<XmlElement.Difference> firstSignificantChange(Block block) throws Exception {
        Block previousBlock = previousBlock(block);
        prepareBlocksForComparison(previousBlock, block);
        return previousBlock.differenceTo(block);
    }
    
    private boolean isResubmitted(Block block, IProposal proposal) throws SQLException {
        // A block or proposal without a code can't have been submitted before.
        if (block.getBlockCode() == null || proposal.getCode() == null) {
            return false;
        }
        String sql =
                "SELECT COUNT(*) "+
                "          FROM BlockCode"+
                "          JOIN Block USING (BlockCode_Id)"+
                "          JOIN ProposalCode ON Block.ProposalCode_Id=ProposalCode.ProposalCode_Id"+
                "          JOIN Proposal USING (Proposal_Id)"+
                "          JOIN Semester USING (Semester_Id)"+
                "   WHERE BlockCode.BlockCode=? AND ProposalCode.Proposal_Code=? AND Semester.Year=? AND Semester.Semester=?";
        // The query runs on the connection of the ProposalContact table. COUNT(*) always returns
        // exactly one row, so the single next() call is enough.
        PreparedStatement preparedStatement = tables.get("ProposalContact").getDatabase().getConnection().prepareStatement(sql);
        preparedStatement.setString(1, block.getBlockCode());
        preparedStatement.setString(2, proposal.getCode()); 
        preparedStatement.setLong(3, proposal.getYear());
        preparedStatement.setLong(4, proposal.getSemester());
        ResultSet results = preparedStatement.executeQuery();
        results.next();
        return results.getInt(1) > 0;
    }
    
    public Block previousBlock(Block block) throws Exception {
        File blockFile;
        // Accepted or rejected visits this semester tie the block to this semester's saved file.
        if (!BlockHelper.blockVisitsThisSemester(block, BlockVisitStatus.ACCEPTED, BlockVisitStatus.REJECTED).isEmpty()) {
            // The block has accepted or rejected visits this semester, so use this semester's block xml file.
            blockFile = blockXmlFile(block.getBlockCode(), proposal.getYear(), proposal.getSemester());
        }
        else {
            // Otherwise use the most recent block xml file.
            blockFile = latestBlockXmlFile(block.getBlockCode());
        }
        // latestBlockXmlFile returns null when no file matches, so both cases end up here.
        if (blockFile == null || !blockFile.exists()) {
            throw new Exception("Block xml file missing for block code: "+block.getBlockCode());
        }
        SAXReader reader = new SAXReader();
        FileInputStream in = new FileInputStream(blockFile);
        Document document = reader.read(in);
        Element previousBlockElement = document.getRootElement();
        // The old block is imported into a throwaway proposal for the same year and semester, so
        // the current proposal is left unchanged.
        Proposal tmpProposal = createTmpProposal((Proposal)proposal);
        BlockHelper.importBlock(previousBlockElement, tmpProposal, block.year(), block.semester(), false, false, false, true, false, null);
        tmpProposal.removeEmptyElements();
        // The imported block is expected to be the first block of the temporary proposal's
        // semester.
        return blocksForThisSemester(tmpProposal).get(0);
    }
    
    private Proposal createTmpProposal(Proposal proposal) {
        Proposal tmpProposal = XmlElement.newInstance(Proposal.class);
        tmpProposal._setYear(proposal.getYear());
        tmpProposal._setSemester(proposal.getSemester());
        ProposalSemester proposalSemester = XmlElement.newInstance(ProposalSemester.class);
        proposalSemester._setYear(proposal.getYear());
        proposalSemester._setSemester(proposal.getSemester());
        tmpProposal.getProposalSemester().add(0, proposalSemester);
        return tmpProposal;
    }
    
    private File blockXmlFile(String blockCode, long year, long semester) {
        File proposalDir = new File(savedFilesDir, proposalCode);
        File includedDir = new File(proposalDir, "Included");
        return new File(includedDir, blockXmlFileName(blockCode, year, semester));
    }
    
    private File latestBlockXmlFile(String blockCode) {
        File proposalDir = new File(savedFilesDir, proposalCode);
        File includedDir = new File(proposalDir, "Included");
        // The year and semester are replaced by \d+, so the filter matches this block's file for
        // any semester.
        FileFilter filter = (File file) -> file.getName().matches("^"+blockXmlFileName(blockCode, "\\d+", "\\d+")+"$");
        File[] blockXmlFiles = includedDir.listFiles(filter);
        if (blockXmlFiles == null || blockXmlFiles.length == 0) {
            return null;
        }
        int latestYear = 0, latestSemester = 0;
        File blockXmlFile = null;
        for (File f : blockXmlFiles) {
            int nameLength = f.getName().length();
            // The name has the form Block-<code>-<year>-<semester>.xml, and this relies on a
            // four-digit year and a one-digit semester just before ".xml". For example,
            // "Block-abc-2023-1.xml" has length 20, so the year is substring(10,14)="2023" and the
            // semester is substring(15,16)="1".
            int year = Integer.parseInt(f.getName().substring(nameLength-10, nameLength-6));
            int semester = Integer.parseInt(f.getName().substring(nameLength-5, nameLength-4));
            // Files are ordered by year first and then by semester, so 2023-2 beats 2023-1 and
            // 2024-1 beats both.
            if (year > latestYear || (year == latestYear && semester > latestSemester)) {
                latestYear = year;
                latestSemester = semester;
                blockXmlFile = f;
            }
        }
        return blockXmlFile;
    }
    
    /**
     * The year and semester are Objects so that regex fragments can be passed as well as numbers.
     * For example, ("abc", 2023, 1) gives "Block-abc-2023-1.xml".
     */
    private String blockXmlFileName(String blockCode, Object year, Object semester) {
        return "Block-"+blockCode+"-"+year+"-"+semester+".xml";
    }
    
    /**
     * Both blocks are mutated in place so that differenceTo ignores differences that don't matter.
     * The current block can change too, for example its moon.
     */
    private void prepareBlocksForComparison(Block previousBlock, Block currentBlock) throws Exception {
        // Align the number of visits so that it isn't reported as a difference.
        int acceptedVisits = previousBlock.blockVisits(BlockVisitStatus.ACCEPTED).size();
        // For a queued block with 3 accepted visits, the current block needs at least 4 visits.
        if (previousBlock.isInQueue() && currentBlock.getVisits() < acceptedVisits + 1) {
            throw new Exception("For a block in the queue the number of visits must be at least the number of accepted visits plus 1.");
        }
        // The visit count is copied over, so it is never reported as a change.
        previousBlock.setVisits(currentBlock.getVisits());
        
        // Ignore schema version differences.
        previousBlock.setSchemaVersion(currentBlock.getSchemaVersion());
        
        // Treat an unset moon and Moon.ANY as equal.
        if (previousBlock.getMoon() == null && currentBlock.getMoon() == Moon.ANY) {
            previousBlock.setMoon(Moon.ANY);
        }
        if (previousBlock.getMoon() == Moon.ANY && currentBlock.getMoon() == null) {
            currentBlock.setMoon(Moon.ANY);
        }
        
        // For blocks not in the queue, ignore changes to the following properties.
        if (!previousBlock.isInQueue()) {
            previousBlock.setComments(currentBlock.getComments());
            previousBlock.setWait(currentBlock.getWait());
            previousBlock.setRanking(currentBlock.getRanking());
            previousBlock.setMaxVisits(currentBlock.getMaxVisits());
            // The priority is only ignored when the current block's observationCount() is 0.
            if (currentBlock.observationCount() == 0) {
                previousBlock.setPriority(currentBlock.getPriority());
            }
            List<Observation> previousObservations = previousBlock.observations();
            List<Observation> currentObservations = currentBlock.observations();
            if (previousObservations.size() != currentObservations.size()) {
                // If the observation counts differ, the per-observation alignment below is skipped
                // and the blocks are compared as they are.
                return;
            }
            // The previous block's targets resolve against the temporary proposal, and the current
            // block's targets resolve against this proposal.
            IProposal tmpProposal = previousBlock.proposal();

            for (int i=0; i<previousObservations.size(); i++) {
                Observation previousObservation = previousObservations.get(i);
                Acquisition previousAcquisition = previousObservation.getAcquisition();
                // The targets are fetched before their references are replaced, so both are read
                // through the original reference.
                Target previousTarget = previousAcquisition.getTarget(tmpProposal);

                Observation currentObservation = currentObservations.get(i);
                Acquisition currentAcquisition = currentObservation.getAcquisition();
                Target currentTarget = currentAcquisition.getTarget(proposal);

                // Resolve target references, so that both acquisitions contain their target.
                replaceTargetReferenceWithTarget(currentAcquisition, proposal);
                replaceTargetReferenceWithTarget(previousAcquisition, tmpProposal);
                
                // Ignore pool membership differences.
                List<Block.InPool> previousPools = previousBlock.getInPool();
                // This runs once per observation, but repeating it leaves the same result.
                previousPools.clear();
                previousPools.addAll(currentBlock.getInPool());
                
                // Ignore finding chart differences in the acquisition.
                List<FindingChart> previousAcquisitionFindingCharts = previousAcquisition.getFindingChart();
                previousAcquisitionFindingCharts.clear();
                for (FindingChart fc : currentAcquisition.getFindingChart()) {
                    // Copies are added so that the previous block doesn't share finding chart
                    // elements with the current block.
                    previousAcquisitionFindingCharts.add((FindingChart) fc.copy(false));
                }
                // Ignore finding chart differences in the target.
                List<FindingChart> currentTargetFindingCharts = new ArrayList<>(currentTarget.getFindingChart());
                previousTarget.getFindingChart().clear();
                for (int j=0; j<currentTargetFindingCharts.size(); j++) {
                    FindingChart fc = currentTargetFindingCharts.get(j);
                    previousTarget.getFindingChart()._add(j, (FindingChart) fc.copy(false));
                }

                // Ignore phase constraint and time restriction differences.
                if (currentBlock.observationCount() == 0) {
                    XmlElementList<PhaseConstraint> previousPhaseConstraints = previousObservation.getPhaseConstraint();
                    XmlElementList<TimeRestriction> previousTimeRestrictions = previousObservation.getTimeRestriction();
                    previousPhaseConstraints.clear();
                    previousTimeRestrictions.clear();
                    for (PhaseConstraint pc : currentObservation.getPhaseConstraint()) {
                        previousPhaseConstraints.add((PhaseConstraint) pc.copy(false));
                    }
                    for (TimeRestriction tr : currentObservation.getTimeRestriction()) {
                        previousTimeRestrictions.add((TimeRestriction) tr.copy(false));
                    }
                }

                List<TelescopeConfig> previousTelescopeConfigs = previousObservation.telescopeConfigurations(true);
                List<TelescopeConfig> currentTelescopeConfigs = currentObservation.telescopeConfigurations(true);
                // When the configuration counts differ, they can't be paired by index, so this
                // moves on to the next observation.
                if (previousTelescopeConfigs.size() != currentTelescopeConfigs.size()) {
                    continue;
                }
                for (int j=0; j<previousTelescopeConfigs.size(); j++) {
                    TelescopeConfig previousTC = previousTelescopeConfigs.get(j);
                    TelescopeConfig currentTC = currentTelescopeConfigs.get(j);
                    TelescopeConfig.OnSkyPositionAngle previousPA = previousTC.getOnSkyPositionAngle();
                    TelescopeConfig.OnSkyPositionAngle currentPA = currentTC.getOnSkyPositionAngle();
                    if (previousPA == null || currentPA == null) {
                        continue;
                    }
                    // Treat an unset "fixed" flag as false if the current flag is false.
                    if (currentPA.isFixed() != null && !currentPA.isFixed() && previousPA.isFixed() == null) {
                        previousPA._setFixed(false);
                    }
                }
            }
        }
    }
    
    /**
     * Afterwards the acquisition holds the target directly and has no reference. An unresolvable
     * reference throws a RuntimeException.
     */
    private void replaceTargetReferenceWithTarget(Acquisition acquisition, IProposal proposal) {
        String targetRef = acquisition.getTargetRef();
        if (targetRef != null) {
            Target target = Target.targetForId(proposal, targetRef);
            if (target == null) {
                throw new RuntimeException("Target reference could not be resolved: "+targetRef);
            }  
            acquisition._setTargetRef(null);
            acquisition._setTarget(target);
        }
    }
    
    private void updateTimeAllocations(Proposal proposal) throws SQLException {
        // Existing allocations are cleared first, so repeated runs don't accumulate entries.
        // Director's discretionary time proposals end up with no allocations.
        proposal.clearTimeAllocations();
        if (proposal.getProposalType() == ProposalType.DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME) {
            return;
        }
        TimeAllocationsAndObservationsFromDatabase timeAllocationsAndObservationsFromDatabase = new TimeAllocationsAndObservationsFromDatabase(database);
        String code = proposal.getCode();
        long year = proposal.getYear();
        long semester = proposal.getSemester();
        // This creates one entry for each priority from 0 to 4 and each Moon value, giving 5 ×
        // Moon.values().length entries. The integer allocation is stored as a double.
        for (int priority=0; priority<5; priority++) {
            for (Moon moon : Moon.values()) {
                TimeAllocation timeAllocation = XmlElement.newInstance(TimeAllocation.class);
                int allocatedTime = timeAllocationsAndObservationsFromDatabase.allocatedTime(code, priority, moon, year, semester);
                timeAllocation.setPriority(priority);
                timeAllocation.setMoon(moon);
                timeAllocation.getAllocatedTime(true).setValue((double) allocatedTime);
                ProposalSemester proposalSemester = proposal.proposalSemester(Long.valueOf(year), Long.valueOf(semester));
                proposalSemester.getTimeAllocations(true).getTimeAllocation().add(timeAllocation);
                proposal.performWarningUpdate();
            }
        }
    }
    
    private void updateBlockVisits(Proposal proposal) throws SQLException {
        TimeAllocationsAndObservationsFromDatabase timeAllocationsAndObservationsFromDatabase = new TimeAllocationsAndObservationsFromDatabase(database);
        // Each semester's block visits are replaced wholesale by those from the database, not
        // merged.
        for (ProposalSemester proposalSemester : proposal.getProposalSemester()) {
            logMessage("Removing existing block visits for "+proposalSemester.getYear()+"-"+proposalSemester.getSemester());
            XmlElementList<BlockVisit> blockVisits = proposalSemester.getBlockVisits(true).getBlockVisit();
            blockVisits.clear();
            logMessage("Getting block visits for "+proposalSemester.getYear()+"-"+proposalSemester.getSemester()+" from database");
            blockVisits.addAll(timeAllocationsAndObservationsFromDatabase.blockVisits(proposalSemester));
        }
    }
        
    private void insertGravitationalWaveUser() throws SQLException {
        // Add the gravitational wave investigator to the proposal if not there already.
        int gwInvestigatorId = Integer.parseInt(tables.get("Investigator").getFieldValue("Investigator_Id", "Email", "gw@jaldelio.ac.za").toString());
        int proposalCodeId = (Integer) mappingInfo.getOtherInfo("ProposalCode_Id");
        // Locale.US keeps the ids formatted as plain ASCII digits inside the SQL.
        String where = String.format(Locale.US, "ProposalCode_Id=%d AND Investigator_Id=%d", proposalCodeId, gwInvestigatorId);
        Map<String, List<Object>> results = tables.get("ProposalInvestigator").select("Investigator_Id", where);
        // A row is inserted only if the investigator isn't linked yet, so repeated calls add no
        // duplicate.
        if (results.get("Investigator_Id").size() == 0) {
            tables.get("ProposalInvestigator").insert(
                    new TableEntry("ProposalCode_Id", proposalCodeId),
                    new TableEntry("Investigator_Id", gwInvestigatorId),
                    new TableEntry("InvestigatorOkay", true),
                    new TableEntry("ApprovalCode", null));
        }
    }

    private void insertProposalContact() throws SQLException {
        logMessage("Inserting ProposalContact");
        if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            // This must run before the leader and contact lookups below, which use these institute
            // ids.
            int instituteId = Integer.parseInt(tables.get("Investigator").getFieldValue("Institute_Id", "Email", "gw@jaldelio.ac.za").toString());
            mappingInfo.addOtherInfo("PrincipalInvestigatorInstituteId", instituteId);
            mappingInfo.addOtherInfo("PrincipalContactInstituteId", instituteId);
        }
        // Investigators are identified by email together with institute.
        int leaderId = Integer.parseInt(tables.get("Investigator").primaryKeyValue(
                    new TableEntry("Email", mappingInfo.getOtherInfo("PrincipalInvestigatorEmail")),
                    new TableEntry("Institute_Id", mappingInfo.getOtherInfo("PrincipalInvestigatorInstituteId"))).toString());
        String leaderName = getInvestigatorName(String.valueOf(leaderId));
        logMessage("PI name: "+leaderName);
        mappingInfo.addOtherInfo("PrincipalInvestigatorName", leaderName);
        int contactId = Integer.parseInt(tables.get("Investigator").primaryKeyValue(
                    new TableEntry("Email", mappingInfo.getOtherInfo("PrincipalContactEmail")),
                    new TableEntry("Institute_Id", mappingInfo.getOtherInfo("PrincipalContactInstituteId"))).toString());
        String contactName = getInvestigatorName(String.valueOf(contactId));
        logMessage("PC name: "+contactName);
        mappingInfo.addOtherInfo("PrincipalContactName", contactName);
        // For resubmissions, look up the SALT Astronomer already assigned to the proposal.
        if (mappingInfo.hasOtherInfo("lastSubmittedProposalId") && mappingInfo.getOtherInfo("lastSubmittedProposalId") != null) {
            try {
                Object o = tables.get("ProposalContact").getFieldValue("Astronomer_Id", new TableEntry("ProposalCode_Id", mappingInfo.getOtherInfo("ProposalCode_Id").toString()));
                if (o!=null) {
                    String saId = o.toString();
                    String saName = getInvestigatorName(saId);
                    String saEmail = getInvestigatorEmail(saId);
                    mappingInfo.addOtherInfo("SaltAstronomerName", saName);
                    mappingInfo.addOtherInfo("SaltAstronomerEmail", saEmail);
                }
            }
            catch (SQLException e) {
                // ignored
            }
        }
        // New rows get a NULL astronomer. On a duplicate key only the leader and contact are
        // updated, so an existing Astronomer_Id is kept.
        String sql = "INSERT INTO ProposalContact (ProposalCode_Id, Leader_Id, Contact_Id, Astronomer_Id) "
                + "         VALUES  (%d, %d, %d, NULL) "
                + "         ON DUPLICATE KEY UPDATE Leader_Id=%d, Contact_Id=%d";
        // Locale.US keeps the formatted digits ASCII. ProposalCode_Id must be an integer type, or
        // %d throws IllegalFormatConversionException.
        sql = String.format(Locale.US, sql, mappingInfo.getOtherInfo("ProposalCode_Id"), leaderId, contactId, leaderId, contactId);
        logMessage("Insert PC: "+sql);
        PreparedStatement preparedStatement = tables.get("ProposalContact").getDatabase().getConnection().prepareStatement(sql);
        preparedStatement.executeUpdate();
        logMessage("ProposalContact inserted okay");
    }
    
    /**
     * Each acquisition's target is resolved and stored inline with the reference cleared. The
     * returned list is the proposal's own list, not a copy.
     */
    public List<Block> blocksForThisSemester(Proposal proposal) {
        List<Block> blocks = proposal.proposalSemester().getBlocks().getBlock();
        for (Block block : blocks) {
            Acquisition acquisition = block.acquisition();
            Target target = acquisition.getTarget();
            acquisition._setTarget(target);
            acquisition._setTargetRef(null);
        }
        return blocks;
    }
}
