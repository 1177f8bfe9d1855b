package za.ac.jaldelio.pipt.utilities.mapper;

import com.itextpdf.text.PageSize;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.Phase1PdfSummary;
import za.ac.jaldelio.pipt.manager.visibility.Phase1ObservationFeasibility;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.MaximumLunarPhase;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1InstrumentConfiguration;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1ObservingConditions;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest;
import za.ac.jaldelio.proposal.datamodel.xml.PreviousProposal;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

public class Phase1ProposalMapper extends ProposalMapper
{
    private Database database;
    private Map<String, Table> tables;

    @SuppressWarnings("rawtypes")
    Map<Class<? extends XmlElement>, AbstractMapper> instrumentMappers = new HashMap<Class<? extends XmlElement>, AbstractMapper>();

    public static final double MINIMUM_TRACK_LENGTH_FOR_VISIBILITY_INFO = 1800.0;

    public Phase1ProposalMapper(MappingInfo mappingInfo) throws Exception
    {
        super(mappingInfo);
        tables = this.mappingInfo.getTables();
        database = this.mappingInfo.getDatabase();

        this.instrumentMappers.put(P1Salticam.class, new Phase1SalticamMapper(mappingInfo));
        this.instrumentMappers.put(P1Rss.class, new Phase1RssMapper(mappingInfo));
        this.instrumentMappers.put(P1Bvit.class, new Phase1BvitMapper(mappingInfo));
        this.instrumentMappers.put(P1Hrs.class, new Phase1HrsMapper(mappingInfo));
        this.instrumentMappers.put(P1Nir.class, new Phase1NirMapper(mappingInfo));
    }

    /**
     * Inserts a proposal into the database, updates the completion details of its previous proposals and adds a
     * PDF summary (including the potential scientific justification) to the proposal content.
     *
     * @param proposal the proposal to be inserted
     * @return the id for the newly inserted proposal
     * @throws Exception
     */
    @Mapping(P1Proposal.class)
    public String insertProposal(P1Proposal proposal) throws Exception
    {
        String proposalId = super.insertProposal(proposal);

        // Scientific justification handling
        String scientificJustificationPath = null;
        for (String path: this.mappingInfo.proposalContentPaths())
        {
            if (path.contains("ScientificJustification"))
            {
                scientificJustificationPath = path;
                break;
            }
        }
        byte[] scientificJustification = this.mappingInfo.getProposalContent(scientificJustificationPath);

        /* === PDF GENERATION === */
        update_completion();
        Phase1PdfSummary pdfSummary = new Phase1PdfSummary(proposal, scientificJustification, PageSize.A4);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        pdfSummary.generateSummary(baos);
        this.mappingInfo.addProposalContent("Summary.pdf", baos.toByteArray());

        return proposalId;
    }

    /**
     * Inserts an observation into the database. A target will be created (if the same target has not already been inserted),
     * as well as the additional fields applicable to the observation (such as the moon phase preference).
     *
     * @param observation the observation to be inserted
     * @return null
     * @throws Exception
     */
    @Mapping(P1Observation.class)
    public String insertObservation(P1Observation observation) throws Exception
    {
        // Target handling
        Target target = observation.getTarget();
        TargetMapper mapper = new TargetMapper(this.proposal, this.mappingInfo);
        String targetId = mapper.insert(target);
        boolean optional = !Boolean.TRUE.equals(target.isMandatory());

        long requestedTime = observation.getObservingTime().getValue();

        // Prepare ids for foreign keys
        String proposalId = this.insert((XmlElement) observation.proposal());
        Moon moon = moon(observation.getMaximumLunarPhase());
        String moonId = this.tables.get("Moon").primaryKeyValue(new TableEntry("Moon", moon.value())).toString();
        String pirankingId = this.tables.get("PiRanking").primaryKeyValue(new TableEntry("Ranking", observation.getRanking().value())).toString();

        Interval<Date> semester = ((P1Proposal) this.proposal).semesterInterval();
        int trackCount = Phase1ObservationFeasibility.trackCount(target, MINIMUM_TRACK_LENGTH_FOR_VISIBILITY_INFO, moon,
                semester);
        int nightCount = Phase1ObservationFeasibility.nightCount(target, MINIMUM_TRACK_LENGTH_FOR_VISIBILITY_INFO, moon,
                semester);
        double maxTrackLength = Phase1ObservationFeasibility.maximumTrackLength(target, moon, semester);

        // Database insertion
        this.tables.get("P1ProposalTarget").insert(new TableEntry("Proposal_Id", proposalId),
                new TableEntry("Target_Id", targetId), new TableEntry("Optional", optional), new
                TableEntry("RequestedTime", requestedTime), new TableEntry("Moon_Id", moonId), new TableEntry
                ("PiRanking_Id", pirankingId), new TableEntry("TrackCount", trackCount), new TableEntry("NightCount",
                nightCount), new TableEntry("MaxTrackLength", maxTrackLength));
        // no need to return something here, already inserted
        return null;
    }


