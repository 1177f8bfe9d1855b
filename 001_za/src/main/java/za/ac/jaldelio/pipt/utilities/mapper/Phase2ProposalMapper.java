/*
 * Writes a phase II proposal into relational tables, with one @Mapping method per XML element
 * type; most of them insert rows and return the new id as text or null. insertProposal snapshots
 * every element's observing time, the pool time grids and each block's visibility windows before
 * calibration and acquisition handling runs, and the later insert methods read those snapshots
 * instead of the live elements. The methods share their position through mappingInfo's other-info
 * values. insertBlock sets Block_Id and resets SubBlock_Order, and each nested level (sub-block,
 * sub-sub-block, pointing, observation, telescope configuration, payload configuration) adds one
 * to its own counter and resets the one below, so a parent must be mapped before its children.
 * Instrument rows are handed to per-class Phase2InstrumentMapper instances registered in the
 * constructor.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import za.ac.jaldelio.astro.util.AngleHelper;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.Bvit;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.ThumbnailCreator;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.pipt.utilities.library.AcquisitionHandler;
import za.ac.jaldelio.pipt.utilities.library.CalibrationHandler;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.pipt.utilities.library.TableRow;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.DetailInformation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PipelineConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.SubSubBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleFunction;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Targets;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.ExposureType;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * Mapper for proposals in the phase II format.
 */
public class Phase2ProposalMapper extends ProposalMapper
{
	/**
	 * Tables by name, taken from mappingInfo in the constructor; every insert and lookup in this
	 * class goes through it, so each table name used below has to be present in that map.
	 */
	private Map<String, Table> tables;

	/**
	 * Instrument mappers keyed by exact data-model class. Lookups use getClass(), so an instance
	 * of a subclass of Salticam, Rss or Bvit finds no mapper.
	 */
	Map<Class<? extends XmlElement>, Phase2InstrumentMapper> instrumentMappers = new HashMap<Class<? extends XmlElement>, Phase2InstrumentMapper>();

	/**
	 * Requested pool time per pool, then per priority 0 to 4, then per Moon value, filled by
	 * storeObservingTimes and read by insertPool.
	 */
	Map<Pool, Map<Integer, Map<Moon, Double>>> requestedPoolTimes = new HashMap<Pool, Map<Integer, Map<Moon, Double>>>();
	/**
	 * Same shape as requestedPoolTimes, holding the values of pool.remainingTime at the time of
	 * the snapshot.
	 */
	Map<Pool, Map<Integer, Map<Moon, Double>>> remainingPoolTimes = new HashMap<Pool, Map<Integer, Map<Moon, Double>>>();
	
	/**
	 * Visibility windows of each block, computed by storeObservingWindows before any row is
	 * written and inserted into BlockVisibilityWindow by insertBlock.
	 */
	Map<Block, IntervalList<Date>> observingWindows = new HashMap<Block, IntervalList<Date>>();
	
	/**
	 * Pattern for matching the code of a submitted proposal. This pattern is
	 * used to determine whether we should use the old or new PI ranking system.
	 */
	private static final Pattern SUBMITTED_PROPOSAL_CODE_PATTERN = Pattern
			.compile("(\\d{4})-(\\d)-.*");

	/**
	 * Constructor
	 * 
	 * @param proposal
	 *            proposal to map into the propodb
	 * @param mappingInfo
	 *            mappingInfo described in {@link Mapper}
	 * @param saveZipAsFileDirectory
	 *            If specified, zip files of RSS template images will be saved
	 *            in this directory
	 */
	public Phase2ProposalMapper(Proposal proposal, MappingInfo mappingInfo, File saveZipAsFileDirectory) throws Exception
	{

		// The superclass receives mappingInfo first, and tables is then read from the same object.
		super(mappingInfo);

		this.tables = mappingInfo.getTables();
		// Three instrument classes get a mapper; insertInstrumentConfigurations throws for any
		// other instrument class it meets.
		instrumentMappers.put(Salticam.class, new Phase2SalticamMapper(mappingInfo));
		instrumentMappers.put(Rss.class, new Phase2RssMapper(mappingInfo, saveZipAsFileDirectory));
		instrumentMappers.put(Bvit.class, new Phase2BvitMapper(mappingInfo));

		// Each mapper's insertDefaultLamps is called with the proposal while this mapper is being
		// built, before any mapping starts; the calls follow HashMap key order, which is not
		// fixed.
		for (Class<? extends XmlElement> instrumentClass : instrumentMappers.keySet())
		{
			instrumentMappers.get(instrumentClass).insertDefaultLamps(proposal);
		}
	}

	@Mapping(Proposal.class)
	public String insertProposal(Proposal proposal) throws Exception
	{
		// The snapshots come first: storeObservingTimes copies every observing time and pool time,
		// and storeObservingWindows computes the block windows, before CalibrationHandler and
		// AcquisitionHandler run. The later insert methods read these stored values.
		storeObservingTimes(proposal);
		storeObservingWindows(proposal);

		for (Observation observation : proposal.getObservations().getObservation())
		{
			// A new handler is made for each observation, so no handler state carries over from
			// one observation to the next.
			new CalibrationHandler(observation).addCalibrations();
		}

		AcquisitionHandler.handleAcquisitions(proposal);

		// The superclass does the proposal insert itself, and its return value is passed on
		// unchanged.
		return super.insertProposal(proposal);
	}

	@Mapping(Targets.class)
	public String insertTargets(Targets targets) throws Exception
	{
		// One TargetMapper serves the whole list. The value each insert returns is discarded here,
		// whereas insertObservation uses it as the Target_Id.
		TargetMapper targetMapper = new TargetMapper(mappingInfo);

		for (Target target : targets.getTarget())
		{
			targetMapper.insert(target);
		}

		// No id is produced for the Targets element itself.
		return null;
	}

