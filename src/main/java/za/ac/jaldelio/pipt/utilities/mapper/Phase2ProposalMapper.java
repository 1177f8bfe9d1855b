/*
 * Writes a Phase 2 proposal's element tree into database tables. Each @Mapping method handles one
 * element type, and the superclass's insertProposal walks the tree. insertProposal first takes
 * snapshots of observing times, visibility windows and pointing windows into per-element maps. It
 * then adds calibrations and acquisitions to the tree, so the inserts later read the snapshots
 * instead of the live tree. The insert methods pass foreign keys and 1-based order counters to
 * each other through mappingInfo's "other info" entries (Block_Id, Pointing_Id, SubBlock_Order,
 * Observation_Order and others), so a parent must be handled before its children. Blocks already
 * submitted this semester as minor updates go through updateBlock, which rewrites existing rows
 * instead of inserting new ones.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.io.File;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.RightAscension;
import za.ac.jaldelio.astro.util.AngleHelper;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.SaltData;
import za.ac.jaldelio.pipt.manager.visibility.ObservationFeasibility;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.pipt.manager.visibility.PointingWindows;
import za.ac.jaldelio.pipt.utilities.library.AcquisitionHandler;
import za.ac.jaldelio.pipt.utilities.library.CalibrationHandler;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.RecursiveInsertion;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.pipt.utilities.library.TableRow;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.PipelineConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.ReferenceStar;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolRuleFunction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

/** This class contains mappings between the elements of a Phase 2 proposal and the database.
*/
public class Phase2ProposalMapper extends ProposalMapper {

	/**
	 * Tables from mappingInfo, looked up by table name; every insert, update, delete and id lookup
	 * here goes through this map.
	 */
	private Map<String, Table> tables;
	/**
	 * Instrument mappers keyed by exact runtime class, because insertPayloadConfig looks them up
	 * with instrument.getClass(); an instance of a subclass would find no mapper.
	 */
	Map<Class<? extends XmlElement>, Phase2InstrumentMapper> instrumentMappers = new HashMap<>();
	/**
	 * Per block, the snapshot total time minus the block's post-science overhead, taken before
	 * calibrations are added; written to the ReducedObsTime column.
	 */
	Map<Block, Double> reducedObsTimes = new HashMap<>();
	/**
	 * Per block, the pre-science overhead at snapshot time; written to the PreScienceOverheads
	 * column.
	 */
	Map<Block, Double> preScienceOverheads = new HashMap<>();
	/**
	 * Requested pool time by pool, then priority level 0 to 4, then moon condition;
	 * storeObservingTimes replaces this whole map with the one held in mappingInfo.
	 */
	Map<Pool, Map<Integer, Map<Moon, Double>>> requestedPoolTimes = new HashMap<>();
	/**
	 * Remaining pool time with the same pool, priority and moon nesting as requestedPoolTimes,
	 * also replaced from mappingInfo in storeObservingTimes.
	 */
	Map<Pool, Map<Integer, Map<Moon, Double>>> remainingPoolTimes = new HashMap<>();
	/**
	 * Per block, the windows computed with extended moon conditions, each labelled by
	 * observingWindowType against the strict windows; written by updateWindows.
	 */
	Map<Block, List<ObservingWindow>> observingWindows = new HashMap<>();
	/**
	 * Per block, the windows computed for any moon, all labelled "Strict"; written to
	 * BlockVisibilityWindow_AnyMoon by updateWindows.
	 */
	Map<Block, List<ObservingWindow>> unconstrainedMoonObservingWindows = new HashMap<>();
	/**
	 * Per block, the pointing windows as Double intervals; the list is empty for targets without
	 * coordinates or whose position moves too much over the semester.
	 */
	Map<Block, List<Interval<Double>>> pointingWindows = new HashMap<>();
	Map<Rss, Integer> fpCalibrationIds = new HashMap<>();

	/**
	 * Matches codes of the form four digits, dash, one digit, dash, anything; group 1 is the year
	 * and group 2 the semester, so "2011-3-X" gives year 2011 and semester 3.
	 */
	private static final Pattern SUBMITTED_PROPOSAL_CODE_PATTERN = Pattern.compile("(\\d{4})-(\\d)-.*");
	private static final String FP_UNCALIBRATED_ON_HOLD = "Awaiting FP calibration";

	/**
	 * Stores the proposal and command in inherited fields and registers one mapper per instrument
	 * class. It then edits block comments before any insertion happens, so the comment text that
	 * reaches the Block table already holds the acquisition filter note.
	 */
	public Phase2ProposalMapper(
			Proposal proposal,
			MappingInfo mappingInfo,
			File saveZipAsFileDirectory,
			String convertCommand) throws Exception{

		super(mappingInfo);

		this.proposal = proposal;
		this.convertCommand = convertCommand;

		this.tables = mappingInfo.getTables();

		// Every instrument mapper gets the same mappingInfo, so they share its tables and its
		// "other info" entries with this mapper; only the Rss mapper also gets the directory for
		// saved files.
		instrumentMappers.put(Salticam.class, new Phase2SalticamMapper(mappingInfo));
		instrumentMappers.put(Rss.class, new Phase2RssMapper(mappingInfo, saveZipAsFileDirectory));
		instrumentMappers.put(Hrs.class, new Phase2HrsMapper(mappingInfo));
		instrumentMappers.put(Nir.class, new Phase2NirMapper(mappingInfo));
		instrumentMappers.put(Bvit.class, new Phase2BvitMapper(mappingInfo));

		// Has to run after this.proposal is set, because it walks that proposal's blocks and may
		// throw for a block with more than one observation.
		addAcquisitionFilterComments();
	}
	
	/**
	 * Entry point for the whole proposal. The snapshot steps must come first: the calibration and
	 * acquisition handling below adds elements and recomputes times, and the later inserts read
	 * the snapshots rather than the changed tree.
	 */
	@Mapping(Proposal.class)
	public String insertProposal(Proposal proposal) throws Exception {
		
		// get the complicated observation window calculations out of the way at the top
		RecursiveInsertion.logMessage("Start saving observing times and windows");
		// Times are copied here, before calibrations are added, so Block, SubBlock, Pointing and
		// Observation rows get the values of the tree as submitted.
		storeObservingTimes(proposal);
		// Runs two feasibility calculations per block over the whole date range, which is why this
		// is the slow step.
		storeObservingWindows(proposal);		// slow
		storeUnconstrainedMoonObservingWindows(proposal);
		storePointingWindows(proposal);
		RecursiveInsertion.logMessage("Finished saving observing times and windows");

		// avoid updating the observing times of ancestors while calibrations are added
		boolean currentNoAncestorObsTimeUpdates = XmlElement.isNoAncestorObsTimeUpdates();
		// The previous flag value is saved and restored in the finally block, so an outer caller's
		// setting survives even if calibration handling throws.
		XmlElement.setNoAncestorObsTimeUpdates(true);
		try {

			// Every observation gets its calibrations added before acquisitions are handled.
			for (Observation observation: proposal.observations()) {
				new CalibrationHandler(observation).addCalibrations();
			}


			AcquisitionHandler.handleAcquisitions(proposal);


			// Collects the instruments of every calibration payload configuration into one set,
			// shared under "CalibrationInstrumentSetups" so later mapping code can recognise them.
			Set<Object> calibrationInstrumentSetups = new HashSet<Object>();
			for (PayloadConfig payloadConfig : proposal.payloadConfigurations(false)) {
				if (payloadConfig.isCalibration()) {
					calibrationInstrumentSetups.addAll(payloadConfig.instruments());
				}
			}
			mappingInfo.addOtherInfo("CalibrationInstrumentSetups", calibrationInstrumentSetups);

			// update again, now including the calibrations
			proposal.updateOwnAndDescendantObservingTimes();

		}  finally {
			// Restores the flag to the value it had on entry, not simply false.
			XmlElement.setNoAncestorObsTimeUpdates(currentNoAncestorObsTimeUpdates);
		}

		// Only now is the tree handed to the superclass insertion, with calibrations, acquisitions
		// and snapshots in place.
		return super.insertProposal(proposal);
	}


	/**
	 * Inserts every target listed under Targets through a fresh TargetMapper that shares this
	 * proposal and mappingInfo, so observations can later refer to these targets.
	 */
	@Mapping(Targets.class)
	public String insertTargets(Targets targets)
		throws Exception
	{
		TargetMapper targetMapper = new TargetMapper(proposal, mappingInfo);

		for (Target target : targets.getTarget()) {
			targetMapper.insert(target);
		}

		return null;
	}


	/**
	 * Relies on Pointing_Id and Observation_Order set by insertPointing and insertObservation, so
	 * the offset must be visited inside its observation. The coordinates are stored split into
	 * hour, minute and second of right ascension and sign, degree, arcminute and arcsecond of
	 * declination.
	 */
	@Mapping(Acquisition.BlindOffset.class)
	public String insertBlindOffset(Acquisition.BlindOffset offset)
		throws SQLException
	{
		System.err.println("Processing BlindOffset");

		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");

		tables
		.get("BlindOffset")
		.insert(
			new TableEntry("Pointing_Id", pointingId),
			new TableEntry("Observation_Order", obsOrder),
			new TableEntry("RaH", offset.getCoordinates().getRightAscension().getHours()),
			new TableEntry("RaM", offset.getCoordinates().getRightAscension().getMinutes()),
			new TableEntry("RaS", offset.getCoordinates().getRightAscension().getSeconds()),
			new TableEntry("DecSign", offset.getCoordinates().getDeclination().getSign()),
			new TableEntry("DecD", offset.getCoordinates().getDeclination().getDegrees()),
			new TableEntry("DecM", offset.getCoordinates().getDeclination().getArcminutes()),
			new TableEntry("DecS", offset.getCoordinates().getDeclination().getArcseconds()),
			new TableEntry("Equinox", offset.getCoordinates().getEquinox()),
			new TableEntry("Mag", offset.getMagnitude()),
			new TableEntry("NorthOffset", offset.getNorthOffset().getValue()),
			new TableEntry("EastOffset", offset.getEastOffset().getValue())
		);
		return null;
	}

