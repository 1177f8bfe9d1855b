/*
 * Takes a submitted package and writes it to the database in one transaction. The package holds a
 * whole proposal, a set of blocks, or a list of blocks to delete. The constructor reads the
 * content and lists the schema's tables. Callers then set the user, the saved-files directory and
 * any flags before calling insertIntoDatabase, which runs every later step. Block submissions and
 * removals rebuild the proposal from its latest saved zip, while unchangedBlocks marks blocks that
 * must not be inserted again. The fields and MappingInfo's key/value store carry state between the
 * steps and the mapper.
 */
package za.ac.jaldelio.pipt.utilities.library;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import za.ac.jaldelio.astro.Declination;
import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.astro.RightAscension;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Ephemeris;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.ProposalDirectorySupplier;
import za.ac.jaldelio.datamodel.RssSmiArcDetails;
import za.ac.jaldelio.datamodel.RssSpectroscopicSmiFlatDetails;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.IntervalList;
import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.pipt.common.Warnings;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;
import za.ac.jaldelio.pipt.manager.DatabaseInformation;
import za.ac.jaldelio.pipt.manager.FindingChartAccess;
import za.ac.jaldelio.pipt.manager.FindingChartGenerator;
import za.ac.jaldelio.pipt.manager.HorizonsFindingChartGenerator;
import za.ac.jaldelio.pipt.manager.ImageServer;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.pipt.utilities.Phase1Phase2SdbConsistency;
import za.ac.jaldelio.pipt.utilities.SubmissionType;
import za.ac.jaldelio.pipt.utilities.TimeAllocationsAndObservationsFromDatabase;
import za.ac.jaldelio.pipt.utilities.mapper.MappingService;
import za.ac.jaldelio.pipt.utilities.mapper.Phase1ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.Phase2ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.Phase2RssMapper;
import za.ac.jaldelio.pipt.utilities.mapper.ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.SubmissionLog;
import za.ac.jaldelio.proposal.ProposalPhase;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.BlockVisit;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitStatus;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;

/**
 * <h2>Insert a proposal into the database with recursion</h2>
 */
public class RecursiveInsertion {

	/**
	 * Per-block result worked out before mapping and applied after it. It holds the database id of
	 * a block that already exists, the status name to give it (Superseded, Completed or Deleted),
	 * and the visit count to write, or null to leave NVisits as it is.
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

	private static final String INCLUDED = "Included";
	/**
	 * Keys under which setUserForMapping and setAllowPreviousPhase store their values in
	 * MappingInfo, so the mapper can read them back.
	 */
	public static final String USER_FOR_MAPPING = "userForMapping";
	public static final String ALLOW_PREVIOUS_PHASE = "allowPreviousPhase";
	/**
	 * Matches scientific justification PDFs in the Included folder, with an optional dot or
	 * underscore and optional digits before .pdf. Included/ScientificJustification_2.pdf captures
	 * 2, and Included/ScientificJustification.pdf captures an empty group.
	 */
	private static final Pattern SCIENTIFIC_JUSTIFICATION_PATH = Pattern.compile("Included/ScientificJustification[._]?(\\d*)\\.pdf");
	
	
	/**
	 * Pairs a proposal re-imported from the latest saved submission zip with the temporary PIPT
	 * directory it was imported into. Callers make that directory the overriding PIPT directory so
	 * the old proposal's attachments can be found. Both values are null when no earlier submission
	 * directory exists.
	 */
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

	/**
	 * MappingInfo key for the list of RSS setups whose Fabry-Perot scans have no calibration. The
	 * list is filled before mapping and, after the insert, is stored in the database and used for
	 * the notification emails.
	 */
	public static final String AWAITING_FP_CALIBRATION = "awaitingFPCalibration";
	/**
	 * Address written as both PI and PC of gravitational wave event proposals in
	 * prepareProposalSubmission, replacing whatever the file contained.
	 */
	public static final String GRAVITATIONAL_WAVE_EMAIL = "gravitational-waves@observatory.example";
	private MappingService.MailchimpDetails mailchimpDetails;
	/**
	 * Passed unchanged to ProposalZipFileValidator.
	 */
	private boolean anySemester;

	/**
	 * Decided once in the constructor from the entries the submitted content contains; every
	 * branch of insertIntoDatabase that differs between whole proposals, block submissions and
	 * block removals tests it.
	 */
	private SubmissionType submissionType;
	/**
	 * Holds the submitted content plus a key/value store shared with the mapper. Block submissions
	 * and removals replace it with one built from the rebuilt proposal's zip, so references taken
	 * before that point go stale.
	 */
	private MappingInfo mappingInfo;
	private File piptDir;
	private Database database, ssdaDatabase;
	/**
	 * Table helpers keyed by table name, one per table of the current schema, built in the
	 * constructor from information_schema.
	 */
	private Map<String, Table> tables;
	private IProposal proposal;
	private String proposalCode;
	/**
	 * Raw UTF-8 text of a submitted whole proposal. updateProposalCode rewrites its code attribute
	 * once the final code is known.
	 */
	private String xmlContent;
	/**
	 * Set through setUserForMapping. insertIntoDatabase and the block preparation methods read its
	 * username without a null check, so it must be set before insertIntoDatabase is called.
	 */
	private User userForMapping = null;
	/**
	 * Passed to every SendMailWithoutAuthentication created in this class.
	 */
	private boolean sendEmails = false;
	
	/**
	 * Root folder of saved submissions, given a trailing slash by saveZipAsFileDir. Earlier
	 * submissions, per-block XML files and existing finding charts are looked up under it, and a
	 * null value skips saving the new submission to disk.
	 */
	private String savedFilesDir=null;
	/**
	 * Copy of a submitted blocks zip or deletion zip, made before MappingInfo is replaced and
	 * moved into the submission folder by saveOnDisk.
	 */
	File tmpSubmittedBlocksZip=null;
	/**
	 * When true, insertIntoDatabase returns after validation and warnings, before any transaction
	 * is begun.
	 */
	private boolean onlyCheckProposal=false;
	private String home;
	private boolean isScience;
	/**
	 * Status changes for blocks already in the database, worked out before the phase 2 insert and
	 * applied right after it.
	 */
	private Set<PostInsertionBlockDetails> postInsertionBlockDetails=null;
	/**
	 * XML text of each block of the current semester. It is captured after cleaning but before day
	 * limits, expiry dates or generated finding charts alter the blocks. saveOnDisk writes these
	 * texts as the per-block files that previousBlock reads on later resubmissions.
	 */
	private Map<Block,String> blockContent=new HashMap<>();
	private boolean noValidation;
	/**
	 * Codes of the blocks in a block submission; finding chart generation and pool link removal
	 * are limited to them.
	 */
	private Set<String> blockSubmissionBlockCodes=new HashSet<>();
	/**
	 * Codes of the blocks listed in a block removal; their pool links are deleted before the
	 * insert.
	 */
	private Set<String> blockRemovalBlockCodes=new HashSet<>();
	/**
	 * Code set through setAsyncCode. After the insert it is stored in PiptAsyncProposalCode
	 * together with the final code when the two differ.
	 */
	private String asyncCode=null;
	
	private Map<Instrument,InstrumentConfiguration> instrumentConfigurationsInfo=new HashMap<>();
	
	/**
	 * Requested time for each priority 0 to 4 and each Moon value, filled for phase 2 proposals
	 * before mapping and passed to phase1Phase2ConsistencyWarnings.
	 */
	private Map<Integer, Map<Moon, Double>> requestedTimes;
	/**
	 * Set by either consistency check. phase1Phase2ConsistencyWarnings refuses to run while it is
	 * false.
	 */
	private boolean phase1Phase2ConsistencyChecked = false;
	
	/**
	 * Code passed to the constructor. Block submissions and removals require it. It must match the
	 * code inside the proposal, and it replaces a placeholder code.
	 */
	private String requestedProposalCode; 

	/**
	 * When true, no resubmitted block counts as a minor update, so every earlier block gets a new
	 * status after the insert.
	 */
	private boolean alwaysRecreateNewBlock = false;

	/**
	 * Produces the per-night finding charts for Horizons targets in generateFindingCharts.
	 */
	private FindingChartGenerator findingChartGenerator;
	/**
	 * Converter setting passed to ImageConverter.convert for thumbnails and PNG copies, and to the
	 * phase 2 mapper.
	 */
	private String convert;
	/**
	 * Captures two digit groups between underscores in a name without other digits; for example
	 * FC_100_200.pdf gives 100 and 200.
	 */
	private static Pattern FC_VALIDITY_RANGE_PATTERN = Pattern.compile("^[^\\d]*_(\\d+)_(\\d+)[^\\d]*$");

	/**
	 * Creates a new proposal code for the given proposal by finding the largest previous
	 * proposal code in a semester/year combination. The proposal type code is added and the
	 * semester/year component is taken from the proposal.
	 * @param proposal The proposal for which to create a new code.
	 * @param database The database to use.
	 * @return A new code to use for the given proposal.
	 */
	public static String createNewProposalCode(IProposal proposal, Database database) throws Exception {
		// Year, semester and type code form the prefix. The query reads the last three characters
		// of every existing code with that prefix as an unsigned number and sorts them in
		// descending order, so the first row is the highest suffix.
		long year = proposal.getYear();
		long semester = proposal.getSemester();
		String proposalTypeCode = proposalTypeCode(proposal);
		// Take the last 3 characters of the proposal code string and
		// parse them as an integer number, ignoring any left-padded zeros. This
		// will be the numerical value of the proposal code suffix.
		String query = "SELECT DISTINCT CAST(SUBSTRING(pc.Proposal_Code FROM LENGTH(pc.Proposal_Code) - 2) AS UNSIGNED) FROM Proposal AS p " +
			"JOIN ProposalCode AS pc ON p.ProposalCode_Id=pc.ProposalCode_Id " +
			"WHERE pc.Proposal_Code LIKE '" + year + "-" + semester + "-" + proposalTypeCode + "-%' " +
			"ORDER BY CAST(SUBSTRING(pc.Proposal_Code FROM LENGTH(pc.Proposal_Code) - 2) AS UNSIGNED) DESC";
		logMessage("latest proposal code query: " + query);
		// With no earlier code for the prefix, numbering starts at 1.
		int nextNumber;
		try (Statement statement = database.getConnection().createStatement();
				ResultSet resultSet = statement.executeQuery(query)) {
			if (resultSet.next()) {
				nextNumber = resultSet.getInt(1) + 1;
			} else {
				nextNumber = 1;
			}
		}
		// The number is left-padded to three digits: 7 becomes 007, 42 becomes 042 and 150 stays
		// 150. Values of 1000 or more keep all their digits.
		String number = "" + nextNumber;
		if (nextNumber < 10) {
			number = "0" + number;
		}
		if (nextNumber < 100) {
			number = "0" + number;
		}
		// For year Y, semester 1 and type SCI with a highest stored suffix of 41, the result is
		// Y-1-SCI-042.
		return year + "-" + semester + "-" + proposalTypeCode + "-" + number;
	}

	/**
	 * Maps the proposal type to the three-letter segment used in proposal codes.
	 * insertIntoDatabase also uses it to reject phase 1 codes that don't contain the matching
	 * segment.
	 */
	private static String proposalTypeCode(IProposal proposal) {
		switch (proposal.getProposalType()) {
			case COMMISSIONING:
				return "COM";
			case DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME:
				return "DDT";
			case GRAVITATIONAL_WAVE_EVENT:
				return "GWE";
			case ENGINEERING:
				return "ENG";
			case KEY_SCIENCE_PROJECT:
				return "KEY";
			case LARGE_SCIENCE:
				return "LSP";
			case OPTICON_MINUS_RADIONET_PILOT:
				return "ORP";
			case PHASE_1_TEST:
				return "P1T";
			case PHASE_2_TEST:
				return "P2T";
			case SCIENCE:
				// A science proposal that covers two or more year/semester pairs gets MLT instead
				// of SCI; with one pair (or none) it stays SCI.
				if(proposal.yearsAndSemesters().size() < 2)
				    return "SCI";
				else
				    return "MLT";
			case SCIENCE_VERIFICATION:
				return "SVP";
			// Any type missing from the switch throws, which stops both code creation and the
			// phase 1 naming check.
			default:
				throw new IllegalArgumentException("Unsupported proposal type: " + proposal.getProposalType());
		}
	}

	/**
	 * Integer mean of the partner's time distribution over the proposal's year/semester pairs.
	 * Values 100 and 51 sum to 151 and give 75, because the long division drops the fraction. An
	 * empty pair list makes the division throw ArithmeticException.
	 */
	private static long averageTimeDistribution(IProposal proposal, Partner partner) {
		long sum = 0;
		List<IProposal.ProposalYearAndSemester> yearsAndSemesters = proposal.yearsAndSemesters();
		for (IProposal.ProposalYearAndSemester yearAndSemester : yearsAndSemesters) {
			sum += partner.timeDistribution(yearAndSemester.year, yearAndSemester.semester).getValue();
		}
		return sum / yearsAndSemesters.size();
	}
	
	/**
	 * Stores the settings, reads the submitted content into MappingInfo and decides the submission
	 * type. Block submissions and removals are refused without a proposal code, because they edit
	 * an earlier submission found by that code. Any exception logs its message, sets database to
	 * null and is rethrown.
	 */
	public RecursiveInsertion(Database database, Database ssdaDatabase, MappingService.MailchimpDetails mailchimpDetails, Path proposalContent,
							  String requestedProposalCode, File piptDir, boolean retainStatus, File python, File
											  findingChartGenerationScript,
							  String convert,
											  boolean noValidation, boolean anySemester, String home)
			throws Exception {
		try {
			this.mailchimpDetails = mailchimpDetails;
			this.anySemester = anySemester;
			this.convert = convert;
			this.home = home;
			DatabaseInformation.getInstance().updateAll(true);
			this.requestedProposalCode=requestedProposalCode;
			findingChartGenerator=new HorizonsFindingChartGenerator(findingChartGenerationScript, home);
			mappingInfo=new MappingInfo(database, ssdaDatabase, proposalContent);
			// Each MappingInfo starts with an empty map of finding chart validity ranges, which
			// generateFindingCharts fills, and with the retain-status flag. The block preparation
			// methods add both again when they replace MappingInfo.
			mappingInfo.addOtherInfo("fcValidityRanges", new HashMap<>());
			mappingInfo.addOtherInfo("RetainProposalStatus", retainStatus);
			submissionType=findSubmissionType();
			if ((submissionType==SubmissionType.BLOCK_SUBMISSION || submissionType==SubmissionType.BLOCK_REMOVAL)
					&& (requestedProposalCode==null || requestedProposalCode.isEmpty())) {
				throw new IllegalArgumentException("Block submissions and deletions require a proposal code.");
			}
			tables = mappingInfo.getTables();
			this.piptDir = piptDir;
			this.database = database;
			this.ssdaDatabase = ssdaDatabase;
			this.noValidation = noValidation;
			// The session time zone and the database name are only logged.
			Map<String, List<Object> > timeZoneResult = database.select("SELECT @@session.time_zone");
			logMessage("time zone: " + timeZoneResult.get("@@session.time_zone").get(0).toString());
			logMessage("database name = " + database.getName());
			// The table list comes from information_schema rows whose table_schema is the current
			// database. Each name gets its own Table helper, and this map replaces the one taken
			// from MappingInfo a few lines earlier.
			Hashtable<String, Table> tableIS = new Hashtable<String, Table>(1);
			tableIS.put("information_schema.tables", new Table(database, "information_schema.tables"));
			List<Object> tableNames = tableIS.get("information_schema.tables").getFieldValues("table_name", new TableEntry("table_schema", database.getName()));
			tables = new Hashtable<String, Table>(tableNames.size());
			for (Object tableNameObject : tableNames) {
				String tableName = tableNameObject.toString();
				tables.put(tableName, new Table(database, tableName));
			}

			logMessage("RecursiveInstruction constructed");
			// The connection is closed once the table metadata is read; later steps ask the
			// Database for a connection again through getConnection.
			this.database.close();
		} catch (Exception e) {
			logMessage("Exception in RecursiveInsertion constructor: "+e.getMessage());
			this.database=null;
			throw e;
		} 
	}
	
	/**
	 * The checks run in order: a proposal entry wins over block entries, and block entries win
	 * over a deleted-blocks entry. Content with none of them throws InvalidValueException.
	 */
	private SubmissionType findSubmissionType() {
		if (mappingInfo.hasProposalContent(MappingInfo.PROPOSAL)) {
			return SubmissionType.PROPOSAL_SUBMISSION;
		}
		if (mappingInfo.hasProposalContent(MappingInfo.BLOCK) || mappingInfo.hasProposalContent(MappingInfo.BLOCKS)) {
			return SubmissionType.BLOCK_SUBMISSION;
		}
		if (mappingInfo.hasProposalContent(MappingInfo.DELETED_BLOCKS)) {
			return SubmissionType.BLOCK_REMOVAL;
		}
		throw new InvalidValueException("Unsupported submission type: " + submissionType);
	}
	