	@Mapping(Acquisition.BlindOffset.class)
	public String insertBlindOffset(Acquisition.BlindOffset offset) throws SQLException
	{
		System.err.println("Processing BlindOffset");

		// Pointing_Id and Observation_Order are read from mappingInfo, so this must run while
		// insertPointing and insertObservation have set them for the enclosing observation.
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");

		// The coordinates are split into their sexagesimal parts, one column each; the north and
		// east offsets store only their numeric value, without a unit.
		tables.get("BlindOffset").insert(
		// compulsory from mapper
		    new TableEntry("Pointing_Id", pointingId),
		    new TableEntry("Observation_Order", obsOrder),
		    // blind offset content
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

	@Mapping(Block.class)
	public String insertBlock(Block block) throws Exception
	{
		// The moon and transparency values become foreign keys by looking up the primary key of
		// the matching row in their lookup tables; the ids are kept as text.
		Table blockTable = tables.get("Block");

		// get id of block moon
		String moonId = tables.get("Moon").primaryKeyValue("Moon", block.getMoon()).toString();
		System.err.println("moonId = " + moonId);
		            
		// get id of transparency
		String transparencyId = tables.get("Transparency").primaryKeyValue("Transparency", block.getTransparency()).toString();
		System.err.println("transparencyId = " + transparencyId);
		
		
		// The block's times come from the snapshot made by storeObservingTimes, not from
		// block.getObsTime(). A block that is not in the proposal's block list has no entry there.
		ObservingTime obsTime = obsTimes.get(block);

		System.err.println("Proposal_Id = " + mappingInfo.getOtherInfo("Proposal_Id"));
		System.err.println("Comments = " + block.getComments());
		System.err.println("ObsTime = " + Math.round(obsTime.getTotalTime().getValue().doubleValue()));
		System.err.println("OverheadTime = " + Math.round(obsTime.getOverheadTime().getValue().doubleValue()));
		System.err.println("Nvisits = " + block.getVisits());			

		// Decide whether we should use the old or new PI ranking system. The
		// new PI ranking system was introduced with semester 2011-3, so
		// submitted proposals for that semester and later use the new system,
		// as do proposals whose code doesn't look like a submitted proposal
		// code. Earlier submitted proposals use the old system.
		boolean useOldPiRanking = false;
		// proposal is the inherited field, not a parameter. Examples: 2010-2-SCI-001 gives year
		// 2010 and the old ranking, and 2011-2-SCI-001 also gives the old ranking. 2011-3-SCI-001
		// and 2012-1-SCI-001 give the new one, as does any code that is not four digits, a dash,
		// one digit and a dash.
		Matcher matcher = SUBMITTED_PROPOSAL_CODE_PATTERN.matcher(proposal.getCode());
		boolean isResubmission = matcher.matches();
		if (isResubmission)
		{
			int year = Integer.parseInt(matcher.group(1));
			int semester = Integer.parseInt(matcher.group(2));
			if (year < 2011) useOldPiRanking = true;
			else if (year == 2011) useOldPiRanking = (semester != 3);
		}
		// Priority is stored as given; only the PI ranking columns depend on the chosen system.
		String priority = block.getPriority().toString();
		String piRanking_Id = null, oldPiPriority = null;
		if (!useOldPiRanking)
		{
			// New system: the PiRanking row whose Ranking equals the ranking's value() supplies
			// PiRanking_Id, and OldPiPriority stays null.
			piRanking_Id = ((TableEntry) tables.get("PiRanking").primaryKey(new TableEntry("Ranking", block.getRanking().value())).get(0)).value.toString();
		}
		else
		{
			// convert piRanking to the old-style priorities
			switch(block.getRanking())
			{
				// Old system: HIGH, MEDIUM and LOW become the text 1, 2 and 3 stored in
				// OldPiPriority, and PiRanking_Id stays null; any other ranking aborts the block
				// before its row is written.
				case HIGH: oldPiPriority = "1"; break;
				case MEDIUM: oldPiPriority = "2"; break;
				case LOW: oldPiPriority = "3"; break;
				default:
					throw new IllegalArgumentException("Unknown ranking: " + block.getRanking());
			}
		}
		System.err.println("Priority: " + priority);
		System.err.println("PI ranking: " + piRanking_Id);
		System.err.println("Old PI ranking: " + oldPiPriority);
		
		// Defaults for a block with no earlier submission: nothing done or attempted, never
		// observed and not on hold. They are replaced below when an earlier row is found.
		String nDone = "0";
		String nAttempted = "0";
		String lastObserved = null;
		String onHold = "0";
		String holdReason = null;

		Integer blockCodeId = null;
		// For proposals before 2012, a block is matched to its earlier row by block name within
		// the last submitted proposal and gets no BlockCode_Id. For later ones, it is matched
		// through its PIPT block code across all submissions of the proposal code and gets a
		// BlockCode_Id.
		if (proposal.getYear() < 2012)
		{
			// Get values from previous submission (if possible) in the case
			// of a block that already exists.
			
			if (mappingInfo.hasOtherInfo("lastSubmittedProposalId"))
			{
				String propId = mappingInfo.getOtherInfo("lastSubmittedProposalId").toString();
				String blockName = escapeQuotes(block.getName());
				System.err.println("Looking up block values from last submission...");
				// The where clause is built by string concatenation, so the block name goes
				// through escapeQuotes first. Priority is selected only to test whether a row came
				// back.
				Map<String, List<Object>> oldBlock = tables.get("Block").select("Priority, NDone, NAttempted, LastObserved, OnHold, HoldReason", "Proposal_Id=" + propId + " AND Block_Name='" + blockName + "'");
				if (oldBlock.get("Priority").size() > 0)
				{
					nDone = oldBlock.get("NDone").get(0) == null ? null : oldBlock.get("NDone").get(0).toString();
					nAttempted = oldBlock.get("NAttempted").get(0) == null ? null : oldBlock.get("NAttempted").get(0).toString();
					lastObserved = oldBlock.get("LastObserved").get(0) == null ? null : oldBlock.get("LastObserved").get(0).toString();
					// OnHold is read through its text form and stored as 1 for true and 0
					// otherwise. The other four columns take the old value even when it is null,
					// replacing the defaults.
					onHold = oldBlock.get("OnHold").get(0).toString().equals("true") ? "1" : "0";
					holdReason = (oldBlock.get("HoldReason").get(0) == null ? null : oldBlock.get("HoldReason").get(0).toString());
					System.err.println("NDone: " + nDone);
					System.err.println("NAttempted: " + nAttempted);
					System.err.println("LastObserved: " + lastObserved);
					System.err.println("OnHold: " + onHold);
					System.err.println("HoldReason: " + holdReason);
				}
			}
		}
		else
		{				
			// Takes the first ProposalCode_Id returned for the current proposal code; the count of
			// matches is not checked here, whereas blockCodeIdWithInsert checks it.
			Object proposalCodeId = tables.get("ProposalCode").select("ProposalCode_Id", "Proposal_Code='" + escapeQuotes(proposal.getCode()) + "'").get("ProposalCode_Id").get(0);
			System.err.println("Proposal code id: " + proposalCodeId);
			
			// Get values from previous submission (if possible) in the case
			// of a block that already exists.
			System.err.println("Looking up block values from last submission...");
			
			// Joins Block with BlockCode on BlockCode_Id and sorts by Proposal_Id descending, so
			// row 0 is the matching block with the highest Proposal_Id under this proposal code.
			Map<String, List<Object>> oldBlock = tables.get("Block").select("NDone, NAttempted, LastObserved, OnHold, HoldReason",
					"Block.BlockCode_Id=BlockCode.BlockCode_Id AND BlockCode.PiptBlockCode='" + escapeQuotes(block.getBlockCode()) + "' "
					+ "AND ProposalCode_Id='" + proposalCodeId + "' "
					+ "ORDER BY Block.Proposal_Id DESC",
					tables.get("BlockCode"));
			if (oldBlock.get("NDone").size() > 0)
			{
				// Only the first row is used, and the values are copied the same way as in the
				// pre-2012 branch.
				onHold = oldBlock.get("OnHold").get(0).toString().equals("true") ? "1" : "0";
				holdReason = (oldBlock.get("HoldReason").get(0) == null ? null : oldBlock.get("HoldReason").get(0).toString());
				lastObserved = oldBlock.get("LastObserved").get(0) == null ? null : oldBlock.get("LastObserved").get(0).toString();
				nDone = oldBlock.get("NDone").get(0) == null ? null : oldBlock.get("NDone").get(0).toString();
				nAttempted = oldBlock.get("NAttempted").get(0) == null ? null : oldBlock.get("NAttempted").get(0).toString();
			}

			// The block code id is resolved after the old values are read; a BlockCode row is
			// created when this block code has none yet.
			blockCodeId = blockCodeIdWithInsert(block);
		}

		System.err.println("MinSeeing = " + block.getSeeingConstraint(true).getMinimum(true).getValue());
		System.err.println("MaxSeeing = " + block.getSeeingConstraint(true).getMaximum(true).getValue());

		// For backwards compatibility, if we don't have any minimum lunar angular distance, set it to 0.
		double minimumLunarAngularDistance = block.getMinimumLunarAngularDistance() != null ? block.getMinimumLunarAngularDistance().getValue().doubleValue() : 0;
		// Rounded half-up to one decimal place, for example 30.25 becomes 30.3 and 45 becomes
		// 45.0. A missing distance is stored as 0.0.
		BigDecimal mladValue = BigDecimal.valueOf(minimumLunarAngularDistance).setScale(1, RoundingMode.HALF_UP);
		
		// A missing maximum lunar phase stays null in the row instead of taking a default. A
		// present value is rounded like the distance, for example 50.04 becomes 50.0.
		Double maximumLunarPhase = block.getMaximumLunarPhase() != null ? block.getMaximumLunarPhase().getValue() : null;
		BigDecimal mlpValue = (maximumLunarPhase != null ? BigDecimal.valueOf(maximumLunarPhase.doubleValue()).setScale(1, RoundingMode.HALF_UP) : null);
		
		// Times are stored unrounded here, while the sub-block, sub-sub-block, pointing and
		// observation rows round them with Math.round. A missing wait becomes 0.0 days, and the
		// returned key becomes Block_Id.
		Integer blockId = blockTable.insert(
				new TableEntry("Proposal_Id", "" + mappingInfo.getOtherInfo("Proposal_Id")),
				new TableEntry("BlockCode_Id", blockCodeId),
			    new TableEntry("Comments", block.getComments()),
			    new TableEntry("ObsTime", obsTime.getTotalTime().getValue()),
			    new TableEntry("OverheadTime", obsTime.getOverheadTime().getValue()),
			    new TableEntry("NVisits", block.getVisits()),
			    new TableEntry("NAttempted", nAttempted),
			    new TableEntry("NDone", nDone),
			    new TableEntry("WaitDays", block.getWait() != null ? block.getWait().getValue().doubleValue() : 0.0),
			    new TableEntry("Priority", priority),
			    new TableEntry("PiRanking_Id", piRanking_Id),
			    new TableEntry("OldPiPriority", oldPiPriority),
			    new TableEntry("MinSeeing", block.getSeeingConstraint(true).getMinimum(true).getValue()),
			    new TableEntry("MaxSeeing", block.getSeeingConstraint(true).getMaximum(true).getValue()),
			    new TableEntry("Block_Name", block.getName()),
			    new TableEntry("Transparency_Id", transparencyId),
			    new TableEntry("Moon_Id", moonId),
			    new TableEntry("LastObserved", lastObserved),
			    new TableEntry("OnHold", onHold),
			    new TableEntry("HoldReason", holdReason),
			    new TableEntry("MinLunarAngularDistance", mladValue),
			    new TableEntry("MaxLunarPhase", mlpValue)
			);

		// Child inserts read Block_Id (sub-block, sub-sub-block, pointing and payload
		// configuration) and the Block object (insertObservation, for phase-constraint windows).
		// Resetting SubBlock_Order makes the first sub-block of this block get order 1.
		mappingInfo.addOtherInfo("Block_Id", blockId);
		mappingInfo.addOtherInfo("Block", block);

		mappingInfo.addOtherInfo("SubBlock_Order", 0);

		mappingInfo.addWarningTableRow(block, new TableRow(blockTable, "Block_Id", blockId));

		Table visibilityWindowsTable = tables.get("BlockVisibilityWindow");
		// One BlockVisibilityWindow row is written per interval computed in storeObservingWindows;
		// an empty interval list writes nothing.
		for (Interval<Date> observingWindow : observingWindows.get(block).getIntervals())
		{
			visibilityWindowsTable.insert(
					new TableEntry("Block_Id", blockId),
					new TableEntry("VisibilityStart", observingWindow.getFrom()),
					new TableEntry("VisibilityEnd", observingWindow.getTo()));
		}

		return String.valueOf(blockId);
	}
	
	/**
	 * Returns the BlockCode_Id for the block's PIPT block code within the current proposal code,
	 * creating the row when none exists. It throws SQLException when the proposal code is absent
	 * or matches several rows, or when the block code matches more than one row.
	 */
	private int blockCodeIdWithInsert(Block block) throws SQLException
	{
		// Get proposal code Id.
		Table proposalCodeIdTable = tables.get("ProposalCode");
		Map<String, List<Object>> proposalCodeIdMap = proposalCodeIdTable.select("ProposalCode_Id", "Proposal_Code='" + escapeQuotes(proposal.getCode()) + "'");
		List<Object> proposalCodeIds = proposalCodeIdMap.get("ProposalCode_Id"); 
		if (proposalCodeIds.size() != 1)
		{
			throw new SQLException("The proposal code is missing or non-unique: " + proposal.getCode());
		}
		int proposalCodeId = Integer.parseInt(proposalCodeIds.get(0).toString());

		// Get block code Id.
		Table blockCodeTable = tables.get("BlockCode");
		// The proposal code id is numeric, so it goes in without quotes; the block code is quoted
		// and escaped.
		String where = String.format("PiptBlockCode='%s' AND ProposalCode_Id=%d", escapeQuotes(block.getBlockCode()), proposalCodeId);
		Map<String, List<Object>> blockCodeIdMap = blockCodeTable.select("BlockCode_Id", where);
		List<Object> blockCodeIds = blockCodeIdMap.get("BlockCode_Id"); 
		
		// If we already have a record of this block code, return it.
		if (blockCodeIds.size() > 1)
		{
			throw new SQLException("Non-unique BlockCode_Id value for block code: " + block.getBlockCode());
		}
		if (blockCodeIds.size() > 0)
		{
			return Integer.parseInt(blockCodeIds.get(0).toString());
		}
		
		// Otherwise create a new block code record with the next block number.
	    Integer mbn = (Integer)blockCodeTable.select("MAX(BlockNumber) AS maximumBlockNumber", "ProposalCode_Id=" + proposalCodeId).get("maximumBlockNumber").get(0);
	    int blockNumber = 1 + (mbn != null ? mbn.intValue() : 0);

		// The value insert returns is used as the new BlockCode_Id, the same way insertBlock uses
		// its insert result as Block_Id.
		return blockCodeTable.insert(
				new TableEntry("ProposalCode_Id", proposalCodeId),
				new TableEntry("BlockNumber", blockNumber),
				new TableEntry("PiptBlockCode", block.getBlockCode()));
	}

	/**
	 * Escape backslashes and single quotes so that the value can be used
	 * inside a quoted SQL string literal.
	 */
	private static String escapeQuotes(Object value)
	{
		// Backslashes are doubled before quotes are escaped; the other order would double the
		// backslash just added in front of each quote. Example: it's becomes it\'s and a\b becomes
		// a\\b. A null value becomes the text null.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
	}

	@Mapping(Pool.class)
	public String insertPool(Pool pool) throws Exception
	{
		// The pool's proposal is passed to insert to get the Proposal_Id for the Pool row.
		XmlElement proposal = (XmlElement) pool.proposal();
		String proposalId = insert(proposal);

		// The pool is identified by proposal id, name and PIPT pool code through
		// primaryKeyValueWithInsert; poolId is the foreign key in every row written below.
		Object poolId = tables.get("Pool").primaryKeyValueWithInsert(new TableEntry[]
            {
			    new TableEntry("Proposal_Id", proposalId),
			    new TableEntry("Pool_Name", pool.getName()),
			    new TableEntry("PiptPoolCode", pool.getPoolCode())
		    }
        );

		for (ElementReference blockRef : pool.getBlock())
		{
			// Each block reference is resolved through the proposal's reference handler and passed
			// to insert, and the returned id links the block to the pool in BlockPool.
			Block block = proposal.referenceHandler().get(Block.class, blockRef);
			String blockId = insert(block);
			tables.get("BlockPool").insert(
			    new TableEntry("Block_Id", blockId),
			    new TableEntry("Pool_Id", poolId)
			);
		}

		Table poolAssignedTimeTable = tables.get("PoolAssignedTime");
		Table moonTable = tables.get("Moon");
		// Priorities 0 to 4 and every Moon value are walked, the same grid that
		// storeObservingTimes filled. A pool not present when that ran has no entry in these maps.
		for (int priority = 0; priority <= 4; priority++)
		{
			// A pair with zero requested and zero remaining time gets no row. The test uses the
			// unrounded values, while the stored times are rounded: 1799.6 becomes 1800 and 0.4
			// becomes 0, so 0.4 requested with 0 remaining still writes a row of zeros.
			for (Moon moon : Moon.values())
			{
				// get the requested time stored earlier
				double requestedTime = requestedPoolTimes.get(pool).get(priority).get(moon).doubleValue();
				// get the remaining time stored earlier
				double remainingTime = remainingPoolTimes.get(pool).get(priority).get(moon).doubleValue();
				
				// Don't bother to insert if requested and remaining is zero.
				if (requestedTime == 0 && remainingTime == 0) continue;

				// get the id of the given brightness
				Object moonId = moonTable.primaryKeyValue("Moon", moon.value());

				// and insert into PoolAssignedTime
				poolAssignedTimeTable.insert(
				    new TableEntry("Pool_Id", poolId),
				    new TableEntry("Priority", priority),
				    new TableEntry("Moon_Id", moonId),
				    // Round the times to whole numbers
				    new TableEntry("AssignedTime", Math.round(requestedTime)),
				    new TableEntry("RemainingTimeAtSubmission", Math.round(remainingTime))
                );
			}
		}

		Table poolRuleTable = tables.get("PoolRule");
		Table poolRuleSetTable = tables.get("PoolRuleSet");
		// Two rule functions are supported, and any other aborts the pool after its blocks and
		// times are written. Observe-any rules store no X1, while monitoring rules store the
		// rule's X1 text. The rule id comes from the PoolRule row whose short name matches.
		for (PoolRule rule : pool.getPoolRule())
		{
			String ruleNameShort = null;
			String x1 = null;
			PoolRuleFunction ruleFunction = rule.getPoolRuleFunction();
			if (ruleFunction == PoolRuleFunction.OBSERVE_ANY_X_1_TARGETS_DOT)
			{
				ruleNameShort = "Observe any";
				x1 = null;
			}
			else if (ruleFunction == PoolRuleFunction.OBSERVE_ANY_X_1_DAYS_DOT)
			{
				ruleNameShort = "Monitoring Pool";
				x1 = rule.getX1();
			}
			else
			{
				throw new IllegalArgumentException("Unsupported pool rule function: " + ruleFunction);
			}
			String poolRuleId = poolRuleTable.primaryKeyValue(new TableEntry("Pool_Rule_short", ruleNameShort)).toString();
			poolRuleSetTable.insert(new TableEntry("Pool_Id", poolId), new TableEntry("PoolRule_Id", poolRuleId), new TableEntry("X1", x1));
		}

		return String.valueOf(poolId);
	}

	/**
	 * Helper method for inserting a finding chart of the current observation.
	 * It is not one of the standard methods mapping an XML element.
	 * 
	 * @param findingChart
	 *            finding chart to insert
	 * @throws Exception
	 *             if the finding chart is unknown or can't be inserted
	 * @return the id of the row created in the database
	 */
	public String addFindingChart(FindingChart findingChart) throws Exception
	{
		System.err.println("Processing FindingChart");

		// Get Pointing_Id, externally set by another mapped method
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		// get order of the Observation within Pointing, set by insertObservation
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");

		// insertObservation resets FindingChart_Order to 0, so the first chart of an observation
		// stores 1 here.
		Integer fcOrder = ((Integer) mappingInfo.getOtherInfo("FindingChart_Order")).intValue() + 1;

		mappingInfo.addOtherInfo("FindingChart_Order", fcOrder);

		// Look up finding chart file
		if (!mappingInfo.hasProposalContent(findingChart.getPath()))
		{
			// At this point only the counter has changed, so an unknown path leaves no rows
			// behind.
			throw new IllegalArgumentException("Unknown finding chart: " + findingChart.getPath());
		}
		String fcPath = findingChart.getPath();
		byte[] imageBytes = mappingInfo.getProposalContent(fcPath);

		
		File imageFile = new File(fcPath);		
		// The source format comes from the file's extension through AttachmentType, and the
		// arguments ask convert for jpg output at 100 by 100.
		byte[] thumbnailBytes = convert(
				imageBytes,
				AttachmentType.typeOfFile(imageFile).getExtension(),
				"jpg", // compressed
        		new Dimension(100, 100) // thumb-nail
        );
		
		// A null result is replaced by a 100 by 100 placeholder encoded as JPEG, so every chart
		// that gets this far has a thumbnail.
		if (thumbnailBytes == null)
		{
			BufferedImage thumbnail = ThumbnailCreator.createPlaceholder(new Dimension(100, 100));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(thumbnail, "jpeg", out);
			out.close();
			thumbnailBytes = out.toByteArray();
		}


		System.err.println("FindingChart Path = " + findingChart.getPath());

		// The row holds the chart path and comments, linked to the current pointing and
		// observation; the image bytes themselves are not written to this table.
		int findingChartId = tables.get("FindingChart").insert(
		    // compulsory
		    new TableEntry("Pointing_Id", pointingId),
		    new TableEntry("Observation_Order", obsOrder),
		    // FindingChart properties
		    new TableEntry("Path", findingChart.getPath()),
		    new TableEntry("Comments", findingChart.getComments())
		);
		
		// The directory part is kept, Thumbnail is put in front of the file name and the extension
		// is replaced by .jpg. Example: charts/m31.png becomes charts/Thumbnailm31.jpg, and
		// m31.png with no slash becomes Thumbnailm31.jpg.
		String thumbnailFilename = fcPath.substring(0, fcPath.lastIndexOf("/") + 1);
		thumbnailFilename += "Thumbnail";
		thumbnailFilename += fcPath.substring(fcPath.lastIndexOf("/") + 1);
		int lastDot = thumbnailFilename.lastIndexOf(".");
		thumbnailFilename = thumbnailFilename.substring(0, lastDot) + ".jpg";
		System.err.println("Writing thumbnail file to " + thumbnailFilename + "...");
	
		// The thumbnail is added to the proposal content under that name rather than to a table.
		mappingInfo.addProposalContent(thumbnailFilename, thumbnailBytes);
		
		return String.valueOf(findingChartId);
	}

	@Mapping(Proposal.InstrumentConfigurations.class)
	public String insertInstrumentConfigurations(Proposal.InstrumentConfigurations instrumentConfigurations) throws SQLException
	{
		// Each any-element is converted with XmlElement.toXmlElement. CalibrationSetup entries are
		// skipped, and every other element needs a mapper registered for its exact class.
		for (Object o : instrumentConfigurations.getAny())
		{
			XmlElement instrument = XmlElement.toXmlElement(o);
			if (instrument instanceof CalibrationSetup) continue;
			if (instrumentMappers.containsKey(instrument.getClass()))
			{
				try
				{
					// The mapper returns the new row id. The warning row uses a table and key
					// column named after the class, for example Rss gives table Rss and column
					// Rss_Id.
					String instrumentId = instrumentMappers.get(instrument.getClass()).insert(instrument);
					String instrumentName = instrument.getClass().getSimpleName();
					Table table = tables.get(instrumentName);
					String primaryKeyColumn = instrumentName + "_Id";
					mappingInfo.addWarningTableRow(
					    instrument,
					    new TableRow(table, primaryKeyColumn, instrumentId)
					);
				}
				catch (Exception exception)
				{
					// Any mapper failure is rethrown as SQLException, which ends the loop, so the
					// configurations after it are not inserted.
					throw new SQLException(exception);
				}
			}
			else
			{
				throw new SQLException(" Mapper undefined for class: " + instrument.getClass());
			}
		}

		return null;
	}

	/**
	 * Map the Observation, its target and finding charts, and set the
	 * counters for TelescopeConfig_Order and Observation_Order.
	 * 
	 * @param observation
	 *            observation to insert
	 * @return null
	 */
	@Mapping(Observation.class)
	public String insertObservation(Observation observation) throws Exception
	{
		// step up Observation_Order
		Integer obsOrder = ((Integer) mappingInfo.getOtherInfo("Observation_Order")).intValue() + 1;
		// insertPointing resets Observation_Order to 0, so observations of a pointing are numbered
		// from 1. The new value is stored at once, so addFindingChart, insertTimeRestriction and
		// the other child methods see this observation's number.
		mappingInfo.addOtherInfo("Observation_Order", obsOrder);

		// get current Pointing_Id
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		// The acquisition and its target are resolved by reference, and the value
		// TargetMapper.insert returns for the target becomes Target_Id.
		Acquisition acquisition = (Acquisition) proposal.referenceHandler().get(Acquisition.class,observation.getAcquisition());

		String targetRef = acquisition.getTarget().getRef();
		System.err.println("target id in XML = " + targetRef);

		TargetMapper targetMapper = new TargetMapper(mappingInfo);

		Target target = (Target) proposal.referenceHandler().get(Target.class,acquisition.getTarget());
		String targetId = targetMapper.insert((target));
		System.err.println("targetId = " + targetId);

		// A returned id equal to the text null aborts the observation before its row is written.
		if (targetId.equals("null"))
		{
			throw new SQLException("Using target in Observation that is not listed in Targets!");
		}

		// The times come from the snapshot and are rounded to whole numbers, for example 1234.5
		// becomes 1235.
		ObservingTime obsTime = obsTimes.get(observation);

		Table observationTable = tables.get("Observation");
		observationTable.insert(
		    new TableEntry("Pointing_Id", pointingId.toString()),
		    new TableEntry("Observation_Order", obsOrder.toString()),
		    new TableEntry("Observation_Name", observation.getName()),
		    new TableEntry("Target_Id", targetId),
		    new TableEntry("ObsTime", Math.round(obsTime.getTotalTime().getValue().doubleValue())),
		    new TableEntry("OverheadTime", Math.round(obsTime.getOverheadTime().getValue().doubleValue()))
        );

		// Both counters restart for each observation, and insertTelescopeConfig and
		// addFindingChart each add one before using theirs.
		mappingInfo.addOtherInfo("TelescopeConfig_Order", 0);
		
		mappingInfo.addOtherInfo("FindingChart_Order", 0);
		
		// Acquisition charts come before target charts; a chart that appears in both lists is
		// inserted twice.
		List<FindingChart> findingCharts = new ArrayList<FindingChart>();
		findingCharts.addAll(acquisition.getFindingChart());
		findingCharts.addAll(target.getFindingChart());
		for (FindingChart findingChart : findingCharts)
		{
			addFindingChart(findingChart);
		}

		// Only observations with phase constraints get extra observation windows. They are
		// computed for the enclosing block, taken from mappingInfo as set by insertBlock.
		if (observation.getPhaseConstraint().size() > 0)
		{
			Block block = (Block)mappingInfo.getOtherInfo("Block");
			Moon moon = block.getMoon();
			
			// The block's own times are overwritten with the snapshot values from
			// storeObservingTimes before the feasibility calculation reads the block, so any
			// change made to them after the snapshot is undone.
			block.getObsTime().getOverheadTime().setValue(obsTimes.get(block).getOverheadTime().getValue());
			block.getObsTime().getTotalTime().setValue(obsTimes.get(block).getTotalTime().getValue());
			
			List<Moon> moonBrightnesses;
			// Allowed moon conditions for the windows: bright and gray blocks accept bright, gray
			// and dark; dark blocks accept dark and gray; ANY accepts only ANY; any other value
			// throws.
			switch (moon)
			{
				case BRIGHT:
					moonBrightnesses = Arrays.asList(Moon.BRIGHT, Moon.GRAY, Moon.DARK);
					break;
				case GRAY:
					moonBrightnesses = Arrays.asList(Moon.BRIGHT, Moon.GRAY, Moon.DARK);
					break;
				case DARK:
					moonBrightnesses = Arrays.asList(Moon.DARK, Moon.GRAY);
					break;
				case ANY:
					moonBrightnesses = Arrays.asList(Moon.ANY);
					break;
				default:
					throw new IllegalArgumentException("Unsupported Moon condition: " + moon);
			}

			// The resulting intervals are written through insertObservationWindows as
			// TimeRestricted rows of the current pointing and observation.
			IntervalList<Date> observationWindows =
					Phase2ObservationFeasibility.availableTimeIntervals(block, moonBrightnesses, true, false, 1.0);
			insertObservationWindows(observationWindows);
		}
		
		return null;
	}

	/**
	 * Does the actual insert for inside a payload configuration (payload
	 * configuration in the phase II sense). This can contain one instrument in
	 * the normal case, or two in the pellicle case.
	 * 
	 * @param payloadConfig
	 *            payload configuration to insert
	 * @return database id of the new payload configuration
	 * 
	 * @throws Exception
	 *             if anything went wrong
	 */
	@Mapping(PayloadConfig.class)
	public String insertPayloadConfig(PayloadConfig payloadConfig) throws Exception
	{
		Table tablePayloadConfig = tables.get("PayloadConfig");

		// The pellicle flag decides how instruments are grouped below; waitOnOther only changes
		// the result for pellicle setups.
		boolean pellicleSetup = payloadConfig.isPellicleConfig();
		boolean waitOnOther = payloadConfig.isWaitOnOtherInstrument();
		System.err.println("pellicleSetup = " + pellicleSetup);

		PayloadConfigType type = payloadConfig.getType();
		// Nighttime and daytime calibration both map to the type Calibration; other types use
		// their toString value to find the PayloadConfigType row.
		String typeValue =
		        type == PayloadConfigType.NIGHTTIME_CALIBRATION ||
		            type == PayloadConfigType.DAYTIME_CALIBRATION ? "Calibration" : payloadConfig.getType().toString();
		String payloadConfigTypeId = tables.get("PayloadConfigType").primaryKeyValue("Type", typeValue).toString();
		System.err.println("payloadConfigType = " + payloadConfigTypeId);

		String guideMethodId = tables.get("GuideMethod").primaryKeyValue("GuideMethod", payloadConfig.getGuideMethod()).toString();
		System.err.println("guideMethod = " + guideMethodId);

		// Only calibration payload configurations have a lamp
		Object lamp = type == PayloadConfigType.NIGHTTIME_CALIBRATION || type == PayloadConfigType.DAYTIME_CALIBRATION
		    ? payloadConfig.getCalibrationLamp() : null;
		// A lamp id is looked up only for calibration types that have a lamp, and everything else
		// stores null. CalScreenIn is 1 for nighttime calibration and null otherwise, never 0.
		String lampId = lamp != null ? tables.get("Lamp").primaryKeyValue("Lamp", lamp.toString()).toString() : null;
		boolean calibrationScreenIn = payloadConfig.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION;

		// PellicleSetup is stored as 1 or 0, and ScienceTargetGuide is always 0; the id comes from
		// primaryKeyValueWithInsert with these values.
		String payloadConfigId = tablePayloadConfig.primaryKeyValueWithInsert(new TableEntry[]
            {
			    new TableEntry("PellicleSetup", pellicleSetup ? "1" : "0"),
			    new TableEntry("PayloadConfigType_Id", payloadConfigTypeId),
			    new TableEntry("Lamp_Id", lampId),
			    new TableEntry("CalScreenIn", calibrationScreenIn ? 1 : null),
			    new TableEntry("GuideMethod_Id", guideMethodId),
			    new TableEntry("ScienceTargetGuide", "0")
		    }
        ).toString();
		System.err.println("payloadConfigId: " + payloadConfigId);

		// Group instruments by instrument type i.e. the class of the
		// instrument.
		Map<Class<?>, List<XmlElement>> instrumentConfigsMap = new HashMap<Class<?>, List<XmlElement>>();

		// Instrument references are resolved and grouped by runtime class, keeping their order
		// within each class. Example: Salticam S1, Rss R1, Salticam S2 gives Salticam [S1, S2] and
		// Rss [R1].
		List<ElementReference> instrumentRefs = new ArrayList<ElementReference>();
		instrumentRefs.addAll(payloadConfig.getInstrument());

		for (ElementReference instrumentRef : instrumentRefs)
		{
			XmlElement instrumentConfig = (XmlElement) proposal.referenceHandler().get(instrumentRef);
			if (!instrumentConfigsMap.containsKey(instrumentConfig.getClass()))
			{
				instrumentConfigsMap.put(instrumentConfig.getClass(), new ArrayList<XmlElement>());
			}
			instrumentConfigsMap.get(instrumentConfig.getClass()).add(instrumentConfig);
		}
 
		// A non-pellicle setup must have exactly one instrument type; a
		// pellicle setup must include Salticam.
		int instrumentCount = instrumentConfigsMap.size();
 
		// A non-pellicle setup needs exactly one instrument class, so an empty instrument list
		// gives 0 and throws. A pellicle setup only has to contain Salticam, so Salticam alone
		// passes. After these checks, all of the proposal's instrument configurations are passed
		// to insert on every call of this method.
		if (!payloadConfig.isPellicleConfig())
		{
			if (instrumentCount != 1)
			{
				throw new SQLException("Wrong number of instrument types for a non-pellicle setup: " + instrumentCount);
			}
		}
		else
		{
			if (!instrumentConfigsMap.containsKey(Salticam.class))
			{
				throw new SQLException("No Salticam configuration in pellicle setup");
			} 
		}

		// Insert the instrument configurations of the proposal.
		insert(((Proposal) proposal).getInstrumentConfigurations());

		// Get instrument types. For pellicle setups, Salticam must be first.
		Class<?> instrumentType1 = null;
		Class<?> instrumentType2 = null;
		// Pellicle: Salticam is the first type and the other key is the second; with two or more
		// non-Salticam classes, the last one the HashMap yields is taken. Non-pellicle: the single
		// key is the first type and there is no second.
		if (payloadConfig.isPellicleConfig())
		{
			instrumentType1 = Salticam.class;
			for (Class<?> key : instrumentConfigsMap.keySet())
			{
				if (key.equals(Salticam.class)) continue;

				instrumentType2 = key;
			}
		} 
		else
		{
			instrumentType1 = instrumentConfigsMap.keySet().iterator().next();
		}
				

		// For each ObsConfig, we will have one or two instrument configs
		// (the second one is used in the pellicle setup). The format of the
		// obsConfigSetups structure is:
		// [{ inst1: conf1,
		// inst2: conf2 },
		// { inst1: conf3,
		// inst2: conf4 }, ...]
		// In the generated database, each obsConfig setup gives rise to
		// an individual obsConfig_Id.
		List<Map<Class<?>, List<XmlElement>>> obsConfigSetups = new ArrayList<Map<Class<?>, List<XmlElement>>>();

      // For a pellicle setup without waiting on the other instrument, it is all
		// defined in one element. In all other cases, we have to create the structure.
      if (pellicleSetup && !waitOnOther)
      {
         // Pellicle without waiting: one setup holds every configuration of each class, so each
         // class becomes a single pattern containing all of its configurations.
         obsConfigSetups.add(instrumentConfigsMap);
      }
      else
      {
		// Otherwise configurations are paired by step, and step i gets the i-th of each list.
		// Example: Salticam [S1, S2] and Rss [R1] give steps {Salticam: S1, Rss: R1} and
		// {Salticam: S2}. A non-pellicle setup with three configurations gives three
		// single-instrument steps.
		List<XmlElement> instrumentList1 = instrumentConfigsMap.get(instrumentType1);
		List<XmlElement> instrumentList2 =
		        instrumentType2 != null ? instrumentConfigsMap.get(instrumentType2) : new ArrayList<XmlElement>();

		int numberOfSteps = Math.max(instrumentList1.size(), instrumentList2.size());

		for (int i = 0; i < numberOfSteps; i++)
		{
			Map<Class<?>, List<XmlElement>> instrumentsForStep = new HashMap<Class<?>, List<XmlElement>>();
			if (i < instrumentList1.size())
			{
				instrumentsForStep.put(instrumentType1, Arrays.asList(instrumentList1.get(i)));
			}
			if (i < instrumentList2.size())
			{
				instrumentsForStep.put(instrumentType2, Arrays.asList(instrumentList2.get(i)));
			}
			obsConfigSetups.add(instrumentsForStep);
		}
      }
				
		// Block_Id from insertBlock is passed to each instrument mapper's
		// mapNonChargedCalibrations.
		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		System.err.println("Block_Id: " + blockId);

		for (Map<Class<?>, List<XmlElement>> obsConfigSetup : obsConfigSetups)
		{
			// Each step becomes one pattern per instrument class. insertPatternStart opens it in
			// the class's PatternDetail table, each configuration is inserted by its mapper and
			// added with orders 1, 2 and so on, and insertPatternEnd returns the pattern id, kept
			// under the class's simple name.
			Map<String, String> patternIds = new HashMap<String, String>();
			for (Class<?> instrumentType : obsConfigSetup.keySet())
			{
				List<XmlElement> instruments = obsConfigSetup.get(instrumentType);
				if (instruments.size() == 0) continue;
				String table = instruments.get(0).getClass().getSimpleName();
				Table instrumentPatternDetailTable = tables.get(table + "PatternDetail");

				instrumentPatternDetailTable.insertPatternStart(table + "Pattern_Id", table + "Pattern");
				int patternOrder = 0;
				for (XmlElement instrument : instruments)
				{
					@SuppressWarnings("rawtypes")
					Phase2InstrumentMapper instrumentMapper = instrumentMappers.get(instrument.getClass());
					String instrumentId = instrumentMapper.insert(instrument);
					System.err.println(table + "Id: " + instrumentId);
					instrumentPatternDetailTable.insertPatternElement(
					    new TableEntry(table + "Pattern_Order", ++patternOrder),
					    new TableEntry(table + "_Id", instrumentId)
                    );

               // Non-charged calibrations are mapped only for configurations that are not
               // themselves in a calibration.
               if ( ! ((Instrument) instrument).isInCalibration() )
               {
				   instrumentMapper.mapNonChargedCalibrations((Instrument) instrument, blockId);
               }
				}
				patternIds.put(table, instrumentPatternDetailTable.insertPatternEnd().toString());
				
			}
			Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
			Integer observationOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
			Integer telescopeConfigOrder = (Integer) mappingInfo.getOtherInfo("TelescopeConfig_Order");
			// insertTelescopeConfig resets ObsConfig_Order to 0, so the steps written after a
			// telescope configuration are numbered 1, 2 and so on, across every payload
			// configuration mapped after it.
			Integer order = ((Integer) mappingInfo.getOtherInfo("ObsConfig_Order")).intValue() + 1;
			mappingInfo.addOtherInfo("ObsConfig_Order", order);

			System.err.println("pointingId: " + pointingId);
			System.err.println("observationOrder: " + observationOrder);
			System.err.println("telescopeConfigOrder: " + telescopeConfigOrder);
			System.err.println("order: " + order);

			// The ObsConfig row combines the payload configuration id with one Pattern_Id column
			// per class present in this step, for example SalticamPattern_Id and RssPattern_Id for
			// a pellicle step.
			List<TableEntry> patternEntriesList = new ArrayList<TableEntry>();
			patternEntriesList.add(new TableEntry("PayloadConfig_Id", payloadConfigId));
			for (String table : patternIds.keySet())
			{
				patternEntriesList.add(new TableEntry(table + "Pattern_Id", patternIds.get(table)));
			}
			TableEntry[] patternEntries = patternEntriesList.toArray(new TableEntry[patternEntriesList.size()]);
			String configId = tables.get("ObsConfig").primaryKeyValueWithInsert(patternEntries).toString();
			System.err.println("ObsConfig_Id: " + configId);

			// Links the ObsConfig to the current telescope configuration, identified by pointing,
			// observation order and telescope configuration order, at position order.
			tables.get("TelescopeConfigObsConfig")
			                                      .insert(// compulsory
			                                      new TableEntry("Pointing_Id", pointingId.toString()),
			                                      new TableEntry("Observation_Order", observationOrder.toString()),
			                                      new TableEntry("TelescopeConfig_Order", telescopeConfigOrder
			                                          .toString()),
			                                      new TableEntry("PlannedObsConfig_Id", configId),
			                                      new TableEntry("PlannedObsConfig_Order", order.toString())
                                                  );
		}

		// The payload configuration id is returned, not an ObsConfig id.
		return payloadConfigId;
	}

	/**
	 * Get the calibration lamp of an instrument. Will return null if the
	 * instrument has no calibrations.
	 * 
	 * @param instrument Instrument to get the calibration lamp for
	 * @return the lamp of the first calibration if found, otherwise null
	 */
	private Object calibrationLamp(Instrument instrument) throws IllegalArgumentException
	{
		if (instrument.calibrations().size() > 0)
		{
			// The list element is cast to Calibration, so a list holding any other type throws
			// ClassCastException.
			return ((Calibration) instrument.calibrations().get(0)).calibrationLamp();
		}
		return null;
	}

	/**
	 * Get whether the calibration screen is in. This is based on the
	 * exposure type defined for the instrument. Only RSS can have the exposure
	 * type, so the default for all other instruments is false. In the RSS case,
	 * if we have an arc exposure then the calibration screen is in.
	 * 
	 * @param instrument The instrument to use to determine whether the calibration
	 * screen is in
	 * 
	 * @return true if the calibration screen is in, false otherwise 
	 */
	private boolean isCalibrationScreenIn(Instrument instrument)
	{
		if (instrument instanceof Rss)
		{
			Rss rss = (Rss) instrument;
			return rss.getRssDetector(true).getExposureType() == ExposureType.ARC;
		}
		return false;
	}

	@Mapping(Observation.TimeRestriction.class)
	public String insertTimeRestriction(Observation.TimeRestriction timeRestriction) throws SQLException
	{
		// The rows are keyed by the current pointing and observation, read from mappingInfo.
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		// Times without a time zone are taken to be in GMT.
		Timestamp start = new Timestamp(timeRestriction.getTimeStart().toGregorianCalendar(
		    TimeZone.getTimeZone("GMT"), null, null).getTimeInMillis());
		// The end is converted the same way as the start. With a null locale the default locale
		// applies, and with null defaults no values are supplied for missing fields.
		Timestamp end = new Timestamp(timeRestriction.getTimeEnd().toGregorianCalendar(
		    TimeZone.getTimeZone("GMT"), null, null).getTimeInMillis());

		System.err.println("Time restriction, start: " + timeRestriction.getTimeStart() + ", end: "
		        + timeRestriction.getTimeEnd());

		// Shares the TimeRestricted table with insertObservationWindows; both write start and end
		// instants for the current observation.
		tables.get("TimeRestricted").insert(
		// compulsory
		    new TableEntry("Pointing_Id", pointingId.toString()),
		    new TableEntry("Observation_Order", obsOrder.toString()),
		    // TimeRestriction content
		    new TableEntry("ObsWindowStart", start),
		    new TableEntry("ObsWindowEnd", end)
		);

		return null;
	}

	@Mapping(PhaseConstraint.class)
	public String insertPhaseConstraint(PhaseConstraint phaseConstraint) throws SQLException
	{
		// Phase start and end are stored as given, keyed by the current pointing and observation.
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");

		tables.get("PhaseConstraint").insert(
		// compulsory
		    new TableEntry("Pointing_Id", pointingId.toString()),
		    new TableEntry("Observation_Order", obsOrder.toString()),
		    // PhaseConstraint content
		    new TableEntry("PhaseStart", phaseConstraint.getPhaseStart()),
		    new TableEntry("PhaseEnd", phaseConstraint.getPhaseEnd())
		);

		return null;
	}

	@Mapping(PipelineConfig.class)
	public String insertPipelineConfig(PipelineConfig config) throws SQLException
	{
		// Both foreign keys are looked up by value in their lookup tables and turned into text by
		// string concatenation before the insert.
		System.err.println("Inserting pipeline config...");

		// Get Pointing_Id, externally set by another mapped method
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		// get order of the Observation within Pointing, set by insertObservation
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");

		// FK: PipelineDataAccessMethod Id
		String pipelineDataAccessMethodId = "" + tables.get("PipelineDataAccessMethod").primaryKeyValue(new TableEntry("DataAccessMethod", config.getNotification()));
		System.err.println("pipelineDataAccessMethodId = " + pipelineDataAccessMethodId);

		// FK: PipelineDocFormat Id
		String pipelineDocFormatId = "" + tables.get("PipelineDocFormat").primaryKeyValue(new TableEntry("DocFormat", config.getReductionDocumentationFormat()));
		System.err.println("pipelineDocFormatId = " + pipelineDocFormatId);

		tables.get("PipelineConfig").insert(
		// compulsory
		    new TableEntry("Pointing_Id", pointingId),
		    new TableEntry("Observation_Order", obsOrder),
		    // PipelineConfig content
		    new TableEntry("PipelineDataAccessMethod_Id", pipelineDataAccessMethodId),
		    new TableEntry("PipelineDocFormat_Id", pipelineDocFormatId)
		);

		return null;
	}

	@Mapping(Pointing.class)
	public String insertPointing(Pointing pointing) throws SQLException
	{
		// Reads Block_Id and both sub-level orders set by the parent inserts. It then adds one to
		// SubSubBlockPointing_Order, which insertSubSubBlock resets to 0, so pointings are
		// numbered from 1 inside each sub-sub-block.
		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		Integer subBlockOrder = (Integer) mappingInfo.getOtherInfo("SubBlock_Order");
		Integer subSubBlockOrder = (Integer) mappingInfo.getOtherInfo("SubSubBlock_Order");
		Integer subSubBlockPointingOrder = ((Integer) mappingInfo.getOtherInfo("SubSubBlockPointing_Order")).intValue() + 1;

		mappingInfo.addOtherInfo("SubSubBlockPointing_Order", subSubBlockPointingOrder);

		System.err.println("Pointing: " + pointing.getName());

		// The minimum useful time is optional and stored as null when it is absent.
		Double minUsefulTime = null;
		if (pointing.getMinimumUsefulTime() != null) minUsefulTime = pointing.getMinimumUsefulTime().getValue();
		System.err.println("minUsefulTime: " + minUsefulTime);

		Table pointingTable = tables.get("Pointing");
		// The times come from the snapshot, are rounded to whole numbers and are passed as text.
		ObservingTime obsTime = obsTimes.get(pointing);
		int pointingId = pointingTable.insert(
		    // compulsory
		    new TableEntry("Block_Id", blockId.toString()),
		    new TableEntry("SubBlock_Order", subBlockOrder.toString()),
		    new TableEntry("SubSubBlock_Order", subSubBlockOrder.toString()),
		    new TableEntry("SubSubBlockPointing_Order", subSubBlockPointingOrder.toString()),
		    // Pointing properties 
		    new TableEntry("Pointing_Name", pointing.getName()),
		    new TableEntry("ObsTime", "" + Math.round(obsTime.getTotalTime().getValue().doubleValue())),
		    new TableEntry("OverheadTime", "" + Math.round(obsTime.getOverheadTime().getValue().doubleValue())),
		    new TableEntry("MinUsefulScienceTime", minUsefulTime)
		);
		System.err.println("Pointing_Id: " + pointingId);

		// Pointing_Id and a reset Observation_Order set the context for this pointing's
		// observations. The id is also stored under the key PointingName: followed by the
		// pointing's name.
		mappingInfo.addOtherInfo("Pointing_Id", pointingId);
		mappingInfo.addOtherInfo("Observation_Order", 0);
		mappingInfo.addOtherInfo("PointingName: " + pointing.getName(), pointingId);

		mappingInfo.addWarningTableRow(pointing, new TableRow(pointingTable, "Pointing_Id", pointingId));

		return String.valueOf(pointingId);
	}

	@Mapping(SubBlock.class)
	public String insertSubBlock(SubBlock subBlock) throws SQLException
	{
		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		// insertBlock resets SubBlock_Order, so sub-blocks of a block are numbered from 1.
		// SubSubBlock_Order is then reset for the sub-sub-blocks of this one.
		Integer subBlockOrder = ((Integer) mappingInfo.getOtherInfo("SubBlock_Order")).intValue() + 1;

		mappingInfo.addOtherInfo("SubBlock_Order", subBlockOrder);

		System.err.println("Processing SubBlock");

		ObservingTime obsTime = obsTimes.get(subBlock);
		System.err.println("ObsTime for SubBlock = " + obsTime.getTotalTime().getValue());

		tables.get("SubBlock").insert(
		// compulsory
		    new TableEntry("Block_Id", blockId.toString()),
		    new TableEntry("SubBlock_Order", subBlockOrder.toString()),
		    // ObservingTime content
		    new TableEntry("ObsTime", Math.round(obsTime.getTotalTime().getValue().doubleValue())),
		    new TableEntry("OverheadTime", Math.round(obsTime.getOverheadTime().getValue().doubleValue())),
		    // SubBlock properties
		    new TableEntry("Iterations", subBlock.getIterations())
		);

		mappingInfo.addOtherInfo("SubSubBlock_Order", 0);

		return null;
	}

	@Mapping(SubSubBlock.class)
	public String insertSubSubBlock(SubSubBlock subSubBlock) throws SQLException
	{
		Integer blockId = (Integer) mappingInfo.getOtherInfo("Block_Id");
		Integer subBlockOrder = (Integer) mappingInfo.getOtherInfo("SubBlock_Order");
		// insertSubBlock resets SubSubBlock_Order, so sub-sub-blocks are numbered from 1 inside
		// each sub-block. SubSubBlockPointing_Order is reset for their pointings.
		Integer subSubBlockOrder = ((Integer) mappingInfo.getOtherInfo("SubSubBlock_Order")).intValue() + 1;

		mappingInfo.addOtherInfo("SubSubBlock_Order", subSubBlockOrder);
		mappingInfo.addOtherInfo("SubSubBlockPointing_Order", 0);


		ObservingTime obsTime = obsTimes.get(subSubBlock);

		tables.get("SubSubBlock").insert(
		// compulsory
		    new TableEntry("Block_Id", blockId.toString()),
		    new TableEntry("SubBlock_Order", subBlockOrder.toString()),
		    new TableEntry("SubSubBlock_Order", subSubBlockOrder.toString()),
		    // ObservingTime content
		    new TableEntry("ObsTime", Math.round(obsTime.getTotalTime().getValue().doubleValue())),
		    new TableEntry("OverheadTime", Math.round(obsTime.getOverheadTime().getValue().doubleValue())),
		    // SubSubBlock properties
		    new TableEntry("Iterations", subSubBlock.getIterations())
		);

		return null;
	}

	@Mapping(TelescopeConfig.class)
	public String insertTelescopeConfig(TelescopeConfig telescopeConfig) throws SQLException
	{
		// insertObservation resets TelescopeConfig_Order, so telescope configurations are numbered
		// from 1 within each observation.
		Integer telescopeConfigOrder = ((Integer) mappingInfo.getOtherInfo("TelescopeConfig_Order")).intValue()+ 1;
		mappingInfo.addOtherInfo("TelescopeConfig_Order", telescopeConfigOrder);
		
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");

		// GuideStar_Id 1 is stored when no guide star is given.
		String guideId = "1";
		
		if (telescopeConfig.getGuideStar() != null)
		{    
		   System.err.println("GuideStar is not null");
		   
		   Coordinates coords = telescopeConfig.getGuideStar().getCoordinates();

		   Long raH = coords.getRightAscension().getHours();
		   Long raM = coords.getRightAscension().getMinutes();
		   // Seconds and arcseconds are stored as integer thousandths and the equinox as a whole
		   // number: 12.3456 s becomes 12346 and 2000.0 becomes 2000. These rounded values form
		   // the key used to find an existing star.
		   long raS = Math.round(coords.getRightAscension().getSeconds().doubleValue() * 1000.0);
		   String decSign = coords.getDeclination().getSign().toString();
		   Long decD = coords.getDeclination().getDegrees();
		   Long decM = coords.getDeclination().getArcminutes();
		   long decS = Math.round(coords.getDeclination().getArcseconds().doubleValue() * 1000.0);
		   long equinoxRounded = Math.round(coords.getEquinox().doubleValue());

		   Table guideTable = tables.get("GuideStar");
	
		   // A SQLException from the lookup is taken to mean the star is not in the table yet. The
		   // star is then inserted with its full equinox and magnitude and looked up again with
		   // the same key. Magnitude is not part of the key, so a matching star keeps the
		   // magnitude it was first stored with.
		   try
		   {
			   System.err.println("Is guide star already in database?");
			   guideId = "" + guideTable.primaryKeyValue(
				   // guideStar properties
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
		   }
		   catch (SQLException exception)
		   {             
			   System.err.println("Guide Star is not already in database");
			   System.err.println("Insert Guide Star");
			   guideTable.insert(
				   // guideStar properties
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
			   guideId = "" + guideTable.primaryKeyValue(
				   // guideStar properties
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

			   // Handle moving guide star, if it is defined
			   if (coords.getProperMotionAndEpoch() != null)
			   {
				   // Proper motion is written only when the star was newly inserted; a star found
				   // by the first lookup gets no MovingGuideStar row here. The epoch is converted
				   // like the time restrictions.
				   System.err.println("Inserting into MovingGuide table...");
				   Timestamp epoch = new Timestamp(coords.getProperMotionAndEpoch().getEpoch().toGregorianCalendar(
					       TimeZone.getTimeZone("GMT"), null, null).getTimeInMillis());
				   Table movingGuideTable = tables.get("MovingGuideStar");
				   movingGuideTable.insert(
				       // movingGuideStar properties
				       new TableEntry("GuideStar_Id", guideId),
				       new TableEntry("RaDot", coords.getProperMotionAndEpoch().getRightAscensionDot().getValue()),
				       new TableEntry("DecDot", coords.getProperMotionAndEpoch().getDeclinationDot().getValue()),
				       new TableEntry("Epoch", epoch)
				       );
			   }
		   }        
		}
		
		// FixedAngle is always stored as null.
		String fixedAngle = null;
		String posAngle = null;
		boolean useParallacticAngle = false;
		if (telescopeConfig.getOnSkyPositionAngle() != null)
		{
			// The position angle goes through AngleHelper.reducedAngle before it is stored; a null
			// angle value stays null.
			Double value = telescopeConfig.getOnSkyPositionAngle().getValue();

			if(value != null)
				// reduce the position angle
				value = AngleHelper.reducedAngle(value);
			posAngle = value != null ? value.toString() : null;
			
			String useParallacticAngleValue = telescopeConfig.getOnSkyPositionAngle().getUseParallacticAngle();
			// Parallactic angle use is true whenever the attribute is present, whatever text it
			// holds.
			useParallacticAngle = useParallacticAngleValue != null;
		}
		String iterations = telescopeConfig.getIterations().toString();

		@SuppressWarnings("rawtypes")
		ReferenceHandler referenceHandler = telescopeConfig.referenceHandler();

		// Dithering is taken only from the first instrument of the first payload configuration.
		ElementReference payloadConfigRef = (ElementReference) telescopeConfig.getPayloadConfig().get(0);
		PayloadConfig payloadConfig = (PayloadConfig) referenceHandler.get(PayloadConfig.class, payloadConfigRef);

		ElementReference instrumentRef = (ElementReference) payloadConfig.getInstrument().get(0);
		Instrument instrument = (Instrument) referenceHandler.get(instrumentRef);
		Dithering dithering = instrument.getDithering();
		
		Object ditherPatternId = null;
		
		// The offset is rounded half-up to two decimals, so 0.125 becomes 0.13, while the
		// description uses the unrounded value. Example: 2 h.t. x 3 v.t., 0.125 arcsec, 6 dithers.
		if (dithering != null)
		{
			// Round the offset to two decimal places
			BigDecimal offset = BigDecimal.valueOf(dithering.getOffset().getValue().doubleValue()).setScale(2, RoundingMode.HALF_UP);
			
			// Create the dither description, which is unique for the dithering pattern properties
			String description =
					dithering.getHorizontalTileCount() + " h.t. x " +
					dithering.getVerticalTileCount() + " v.t., " +
					dithering.getOffset().getValue() + " arcsec, " +
					dithering.getStepCount() + " dithers";
		
			// The pattern id comes from primaryKeyValueWithInsert on all five values; without
			// dithering, DitherPattern_Id is stored as null.
			Table dPatternTable = tables.get("DitherPattern");
			ditherPatternId = dPatternTable.primaryKeyValueWithInsert(new TableEntry[]
				{
					new TableEntry("DitherPatternDescription", description),
					new TableEntry("NHorizontalTiles", dithering.getHorizontalTileCount()),
					new TableEntry("NVerticalTiles", dithering.getVerticalTileCount()),
					new TableEntry("OffsetSize", offset),
					new TableEntry("NSteps", dithering.getStepCount())
				}
			);
			
		}

		Table telescopeTable = tables.get("TelescopeConfig");
		telescopeTable.insert(
		// compulsory
		    new TableEntry("Pointing_Id", pointingId.toString()),
		    new TableEntry("Observation_Order", obsOrder.toString()),
		    new TableEntry("TelescopeConfig_Order", telescopeConfigOrder.toString()),
		    // guide star
		    new TableEntry("GuideStar_Id", guideId),
		    // Fixed angle
		    new TableEntry("FixedAngle", fixedAngle),
		    // on-sky position angle 
		    new TableEntry("PositionAngle", posAngle),
		    new TableEntry("UseParallacticAngle", useParallacticAngle),
		    // iteration of telescope configurations
		    new TableEntry("Iterations", iterations),
		    new TableEntry("DitherPattern_Id", ditherPatternId)
		);

		// Resetting ObsConfig_Order makes insertPayloadConfig number this configuration's
		// ObsConfig steps from 1.
		mappingInfo.addOtherInfo("ObsConfig_Order", 0);
		
		return null;
	}
	
	/**
	 * Called by insertObservation for phase-constraint windows and needs the Pointing_Id and
	 * Observation_Order of the current observation. Each interval becomes one TimeRestricted row,
	 * and each Date is copied into a Timestamp through its millisecond value with no time zone
	 * conversion.
	 */
	public String insertObservationWindows(IntervalList<Date> observationWindows) throws SQLException
	{
		Integer obsOrder = (Integer) mappingInfo.getOtherInfo("Observation_Order");
		Integer pointingId = (Integer) mappingInfo.getOtherInfo("Pointing_Id");
		
		for (Interval<Date> observationWindow : observationWindows.getIntervals())
		{
			Timestamp start = new Timestamp(observationWindow.getFrom().getTime());
			Timestamp end = new Timestamp(observationWindow.getTo().getTime());

			System.err.println("Observation window, start: " + observationWindow.getFrom() + ", end: " + observationWindow.getTo());

			tables.get("TimeRestricted").insert(
				// compulsory
			    new TableEntry("Pointing_Id", pointingId.toString()),
			    new TableEntry("Observation_Order", obsOrder.toString()),
			    // TimeRestriction content
			    new TableEntry("ObsWindowStart", start),
			    new TableEntry("ObsWindowEnd", end)
			);
		}

		return null;
	}

	@Mapping(DetailInformation.class)
	public String insertRequiredElements(DetailInformation reqEl) throws SQLException
	{
		// Only the detail element that is its parent's required-elements entry is written; any
		// other DetailInformation returns null without a row. The parent is cast to
		// Proposal.Detail.
		if (!reqEl.equals(((Proposal.Detail) reqEl.getParent()).getRequiredElements()))
		{
			System.err.println("This detail information doesn't cover required elements");
			return null;
		}

		System.err.println("Inserting detail information...");

		String proposalId = mappingInfo.getOtherInfo("Proposal_Id").toString();

		// The display mode type is always simple, and ShowPointing takes the showObservation flag.
		String displayModeTypeId = "" + tables.get("PiptDisplayModeType").primaryKeyValue(new TableEntry("ModeType", "simple"));
		System.err.println("displayModeTypeId = " + displayModeTypeId);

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
	 * Copies the times of the proposal and of every block, sub-block, sub-sub-block, pointing and
	 * observation into obsTimes, keyed by element. The insert methods read these copies, so an
	 * element added to the proposal after this call has no entry.
	 */
	private void storeObservingTimes(Proposal proposal)
	{
		obsTimes.put(proposal, copyObsTime(proposal.getObsTime()));
		for (Block block : proposal.getBlocks().getBlock())
		{
			obsTimes.put(block, copyObsTime(block.getObsTime()));
		}
		for (SubBlock subBlock : proposal.getSubBlocks().getSubBlock())
		{
			obsTimes.put(subBlock, copyObsTime(subBlock.getObsTime()));
		}
		for (SubSubBlock subSubBlock : proposal.getSubSubBlocks().getSubSubBlock())
		{
			obsTimes.put(subSubBlock, copyObsTime(subSubBlock.getObsTime()));
		}
		for (Pointing pointing : proposal.getPointings().getPointing())
		{
			obsTimes.put(pointing, copyObsTime(pointing.getObsTime()));
		}
		for (Observation observation : proposal.getObservations().getObservation())
		{
			obsTimes.put(observation, copyObsTime(observation.getObsTime()));
		}

		// Each pool gets fresh inner maps for each priority, so the requested and remaining grids
		// share no map objects.
		for (Pool pool : proposal.getPools(true).getPool())
		{
			requestedPoolTimes.put(pool, new HashMap<Integer, Map<Moon, Double>>());
			remainingPoolTimes.put(pool, new HashMap<Integer, Map<Moon, Double>>());
			for (int priority = 0; priority <= 4; priority++)
			{
				requestedPoolTimes.get(pool).put(priority, new HashMap<Moon, Double>());
				remainingPoolTimes.get(pool).put(priority, new HashMap<Moon, Double>());
				for (Moon moon : Moon.values())
				{
					requestedPoolTimes.get(pool).get(priority).put(moon, pool.getRequestedTime(priority, moon));
					remainingPoolTimes.get(pool).get(priority).put(moon, pool.remainingTime(priority, moon));
				}
			}
		}
	}

	/**
	 * Windows are computed once per block before any insert and kept in observingWindows for
	 * insertBlock.
	 */
	private void storeObservingWindows(Proposal proposal) throws Exception
	{
		for (Block block : proposal.getBlocks().getBlock())
		{
			IntervalList<Date> observingWindowsForBlock =
					Phase2ObservationFeasibility.availableTimeIntervals(block, true, false, 1.0);
			observingWindows.put(block, observingWindowsForBlock);
		}
	}

	/**
	 * Builds a new ObservingTime from the two values alone, so values set later on the element's
	 * own object, as insertObservation does for blocks, leave the copy unchanged.
	 */
	private static ObservingTime copyObsTime(ObservingTime o)
	{
		Double totalTime = o.getTotalTime().getValue();
		Double overheadTime = o.getOverheadTime().getValue();
		return new ObservingTime(totalTime, overheadTime);
	}
}
