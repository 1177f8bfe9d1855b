package za.ac.jaldelio.pipt.utilities;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitMode;
import za.ac.jaldelio.datamodel.DetectorMode;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.InstrumentMode;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.pipt.utilities.library.TargetFromDatabase;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.SeeingValue;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Transparency;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Class to track the differences between the Phase 1 proposal and the Phase 2.
 * Note that the various "missingInPhaseX" methods are incommutative and refer to
 * the 'phase' specified.
 *
 */
public class Phase1Phase2SdbConsistency 
{
    /** If there is an accepted Phase 1 proposal, this is the id */
    private String phase1Id;
    /** The set of database ids of the Phase 1 investigators */
    private final Set<String> phase1InvestigatorIds;
    /** The set of database ids of the Phase 1 targets */
    private final Set<String> phase1TargetIds;
    /** The Phase 1 instrument types */
    private final Set<InstrumentMode.InstrumentType> phase1InstrumentTypes;
    /** The Phase 1 instrument setups */
    private final Set<InstrumentSetup> phase1InstrumentSetups;
    
    /** The database to use */
    private Database database;
    
    /** A class to retrieve the time allocation from */
    private TimeAllocationsAndObservationsFromDatabase timeAllocationsAndObservationsFromDatabase;
    
    /** Track detected P1/P2 differences. */
    private List<P1P2Difference> p1p2Differences = new ArrayList<P1P2Difference>();
	
    /** The Phase 1 moon conditions in ascending level of restriction */
    private static final List<Moon> MOON_CONDITIONS = Arrays.asList(Moon.BRIGHT,
    		Moon.GRAY, Moon.DARK);
    
    /** The Phase 1 transparency conditions in ascending level of restriction */
    private static final List<Transparency> TRANSPARENCY_CONDITIONS = Arrays.asList(
    		Transparency.ANY, Transparency.THICK_CLOUD, Transparency.THIN_CLOUD,
    		Transparency.CLEAR);
    
    /** Map instrument modes from the SDB */
    private static Map<String, InstrumentMode> SDB_INSTRUMENT_MODES = new HashMap<String, InstrumentMode>();
	/* Initialize the map */
	static
	{
		SDB_INSTRUMENT_MODES.put("Imaging", InstrumentMode.RSS_IMAGING);
		SDB_INSTRUMENT_MODES.put("Spectroscopy", InstrumentMode.RSS_SPECTROSCOPY);
		SDB_INSTRUMENT_MODES.put("Fabry Perot", InstrumentMode.RSS_FABRY_PEROT);
		SDB_INSTRUMENT_MODES.put("Polarimetric imaging", InstrumentMode.RSS_IMAGING_POLARIMETRY);
		SDB_INSTRUMENT_MODES.put("Spectropolarimetry", InstrumentMode.RSS_SPECTROPOLARIMETRY);
		SDB_INSTRUMENT_MODES.put("FP polarimetry", InstrumentMode.RSS_FABRY_PEROT_POLARIMETRY);
		SDB_INSTRUMENT_MODES.put("MOS", InstrumentMode.RSS_MOS);
		SDB_INSTRUMENT_MODES.put("MOS polarimetry", InstrumentMode.RSS_MOS_POLARIMETRY);
	}
    
    /** Constructor 
	 * @param code - the code of the proposal
	 * @param database - the connector for interacting with the database */
	public Phase1Phase2SdbConsistency(String code, Database database) throws IllegalArgumentException, SQLException
	{
		this.database = database;
		timeAllocationsAndObservationsFromDatabase 
			= new TimeAllocationsAndObservationsFromDatabase(database);
		
		List<String> phase1Ids = acceptedPhase1ProposalIds(code, database);
		if (phase1Ids.size() == 0)
		{
			String message = "There exists no accepted Phase 1 proposal for the code: "
					+ code;
			throw new IllegalArgumentException(message);
		}
		else if (phase1Ids.size() > 1)
		{
			String message = "There exists more than one accepted Phase 1 proposal for the code: "
					+ code;
			throw new IllegalArgumentException(message);
		}
		phase1Id = phase1Ids.get(0);
		phase1InvestigatorIds = phase1InvestigatorIds();
		phase1TargetIds = phase1TargetIds();
		phase1InstrumentTypes = phase1InstrumentTypes();
		phase1InstrumentSetups = phase1InstrumentSetups();
	}