	/**
	 * Not inserting in this context. Merely checks whether the semester is the proposal semester.
	 */
	@Mapping(ProposalSemester.class)
	public Object insertProposalSemester(ProposalSemester semester) {
		// If the semester is not the current semester, then
		// we aren't inserting this semester's object.
		if(
			!semester.getYear().equals( proposal.getYear() ) ||
			!semester.getSemester().equals( proposal.getSemester() ))
			return new DoNotInsertDescendants(null);

		return null;
	}

	
	/**
	 * Inserts a new Block row or, for blocks flagged as minor updates, updates the existing one.
	 * In both cases it sets the block context that descendant inserts read. A block outside the
	 * proposal semester is rejected before anything is written.
	 */
	@Mapping(Block.class)
	public Object insertBlock(Block block)
		throws Exception
	{	
		// The log entry is written before the semester check, so a rejected block still shows up
		// in the submission log.
		SubmissionLog
		.getSubmissionLog()
		.createLogEntry("Inserting block " + block.getName(),"Info");
		
		// Shadows the proposal field with the block's own proposal, typed as IProposal; the
		// semester check compares against it.
		IProposal proposal = block.proposal();
		if (
			!Objects.equals(block.year(),proposal.getYear()) ||
			!Objects.equals(block.semester(),proposal.getSemester())
		)	{
			throw new RuntimeException(
				"The inserted block (" + block.getName() +
				") does not belong to the proposal semester" +
				" (" + proposal.getYear() +
				"-" + proposal.getSemester() + ")"
			);
		}
		
		// Every block must have an entry in the "BlocksWithMinorUpdates" map; a missing entry
		// gives null, and unboxing it throws NullPointerException.
		boolean isNonMinorUpdate = !(Boolean) ((Map) mappingInfo.getOtherInfo("BlocksWithMinorUpdates")).get(block);
		// A full insert is required whenever the block is not flagged as a minor update; minor
		// updates drop through to updateBlock at the end.
		if (isNonMinorUpdate) {
			// replacing existing block,  but not a minor update
			checkBlockCodeUniqueness(block);

			// Resubmission is allowed only when the block has no observations (count at most 0)
			// and is not in the queue; any other combination throws.
			if ( !( block.observationCount() <= 0L && !BlockHelper.isInQueue(block) ) )  {
			
				// Blocks which were observed or which are in the queue
				// cannot be resubmitted.
		
				throw new Exception(
					"The block \"" + block.getName() + "\" cannot " +
					"be resubmitted, as it was observed or at least " +
					"scheduled to be observed already."
				);
			}
			
			Table blockTable = tables.get("Block");

			// For proposals of semester 2015-2 or later, a missing moon condition becomes Moon.ANY
			// before its id is looked up.
			Moon moon = block.getMoon();
			if (moon == null && proposal.isForOrLater(2015, 2)) {
				// a missing moon condition is treated as any moon
				moon = Moon.ANY;
			}
			// Looks up the Moon table's primary key for the moon value; the result is stored as
			// text in Moon_Id.
			String moonId = tables.get("Moon").primaryKeyValue("Moon", moon).toString();
			System.err.println("moonId = " + moonId);

			String transparencyId = tables.get("Transparency").primaryKeyValue("Transparency", block.getTransparency()).toString();
			System.err.println("transparencyId = " + transparencyId);

			
			// Uses the snapshot from storeObservingTimes, not the block's current times, which may
			// have grown when calibrations were added.
			ObservingTime obsTime = obsTimes.get(block);
			System.err.println("Proposal_Id = " + mappingInfo.getOtherInfo("Proposal_Id"));
			System.err.println("Comments = " + block.getComments());
			System.err.println("ObsTime = " + Math.round(obsTime.getTotalTime().getValue()));
			System.err.println("OverheadTime = " + Math.round(obsTime.getOverheadTime().getValue()));
			System.err.println("Nvisits = " + block.getVisits());

			// Decides between the legacy OldPiPriority column and the PiRanking table. Only codes
			// matching SUBMITTED_PROPOSAL_CODE_PATTERN are treated as resubmissions; any other
			// code keeps the PiRanking table.
			boolean useOldPiRanking = false;
			Matcher matcher = SUBMITTED_PROPOSAL_CODE_PATTERN.matcher(proposal.getCode());
			boolean isResubmission = matcher.matches();
			if (isResubmission) {
				// for resubmitted proposals, check year and semester, so that
				// we know whether the old PI priority or the PiRanking table should be used
				int year = Integer.parseInt(matcher.group(1));
				// Traced: "2010-2-X" gives year 2010, which is before 2011, so the old ranking is
				// used; "2011-1-X" is old; "2011-3-X" is new; "2012-1-X" is new.
				int semester = Integer.parseInt(matcher.group(2));
				if (year < 2011) {
					useOldPiRanking = true;
				} else if (year == 2011) {
					useOldPiRanking = semester != 3;
				}
			}

			// The priority is stored as the text of the block's priority value in both the insert
			// and the no-update paths.
			String priority = block.getPriority().toString();
			String piRanking_Id = null;
			String oldPiPriority = null;
			// Takes the first primary key found for the ranking's value; only one of piRanking_Id
			// and oldPiPriority ends up non-null.
			if (!useOldPiRanking) {
				piRanking_Id = tables
					.get("PiRanking")
					.primaryKey(
						new TableEntry("Ranking", block.getRanking().value())
					)
					.get(0).value.toString();
			} else {
				// for old proposals the ranking is stored as a legacy PI priority:
				// HIGH, MEDIUM and LOW are mapped to "1", "2" and "3"
				switch(block.getRanking()) {
					case HIGH:
						oldPiPriority = "1";
						break;
					case MEDIUM:
						oldPiPriority = "2";
						break;
					case LOW:
						oldPiPriority = "3";
						break;
					default:
						throw new IllegalArgumentException("Unknown ranking: " + block.getRanking());
				}
			}
			System.err.println("Priority: " + priority);
			System.err.println("PI ranking: " + piRanking_Id);
			System.err.println("Old PI ranking: " + oldPiPriority);

			// Defaults for a block with no earlier submission this semester: nothing done, nothing
			// attempted, never observed.
			Integer nDone = 0;
			Integer nAttempted = 0;
			Date lastObserved = null;
			// Read from mappingInfo but only printed below; the insert reads ProposalCode_Id from
			// mappingInfo again.
			int proposalCodeId = (Integer) mappingInfo.getOtherInfo("ProposalCode_Id");
			int semesterId = (Integer) mappingInfo.getOtherInfo("Semester_Id");
			System.err.println("Proposal code id: " + proposalCodeId);

			// restore nDone and nAttempted counters and LastObserved from last submission, if any exists
			System.err.println("Looking up block values from last submission...");
			// Restricting the search to the current semester means counters from other semesters
			// are never carried over.
			LastBlockSubmission lastSubmissionThisSemester = LastBlockSubmission.forBlockCode(
				block.getBlockCode(),
				semesterId,
				tables.get("Block").getDatabase()
			);
			// Carries the previous submission's progress into the new row, so resubmitting does
			// not reset NDone, NAttempted or LastObserved.
			if (lastSubmissionThisSemester != null) {
				nDone = lastSubmissionThisSemester.nDone;
				nAttempted = lastSubmissionThisSemester.nAttempted;
				lastObserved = lastSubmissionThisSemester.lastObserved;
			}

			// Uses the same lookup result, so the new row's status follows the previous
			// submission's status as decided in updatedBlockStatusId.
			int blockStatusId = updatedBlockStatusId(block, lastSubmissionThisSemester);

			// Reuses or creates the BlockCode row and writes the block's maximum visit count to it
			// either way.
			Integer blockCodeId = blockCodeIdWithInsert(block.getBlockCode(), block.getMaxVisits());
			System.err.println("MinSeeing = " + block.getSeeingConstraint(true).getMinimum(true).getValue());
			System.err.println("MaxSeeing = " + block.getSeeingConstraint(true).getMaximum(true).getValue());

			// A missing minimum lunar distance becomes 0.0, and the value is rounded to one
			// decimal half-up, e.g. 29.96 becomes 30.0.
			double minimumLunarAngularDistance = block.getMinimumLunarAngularDistance() != null ? block.getMinimumLunarAngularDistance().getValue().doubleValue() : 0.0;
			BigDecimal mladValue = BigDecimal.valueOf(minimumLunarAngularDistance).setScale(1, BigDecimal.ROUND_HALF_UP);
			
			Double maximumLunarPhase = block.getMaximumLunarPhase() != null ? block.getMaximumLunarPhase().getValue() : null;
			// A missing phase limit is filled from the SaltData maximum for the moon condition;
			// ANY uses the bright maximum, the same as BRIGHT.
			if (maximumLunarPhase == null) {
				// has to have a value, else will be stored as NULL in the database
				switch(moon) {
					case DARK:
						maximumLunarPhase = SaltData.MAXIMUM_DARK_LUNAR_PHASE;
						break;
					case GRAY:
						maximumLunarPhase = SaltData.MAXIMUM_GRAY_LUNAR_PHASE;
						break;
					case BRIGHT:
						maximumLunarPhase = SaltData.MAXIMUM_BRIGHT_LUNAR_PHASE;
						break;
					case ANY:
						maximumLunarPhase = SaltData.MAXIMUM_BRIGHT_LUNAR_PHASE;
						break;
				}
			}
			// Rounded to one decimal half-up like the distance, e.g. a phase of 0.55 is stored as
			// 0.6.
			BigDecimal mlpValue = BigDecimal.valueOf(maximumLunarPhase).setScale(1, BigDecimal.ROUND_HALF_UP);

			// The returned id becomes Block_Id for the whole subtree. ObsTime and OverheadTime
			// come from the snapshot, and ContinuousVisit is true whenever that element is
			// present.
			Integer blockId = blockTable.insert(
				new TableEntry("Proposal_Id", "" + mappingInfo.getOtherInfo("Proposal_Id")),
				new TableEntry("ProposalCode_Id", mappingInfo.getOtherInfo("ProposalCode_Id")),
				new TableEntry("BlockCode_Id", blockCodeId),
				new TableEntry("Comments", block.getComments()),
				new TableEntry("ObsTime", obsTime.getTotalTime().getValue()),
				new TableEntry("OverheadTime", obsTime.getOverheadTime().getValue()),
				new TableEntry("NVisits", block.getVisits()),
				new TableEntry("NAttempted", nAttempted),
				new TableEntry("NDone", nDone),
				new TableEntry("LastObserved", lastObserved),
				new TableEntry("WaitDays", block.getWait() != null ? block.getWait().getValue().doubleValue() : 0),
				new TableEntry("Priority", priority),
				new TableEntry("PiRanking_Id", piRanking_Id),
				new TableEntry("OldPiPriority", oldPiPriority),
				new TableEntry("MinSeeing", block.getSeeingConstraint(true).getMinimum(true).getValue()),
				new TableEntry("MaxSeeing", block.getSeeingConstraint(true).getMaximum(true).getValue()),
				new TableEntry("Block_Name", block.getName()),
				new TableEntry("Transparency_Id", transparencyId),
				new TableEntry("Moon_Id", moonId),
				new TableEntry("MinLunarAngularDistance", mladValue),
				new TableEntry("MaxLunarPhase", mlpValue),
				new TableEntry("ReducedObsTime", reducedObsTimes.get(block)),
				new TableEntry("PreScienceOverheads", preScienceOverheads.get(block)),
				new TableEntry("ContinuousVisit", block.getContinuousVisit() != null),
				new TableEntry("BlockStatus_Id", blockStatusId)
			);

			// Sets the block context for descendants: insertSubBlock, insertPointing and
			// insertPayloadConfig read Block_Id, insertObservation reads Block, and SubBlock_Order
			// starts at 0 so the first sub-block becomes 1.
			mappingInfo.addOtherInfo("Block_Id", blockId);
			mappingInfo.addOtherInfo("Block", block);
			mappingInfo.addOtherInfo("SubBlock_Order", 0);

			// add to block ids
			((Map) mappingInfo.getOtherInfo("Block_Ids")).put(block.getBlockCode(), blockId);

			// Links the block to its new Block row in mappingInfo's warning rows.
			mappingInfo.addWarningTableRow(block, new TableRow(blockTable, "Block_Id", blockId));
			
			// update block windows for resubmitted block
			updateWindows(blockId, block);
			
			// One BlockPointWindow row per pointing window; for a block with an empty list nothing
			// is inserted.
			Table blockPointWindowTable = tables.get("BlockPointWindow");
			for (Interval<Double> pointingWindow : pointingWindows.get(block)) {
				blockPointWindowTable.insert(
					new TableEntry("Block_Id", blockId),
					new TableEntry("PointingStart", pointingWindow.getFrom()),
					new TableEntry("PointingEnd", pointingWindow.getTo())
				);
			}

			// The new Block_Id is returned as text.
			return String.valueOf(blockId);	
		}
		
		// Minor update: updateBlock rewrites the existing row, and wrapping its id in
		// DoNotInsertDescendants keeps the subtree from being inserted again.
		return new DoNotInsertDescendants(updateBlock(block));
	}

	/**
	 * Replaces the stored visibility windows of a block id with the precomputed ones from
	 * observingWindows and unconstrainedMoonObservingWindows. It is used by both insertBlock and
	 * updateBlock, so both maps must already hold an entry for the block.
	 */
	private void updateWindows(int blockId, Block block) throws SQLException {
		RecursiveInsertion.logMessage("Updating visibility windows for the block with id " + blockId);
		Table visibilityWindowTable = tables.get("BlockVisibilityWindow");
		Table unconstrainedMoonVisibilityWindowTable = tables.get("BlockVisibilityWindow_AnyMoon");

		// delete old windows
		visibilityWindowTable.delete("Block_Id=" + blockId);
		// Deleting first makes the method repeatable: running it twice for the same block leaves
		// one set of windows, not two.
		unconstrainedMoonVisibilityWindowTable.delete("Block_Id=" + blockId);

		// insert updated windows
		for (ObservingWindow observingWindow : observingWindows.get(block)) {
			// Looks up the id of the window's label ("Strict", "Strict+Extended" or "Extended") in
			// BlockVisibilityWindowType, once per window.
			Object windowTypeId = tables
			.get("BlockVisibilityWindowType")
			.primaryKeyValue(
				new TableEntry("BlockVisibilityWindowType", observingWindow.getWindowType())
			);
			visibilityWindowTable.insert(
				new TableEntry("Block_Id", blockId),
				new TableEntry("VisibilityStart", observingWindow.getWindow().getFrom()),
				new TableEntry("VisibilityEnd", observingWindow.getWindow().getTo()),
				new TableEntry("BlockVisibilityWindowType_Id", windowTypeId)
			);
		}
		// The any-moon windows table has no window type column, so these rows carry only the block
		// id and the interval.
		for (ObservingWindow observingWindow : unconstrainedMoonObservingWindows.get(block)) {
			unconstrainedMoonVisibilityWindowTable.insert(
				new TableEntry("Block_Id", blockId),
				new TableEntry("VisibilityStart", observingWindow.getWindow().getFrom()),
				new TableEntry("VisibilityEnd", observingWindow.getWindow().getTo()));
		}
		RecursiveInsertion.logMessage("Finished updating visibility windows for the block with id " + blockId);
	}

	/**
	 * Ensures that no other proposal already has a block with the block's block code.
	 */
	private void checkBlockCodeUniqueness(Block block) throws Exception {
		// The alias is put into the SQL with String.format, while the block code and proposal code
		// are bound as parameters, so the format step only ever sees this constant.
		final String proposalCodeColumn = "ProposalCode";
		String sql = "" +
		"SELECT pc.Proposal_Code AS %s\n" +
		"  FROM Block AS b\n" +
		"  JOIN BlockCode AS bc USING (BlockCode_Id)\n" +
		"  JOIN ProposalCode AS pc USING (ProposalCode_Id)\n" +
		"  WHERE bc.BlockCode=? AND pc.Proposal_Code != ?";
		sql = String.format(sql, proposalCodeColumn);
		Database database = tables.get("Block").getDatabase();
		// The statement and result set are closed by try-with-resources even when the exception
		// below is thrown.
		try (PreparedStatement preparedStatement = database.getConnection().prepareStatement(sql)) {
			preparedStatement.setString(1, block.getBlockCode());
			preparedStatement.setString(2, proposal.getCode());
			try (ResultSet results = preparedStatement.executeQuery()) {
				// A single row belonging to a different proposal code is enough to reject the
				// block; rows of the same proposal are excluded by the != condition.
				if (results.next()) {
					String otherProposalCode = results.getString(proposalCodeColumn);
					String message = "The block code for block " + block.getName() + " exists in proposal " + otherProposalCode + " already.";
					throw new IllegalArgumentException(message);
				}
			}
		}
	}