    /**
     * Inserts the targets of a Proposal into the database.
     *
     * Each target is passed to the target mapper for insertion.
     *
     * At the end the number of optional targets to observe is written to the database, mapped
     * onto the proposal.
     *
     * @param optionalTargets
     *      the targets element ({@link za.ac.jaldelio.proposal.datamodel.shared.xml.Targets})
     *
     * @return n/a
     * @throws Exception
     */
    @Mapping(Targets.class)
    public String insertTargets(Targets optionalTargets) throws Exception
    {
        TargetMapper targetMapper = new TargetMapper(this.proposal, mappingInfo);

        // first we run through each of the targets
        for (Target target : optionalTargets.getTarget())
        {
            // and run the insertion on them
            targetMapper.insert(target);
        }

        //Standard insertion
        String proposal = this.insert((XmlElement) optionalTargets.proposal());
        this.tables.get("P1OptionalTargets").insert(new TableEntry("Proposal_Id", proposal), new TableEntry("OptionalTargetsToObserve", optionalTargets.getNumberOfOptionalTargets()));

        return null;
    }

    /**
     * Inserts the external funding source for the observation request together with a reference to the proposal
     * to which it is associated.
     *
     * @param externalFunding the external funding element ({@link za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding})
     * @return n/a
     * @throws Exception
     */
    @Override
    @Mapping(ExternalFunding.class)
    public String insertExternalFunding(ExternalFunding externalFunding) throws Exception
    {
        String foreignProposal = this.insert((XmlElement) externalFunding.proposal());
        this.tables.get("P1ExternalFunding").insert(new TableEntry("Proposal_Id", foreignProposal), new TableEntry
                ("FundingSource", externalFunding.getSourceOfFunding()));
        return null;
    }

    /**
     * Inserts an investigator's related thesis details for the observation request together with a reference to the
     * proposal to which it is associated.
     *
     * @param relatedThesis the related thesis element ({@link za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis})
     * @return n/a
     * @throws Exception
     */
    @Override
    @Mapping(RelatedThesis.class)
    public String insertRelatedThesis(RelatedThesis relatedThesis) throws Exception
    {
        String foreignProposal = this.insert((XmlElement) relatedThesis.proposal());
        Investigator investigator = (Investigator) relatedThesis.getParent();
        String investigatorId = this.tables.get("Investigator").primaryKeyValue(new TableEntry("Email", investigator
                .getEmail())).toString();
        String thesisTypeId = this.tables.get("ThesisType").primaryKeyValue(new TableEntry("ThesisType",
                relatedThesis.getTypeOfDegree().value())).toString();
        this.tables.get("P1Thesis").insert(new TableEntry("Proposal_Id", foreignProposal), new TableEntry
                ("Student_Id", investigatorId), new TableEntry("ThesisType_Id", thesisTypeId), new TableEntry
                ("CompletionYear", relatedThesis.getYearOfCompletion()), new TableEntry("ThesisDescr", relatedThesis
                .getImportanceForThesis()));
        return null;
    }