	/**
	 * Escape a value for use inside a quoted SQL string literal.
	 * 
	 * @param value - the value to escape (may be null)
	 */
	private static String sqlString(String value)
	{
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Method to check if a Phase 1 proposal exists in the database 
	 * (whether accepted or rejected).
	 * 
	 * @param code - the code of the proposals to check
	 * @param database - the connection to the database
	 * @throws SQLException
	 */
	public static boolean existsPhase1(String code, Database database)
			throws SQLException 
	{
		String phase1CountColumn = "Phase1_Count";
		String sql
			= String.format("SELECT COUNT(*) AS %s FROM Proposal AS p JOIN ProposalCode "
		                        + "AS pc ON (p.ProposalCode_Id=pc.ProposalCode_Id) WHERE "
		                        + "pc.Proposal_Code='%s' AND p.Phase=1",
		                phase1CountColumn, sqlString(code));
		Map<String, List<Object>> results = database.select(sql);
		
		return Integer.parseInt(results.get(phase1CountColumn).get(0).toString()) > 0;
	}

	/**
	 * Method to check if a Phase 1 proposal exists in the database matching
	 * the code given and having an accepted proposal status. There should
	 * only be one such proposal.
	 * 
	 * @param code - the code of the proposals to check
	 * @param database - the connection to the database
	 * @throws SQLException
	 */
	public static boolean existsAcceptedPhase1(String code, Database database)
			throws SQLException
	{
		return acceptedPhase1ProposalIds(code, database).size() > 0;
	}

	/**
	 * Method to get the database keys of all accepted Phase 1 proposals
	 * matching the code given.
	 * 
	 * @param code - the code of the proposals to check
	 * @param database - the connection to the database
	 * @throws SQLException
	 */
	static List<String> acceptedPhase1ProposalIds(String code, Database database)
			throws SQLException 
	{
		return phase1ProposalsWithStatus(code, "accepted", database);
	}

	/**
	 * Method to check if a Phase 1 proposal exists in the database matching
	 * the code given and having a rejected proposal status. There should
	 * only be one such proposal.
	 * 
	 * @param code - the code of the proposals to check
	 * @param database - the connection to the database
	 * @throws SQLException
	 */
	public static boolean existsRejectedPhase1(String code, Database database)
			throws SQLException
	{
		return rejectedPhase1ProposalIds(code, database).size() > 0;
	}
	
	/**
	 * Method to get the database keys of all rejected Phase 1 proposals
	 * matching the code given.
	 * 
	 * @param code - the code of the proposals to check
	 * @param database - the connection to the database
	 * @throws SQLException
	 */
	private static List<String> rejectedPhase1ProposalIds(String code, Database database)
			throws SQLException
	{
		return phase1ProposalsWithStatus(code, "rejected", database);
	}
	
	/**
	 * Method to get the database keys of all Phase 1 proposals
	 * matching the code given and having the status given.
	 * 
	 * @param code - the code of the proposals to check
	 * @param status - the status to use to filter the proposals
	 * @param database - the connection to the database
	 * @throws SQLException
	 */
	private static List<String> phase1ProposalsWithStatus(String code,
			String status, Database database) throws SQLException 
	{
		String proposalIdColumn = "Proposal_Id";
		// The mapper keeps the status of the code in ProposalGeneralInfo; the latest Phase 1
		// submission stands for the Phase 1 proposal.
		String sql = String.format("SELECT MAX(p.Proposal_Id) AS %s FROM Proposal AS p JOIN ProposalCode "
		                        + "AS pc ON (p.ProposalCode_Id=pc.ProposalCode_Id) JOIN ProposalGeneralInfo AS pgi "
		                        + "ON (p.ProposalCode_Id=pgi.ProposalCode_Id) JOIN ProposalStatus AS ps "
		                        + "ON (pgi.ProposalStatus_Id=ps.ProposalStatus_Id) WHERE "
		                        + "pc.Proposal_Code='%s' AND p.Phase=1 AND LOWER(ps.Status)='%s' GROUP BY p.ProposalCode_Id",
		                proposalIdColumn, sqlString(code), status);
		
		Map<String, List<Object>> results = database.select(sql);
		List<String> ids = new ArrayList<String>();
		for (Object o : results.get(proposalIdColumn))
			ids.add(o.toString());
		return ids;
	}
	
	/** Return the database id of the accepted Phase 1 proposal
	 */
	public String getPhase1Id()
	{
		return phase1Id;
	}
	
	/** 
	 * Return the instrument types used in the proposal
	 * @throws SQLException
	 */
	public Set<InstrumentMode.InstrumentType> phase1InstrumentTypes() throws SQLException
	{
		Set<InstrumentSetup> instrumentSetups = phase1InstrumentSetups();
		Set<InstrumentMode.InstrumentType> instruments = new HashSet<InstrumentMode.InstrumentType>();
		for (InstrumentSetup instrumentSetup : instrumentSetups)
			instruments.add(instrumentSetup.getInstrumentMode().instrumentType());
		return instruments;
	}
	
	/** 
	 * Return the instrument setups used in the proposal
	 * @throws SQLException
	 */
	public Set<InstrumentSetup> phase1InstrumentSetups() throws SQLException
	{
		Set<InstrumentSetup> setups = new HashSet<InstrumentSetup>();
		setups.addAll(phase1InstrumentSetups("P1Salticam"));
		setups.addAll(phase1InstrumentSetups("P1Rss"));
		setups.addAll(phase1InstrumentSetups("P1Bvit"));
		return setups;
	}
	
	/** 
	 * Return the instrument setups used in the proposal for a particular instrument.
	 * The instrument in the query is given by the argument "instrumentTable".
	 * 
	 * @param instrumentTable - the instrument name (as given in its table name)
	 * @throws SQLException
	 */
	public Set<InstrumentSetup> phase1InstrumentSetups(String instrumentTable) throws SQLException
	{
		String instrumentIdColumn = "instrument_id";
		String sql = String.format("SELECT c.%s_Id AS %s FROM P1Config AS c JOIN Proposal AS p "
		                        + "ON (c.Proposal_Id=p.Proposal_Id) WHERE p.Proposal_Id='%s' AND "
		                        + "c.%s_Id IS NOT NULL",
		                instrumentTable, instrumentIdColumn, phase1Id, instrumentTable);
		List<Object> results = database.select(sql).get(instrumentIdColumn);
		Set<InstrumentSetup> setups = new HashSet<InstrumentSetup>();
		for (Object o : results)
		{
			String instrumentId = o.toString();
			InstrumentMode instrumentMode = instrumentMode(instrumentTable, instrumentId);
			DetectorMode detectorMode = detectorMode(instrumentTable, instrumentId);
			setups.add(new InstrumentSetup(instrumentMode, detectorMode));
		}
		
		return setups;
	}

	/**
	 * Method to determine whether the given (Phase 2) transparency condition
	 * is more onerous than the one in Phase 1.
	 * 
	 * @param transparency
	 * @throws SQLException
	 */
	public boolean isTransparencyStricter(Transparency transparency) 
			throws SQLException
	{
		int index = TRANSPARENCY_CONDITIONS.indexOf(transparency);
		
		Transparency transparencyPhase1 = getTransparencyInPhase1();
		int indexPhase1 = TRANSPARENCY_CONDITIONS.indexOf(transparencyPhase1);
		
		return index > indexPhase1;
	}

	/**
	 * Method to extract the transparency condition from Phase 1.
	 * 
	 * @throws SQLException
	 */
	public Transparency getTransparencyInPhase1() throws SQLException
	{
		String transparencyColumn = "transparency";
		String sql = String.format("SELECT t.Transparency AS %s FROM "
				                + "P1ObservingConditions AS oc "
		                        + "JOIN Transparency AS t "
				                + "ON (oc.Transparency_Id=t.Transparency_Id) "
		                        + "WHERE oc.Proposal_Id='%s'",
		                transparencyColumn, phase1Id);
		List<Object> results = database.select(sql).get(transparencyColumn);
		if (results.size() == 0)
			throw new SQLException("No transparency condition found for proposal id: "
					+ phase1Id);
		else if (results.size() > 1)
			throw new SQLException("Multiple transparency conditions found for proposal id: "
					+ phase1Id);
		return Transparency.fromValue(results.get(0).toString());
	}

	/**
	 * Method to determine whether the given (Phase 2) maximum seeing condition
	 * is more onerous than the one in Phase 1.
	 * 
	 * @param maximumSeeing
	 * @throws SQLException
	 */
	public boolean isMaximumSeeingStricter(SeeingValue maximumSeeing)
			throws SQLException
	{
		BigDecimal seeing = new BigDecimal(maximumSeeing.getValue().doubleValue());
		seeing = seeing.setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal seeingPhase1 = getMaximumSeeingInPhase1();
		return seeing.compareTo(seeingPhase1) < 0;
	}

	/**
	 * Method to get the maximum seeing condition from Phase 1.
	 * 
	 * @throws SQLException
	 */
	public BigDecimal getMaximumSeeingInPhase1() throws SQLException
	{
		String maximumSeeingColumn = "maximumSeeingColumn";
		String sql = String.format("SELECT oc.MaxSeeing AS %s FROM P1ObservingConditions AS oc "
		                        + "WHERE oc.Proposal_Id='%s'",
		                maximumSeeingColumn, phase1Id);
		List<Object> results = database.select(sql).get(maximumSeeingColumn);
		if (results.size() == 0)
			throw new IllegalArgumentException("No maximum seeing found for proposal id: "
					+ phase1Id);
		else if (results.size() > 1)
			throw new IllegalArgumentException("Multiple maximum seeing values found for proposal id: "
					+ phase1Id);
		return (BigDecimal) results.get(0);
	}

	/** 
	 * Method to query whether the proposal has a target-of-opportunity
	 * component in Phase 1.
	 * 
	 * @throws SQLException
	 */
	public boolean isToOInPhase1() throws SQLException 
	{
		String tooCountColumn = "too_count";
		String sql = String.format("SELECT COUNT(*) AS %s FROM P1ToO WHERE "
		                        + "Proposal_Id='%s'",
		                tooCountColumn, phase1Id);
		List<Object> results = database.select(sql).get(tooCountColumn);
		if (results.size() > 1)
			throw new SQLException("Multiple P1ToO entries found for proposal id: "
					+ phase1Id);
		return Integer.parseInt(results.get(0).toString()) > 0;
	}
	
	/** 
	 * Method to determine whether there is time restriction in Phase 1.
	 * 
	 * @throws SQLException
	 */
	public boolean isTimeRestrictedInPhase1() throws SQLException
	{
		String timeRestrictedColumn = "time_restricted";
		String sql = String.format("SELECT TimeRestricted AS %s FROM Proposal "
		                        + "WHERE Proposal_Id='%s'",
		                timeRestrictedColumn, phase1Id);
		List<Object> results = database.select(sql).get(timeRestrictedColumn);
		if (results.size() == 0)
			throw new SQLException("No Proposal entry found for proposal id: "
					+ phase1Id);
		else if (results.size() > 1)
			throw new SQLException("Multiple proposal entries found for proposal id: "
					+ phase1Id);
		return Integer.parseInt(results.get(0).toString()) != 0;
	}

	/** 
	 * Return the investigator ids in the proposal
	 */
	public Set<String> phase1InvestigatorIds() throws SQLException
	{
		String investigatorIdColumn = "investigator_id";
		String sql = String.format("SELECT Investigator_Id AS %s FROM ProposalInvestigator"
		                        + " WHERE Proposal_Id='%s'",
		                investigatorIdColumn, phase1Id);
		List<Object> results = database.select(sql).get(investigatorIdColumn);
		Set<String> investigatorIds = new HashSet<String>();
		for (Object id : results)
			investigatorIds.add(id.toString());
		return investigatorIds;
	}
	
	/**
	 * Return the id of investigators in either the PhaseI or PhaseII proposal and missing
	 * in the other.
	 * 
	 * @param phase - select which phase's investigator ids *not* to check.
	 * @param phase2InvestigatorIds - the investigator ids to match against.
	 * @return Set<String> phaseXInvestigatorIds - the investigator ids missing in Phase X
	 */
	public Set<String> investigatorIdsMissingInPhase(int phase, 
			Collection<String> phase2InvestigatorIds)
	{
		Set<String> missingInvestigatorIds = new HashSet<String>();
		
		Collection<String> checkedInvestigatorIds = phase == 1 ? phase1InvestigatorIds
				: phase2InvestigatorIds;
		Collection<String> checkedAgainstInvestigatorIds = phase == 1 ? phase2InvestigatorIds
				: phase1InvestigatorIds;

		for (String investigatorId : checkedAgainstInvestigatorIds)
		{
			if (!checkedInvestigatorIds.contains(investigatorId))
				missingInvestigatorIds.add(investigatorId);
		}

		return missingInvestigatorIds;
	}
	
	/** 
	 * Return the target ids in the proposal
	 */
	public Set<String> phase1TargetIds() throws SQLException
	{
		String targetIdColumn = "target_id";
		String sql = String.format("SELECT Target_Id AS %s FROM "
				+ "P1ProposalTarget WHERE Proposal_Id='%s'",
		                targetIdColumn, phase1Id);
		List<Object> results = database.select(sql).get(targetIdColumn);
		Set<String> targetIds = new HashSet<String>();
		for (Object id : results)
			targetIds.add(id.toString());
		return targetIds;
	}
	
	/**
	 * Return the id of targets in either the PhaseI or PhaseII proposal and missing
	 * in the other.
	 * 
	 * @param phase - select which phase's target ids *not* to check.
	 * @param phase2TargetIds - the target ids to match against.
	 * @return Set<String> phaseXTargetIds - the target ids missing in Phase X
	 */
	public Set<String> targetIdsMissingInPhase(int phase, 
			Collection<String> phase2TargetIds)
			throws Exception
	{
		/* Tolerance for matching coordinates, in degrees (one arcminute). */
		double coordinateAccuracy = 1 / 60d;
		
		Set<String> missingTargetIds = new HashSet<String>();
		
		Collection<String> checkedTargetIds = phase == 1 ? phase1TargetIds
				: phase2TargetIds;
		Collection<String> checkedAgainstTargetIds = phase == 1 ? phase2TargetIds
				: phase1TargetIds;

		for (String targetId : checkedAgainstTargetIds)
		{
			if (!checkedTargetIds.contains(targetId))
				missingTargetIds.add(targetId);
		}

		/*
		 * If there are no apparently missing target ids, fail fast.
		 */
		if (missingTargetIds.size() == 0)
			return missingTargetIds;

		/*
		 * Otherwise, we run expensive checks in case of (slight) differences
		 * between P1 and P2 targets. Targets are matched by name, and then
		 * it's simply a matter of seeing whether the coordinates match.
		 */

		TargetFromDatabase tfd = new TargetFromDatabase(database);

		Map<String, Target> checkedTargets = new HashMap<String, Target>();
		for (String targetId : checkedTargetIds)
		{
			Target target = tfd.target(targetId);
			checkedTargets.put(target.getName(), target);
		}
		/* Check the missing targets against the checked targets with the same name */
		Collection<String> targetIds = new ArrayList<String>(missingTargetIds);
		for (String missingTargetId : targetIds)
		{
			Target target = tfd.target(missingTargetId);
			Target checkedTarget = checkedTargets.get(target.getName());
			if (checkedTarget != null)
			{
				/*
				 * Then there's a name match... let's get decimalised
				 * coordinates to see if the coordinates have a matching
				 * position. Targets with a coordinate table are not
				 * compared.
				 */
				if (target.getCoordinatesTable() == null
						&& checkedTarget.getCoordinatesTable() == null)
				{
					double ra = target.getCoordinates()
							.getRightAscension().toAngle();
					double checkedAgainstRA = checkedTarget.getCoordinates()
							.getRightAscension().toAngle();
					/*
					 * Next handle the case where we have a 'wrap-around' for
					 * right ascensions, e.g. 1deg and 359deg, which are
					 * actually separated by only 2deg.
					 */
					if (ra > 359 && checkedAgainstRA < 1)
					{
						checkedAgainstRA -= 360;
					}
					if (ra < 1 && checkedAgainstRA > 359)
					{
						checkedAgainstRA += 360;
					}
					double dec = target.getCoordinates()
							.getDeclination().toAngle();
					double checkedAgainstDec = checkedTarget.getCoordinates()
							.getDeclination().toAngle();

					/*
					 * The targets match if both RA and declination agree
					 * within the coordinate accuracy.
					 */
					if ((Math.abs(ra - checkedAgainstRA) < coordinateAccuracy)
							&& (Math.abs(dec - checkedAgainstDec) < coordinateAccuracy))
					{
						missingTargetIds.remove(missingTargetId);
					}
				}
			}
		}
		return missingTargetIds;
	}
	
	/**
	 * Return the (Phase X) instrument types used in the proposal and missing
	 * in the other.
	 * 
	 * @param phase - select which phase's set of instruments *not* to check.
	 * @param phase2Instruments - a Collection<Instrument> of Phase 2 instruments
	 *                 used in the proposal
	 */
	public Set<InstrumentMode.InstrumentType> instrumentTypesMissingInPhase(
			int phase, Collection<Instrument> phase2Instruments) 
	{
		Set<InstrumentMode.InstrumentType> phase2InstrumentTypes =
				new HashSet<InstrumentMode.InstrumentType>();
		for (Instrument instrument : phase2Instruments)
		{
			InstrumentMode instrumentMode = instrumentMode(instrument);
			if (instrumentMode != null)
				phase2InstrumentTypes.add(instrumentMode.instrumentType());
		}
		
		Set<InstrumentMode.InstrumentType> missingTypes = new HashSet<InstrumentMode.InstrumentType>();
		
		Set<InstrumentMode.InstrumentType> checkedTypes = phase == 1
				? phase1InstrumentTypes
				: phase2InstrumentTypes;
		Set<InstrumentMode.InstrumentType> checkedAgainstTypes = phase == 1
				? phase2InstrumentTypes
				: phase1InstrumentTypes;

		for (InstrumentMode.InstrumentType instrumentType : checkedAgainstTypes)
		{
			if (!checkedTypes.contains(instrumentType))
				missingTypes.add(instrumentType);
		}
		
		return missingTypes;
	}
	
	/**
	 * Return the (Phase X) instrument setups used in the proposal and missing
	 * in the other.
	 * 
	 * @param phase - select which phase's set of instrument configurations 
	 *                      *not* to check.
	 * @param phase2Instruments - a Collection<Instrument> of Phase 2 instruments
	 *                      used in the proposal
	 * @return Set<InstrumentSetup>
	 */
	public Set<InstrumentSetup> instrumentSetupsMissingInPhase(
			int phase, Collection<Instrument> phase2Instruments) 
	{
		Set<InstrumentSetup> phase2InstrumentSetups = new HashSet<InstrumentSetup>();
		for (Instrument instrument : phase2Instruments)
		{
			if (instrumentMode(instrument) == null || detectorMode(instrument) == null)
				continue;
			InstrumentSetup instrumentSetup = new InstrumentSetup(instrumentMode(instrument),
					detectorMode(instrument));
			phase2InstrumentSetups.add(instrumentSetup);
		}
		
		Set<InstrumentSetup> missingSetups = new HashSet<InstrumentSetup>();
		
		Set<InstrumentSetup> checkedSetups = phase == 1 ? phase1InstrumentSetups
				: phase2InstrumentSetups;
		Set<InstrumentSetup> checkedAgainstSetups = phase == 1 ? phase2InstrumentSetups
				: phase1InstrumentSetups;

		for (InstrumentSetup instrumentSetup : checkedAgainstSetups)
		{
			if (!checkedSetups.contains(instrumentSetup))
				missingSetups.add(instrumentSetup);
		}
		
		return missingSetups;
	}

	/** 
	 * Method to get the RSS/Salticam/BVIT instrument mode of the given instrument.
	 * Returns null if not determinable.
	 * 
	 * @param instrument - the instrument for which to determine the (RSS/Salticam/BVIT) mode
	 */
	public static InstrumentMode instrumentMode(Instrument instrument)
	{
		InstrumentMode instrumentMode = null;
		if (instrument instanceof Salticam)
			instrumentMode = InstrumentMode.SALTICAM;
		else if (instrument instanceof Rss)
		{
			Rss rss = (Rss) instrument;
			RssConfig rssConfig = rss.getRssConfig();
			if (rssConfig == null)
				return null;
			RssMode mode = rssConfig.getMode();
			if (mode == null)
				return null;
			boolean isPolarimetric = rssConfig.getPolarimetry() != null;
			if (mode.getImaging() != null)
				instrumentMode = isPolarimetric
						? InstrumentMode.RSS_IMAGING_POLARIMETRY
								: InstrumentMode.RSS_IMAGING;
			else if (mode.getSpectroscopy() != null)
			{
				if (rssConfig.getDalneTra() == null)
					return null;
				if (rssConfig.getDalneTra().getMOS() != null)
					instrumentMode = isPolarimetric
							? InstrumentMode.RSS_MOS_POLARIMETRY
									: InstrumentMode.RSS_MOS;
				else
					instrumentMode = isPolarimetric
							? InstrumentMode.RSS_SPECTROPOLARIMETRY
									: InstrumentMode.RSS_SPECTROSCOPY;
			}
			else if (mode.getFabryPerot() != null)
				instrumentMode = isPolarimetric
						? InstrumentMode.RSS_FABRY_PEROT_POLARIMETRY
								: InstrumentMode.RSS_FABRY_PEROT;
		}
		else if (instrument instanceof Bvit)
		{
			BvitMode mode = ((Bvit) instrument).getMode();
			if (mode == BvitMode.IMAGING)
				instrumentMode = InstrumentMode.BVIT_IMAGING;
			else if (mode == BvitMode.STREAMING)
				instrumentMode = InstrumentMode.BVIT_STREAMING;
		}
		else
		{
			String message = "Unsupported instrument type: "
					+ instrument.getClass().getSimpleName();
			throw new UnsupportedOperationException(message);
		}
		return instrumentMode;
	}

	/**
	 * Method to get the instrument mode from the given table name and id.
	 * 
	 * @param table - the table name
	 * @param instrumentId - the unique id of the instrument
	 * @throws SQLException
	 */
	public InstrumentMode instrumentMode(String table, String instrumentId) 
			throws SQLException
	{
		if (table.equals("P1Salticam"))
			return salticamInstrumentMode(instrumentId);
		else if (table.equals("P1Rss"))
			return rssInstrumentMode(instrumentId);
		else if (table.equals("P1Bvit"))
			return InstrumentMode.BVIT_STREAMING;
		else
			throw new UnsupportedOperationException("Unsupported table: " + table);
	}
	
	/**
	 * Method to get the Salticam instrument mode for a Salticam instrument
	 * with the given unique id.
	 * 
	 * @param salticamId - the unique id of the Salticam instrument
	 */
	public InstrumentMode salticamInstrumentMode(String salticamId) 
	{
		return InstrumentMode.SALTICAM;
	}
	
	/**
	 * Method to get the RSS instrument mode for a RSS instrument
	 * with the given unique id.
	 * 
	 * @param rssId - the unique id of the RSS instrument
	 * @throws SQLException
	 */
	public InstrumentMode rssInstrumentMode(String rssId) throws SQLException 
	{
		String modeColumn = "mode";
		
		String sql = String.format("SELECT m.Mode AS %s FROM P1Rss AS r JOIN RssMode AS m "
		                        + "ON (r.RssMode_Id=m.RssMode_Id) WHERE r.P1Rss_Id='%s'",
		                modeColumn, rssId);
		List<Object> results = database.select(sql).get(modeColumn);
		if (results.size() == 0)
			throw new IllegalArgumentException("No instrument found for RSS id: " + rssId);
		else if (results.size() > 1)
			throw new IllegalArgumentException("More than one instrument mode found for RSS id: "
					+ rssId);
		
		String mode = results.get(0).toString();
		if (SDB_INSTRUMENT_MODES.containsKey(mode))
			return SDB_INSTRUMENT_MODES.get(mode);
		else
			throw new IllegalArgumentException("Unknown RSS mode: " + mode);
	}

	/** Method to get the (RSS/Salticam/BVIT) detector mode of the given instrument.
	 * Returns null if not determinable.
	 * 
	 * @param instrument - the instrument for which to determine the detector mode
	 * @return the detector mode (or null if not determinable)
	 */
	public static DetectorMode detectorMode(Instrument instrument)
	{
		if (instrument instanceof Salticam)
		{
			SalticamDetector detector = ((Salticam) instrument).getSalticamDetector();
			SalticamDetMode detMode = detector != null ? detector.getDetMode() : null;
			return detMode != null ? DetectorMode.fromValue(detMode.value()) : null;
		}
		if (instrument instanceof Rss)
		{
			RssDetector detector = ((Rss) instrument).getRssDetector();
			za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetMode detMode = detector != null
					? detector.getDetMode() : null;
			return detMode != null ? DetectorMode.fromValue(detMode.value()) : null;
		}
		else if (instrument instanceof Bvit)
		{
			return DetectorMode.BVIT;
		}
		else
		{
			String message = "Unsupported instrument type: "
					+ instrument.getClass().getSimpleName();
			throw new UnsupportedOperationException(message);
		}
	}
	
	/**
	 * Method to get the detector mode from the given table name and id.
	 * 
	 * @param table - the table name
	 * @param instrumentId - the unique id of the instrument
	 * @throws SQLException
	 */
	public DetectorMode detectorMode(String table, String instrumentId) 
			throws SQLException
	{
		if (table.equals("P1Salticam"))
			return salticamDetectorMode(instrumentId);
		else if (table.equals("P1Rss"))
			return rssDetectorMode(instrumentId);
		else if (table.equals("P1Bvit"))
			return DetectorMode.BVIT;
		else
			throw new UnsupportedOperationException("Unsupported table: " + table);
	}

	/**
	 * Method to get the detector mode for a Salticam instrument
	 * with the given unique id.
	 * 
	 * @param salticamId - the unique id of the Salticam instrument
	 * @throws SQLException
	 */
	private DetectorMode salticamDetectorMode(String salticamId) throws SQLException 
	{
		String detModeColumn = "det_mode";
		String sql = String.format("SELECT d.XmlDetectorMode AS %s FROM P1Salticam AS s JOIN "
                        + "SalticamDetectorMode AS d "
				+ "     ON (s.SalticamDetectorMode_Id=d.SalticamDetectorMode_id) "
                        + "WHERE s.P1Salticam_Id='%s'",
                detModeColumn, salticamId);
		List<Object> results = database.select(sql).get(detModeColumn);
		if (results.size() == 0)
			throw new IllegalArgumentException("No detector mode found for Salticam id: "
					+ salticamId);
		else if (results.size() > 1)
			throw new IllegalArgumentException("More than one detector mode found for Salticam id: "
					+ salticamId);
		
		return DetectorMode.fromValue(results.get(0).toString());
	}

	/**
	 * Method to get the detector mode for an RSS instrument
	 * with the given unique id.
	 * 
	 * @param rssId - the unique id of the RSS instrument
	 * @throws SQLException
	 */
	private DetectorMode rssDetectorMode(String rssId) throws SQLException 
	{
		String detModeColumn = "det_mode";
		String sql = String.format("SELECT d.XmlDetectorMode AS %s FROM P1Rss AS r JOIN "
		                        + "RssDetectorMode AS d "
				+ "     ON (r.RssDetectorMode_Id=d.RssDetectorMode_id) "
		                        + "WHERE r.P1Rss_Id='%s'",
		                detModeColumn, rssId);
		
		List<Object> results = database.select(sql).get(detModeColumn);
		if (results.size() == 0)
			throw new IllegalArgumentException("No detector mode found for RSS id: "
					+ rssId);
		else if (results.size() > 1)
			throw new IllegalArgumentException("More than one detector mode found for RSS id: "
					+ rssId);
		
		return DetectorMode.fromValue(results.get(0).toString());
	}

	/** 
	 * Check the time allocation in this instance against that in the given
	 * Phase 2 proposal.
	 * A requested time exceeding the allocated time for a priority/moon
	 * category is treated as a discrepancy.
	 * 
	 * @param phase2 - the Phase 2 proposal to compare against
	 * @return the number of discrepancies found
	 * @throws SQLException
	 */
	public int checkTimeAllocation(Proposal phase2) throws SQLException
	{
		int discrepancies = 0;
		/* Loop through the priority/moon categories */
		for (int priority = 0; priority <= 4; priority++)
		{
			for (Moon moon : Moon.values())
			{
				/* Extract the time allocations */
				long allocatedTime =  Math.round(timeAllocationsAndObservationsFromDatabase
						.allocatedTime(phase2.getCode(), priority, moon, phase2.getYear(), phase2.getSemester()));
				long requestedTime =  Math.round(phase2.priorityTime(priority, moon)
						.getTotalTime().getValue().doubleValue());
				if (requestedTime > allocatedTime)
				{
					discrepancies++;
					P1P2DiffType p1p2DiffType = P1P2DiffType.TIME_ALLOCATION;
					String phase1Value = priority + "-" + moon.value() + "|" + allocatedTime;
					String phase2Value = priority + "-" + moon.value() + "|" + requestedTime;
					recordDifference(p1p2DiffType, phase1Value, phase2Value);
				}
			}
		}
		
		return discrepancies;
	}

	/**
	 * Method to check whether a target-of-opportunity is present in both the
	 * Phase 1 proposal and the Phase 2 proposal.
	 * 
	 * @param phase2
	 */
	public int checkToO(Proposal phase2) throws SQLException
	{
		boolean phase1ToO = isToOInPhase1();
		boolean phase2ToO = phase2.getTargetOfOpportunity() != null;
		
		int discrepancies = 0;
		if (phase1ToO != phase2ToO)
		{
			discrepancies++;
			P1P2DiffType p1p2DiffType = P1P2DiffType.TARGET_OF_OPPORTUNITY;
			String phase1Value = phase1ToO ? "true" : "false";
			String phase2Value = phase2ToO ? "true" : "false";
			recordDifference(p1p2DiffType, phase1Value, phase2Value);
		}
		return discrepancies;
	}
	
	/**
	 * Method to check whether the observations of a pointing in the Phase 2
	 * proposal have a time restriction exactly if the Phase 1 has a time
	 * restriction.
	 * 
	 * @param pointing - the pointing
	 * @param pointingId - the id of the pointing
	 */
	public int checkTimeRestrictions(Pointing pointing, String pointingId) 
				throws SQLException
	{
		int discrepancies = 0;
		/* Each observation must have a time restriction / phase constraint
		 * exactly if there is a time restriction in Phase 1. */
		boolean phase1TimeRestricted = isTimeRestrictedInPhase1();
		for (Observation observation : pointing.getObservation())
		{
			boolean phase2TimeRestricted = observation.getTimeRestriction().size() > 0
					|| observation.getPhaseConstraint().size() > 0;
			if (phase1TimeRestricted != phase2TimeRestricted)
			{
				discrepancies++;
				/* We only record a single record per pointing because in
				 * final analysis it would be very tedious for the user 
				 * to have to make sense of the many records per pointing
				 * which would be generated if we decided to write one
				 * record per observation. */
				P1P2DiffType p1p2DiffType = P1P2DiffType.TIME_RESTRICTION;
				String phase1Value = phase1TimeRestricted ? "true" : "false";
				String phase2Value = pointingId + "|"
						+ (phase2TimeRestricted ? "true" : "false");
				recordDifference(p1p2DiffType, phase1Value, phase2Value);
				break;
			}
		}
		
		return discrepancies;
	}
	
	/** 
	 * Method to check if a given Block's observing conditions are more onerous than those
	 * in Phase 1.
	 * 
	 * @param block
	 * @param blockId
	 * @throws SQLException
	 */
	public int checkObservingConditions(Block block, String blockId) throws SQLException 
	{
		int discrepancies = 0;
		if (block.getTransparency() != null)
		{
			if (isTransparencyStricter(block.getTransparency()))
			{
				discrepancies++;
				P1P2DiffType p1p2DiffType = P1P2DiffType.TRANSPARENCY;
				String phase1Value = getTransparencyInPhase1().value();
				String phase2Value = blockId + "|" + block.getTransparency();
				recordDifference(p1p2DiffType, phase1Value, phase2Value);
			}
		}
		
		SeeingValue maxSeeing = block.getSeeingConstraint() != null
				? block.getSeeingConstraint().getMaximum() : null;
		if (maxSeeing != null && maxSeeing.getValue() != null)
		{
			BigDecimal maxSeeingBD = new BigDecimal(maxSeeing.getValue().doubleValue());
			maxSeeingBD = maxSeeingBD.setScale(2, BigDecimal.ROUND_HALF_UP);
			if (maxSeeingBD.compareTo(getMaximumSeeingInPhase1()) < 0)
			{
				discrepancies++;
				P1P2DiffType p1p2DiffType = P1P2DiffType.SEEING;
				String phase1Value = String.valueOf(getMaximumSeeingInPhase1().doubleValue());
				String phase2Value = blockId + "|" + maxSeeing.getValue();
				recordDifference(p1p2DiffType, phase1Value, phase2Value);
			}
		}
		
		return discrepancies;
	}
	
	/**
	 * @param phase2InvestigatorIds
	 */
	public int checkInvestigators(Set<String> phase2InvestigatorIds) throws SQLException 
	{
		Set<String> missingInPhase1 
			= investigatorIdsMissingInPhase(1, phase2InvestigatorIds);
		for (String missing : missingInPhase1)
			recordDifference(P1P2DiffType.INVESTIGATOR, null, missing);
			
		Set<String> missingInPhase2 
			= investigatorIdsMissingInPhase(2, phase2InvestigatorIds);
		for (String missing : missingInPhase2)
			recordDifference(P1P2DiffType.INVESTIGATOR, missing, null);
		
		return missingInPhase1.size() + missingInPhase2.size();
	}
	
	/**
	 * @param phase2TargetIds
	 */
	public int checkTargets(Set<String> phase2TargetIds) throws Exception 
	{
		Set<String> missingInPhase1 
			= targetIdsMissingInPhase(1, phase2TargetIds);
		for (String missing : missingInPhase1)
			recordDifference(P1P2DiffType.TARGET, null, missing);
			
		return missingInPhase1.size();
	}

	/**
	 * @param phase2
	 * @throws SQLException 
	 */
	public int checkInstrumentTypes(Proposal phase2) throws SQLException
	{
		Set<Instrument> phase2Instruments = phase2InstrumentSetups(phase2);
		
		Set<InstrumentMode.InstrumentType> missingInPhase1 
			= instrumentTypesMissingInPhase(1, phase2Instruments);
		for (InstrumentMode.InstrumentType instrumentType : missingInPhase1)
			recordDifference(P1P2DiffType.INSTRUMENT_TYPE, null, instrumentType.value());
			
		Set<InstrumentMode.InstrumentType> missingInPhase2 
			= instrumentTypesMissingInPhase(2, phase2Instruments);
		for (InstrumentMode.InstrumentType instrumentType : missingInPhase2)
			recordDifference(P1P2DiffType.INSTRUMENT_TYPE, instrumentType.value(), null);
		
		return missingInPhase1.size() + missingInPhase2.size();
	}

	/**
	 * @param phase2
	 * @throws SQLException 
	 */
	public int checkInstrumentSetups(Proposal phase2) throws SQLException
	{
		Set<Instrument> phase2InstrumentSetups = phase2InstrumentSetups(phase2);
		
		Set<InstrumentSetup> missingInPhase1 
			= instrumentSetupsMissingInPhase(1, phase2InstrumentSetups);
		for (InstrumentSetup instrumentSetup : missingInPhase1)
		{
			String description = instrumentSetup.getInstrumentMode().value()
                                       + "|" + instrumentSetup.getDetectorMode().value();
			recordDifference(P1P2DiffType.INSTRUMENT_SETUP, null, description);
		}
		
		Set<InstrumentSetup> missingInPhase2 
			= instrumentSetupsMissingInPhase(2, phase2InstrumentSetups);
		for (InstrumentSetup instrumentSetup : missingInPhase2)
		{
			String description = instrumentSetup.getInstrumentMode().value()
                                       + "|" + instrumentSetup.getDetectorMode().value();
			recordDifference(P1P2DiffType.INSTRUMENT_SETUP, description, null);
		}
		
		return missingInPhase1.size() + missingInPhase2.size();
	}

	/**
	 * @param phase2
	 */
	private Set<Instrument> phase2InstrumentSetups(Proposal phase2)
	{
		Set<Instrument> phase2InstrumentSetups = new HashSet<Instrument>();
		for (PayloadConfig payloadConfig : phase2.payloadConfigurations(false))
		{
			if (payloadConfig.getType() == PayloadConfigType.ACQUISITION)
				continue;
			for (XmlElement instrument : payloadConfig.instruments())
			{
				// only the instruments whose Phase 1 setups are compared (P1Salticam, P1Rss, P1Bvit)
				if (instrument instanceof Salticam || instrument instanceof Rss || instrument instanceof Bvit)
					phase2InstrumentSetups.add((Instrument) instrument);
			}
		}
		return phase2InstrumentSetups;
	}
	
	/** Class to encapsulate a Phase 1/Phase 2 instrument setup */
	public static class InstrumentSetup
	{
		private final InstrumentMode instrumentMode;
		private final DetectorMode detectorMode;
		public InstrumentSetup(InstrumentMode instrumentMode, DetectorMode detectorMode)
		{
			if (instrumentMode == null)
				throw new NullPointerException("The instrument mode must not be null.");
			if (detectorMode == null)
				throw new NullPointerException("The detector mode must not be null.");
			this.instrumentMode = instrumentMode;
			this.detectorMode = detectorMode;
		}
		
		public InstrumentMode getInstrumentMode()
		{
			return instrumentMode;
		}
		
		public DetectorMode getDetectorMode()
		{
			return detectorMode;
		}
		
		@Override
		public boolean equals(Object o)
		{
			if (!(o instanceof InstrumentSetup))
				return false;
			InstrumentSetup other = (InstrumentSetup) o;
			return instrumentMode.equals(other.instrumentMode)
					&& detectorMode.equals(other.detectorMode);
		}
		
		@Override
		public int hashCode() 
		{
			return instrumentMode.hashCode() + detectorMode.hashCode();
		}
		
		@Override
		public String toString() 
		{
			return "(" + instrumentMode + ", " + detectorMode + ")";
		}
	}
	
	/**
	 * Method to record a Phase 1 / Phase 2 difference for later insertion into
	 * the SDB.
	 * 
	 * @param differenceType - the type of difference detected
	 * @param phase1Value - the conflicting value in phase 1
	 * @param phase2Value - the conflicting value in phase 2
	 * @throws SQLException
	 */
	public void recordDifference(P1P2DiffType differenceType, String phase1Value, 
			String phase2Value) throws SQLException
	{
		p1p2Differences.add(
			new P1P2Difference(differenceType, phase1Value, phase2Value));
	}

	/**
	 * Insert the recorded differences into the SDB.
	 * 
	 * @param phase1Id
	 * @param phase2Id
	 * @throws SQLException
	 */
	public void insert(String phase1Id, String phase2Id) 
			throws SQLException
	{
		for (P1P2Difference p1p2Difference : p1p2Differences)
		{
			Table p1p2DiffTable = new Table(database, "P1P2Diff");
			Table p1p2DiffTypeTable = new Table(database, "P1P2DiffType");
			Object p1p2DiffTypeId = p1p2DiffTypeTable
					.primaryKeyValue(new TableEntry("DiffType", p1p2Difference.getP1P2DiffType().value()));
			p1p2DiffTable.insert(new TableEntry("P1Proposal_Id", phase1Id),
					new TableEntry("P2Proposal_Id", phase2Id),
					new TableEntry("P1P2DiffType_Id", p1p2DiffTypeId),
					new TableEntry("P1Value", p1p2Difference.getP1Value()),
					new TableEntry("P2Value", p1p2Difference.getP2Value()));
		}
	}

	/** Class to represent table entries of P1P2Diff and its type */
	public static class P1P2Difference
	{
		private P1P2DiffType p1P2DiffType;
		private String p1Value;
		private String p2Value;
		
		public P1P2Difference(P1P2DiffType p1P2DiffType, String p1Value, String p2Value)
		{
			this.p1P2DiffType = p1P2DiffType;
			this.p1Value = p1Value;
			this.p2Value = p2Value;
		}
		
		public P1P2DiffType getP1P2DiffType()
		{
			return p1P2DiffType;
		}
		
		public String getP1Value() 
		{
			return p1Value;
		}
		
		public String getP2Value()
		{
			return p2Value;
		}
	}
	
	
	/** The types of Phase 1 / Phase 2 difference */
	public static enum P1P2DiffType
	{
		TIME_ALLOCATION("Time Allocation"),
		MOON("Moon"),
		TRANSPARENCY("Transparency"),
		SEEING("Seeing"),
		TARGET("Target"),
		TARGET_OF_OPPORTUNITY("ToO"),
		TIME_RESTRICTION("Time Restriction"),
		INSTRUMENT_TYPE("Instrument"),
		INSTRUMENT_SETUP("Instrument Setup"),
		INVESTIGATOR("Investigator");
		
		private String value;
		P1P2DiffType(String value)
		{
			this.value = value;
		}
		
		/* Return the string representation of the concept. */
		public String value()
		{
			return value;
		}
		
		@Override
		public String toString() 
		{
			return value;
		}
	}

}