	/**
	 * Determines the status of the block from its completion and the status of the previous submission.
	 * @return the block status (Id)
	 */
	private int updatedBlockStatusId(Block block, LastBlockSubmission oldBlock) throws Exception {
		// The block counts as completed when it has no remaining visits, i.e. remainingVisits() is
		// zero or negative.
		boolean completed = block.remainingVisits() <= 0;
		int blockStatusId;
		// With no earlier row the status depends only on completion. With an earlier row, "On
		// Hold" is kept, the four listed statuses are recomputed, and any other status throws.
		if (oldBlock != null) {
			// block was inserted before
			if (!(
				oldBlock.blockStatus.equals("Active") ||
				oldBlock.blockStatus.equals("Deleted") ||
				oldBlock.blockStatus.equals("Superseded") ||
				oldBlock.blockStatus.equals("Completed")
			)) {
				// a block on hold stays on hold
				if (oldBlock.blockStatus.equals("On Hold")) {
					// A block on hold stays on hold even if it is now completed.
					blockStatusId = blockStatusId("On Hold");
				} else {
					// none of the known statuses apply
					throw new Exception(
						"The existing block for block " + block.getBlockCode()
						+ " has an invalid block status: " + oldBlock.blockStatus
					);
				}
			} else {
				// For example, an old "Deleted" block with two visits left becomes "Active", and
				// an old "Active" block with no visits left becomes "Completed".
				blockStatusId = (!completed)
					? blockStatusId("Active") 
					: blockStatusId("Completed");
			}
		} else {
			// block wasn't inserted before
			blockStatusId = (!completed)
				? blockStatusId("Active")
				: blockStatusId("Completed");
		}
		return blockStatusId;
	}

	/**
	 * Looks up the BlockStatus primary key by status name and parses it as an int; a status not
	 * present in the table makes the lookup fail.
	 */
	private int blockStatusId(String blockStatus) throws SQLException {
		// return primary key of block status
		return Integer.parseInt(tables
				.get("BlockStatus")
				.primaryKeyValue(
					new TableEntry("BlockStatus", blockStatus)
				)
				.toString());
	}

	/**
	 * Represent last known block submission stored in the database
	 */
	private static class LastBlockSubmission {
		/**
		 * Only blockId, the counters, lastObserved and blockStatus are read by the outer class;
		 * semesterId and blockStatusId are kept for completeness.
		 */
		private Integer blockId;
		private Integer semesterId;
		private Integer nDone;
		private Integer nAttempted;
		private Date lastObserved;
		private Integer blockStatusId;
		private String blockStatus;

		private LastBlockSubmission(
			Integer blockId,
			Integer semesterId,
			Integer nDone,
			Integer nAttempted,
			Date lastObserved,
			Integer blockStatusId,
			String blockStatus
		) {
			this.blockId = blockId;
			this.semesterId = semesterId;
			this.nDone = nDone;
			this.nAttempted = nAttempted;
			this.lastObserved = lastObserved;
			this.blockStatusId = blockStatusId;
			this.blockStatus = blockStatus;
		}

		/**
		 * Finds the latest Block row for a block code, optionally limited to one semester. Rows
		 * are ordered by the owning proposal's Submission value, newest first, and only the first
		 * is kept. Returns null when the code has no rows.
		 */
		public static LastBlockSubmission forBlockCode(
			final String blockCode,
			final Integer semesterId,
			Database database
		)
		throws SQLException
		{
			final String blockIdColumn = "Block_Id";
			final String semesterIdColumn = "Semester_Id";
			final String nDoneColumn ="NDone";
			final String nAttemptedColumn = "NAttempted";
			final String lastObservedColumn = "LastObserved";
			final String blockStatusIdColumn = "BlockStatus_Id";
			final String blockStatusColumn = "BlockStatus";
			
			// A null semesterId leaves out the restriction, so all semesters are searched;
			// otherwise the Integer is appended as digits after the WHERE condition.
			String semesterRestriction = semesterId != null ? " AND Semester_Id=" + semesterId : "";
			
			String sql = "" +
			"SELECT Block_Id AS %s,\n" + 			 // blockIdColumn
			"         Semester_Id AS %s,\n" +        // semesterIdColumn
			"         NDone AS %s,\n" + 	            // nDoneColumn
			"         NAttempted AS %s,\n" +         // nAttemptedColumn
			"         LastObserved AS %s,\n" +       // lastObservedColumn
			"         b.BlockStatus_Id AS %s,\n" +   // blockStatusIdColumn
			"         BlockStatus AS %s\n" +         // blockStatusColumn
			"      FROM Block AS b\n" +
			"      JOIN BlockStatus AS bs ON (b.BlockStatus_Id=bs.BlockStatus_Id)\n" +
			"      JOIN Proposal AS p ON (b.Proposal_Id=p.Proposal_Id)\n" +
			"      JOIN BlockCode AS bc ON (b.BlockCode_Id=bc.BlockCode_Id)\n" +
			"      WHERE bc.BlockCode=?\n" + // blockCode
			semesterRestriction +
			"      ORDER BY p.Submission DESC\n" +
			"      LIMIT 1";

			// Only the column aliases are formatted in; the block code stays a bound parameter.
			sql = String.format(
				Locale.US,
				sql,
				blockIdColumn,
				semesterIdColumn,
				nDoneColumn,
				nAttemptedColumn,
				lastObservedColumn,
				blockStatusIdColumn,
				blockStatusColumn
			);

			try (PreparedStatement preparedStatement = database
				.getConnection()
				.prepareStatement(sql)) {
				preparedStatement.setString(1, blockCode);
				try (ResultSet results = preparedStatement.executeQuery()) {
					// No matching block gives null, which callers read as "never submitted"
					// (insertBlock) or as an error (updateBlock).
					if (!results.next()) {
						// no results
						return null;
					}

					// getInt returns 0 for SQL NULL, so missing NDone or NAttempted values come
					// back as 0, while getDate returns null for a missing LastObserved.
					return new LastBlockSubmission(
						results.getInt(blockIdColumn),
						results.getInt(semesterIdColumn),
						results.getInt(nDoneColumn),
						results.getInt(nAttemptedColumn),
						results.getDate(lastObservedColumn),
						results.getInt(blockStatusIdColumn),
						results.getString(blockStatusColumn)
					);
				}
			}
		}
	}

	private int nDoneAllSemesters(String blockCode, Database database) throws SQLException {
		final String nDoneAllSemestersColumn = "NDoneAllSemesters";

		String sql = "" +
			 "SELECT COUNT(*) AS %s\n" + // nDoneAllSemestersColumn
			 "   FROM BlockVisit AS bv\n" + 
			 "   JOIN BlockVisitStatus AS bvs USING (BlockVisitStatus_Id)\n" +
			 "   JOIN Block AS b USING (Block_Id)\n" +
			 "   JOIN BlockCode AS bc USING (BlockCode_Id)\n" +
			 "   WHERE bc.BlockCode=? AND bvs.BlockVisitStatus='Accepted'";

		sql = String.format(
			Locale.US,
			sql,
			nDoneAllSemestersColumn
		);

		PreparedStatement preparedStatement = database
			.getConnection()
			.prepareStatement(sql);
		preparedStatement.setString(1, blockCode);

		ResultSet results = preparedStatement.executeQuery();
		return results.getInt(nDoneAllSemestersColumn);
	}

	/**
	 * Not inserting a block, but updating a block. Useful when users try to
	 * resubmit a proposal with existing blocks.
	 *
	 * @param block the block
	 * @return the id of the updated block
	 */
	public String updateBlock(Block block) throws Exception {

		// Blocks of another semester are rejected before any row is touched.
		if (!Objects.equals(proposal.getYear(),block.year()) ||
			!Objects.equals(proposal.getSemester(),block.semester())) {
			throw new SQLException("The block update is for a semester other than the proposal semester.");
		}
		
		// Uniqueness across proposals is checked here too, because this path skips the check in
		// insertBlock.
		checkBlockCodeUniqueness(block);

		// Current semester id
		int semesterId = (Integer) mappingInfo.getOtherInfo("Semester_Id");

		// Get the old block's details from the database for the current semester.
		LastBlockSubmission oldBlock = LastBlockSubmission.forBlockCode(
			block.getBlockCode(),
			semesterId,
			tables.get("Block").getDatabase()
		);

		// An update needs an earlier submission in the current semester; without one nothing can
		// be updated and an SQLException is thrown.
		if(null == oldBlock) {
			throw new SQLException("The block with this block code has not been submitted before in the semester: "
					+ block.getBlockCode());
		}

		// Status follows the same rules as for a new insert, based on the row found for this
		// semester.
		int blockStatusId = updatedBlockStatusId(block, oldBlock);
		// Here the PiRanking id is looked up by the ranking enum itself, and it is always written,
		// with no legacy OldPiPriority branch.
		int piRankingId = Integer.parseInt(tables
			.get("PiRanking")
			.primaryKeyValue(
				"Ranking",
				block.getRanking()
			).toString());
		
		// Update the block with the new block's details.
		tables.get("Block").update(
				"WHERE Block_Id=" + oldBlock.blockId,
				new TableEntry("NVisits", block.getVisits()),
				new TableEntry("WaitDays", block.getWait() != null ? block.getWait().getValue().doubleValue() : 0),
				new TableEntry("Comments", block.getComments()),
				new TableEntry("Priority", block.getPriority()),
				new TableEntry("PiRanking_Id", piRankingId),
				new TableEntry("BlockStatus_Id", blockStatusId)
		);

		// Points the block context at the existing Block_Id, so any later inserts that read
		// mappingInfo refer to the old rows.
		mappingInfo.addOtherInfo("Block_Id", oldBlock.blockId);
		mappingInfo.addOtherInfo("Block", block);
		mappingInfo.addOtherInfo("SubBlock_Order", 0);

		// add to block ids
		((Map) mappingInfo.getOtherInfo("Block_Ids")).put(block.getBlockCode(), oldBlock.blockId);
		
		// Every BlockCode row with this code gets the new maximum visit count, whereas
		// blockCodeIdWithInsert refuses more than one row.
		for (Integer blockCodeId : blockCodeIdsFor(block.getBlockCode())) {
			tables.get("BlockCode").update(
				"WHERE BlockCode_Id=" + blockCodeId,
				new TableEntry("MaxNVisits", block.getMaxVisits())
			);
		}

		// delete the finding charts, time restrictions and phase constraints of the block's pointings

		Map<String, List<Object>> results1 = tables
			.get("Pointing")
			.select("Pointing_Id", "Block_Id=" + oldBlock.blockId);

		// Clears the finding charts, time restrictions and phase constraints of every pointing of
		// the old block; TimeRestricted also holds phase-constraint windows, which are rebuilt
		// below.
		for (Object pointingId: results1.get("Pointing_Id")) {
			tables.get("FindingChart").delete("Pointing_Id="+pointingId);
			tables.get("TimeRestricted").delete("Pointing_Id="+pointingId);
			tables.get("PhaseConstraint").delete("Pointing_Id="+pointingId);
		}

		// reinsert them for the existing pointings and observations
		List<Pointing> pointings = block.pointings();
		// Pointings are matched to existing rows by 1-based position: the second pointing in the
		// list must match exactly one row with SubSubBlockPointing_Order 2 for this block.
		for (int pointingIndex = 1; pointingIndex <= pointings.size(); pointingIndex++) {

			Pointing pointing = pointings.get(pointingIndex-1);
			List<Observation> observations = pointing.observations();

			Map<String, List<Object>> results2 = tables
				.get("Pointing")
				.select(
					"Pointing_Id",
					"Block_Id="+oldBlock.blockId+" AND SubSubBlockPointing_Order="+pointingIndex
				);

			if (results2.get("Pointing_Id").isEmpty()) {
				throw new SQLException("The pointing does not exist.");
			} else if (results2.get("Pointing_Id").size() > 1) {
				throw new SQLException("There exists more than one pointing.");
			}

			// This id is the one all later inserts for this pointing use.
			int pointingId = Integer.parseInt(results2.get("Pointing_Id").get(0).toString());

			// Set before the observation loop, so insertPhaseConstraintObservingWindows further
			// down writes under this pointing.
			mappingInfo.addOtherInfo("Pointing_Id", pointingId);

			// Observations are matched by 1-based Observation_Order within the pointing, and
			// Observation_Order is set in mappingInfo for the current index.
			for (int observationIndex = 1; observationIndex <= observations.size(); observationIndex++) {
				// add observation_order
				mappingInfo.addOtherInfo("Observation_Order", observationIndex);

				Observation observation = observations.get(observationIndex-1);

				// Only checks that exactly one Observation row exists; nothing in the row is
				// updated.
				Map<String, List<Object>> results3 = tables.get("Observation").select(
					"Pointing_Id",
					"Pointing_Id="+pointingId+" AND Observation_Order="+observationIndex
				);

				if (results3.get("Pointing_Id").isEmpty()) {
					throw new SQLException("The observation does not exist.");
				} else if (results3.get("Pointing_Id").size() > 1) {
					throw new SQLException("There exists more than one observation.");
				}

				Acquisition acquisition = observations.get(observationIndex-1).getAcquisition();

				// handle finding charts
				List<FindingChart> findingCharts = new ArrayList<FindingChart>();

				// Acquisition finding charts come before the target's, matching the order used in
				// insertObservation.
				findingCharts.addAll(acquisition.getFindingChart());
				findingCharts.addAll(acquisition.getTarget(proposal).getFindingChart());

				// Each insert saves the three context values, overwrites them for this chart and
				// restores them in finally, so the outer loops see their own values even if
				// addFindingChart throws.
				for (int fcIndex = 1; fcIndex <= findingCharts.size(); fcIndex++) {
					// FINDING CHART
					Integer previousPointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
					Integer previousObservationOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
					Integer previousFindingChartOrder = (Integer) mappingInfo.getOtherInfo("FindingChart_Order");
					mappingInfo.addOtherInfo("Pointing_Id", pointingId);
					mappingInfo.addOtherInfo("Observation_Order", observationIndex);
					// addFindingChart reads FindingChart_Order and increments it, so it must be
					// set before the call.
					mappingInfo.addOtherInfo("FindingChart_Order", fcIndex+1);
					try {
						addFindingChart(findingCharts.get(fcIndex-1));
					} finally {
						// reinstate information used from other methods outside of this fcIndex loop
						mappingInfo.addOtherInfo("Pointing_Id", previousPointingId);
						mappingInfo.addOtherInfo("Observation_Order", previousObservationOrder);
						mappingInfo.addOtherInfo("FindingChart_Order", previousFindingChartOrder);
					}
				}

				// Time restrictions use the same save, overwrite and restore pattern as finding
				// charts.
				for (TimeRestriction tr : observation.getTimeRestriction()) {
					// TIME RESTRICTION
					Integer previousPointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
					Integer previousObservationOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
					mappingInfo.addOtherInfo("Pointing_Id", pointingId);
					mappingInfo.addOtherInfo("Observation_Order", observationIndex);
					try {
						addTimeRestriction(tr);
					} finally {
						// reinstate information used from other methods outside of this loop
						mappingInfo.addOtherInfo("Pointing_Id", previousPointingId);
						mappingInfo.addOtherInfo("Observation_Order", previousObservationOrder);
					}
				}

				// Phase constraints are re-added row by row with the same save and restore
				// pattern.
				for (PhaseConstraint pc : observation.getPhaseConstraint()) {
					// PHASE CONSTRAINT
					Integer previousPointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
					Integer previousObservationOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
					mappingInfo.addOtherInfo("Pointing_Id", pointingId);
					mappingInfo.addOtherInfo("Observation_Order", observationIndex);
					try {
						addPhaseConstraint(pc);
					} finally {
						// reinstate information used from other methods outside of this loop
						mappingInfo.addOtherInfo("Pointing_Id", previousPointingId);
						mappingInfo.addOtherInfo("Observation_Order", previousObservationOrder);
					}
				}
				
				// Windows derived from the phase constraints are recomputed and written to
				// TimeRestricted for the current Pointing_Id and Observation_Order.
				if (observation.getPhaseConstraint().size() > 0) {
					insertPhaseConstraintObservingWindows(block);
				}
			}
		}
		
		// Visibility windows are replaced last, with the old Block_Id, which is also the returned
		// value.
		updateWindows(oldBlock.blockId, block);		
		return ""+oldBlock.blockId;		
	}