    /**
     * Inserts the time requested for the proposal's semester. The time request holds no division by moon
     * conditions, so the total is stored as any time; the requests for other semesters are stored with the
     * partners' contributions.
     *
     * @param requestedTime the requested time element ({@link za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest})
     * @return n/a
     * @throws Exception
     */
    @Mapping(P1TimeRequest.class)
    public String insertTotalRequestedTime(P1TimeRequest requestedTime) throws Exception
    {
        if (!requestedTime.getYear().equals(this.proposal.getYear())
                || !requestedTime.getSemester().equals(this.proposal.getSemester()))
        {
            return null;
        }
        Table p1RequestedTime = this.tables.get("P1RequestedTime");
        Table moonTable = this.tables.get("Moon");

        String foreignKey = this.insert((XmlElement) requestedTime.proposal());

        //Any time
        String anyMoonID = moonTable.primaryKeyValue(new TableEntry("Moon", Moon.ANY.value())).toString();
        double anyTime = requestedTime.getTotalRequestedTime().getValue();
        p1RequestedTime.insert(new TableEntry("Proposal_Id", foreignKey),
                new TableEntry("Moon_Id", anyMoonID), new TableEntry("P1RequestedTime", anyTime));

        return null;
    }

    /**
     * Inserts the observing conditions for the observation request together with a reference to the proposal
     * to which it is associated. The observing conditions contain the maximum seeing value, the
     * transparency and a description of the observing conditions.
     *
     * @param obsConditions observing conditions ({@link za.ac.jaldelio.proposal.datamodel.xml.P1ObservingConditions})
     * @return n/a
     * @throws Exception
     */
    @Mapping(P1ObservingConditions.class)
    public String insertObservingConditions(P1ObservingConditions obsConditions) throws Exception
    {
        String foreignKey = this.insert((XmlElement) obsConditions.proposal());

        BigDecimal maxSeeing = new BigDecimal(obsConditions.getMaximumSeeing().getValue().doubleValue()).setScale(2,
                RoundingMode.HALF_UP);
        String transparencyId = this.tables.get("Transparency").primaryKeyValue(new TableEntry("Transparency",
                obsConditions.getTransparency().value())).toString();

        this.tables.get("P1ObservingConditions").insert(
                new TableEntry("Proposal_Id", foreignKey),
                new TableEntry("MaxSeeing", maxSeeing),
                new TableEntry("Transparency_Id", transparencyId),
                new TableEntry("ObservingConditionsDescription", obsConditions.getDescription())
        );
        return null;
    }


    /**
     * Inserts the target of opportunity details together with a reference to the proposal to which they are
     * associated. The details contain the reason and a flag for each of the requested instruments.
     *
     * @param targetOfOpportunity TargetOfOpportunity ({@link P1TargetOfOpportunity})
     * @return n/a
     * @throws Exception
     */
    @Mapping(P1TargetOfOpportunity.class)
    public String insertTargetOfOpportunity(P1TargetOfOpportunity targetOfOpportunity) throws Exception
    {
        String proposalId = this.insert((XmlElement) targetOfOpportunity.proposal());
        List<TableEntry> entries = new ArrayList<TableEntry>();
        entries.add(new TableEntry("Proposal_Id", proposalId));
        entries.add(new TableEntry("Reason", targetOfOpportunity.getReason()));
        for (String instrumentName: targetOfOpportunity.getInstruments().getInstrument())
        {
            entries.add(new TableEntry(instrumentName, Boolean.TRUE));
        }
        this.tables.get("P1ToO").insert(entries.toArray(new TableEntry[entries.size()]));
        return null;
    }

    /**
     * Inserts a previous proposal reference, i.e. the proposal code of the previous proposal and its status, into
     * the P1PreviousProposalStatus table.
     *
     * @param previousProposal The proposal to be added (all the table entries needed get extracted from this
     *                         object).
     * @return The new id of the newly inserted previous proposal reference
     * @throws Exception Thrown if the insertion fails.
     * @throws SQLException Thrown if the given proposal code doesn't exist (so no proposal_id to map on)
     */
    @Mapping(PreviousProposal.class)
    public String insertPreviousProposal(PreviousProposal previousProposal) throws Exception
    {
        String proposalId = this.insert((XmlElement) previousProposal.proposal());
        //After having inserted the proposal if it hadn't already been inserted, we retrieve the proposalcode.
        //This has to exist in the database already as a proposalcode under a different proposal
        List<List<TableEntry>> result = this.tables.get("ProposalCode").primaryKeys(new TableEntry("Proposal_Code",
                previousProposal.getCode()));
        if (result.size() == 0)
        {
            throw new SQLException("There exists no proposal with the proposal code " + previousProposal.getCode());
        }

        String previousProposalCodeId = result.get(0).get(0).value.toString();
        int insertId = this.tables.get("P1PreviousProposalStatus").insert(new TableEntry("Proposal_Id", proposalId),
                new TableEntry("PreviousProposalCode_Id", previousProposalCodeId),
                new TableEntry("Status", previousProposal.getStatus()));

        return String.valueOf(insertId);
    }