	/**
	 * Reads the PI and PC investigator ids from MappingInfo, so insertIntoDatabase calls it only
	 * after mapping. Gravitational wave proposals pass once the user exists. Otherwise the user
	 * needs proposal rights and must be PI or PC (any investigator for commissioning), or hold
	 * admin rights. On a resubmission the same test is repeated against the contact row already
	 * stored for the code.
	 */
	void checkUserAllowed(String user) throws SQLException {
		logMessage("Check if user is allowed...");

		// escape the user name so that it can safely be used in the SQL condition
		String escapedUser = user == null ? null : user.replace("\\", "\\\\").replace("'", "''");
		Map<String, List<Object>> settings = tables.get("V_Investigator_PiptUser").select("PiptUser_Id, RightProposals, RightAdmin","Username='" + escapedUser + "'");
		// An empty PiptUser_Id column means no user row matched the username; the final else
		// handles that case.
		if (settings.get("PiptUser_Id").size() > 0) {
			String userId = settings.get("PiptUser_Id").get(0).toString().trim();
			String rightProposals = settings.get("RightProposals").get(0).toString().trim();
			String rightAdmin = settings.get("RightAdmin").get(0).toString().trim();
			if (proposal.getProposalType()==ProposalType.GRAVITATIONAL_WAVE_EVENT) {
				// PI and PC will be set to the GW organiser email address, don't check anything.
			} else {
				// The rights flags are compared as trimmed strings, so only the exact value "0"
				// denies.
				if (rightProposals.equals("0")) {
					throw new SQLException("User is not allowed to submit proposals.");
				} else {
					// Check the PI for equality with the user.
					String leaderId = mappingInfo.getOtherInfo("PrincipalInvestigatorId").toString();
					String contactId = mappingInfo.getOtherInfo("PrincipalContactId").toString();

					// For every type except commissioning, the user must be the PI or the PC in
					// person. Commissioning proposals accept any investigator listed for the code.
					if (proposal.getProposalType()!=ProposalType.COMMISSIONING) {

						if (!checkUserInvestigator(userId, leaderId) && !checkUserInvestigator(userId, contactId) && rightAdmin.equals("0")) {
							throw new SQLException("The given user is neither PI or PC of the proposal nor a SA, so the submission is denied.");
						}
					} else {
						if (!isInvestigator() && rightAdmin.equals("0")) {
							throw new SQLException("The given user is neither investigator of the proposal nor a SA, so the submission is denied.");
						}
					}


					// Additionally, if proposal is a resubmission, check with which user the proposal was submitted
					if (mappingInfo.hasOtherInfo("lastSubmittedProposalId") && mappingInfo.getOtherInfo("lastSubmittedProposalId") != null) {
						logMessage("Check resubmission...");
						mappingInfo.getOtherInfo("lastSubmittedProposalId").toString();
						Map<String, List<Object>> invIds = tables.get("ProposalContact").select("Leader_Id, Contact_Id","ProposalCode_Id=" + mappingInfo.getOtherInfo("ProposalCode_Id"));
						String reLeaderId = invIds.get("Leader_Id").get(0).toString();
						String reContactId = invIds.get("Contact_Id").get(0).toString();
						logMessage("Leader_Id of last submission: " + reLeaderId);
						logMessage("Contact_Id of last submission: " + reContactId);

						//check again if same user
						if (proposal.getProposalType()!=ProposalType.COMMISSIONING) {
							if (!checkUserInvestigator(userId, reLeaderId) && !checkUserInvestigator(userId, reContactId) && rightAdmin.equals("0")) {
								throw new SQLException("This is a resubmission and the given user was neither PI or PC of the old proposal nor a SA, so the submission is denied.");
							}
						} else {
							if (!isInvestigator() && rightAdmin.equals("0")) {
								throw new SQLException("This is a resubmission and the given user was neither investigator of the old proposal nor a SA, so the submission is denied.");
							}
						}
					}
				}
			}
		} else {
			throw new SQLException("Cannot find user in database.");
		}
	}
	
	/**
	 * True when the view has a row that links this PIPT user id to the given investigator id,
	 * meaning the user is that investigator. Both ids are put straight into the condition text.
	 */
	boolean checkUserInvestigator(String userId, String investigatorId) throws SQLException {
		Map<String, List<Object>> investigators=tables.get("V_Investigator_PiptUser").select("Investigator_Id", "PiptUser_Id="+userId+
				" AND Investigator_Id="+investigatorId);
		return investigators.get("Investigator_Id").size() > 0;
	}
	
	// Return true if the user is an investigator of the proposal, by checking there is a row in ProposalInvestigator that links a proposal with the user (via PiptUser and Investigator)
	boolean isInvestigator()
			throws SQLException {

		// Counts ProposalInvestigator rows for the proposal's code whose investigator belongs to
		// the PIPT user with the mapping username. A count above zero means the user is an
		// investigator.
		String sql="SELECT COUNT(*) "+
		"FROM ProposalInvestigator PI "+
		"JOIN ProposalCode PC ON PI.ProposalCode_Id = PC.ProposalCode_Id "+
		"JOIN Investigator I ON PI.Investigator_Id = I.Investigator_Id "+
		"JOIN PiptUser PU ON I.PiptUser_Id = PU.PiptUser_Id "+
		"WHERE PC.Proposal_Code=? AND PU.Username=?";

		PreparedStatement preparedStatement=tables.get("ProposalContact").getDatabase().getConnection().prepareStatement(sql);
		preparedStatement.setString(1,proposal.getCode());
		// Reads userForMapping, so setUserForMapping must have been called before this method.
		preparedStatement.setString(2,userForMapping.getUsername());
		ResultSet results=preparedStatement.executeQuery();
		results.next();
		return (results.getInt(1)>0);
	}

	public Database getDatabase() {
		return database;
	}

	/**
	 * Returns first name and surname joined by one space. The result map is keyed by the select
	 * expression text itself, which is why the same CONCAT_WS text appears twice.
	 */
	private String getInvestigatorName(String investigatorId) throws SQLException {
		Map<String, List<Object>> res = tables.get("Investigator").select("CONCAT_WS(' ', FirstName, Surname)", "Investigator_Id=" + investigatorId);
		return res.get("CONCAT_WS(' ', FirstName, Surname)").get(0).toString();
	}

	private String getInvestigatorEmail(String investigatorId) throws SQLException {
		Map<String, List<Object> > res = tables.get("Investigator").select("Email", "Investigator_Id=" + investigatorId);
		return res.get("Email").get(0).toString();
	}

	/**
	 * Reads the whole-proposal XML, rejects outdated schema versions, builds the proposal object,
	 * applies the gravitational wave overrides and enforces the scientific justification page
	 * limit.
	 */
	private IProposal prepareProposalSubmission() throws Exception {
		// With noValidation set, validation is switched off on XmlElement as a whole, not just for
		// this proposal.
		if (noValidation) {
			XmlElement.setNoValidation(true);
		}

		logMessage("Getting proposal content");
		byte[] submissionBytes = mappingInfo.getSubmissionContent(MappingInfo.PROPOSAL);
		logMessage("Checking schema version");
		checkSchemaVersion(submissionBytes);
		// The decoded text is kept so updateProposalCode can later rewrite the code attribute.
		xmlContent = new String(submissionBytes, "UTF-8");
		IProposal proposal;
		
		try {
				// Any failure while converting or reading is wrapped in a message about using the
				// latest tool version, with the original exception as the cause.
				proposal = (IProposal) createProposal(submissionBytes);
				proposal.setFinal(true);
		} catch (Exception e) {
				throw new Exception("Your proposal couldn't be read in. Are you using the latest version of the PIPT?", e);
		}

		// Gravitational wave proposals get the shared address as PI and PC and have their
		// investigator list emptied. checkUserAllowed and checkDeletedInvestigators treat this
		// type differently to match.
		if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
			proposal._setPrincipalInvestigator(GRAVITATIONAL_WAVE_EMAIL);
			proposal._setPrincipalContact(GRAVITATIONAL_WAVE_EMAIL);
			if (proposal.getInvestigators() != null) {
				proposal.getInvestigators().getInvestigator()._clear();
			}
		}