	/**
	 * Returns the BlockCode id for a code, reusing an existing row or inserting one. Either way
	 * MaxNVisits ends up set to maxVisits. The placeholder code "TBD" is rejected outright.
	 */
	private int blockCodeIdWithInsert(String blockCode, Long maxVisits )throws SQLException {

		// "TBD" block codes are not inserted into the database
		if(blockCode.equals("TBD"))
			throw new IllegalArgumentException("The string \"" + blockCode + "\" is no valid block code");

		Table blockCodeTable    = tables.get("BlockCode");
		// All ids for the code are fetched so duplicates can be detected rather than silently
		// picking one.
		List<Integer> blockCodeIds = blockCodeIdsFor(blockCode);

		// More than one row for the code is treated as a data error.
		if(blockCodeIds.size() > 1)
			throw new SQLException("Non-unique BlockCode_Id value for block code: " + blockCode);

		// Existing row: its MaxNVisits is overwritten with the new value and its id reused.
		if(blockCodeIds.size() > 0) {	// if exists return the existing one
			int blockCodeId = Integer.parseInt(blockCodeIds.get(0).toString());
			tables.get("BlockCode").update(
				"WHERE BlockCode_Id=" + blockCodeId,
				new TableEntry("MaxNVisits", maxVisits)
			);
			return blockCodeId;  
		}

		// PiptBlockCode is the column that the resubmission tool reads.
		return blockCodeTable.insert(
				new TableEntry("BlockCode", blockCode),
				new TableEntry("PiptBlockCode", blockCode),
				new TableEntry("MaxNVisits", maxVisits)
		);
	}

	/**
	 * Returns every BlockCode_Id stored for the exact code, in result order; the list is empty
	 * when the code is unknown.
	 */
	private List<Integer> blockCodeIdsFor(String blockCode) throws SQLException {
		String sql = "SELECT BlockCode_Id FROM BlockCode WHERE BlockCode=?";
		Database database = tables.get("BlockCode").getDatabase();
		try (PreparedStatement preparedStatement = database.getConnection().prepareStatement(sql)) {
			preparedStatement.setString(1, blockCode);
			try (ResultSet results = preparedStatement.executeQuery()) {
				List<Integer> ids = new ArrayList<>();
				while (results.next()) {
					ids.add(results.getInt(1));
				}
				return ids;
			}
		}
	}

	/**
	 * Inserts or updates a pool of this proposal and semester. The pool is found by pool code,
	 * proposal code id and semester id. An existing pool has its rules and times replaced; a new
	 * one gets its row, its time rows and its rules. The id is recorded in the "Pool_Ids" map
	 * either way.
	 */
	@Mapping(Pool.class)
	public String insertPool(Pool pool) throws Exception {
		// insert parent proposal if not already in the DB
		XmlElement proposal = (XmlElement) pool.proposal();
		String proposalId = insert(proposal);

		// get this from mappingInfo, assume inserting proposal added it
		int proposalCodeId = (Integer) mappingInfo.getOtherInfo("ProposalCode_Id");
		// Both ids must already be in mappingInfo, which the proposal insert above is expected to
		// have done.
		int semesterId = (Integer) mappingInfo.getOtherInfo("Semester_Id");

		// see if this pool was added already
		String poolSql = "SELECT Pool_Id FROM Pool" +
			" WHERE PoolCode=? AND ProposalCode_Id=? AND Semester_Id=?" +
			" ORDER BY Pool_Id DESC"; // get the latest and try to update it
		// With descending Pool_Id order, the first id collected is the most recently created
		// matching pool.
		List<Object> poolIds = new ArrayList<>();
		try (PreparedStatement poolStatement = tables
			.get("Pool")
			.getDatabase()
			.getConnection()
			.prepareStatement(poolSql)) {
			// All three lookup values are bound as parameters.
			poolStatement.setString(1, pool.getPoolCode());
			poolStatement.setInt(2, proposalCodeId);
			poolStatement.setInt(3, semesterId);
			try (ResultSet poolResults = poolStatement.executeQuery()) {
				while (poolResults.next()) {
					poolIds.add(poolResults.getInt(1));
				}
			}
		}

		// An existing pool is updated, not duplicated; only the newest id is used even if several
		// rows match.
		if (poolIds.size() > 0) {
			// pool was already added, update it and return the existing pool id
			int poolId = Integer.parseInt(poolIds.get(0).toString());
			// add to pool ids
			((Map) mappingInfo.getOtherInfo("Pool_Ids")).put(pool.getPoolCode(), poolId);
			updatePool(pool, poolId);
			return String.valueOf(poolId);
		}

		// create the pool; add proposal and pool name and pool code
		Object poolId = tables
			.get("Pool")
			.primaryKeyValueWithInsert(
				new TableEntry("Proposal_Id", proposalId), // base proposal
				new TableEntry("ProposalCode_Id", proposalCodeId), // unique proposal
				new TableEntry("Semester_Id", semesterId), // semester
				new TableEntry("Pool_Name", pool.getName()), // user specified name
				new TableEntry("PoolCode", pool.getPoolCode()) // code
			);

		// add to pool ids
		((Map) mappingInfo.getOtherInfo("Pool_Ids")).put(pool.getPoolCode(), Integer.parseInt(poolId.toString()));

		// create the times; add the entries per priority level
		final Table poolAssignedTimeTable = tables.get("PoolAssignedTime");
		final Table moonTable = tables.get("Moon");
		// Five priority levels, 0 through 4, times every Moon value. The pool time maps must hold
		// an entry for each, or unboxing a missing one throws.
		for (int priority = 0; priority <= 4; priority++) {
			for (Moon moon : Moon.values()) {
				double requestedTime = requestedPoolTimes.get(pool).get(priority).get(moon);
				double remainingTime = remainingPoolTimes.get(pool).get(priority).get(moon);
				// Rows where both times are zero are skipped. For example, requested 3600.4 and
				// remaining 0 gives one row with AssignedTime 3600 and RemainingTimeAtSubmission
				// 0.
				if (requestedTime != 0.0 || remainingTime != 0.0) {
					final Object moonId = moonTable.primaryKeyValue("Moon", moon.value());
					poolAssignedTimeTable.insert(
						new TableEntry("Pool_Id", poolId),
						new TableEntry("Priority", priority),
						new TableEntry("Moon_Id", moonId),
						new TableEntry("AssignedTime", Math.round(requestedTime)),
						new TableEntry("RemainingTimeAtSubmission", Math.round(remainingTime))
					);
				}
			}
		}
		// Rules are added only after the pool row exists, because each rule row refers to the pool
		// id.
		addPoolRules(pool, Integer.parseInt(poolId.toString()));

		return String.valueOf(poolId);
	}

	/**
	 * Helper method to ensure that the correct details are supplied for
	 * the pool rule and rule set tables
	 *
	 * @param rule the pool rule
	 * @return the rule id and the X1 value
	 * @throws SQLException
	 */
	private Map<String, String> poolRuleDetails(PoolRule rule) throws SQLException {
		// Only two rule functions are supported; any other throws IllegalArgumentException before
		// the rule table is queried.
		PoolRuleFunction ruleFunction = rule.getPoolRuleFunction();

		Table poolRuleTable = tables.get("PoolRule");

		String ruleNameShort;
		String x1;
		// "Observe any" rules get no X1 value, while the monitoring rule keeps the X1 given in the
		// XML.
		if (ruleFunction == PoolRuleFunction.OBSERVE_ANY_X_1_TARGETS_DOT) {
			ruleNameShort = "Observe any";
			x1 = null;
		}
		else if (ruleFunction == PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT) {
			ruleNameShort = "Monitoring Pool";
			x1 = rule.getX1();
		}
		else {
			throw new IllegalArgumentException("Unsupported pool rule function: " + ruleFunction);
		}
		// get the existing id for the rule name
		String ruleId = poolRuleTable.primaryKeyValue(new TableEntry("Pool_Rule_short", ruleNameShort)).toString();

		// return them in a map
		Map<String, String> details = new HashMap<>();
		details.put("RuleId", ruleId);
		details.put("X1", x1);

		return details;
	}

	/**
	 * Creates the rules when creating a pool, assumes that none exist
	 */
	private void addPoolRules(Pool pool, int poolId) throws SQLException {
		// Adds one PoolRuleSet row per rule, in the order the pool lists them.
		Table poolRuleSetTable = tables.get("PoolRuleSet");

		for (PoolRule rule : pool.getPoolRule()) {
			// get the entries
			Map<String, String> poolRuleDetails = poolRuleDetails(rule);

			// add to the pool link entry
			poolRuleSetTable.insert(
				new TableEntry("Pool_Id", poolId),
				new TableEntry("PoolRule_Id", poolRuleDetails.get("RuleId")),
				new TableEntry("X1", poolRuleDetails.get("X1"))
			);
		}
	}

	/**
	 * Updates an existing pool with info from the passed in pool definition in xml
	 *
	 * @param pool the pool
	 */
	private void updatePool(Pool pool, int poolId) throws SQLException {
		// update the rules
		tables.get("PoolRuleSet").delete("Pool_Id=" + poolId);
		// Old rules are deleted before being re-added, so a rule removed from the XML disappears
		// from the database.
		addPoolRules(pool, poolId);

		// create a new time allotment
		final Table poolAssignedTimeTable = tables.get("PoolAssignedTime");
		final Table moonTable = tables.get("Moon");
		// Every priority and moon row is deleted and re-inserted only if non-zero, so a time that
		// dropped to zero leaves no row, unlike insertPool which never deletes.
		for (int priority = 0; priority <= 4; priority++) {
			for (Moon moon : Moon.values()) {
				double requestedTime = requestedPoolTimes.get(pool).get(priority).get(moon);
				double remainingTime = remainingPoolTimes.get(pool).get(priority).get(moon);
				// The moon id is looked up for every combination because the delete needs it even
				// when nothing is inserted.
				final Object moonId = moonTable.primaryKeyValue("Moon", moon.value());

				// delete the old one (may not exist)
				poolAssignedTimeTable.delete("Pool_Id=" + poolId + " AND Priority=" + priority + " AND Moon_Id=" + moonId);
				// insert the updated value
				if (requestedTime != 0.0 || remainingTime != 0.0)
				{
					poolAssignedTimeTable.insert(
						new TableEntry("Pool_Id", poolId),
						new TableEntry("Priority", priority),
						new TableEntry("Moon_Id", moonId),
						new TableEntry("AssignedTime", Math.round(requestedTime)),
						new TableEntry("RemainingTimeAtSubmission", Math.round(remainingTime))
					);
				}
			}
		}
	}