    /**
     * Inserts the instrument configurations for the particular proposal.
     *
     * @param instrumentConfigurations instrument configurations
     * @return n/a
     * @throws Exception
     */
    @Mapping(P1Proposal.InstrumentConfigurations.class)
    public String insertInstrumentConfigurations(P1Proposal.InstrumentConfigurations instrumentConfigurations) throws Exception
    {
        String proposalId = this.insert((XmlElement) instrumentConfigurations.proposal());
        for (P1InstrumentConfiguration instrumentConfiguration : instrumentConfigurations.getInstrumentConfiguration())
        {
            XmlElement instrument = instrument(instrumentConfiguration);

            if (!this.instrumentMappers.containsKey(instrument.getClass()))
            {
                String message = "No mapper for class: " + instrument.getClass().getSimpleName();
                throw new UnsupportedOperationException(message);
            }

            String instrumentId = this.instrumentMappers.get(instrument.getClass()).insert(instrument);
            List<TableEntry> entries = new ArrayList<TableEntry>();
            entries.add(new TableEntry("Proposal_Id", proposalId));
            entries.add(new TableEntry(instrument.getClass().getSimpleName() + "_Id", instrumentId));

            this.tables.get("P1Config").primaryKeyValueWithInsert(entries.toArray(new TableEntry[entries.size()]));

            for (InstrumentSimulation instrumentSimulation : instrumentConfiguration.getInstrumentSimulation())
            {
                this.addInstrumentSimulation(instrumentSimulation, instrument.getClass(), instrumentId);
            }
        }

        return null;
    }


    /**
     * Inserts the instrument configuration simulations for the particular proposal and the particular
     * instrument configurations associated with the proposal.
     *
     * @param instrumentSimulation InstrumentSimulation
     * @param instrumentClass The class of the instrument in question (the simulation can only be associated with an instrument)
     * @param instrumentId The database id of the instrument in question. Used for the foreign key relationship.
     * @return the id of the newly inserted simulation
     */
    @SuppressWarnings("rawtypes")
    public String addInstrumentSimulation(InstrumentSimulation instrumentSimulation, Class<? extends XmlElement>
                                                  instrumentClass, Object instrumentId) throws Exception
    {
        System.err.println("Processing InstrumentSimulation");
        if (! this.mappingInfo.hasProposalContent(instrumentSimulation.getPath()))
        {
            throw new IllegalArgumentException("Unknown instrument simulation: " + instrumentSimulation.getPath());
        }

        String proposalCodeId = this.mappingInfo.getOtherInfo("Proposal_Id").toString();
        System.err.println("Instrument Simulation Path = " + instrumentSimulation.getPath());

        String instrumentSimulationTable = instrumentClass.getSimpleName() + "Simulation";
        String instrumentForeignKey = instrumentClass.getSimpleName() + "_Id";
        String instrumentSimulationName = instrumentClass.getSimpleName() + "Simulation_Name";

        int insertId = this.tables.get(instrumentSimulationTable).insert(new TableEntry("Proposal_Id", proposalCodeId),
                new TableEntry(instrumentForeignKey, instrumentId), new TableEntry(instrumentSimulationName,
                instrumentSimulation.getName()), new TableEntry("Path", instrumentSimulation.getPath()),
                new TableEntry("PiComment", instrumentSimulation.getComments()));

        return String.valueOf(insertId);
    }