		// The page limit depends on the proposal, so it is looked up before the PDF attachments
		// are checked. A null attachment set skips the check.
		int pageLimit=ScientificJustification.pageLimit(proposal);
		try {
			logMessage("Checking page count of scientific justification");
			Set<InputStream> pdfs = mappingInfo.getPdfAttachments();
			if (pdfs != null) {
				for (InputStream pdf : pdfs) {
					ProposalMapper.checkPageCount(pdf, pageLimit);
				}
			}
			return proposal;
		} catch (IllegalArgumentException iae) {
			String message = "The scientific rationale exceeds the page limit of " + pageLimit + " pages.";
			throw new IllegalArgumentException(message);
		}
	}

	private IProposal prepareBlockSubmission(HashMap<ProposalSemester, Set<String>> unchangedBlocks) throws Exception {
		// Placeholder codes have no saved submission to edit, so block submissions and deletions
		// need a real code.
		if (requestedProposalCode.startsWith("Unsubmitted-")) {
			throw new Exception("Individual block submissions and deletions are possible only for previously submitted proposals. " +
					"Please submit the whole proposal.");
		}
		logMessage("Saving submitted blocks");
		// The submitted zip is copied aside before MappingInfo is replaced, so saveOnDisk can keep
		// it with the new submission.
		tmpSubmittedBlocksZip=new File(mappingInfo.getTmpFileContentDir(), "SubmittedBlocks-" + requestedProposalCode + ".zip");
		Files.copy(mappingInfo.getTmpProposalZip().toPath(), tmpSubmittedBlocksZip.toPath());
		PreviousSubmission previousSubmission = previousSubmission(requestedProposalCode);
		IProposal proposal = previousSubmission.getProposal();
		// The rebuilt proposal's attachments are looked up in the temporary directory it was
		// imported into.
		LocalDataStorage.setOverridingPiptDirectory(previousSubmission.getPiptDir());

		logMessage("Getting block content");
		byte[] blocksBytes;
		// A Blocks entry takes precedence over a Block entry. A package with neither is refused.
		if (mappingInfo.hasProposalContent(MappingInfo.BLOCKS)) {
			blocksBytes = mappingInfo.getSubmissionContent(MappingInfo.BLOCKS);
		} else if (mappingInfo.hasProposalContent(MappingInfo.BLOCK)) {
			blocksBytes = mappingInfo.getSubmissionContent(MappingInfo.BLOCK);
		} else {
			throw new Exception("The proposal content zip file does not contain block information");
		}
		InputStream xml = new ByteArrayInputStream(blocksBytes);
		SAXReader reader = new SAXReader();
		// External general and parameter entities and external DTD loading are switched off before
		// the submitted XML is parsed.
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		List<Element> submittedBlocks = new ArrayList<>();
		Element rootElement = reader.read(xml).getRootElement();
		// The root is either one Block element or a wrapper whose Block children are the submitted
		// blocks.
		if (!rootElement.getName().equals("Block")) {
			for (Object o : rootElement.elements("Block")) {
				submittedBlocks.add((Element) o);
			}
		} else {
			submittedBlocks.add(rootElement);
		}

		// Add the blocks of all proposal semesters to the unchanged blocks
		for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
			for (Block block : proposalSemester.getBlocks(true).getBlock()) {
				// The set is created on first use, so later getOrDefault calls return the stored
				// set rather than a throwaway one.
				if (!unchangedBlocks.containsKey(proposalSemester)) {
					unchangedBlocks.put(proposalSemester, new HashSet<String>());
				}
				unchangedBlocks.getOrDefault(proposalSemester, new HashSet<>()).add((block.getBlockCode()));
			}
		}
		// Remove submitted blocks from unchanged blocks
		ProposalSemester submissionSemester = ((Proposal) proposal).proposalSemester();
		for (Element block : submittedBlocks) {
			String blockCode = block.elementTextTrim("BlockCode");
			if (blockCode != null) {
				unchangedBlocks.getOrDefault(submissionSemester, new HashSet<>()).remove(blockCode);
			}
		}


		// These codes later limit finding chart generation and pool link removal to the submitted
		// blocks.
		for (Element block : submittedBlocks) {
			String blockCode = block.elementTextTrim("BlockCode");
			if (blockCode != null) {
				blockSubmissionBlockCodes.add(blockCode);
			}
		}
		
		logMessage("Removing existing submitted blocks");
		for (Element block : submittedBlocks) {
			String blockCode = block.elementTextTrim("BlockCode");
			if (blockCode != null) {
				// An earlier block with the same code is taken out before import. A submitted
				// block without a BlockCode element is skipped by all three loops but is still
				// imported below.
				Optional<Block> existing = submissionSemester.getBlocks().getBlock().stream().filter(b -> blockCode.equals(b.getBlockCode())).findAny();
				if (existing.isPresent()) {
					submissionSemester.getBlocks().getBlock().remove(existing.get());
				}
			}
		}
		// Validation stays off during import, time allocation refresh and visit refresh. The
		// earlier flag is restored even when one of them throws.
		boolean currentNoValidation = XmlElement.isNoValidation();
		try {
			XmlElement.setNoValidation(true);

			logMessage("Importing submitted blocks");
			BlockHelper.importBlocks(submittedBlocks, (Proposal) proposal, ((Proposal) proposal).year().longValue(), ((Proposal) proposal).semester().longValue(), true, true, false, true, mappingInfo);
			logMessage("Updating time allocations");
			// Allocations and visits are reloaded from the database, so the rebuilt proposal
			// carries current values rather than those of the saved zip.
			updateTimeAllocations((Proposal) proposal);
			logMessage("Updating block visits");
			updateBlockVisits((Proposal) proposal);
		} finally {
			XmlElement.setNoValidation(currentNoValidation);
		}
		database.close();
		
		// The retain-status flag is carried into the new MappingInfo. That MappingInfo is built
		// from the rebuilt proposal's zip in local storage, not from the submitted blocks zip.
		boolean retainStatus = (Boolean) mappingInfo.getOtherInfo("RetainProposalStatus");
		mappingInfo=new MappingInfo(database, ssdaDatabase, LocalDataStorage.getInstance().proposalZipFile(proposal).toPath());
		mappingInfo.addOtherInfo("fcValidityRanges", new HashMap<>());
		mappingInfo.addOtherInfo("RetainProposalStatus", retainStatus);
		// Registers the username again so the new MappingInfo holds it too; userForMapping must
		// already be set.
		setUserForMapping(userForMapping.getUsername());
		return proposal;
	}

	/**
	 * Loads the previously submitted proposal, records its block codes per semester and removes the blocks
	 * listed in the submitted deleted blocks content from the given semester.
	 */
	private IProposal prepareBlockRemoval(HashMap<ProposalSemester, Set<String>> unchangedBlocks, long year, long semester) throws Exception {

		// Deletions, like block submissions, need an earlier submission stored under a real code.
		if (requestedProposalCode.startsWith("Unsubmitted-")) {
			throw new Exception("Individual block submissions and deletions are possible only for previously submitted proposals. Please submit the whole proposal.");
		}

		logMessage("Saving deleted blocks");
		// The deletion zip is copied aside for saveOnDisk before MappingInfo is replaced.
		tmpSubmittedBlocksZip = new File(mappingInfo.getTmpFileContentDir(), "DeletedBlocks-" + requestedProposalCode + ".zip");
		Files.copy(mappingInfo.getTmpProposalZip().toPath(), tmpSubmittedBlocksZip.toPath());

		final PreviousSubmission previousSubmission = previousSubmission(requestedProposalCode);
		final IProposal proposal = previousSubmission.getProposal();

		LocalDataStorage.setOverridingPiptDirectory(previousSubmission.getPiptDir());

		// Every earlier block code, in every semester, starts out as unchanged. The codes listed
		// for deletion are taken out below, so they aren't stripped as unchanged before the
		// insert.
		for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
			for (Block block : proposalSemester.getBlocks().getBlock()) {
				if (!unchangedBlocks.containsKey(proposalSemester)) {
					unchangedBlocks.put(proposalSemester, new HashSet<>());
				}
				unchangedBlocks.getOrDefault(proposalSemester, new HashSet<>()).add(block.getBlockCode());
			}
		}

		logMessage("Getting block content");

		if (mappingInfo.hasProposalContent(MappingInfo.DELETED_BLOCKS)) {
			final byte[] blocksBytes = mappingInfo.getSubmissionContent(MappingInfo.DELETED_BLOCKS);
			InputStream xml = new ByteArrayInputStream(blocksBytes);
			SAXReader reader = new SAXReader();
			// submitted content must not resolve external entities or DTDs
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			List<Element> blocksToDelete = new ArrayList<>();

			Element rootElement = reader.read(xml).getRootElement();

			for (Object o : rootElement.elements("Block")) {
				blocksToDelete.add((Element) o);
			}

			// The caller passes the year and semester of the earlier submission, so deletions
			// apply to that semester.
			ProposalSemester submissionSemester = ((Proposal) proposal).proposalSemester(year, semester);

			for (Element block : blocksToDelete) {
				String blockCode = block.elementTextTrim("BlockCode");
				if (blockCode != null) {
					unchangedBlocks.getOrDefault(submissionSemester, new HashSet<>()).remove(blockCode);
				}
			}
			for (Element block : blocksToDelete) {
				String blockCode = block.elementTextTrim("BlockCode");
				if (blockCode != null) {
					blockRemovalBlockCodes.add(blockCode);
				}
			}

			logMessage("Removing blocks");

			for (Element block : blocksToDelete) {
				String blockCode = block.elementTextTrim("BlockCode");
				if (blockCode != null) {
					final Optional<Block> existing = submissionSemester.getBlocks(true).getBlock().stream().filter(b -> blockCode.equals(b.getBlockCode())).findAny();
					if (existing.isPresent()) {
						Block b = existing.get();
						submissionSemester.getBlocks().getBlock().remove(b);
					}
				}
			}
		} else {
			// A deletion package without a deleted-blocks entry is refused.
			throw new Exception("The submitted file does not contain block information");
		}

		// As in prepareBlockSubmission, the retain-status flag moves to a MappingInfo rebuilt from
		// the proposal's local zip, and the user is registered again.
		final boolean retainStatus = (Boolean) mappingInfo.getOtherInfo("RetainProposalStatus");

		mappingInfo = new MappingInfo(database, ssdaDatabase, LocalDataStorage.getInstance().proposalZipFile(proposal).toPath());
		mappingInfo.addOtherInfo("fcValidityRanges", new HashMap<>());
		mappingInfo.addOtherInfo("RetainProposalStatus", retainStatus);

		setUserForMapping(userForMapping.getUsername());

		return proposal;
	}

    /**
     * Readable summary of one difference between a block's saved and submitted version, used in
     * the error message for forbidden changes.
     */
    private static class SignificantChange
    {
        private Block block;

        private String change;

        /**
         * For an element Name in an Acquisition with values X and Y, the text is
         * [Acquisition|Name: X <---> Y]. For an element named Value the name part is left out,
         * giving [Acquisition: X <---> Y].
         */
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
        // These folders are declared outside the try so the catch block can move saved content
        // back when something fails.
        File tmpProposalDir = null;
        File submissionDir = null;
        File includedDir = null;
        try {
            // Stays empty for whole proposal submissions, so every block counts as submitted.
            HashMap<ProposalSemester, Set<String>> unchangedBlocks = new HashMap<>();
            if (submissionType == SubmissionType.PROPOSAL_SUBMISSION) {
                proposal = prepareProposalSubmission();
            } else if (submissionType == SubmissionType.BLOCK_SUBMISSION) {
                proposal = prepareBlockSubmission(unchangedBlocks);
            } else if (submissionType == SubmissionType.BLOCK_REMOVAL) {
                // The blocks are removed from the semester of the previously submitted proposal.
                IProposal previousProposal = previousSubmission(requestedProposalCode).getProposal();
                proposal = prepareBlockRemoval(unchangedBlocks, previousProposal.getYear(), previousProposal.getSemester());
            }
            // Stored for the mapper. The same map later decides which blocks are stripped before
            // the insert and which count as submitted.
            mappingInfo.addOtherInfo("unchangedBlocks", unchangedBlocks);

            // userForMapping is read here without a null check, so it must already be set. The
            // shared gravitational wave account may not submit.
            if ("gw".equals(userForMapping.getUsername())) {
                throw new Exception("The gravitational wave user cannot submit proposals. Please use your own username and password instead.");
            }

            if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
                // Users with partner code OTH, GU or UC may not submit gravitational wave event
                // proposals.
                String[] nonPartners = new String[] {"OTH", "GU", "UC"};
                if (userForMapping == null || Arrays.stream(nonPartners).anyMatch(p -> p.equals(userForMapping.getPartnerCode()))) {
                    throw new Exception("Only users belonging to a SALT partner may submit gravitational wave event proposals.");
                }
            }

            // A requested code must match the code inside the proposal. This runs before a
            // placeholder code is replaced by the requested one.
            if (requestedProposalCode != null && !requestedProposalCode.equals(proposal.getCode())) {
                throw new SQLException("The proposal code in the proposal (" + proposal.getCode() +
                        ") differs from the requested one (" + requestedProposalCode + ").");
            }

            // Pool codes are checked and the proposal cleaned with validation off and unsafe mode
            // on. Both flags are reset in finally: validation to its earlier value, unsafe mode to
            // false.
            if (proposal.getPhase().longValue() == 2) {
                boolean currentNoValidation = XmlElement.isNoValidation();
                XmlElement.setAlwaysUnsafe(true);
                try {
                    XmlElement.setNoValidation(true);

                    logMessage("Remove irrelevant blocks");

                    database.close();
                    // check the pool codes
                    checkPoolCodes();
                    IProposal.ProposalHelper.clean(proposal, true);
                } finally {
                    XmlElement.setNoValidation(currentNoValidation);
                    XmlElement.setAlwaysUnsafe(false);
                }
            }

            // Block XML is exported after cleaning, before day limits, expiry dates and generated
            // finding charts change the blocks. saveOnDisk stores these texts for later
            // comparisons.
            if (proposal.getPhase().longValue() == 2) {
                for (Block block : blocksForThisSemester((Proposal) proposal)) {
                    blockContent.put(block, BlockHelper.exportAsString(block, false, false, false));
                }
            }

            // use the requested proposal code if there is one
            if (proposal.getCode().startsWith("Unsubmitted-") && requestedProposalCode != null && !requestedProposalCode.startsWith("Unsubmitted-")) {
                proposal.setCode(requestedProposalCode);
            }

            // A phase 1 code must contain the type segment from proposalTypeCode. A science
            // proposal over two semesters, for example, needs MLT in its code, and an older SCI
            // code for it is refused.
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

            // Proposals with status Completed, Deleted, Expired, Rejected or Superseded can't be
            // resubmitted; new codes always pass.
            if (!isResubmissionAllowed())
                throw new Exception("The proposal status doesn't allow a resubmission of the proposal.");

            // Block submissions and removals keep the investigator list of the earlier submission,
            // so the deletion check runs only for whole proposals.
            if (submissionType == SubmissionType.PROPOSAL_SUBMISSION)
                checkDeletedInvestigators();

            // Time allocations and block visits are reloaded from the database. For block
            // submissions this repeats the refresh already done during preparation.
            if (proposal.getPhase().longValue() == 2) {
                updateTimeAllocations((Proposal) proposal);
                updateBlockVisits((Proposal) proposal);
            }

            if (proposal.getPhase().longValue() == 2) {
                validatePools();
            }

            // The connection is closed again before attachments are set up; later steps reopen it
            // on demand through getConnection.
            database.close();

            logMessage("insertIntoDatabase after InputStream xml");

            // Attachments referenced by the proposal are looked up in the temporary folder that
            // holds the unpacked submission.
            ProposalDirectorySupplier proposalDirectorySupplier = new ProposalDirectorySupplier() {
                @Override
                public File proposalDirectory(IProposal proposal) {
                    return mappingInfo.getTmpFileContentDir();
                }
            };
            XmlElement.setProposalDirectorySupplier(proposalDirectorySupplier);
            // HRS iodine cell setups that use ThAr are split before observation times are
            // recalculated and blocks are compared.
            addHighStabilityHrsConfigs();


            if (proposal.getPhase().longValue() == 2) {

                // Proposals with a Horizons target are limited to the next 300 days. Blocks that
                // can't be observed in that window are dropped, and an empty result aborts the
                // submission.
                if (((Proposal) proposal).hasHorizonsTarget()) {
                    applyDayLimit((Proposal) proposal, 300);
                }

                logMessage("Recalculate obs times...");
                Proposal phase2Proposal = (Proposal)proposal;
                Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(phase2Proposal);
                calc.calculate();

                // allBlockChanges keeps the first significant change of each resubmitted block,
                // and forbiddenChanges those of blocks already observed or in the queue.
                // firstSignificantChange throws when a block has no saved XML file. It also alters
                // the submitted block in place, for example filling an unset moon and inlining
                // target references.
                Map<Block,SignificantChange> allBlockChanges = new HashMap<>();
                List<SignificantChange> forbiddenChanges = new ArrayList<>();

                for (Block block : blocksForThisSemester((Proposal)proposal)) {
                    // track the changes of resubmitted blocks
                    if (isResubmitted(block, proposal)) {
                        Optional<XmlElement.Difference> diff = firstSignificantChange(block);
                        diff.ifPresent(difference -> {
                            SignificantChange change = allBlockChanges.put(block, new SignificantChange(block, difference));
                        });
                    }

                    // Blocks never observed in any semester and not in the queue may change freely
                    // and are skipped.
                    if ((block.observationCountAnySemester() <= 0) &&
                            !BlockHelper.isInQueue(block)) {
                        continue;
                    }

                    // Only observed or queued blocks are checked from this point.
                    if (block.isNotForObserving()) {
                        continue;
                    }

                    // Resubmitted blocks that reach this point are compared a second time; any
                    // difference now counts as forbidden.
                    Optional<XmlElement.Difference> diff = firstSignificantChange(block);
                    diff.ifPresent(difference -> forbiddenChanges.add(new SignificantChange(block, difference)));
                }

                if (forbiddenChanges.isEmpty() == false) {
                    // Two offending blocks give the plural opening, followed by each block name
                    // and its change text joined by commas.
                    String message = forbiddenChanges.size() > 1 ? "The following blocks have changes which aren't allowed: " :
                            "The following block has changes which aren't allowed: ";

                    String[] names = forbiddenChanges.stream()
                            .map(change -> change.getBlock().getName() + " " + change.getChange())
                            .collect(Collectors.toList()).toArray(new String[0]);

                    message += String.join(", ", names);
                    throw new Exception(message);
                }

                // Expiry dates are applied only after the change checks, so the narrowed time
                // restrictions aren't compared with the saved version.
                applyExpiryDates((Proposal)proposal);

                // A block counts as a minor update when recreation isn't forced, its code is
                // already stored for this proposal and semester, it is meant for observing, and no
                // significant change was found. postInsertionExistingBlockDetails leaves the
                // database status of such blocks alone.
                Map<Block,Boolean> blocksWithMinorUpdates = new HashMap<Block,Boolean>();
                for (Block block : blocksForThisSemester((Proposal)proposal)) {
                    blocksWithMinorUpdates.put(block, (!alwaysRecreateNewBlock && isResubmitted(block, proposal) && !block.isNotForObserving() && !allBlockChanges.containsKey(block)));
                }
                mappingInfo.addOtherInfo("BlocksWithMinorUpdates", blocksWithMinorUpdates);

                // Check the existing finding charts against the target position and add a
                // finding chart to be generated where there is none.
                for (Acquisition acquisition : ((Proposal)proposal).acquisitions()) {
                    Target target = acquisition.getTarget();

                    final Set<FindingChart> findingCharts = acquisition.findingCharts();

                    boolean hasGeneratedFindingChart = false;
                    boolean hasFinderChartWithoutPath = false;
                    // Finding charts of Horizons targets are neither compared with the position
                    // nor counted below.
                    for (FindingChart findingChart : findingCharts) {
                        if (target.getHorizonsEphemerides() != null) {
                            continue;
                        }

                        // A chart without a path is still waiting to be generated, and its
                        // presence stops another automatic chart from being added.
                        if (findingChart.getPath() == null) {
                            hasFinderChartWithoutPath = true;
                        } else {
                            // Only charts that carry tool metadata are compared with the target
                            // position, and only they count as already generated.
                            Optional<FindingChart.FindingChartToolMetadata> metadata = findingChart.metadata();

                            if (metadata.isPresent()) {
                                Position position = target.position(new Date());

                                // A chart whose recorded right ascension or declination differs
                                // from the target's current position by more than 1/60 in the
                                // angle values rejects the submission.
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

                    // With no tool-generated chart and none pending, a pathless chart is put
                    // first. generateFindingCharts later creates its file from the online tool.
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

            if (!noValidation) {
                logMessage("Validating the proposal");
                validator.validate();
            } else {
                ((XmlElement) proposal).performNonSchemaChecking();
                for (Target target : proposal.targetList()) {
                    target.performNonSchemaChecking();
                }
            }

            // Finding charts are generated and then converted only for phase 2 proposals. Both
            // steps add files to MappingInfo's content, so they come before anything is saved.
            if (proposal.getPhase().longValue() == 2) {
                database.close();
                generateFindingCharts();
                processFindingCharts();
            }

            // Warnings are collected for proposal, investigator, target, block, pointing and
            // instrument elements before mapping.
            Map<XmlElement, List<String>> warnings = this.proposalWarnings();

            if (proposal.getPhase().longValue() == 2) {
                ((Proposal) proposal).updateObsTime();
            }

            if (onlyCheckProposal) {
                String code = proposal.getCode();
                // A placeholder code is answered with ASYNC_ and the current time in milliseconds.
                // Check-only runs return here, before a transaction is begun or any row is written.
                if (code.startsWith("Unsubmitted")) {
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
                // Holds one total per priority 0 to 4 and Moon value. For example, priority 2 with
                // a dark moon holds the proposal's total requested time for that combination.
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
                // Each pool's priority times are refreshed first. Then the requested and remaining
                // time for every priority 0 to 4 and moon is stored in MappingInfo for the mapper.
                Map<Pool, Map<Integer, Map<Moon, Double>>> requestedPoolTimes = new HashMap<>();
                Map<Pool, Map<Integer, Map<Moon, Double>>> remainingPoolTimes = new HashMap<>();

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
            // Only science proposals are compared with their phase 1 version; for other types the
            // check object stays null.
            if (isScience) {
                phase1Phase2SdbConsistency = preMappingPhase1Phase2ConsistencyCheck();
            }

            // Remove not-for-observing blocks
            if (proposal.getPhase().longValue() == 2) {
                for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
                    // The block list is copied so removing from the live list doesn't disturb the
                    // loop.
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
                                    // A setup counts as uncalibrated when it uses Fabry-Perot
                                    // mode, isn't itself a calibration, and RssRingDetails reports
                                    // no calibration for it.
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

            // The removals above, and limits applied earlier, can leave the current semester
            // without blocks; this ends the submission.
            if (proposal instanceof Proposal &&  blocksForThisSemester((Proposal)proposal).isEmpty()) {
                throw new SQLException("There are no blocks to submit.");
            }

            Integer proposalCodeId = null;
            // Placeholder codes have no database row yet, so proposalCodeId stays null and the
            // proposal is handled as new.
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
                        // For a whole proposal, all links between blocks and the proposal's pools
                        // in this semester are deleted. The links are rebuilt after the insert
                        // from the submitted blocks.
                        String sql =
                                "DELETE FROM BlockPool " +
                                        "WHERE Pool_Id IN " +
                                        "(SELECT Pool_Id FROM Pool AS p WHERE p.ProposalCode_Id=%d AND p.Semester_Id=%d)";
                        sql = String.format(Locale.US, sql, proposalCodeId, semId);

                        PreparedStatement blockPoolPreparedStatement = tables.get("BlockPool").getDatabase().getConnection().prepareStatement(sql);
                        blockPoolPreparedStatement.executeUpdate();
                    }
                    // block submission - associations of the submitted blocks
                    else if (submissionType == SubmissionType.BLOCK_SUBMISSION) {
                        // For a block submission only the submitted blocks lose their links. The
                        // block code is bound as a parameter, while the two ids are formatted into
                        // the SQL text.
                        for (String blockCode : blockSubmissionBlockCodes) {
                            String sql =
                                    "DELETE FROM BlockPool " +
                                            "WHERE Pool_Id IN " +
                                            "(SELECT Pool_Id FROM Pool AS p WHERE p.ProposalCode_Id=%d AND p.Semester_Id=%d) " +
                                            "AND Block_Id IN " +
                                            "(SELECT Block_Id FROM Block JOIN BlockCode USING (BlockCode_Id) WHERE BlockCode=?)";
                            sql = String.format(Locale.US, sql, proposalCodeId, semId);
                            try (PreparedStatement blockPoolPreparedStatement = tables.get("BlockPool").getDatabase().getConnection().prepareStatement(sql)) {
                                blockPoolPreparedStatement.setString(1, blockCode);
                                blockPoolPreparedStatement.executeUpdate();
                            }
                        }
                    }
                    // block removal - associations of the removed blocks
                    else if (submissionType == SubmissionType.BLOCK_REMOVAL) {
                        // For a removal only the listed blocks lose their pool links, using the
                        // same statement as for block submissions.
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
                // Empty maps that the code reads back after the insert, keyed by block code and by
                // pool code, to rebuild the pool links.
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
                // Failures from this point on roll the transaction back in the catch block.
                database.beginTransaction();
            } catch (SQLException se) {
                se.printStackTrace();
                throw new Exception("The transaction couldn't be started.", se);
            }
            logMessage("insertIntoDatabase after beginTransaction");

            // Phase 1 proposals use the phase 1 mapper. Phase 2 proposals use the phase 2 mapper
            // with the saved-files folder, if one is set, and the converter setting.
            ProposalMapper mapper = (proposal.getPhase().longValue() == 1)
                    ? new Phase1ProposalMapper(mappingInfo)
                    : new Phase2ProposalMapper((Proposal) proposal, mappingInfo,
                            savedFilesDir != null ? new File(savedFilesDir) : null, convert);

            boolean currentNoValidation = XmlElement.isNoValidation();
            try {
                XmlElement.setNoValidation(true);

                // remove the unchanged blocks
                if (proposal.getPhase().longValue() == 2) {
                    // Blocks whose codes are still in unchangedBlocks are stripped, so only new or
                    // changed blocks reach the mapper.
                    for (ProposalSemester proposalSemester : ((Proposal) proposal).getProposalSemester()) {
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

                    for (Target target : nonSiderealTargets) {
                        ((Proposal) proposal).getTargets().getTarget().add(0, target);
                    }
                }

                // insert data into database
                SubmissionLog.getSubmissionLog()
                        .createLogEntry("Inserting the proposal into the database.", "Info");
                // The whole proposal is written with validation off. The finally block restores
                // the earlier flag even when the insert fails.
                mapper.insert((XmlElement) proposal);
            } finally {
                XmlElement.setNoValidation(currentNoValidation);
            }

            // update proposal code
            try {
                // A first submission has no last submitted proposal id and gets its final code set
                // through updateProposalCode.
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
                    if (blockDetails.updatedNVisits != null) {
                        updates.add(new TableEntry("NVisits", updatedNVisits));
                    }

                    tables.get("Block").update("WHERE Block_Id=" + blockId, updates.toArray(new TableEntry[0]));
                }

                // Store the pools' associations with the blocks
                Proposal phase2Proposal = (Proposal) proposal;

                Map<Integer, List<String>> blockPoolCodes = new HashMap<>();
                // Each block of the semester is looked up by code in Block_Ids, so the insert must
                // have recorded an id for every such code.
                blocksForThisSemester(phase2Proposal).forEach(block -> {
                    int blockId = ((Map<String, Integer>) mappingInfo.getOtherInfo("Block_Ids")).get(block.getBlockCode());
                    blockPoolCodes.put(blockId, new ArrayList<>());
                    block.getInPool().forEach(pool -> blockPoolCodes.get(blockId).add(pool.getPoolCode()));
                });

                // relations to submitted pools
                for (Integer blockId : blockPoolCodes.keySet()) {
                    List<String> poolCodes = blockPoolCodes.get(blockId);
                    for (String poolCode : poolCodes) {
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
                // The consistency check needs the mapped ids, so it runs here. The phase 1 and
                // phase 2 ids are then linked through the check object.
                String phase1Id = getPhase1Id();

                String phase2Id = mappingInfo.getMappedId((XmlElement) proposal);

                // Execute consistency check between Phase1 and Phase2 features
                postMappingPhase1Phase2ConsistencyCheck(phase1Phase2SdbConsistency);

                if (phase1Phase2SdbConsistency != null) {
                    phase1Phase2SdbConsistency.insert(phase1Id, phase2Id);
                }
            }

            insertProposalWarnings(warnings);

            // The gravitational wave investigator is linked before the contact row is written and
            // the user is checked.
            if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
                insertGravitationalWaveUser();
            }
            insertProposalContact();
            if (userForMapping != null) {
                // The permission check runs inside the transaction, so a refused user leaves no
                // rows behind.
                checkUserAllowed(userForMapping.getUsername());
            }

            // Turns on the gravitational wave setting for the submitting user. ON DUPLICATE KEY
            // sets Value to 1 on an existing row instead of failing.
            if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
                int gwUserSettingId = Integer.parseInt(tables.get("PiptSetting").primaryKeyValue("PiptSetting_Name", "GravitationalWaveProposals").toString());
                int submittingUserId = Integer.parseInt(tables.get("PiptUser").primaryKeyValue("Username", userForMapping.getUsername()).toString());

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
            // An asynchronous code equal to the final code needs no mapping row.
            if (asyncCode != null && !asyncCode.equals(proposalCode)) {
                tables.get("PiptAsyncProposalCode").insert(new TableEntry("Async_Code", asyncCode), new TableEntry("Proposal_Code", proposalCode));
            }

            // Earlier submissions of the same code and semester stop being current.
            invalidate(proposal);

            // Number of this submission. It names the submission folder and, on failure, decides
            // which folder is moved away.
            Integer submission = Integer.parseInt(mappingInfo.getOtherInfo("Submission").toString());
            if (savedFilesDir != null) {
                // The zip is unpacked into a new temp folder named from the current milliseconds.
                // The final folders under savedFilesDir are only worked out here and are created
                // further down.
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

            // Uncalibrated Fabry-Perot setups collected before mapping are stored against the new
            // proposal id and announced in one set of emails.
            if (proposal.getPhase().longValue() == 2 && mappingInfo.hasOtherInfo("awaitingFPCalibration")) {
                ArrayList<Rss> rssSetups = (ArrayList<Rss>)mappingInfo.getOtherInfo("awaitingFPCalibration");
                if (rssSetups.size() > 0) {
                    for (Rss rss : rssSetups) {
                        storeAwaitingFPCalibration(rss);
                    }

                    sendAwaitingFPCalibrationNotification(rssSetups);
                }
            }

            // Emails go out before the files are moved and before the commit, which is why later
            // file errors tell readers to ignore any confirmation email.
            sendEmails();

            final String ignoreAndNotify = " Ignore any confirmation email you may receive, and notify astronomer@observatory.example.";
            // Files are moved, not copied, out of the temp folders, and a file of the same name in
            // the target folder is replaced.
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
                for (File f : tmpSubmissionDir.listFiles()) {
                    // overwrite existing files
                    Files.move(f.toPath(), new File(submissionDir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }

                // save Summary.pdf
                File summaryPdf = new File(tmpProposalDir, "Summary.pdf");
                // Summary.pdf is moved only when the submission contained one.
                if (summaryPdf.exists()) {
                    Files.move(summaryPdf.toPath(), new File(submissionDir, "Summary.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
                }

                File tmpIncludedDir = new File(tmpProposalDir, "Included");
                for (File f : tmpIncludedDir.listFiles()) {
                    Files.move(f.toPath(), new File(includedDir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (java.lang.OutOfMemoryError oome) {
            // Memory errors are rethrown with a contact message and skip both rollback and file
            // cleanup.
            throw new OutOfMemoryError("Out of Memory. Please contact astronomer@observatory.example.");
        } catch (Exception exception) {
            // The transaction is rolled back first; only then is any saved content moved out of
            // savedFilesDir.
            if (database != null) {
                database.rollback();
            }

            // move the saved content into the temporary proposal directory
            try {
                Object submissionInfo = mappingInfo.getOtherInfo("Submission");
                if (submissionInfo != null) {
                    Integer submission = Integer.parseInt(submissionInfo.toString());

                    File proposalDir = new File(savedFilesDir, proposalCode);
                    // For a first submission the whole proposal folder is moved; for later ones
                    // only this submission's folder, so earlier submissions stay. The destination
                    // is a folder named by the current milliseconds inside the temp proposal
                    // folder.
                    File dirToRemove = (submission == 1) ? proposalDir : submissionDir;
                    if (dirToRemove != null) {
                        Files.move(dirToRemove.toPath(),
                                new File(tmpProposalDir, String.valueOf(System.currentTimeMillis())).toPath());
                    }
                }
            } catch (Exception e) {
                // Errors while moving are only logged, so the caller sees the original exception.
                String message = "Content could not be moved back to " + tmpProposalDir + ": " + e.getMessage();
                logMessage(message);
            }
            throw exception;
        }

        logMessage("Attempt to commit database transaction");
        // Reached only when the whole try block finished, so the commit follows every database
        // write, email and file move.
        getDatabase().endTransaction();
        logMessage("Database transaction committed");

        // return the proposal code
        return proposalCode;
    }

    /**
     * Checks that the pool codes of all the blocks exist among the pools of their proposal semester.
     */
    private void checkPoolCodes() {
        // Blocks of the current semester only; the first block with an unknown pool code throws
        // InvalidValueException.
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
        // A block without a pool code passes. Otherwise some pool of the block's own semester must
        // carry that exact code.
        ProposalSemester proposalSemester = block.proposalSemester();
        String poolCode = block.getPoolCode();
        if (poolCode == null) {
            return;
        }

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
        // Logs the response body read as UTF-8; reading it uses up the entity.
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
        // Blocks not meant for observing keep their restrictions, and blocks without an expiry
        // date are left as they are.
        for (Block block : blocksForThisSemester(proposal)) {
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
        // The allowed window runs from the semester start to the expiry date. An expiry before the
        // semester start is refused.
        Date expiryWindowStart = block.proposal().getSemesterStart();
        Date expiryWindowEnd = expiryDate;
        if (expiryDate.before(expiryWindowStart)) {
            throw new Exception("The expiry date of the block " + block + " lies before the start of the semester.");
        }
        Interval<Date> expiryInterval = new Interval<>(expiryWindowStart, expiryWindowEnd);
        for (Observation observation : block.observations()) {
            // A phase constraint on any observation of the block rejects the expiry date.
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
            // A restriction from day 5 to day 20 of the semester with expiry on day 12 becomes day
            // 5 to day 12. With no restrictions, the window itself becomes the only restriction.
            if (intervals.size() > 0) {
                IntervalList<Date> intervalList = new IntervalList<>(intervals);
                //Intersect the time restrictions with the expiry interval
                intervalListWithExpiry = intervalList.intersection(expiryInterval);
            } else {
                intervalListWithExpiry = new IntervalList<>(Collections.singletonList(expiryInterval));
            }
            // An empty intersection means no restriction overlaps the window, and the block is
            // refused.
            if (intervalListWithExpiry.size() == 0) {
                throw new Exception(
                        "The time restrictions are incompatible with the expiry date for the block "
                                + " " + block.getName() + ".");
            }
            // The old restrictions are replaced by the intersected intervals, converted back
            // through a default time zone calendar.
            observation.getTimeRestriction().clear();
            GregorianCalendar c = new GregorianCalendar();
            for (Interval<Date> interval : intervalListWithExpiry.getIntervals()) {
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
        // The limit is recorded on the proposal before each observation's restrictions are
        // narrowed.
        proposal.setPostSubmissionDayLimit(nDays);
        //Add day limit to observations
        for (Block block : blocksForThisSemester(proposal)) {
            for (Observation observation : block.observations()) {
                addDayLimit(observation, nDays);
            }
        }

        // Remove the blocks from the schema that cannot be observed in the required time range.
        for (ProposalSemester proposalSemester : proposal.getProposalSemester()) {
            // The list is copied so infeasible blocks can be removed from the live list during the
            // loop.
            List<Block> allBlocks = new ArrayList<>(proposalSemester.getBlocks().getBlock());
            for (Block block : allBlocks) {
                if (block.isNotForObserving()) {
                    continue;
                }
                logMessage("Checking feasibility for " + block.getName() + "...");
                // Feasibility is judged over the semester interval using the narrowed
                // restrictions. Blocks not meant for observing are never removed here.
                if (!block.isFeasible(proposal.semesterInterval())) {
                    logMessage("The block is unfeasible and is removed.");
                    proposalSemester.getBlocks().getBlock().remove(block);
                }
            }
        }
        if (blocksForThisSemester(proposal).isEmpty()) {
            throw new Exception("None of the blocks can be observed within the next " + nDays + " days.");
        }
        // Cleaning runs after the removals, so targets and other elements left unused by the
        // dropped blocks can go too.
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
        // Existing restrictions are intersected with the window of the next nDays days; an
        // observation without restrictions gets that window itself.
        List<Interval<Date>> existingIntervals = observation.getTimeRestriction().stream().map(tr -> {
            Date startTime = tr.getTimeStart().toGregorianCalendar().getTime();
            Date endTime = tr.getTimeEnd().toGregorianCalendar().getTime();
            return new Interval<>(startTime, endTime);
        }).collect(Collectors.toList());

        IntervalList<Date> existingIntervalList = new IntervalList<>(existingIntervals);
        IntervalList<Date> intervalsWithDayLimit;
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


    /**
     * Converts through a GregorianCalendar in the default time zone; DatatypeFactory.newInstance
     * can throw a configuration exception.
     */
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
        // Looks up the Semester row by year and semester, and parses the returned key as an int.
        return Integer.parseInt(tables.get("Semester")
                .primaryKeyValue(new TableEntry("Year", year), new TableEntry("Semester", semester)).toString());
    }

    /**
     * The new status of the non-superseded blocks which existed previously in the database for the
     * proposal and semester, excluding blocks with minor updates.
     * For a new proposal this is an empty set.
     */
    private Set<PostInsertionBlockDetails> postInsertionExistingBlockDetails(Proposal proposal, Integer proposalCodeId, long year, long semester) throws Exception {
        // Placeholder codes give a null id here, and new proposals have no earlier blocks to
        // handle.
        if (proposalCodeId == null) { // New proposal
            return Collections.emptySet();
        }
        int semesterId = semesterId(year, semester);

        // Find all non-superseded blocks for this proposal and semester.
        Map<Integer, String> nonSupersededBlocks = nonSupersededBlocks(proposalCodeId, semesterId);

        // Blocks associated with the proposal (passed into the method)
        List<Block> blocks = blocks(proposal, year, semester);
        List<Integer> retainedBlockIds = new ArrayList<>();
        // A stored block is handled below unless a submitted block with the same code is flagged
        // as a minor update. Such blocks are left out, so they keep their current database status.
        for (int nonSupersededBlockId : nonSupersededBlocks.keySet()) {
            boolean retained = true;
            for (Block block : blocks) {
                String blockCode = nonSupersededBlocks.get(nonSupersededBlockId);
                // Blocks with minor updates are not retained.
                if (block.getBlockCode().equals(blockCode)) {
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
            // A block still in the proposal is superseded by its newly inserted version.
            if (proposal.containsBlock(nonSupersededBlocks.get(blockId))) {
                blockDetails.add(new PostInsertionBlockDetails(blockId, "Superseded", null));
                continue;
            }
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
            sql = String.format(Locale.US, sql, semesterId);

            PreparedStatement preparedStatement = tables.get("Block").getDatabase().getConnection().prepareStatement(sql);
            preparedStatement.setString(1, nonSupersededBlocks.get(blockId));
            ResultSet results = preparedStatement.executeQuery();
            results.next();
            boolean inQueue = results.getInt("QueueCount") > 0;
            results.close();
            preparedStatement.close();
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
            results.close();
            preparedStatement.close();
            // Done or attempted visits make the block Completed, with NVisits set to the done
            // count so no further visits are expected.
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
        // Returns block id mapped to block code for every stored block of the proposal code and
        // semester whose status isn't Superseded. Both ids are formatted into the SQL text.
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
        // the highest Phase 1 Proposal_Id for the code, returned as a string.
        String sql = "SELECT MAX(%s) AS %s " +
                "      FROM Proposal " +
                "      JOIN ProposalCode USING (ProposalCode_Id)" +
                "      WHERE Proposal_Code=? AND Phase=1";
        sql = String.format(Locale.US, sql, proposalIdColumn, proposalIdColumn);

        Connection connection = tables.get("Proposal").getDatabase().getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        preparedStatement.setString(1, proposalCode);
        ResultSet resultSet = preparedStatement.executeQuery();
        // The query is an aggregate, so it returns one row; the highest phase 1 Proposal_Id is
        // read through the alias.
        if (!resultSet.next()) {
            throw new SQLException("There exists no phase 1 proposal for the proposal code: " + proposalCode);
        } else {
            return resultSet.getObject(proposalIdColumn).toString();
        }
    }

    private boolean isResubmissionAllowed() throws Exception {
        // No status row means the code is new to the database, and new codes are always allowed.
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

        if (!resultSet.next()) {
            // This is a new proposal_code
            return true;
        } else {
            String proposalStatus = resultSet.getObject(statusColumn).toString();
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

        // Investigators are compared by PIPT user id, so a changed email for the same user isn't a
        // deletion. For example, stored users 4, 7 and 9 with submitted emails resolving to 4 and
        // 9 report user 7 by name.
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
        for (String email : submittedEmails) {
            String piptUserIdSQL = "SELECT PiptUser_Id AS %s FROM Investigator WHERE Email=?";
            piptUserIdSQL = String.format(Locale.US, piptUserIdSQL, piptUserIdColumn);

            PreparedStatement piptUserIdStatement = connection.prepareStatement(piptUserIdSQL);
            piptUserIdStatement.setString(1, email);
            resultSet = piptUserIdStatement.executeQuery();

            boolean hasMoreResults = resultSet.next();
            if (!hasMoreResults) {
                throw new Exception("Email address not found in database: " + email);
            }

            submittedPiptUserIds.add(resultSet.getInt(piptUserIdColumn));
        }

        List<Integer> missingPiptUserIds = new ArrayList<>();
        for (int piptUserId : existingPiptUserIds) {
            if (!submittedPiptUserIds.contains(piptUserId)) {
                missingPiptUserIds.add(piptUserId);
            }
        }

        // Gravitational wave proposals may drop investigators, because prepareProposalSubmission
        // clears their list.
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
        // Compares the pool codes stored under each pool name for this proposal code with the
        // submitted pools.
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
            poolCodesMap.put(resultSet.getObject(poolNameColumn).toString(),
                             resultSet.getObject(piptPoolCodeColumn).toString());
        }

        List<Pool> poolsWithChangedCode = new ArrayList<>();
        List<Pool> pools = ((Proposal) proposal).pools();
        // A pool stored as Main with code P1 but submitted as Main with code P2 is listed and the
        // submission refused. New pool names and unchanged codes pass.
        for (Pool pool : pools) {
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

    /**
     * Records the Fabry-Perot mode and rounded wavelength range of one uncalibrated setup and
     * links it to the newly inserted proposal id from MappingInfo.
     */
    @SuppressWarnings("unchecked")
    private void storeAwaitingFPCalibration(Rss rss) throws SQLException {
        RssFabryPerotMode mode = rss.getRssConfig().getMode().getFabryPerot().getFabryPerotMode();
        RssEtalonPattern pattern = rss.getRssProcedure().getEtalonPattern();

        // Values need to be the exactly the same when selecting a previously inserted record
        // so we force scale 2 and round-half-up rounding.
        BigDecimal minimumWavelength = new BigDecimal(pattern.minimumWavelength().get()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal maximumWavelength = new BigDecimal(pattern.maximumWavelength().get()).setScale(2, RoundingMode.HALF_UP);

        // The with-insert lookup returns the id of the UncalibratedFabryPerot row for this mode
        // and range; that id is then linked to the proposal.
        Object modeId = tables.get("RssFabryPerotMode").primaryKeyValue("FabryPerot_Mode", mode.value());
        Object uncalibratedFabryPeroId = tables.get("UncalibratedFabryPerot").primaryKeyValueWithInsert(
                new TableEntry("RssFabryPerotMode_Id", modeId),
                new TableEntry("MinWavelength", minimumWavelength),
                new TableEntry("MaxWavelength", maximumWavelength)
        );

        Object proposalId = mappingInfo.getOtherInfo("Proposal_Id");

        tables.get("ProposalUncalibratedFabryPerot").insert(
                new TableEntry("Proposal_Id", proposalId),
                new TableEntry("UncalibratedFabryPerot_Id", uncalibratedFabryPeroId));
    }

    /**
     * Rejects only phase 2 proposals whose code starts with a four-digit year at or above the
     * threshold and whose schema version, scaled by 1000, is below 1600. Anything that can't be
     * parsed is let through.
     */
    private static void checkSchemaVersion(byte[] proposalBytes) throws Exception {

        InputStream xml = new ByteArrayInputStream(proposalBytes);
        SAXReader reader = new SAXReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

        Element proposal = reader.read(xml).getRootElement();
        String code = proposal.attributeValue("code");
        // Placeholder codes fail the year parse below and skip the check; codes shorter than four
        // characters return here.
        if (code.length() < 4) {
            return;
        }

        int year;
        try {
            year = Integer.parseInt(code.substring(0, 4));
        } catch (NumberFormatException nfe) {
            return;
        }

        ProposalXmlLegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
        Optional<String> version = converterFactory.getSchemaVersion(proposal);
        if (!version.isPresent()) {
            return;
        }

        long versionInt;
        try {
            // Version 1.6 becomes 1600 and passes, while 1.59 becomes 1590 and is refused for
            // phase 2.
            versionInt = Math.round(Double.parseDouble(version.get()) * 1000);
        } catch (NumberFormatException nfe) {
            return;
        }

        long phase = ProposalPhase.proposalPhase(proposal);
        if (phase == 2 && year >= 2012 && versionInt < 1600) {
            String message = "It seems that you have submitted your proposal with a too old version of the PIPT. Please update your PIPT and try again.";
            throw new Exception(message);
        }
    }

    /**
     * Converts older content to the current schema and returns a P1Proposal for phase 1 content
     * and a Proposal otherwise.
     */
    public static XmlElement createProposal(byte[] proposalBytes) throws IOException, DocumentException {
        InputStream proposalInpuStream = new ByteArrayInputStream(proposalBytes);
        ProposalXmlLegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
        Conversion conversion = new Conversion(converterFactory);
        ByteArrayOutputStream convertedProposalOutputStream = new ByteArrayOutputStream();

        // Convert the proposal to the current version if necessary.
        conversion.convert(proposalInpuStream, convertedProposalOutputStream);
        byte[] convertedProposalBytes = convertedProposalOutputStream.toByteArray();

        // Create an input stream with the current version after conversion to create the correct XmlElement.

        ByteArrayInputStream convertedProposalInputStream = new ByteArrayInputStream(convertedProposalBytes);
        int phase = ProposalPhase.proposalPhase(convertedProposalInputStream);
        Class<? extends XmlElement> proposalClass = (phase == 1) ? P1Proposal.class : Proposal.class;

        // The phase detection consumed the stream, so a fresh one is needed.
        convertedProposalInputStream = new ByteArrayInputStream(convertedProposalBytes);
        return XmlElement.unmarshal(convertedProposalInputStream, false, phase, proposalClass);
    }

    /**
     * Saves the submission on disk: the submitted zip file, the proposal content, the new Proposal.xml, the single
     * blocks and the submitted blocks zip file.
     */
    private void saveOnDisk(File zip, File tmpProposalDir) throws Exception {
        // mkdir fails when the folder already exists, so tmpProposalDir must be a new path.
        boolean tmpDirCreated = tmpProposalDir.mkdir();
        if (!tmpDirCreated) throw new IOException("Couldn't create temporary directory");

        File tmpSubmissionDir = new File(tmpProposalDir, mappingInfo.getOtherInfo("Submission").toString());
        // The submission folder is named after the submission number. Saving continues when it
        // exists or was just created.
        if (tmpSubmissionDir.exists() || tmpSubmissionDir.mkdir());
        else throw new IOException("Cannot create directory for include files.");

        File tmpIncludedDir = new File(tmpProposalDir, "Included");
        if (tmpIncludedDir.exists() || tmpIncludedDir.mkdir());
        else throw new IOException("Cannot create directory for include files.");

        // Save the original submitted zip file
        File newFile = new File(tmpSubmissionDir, proposalCode + ".zip");
        // The submitted zip is moved, not copied, into the submission folder and renamed after the
        // final proposal code.
        java.nio.file.Files.move(zip.toPath(), newFile.toPath());

        // Save all other proposal content from the zip.
        for (String s : mappingInfo.proposalContentPaths()) {
            // Entries starting with __MAC are skipped.
            if (s.startsWith("__MAC"))
                continue;
            logMessage("Saving file '" + s + "' to disk...");
            File f = new File(tmpProposalDir, s);
            // Each entry's canonical path must stay inside the temp folder, or the save fails.
            // Entries that resolve to existing folders are skipped.
            if (!f.getCanonicalFile().toPath().startsWith(tmpProposalDir.getCanonicalFile().toPath()))
                throw new IOException("Invalid file path in submission: " + s);
            if (f.isDirectory())
                continue;
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(mappingInfo.getSubmissionContent(s));
            fos.close();
        }

        logMessage("Writing new proposal Xml...");
        // The marshalled proposal, with its final code, is written as Proposal.xml in the
        // submission folder.
        PrintWriter pw = new PrintWriter(new File(tmpSubmissionDir, "Proposal.xml"), "UTF-8");
        pw.write(((XmlElement) proposal).marshal());
        pw.close();

        // store the single blocks
        if (proposal.getPhase() == 2) {
            for (Block block : blockContent.keySet()) {
                if (! block.isNotForObserving()) {
                    File blockFile = new File(tmpIncludedDir, blockXmlFileName(block.getBlockCode(), proposal.getYear(), proposal.getSemester()));
                    Files.write(blockFile.toPath(), blockContent.get(block).getBytes("UTF-8"));
                }
            }
        }

        // store the blockSubmission.zip file

        if (tmpSubmittedBlocksZip != null) {
            Files.move(tmpSubmittedBlocksZip.toPath(), new File(tmpSubmissionDir, tmpSubmittedBlocksZip.getName()).toPath());
        }
    }

    /**
     * For phase 2 proposals, splits every HRS configuration which uses the iodine cell together with ThAr into one
     * configuration with the iodine cell only and an added configuration with the iodine cell position set to ThAr.
     */
    private void addHighStabilityHrsConfigs() throws Exception {
        // Phase 1 proposals have no payload configurations to split.
        if (this.proposal.getPhase() != 2) {
            return;
        }
        for (PayloadConfig payloadConfig : ((Proposal) this.proposal).payloadConfigurations(true)) {
            for (int i = 0; i < payloadConfig.instruments().size(); i++) {
                XmlElement instrument = payloadConfig.instruments().get(i);
                if (instrument instanceof Hrs) {
                    Hrs hrs = (Hrs) instrument;
                    if (hrs.getHrsConfig().getIodineCellPosition() == HrsIodineCellPosition.IN
                            && hrs.getHrsConfig().isUseThArWithIodineCell()) {
                        /* 1. Stop using ThAr with the iodine cell in this configuration */
                        hrs.getHrsConfig().setUseThArWithIodineCell(false);
                        /* 2. Add a copy of the configuration with the iodine cell position set to ThAr */
                        Hrs hrsThAr = (Hrs) hrs.copy(false);
                        hrsThAr.getHrsConfig().setIodineCellPosition(HrsIodineCellPosition.THAR);
                        // The copy is inserted before the original, and i is advanced past the
                        // original. For [H] the list becomes [copy, H] and the loop ends. The copy
                        // is taken after the ThAr flag is cleared, so it has the flag off and the
                        // position THAR.
                        payloadConfig.instruments().add(i, hrsThAr);
                        i++;
                    }
                }
            }
        }
    }
    
    /**
     * Names folders FC plus the current milliseconds. An existing name causes a 100 ms wait and a
     * new try, so two quick calls get different folders.
     */
    private File createTempDir() throws IOException {
        File tmpBaseDir = new File(System.getProperty("java.io.tmpdir"));
        while (true) {
            File tmpDir = new File(tmpBaseDir, "FC" + System.currentTimeMillis());
            if (! tmpDir.exists()) {
                boolean tmpDir1Created = tmpDir.mkdir();
                if (tmpDir1Created) {
                    return tmpDir;
                } else {
                    throw new IOException("Directory couldn't be created: " + tmpDir.getAbsolutePath());
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                // Do nothing in case of interrupt.
            }
        }
        
    }

    /**
     * <p>
     * Generates finding charts.
     * </p>
     */
    @SuppressWarnings("unchecked")
    private void generateFindingCharts() throws Exception {
        // Block names whose online chart failed are collected and reported together after all
        // blocks are processed.
        List<String> failedBlocks = new ArrayList<>();
        for (Block block : blocksForThisSemester((Proposal) proposal)) {
            // Removals generate nothing, and block submissions generate charts only for their own
            // submitted blocks.
            if (submissionType == SubmissionType.BLOCK_REMOVAL) {
                // If we remove a block, we don't need to generate finding charts
                continue;
            }
            if (block.isNotForObserving()) {
                continue;
            }
            if (submissionType == SubmissionType.BLOCK_SUBMISSION && ! blockSubmissionBlockCodes.contains(block.getBlockCode())) {
                // Only generate finding charts for the block codes submitted in the block submission
                continue;
            }

            logMessage("Generating finding charts for block " + block.getName());
            SubmissionLog.getSubmissionLog().createLogEntry(
                    "Generating finding charts for block " + block.getName(), "Info");
            
            // First generate non dynamic target finding charts
            List<Observation> observations = block.observations();
            // Charts without a path are generated through the online tool URL for the observation.
            // On failure the block name is recorded and the loop moves on to the next chart.
            for (Observation observation : observations) {
                Acquisition acquisition = observation.getAcquisition();
                if (acquisition != null) {
                    Target target = acquisition.getTarget();
                    if (target.getHorizonsEphemerides() == null) {
                        for (FindingChart findingChart : acquisition.getFindingChart()) {
                            if (findingChart.getPath() == null) {
                                logMessage("Generating finding chart using the online tool.");
                                String findingChartGenerationUrl = PIPTManager.getInstance().getFindingChartGenerationUrl(observation);
                                FindingChartAccess findingChartAccess = new FindingChartAccess(findingChart, observation, "pdf", null, findingChartGenerationUrl);
                                File fcFile = null;
                                try {
                                    fcFile = findingChartAccess.generateFindingChartFile();
                                } catch (Exception e) {
                                    failedBlocks.add(block.getName());
                                    continue;
                                }
                                // The generated file becomes the chart's attachment and is
                                // registered in MappingInfo's content under the chart's new path.
                                findingChart.updateAttachment(fcFile);

                                InputStream in = new FileInputStream(fcFile);
                                ByteArrayOutputStream fcBytes = new ByteArrayOutputStream();
                                try {
                                    byte[] buffer = new byte[1024];
                                    int readBytes;
                                    while ((readBytes = in.read(buffer)) != -1) {
                                        fcBytes.write(buffer, 0, readBytes);
                                    }
                                } finally {
                                    in.close();
                                    fcBytes.close();
                                }
                                mappingInfo.addProposalContent(findingChart.getPath(), fcFile.getAbsoluteFile().toPath());
                            }
                        }
                    }
                }
            }

            // Create dynamic specific finding charts
            // Do it in a separate loop so that the errors above are listed next to each other
            for (Observation observation : observations) {
                Acquisition acquisition = observation.getAcquisition();
                if (acquisition != null) {
                    Target target = acquisition.getTarget();
                    // Horizons targets get charts per observable night; the identifier "301" is
                    // excluded.
                    if (target.getHorizonsEphemerides() != null && !target.getHorizonsEphemerides().getIdentifier().equals("301")) {

                        List<ImageServer> imageServers = new ArrayList<>();
                        for (FindingChart fc: acquisition.getFindingChart()) {
                            if (fc.getImageServer() != null) imageServers.add(ImageServer.fromName(fc.getImageServer()));
                        }
                        // The image servers come from the acquisition's charts; with none named,
                        // POSS1_RED is used.
                        if (imageServers.size() == 0) imageServers.add(ImageServer.POSS1_RED);

                        // Find out for which nights (JDs) there exists at least one visibility interval.
                        // Create finding charts only for those.

                        Date now = new Date();
                        List<Moon> moonBrightnesses = Arrays.asList(Moon.BRIGHT, Moon.GRAY, Moon.DARK);
                        StringBuilder noIntervalReason = new StringBuilder();
                        Phase2ObservationFeasibility p2of = new Phase2ObservationFeasibility();
                        p2of.setIgnoreTwilight(true);

                        // The search range runs from the semester start, or from now if that is
                        // earlier, to the semester end. Twilight is ignored and all three moon
                        // brightnesses are accepted.
                        Interval<Date> semester = block.proposalSemester().dateRange();

                        Date start = semester.getFrom();
                        if (now.before(start))
                            start = now;
                        Date end = semester.getTo();
                        Interval<Date> dateRange = new Interval<Date>(start, end);

                        List<Interval<Date>> observationWindows
                                = p2of.availableTimeIntervals(block, moonBrightnesses, 1.0, dateRange, noIntervalReason).getIntervals();
                        List<Interval<Date>> intervals = new ArrayList<>();
                        for (Interval<Date> observationWindow: observationWindows) {
                            Date intervalStart = observationWindow.getFrom();
                            Date intervalEnd = observationWindow.getTo();
                            intervals.add(new Interval<Date>(intervalStart, intervalEnd));
                        }

                        // Each window is widened to whole Julian days. The start moves back to its
                        // day's beginning, and the end moves forward to the next boundary unless
                        // it already lies on one. A range equal to the one just added is skipped,
                        // so several windows on one day give a single chart set.
                        List<Interval<Date>> dailyIntervals = new ArrayList<>();
                        for (Interval<Date> interval: intervals) {
                            Date jdStart = AstronomicalData.beginningOfJulianDay(interval.getFrom());
                            long jdEndTime = AstronomicalData.beginningOfJulianDay(interval.getTo()).getTime();
                            if (jdEndTime != interval.getTo().getTime()) { // if jdEnd == beginningOfJulianDay(jdEnd): time >= jdEnd would not be in the JD
                                jdEndTime += (24 * 60 * 60 * 1000);
                            }
                            Date jdEnd = new Date(jdEndTime);
                            int currentIntervalCount = dailyIntervals.size();
                            Interval<Date> latestInterval = currentIntervalCount > 0 ? dailyIntervals.get(currentIntervalCount - 1) : null;
                            if (latestInterval != null && latestInterval.getFrom().equals(jdStart) && latestInterval.getTo().equals(jdEnd)) {
                                continue;
                            }
                            dailyIntervals.add(new Interval<Date>(jdStart, jdEnd));
                        }

                        for (Interval<Date> interval: dailyIntervals) {
                            logMessage("Generating finding charts for interval " + interval);

                            // Two folders keep the fully annotated and the basically annotated
                            // versions apart, since both are generated with the same names.
                            File tmpDir1 = createTempDir();
                            File tmpDir2 = createTempDir();
                            
                            // Generate both FC versions (with all annotations and with basic annotations only).
                            List<FindingChartFile> fcs = new ArrayList<>();
                            for (ImageServer imageServer: imageServers) {
                                List<File> fcsAllAnnotations = findingChartGenerator.generateFindingCharts(observation, imageServer, "pdf", interval, tmpDir1, false);
                                List<File> fcsBasicAnnotations = findingChartGenerator.generateFindingCharts(observation, imageServer, "pdf", interval, tmpDir2, true);
                                for (File f: fcsAllAnnotations) {
                                    fcs.add(new FindingChartFile(f, false));
                                }
                                for (File f: fcsBasicAnnotations) {
                                    fcs.add(new FindingChartFile(f, true));
                                }
                                // The files are not removed from tmpDir
                            }
                            logMessage(fcs.size() + " finding chart(s) generated");

                            // Sorted by start of validity, with the fully annotated chart first
                            // when starts are equal.
                            Collections.sort(fcs);

                            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy HH:mm:ss", java.util.Locale.US);
                            dateFormat.setTimeZone(AstronomicalData.UT);

                            for (FindingChartFile f: fcs) {
                                Interval<Date> validityInterval = f.validityInterval;
                                Date validFrom = validityInterval.getFrom();
                                Date validUntil = validityInterval.getTo();
                                // Each file becomes a new chart appended to the acquisition. Its
                                // validity range goes into fcValidityRanges, and its comment gives
                                // the range in UT, with (fully annotated) added for the full
                                // version.
                                FindingChart fc = XmlElement.newInstance(FindingChart.class);
                                
                                Map<FindingChart, Interval<Date>> fcValidityRanges = (Map<FindingChart, Interval<Date>>) mappingInfo.getOtherInfo("fcValidityRanges");
                                fcValidityRanges.put(fc, new Interval<Date>(validFrom, validUntil));

                                String comments = dateFormat.format(validFrom) + " UT to " + dateFormat.format(validUntil) + " UT";
                                if (!f.basicAnnotations) {
                                    comments += " (fully annotated)";
                                }
                                fc.setComments(comments);

                                acquisition.getFindingChart().add(fc);
                                fc.updateAttachment(f.file);
                                mappingInfo.addProposalContent(fc.getPath(), f.file.getAbsoluteFile().toPath());
                            }

                        }
                    }
                }
            }
        }
        // The message uses the singular for one failed block and the plural otherwise.
        if (failedBlocks.size() > 0) {
            String message = "No finding chart could be generated for the following block"
                    + (failedBlocks.size() == 1 ? "" : "s")
                    + ": " + String.join(", ", failedBlocks)
                    + ". Try using another image server.";
            throw new Exception(message);
        }
    }

    private void processFindingCharts() throws Exception {
        Set<FindingChart> findingCharts;

        // Phase 1 takes every chart of the proposal. Phase 2 takes global target charts plus those
        // of observing blocks, skipping removals and, for block submissions, blocks that weren't
        // submitted.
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
            // A chart path must name an entry of the submitted or generated content.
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
            // If the saved proposal folder already holds a file with the same digest, no new
            // thumbnail or PNG is made for this chart.
            File proposalDir = new File(savedFilesDir, proposalCode);
            File existingFC = new File(proposalDir, fcPath);
            if (existingFC.exists()) {
                String existingMD5;
                try (FileInputStream existingIn = new FileInputStream(existingFC)) {
                    existingMD5 = DigestUtils.md2Hex(existingIn);
                }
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

    /**
     * Replaces each Horizons target's ephemeris request with an attached coordinates file that
     * holds positions and proper motions for the semester.
     */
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
                // When the query fails, the server reply that couldn't be parsed is logged before
                // the exception is rethrown.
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

    /**
     * Sets the flag even when it returns null, so phase1Phase2ConsistencyWarnings may run for any
     * science proposal. Checks of instrument types, setups and time allocation need no mapped ids.
     */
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

    /**
     * Checks observing conditions per block and the target set using their mapped ids, then the
     * ToO status, which must come last.
     */
    private void postMappingPhase1Phase2ConsistencyCheck(Phase1Phase2SdbConsistency p1p2Consistency) throws Exception {
        phase1Phase2ConsistencyChecked = true;

        Proposal phase2Proposal = (Proposal) proposal;

        // This needs to be done post-mapping, as the mapped ids are used.
        for (Block block : blocksForThisSemester(phase2Proposal)) {
            String blockId = mappingInfo.getMappedId(block);
            p1p2Consistency.checkObservingConditions(block, blockId);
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

    /**
     * Reads the P1P2Diff rows stored for the phase 1 id and the mapped phase 2 id, and turns each
     * into a readable warning for the notification emails.
     */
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
        // Values have the form priority-moon|seconds. Allocated 2-Dark|3600 with requested
        // 2-Dark|4000 gives a warning that priority 2 is exceeded by 400 seconds.
        for (String[] v : values) {
            String[] parts1 = v[0].split("\\|"),
            parts2 = v[1].split("\\|");
            priority = parts1[0].split("\\-")[0];
            moon = parts1[0].split("\\-")[1];
            allocatedTime = Long.parseLong(parts1[1]);
            requestedTime = Long.parseLong(parts2[1]);
            // For proposals whose year is below the threshold, the moon part of the message is
            // left out.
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
        // The phase 1 flag kept after the loop is the one from the last row, and it sets the
        // wording for every block listed.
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
            // The value has the form instrument mode|detector mode. Normal gives X with normal
            // detector mode, while any other detector mode gives X with ... as detector mode.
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

    /**
     * Returns pairs of phase 1 value and phase 2 value for one difference type, ordered by row id.
     * Null columns stay null, and the ids and type are formatted into the SQL text.
     */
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
    
    /**
     * Only proposals, investigators, targets, blocks, pointings and instruments can carry
     * warnings.
     */
    private Map<XmlElement, List<String>> proposalWarnings() {
        Warnings.WarningsAssignable warningsAssignable = new Warnings.WarningsAssignable() {
            @Override
            public boolean areWarningsAssignable(XmlElement element) {
                return element instanceof Proposal ||
                        element instanceof Investigator ||
                        element instanceof Target ||
                        element instanceof Block ||
                        element instanceof Pointing ||
                        element instanceof Instrument;
            }
        };
        return new Warnings(proposal, warningsAssignable).warnings();
    }
    
    // Does nothing at present.
    private void insertProposalWarnings(Map<XmlElement, List<String>> warnings) throws SQLException {
       
    }
    
    /**
     * Imports the latest saved zip into a new temp PIPT folder, always overwriting, and restores
     * the previous overriding folder afterwards. With no earlier submission it returns nulls.
     */
    private PreviousSubmission previousSubmission(String proposalCode) throws Exception {
        Optional<File> latestSubmissionDir = latestSubmissionDirectory(proposalCode);
        if (!latestSubmissionDir.isPresent()) {
            return new PreviousSubmission(null, null);
        }
        File proposalFile = new File(latestSubmissionDir.get(), proposalCode+".zip");
        File currentPiptDir = LocalDataStorage.getPiptDirectory();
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
    
    /**
     * Picks the numeric submission folder with the highest number. Folders 1, 2 and 10 give 10,
     * and with none the result points at folder 0.
     */
    private Optional<File> latestSubmissionDirectory(String proposalCode) {
        if (proposalCode.startsWith("Unsubmitted")) {
            return Optional.empty();
        }
        File proposalDir = new File(savedFilesDir, proposalCode);
        File[] submissionDirs = proposalDir.listFiles((parent, name) -> name.matches("^\\d+$"));
        int latestSubmission = 0;
        for (File submissionDir : submissionDirs) {
            int submission = Integer.parseInt(submissionDir.getName());
            if (submission > latestSubmission) {
                latestSubmission = submission;
            }
        }
        return Optional.of(new File(proposalDir, String.valueOf(latestSubmission)));
    }
    
    /**
     * Loads the saved version of the block and aligns the values that may differ. It then returns
     * the first difference reported by differenceTo, if any.
     */
    private Optional<XmlElement.Difference> firstSignificantChange(Block block) throws Exception {
        Block previousBlock = previousBlock(block);
        prepareBlocksForComparison(previousBlock, block);
        return previousBlock.differenceTo(block);
    }
    
    /**
     * True when a block with this code is already stored for the proposal code in the proposal's
     * year and semester; a null code on either side gives false.
     */
    private boolean isResubmitted(Block block, IProposal proposal) throws SQLException {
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
        // Blocks with accepted or rejected visits this semester are compared with this semester's
        // file. Otherwise the file with the latest year and semester is used, and a missing file
        // throws.
        if (!BlockHelper.blockVisitsThisSemester(block, BlockVisitStatus.ACCEPTED, BlockVisitStatus.REJECTED).isEmpty()) {
            // The block has accepted or rejected visits this semester, so use this semester's block xml file.
            blockFile = blockXmlFile(block.getBlockCode(), proposal.getYear(), proposal.getSemester());
        }
        else {
            // Otherwise use the most recent block xml file.
            blockFile = latestBlockXmlFile(block.getBlockCode());
        }
        if (blockFile == null || !blockFile.exists()) {
            throw new Exception("Block xml file missing for block code: "+block.getBlockCode());
        }
        SAXReader reader = new SAXReader();
        Document document;
        try (FileInputStream in = new FileInputStream(blockFile)) {
            document = reader.read(in);
        }
        Element previousBlockElement = document.getRootElement();
        // The saved block is imported into an empty temporary proposal for the same semester, so
        // the first block of that proposal is the one read.
        Proposal tmpProposal = createTmpProposal((Proposal)proposal);
        BlockHelper.importBlock(previousBlockElement, tmpProposal, block.year(), block.semester(), false, false, false, true, false, null);
        tmpProposal.removeEmptyElements();
        return blocksForThisSemester(tmpProposal).get(0);
    }
    
    /**
     * Creates a proposal that holds only the year and semester, with a matching empty semester as
     * its first entry.
     */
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
        // Accepts names of the form Block-code-digits-digits.xml, the name blockXmlFileName
        // produces.
        FileFilter filter = (File file) -> file.getName().matches("^"+blockXmlFileName(blockCode, "\\d+", "\\d+")+"$");
        File[] blockXmlFiles = includedDir.listFiles(filter);
        if (blockXmlFiles == null || blockXmlFiles.length == 0) {
            return null;
        }
        int latestYear = 0, latestSemester = 0;
        File blockXmlFile = null;
        for (File f : blockXmlFiles) {
            int nameLength = f.getName().length();
            // Year and semester are read from fixed positions before .xml, which assumes four year
            // digits and one semester digit. Year 2, semester 2 of a higher year beats semester 1
            // of a lower one.
            int year = Integer.parseInt(f.getName().substring(nameLength-10, nameLength-6));
            int semester = Integer.parseInt(f.getName().substring(nameLength-5, nameLength-4));
            if (year > latestYear || (year == latestYear && semester > latestSemester)) {
                latestYear = year;
                latestSemester = semester;
                blockXmlFile = f;
            }
        }
        return blockXmlFile;
    }
    
    private String blockXmlFileName(String blockCode, Object year, Object semester) {
        return "Block-"+blockCode+"-"+year+"-"+semester+".xml";
    }
    
    /**
     * Copies onto the saved block every value that may change without counting as significant, so
     * differenceTo reports only the rest. Some values of the submitted block are changed too.
     */
    private void prepareBlocksForComparison(Block previousBlock, Block currentBlock) throws Exception {
        // Align the number of visits so that it isn't reported as a difference.
        int acceptedVisits = previousBlock.blockVisits(BlockVisitStatus.ACCEPTED).size();
        // A queued block with 3 accepted visits needs at least 4 visits.
        if (previousBlock.isInQueue() && currentBlock.getVisits() < acceptedVisits + 1) {
            throw new Exception("For a block in the queue the number of visits must be at least the number of accepted visits plus 1.");
        }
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
            if (currentBlock.observationCount() == 0) {
                previousBlock.setPriority(currentBlock.getPriority());
            }
            List<Observation> previousObservations = previousBlock.observations();
            List<Observation> currentObservations = currentBlock.observations();
            // Observations are paired by position only when both lists have the same length;
            // otherwise the rest of the alignment is skipped.
            if (previousObservations.size() != currentObservations.size()) {
                return;
            }
            IProposal tmpProposal = previousBlock.proposal();

            for (int i=0; i<previousObservations.size(); i++) {
                Observation previousObservation = previousObservations.get(i);
                Acquisition previousAcquisition = previousObservation.getAcquisition();
                Target previousTarget = previousAcquisition.getTarget(tmpProposal);

                Observation currentObservation = currentObservations.get(i);
                Acquisition currentAcquisition = currentObservation.getAcquisition();
                Target currentTarget = currentAcquisition.getTarget(proposal);

                // Resolve target references, so that both acquisitions contain their target.
                replaceTargetReferenceWithTarget(currentAcquisition, proposal);
                replaceTargetReferenceWithTarget(previousAcquisition, tmpProposal);
                
                // Ignore pool membership differences.
                List<Block.InPool> previousPools = previousBlock.getInPool();
                previousPools.clear();
                previousPools.addAll(currentBlock.getInPool());
                
                // Ignore finding chart differences in the acquisition.
                List<FindingChart> previousAcquisitionFindingCharts = previousAcquisition.getFindingChart();
                previousAcquisitionFindingCharts.clear();
                for (FindingChart fc : currentAcquisition.getFindingChart()) {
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
     * Swaps a target reference for the target it names in the given proposal; a reference that
     * doesn't resolve throws.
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
    
    /**
     * Clears all allocations first. Director's discretionary time proposals keep none; others get
     * one allocation per priority 0 to 4 and moon, read from the database for the proposal's
     * semester.
     */
    private void updateTimeAllocations(Proposal proposal) throws SQLException {
        proposal.clearTimeAllocations();
        if (proposal.getProposalType() == ProposalType.DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME) {
            return;
        }
        TimeAllocationsAndObservationsFromDatabase timeAllocationsAndObservationsFromDatabase = new TimeAllocationsAndObservationsFromDatabase(database);
        String code = proposal.getCode();
        long year = proposal.getYear();
        long semester = proposal.getSemester();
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
    
    /**
     * Every semester's block visits are cleared and reloaded from the database, so visits from the
     * saved zip never survive.
     */
    private void updateBlockVisits(Proposal proposal) throws SQLException {
        TimeAllocationsAndObservationsFromDatabase timeAllocationsAndObservationsFromDatabase = new TimeAllocationsAndObservationsFromDatabase(database);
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
        String where = String.format(Locale.US, "ProposalCode_Id=%d AND Investigator_Id=%d", proposalCodeId, gwInvestigatorId);
        Map<String, List<Object>> results = tables.get("ProposalInvestigator").select("Investigator_Id", where);
        // The investigator is linked only when no link exists yet, with InvestigatorOkay set and
        // no approval code.
        if (results.get("Investigator_Id").size() == 0) {
            tables.get("ProposalInvestigator").insert(
                    new TableEntry("ProposalCode_Id", proposalCodeId),
                    new TableEntry("Investigator_Id", gwInvestigatorId),
                    new TableEntry("InvestigatorOkay", true),
                    new TableEntry("ApprovalCode", null));
        }
    }

    /**
     * Finds the PI and PC ids by email and institute from MappingInfo and stores their names for
     * the emails. On resubmission it looks up the assigned astronomer, then writes the contact
     * row.
     */
    private void insertProposalContact() throws SQLException {
        logMessage("Inserting ProposalContact");
        // Gravitational wave proposals take the institute of the shared investigator for both PI
        // and PC.
        if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            int instituteId = Integer.parseInt(tables.get("Investigator").getFieldValue("Institute_Id", "Email", "gw@jaldelio.ac.za").toString());
            mappingInfo.addOtherInfo("PrincipalInvestigatorInstituteId", instituteId);
            mappingInfo.addOtherInfo("PrincipalContactInstituteId", instituteId);
        }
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
        // An existing row keeps its Astronomer_Id; only leader and contact are updated.
        String sql = "INSERT INTO ProposalContact (ProposalCode_Id, Leader_Id, Contact_Id, Astronomer_Id) "
                + "         VALUES  (%d, %d, %d, NULL) "
                + "         ON DUPLICATE KEY UPDATE Leader_Id=%d, Contact_Id=%d";
        sql = String.format(Locale.US, sql, mappingInfo.getOtherInfo("ProposalCode_Id"), leaderId, contactId, leaderId, contactId);
        logMessage("Insert PC: "+sql);
        PreparedStatement preparedStatement = tables.get("ProposalContact").getDatabase().getConnection().prepareStatement(sql);
        preparedStatement.executeUpdate();
        logMessage("ProposalContact inserted okay");
    }
    
    /**
     * Returns the live block list of the current semester after storing each acquisition's target
     * inline instead of as a reference. Callers that remove from this list change the proposal.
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

    /**
     * Same as blocksForThisSemester, but for the given year and semester.
     */
    public List<Block> blocks(Proposal proposal, long year, long semester) {

        List<Block> blocks = proposal.proposalSemester(year, semester).getBlocks().getBlock();

        for (Block block : blocks) {
            Acquisition acquisition = block.acquisition();

            Target target = acquisition.getTarget();

            // Store the target itself in the acquisition instead of a reference to it

            acquisition._setTarget(target);
            acquisition._setTargetRef(null);
        }

        return blocks;
    }

    /**
     * Creates the ProposalXml row for the mapped proposal id, then fills its Xml column with the
     * marshalled proposal under its final code.
     */
    void insertXml() throws SQLException {
        proposal.setCode(proposalCode);
        Table table = tables.get("ProposalXml");
        String proposalId = mappingInfo.getOtherInfo("Proposal_Id").toString();
        table.insert(new TableEntry("Proposal_Id", proposalId));
        table.update(" WHERE Proposal_Id = '" + proposalId + "'",
                new TableEntry("Xml", ((XmlElement) proposal).marshal()));
    }

    /**
     * Sets Current to 0 on rows of the same code and semester with a lower submission number. For
     * submission 3, submissions 1 and 2 are marked.
     */
    private void invalidate(IProposal proposal) throws SQLException {

        String proposalCode = proposal.getCode();

        String proposalCodeId = tables.get("ProposalCode").primaryKeyValue("Proposal_Code", proposalCode).toString();
        String maxSubmission = mappingInfo.getOtherInfo("Submission").toString();

        tables.get("Proposal").update(" WHERE ProposalCode_Id = '" + proposalCodeId + "' AND Semester_Id=" +
                    semesterId(proposal.getYear().longValue(), proposal.getSemester().longValue()) +
                        " AND Submission < " + maxSubmission, new TableEntry("Current", 0));
    }

    /**
     * Adds a trailing slash when missing, so saved becomes saved/; null is kept as null.
     */
    public void saveZipAsFileDir(String dir) {
        savedFilesDir = dir;

        if (savedFilesDir != null && savedFilesDir.charAt(savedFilesDir.length() - 1) != '/') {
            savedFilesDir = savedFilesDir+"/";
        }
    }

    /**
     * The configured web manager URL followed by proposal/CODE/.
     */
    private String linkToProposal() throws IOException {
        String proposalCode = proposal.getCode();
        return ConfigurationData.configurationData().get("urlWebManager")+"proposal/"+proposalCode+"/";
    }

    /**
     * The web manager URL followed by downloads/CODE-SUBMISSION.zip.
     */
    private String linkToProposalZip(String submission) throws IOException {
        String proposalCode = proposal.getCode();

        return String.format("%sdownloads/%s-%s.zip",
                ConfigurationData.configurationData().get("urlWebManager"),
                proposalCode,
                submission);
    }

    /**
     * The web manager URL followed by downloads/Summary_CODE-SUBMISSION.pdf.
     */
    private String linkToProposalSummary(String submission) throws IOException {
        String proposalCode = proposal.getCode();

        return String.format("%sdownloads/Summary_%s-%s.pdf",
                ConfigurationData.configurationData().get("urlWebManager"),
                proposalCode,
                submission);
    }

    /**
     * Sends approval requests to investigators on first submission and notifies the gravitational
     * wave list, the submitter, the submission address, the ToO recipients, the liaison astronomer
     * and the duty astronomer. Each group has its own conditions.
     */
    private void sendEmails() throws SQLException, IOException {

        Map<String, String> configurationData = ConfigurationData.configurationData();

        String mailNoReply = configurationData.get("smtpNoReplyEmail");
        String mailSubmit = configurationData.get("smtpEmailSubmit");
        String urlWM = configurationData.get("urlWebManager");

        System.err.println("DATA..." + mailNoReply + " "  + mailSubmit + " " + urlWM);

        String mailToInvestigators =
                "Dear %s,\n"+
                        "\n"+
                        "A SALT proposal has just been submitted with you as investigator.\n"+
                        "\n"+
                        "Title: %s\n"+
                        "\n"+
                        "Abstract:\n"+
                        "%s\n"+
                        "\n"+
                        "Principal Investigator: %s (%s)\n"+
                        "Principal Contact: %s (%s)\n"+
                        "\n"+
                        "You have to approve of this proposal (or refuse it) by pointing your web browser to the following address:\n"+
                        "%s\n"+
                        "Please note that the proposal will not be accepted until all the investigators have approved.\n"+
                        "\n"+
                        "To get more information about the proposal, please login to the Web Manager at:\n"+
                        "%s\n"+
                        "\n"+
                        "The proposal code for your proposal is %s. You are kindly asked to quote it in the subject of all correspondence relating to the proposal.\n"+
                        "\n"+
                        "If you have any questions, please feel free to reply to this email.\n"+
                        "\n"+
                        "Sincerely,\n"+
                        "Your SALT Team";

        String mailToGWMailingList =
                "Dear Gravitational Wave User,\n" +
                        "\n" +
                        "%s\n" +
                        "\n" +
                        "Title: %s\n" +
                        "\n" +
                        "Abstract:\n" +
                        "%s\n" +
                        "\n" +
                        "The submission was made by %s.\n" +
                        "\n" +
                        "You may view the proposal at\n" +
                        "\n" +
                        "%s\n" +
                        "\n" +
                        "On this page you may also find a form for emailing SALT's gravitational wave users mailing list with any questions or concerns regarding the proposal.\n" +
                        "\n" +
                        "Kind regards,\n" +
                        "\n" +
                        "SALT Astronomy Operations";

        String mailToSAs =
                "A new SALT proposal has been submitted.\n" +
                        "\n" +
                        "Title: %s\n" +
                        "Code: %s\n" +
                        "Submission: %s\n" +
                        "\n" +
                        "Abstract:\n" +
                        "%s\n" +
                        "\n" +
                        "Principal Investigator: %s (%s)\n" +
                        "Principal Contact: %s (%s)\n" +
                        "\n" +
                        "Responsible SALT Astronomer: %s\n" +
                        "\n" +
                        "Link to proposal:\n" +
                        "%s\n" +
                        "\n" +
                        "Link to proposal zip:\n" +
                        "%s\n" +
                        "\n" +
                        "%s" +
                        "%s";

        String mailToSubmitter =
                "Your SALT proposal has been %s.\n" +
                        "\n" +
                        "Title: %s\n" +
                        "Code: %s\n" +
                        "Submission: %s\n" +
                        "\n" +
                        "Abstract:\n" +
                        "%s\n" +
                        "\n" +
                        "Principal Investigator: %s (%s)\n" +
                        "Principal Contact: %s (%s)\n" +
                        "\n" +
                        "Responsible SALT Astronomer: %s\n" +
                        "\n" +
                        "Link to proposal:\n" +
                        "%s\n" +
                        "\n" +
                        "Link to proposal zip:\n" +
                        "%s\n" +
                        "\n" +
                        "%s" +
                        "%s";

        String mailToResponsibleSA =
                "Dear %s,\n" +
                        "\n" +
                        "One of the proposals that you are responsible for has been resubmitted. Please check it as soon as possible and reactivate it if necessary.\n" +
                        "\n" +
                        "Link to proposal:\n" +
                        "%s\n" +
                        "\n" +
                        "Link to proposal zip:\n" +
                        "%s\n" +
                        "\n" +
                        "%s" +
                        "Status before submission: %s\n" +
                        "\n" +
                        "Title: %s\n" +
                        "Code: %s\n" +
                        "Submission: %s\n" +
                        "\n" +
                        "Abstract:\n" +
                        "%s\n" +
                        "\n" +
                        "Principal Investigator: %s (%s)\n" +
                        "Principal Contact: %s (%s)\n" +
                        "%s";

        String mailToCTDuty =
                "Dear Astronomer on CT Duty,\n" +
                        "\n" +
                        "The following proposal has been resubmitted. Please check it as soon as possible and reactivate it if necessary.\n" +
                        "\n" +
                        "Link to proposal:\n" +
                        "%s\n" +
                        "\n" +
                        "Link to proposal zip:\n" +
                        "%s\n" +
                        "\n" +
                        "%s" +
                        "Status before submission: %s\n" +
                        "\n" +
                        "Title: %s\n" +
                        "Code: %s\n" +
                        "Submission: %s\n" +
                        "\n" +
                        "Abstract:\n" +
                        "%s\n" +
                        "\n" +
                        "Principal Investigator: %s (%s)\n" +
                        "Principal Contact: %s (%s)\n" +
                        "\n" +
                        "Responsible SALT Astronomer: %s\n" +
                        "%s";

        String mailForToO =
                "A ToO proposal has been submitted.\n" +
                        "\n" +
                        "Title: %s\n" +
                        "Code: %s\n" +
                        "Submission: %s\n" +
                        "\n" +
                        "Abstract:\n" +
                        "%s\n" +
                        "\n" +
                        "Principal Investigator: %s (%s)\n" +
                        "Principal Contact: %s (%s)\n"+
                        "\n"+
                        "Responsible SALT Astronomer: %s\n" +
                        "\n" +
                        "Link to proposal:\n" +
                        "%s\n" +
                        "%s";

        mappingInfo.getOtherInfo("Proposal_Id").toString();
        String proposalTitle = proposal.getTitle();
        String proposalCode = proposal.getCode();
        String proposalAbstract = proposal.getAbstract();
        String proposalSubmission = mappingInfo.getOtherInfo("Submission").toString();
        String piName = mappingInfo.getOtherInfo("PrincipalInvestigatorName").toString();
        String piEmail = preferredEmail(mappingInfo.getOtherInfo("PrincipalInvestigatorEmail").toString());
        String pcName = mappingInfo.getOtherInfo("PrincipalContactName").toString();
        String pcEmail = preferredEmail(mappingInfo.getOtherInfo("PrincipalContactEmail").toString());
        String saltAstronomer = mappingInfo.hasOtherInfo("SaltAstronomerName") ?
                                                    mappingInfo.getOtherInfo("SaltAstronomerName").toString() :
                                                    "none assigned yet";
        String directLink = linkToProposal();
        String zipLink = linkToProposalZip(proposalSubmission);
        // A summary link exists only for phase 1; phase 2 messages leave the summary line out.
        String summaryLink = proposal.getPhase().longValue() == 1L ? linkToProposalSummary(proposalSubmission) : "";
        String phase1Phase2Discrepancies = "";

        // Phase 1 and phase 2 differences are listed only for science proposals.
        if (isScience) {
            List<String> phase1Phase2Warnings = phase1Phase2ConsistencyWarnings(requestedTimes);

            if (phase1Phase2Warnings.size() > 0) {
                phase1Phase2Discrepancies = phase1Phase2Discrepancies +
                        "\nDiscrepancies between Phase 1 and Phase 2:\n";
                for (String warning : phase1Phase2Warnings) {
                    phase1Phase2Discrepancies += "* " + warning+ "\n";
                }
            }
        }

        String submittedOrResubmitted;

        // Investigators are asked to approve only on a first submission, and not for gravitational
        // wave or OPTICON-RadioNet pilot proposals.
        if (proposalSubmission.equals("1") &&
                proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT &&
                proposal.getProposalType() != ProposalType.OPTICON_MINUS_RADIONET_PILOT) {

            for (Investigator investigator : proposal.getInvestigators().getInvestigator()) {

                String investigatorName = investigator.getName()+" "+investigator.getSurname();

                String investigatorEmail = investigator.getEmail();
                // Investigator ids are stored in MappingInfo under Investigator_ plus the email as
                // submitted, so the lookup happens before preferredEmail swaps the address.
                String investigatorId = mappingInfo.getOtherInfo("Investigator_"+investigatorEmail).toString();

                investigatorEmail = preferredEmail(investigatorEmail);

                String approvalCode = "";

                int MAX_ATTEMPTS = 10;

                // Generate random codes until one is not yet in use
                for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
                    StringBuffer buffer = new StringBuffer();
                    Random random = new SecureRandom();
                    String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

                    for (int i = 0; i < 8; i++)
                        buffer.append(chars.charAt(random.nextInt(chars.length())));

                    approvalCode = buffer.toString();

                    try {
                        tables.get("ProposalInvestigator").primaryKey(new TableEntry("ApprovalCode", approvalCode));
                    } catch (SQLException e) {
                        break;
                    }

                    if (attempt == MAX_ATTEMPTS - 1) {
                        throw new SQLException("Unable to create a unique approval code!");
                    }
                }

                tables.get("ProposalInvestigator").update("WHERE ProposalCode_Id=" +
                                mappingInfo.getOtherInfo("ProposalCode_Id") +
                                " AND Investigator_Id=" + investigatorId,
                        new TableEntry("ApprovalCode", approvalCode));

                String urlApprove = urlWM + "ApproveProposal/" + approvalCode;

                StringBuilder sb = new StringBuilder();
                Formatter formatter = new Formatter(sb, Locale.US);
                formatter.format(mailToInvestigators,
                        investigatorName,
                        proposalTitle,
                        proposalAbstract,
                        piName, piEmail,
                        pcName, pcEmail,
                        urlApprove, urlWM,
                        proposalCode);

                String body = sb.toString();

                String recipientEmail = investigatorName + " <" + investigatorEmail + ">";
                String[] recipient = {recipientEmail};
                SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
                logMessage("Sending confirmation email to " + recipientEmail);
                smtpMailSender.sendEmail(recipient, "New SALT proposal "+proposalCode, body);
            }
        }

        if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {

            String content = String.format(Locale.US,
                    mailToGWMailingList,
                    proposalSubmission.equals("1") ? "A new gravitational wave event proposal has been submitted to SALT." : "The gravitational wave event proposal "+proposalCode+" has been resubmitted.",
                    proposalTitle,
                    proposalAbstract.trim().replace("\n", "<br>"),
                    userForMapping.getFirstName() + " " + userForMapping.getLastName(),
                    directLink);

            try {
                SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
                logMessage("Sending confirmation email to gw@mailinglist.example");
                smtpMailSender.sendEmail(new String[]{"gw@mailinglist.example"}, "GW Proposal "+proposalCode + " submitted", content);
            } catch (Exception e) {
                logMessage(e.getMessage());
            }
        }

        // The submitter is mailed on every resubmission and for every gravitational wave proposal.
        if (!proposalSubmission.equals("1") ||
                proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) { // resubmission or gravitational wave event
            String userEmailSql = "SELECT CONCAT(FirstName, ' ', Surname, ' <', Email, '>') AS NameAndEmail " +
                    "FROM V_Investigator_PiptUser WHERE Username=?";
            PreparedStatement userEmailStatement = database.getConnection().prepareStatement(userEmailSql);
            userEmailStatement.setString(1, userForMapping.getUsername());
            ResultSet userEmailResults = userEmailStatement.executeQuery();
            userEmailResults.next();
            String userNameAndEmail = userEmailResults.getString("NameAndEmail");

            logMessage("Sending email to resubmitting person...");
            SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
            smtpMailSender.setFrom(mailNoReply);

            String[] recipient = {userNameAndEmail};
            submittedOrResubmitted = proposalSubmission.equals("1") ? "submitted" : "resubmitted";
            String summaryLinkText = "";
            if (!summaryLink.isEmpty()) {
                summaryLinkText = "Link to proposal summary:\n"+
                    summaryLink+"\n";
            }

            StringBuilder sb = new StringBuilder();
            Formatter formatter = new Formatter(sb, Locale.US);
            formatter.format(mailToSubmitter,
                    submittedOrResubmitted,
                    proposalTitle,
                    proposalCode,
                    proposalSubmission,
                    proposalAbstract,
                    piName, piEmail,
                    pcName, pcEmail,
                    saltAstronomer,
                    directLink,
                    zipLink,
                    summaryLinkText,
                    phase1Phase2Discrepancies);

            String body = sb.toString();
            String subject = "Proposal "+proposalCode+" submitted";
            smtpMailSender.sendEmail(recipient, subject, body);
        }

        // The submission address receives every submission.
        logMessage("Sending email to submit...");
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        smtpMailSender.setFrom(mailNoReply);

        String[] recipient = {mailSubmit};
        String summaryLinkText = "";
        if (!summaryLink.isEmpty()) {
            summaryLinkText = "Link to proposal summary:\n"+
                    summaryLink+"\n";
        }

        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.US);
        formatter.format(mailToSAs,
                proposalTitle,
                proposalCode,
                proposalSubmission,
                proposalAbstract,
                piName, piEmail,
                pcName, pcEmail,
                saltAstronomer,
                directLink, zipLink,
                summaryLinkText,
                phase1Phase2Discrepancies);

        String body = sb.toString();
        String subject = "Proposal "+proposalCode+" submitted";
        smtpMailSender.sendEmail(recipient, subject, body);

        // Phase 2 ToO and gravitational wave proposals trigger an extra HTML message to the
        // submission address.
        if (proposal.getPhase().longValue() == 2L && (
                proposal.isTargetOfOpportunity() ||
                        proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT)) {

            logMessage("Sending ToO email to SAs...");
            SendMailWithoutAuthentication smtpMailSender1 = new SendMailWithoutAuthentication(sendEmails);
            smtpMailSender1.setFrom(mailNoReply);
            smtpMailSender1.setBodyMimeType("text/html");

            String[] recipient1 = {mailSubmit};
            StringBuilder sb1 = new StringBuilder();
            Formatter formatter2 = new Formatter(sb1, Locale.US);
            formatter2.format(mailForToO,
                    proposalTitle,
                    proposalCode,
                    proposalSubmission,
                    proposalAbstract,
                    piName, piEmail,
                    pcName, pcEmail,
                    saltAstronomer, directLink,
                    phase1Phase2Discrepancies);
            String body1 = sb1.toString();
            String subject1 = proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT ?
                    "ToO proposal submitted: "+proposalCode :
                    "Gravitational wave event proposal submitted: "+proposalCode;
            smtpMailSender1.sendEmail(recipient1, subject1, body1);
        }

        // An astronomer name exists only on resubmissions with an assigned astronomer, so only
        // they mail the liaison.
        if (mappingInfo.hasOtherInfo("SaltAstronomerName")) {

            String saName = mappingInfo.getOtherInfo("SaltAstronomerName").toString();
            String saEmail = mappingInfo.getOtherInfo("SaltAstronomerEmail").toString();

            String oldProposalStatus = mappingInfo.hasOtherInfo("LastSubmissionStatus") &&
                    mappingInfo.getOtherInfo("LastSubmissionStatus") != null ?
                       mappingInfo.getOtherInfo("LastSubmissionStatus").toString() :
                       "(no previous submission)";

            logMessage("Sending email to liaison SA...");
            SendMailWithoutAuthentication smtpMailSender1 = new SendMailWithoutAuthentication(sendEmails);
            smtpMailSender1.setFrom(mailNoReply);
            String[] recipient1 = {saEmail};
            String summaryLinkText1 = "";
            if (!summaryLink.isEmpty()) {
                summaryLinkText1 = "Link to proposal summary:\n"+
                        summaryLink+"\n\n";
            }
            StringBuilder sb1 = new StringBuilder();

            Formatter formatter2 = new Formatter(sb1, Locale.US);
            formatter2.format(mailToResponsibleSA,
                    saName,
                    directLink,
                    zipLink,
                    summaryLinkText1,
                    oldProposalStatus,
                    proposalTitle,
                    proposalCode,
                    proposalSubmission,
                    proposalAbstract,
                    piName, piEmail,
                    pcName, pcEmail,
                    phase1Phase2Discrepancies);

            String body1 = sb1.toString();
            String subject1 = "Proposal "+proposalCode+" resubmitted";
            smtpMailSender1.sendEmail(recipient1, subject1, body1);
        }

        // The duty astronomer is mailed whenever someone is on duty today, for first submissions
        // as well.
        Optional<String> ctDutyEmail = getCTDutyEmail();

        if (ctDutyEmail.isPresent()) {

            String saName = mappingInfo.hasOtherInfo("SaltAstronomerName") ? mappingInfo.getOtherInfo("SaltAstronomerName").toString() : "n/a";

            String oldProposalStatus = mappingInfo.hasOtherInfo("LastSubmissionStatus") &&
                    mappingInfo.getOtherInfo("LastSubmissionStatus") != null
                    ? mappingInfo.getOtherInfo("LastSubmissionStatus").toString()
                    : "(no previous proposal status)";

            logMessage("Sending email to CT Duty...");
            SendMailWithoutAuthentication smtpMailSender1 = new SendMailWithoutAuthentication(sendEmails);
            smtpMailSender1.setFrom(mailNoReply);
            String[] recipient1 = {ctDutyEmail.get()};

            String summaryLinkText1 = "";
            if (!summaryLink.isEmpty()) {
                summaryLinkText1 = "Link to proposal summary:\n"+
                        summaryLink+"\n\n";
            }
            StringBuilder sb1 = new StringBuilder();

            Formatter formatter2 = new Formatter(sb1, Locale.US);
            formatter2.format(mailToCTDuty,
                    directLink,
                    zipLink,
                    summaryLinkText1,
                    oldProposalStatus,
                    proposalTitle,
                    proposalCode,
                    proposalSubmission,
                    proposalAbstract,
                    piName, piEmail,
                    pcName, pcEmail,
                    saName,
                    phase1Phase2Discrepancies);

            String body1 = sb1.toString();
            String subject1 = "[CT Duty] Proposal "+proposalCode+" resubmitted";
            smtpMailSender1.sendEmail(recipient1, subject1, body1);

        }

    }

    /**
     * Uses the database's current date to find today's NightInfo row; with no row the result is
     * empty.
     */
    private Optional<String> getCTDutyEmail() throws SQLException {
        String sql = "SELECT i.Email AS Email "+
                "FROM Investigator i JOIN NightInfo ni ON i.Investigator_Id = ni.CTDuty_Id "+
                "WHERE ni.Date=CURDATE()";

        PreparedStatement preparedStatement = database.getConnection().prepareStatement(sql);

        ResultSet results = preparedStatement.executeQuery();

        if (results.next()) {
            return Optional.of(results.getString("Email"));
        }

        return Optional.empty();
    }

    /**
     * Maps an address to the email of the investigator linked to the same PIPT user. Any failure,
     * including no match, returns the given address.
     */
    public String preferredEmail(String email) {
        try {
            String query =
                          "SELECT investigator.Email AS email " +
                        "FROM Investigator AS investigator " +
                        "         JOIN PiptUser AS piptuser ON (investigator.Investigator_Id=piptuser.Investigator_Id) " +
                        "         WHERE piptuser.PiptUser_Id=(" +
                        "                SELECT piptuser2.PiptUser_Id FROM PiptUser AS piptuser2 " +
                        "                       JOIN Investigator AS investigator2 " +
                        "                            ON (piptuser2.PiptUser_Id=investigator2.PiptUser_Id) " +
                        "                       WHERE investigator2.Email=?)";

            PreparedStatement statement =
                    database.getConnection().prepareStatement(
                    query,
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            statement.setString(1, email);

            ResultSet results = statement.executeQuery();
            results.next();
            return results.getString(1);
        } catch (Exception e) {
            return email;
        }
    }

    /**
     * Stored together with the final code in PiptAsyncProposalCode after the insert when the two
     * differ.
     */
    public void setAsyncCode(String code) {
        this.asyncCode = code;
    }

    /**
     * Stored in the current MappingInfo, so it must be set again if a block submission later
     * replaces MappingInfo.
     */
    public void setAllowPreviousPhase(boolean allowPreviousPhase) {
        mappingInfo.addOtherInfo("allowPreviousPhase", allowPreviousPhase);
    }

    public void setAlwaysRecreateNewBlock(boolean alwaysRecreate) {
        alwaysRecreateNewBlock = alwaysRecreate;
    }

    public void setSendEmails(boolean send) {
        this.sendEmails = send;
    }

    public void setOnlyCheckProposal(boolean checkOnly) {
        this.onlyCheckProposal = checkOnly;
    }

    /**
     * Sets the user to be used in the mapping.
     * This will also save the username in MappingInfo.
     *
     * @param   user
     *          The username of the user in the PiptUser table.
     */
    public void setUserForMapping(String user) throws SQLException {
	// Loads the user's details from the database, then stores the plain username in MappingInfo
	// under userForMapping.
	userForMapping = new User(user);
	mappingInfo.addOtherInfo("userForMapping", user);
    }

    /**
     * Replaces the first code="Unsubmitted-digits" and the first code="Unknown" inside a Proposal
     * tag with the new code. For example, code="Unsubmitted-12" becomes code="CODE".
     */
    private void updateProposalCode(IProposal proposal) throws Exception {
        logMessage("Updating Proposal Code");
        String newProposalCode = proposal.getCode();
        proposalCode = newProposalCode;
        String replacement = "$1"+newProposalCode+"\"";
        xmlContent = xmlContent.replaceFirst("(<Proposal[^>]+code=\")Unsubmitted-\\d+\"", replacement);
        xmlContent = xmlContent.replaceFirst("(<Proposal[^>]+code=\")Unknown\"", replacement);
    }

    /**
     * Collects predefined mask barcodes, after any replacement, that aren't among the current
     * masks, and mails them in sorted order. Nothing is sent when all are present.
     */
    private void sendLongslitNotInsertedNotification(List<XmlElement> instruments) throws Exception {
        Set<String> missingMasks = new HashSet<>();
        for(XmlElement element : instruments) {
            if(!(element instanceof Rss)) continue;

            Rss rss = (Rss)element;
            RssDalneTra dalneTra = rss.getRssConfig().getDalneTra();
            RssPredefinedMask predefinedMask = dalneTra.getPredefinedMask();

            String barcode = predefinedMask != null ? predefinedMask.getBarcode() : null;
            if(barcode == null) continue;

            barcode = Phase2RssMapper.replacementBarcode(barcode, mappingInfo);

            String sql = "SELECT COUNT(*) AS c FROM RssCurrentMasks, RssMask"
                    + " WHERE RssCurrentMasks.RssMask_Id=RssMask.RssMask_Id AND RssMask.Barcode=?";
            try (PreparedStatement preparedStatement = database.getConnection().prepareStatement(sql)) {
                preparedStatement.setString(1, barcode);
                try (ResultSet results = preparedStatement.executeQuery()) {
                    results.next();
                    if(results.getLong("c") == 0) {
                        missingMasks.add(barcode);
                    }
                }
            }
        }

        if(missingMasks.isEmpty()) return;

        // Set up email
        String[] recipientEmails = new String[] {"astronomers@observatory.example"};
        String body = "Dear Reader,\n\nThe proposal "+proposal.getCode()+" requests the following "+(missingMasks.size() == 1 ? "dalnetra, which currently isn't" : "slitmasks which currently aren't")+" in the slit magazine:\n\n";
        List<String> orderedMissingMasks = new ArrayList<>(missingMasks);
        Collections.sort(orderedMissingMasks);
        for(String missingMask : orderedMissingMasks) {
            body += missingMask+"\n";
        }
        body += "\nPlease ensure "+(missingMasks.size() == 1 ? "this mask is" : "these masks are")+" inserted into the magazine when the proposal is to be observed.\n\nThank you!\n\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending missing slits email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        String subject = "Slit"+(missingMasks.size() == 1 ? "" : "s")+" not in slit magazine";
        smtpMailSender.sendEmail(recipientEmails, subject, body);
    }

    /**
     * Send an email informing the SA team that non-calibrated SMI configurations have
     * been inserted.
     *
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void sendNonCalibratedSmiConfigurationsNotification() throws Exception {
        // Blocks with an RSS slit mask IFU setup count when either the arc or the flat calibration
        // is missing. Block names are sorted, and duplicates are merged before mailing.
        Set<Block> nonCalibratedBlocks = new HashSet<>();
        for(Block block : blocksForThisSemester((Proposal)proposal)) {
            for(Observation observation : block.observations())
                for(XmlElement instrument : observation.instruments(false)) {
                    if(!(instrument instanceof Rss)) continue;

                    Rss rss = (Rss)instrument;
                    if(rss.isSMISetup() && (!RssSmiArcDetails.hasBeenCalibrated(rss) || !RssSpectroscopicSmiFlatDetails.hasBeenCalibrated(rss)))
                        nonCalibratedBlocks.add(block);
                }
        }
        if(nonCalibratedBlocks.isEmpty()) {
            return;
        }

        // Set up email
        String[] recipientEmails = new String[] {"astronomers@observatory.example"};
        String body = "Dear Reader,\n\nThe proposal "+proposal.getCode()+" contains the following "+(nonCalibratedBlocks.size() == 1 ? "block" : "blocks")+" with RSS Slit Mask IFU configurations which have not been calibrated:\n\n";
        Set<String> blockNames = new HashSet<>();
        for(Block block : nonCalibratedBlocks) {
            blockNames.add(block.getName());
        }
        List<String> orderedBlockNames = new ArrayList<>(blockNames);
        Collections.sort(orderedBlockNames);
        for(String blockName : orderedBlockNames) {
            body+=blockName+"\n";
        }
        body += "\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending non-calibrated RSS SMI configurations email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        String subject = "RSS Slit Mask IFU configuration"+(blockNames.size() == 1 ? "" : "s")+" not calibrated";
        smtpMailSender.sendEmail(recipientEmails, subject, body);
    }

    /**
     * Send an email informing the SA team that non-calibrated NIRWALS configurations have
     * been inserted.
     *
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void sendNonCalibratedNirwalsConfigurationsNotification() throws Exception {
        // Blocks with a NIRWALS setup lacking an arc calibration are listed by sorted name;
        // nothing is sent when every setup is calibrated.
        Set<Block> nonCalibratedBlocks = new HashSet<>();
        for(Block block : blocksForThisSemester((Proposal)proposal)) {
            for(Observation observation : block.observations())
                for(XmlElement instrument : observation.instruments(false)) {
                    if(!(instrument instanceof Nir)) continue;

                    NirConfig nirConfig = ((Nir)instrument).getNirConfig();
                    if(!NirArcDetails.hasBeenCalibrated(nirConfig))
                        nonCalibratedBlocks.add(block);
                }
        }
        if(nonCalibratedBlocks.isEmpty()) {
            return;
        }

        // Set up email
        String[] recipientEmails = new String[] {"astronomers@observatory.example"};
        String body = "Dear Reader,\n\nThe proposal "+proposal.getCode()+" contains the following "+(nonCalibratedBlocks.size() == 1 ? "block" : "blocks")+" with NIRWALS configurations which have not been calibrated:\n\n";
        Set<String> blockNames = new HashSet<>();
        for(Block block : nonCalibratedBlocks) {
            blockNames.add(block.getName());
        }
        List<String> orderedBlockNames = new ArrayList<>(blockNames);
        Collections.sort(orderedBlockNames);
        for(String blockName : orderedBlockNames) {
            body+=blockName+"\n";
        }
        body += "\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending non-calibrated NIRWALS configurations email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        String subject = "NIRWALS configuration"+(blockNames.size() == 1 ? "" : "s")+" not calibrated";
        smtpMailSender.sendEmail(recipientEmails, subject, body);
    }

    /**
     * Check the availability of a dither pattern and send an e-mail notification
     * if it is not available in the OPT. This will be done for all non-NIR dither patterns.
     *
     * @param   instruments
     *          The list of instruments whose dither pattern should be checked.
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void checkDitherPatternAvailability(List<XmlElement> instruments) throws Exception {
        // Tile count pairs go into a set, so each missing pattern is reported once. Instruments
        // without non-NIR dithering are skipped.
        Set<List<Long>> unavailablePatterns = new HashSet<>();

        // Check all patterns
        for(XmlElement element : instruments) {
            if(!(element instanceof Instrument)) continue;

            Instrument instrument = (Instrument)element;
            Dithering dithering = instrument.getNonNirDithering();
            if(dithering == null) continue;

            Table table = tables.get("AvailableDitherPatterns");
            // A pattern is available when AvailableDitherPatterns has a row with the same
            // horizontal and vertical tile counts.
            String where = String.format("NHorizontalTiles=%d AND NVerticalTiles=%d", dithering.getHorizontalTileCount(), dithering.getVerticalTileCount());
            if(table.select("NHorizontalTiles", where).get("NHorizontalTiles").isEmpty()) {
                unavailablePatterns.add(Arrays.asList(dithering.getHorizontalTileCount(), dithering.getVerticalTileCount()));
            }
        }

        if(unavailablePatterns.isEmpty()) return;

        String[] recipientEmails = new String[] {"jordan@observatory.example", "morgan@observatory.example"};
        String body = "Dear Valued Reader,\n\nA PI has just submitted a proposal with at least one dithering pattern which isn't available in the OPT yet.\n\nPlease organise some chocolate or cappuccino to bribe poor Jordan into adding the following pattern(s):\n\n";
        for(List<Long> pattern : unavailablePatterns) {
            body += String.format("number of horizontal tiles: %d\nnumber of vertical tiles: %d\n\n", pattern.get(0), pattern.get(1));
        }
        body += "Thank you!\n\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending dither pattern email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        smtpMailSender.sendEmail(recipientEmails, "Dither pattern missing in OPT", body);
    }

    /**
     * Email the FP astronomers requesting that calibrations be made, email the liaison SA
     * to follow up on progress, and inform the PI and PC.
     *
     * @param   rssSetups
     *          The list of RSS configurations whose etalon wavelengths have not been calibrated.
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void sendAwaitingFPCalibrationNotification(List<Rss> rssSetups) throws Exception {
        // Lists each uncalibrated setup's mode and wavelengths between separator lines. The same
        // list is sent to the calibration group, the liaison astronomer if one is known, and the
        // PI and PC.
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);

        // Create message for SA/FPA astronomers
        String uncalibratedScans = "";
        for(Rss rss : rssSetups) {
            RssEtalonPattern etalonPattern = rss.getRssProcedure().getEtalonPattern();
            uncalibratedScans += "--------------------------------------\n";
            uncalibratedScans += "Mode: "+rss.getRssConfig().getMode().getFabryPerot().getFabryPerotMode()+"\n";
            for(RssEtalonWavelength w : etalonPattern.getWavelength()) {
                uncalibratedScans += w.getValue()+" A\n";
            }
        }
        uncalibratedScans += "--------------------------------------\n";

        // Send email to SA/FPA astronomers
        String[] fpAstronomers = new String[] {"Sam Taylor <sam@observatory.example>", "Jordan Blake <jordan@observatory.example>", "Robin Grey <robin@observatory.example>", "Casey Moore <casey@observatory.example>", "Morgan Reed <morgan@observatory.example>"};
        String body = "Dear Valued Reader,\n\nThe PI of proposal "+proposal.getCode()+" has just submitted a proposal with the following Fabry-Perot wavelength scans, which are awaiting calibration.\n\n"+uncalibratedScans+"\nThe relevant blocks have been put on hold.\n\nYou can view the proposal in the Web Manager at\n\n"+linkToProposal()+"\n\n";
        body += "Your Friendly Mapping Tool";
        logMessage("Sending awaiting FP calibration email to: ");
        for(String recipientEmail : fpAstronomers) {
            logMessage(recipientEmail);
        }
        smtpMailSender.sendEmail(fpAstronomers, "Uncalibrated Fabry-Perot wavelength range requested", body);

        // Send email to SA liaison
        if(mappingInfo.hasOtherInfo("SaltAstronomerName")) {
            // Create message for SA liaison
            body = "Dear "+mappingInfo.getOtherInfo("SaltAstronomerName")+",\n\nThe PI of proposal "+proposal.getCode()+" has just submitted a proposal with the following Fabry-Perot wavelength scans which are awaiting calibration.\n\n"+uncalibratedScans+"\nThe relevant blocks have been put on hold.\n\nYou can view the proposal in the Web Manager at\n\n"+linkToProposal()+"\n\nAs you have the honour of being the liaison SA for the proposal, please follow up on the status of the relevant calibrations in good time.\n\nThank you!\n\nYour Friendly Mapping Tool";
            String saltAstronomerEmail = mappingInfo.getOtherInfo("SaltAstronomerEmail").toString();
            logMessage("Sending awaiting FP calibration to liaison SA ("+saltAstronomerEmail+")");
            smtpMailSender.sendEmail(new String[] {saltAstronomerEmail}, "Uncalibrated Fabry-Perot wavelength range requested", body);
        }

        // Send email to PI/PC
        Set<Investigator> investigators = new HashSet<>();
        investigators.add(proposal.principalInvestigator());
        investigators.add(proposal.principalContact());
        for(Investigator investigator : investigators) {
            body = "Dear "+investigator.getName()+" "+investigator.getSurname()+",\n\nYour proposal "+proposal.getCode()+" is requesting the following Fabry-Perot wavelength scans which are awaiting calibration.\n\n"+uncalibratedScans+"\nIMPORTANT: The relevant blocks have *not* been submitted.\n\nKind regards,\n\nObservatory Astronomy Operations";
            logMessage("Sending awaiting FP calibration to Principal Contact ("+investigator.getEmail()+")");
            smtpMailSender.sendEmail(new String[] {investigator.getEmail()}, "Uncalibrated Fabry-Perot wavelength range requested", body);
        }
    }

    /**
     * A helper method to print a message prepended with the current date and time.
     *
     * @param   message
     *          The message to be printed.
     */
    public static void logMessage(String message) {
        // Prefixes the message with local date and time and writes it to standard error.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        System.err.println("["+dateFormat.format(now)+"] "+message);
    }

    public enum BlockChangeType {
        NEW, UPDATED, DELETED;
    }

    /**
     * Private class representing a findingchart file.
     */
    private static class FindingChartFile implements Comparable<FindingChartFile> {

        /**
         * The chart file, whether it has only basic annotations, and its validity range read from
         * the file's tool metadata.
         */
        private final File file;
        private final boolean basicAnnotations;
        private final Interval<Date> validityInterval;

        /**
         * The validity range is read when the object is built, and a file without metadata throws
         * IllegalArgumentException.
         */
        public FindingChartFile(File file, boolean basicAnnotations) {
            this.file = file;
            this.basicAnnotations = basicAnnotations;
            this.validityInterval = validityInterval();
        }

        @Override
        public boolean equals(Object other) {
            if(!(other instanceof FindingChartFile)) return false;
            if(file == null) return false;
            return file.equals(((FindingChartFile)other).file) && basicAnnotations == ((FindingChartFile)other).basicAnnotations;
        }

        @Override
        public int compareTo(FindingChartFile other) {
            Date validFrom = validityInterval().getFrom();
            Date otherValidFrom = other.validityInterval().getFrom();
            int cmp = validFrom.compareTo(otherValidFrom);
            if(cmp == 0) {
                // If validFrom dates equal, put charts without basic annotations first
                if(!this.basicAnnotations && other.basicAnnotations) return -1;
                else if(this.basicAnnotations && !other.basicAnnotations) return 1;
                return 0;
            } else {
                // Order by validFrom date
                return cmp;
            }
        }

        private Interval<Date> validityInterval() {

            Optional<FindingChart.FindingChartToolMetadata> metadata = FindingChart.FindingChartToolMetadata.metadata(file);
            if (metadata.isPresent()) {
                Date validFrom = metadata.get().getStartTime();
                Date validUntil = metadata.get().getEndTime();
                return new Interval<Date>(validFrom, validUntil);
            } else {
                throw new IllegalArgumentException("No metadata found for file: " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Name, email and partner code of a PIPT user, loaded through its investigator, institute and
     * partner when the object is built.
     */
    private class User {

        private String username, firstName, lastName, email, partnerCode;

        public User(String username) throws SQLException {
            String sql = "SELECT FirstName, Surname, Email, Partner_Code "
                    + "      FROM Investigator JOIN PiptUser USING (Investigator_Id) "
                    + "      JOIN Institute USING (Institute_Id) "
                    + "      JOIN Partner USING (Partner_Id) "
                    + "      WHERE Username=?";
            PreparedStatement preparedStatement = database.getConnection().prepareStatement(sql);
            preparedStatement.setString(1, username);
            ResultSet results = preparedStatement.executeQuery();
            results.next();

            this.username = username;
            this.firstName = results.getString("FirstName");
            this.lastName = results.getString("Surname");
            this.email = results.getString("Email");
            this.partnerCode = results.getString("Partner_Code");
        }

        public String getUsername() {
            return username;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getPartnerCode() {
            return partnerCode;
        }
    }
}