	/**
	 * Inserts one FindingChart row for the current pointing and observation taken from
	 * mappingInfo. Its validity dates come from the "fcValidityRanges" map when a chart with the
	 * same path is found there. Returns the new row id.
	 */
	public String addFindingChart(FindingChart findingChart)	throws Exception
	{
		System.err.println("Processing FindingChart");

		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		// FindingChart_Order must already be set; callers set it to 0 (insertObservation) or to an
		// explicit value (updateBlock), and this call increments it.
		Integer fcOrder = ((Integer) mappingInfo.getOtherInfo("FindingChart_Order")).intValue() +1;

		mappingInfo.addOtherInfo("FindingChart_Order", fcOrder);

		
		Date validFrom = null;
		Date validUntil = null;
		// The "fcValidityRanges" entry must be present in mappingInfo; without a matching path,
		// ValidFrom and ValidUntil stay null.
		Map<FindingChart, Interval<Date>> fcValidityRanges =
			(Map) mappingInfo.getOtherInfo("fcValidityRanges");
		Optional<Interval<Date>> fcInterval = rangeForFindingChart(fcValidityRanges, findingChart);
		if (fcInterval.isPresent()) {
			validFrom = fcInterval.get().getFrom();
			validUntil = fcInterval.get().getTo();
		}
		
		System.err.println("FindingChart Path = " + findingChart.getPath());

		int findingChartId = tables
			.get("FindingChart")
			.insert(
				new TableEntry("Pointing_Id", pointingId),
				new TableEntry("Observation_Order", obsOrder),
				new TableEntry("Path", findingChart.getPath()),
				new TableEntry("Comments", findingChart.getComments()),
				new TableEntry("ValidFrom", validFrom),
				new TableEntry("ValidUntil", validUntil)
			);

		return String.valueOf(findingChartId);
	}

	/**
	 * Finds the range by path equality, not by object identity, so a copy of a chart with the same
	 * path still matches. If several keys share the path, map iteration order decides which range
	 * is taken.
	 */
	private Optional<Interval<Date>> rangeForFindingChart(
		Map<FindingChart, Interval<Date>> fcValidityRanges,
		FindingChart fc
	) {
		// A key whose value is null gives an empty Optional, because Optional.map turns a null
		// result into empty.
		return fcValidityRanges
			.keySet()
			.stream()
			.filter(f -> f.getPath().equals(fc.getPath()))
			.map(fcValidityRanges::get)
			.findFirst();
	}


	/**
	 * Inserts one Observation row under the current pointing and sets up the context its children
	 * need. It also writes the reference star and finding charts directly, plus phase-constraint
	 * windows when there are any. Observation_Order is 1-based because insertPointing resets it to
	 * 0.
	 */
	@Mapping(Observation.class)
	public String insertObservation(Observation observation)
		throws Exception
	{
		
		Integer obsOrder = ((Integer) mappingInfo.getOtherInfo("Observation_Order")).intValue() +1;
		mappingInfo.addOtherInfo("Observation_Order", obsOrder);
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		// Everything below comes from the acquisition: the target, reference star and acquisition
		// finding charts.
		Acquisition acquisition = observation.getAcquisition();
		
		Target target = acquisition.getTarget();
		// Inserting the target again through TargetMapper gives the id to store.
		TargetMapper targetMapper = new TargetMapper(proposal, mappingInfo);
		String targetId = targetMapper.insert(target);
		
		System.err.println("target name = " + target.getName());

		// TargetMapper gives back the text "null" for a target not listed under Targets, and that
		// case is rejected.
		if(targetId.equals("null"))
			throw new SQLException(
					"Using target in Observation that is not listed in Targets!");
				
		// Snapshot times are rounded to whole values before being stored.
		ObservingTime obsTime = obsTimes.get(observation);

		tables.get("Observation").insert(
			new TableEntry("Pointing_Id", pointingId.toString()),
			new TableEntry("Observation_Order", obsOrder.toString()),
			new TableEntry("Observation_Name", observation.getName()),
			new TableEntry("Target_Id", targetId),
			new TableEntry("ObsTime", Math.round(obsTime.getTotalTime().getValue())),
			new TableEntry("OverheadTime", Math.round(obsTime.getOverheadTime().getValue()))
			);

		// Children count from 1: insertTelescopeConfig and addFindingChart increment these before
		// use.
		mappingInfo.addOtherInfo("TelescopeConfig_Order", 0);
		mappingInfo.addOtherInfo("FindingChart_Order", 0);

		// insert reference star
		ReferenceStar referenceStar = acquisition.getReferenceStar();
		if (referenceStar != null) {
			// The reference star is optional; its row shares the pointing id and observation order
			// with the observation.
			tables.get("ReferenceStar").insert(
				new TableEntry("Pointing_Id", pointingId),
				new TableEntry("Observation_Order", obsOrder),
				new TableEntry("RightAscension", referenceStar.getRightAscension()),
				new TableEntry("Declination", referenceStar.getDeclination()),
				new TableEntry("Equinox", referenceStar.getEquinox())
			);
		}

		// handle finding charts
		List<FindingChart> findingCharts = new ArrayList<FindingChart>();
		// Acquisition charts first, then the target's charts.
		findingCharts.addAll(acquisition.getFindingChart());
		findingCharts.addAll(target.getFindingChart());
		
		
		// Charts without a path are skipped, so they never consume an order number.
		for (FindingChart findingChart : findingCharts) {
			if (findingChart.getPath() != null) {
				addFindingChart(findingChart);
			}
		}

		// The block comes from the "Block" context set by insertBlock or updateBlock.
		if (observation.getPhaseConstraint().size() > 0) {
			Block block = (Block) mappingInfo.getOtherInfo("Block");
			insertPhaseConstraintObservingWindows(block);
		}

		return null;
	}
	
	/**
	 * Calculates and populates observation windows for Blocks with
	 * phase constraints
	 * @param block the block
	 * @throws Exception
	 */
	private void insertPhaseConstraintObservingWindows(Block block) throws Exception {
		// The windows are calculated for bright, gray and dark moon,
		// and twilight is ignored.

		Date jdStart = AstronomicalData.beginningOfJulianDay(new Date());
		
		// Copies the snapshot times back into the block, so the feasibility calculation uses the
		// same times that were stored, not those recomputed after calibrations were added.
		if (obsTimes.containsKey(block)) {
			// use the stored observing times
			block.getObsTime().getOverheadTime().setValue(obsTimes.get(block).getOverheadTime().getValue());
			block.getObsTime().getTotalTime().setValue(obsTimes.get(block).getTotalTime().getValue());
		}
		List<Moon> moonBrightnesses = Arrays.asList(Moon.BRIGHT, Moon.GRAY, Moon.DARK);
		
		StringBuilder noIntervalReason = new StringBuilder();

		// A new feasibility object per call, with twilight ignored.
		Phase2ObservationFeasibility p2of = new Phase2ObservationFeasibility();
		p2of.setIgnoreTwilight(true);

		// the range starts at the earlier of now and the semester start
		Interval<Date> semester = block.proposalSemester().dateRange();
		Date start = semester.getFrom();
		if( jdStart.before( start ) ) {
			start = jdStart;
		}
		Date end= semester.getTo();
		Interval<Date> dateRange = new Interval<Date>(start, end);

		// Windows are found over the date range for the three listed moon conditions and collected
		// in an IntervalList.
		IntervalList<Date> observationWindows =  p2of.availableTimeIntervals(
				block, 
				moonBrightnesses,
				1.0, 
				dateRange,
				noIntervalReason
		);		
		
		// The windows go to TimeRestricted under whatever Pointing_Id and Observation_Order are
		// current, so callers must have set them for this observation.
		insertObservationWindows(observationWindows);
	}