    /**
     * Updates the completion columns of the PreviousProposal class to the current completion status (allocated time/
     * observed time). If there is a mismatch between the Previous proposal references and the proposal codes of the
     * Principal Investigator's proposals in the database, or if there is an SQL query error or database connection
     * error, an exception will be thrown.
     *
     * @throws Exception
     */
    private void update_completion() throws Exception
    {
        int semesterId = 12;
        String PROPOSAL_CODE_COLUMN = "proposalcode";
        String ALLOCATED_TIME_COLUMN = "allocatedtime";
        // escape the value so that it can safely be embedded in the SQL string literal
        String principalInvestigator = String.valueOf(this.proposal.getPrincipalInvestigator())
                .replace("\\", "\\\\").replace("'", "''");
        String allocatedTimeQuery = "SELECT Proposal_Code AS %s, SUM(TimeAlloc) AS %s " +
                "FROM Proposal " +
                "JOIN ProposalCode USING (ProposalCode_Id) " +
                "JOIN MultiPartner USING (Proposal_Id) " +
                "JOIN PriorityAlloc USING (MultiPartner_Id) " +
                "WHERE Proposal_Code IN " +
                "(" +
                "SELECT DISTINCT pco.Proposal_Code " +
                "FROM ProposalCode AS pco " +
                "JOIN Proposal AS p USING (ProposalCode_Id) " +
                "JOIN ProposalContact AS pc USING (Proposal_Id) " +
                "JOIN Investigator AS i ON (pc.Leader_Id=i.Investigator_Id)" +
                "JOIN PiptUser AS pu USING (PiptUser_Id)" +
                "JOIN Investigator AS i2 ON (pu.PiptUser_Id=i2.PiptUser_Id) " +
                "WHERE i2.Email='%s' " +
                "AND p.Current=1 " +
                "AND p.Phase=2 " +
                "AND p.Semester_Id >= " + semesterId +
                ") " +
                "GROUP BY Proposal_Code";
        allocatedTimeQuery = String.format(allocatedTimeQuery, PROPOSAL_CODE_COLUMN, ALLOCATED_TIME_COLUMN,
                principalInvestigator);

        //Execute the query, pass the resulting table entries to the corresponding lists

        Map<String, List<Object>> proposalMapping = this.database.select(allocatedTimeQuery);
        List<Object> proposalCodeList = proposalMapping.get(PROPOSAL_CODE_COLUMN);
        List<Object> allocatedTimeList = proposalMapping.get(ALLOCATED_TIME_COLUMN);
        Map<String, Integer> proposalCodeAllocationMap = new HashMap<String, Integer>();
        for (int i = 0; i < proposalCodeList.size(); i++)
        {
            proposalCodeAllocationMap.put(proposalCodeList.get(i).toString(), Integer.parseInt(allocatedTimeList.get
                    (i).toString()));
        }

        String OBSERVED_TIMES_COLUMN = "observedtime";
        String observedTimesQuery = "SELECT Proposal_Code AS %s, SUM(Obstime) AS %s " +
                "FROM Proposal " +
                "JOIN ProposalCode USING (ProposalCode_Id) " +
                "JOIN Block USING (Proposal_Id) " +
                "JOIN BlockVisit USING (Block_Id) " +
                "WHERE Accepted=1 and Proposal_Code IN " +
                "(" +
                "SELECT DISTINCT pco.Proposal_Code " +
                "FROM ProposalCode AS pco " +
                "JOIN Proposal AS p USING (ProposalCode_Id) " +
                "JOIN ProposalContact AS pc USING (Proposal_Id) " +
                "JOIN Investigator AS i ON (pc.Leader_Id=i.Investigator_Id)" +
                "JOIN PiptUser AS pu USING (PiptUser_Id)" +
                "JOIN Investigator AS i2 ON (pu.PiptUser_Id=i2.PiptUser_Id) " +
                "WHERE i2.Email='%s' " +
                "AND p.Current=1 " +
                "AND p.Phase=2 " +
                "AND p.Semester_Id >= " + semesterId +
                ") " +
                "GROUP BY Proposal_Code";
        observedTimesQuery = String.format(observedTimesQuery, PROPOSAL_CODE_COLUMN, OBSERVED_TIMES_COLUMN,
                principalInvestigator);

        Map<String, List<Object>> observedMapping = this.database.select(observedTimesQuery);
        proposalCodeList = observedMapping.get(PROPOSAL_CODE_COLUMN);
        List<Object> observedTimeList = observedMapping.get(OBSERVED_TIMES_COLUMN);
        Map<String, Integer> proposalCodeObservedMap = new HashMap<String, Integer>();

        for (int i = 0; i < proposalCodeList.size(); i++)
        {
            proposalCodeObservedMap.put(proposalCodeList.get(i).toString(), Integer.parseInt(observedTimeList.get(i)
                    .toString()));
        }

        /*
         * Validating that the correct proposal codes are available as previous proposals for this particular request.
         * The database query returns the proposal codes of the Principal Investigator's proposals, and we proceed
         * to match these proposal codes with the entries in the previous proposals.
         *
         * If there are multiple mismatches we append them all to the same error message and throw an exception.
          */

        List<PreviousProposal> previousProposals = ((P1Proposal) this.proposal).getPreviousProposal();
        List<String> missingProposalCodes = new ArrayList<String>();
        for (String pcode: proposalCodeAllocationMap.keySet())
        {
            boolean hit = false;
            for (PreviousProposal previousProposal : previousProposals)
            {
                if (previousProposal.getCode().equals(pcode))
                {
                    hit = true;
                    break;
                }
            }
            if (!hit)
            {
                missingProposalCodes.add(pcode);
            }
        }

        if (missingProposalCodes.size() > 0)
        {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("You haven't supplied information regarding your following proposal").append
                    (missingProposalCodes.size() == 1 ? "" : "s").append(".\n\n");

            for (String missing : missingProposalCodes)
            {
                messageBuilder.append(missing).append("\n");
            }

            messageBuilder.append("\nPlease add the missing information in the \"Previous proposals\" section on the " +
                    "\"General Proposal Information\" page in the PIPT.\n");

            throw new Exception(messageBuilder.toString());
        }

        /*
         * Checking to see if there's any superfluous proposals, i.e. proposals that are NOT pursued by this PI.
         * If there are mismatches we append them all to the same error message and throw an exception
         */
        List<String> superfluousProposals = new ArrayList<String>();
        for (PreviousProposal previousProposal: previousProposals)
        {
            String pcode;
            pcode = previousProposal.getCode();
            if (! proposalCodeAllocationMap.containsKey(pcode))
            {
                superfluousProposals.add(pcode);
            }
        }

        if (superfluousProposals.size() > 0)
        {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("The following previous proposal").append(superfluousProposals.size() == 1 ? "" : "s").append
                    (" you've listed have another Principal Investigator.\n\n");

            for (String superfluousProposal : superfluousProposals)
            {
                messageBuilder.append(superfluousProposal).append("\n");
            }

            messageBuilder.append("\nPlease remove them from the \"Previous proposals\" section on the " +
                    "\"General Proposal Information\" page in the PIPT.\n");

            throw new Exception(messageBuilder.toString());

        }

        for (PreviousProposal previousProposal: previousProposals)
        {
            String previousProposalCode = previousProposal.getCode();
            double allocatedTime;
            double observedTime;
            allocatedTime = proposalCodeAllocationMap.get(previousProposalCode);

            if (proposalCodeObservedMap.containsKey(previousProposalCode))
            {
                observedTime = proposalCodeObservedMap.get(previousProposalCode);
            }
            else
            {
                observedTime = 0;
            }

            previousProposal.getAllocatedTime(true).setValue(allocatedTime);
            previousProposal.getObservedTime(true).setValue(observedTime);
        }
    }

    /**
     * The moon condition of an observation: the darkest one whose maximum lunar phase is not less than the
     * observation's maximum lunar phase.
     */
    private static Moon moon(MaximumLunarPhase maximumLunarPhase)
    {
        if (maximumLunarPhase == null || maximumLunarPhase.getValue() == null)
        {
            return Moon.ANY;
        }
        for (Moon moon : new Moon[] {Moon.DARK, Moon.GRAY, Moon.BRIGHT})
        {
            if (maximumLunarPhase.getValue() <= za.ac.jaldelio.datamodel.Moon.maximumPhase(moon))
            {
                return moon;
            }
        }
        return Moon.ANY;
    }

    /**
     * The instrument of an instrument configuration, which holds exactly one.
     */
    private static XmlElement instrument(P1InstrumentConfiguration instrumentConfiguration)
    {
        XmlElement[] instruments = {instrumentConfiguration.getSalticam(), instrumentConfiguration.getRss(),
                instrumentConfiguration.getBvit(), instrumentConfiguration.getHrs(), instrumentConfiguration.getNir()};
        for (XmlElement instrument : instruments)
        {
            if (instrument != null)
            {
                return instrument;
            }
        }
        throw new IllegalArgumentException("The instrument configuration contains no instrument.");
    }
}