	/**
	 * Stores one payload configuration and its instruments. It resolves the lookup ids, fills in a
	 * default guide method, and gets the PayloadConfig id for these values. It then groups the
	 * instruments into ObsConfig steps, writes each step's instrument patterns and links each
	 * ObsConfig to the current telescope configuration. Returns the PayloadConfig id.
	 */
	@Mapping(PayloadConfig.class)
	public String insertPayloadConfig(PayloadConfig payloadConfig)
		throws Exception
	{
		Table tablePayloadConfig = tables.get("PayloadConfig");


		// ---------------- General part of call:		
		
		boolean pellicleSetup = payloadConfig.isPellicleConfig();
		boolean waitOnOther = payloadConfig.isWaitOnOtherInstrument();

		System.err.println("pellicleSetup = " + pellicleSetup);

		payloadConfig.getType();
		// Calibration configurations are always stored with type "Calibration", whatever getType
		// returns.
		String typeValue = (!payloadConfig.isCalibration())
			?payloadConfig.getType().toString()
			: "Calibration";
		
		String payloadConfigTypeId = tables
			.get("PayloadConfigType")
			.primaryKeyValue("Type", typeValue)
			.toString();
		System.err.println("payloadConfigType = " + payloadConfigTypeId);

		// DEFAULT is resolved from the first instrument only, and the result is written back into
		// payloadConfig so the lookup below sees the concrete method.
		if(payloadConfig.getGuideMethod() == GuideMethod.DEFAULT) {
			XmlElement instrument = payloadConfig.instruments().get(0);
			GuideMethod guideMethod;

			if (instrument instanceof Salticam) {
				SalticamDetMode detectorMode = ((Salticam) instrument).getSalticamDetector().getDetMode();
				// Salticam guides with its own probe only in frame transfer or slot mode; other
				// detector modes get no guiding.
				guideMethod = ((detectorMode == SalticamDetMode.FRAME_TRANSFER) || (detectorMode == SalticamDetMode.SLOT_MODE)) ? GuideMethod.SALTICAM_PROBE : GuideMethod.NONE;
			} else if (instrument instanceof Rss) {
				guideMethod = GuideMethod.RSS_PROBE;
			} else if (instrument instanceof Nir) {
				System.err.println("===========================================");
				System.err.println("FIX NIR GUIDE METHOD");
				System.err.println("===========================================");
				guideMethod = GuideMethod.RSS_PROBE;
			} else if (instrument instanceof Hrs) {
				guideMethod = GuideMethod.HRS_PROBE;
			} else if (instrument instanceof Bvit) {
				// BVIT uses no guiding
				guideMethod = GuideMethod.NONE;
			} else {
				throw new UnsupportedOperationException("Unsupported instrument: " + instrument.getClass().getSimpleName());
			}

			payloadConfig._setGuideMethod(guideMethod);
		}

		// The guide method id is looked up after any default has been replaced.
		String guideMethodId = tables
			.get("GuideMethod")
			.primaryKeyValue("GuideMethod", payloadConfig.getGuideMethod())
			.toString();
		System.err.println("guideMethod = " + guideMethodId);

		// A lamp is used only for calibration configurations; otherwise Lamp_Id is null.
		Object lamp = payloadConfig.isCalibration()
			? payloadConfig.getCalibrationLamp()
			: null;
		
		
		String lampId = lamp != null
			? tables
				.get("Lamp")
				.primaryKeyValue("Lamp", lamp.toString())
				.toString()
			: null;

		CalibrationFilter calibrationFilter = payloadConfig.getCalibrationFilter();

		// A missing calibration filter is stored as the id of the "None" row rather than as null.
		String calibrationFilterId = calibrationFilter != null
			? tables
				.get("CalFilter")
				.primaryKeyValue("CalFilter", calibrationFilter.value())
				.toString()
			: tables.get("CalFilter").primaryKeyValue("CalFilter", "None").toString();
	
	
		// The screen is in only for night-time calibrations; CalScreenIn gets 1 in that case and
		// null otherwise, never 0.
		boolean calibrationScreenIn = payloadConfig.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION;

		// One Nir instrument is enough to mark the whole configuration "NIR"; otherwise it stays
		// "Optical".
		String wavelengthRangeType = "Optical";
		for (XmlElement instrument: payloadConfig.instruments()) {
			if  (instrument instanceof Nir) {
				wavelengthRangeType = "NIR";
				break;
			}
		}
		Object wavelengthRangeTypeId = tables
			.get("WavelengthRangeType")
			.primaryKeyValue("WavelengthRangeType", wavelengthRangeType);

		// The PayloadConfig id comes from the combination of these values; ScienceTargetGuide is
		// always "0", and pellicle is stored as "1" or "0".
		String payloadConfigId = tablePayloadConfig.primaryKeyValueWithInsert(
			new TableEntry("PellicleSetup", pellicleSetup ? "1"  : "0"),
			new TableEntry("PayloadConfigType_Id",payloadConfigTypeId),
			new TableEntry("Lamp_Id", lampId),
			new TableEntry("CalFilter_Id", calibrationFilterId),
			new TableEntry("CalScreenIn",  calibrationScreenIn ? 1 : null),
			new TableEntry("GuideMethod_Id",guideMethodId),
			new TableEntry("ScienceTargetGuide", "0"),
			new TableEntry("WavelengthRangeType_Id", wavelengthRangeTypeId)
		).toString();
		System.err.println("payloadConfigId: " + payloadConfigId);

		

		// ---------------- (end) General part of call	
		

	
		// -------------------------- Instrument setups ----------------- 
		
		
		// group the instruments by instrument type
		Map<Class<?>, List<XmlElement> > instrumentConfigsMap = new HashMap<Class<?>, List<XmlElement> >();

		// Groups by runtime class while keeping the instruments() order inside each group, which
		// later decides the step order.
		for (XmlElement instrumentConfig : payloadConfig.instruments()) {
			if (!instrumentConfigsMap.containsKey(instrumentConfig.getClass())) {
				instrumentConfigsMap.put(instrumentConfig.getClass(), new ArrayList<XmlElement>());
			}
			instrumentConfigsMap.get(instrumentConfig.getClass()).add(instrumentConfig);
		}

		// The number of distinct instrument classes, not of instruments.
		int instrumentCount = instrumentConfigsMap.size();

		// Without a pellicle exactly one instrument class is allowed; with one, a Salticam
		// configuration must be among them.
		if (!payloadConfig.isPellicleConfig()) {
			// a non-pellicle setup must have a single instrument type
			if (instrumentCount != 1) {
				throw new SQLException("Wrong number of instrument types for a non-pellicle setup: " + instrumentCount);
			}
		} else {
			// salticam needs to be used
			if (!instrumentConfigsMap.containsKey(Salticam.class)) {
				throw new SQLException("No Salticam configuration in pellicle setup");
			}
		}

		
		
		// ---------------- obsConfig-specific part of call

		Class<?> instrumentType1 = null;
		Class<?> instrumentType2 = null;
		// With a pellicle, Salticam is type 1 and another class is type 2; if more than one other
		// class exists, the last in map iteration wins, and with Salticam alone type 2 stays null.
		if (payloadConfig.isPellicleConfig()) {
			// give salticam type 1
			instrumentType1 = Salticam.class;
			// Any key other than Salticam is taken as the second instrument type.
			for (Class<?> key: instrumentConfigsMap.keySet()) {
				if (!key.equals(Salticam.class)) {
					instrumentType2 = key;
				}
			}
		} else {
			// only one instrument type is allowed
			instrumentType1 = instrumentConfigsMap.keySet().iterator().next();
		}
		
		// split the instruments into the steps of the ObsConfig
		List<Map<Class<?>, List<XmlElement> > > obsConfigSetups = new ArrayList<Map<Class<?>, List<XmlElement> > >();

		// True unless this is a pellicle setup that does not wait on the other instrument. Then
		// the instruments are paired by index, one of each type per step.
		if ((!pellicleSetup) || (pellicleSetup && waitOnOther)) {
			List<XmlElement> instrumentList1 = instrumentConfigsMap.get(instrumentType1);
			List<XmlElement> instrumentList2 = (instrumentType2 != null)
				? instrumentConfigsMap.get(instrumentType2)
				: new ArrayList<XmlElement>();

			// For example, three Salticam and two Rss setups give three steps: (S1, R1), (S2, R2)
			// and (S3) alone.
			int numberOfSteps = Math.max(instrumentList1.size(), instrumentList2.size());

			// one instrument of each type per step
			for (int i = 0; i < numberOfSteps; i++) {
				Map<Class<?>, List<XmlElement> >  instrumentsForStep = new HashMap<Class<?>, List<XmlElement> >();

				if (i < instrumentList1.size()) {
					instrumentsForStep.put(instrumentType1, Arrays.asList(instrumentList1.get(i)));
				}

				if (i < instrumentList2.size()) {
					instrumentsForStep.put(instrumentType2, Arrays.asList(instrumentList2.get(i)));
				}

				obsConfigSetups.add(instrumentsForStep);
			}
		} else { // pellicleSetup && !waitOnOther
			// just all at once in a single obsConfig step
			obsConfigSetups.add(instrumentConfigsMap);
		}

		// The current block id is passed to the instrument mappers for non-charged calibrations.
		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		System.err.println("Block_Id: " + blockId);

		for(Map< Class<?>, List<XmlElement> > obsConfigSetup: obsConfigSetups) {

			Map<String, String> patternIds = new HashMap<String, String>();

			// Each instrument type in a step becomes one pattern whose tables are named after the
			// class: for Rss these are RssPatternDetail, RssPattern_Id, RssPattern,
			// RssPattern_Order and Rss_Id.
			for (Class<?> instrumentType: obsConfigSetup.keySet()) {
				List<XmlElement> instruments = obsConfigSetup.get(instrumentType);

				if (instruments.size() == 0) 
					continue;

				String table = instruments.get(0).getClass().getSimpleName();

				Table instrumentPatternDetailTable = tables.get(table+"PatternDetail");

				// Start, the elements, then end must be called in this order on the same table;
				// insertPatternEnd gives the pattern id stored below.
				instrumentPatternDetailTable.insertPatternStart(table+"Pattern_Id", table+"Pattern");

				// Pattern order is 1-based because it is pre-incremented in the insert.
				int patternOrder = 0;
				for (XmlElement instrument : instruments) {
					// The mapper is found by exact class; each mapper inserts its own rows and
					// returns an id for this pattern.
					Phase2InstrumentMapper instrumentMapper = instrumentMappers.get(instrument.getClass());
					String instrumentId = instrumentMapper.insert(instrument);
					System.err.println(table+"Id: " + instrumentId);

					instrumentPatternDetailTable.insertPatternElement(
						new TableEntry(table+"Pattern_Order", ++patternOrder),
						new TableEntry(table+"_Id", instrumentId)
					);

					// need to check necessary calibrations
					if (!((Instrument) instrument).isInCalibration()) {
						// Only instruments that are not themselves calibrations get their
						// non-charged calibrations mapped.
						instrumentMapper.mapNonChargedCalibrations(
								(Instrument) instrument,
								blockId
						);
					}
				}

				patternIds.put(table, instrumentPatternDetailTable.insertPatternEnd().toString());
			}

			// now insert into ObsConfig and TelescopeConfigObsConfig tables

			Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
			Integer observationOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
			Integer telescopeConfigOrder = (Integer) mappingInfo.getOtherInfo("TelescopeConfig_Order");

			// ObsConfig_Order counts steps within the current telescope configuration;
			// insertTelescopeConfig resets it to 0, so it must be handled before its payload
			// configurations.
			Integer order = ((Integer) mappingInfo.getOtherInfo("ObsConfig_Order")).intValue() + 1;
			mappingInfo.addOtherInfo("ObsConfig_Order", order);

			System.err.println("pointingId: " + pointingId);
			System.err.println("observationOrder: " + observationOrder);
			System.err.println("telescopeConfigOrder: " + telescopeConfigOrder);
			System.err.println("order: " + order);

			// The ObsConfig row is keyed by the PayloadConfig id plus one pattern id column per
			// instrument type in the step.
			List<TableEntry> patternEntriesList = new ArrayList<TableEntry>();
			patternEntriesList.add(new TableEntry("PayloadConfig_Id", payloadConfigId));

			for (String table : patternIds.keySet()) {
				patternEntriesList.add(new TableEntry(table+"Pattern_Id", patternIds.get(table)));
			}

			TableEntry[] patternEntries = patternEntriesList.toArray(
				new TableEntry[patternEntriesList.size()]
			);

			// The ObsConfig id is obtained for exactly this combination of payload config and
			// pattern ids.
			String configId = tables
				.get("ObsConfig")
				.primaryKeyValueWithInsert(patternEntries)
				.toString();
			
			System.err.println("ObsConfig_Id: " + configId);
			
			// Links the step to the current telescope configuration as its planned ObsConfig, at
			// position order.
			tables.get("TelescopeConfigObsConfig").insert(
				new TableEntry("Pointing_Id", pointingId.toString()),
				new TableEntry("Observation_Order", observationOrder.toString()),
				new TableEntry("TelescopeConfig_Order", telescopeConfigOrder.toString()),
				new TableEntry("PlannedObsConfig_Id", configId),
				new TableEntry("PlannedObsConfig_Order", order.toString())
			);
			
		
		}

		// ---------------- End obsConfig-specific part.
		return payloadConfigId;
	}


	private Object calibrationLamp(Instrument instrument)
			throws IllegalArgumentException {
		if (instrument.calibrations().size() > 0) {
			return instrument.calibrations().get(0).calibrationLamp();
		} else {
			return null;
		}
	}

	private boolean isCalibrationScreenIn(Instrument instrument) {
		if (!(instrument instanceof Rss)) {
			return false;
		}

		Rss rss = (Rss) instrument;
		return rss.getRssDetector(true).getExposureType() == RssExposureType.ARC;
	}
	
	
	/**
	 * Writes a time restriction under the current pointing and observation context.
	 */
	@Mapping(TimeRestriction.class)
	public String insertTimeRestriction(TimeRestriction timeRestriction) throws SQLException {
		addTimeRestriction(timeRestriction);
		return null;
	}
	
	/**
	 * Reads Observation_Order and Pointing_Id from mappingInfo, so both must be set; updateBlock
	 * sets them before each call.
	 */
	private void addTimeRestriction(TimeRestriction timeRestriction) throws SQLException {
		
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		// The XML calendar values are converted in GMT, and the stored timestamps are the matching
		// instants.
		Timestamp start = new Timestamp(timeRestriction.getTimeStart().toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null).getTimeInMillis());
		Timestamp end = new Timestamp(timeRestriction.getTimeEnd().toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null).getTimeInMillis());

		System.err.println("Time restriction, start: " + timeRestriction.getTimeStart() + ", end: " + timeRestriction.getTimeEnd());

		tables.get("TimeRestricted").insert(
			new TableEntry("Pointing_Id", pointingId.toString()),
			new TableEntry("Observation_Order", obsOrder.toString()),
			new TableEntry("ObsWindowStart", start),
			new TableEntry("ObsWindowEnd",    end    )
		);
	}

	/**
	 * Inserts a phase range for the current pointing and observation context; the start and end
	 * values are stored as given.
	 */
	private void addPhaseConstraint(PhaseConstraint phaseConstraint)
		throws SQLException
		{

		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		Double start = phaseConstraint.getPhaseStart();
		Double end = phaseConstraint.getPhaseEnd();

		System.err.println("Phase constraint, start: " + start + ", end: " + end);

		tables.get("PhaseConstraint").insert(
			new TableEntry("Pointing_Id", pointingId.toString()),
			new TableEntry("Observation_Order", obsOrder.toString()),
			new TableEntry("PhaseStart", start),
			new TableEntry("PhaseEnd",   end  )
		);
	}
	
	/**
	 * Inserts the same PhaseConstraint row as addPhaseConstraint, for the phase constraint element
	 * visited during insertion.
	 */
	@Mapping(PhaseConstraint.class)
	public String insertPhaseConstraint(PhaseConstraint phaseConstraint)
		throws SQLException
		{

		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		tables.get("PhaseConstraint").insert(
			new TableEntry("Pointing_Id", pointingId.toString()),
			new TableEntry("Observation_Order", obsOrder.toString()),
			new TableEntry("PhaseStart", phaseConstraint.getPhaseStart()),
			new TableEntry("PhaseEnd", phaseConstraint.getPhaseEnd())
			);
		return null;
		}

	/**
	 * Stores the observation's pipeline settings. The notification and documentation format are
	 * turned into lookup ids, and the row is keyed by the current Pointing_Id and
	 * Observation_Order.
	 */
	@Mapping(PipelineConfig.class)
	public String insertPipelineConfig(PipelineConfig config)
		throws SQLException
	{

		System.err.println("Inserting pipeline config...");

		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");

		// The ids are built by string concatenation with the lookup result.
		String pipelineDataAccessMethodId = "" + tables
				.get("PipelineDataAccessMethod")
				.primaryKeyValue(
						new TableEntry("DataAccessMethod", config.getNotification())
				);

		System.err.println("pipelineDataAccessMethodId = " + pipelineDataAccessMethodId);

		String pipelineDocFormatId = "" + tables
				.get("PipelineDocFormat")
				.primaryKeyValue(
						new TableEntry("DocFormat", config.getReductionDocumentationFormat())
				);

		System.err.println("pipelineDocFormatId = " + pipelineDocFormatId);


		tables.get("PipelineConfig").insert(
			new TableEntry("Pointing_Id", pointingId),
			new TableEntry("Observation_Order", obsOrder),
			new TableEntry("PipelineDataAccessMethod_Id", pipelineDataAccessMethodId),
			new TableEntry("PipelineDocFormat_Id", pipelineDocFormatId)
		);
		return null;
	}

	/**
	 * Inserts one Pointing row under the current block, sub-block and sub-sub-block context. It
	 * sets Pointing_Id for the children and restarts Observation_Order at 0. Returns the new
	 * Pointing_Id.
	 */
	@Mapping(Pointing.class)
	public String insertPointing(Pointing pointing)
			throws SQLException
			{
		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		Integer subBlockOrder = (Integer) mappingInfo.getOtherInfo("SubBlock_Order");
		Integer subSubBlockOrder = (Integer) mappingInfo.getOtherInfo("SubSubBlock_Order");
		// SubSubBlockPointing_Order is reset by insertSubSubBlock, so each pointing is numbered 1,
		// 2, ... within its sub-sub-block; updateBlock later finds pointings by this order.
		Integer subSubBlockPointingOrder = ((Integer) mappingInfo.getOtherInfo("SubSubBlockPointing_Order")).intValue() +1;
		mappingInfo.addOtherInfo("SubSubBlockPointing_Order", subSubBlockPointingOrder);

		System.err.println("Pointing: " + pointing.getName());

		Double minUsefulTime = null;
		if (pointing.getMinimumUsefulTime() != null) {
			minUsefulTime = pointing.getMinimumUsefulTime().getValue();
		}

		System.err.println("minUsefulTime: " + minUsefulTime);


		Table pointingTable = tables.get("Pointing");
		// Snapshot times are rounded and stored as text.
		ObservingTime obsTime = obsTimes.get(pointing);

		int pointingId = pointingTable.insert(
			new TableEntry("Block_Id", blockId.toString()),
			new TableEntry("SubBlock_Order", subBlockOrder.toString()),
			new TableEntry("SubSubBlock_Order", subSubBlockOrder.toString()),
			new TableEntry("SubSubBlockPointing_Order", subSubBlockPointingOrder.toString() ),
			new TableEntry("Pointing_Name", pointing.getName()),
			new TableEntry("ObsTime", ""+Math.round(obsTime.getTotalTime().getValue())),
			new TableEntry("OverheadTime", ""+Math.round(obsTime.getOverheadTime().getValue())),
			new TableEntry("MinUsefulScienceTime", minUsefulTime)
		);

		System.err.println("Pointing_Id: " + pointingId);

		// Children read Pointing_Id, and Observation_Order starts again at 0 for each pointing.
		mappingInfo.addOtherInfo("Pointing_Id", pointingId);
		mappingInfo.addOtherInfo("Observation_Order", 0);
		// Records the pointing id under a key built from the pointing's name, so the id can be
		// found by name later.
		mappingInfo.addOtherInfo("PointingName: " + pointing.getName(), pointingId);

		// Links the pointing element to its new row in the warning rows.
		mappingInfo.addWarningTableRow(pointing, new TableRow(pointingTable, "Pointing_Id", pointingId));

		return String.valueOf(pointingId);
			}

	/**
	 * Inserts a SubBlock row numbered 1, 2, ... within the block, with rounded snapshot times, and
	 * restarts the sub-sub-block count.
	 */
	@Mapping(SubBlock.class)
	public String insertSubBlock(SubBlock subBlock)
			throws SQLException
			{

		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		Integer subBlockOrder = ((Integer) mappingInfo.getOtherInfo("SubBlock_Order")).intValue() + 1;
		mappingInfo.addOtherInfo("SubBlock_Order", subBlockOrder);

		System.err.println("Processing SubBlock");

		ObservingTime obsTime = obsTimes.get(subBlock);
		System.err.println("ObsTime for SubBlock = " + obsTime.getTotalTime().getValue());

		tables.get("SubBlock").insert(
			new TableEntry("Block_Id", blockId.toString()),
			new TableEntry("SubBlock_Order", subBlockOrder.toString()),
			new TableEntry("ObsTime", Math.round(obsTime.getTotalTime().getValue())),
			new TableEntry("OverheadTime", Math.round(obsTime.getOverheadTime().getValue())),
			new TableEntry("Iterations", subBlock.getIterations())
		);

		// Resets SubSubBlock_Order so the first sub-sub-block of this sub-block is numbered 1.
		mappingInfo.addOtherInfo("SubSubBlock_Order", 0);

		return null;
			}

	/**
	 * Inserts a SubSubBlock row numbered 1, 2, ... within the current sub-block, with rounded
	 * snapshot times.
	 */
	@Mapping(SubSubBlock.class)
	public String insertSubSubBlock(SubSubBlock subSubBlock)
			throws SQLException
			{

		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		Integer subBlockOrder = (Integer) mappingInfo.getOtherInfo("SubBlock_Order");
		Integer subSubBlockOrder = ((Integer) mappingInfo.getOtherInfo("SubSubBlock_Order")).intValue() + 1;
		mappingInfo.addOtherInfo("SubSubBlock_Order", subSubBlockOrder);

		// Restarts pointing numbering, so insertPointing relies on being inside a sub-sub-block.
		mappingInfo.addOtherInfo("SubSubBlockPointing_Order", 0);

		ObservingTime obsTime = obsTimes.get(subSubBlock);

		tables.get("SubSubBlock").insert(
			new TableEntry("Block_Id", blockId.toString()),
			new TableEntry("SubBlock_Order", subBlockOrder.toString()),
			new TableEntry("SubSubBlock_Order", subSubBlockOrder.toString()),
			new TableEntry("ObsTime", Math.round(obsTime.getTotalTime().getValue())),
			new TableEntry("OverheadTime", Math.round(obsTime.getOverheadTime().getValue())),
			new TableEntry("Iterations", subSubBlock.getIterations())
		);

		return null;
			}

	/**
	 * Inserts one TelescopeConfig row numbered 1, 2, ... within the observation. It first finds or
	 * creates its guide star and an optional dither pattern, then resets ObsConfig_Order for the
	 * payload configurations that follow.
	 */
	@Mapping(TelescopeConfig.class)
	public String insertTelescopeConfig(TelescopeConfig telescopeConfig)
			throws SQLException
			{
		Integer telescopeConfigOrder = ((Integer) mappingInfo.getOtherInfo("TelescopeConfig_Order")).intValue() + 1;
		mappingInfo.addOtherInfo("TelescopeConfig_Order", telescopeConfigOrder);

		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");

		// The id "1" is stored when no guide star is given.
		String guideId = "1"; // guide star id used if there is no guide star

		// Handle Guide Star
		if (telescopeConfig.getGuideStar() != null) {
			
			System.err.println("GuideStar is not null");

			Coordinates coords = telescopeConfig.getGuideStar().getCoordinates();

			Long raH = coords.getRightAscension().getHours();
			Long raM = coords.getRightAscension().getMinutes();
			// Seconds are stored as rounded thousandths: 12.3456 s becomes 12346. Declination
			// arcseconds are stored the same way.
			long raS = Math.round(coords.getRightAscension().getSeconds().doubleValue()*1000);
			String decSign = coords.getDeclination().getSign().toString();
			Long decD = coords.getDeclination().getDegrees();
			Long decM = coords.getDeclination().getArcminutes();
			long decS = Math.round(coords.getDeclination().getArcseconds().doubleValue()*1000);
			// The equinox is matched in rounded form, so 2000.0 and 1999.6 both give 2000.
			long equinoxRounded = Math.round(coords.getEquinox().doubleValue());

			Table guideTable = tables.get("GuideStar");
			
			// An SQLException from the lookup is taken to mean the star is not stored yet, and it
			// is then inserted.
			try {
				System.err.println("Is guide star already in database?");
				
				// The existing star is found by its rounded coordinates; its magnitude is not part
				// of the match.
				guideId = "" + guideTable.primaryKeyValue(
					new TableEntry("RaH", raH),
					new TableEntry("RaM", raM),
					new TableEntry("RaS", raS),
					new TableEntry("DecSign", decSign),
					new TableEntry("DecD", decD),
					new TableEntry("DecM", decM),
					new TableEntry("DecS", decS),
					new TableEntry("EquinoxRounded", equinoxRounded)
				);
				
				System.err.println("Guide Star is already in the table; guide_Id = " + guideId);
				
			} catch (SQLException exception) {
				System.err.println("Guide Star is not already in database");
				System.err.println("Insert Guide Star");

				// The unrounded equinox and the magnitude are also stored, though only the rounded
				// fields are used for lookup.
				guideTable.insert(
					new TableEntry("RaH", raH),
					new TableEntry("RaM", raM),
					new TableEntry("RaS", raS),
					new TableEntry("DecSign", decSign),
					new TableEntry("DecD", decD),
					new TableEntry("DecM", decM),
					new TableEntry("DecS", decS),
					new TableEntry("Equinox", coords.getEquinox()),
					new TableEntry("EquinoxRounded", equinoxRounded),
					new TableEntry("Mag", telescopeConfig.getGuideStar().getMagnitude())
				);

				System.err.println("Guide Star has been inserted; look up its Id");

				// After the insert the id is found with the same key fields used in the first
				// lookup.
				guideId = "" + guideTable.primaryKeyValue(
					new TableEntry("RaH", raH),
					new TableEntry("RaM", raM),
					new TableEntry("RaS", raS),
					new TableEntry("DecSign", decSign),
					new TableEntry("DecD", decD),
					new TableEntry("DecM", decM),
					new TableEntry("DecS", decS),
					new TableEntry("EquinoxRounded", equinoxRounded)
				);

				System.err.println("guideId = " + guideId);
				
				// insert into MovingGuideStar
				if (coords.getProperMotionAndEpoch() != null) {
					// Proper motion is recorded only when the star is newly inserted; a star
					// already in the table keeps whatever motion data it had.
					System.err.println("Inserting into MovingGuide table...");
					
					Timestamp epoch = new Timestamp(
						coords.getProperMotionAndEpoch()
						.getEpoch()
						.toGregorianCalendar(TimeZone.getTimeZone("GMT"),
								null,
								null)
						.getTimeInMillis());

					tables.get("MovingGuideStar").insert(
						new TableEntry("GuideStar_Id", guideId),
						new TableEntry("RaDot", coords.getProperMotionAndEpoch().getRightAscensionDot().getValue()),
						new TableEntry("DecDot", coords.getProperMotionAndEpoch().getDeclinationDot().getValue()),
						new TableEntry("Epoch", epoch)
					);
				}	// proper motion and epoch
			}	// existing guide stars
		}	// guide star

		// FixedAngle stays null, not false, when no on-sky position angle is given.
		Boolean fixedAngle = (telescopeConfig.getOnSkyPositionAngle() != null)
				? telescopeConfig.getOnSkyPositionAngle().isFixed()
						: null;

				String posAngle = null;
				boolean useParallacticAngle = false;
				
				if (telescopeConfig.getOnSkyPositionAngle() != null) {
					// The angle is reduced with AngleHelper before being stored as text; a null
					// value stays null.
					Double value = telescopeConfig.getOnSkyPositionAngle().getValue();
					if (value != null)
						value = AngleHelper.reducedAngle(value);
					
					posAngle = value != null
						? value.toString()
						: null;

					String useParallacticAngleValue = telescopeConfig.getOnSkyPositionAngle().getUseParallacticAngle();
					useParallacticAngle = useParallacticAngleValue != null;	// only not null for parallactic angle
				}

				// Iterations are stored as text.
				String iterations = telescopeConfig.getIterations().toString();

				// Dithering is read from the first instrument of the first payload configuration
				// only.
				PayloadConfig			payloadConfig	= telescopeConfig.getPayloadConfig().get(0);
				XmlElement instrument = payloadConfig.instruments().get(0);

				// ==================== Populate the DitherPattern table

				Dithering dithering = ((Instrument) instrument).getNonNirDithering();
				// Stays null when there is no dithering, so DitherPattern_Id is stored as null.
				Object ditherPatternId = null;

				if (dithering != null) {	// there is no non-NIR dithering for NIR instruments
					// The offset is rounded to two decimals half-up, e.g. 15.005 becomes 15.01.
					BigDecimal offset = BigDecimal.valueOf(
						dithering.getOffset().getValue().doubleValue()
					).setScale(
						2,
						BigDecimal.ROUND_HALF_UP
					);

					// For example, 3 by 3 tiles with a 15.0 arcsec offset and 9 steps give "3 h.t.
					// x 3 v.t., 15.0 arcsec, 9 dithers"; the text uses the unrounded offset.
					String description = dithering.getHorizontalTileCount()
						+ " h.t. x "
						+ dithering.getVerticalTileCount()
						+ " v.t., "
						+ dithering.getOffset().getValue()
						+ " arcsec, "
						+ dithering.getStepCount()
						+ " dithers";

					// The dither pattern id comes from the description and the four numeric fields
					// together.
					ditherPatternId = tables
						.get("DitherPattern")
						.primaryKeyValueWithInsert(
							new TableEntry("DitherPatternDescription", description),
							new TableEntry("NHorizontalTiles", dithering.getHorizontalTileCount()),
							new TableEntry("NVerticalTiles", dithering.getVerticalTileCount()),
							new TableEntry("OffsetSize", offset),
							new TableEntry("NSteps", dithering.getStepCount())
						);
				}

				// Finally, we populate the TelescopeConfig table.

				tables.get("TelescopeConfig").insert(
					new TableEntry("Pointing_Id", pointingId.toString()),
					new TableEntry("Observation_Order", obsOrder.toString()),
					new TableEntry("TelescopeConfig_Order", telescopeConfigOrder.toString()),
					new TableEntry("GuideStar_Id", guideId),
					new TableEntry("FixedAngle", fixedAngle),
					new TableEntry("PositionAngle", posAngle),
					new TableEntry("UseParallacticAngle", useParallacticAngle),
					new TableEntry("Iterations", iterations),
					new TableEntry("DitherPattern_Id", ditherPatternId)
				);

				// Initialize ObsConfig order, for the next element.
				mappingInfo.addOtherInfo("ObsConfig_Order", 0);

				return null;	
			}

	/**
	 * Stores each interval of the list as a TimeRestricted row for the current Pointing_Id and
	 * Observation_Order; an empty list writes nothing.
	 */
	public String insertObservationWindows(IntervalList<Date> observationWindows)
			throws SQLException
			{

		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		for (Interval<Date> observationWindow : observationWindows.getIntervals()) {

			// Interval dates become SQL timestamps with the same millisecond value.
			Timestamp start = new Timestamp(observationWindow.getFrom().getTime());
			Timestamp end = new Timestamp(observationWindow.getTo().getTime());

			System.err.println("Observation window, start: " + observationWindow.getFrom()
			+ ", end: " + observationWindow.getTo());

			tables.get("TimeRestricted").insert(
				new TableEntry("Pointing_Id", pointingId.toString()),
				new TableEntry("Observation_Order", obsOrder.toString()),
				new TableEntry("ObsWindowStart", start),
				new TableEntry("ObsWindowEnd", end)
			);

		}
		return null;
			}
	

	/**
	 * Writes the display mode settings of the proposal, but only for the DetailInformation that is
	 * its parent's required elements; any other detail information is skipped.
	 */
	@Mapping(DetailInformation.class)
	public String insertRequiredElements(DetailInformation reqEl)
			throws SQLException
			{

		if (!reqEl.equals(((Proposal.Detail) reqEl.getParent()).getRequiredElements())) {
			System.err.println("This detail information doesn't cover required elements");
			return null;
		}

		System.err.println("Inserting detail information...");

		String proposalId = mappingInfo.getOtherInfo("Proposal_Id").toString();

		// The display mode type is always "simple".
		String displayModeTypeId = "" + tables
				.get("PiptDisplayModeType")
				.primaryKeyValue(new TableEntry("ModeType", "simple"));

		System.err.println("displayModeTypeId = " + displayModeTypeId);

		// ShowPointing takes its value from isShowObservation.
		tables.get("PiptDisplayMode").insert(
			new TableEntry("Proposal_Id", proposalId),
			new TableEntry("PiptDisplayModeType_Id", displayModeTypeId),
			new TableEntry("ShowPointing", reqEl.isShowObservation()),
			new TableEntry("ShowTelescopeConfig", reqEl.isShowTelescopeConfig()),
			new TableEntry("ShowPayloadConfig", reqEl.isShowPayloadConfig()),
			new TableEntry("ShowSubBlock", reqEl.isShowSubBlock()),
			new TableEntry("ShowSubSubBlock", reqEl.isShowSubSubBlock())
		);


		return null;
			}


	/**
	 * Appends a note to the comments of each block whose acquisition uses a first Salticam filter
	 * other than Johnson V. Blocks without a year or semester are skipped, and each remaining
	 * block must have exactly one observation with a Salticam acquisition.
	 */
	private void addAcquisitionFilterComments()	throws Exception {
		
		for (Block block : ((Proposal) proposal).blocks()) {
			
			if (block.year() == null || block.semester() == null) {
				continue;
			}
			
			List<Observation> observations = block.observations();

			// More than one observation throws; none at all fails at get(0) below.
			if (observations.size() > 1) {
				throw new Exception("Only one observation per block is supported.");
			}
			
			// Only the first filter of the acquisition's Salticam procedure is checked.
			Acquisition acquisition = observations.get(0).getAcquisition();
			Salticam salticam = acquisition.salticam();
			SalticamFilterName filter = salticam
				.getSalticamProcedure()
				.getSalticamFilterArray()
				.get(0)
				.getFilter();
			
			if (filter != SalticamFilterName.JOHNSON_V ) {	// only add comment if a standard filter is not requested
				String blockComments = block.getComments() !=  null ? block.getComments() : "";
				// A missing comment counts as empty and gets a newline first, so the note always
				// starts after a blank line.
				if (!blockComments.endsWith("\n")) {
					blockComments+="\n";
				}
				
				// For example, comments "Faint target" become "Faint target", a blank line, then
				// the note naming the filter's value, ending with a newline.
				blockComments+="\nA non-standard filter is requested for the acquisition: " + filter.value() + "\n";
				block.setComments(blockComments);
			}
		}	// for block

	}
	
	/**
	 * Takes snapshots of observing times for the proposal and every block, sub-block,
	 * sub-sub-block, pointing and observation into the inherited obsTimes map. It also fills the
	 * reduced-time and overhead maps and the pool time maps from mappingInfo. It runs before
	 * calibrations are added.
	 */
	private void storeObservingTimes(Proposal proposal) {
		// The proposal's own time comes from "ProposalObsTime" in mappingInfo, not from the tree.
		obsTimes.put(proposal, (ObservingTime) mappingInfo.getOtherInfo("ProposalObsTime"));

		// Copies are stored, so later changes to the tree's ObservingTime objects don't alter the
		// snapshot.
		for (Block block : proposal.blocks()) {
			obsTimes.put(block, copyObsTime(block.getObsTime()));
		}
		for (SubBlock subBlock : proposal.subBlocks()) {
			obsTimes.put(subBlock, copyObsTime(subBlock.getObsTime()));
		}
		for (SubSubBlock subSubBlock : proposal.subSubBlocks()) {
			obsTimes.put(subSubBlock, copyObsTime(subSubBlock.getObsTime()));
		}
		for (Pointing pointing : proposal.pointings()) {
			obsTimes.put(pointing, copyObsTime(pointing.getObsTime()));
		}
		for (Observation observation : proposal.observations()) {
			obsTimes.put(observation, copyObsTime(observation.getObsTime()));
		}

		// For example, a block total of 1200 with a post-science overhead of 100 gives a reduced
		// time of 1100.
		for (Block block : proposal.blocks()) {
			reducedObsTimes.put(
				block,
				block.getObsTime().getTotalTime().getValue() - block.postScienceOverhead()
			);

			preScienceOverheads.put(
				block,
				block.preScienceOverhead()
			);
		}
		
		// These assignments replace the empty maps set at construction with the maps held in
		// mappingInfo.
		requestedPoolTimes = (Map<Pool, Map<Integer, Map<Moon, Double>>>) 
				mappingInfo.getOtherInfo("RequestedPoolTimes");
		remainingPoolTimes = (Map<Pool, Map<Integer, Map<Moon, Double>>>) 
				mappingInfo.getOtherInfo("RemainingPoolTimes");
	}
	
	/**
	 * Computes pointing windows for every block; each block gets a list, possibly empty. Only
	 * targets with coordinates whose position barely moves over the semester get windows.
	 */
	private void storePointingWindows(Proposal proposal) throws Exception {
		
		for (Block block : proposal.blocks()) {
			pointingWindows.put(block, new ArrayList<Interval<Double>>());
			
			// Each block must have exactly one observation: more throws, and none fails at get(0).
			List<Observation> observations = block.observations();

			if (observations.size() > 1) {
				throw new Exception("Only one observation per block is supported.");
			}
			
			Acquisition acquisition = observations.get(0).getAcquisition();
			Target target = acquisition.getTarget();
			
			if (target.getCoordinates() == null) {
				continue; // no pointing windows for targets without coordinates
			}
			
			// One arcminute, expressed in degrees.
			final double movementTolerance = 1/60.0; // in degrees
			
			Date semesterStart = proposal.getSemesterStart(); 
			Date semesterEnd = proposal.getSemesterEnd();
			Position startPosition = target.position(semesterStart);
			Position endPosition = target.position(semesterEnd);
			
			// Movement is measured between the target's positions at semester start and semester
			// end.
			double deltaRA = Math.abs(endPosition.getRAAngle() - startPosition.getRAAngle());
			double deltaDec = Math.abs(endPosition.getDecAngle() - startPosition.getDecAngle());
			
			// Both changes must be under the tolerance: a shift of 0.5 arcmin in each gets
			// windows, while 2 arcmin in either leaves the list empty.
			if (deltaRA < movementTolerance && deltaDec < movementTolerance) {
				RightAscension rightAscension =  startPosition.getRightAscension();
				Declination declination = startPosition.getDeclination();
				double reducedObsTime = block.getObsTime().getTotalTime().getValue() - block.postScienceOverhead();
				
				// The windows use the start position and the reduced time, i.e. total time minus
				// post-science overhead.
				pointingWindows.get(block).addAll(
					PointingWindows.pointingWindows(rightAscension, declination, reducedObsTime));
			}

		}
	}
	
	/**
	 * For every block, computes strict windows under the block's own constraints and extended
	 * windows under a wider set of moon conditions. Each extended window is then labelled against
	 * the strict ones for updateWindows to store.
	 */
	private void storeObservingWindows(Proposal proposal) throws Exception {
		
		for (Block block : proposal.blocks()) {
			
			Date jdStart = AstronomicalData.beginningOfJulianDay(new Date());
			
			List<Moon> moonBrightnesses;
			StringBuilder noIntervalReason = new StringBuilder();

			Phase2ObservationFeasibility p2of = new Phase2ObservationFeasibility();
			
			Interval<Date> semester = block.proposalSemester().dateRange();
			Date start = semester.getFrom();
			if (jdStart.before(start)) {
				start = jdStart;
			}
			Date end= semester.getTo();

			Interval<Date> dateRange = new Interval<Date>(start, end);
			IntervalList<Date> strictObservingWindows =  p2of.availableTimeIntervals(
					block, 
					1.0, 
					dateRange,
					noIntervalReason
			);	

			// For 2015-1 and earlier the extended set adds brighter moons to the block's own (DARK
			// adds gray and bright, GRAY adds bright); later semesters use ANY.
			if (proposal.isForOrEarlier(2015,1)) {
				switch (block.getMoon()) {
					case DARK:
						moonBrightnesses = Arrays.asList(Moon.DARK, Moon.GRAY, Moon.BRIGHT);
						break;
					case GRAY:
						moonBrightnesses = Arrays.asList(Moon.GRAY, Moon.BRIGHT);
						break;
					case BRIGHT:
						moonBrightnesses = Arrays.asList(Moon.BRIGHT);
						break;
					case ANY:
						moonBrightnesses = Arrays.asList(Moon.DARK, Moon.GRAY, Moon.BRIGHT);
						break;
					default:
						throw new UnsupportedOperationException("Unsupported Moon condition: " + block.getMoon());
				}
			} else {
				// later semesters use the full range of moon conditions
				moonBrightnesses = Arrays.asList(Moon.ANY);
			}

			// The extended windows are computed with the same date range and options as the strict
			// ones, only the moon list differs.
			IntervalList<Date> extendedObservingWindows = p2of.availableTimeIntervals(
					block, 
					moonBrightnesses,
					1.0, 
					dateRange,
					noIntervalReason
			);
			
			// classify each extended window by comparing it with the strict windows
			List<ObservingWindow> windows = new ArrayList<ObservingWindow>();
			// Each extended window gets the label returned by observingWindowType.
			for (Interval<Date> window : extendedObservingWindows.getIntervals()) {
				windows.add(new ObservingWindow(window, observingWindowType(window, strictObservingWindows.getIntervals())));
			}
			observingWindows.put(block, windows);
		}
	}

	/**
	 * For every block, computes windows under any moon over the proposal semester and labels them
	 * all "Strict"; for proposals with Horizons targets the range is first narrowed to the block's
	 * tracks.
	 */
	private void storeUnconstrainedMoonObservingWindows(Proposal proposal) throws Exception {
		for (Block block : proposal.blocks()) {
			StringBuilder noIntervalReason = new StringBuilder();
			Phase2ObservationFeasibility p2of = new Phase2ObservationFeasibility();
			// The block's observation parameters are built with Moon.ANY only.
			ObservationFeasibility.ObservationParameters observationParameters = p2of.observationParameters(block, Collections.singletonList(Moon.ANY));
			ObservationFeasibility of = new ObservationFeasibility();
			Interval<Date> requiredInterval = new Interval<Date>(proposal.getSemesterStart(), proposal.getSemesterEnd());
			// Narrowing happens for every block as soon as the proposal has any Horizons target.
			if (proposal.hasHorizonsTarget()) {
				requiredInterval = Phase2ObservationFeasibility.timeRestrictionIntervalForTracks(block, requiredInterval);
			}
			Interval<Date> dateRange = new Interval<Date>(requiredInterval.getFrom(), requiredInterval.getTo());
			IntervalList<Date> unconstrainedMoonWindows =  of.availableTimeIntervals(
				observationParameters,
				1.0,
				dateRange,
				noIntervalReason,
				true
			);
			// Every window gets the "Strict" label.
			List<ObservingWindow> windows = new ArrayList<ObservingWindow>();
			for (Interval<Date> window : unconstrainedMoonWindows.getIntervals()) {
				windows.add(new ObservingWindow(window, "Strict"));
			}
			unconstrainedMoonObservingWindows.put(block, windows);
		}
	}
	
	/**
	 * Labels an extended window by comparing it with the strict windows in list order. The first
	 * strict window that ends the search decides the label: an identical one gives "Strict", one
	 * lying inside gives "Strict+Extended". If none does, the window is "Extended".
	 */
	public static String observingWindowType(
		Interval<Date> window,
		List<Interval<Date>> strictWindows
	) {
		final long t_A = window.getFrom().getTime();
		final long t_B = window.getTo().getTime();
		for (Interval<Date> strictWindow : strictWindows) {
			final long t_C = strictWindow.getFrom().getTime();
			final long t_D = strictWindow.getTo().getTime();
			// Strict windows that start after this window ends cannot match and are passed over.
			if (t_B < t_C) {
				continue;
			}
			if (t_A == t_C && t_B == t_D) {
				return "Strict";
			}
			// Containment includes equal edges: extended [10, 20] holds strict [12, 15] and [10,
			// 15], so both give "Strict+Extended".
			if (t_A <= t_C && t_D <= t_B) {
				return "Strict+Extended";
			}
			if (t_B < t_C) {
				return "Extended";
			}
		}
		// Reached when no strict window matches or lies inside, e.g. extended [10, 20] against
		// strict [5, 15] alone.
		return "Extended";
	}
	
	/**
	 * Builds a new ObservingTime from the two current values, so the snapshot no longer depends on
	 * the original object.
	 */
	private static ObservingTime copyObsTime(ObservingTime o) {
		Double totalTime = o.getTotalTime().getValue();
		Double overheadTime = o.getOverheadTime().getValue();
		
		return new ObservingTime(totalTime, overheadTime);
	}
	
	/**
	 * Pairs a time interval with its label ("Strict", "Strict+Extended" or "Extended"), for use by
	 * updateWindows.
	 */
	private class ObservingWindow {
		private Interval<Date> window;
		private String windowType;
		
		public ObservingWindow(Interval<Date> window, String windowType) {
			this.window = window;
			this.windowType = windowType;
		}
		
		private Interval<Date> getWindow() {
			return window;
		}
		
		private String getWindowType() {
			return windowType;
		}
	}

}
