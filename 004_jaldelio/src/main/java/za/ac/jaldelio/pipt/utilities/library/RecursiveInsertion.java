package za.ac.jaldelio.pipt.utilities.library;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.DatabaseInformation;
import za.ac.jaldelio.pipt.manager.FindingChartGenerator;
import za.ac.jaldelio.pipt.manager.HorizonsFindingChartGenerator;
import za.ac.jaldelio.pipt.manager.LocalDataStorage;
import za.ac.jaldelio.pipt.utilities.SubmissionType;
import za.ac.jaldelio.pipt.utilities.mapper.MappingService;
import za.ac.jaldelio.pipt.utilities.mapper.ProposalMapper;
import za.ac.jaldelio.proposal.datamodel.BlockHelper;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.ProposalSemester;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

public class RecursiveInsertion {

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
	public static final String USER_FOR_MAPPING = "userForMapping";
	public static final String ALLOW_PREVIOUS_PHASE = "allowPreviousPhase";
	private static final Pattern SCIENTIFIC_JUSTIFICATION_PATH = Pattern.compile("Included/ScientificJustification[._]?(\\d*)\\.pdf");
	
	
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

	public static final String AWAITING_FP_CALIBRATION = "awaitingFPCalibration";
	public static final String GRAVITATIONAL_WAVE_EMAIL = "gravitational-waves@observatory.example";
	private MappingService.MailchimpDetails mailchimpDetails;
	private boolean anySemester;

	private SubmissionType submissionType;
	private MappingInfo mappingInfo;
	private File piptDir;
	private Database database, ssdaDatabase;
	private Map<String, Table> tables;
	private IProposal proposal;
	private String proposalCode;
	private String xmlContent;
	private User userForMapping = null;
	private boolean sendEmails = false;
	
	private String savedFilesDir=null;
	File tmpSubmittedBlocksZip=null;
	private boolean onlyCheckProposal=false;
	private String home;
	private boolean isScience;
	private Set<PostInsertionBlockDetails> postInsertionBlockDetails=null;
	private Map<Block,String> blockContent=new HashMap<>();
	private boolean noValidation;
	private Set<String> blockSubmissionBlockCodes=new HashSet<>();
	private Set<String> blockRemovalBlockCodes=new HashSet<>();
	private String asyncCode=null;
	
	private Map<Instrument,InstrumentConfiguration> instrumentConfigurationsInfo=new HashMap<>();
	
	private Map<Integer, Map<Moon, Double>> requestedTimes;
	private boolean phase1Phase2ConsistencyChecked = false;
	
	private String requestedProposalCode; 

	private FindingChartGenerator findingChartGenerator;
	private String convert;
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
		Statement statement = database.getConnection().createStatement();
		logMessage("latest proposal code query: " + query);
		ResultSet resultSet = statement.executeQuery(query);
		int nextNumber;
		if (resultSet.next()) {
			nextNumber = resultSet.getInt(1) + 1;
		} else {
			nextNumber = 1;
		}
		String number = "" + nextNumber;
		if (nextNumber < 10) {
			number = "0" + number;
		}
		if (nextNumber < 100) {
			number = "0" + number;
		}
		return year + "-" + semester + "-" + proposalTypeCode + "-" + number;
	}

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
				if(proposal.yearsAndSemesters().size() < 2)
				    return "SCI";
				else
				    return "MLT";
			case SCIENCE_VERIFICATION:
				return "SVP";
			default:
				throw new IllegalArgumentException("Unsupported proposal type: " + proposal.getProposalType());
		}
	}

	private static long averageTimeDistribution(IProposal proposal, Partner partner) {
		long sum = 0;
		List<IProposal.ProposalYearAndSemester> yearsAndSemesters = proposal.yearsAndSemesters();
		for (IProposal.ProposalYearAndSemester yearAndSemester : yearsAndSemesters) {
			sum += partner.timeDistribution(yearAndSemester.year, yearAndSemester.semester).getValue();
		}
		return sum / yearsAndSemesters.size();
	}
	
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
			Map<String, List<Object> > timeZoneResult = database.select("SELECT @@session.time_zone");
			logMessage("time zone: " + timeZoneResult.get("@@session.time_zone").get(0).toString());
			logMessage("database name = " + database.getName());
			Hashtable<String, Table> tableIS = new Hashtable<String, Table>(1);
			tableIS.put("information_schema.tables", new Table(database, "information_schema.tables"));
			List<Object> tableNames = tableIS.get("information_schema.tables").getFieldValues("table_name", new TableEntry("table_schema", database.getName()));
			tables = new Hashtable<String, Table>(tableNames.size());
			for (Object tableNameObject : tableNames) {
				String tableName = tableNameObject.toString();
				tables.put(tableName, new Table(database, tableName));
			}

			logMessage("RecursiveInstruction constructed");
			this.database.close();
		} catch (Exception e) {
			logMessage("Exception in RecursiveInsertion constructor: "+e.getMessage());
			this.database=null;
			throw e;
		} 
	}
	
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
	
	void checkUserAllowed(String user) throws SQLException {
		logMessage("Check if user is allowed...");

		// escape the user name so that it can safely be used in the SQL condition
		String escapedUser = user == null ? null : user.replace("\\", "\\\\").replace("'", "''");
		Map<String, List<Object>> settings = tables.get("V_Investigator_PiptUser").select("PiptUser_Id, RightProposals, RightAdmin","Username='" + escapedUser + "'");
		if (settings.get("PiptUser_Id").size() > 0) {
			String userId = settings.get("PiptUser_Id").get(0).toString().trim();
			String rightProposals = settings.get("RightProposals").get(0).toString().trim();
			String rightAdmin = settings.get("RightAdmin").get(0).toString().trim();
			if (proposal.getProposalType()==ProposalType.GRAVITATIONAL_WAVE_EVENT) {
				// PI and PC will be set to the GW organiser email address, don't check anything.
			} else {
				if (rightProposals.equals("0")) {
					throw new SQLException("User is not allowed to submit proposals.");
				} else {
					// Check the PI for equality with the user.
					String leaderId = mappingInfo.getOtherInfo("PrincipalInvestigatorId").toString();
					String contactId = mappingInfo.getOtherInfo("PrincipalContactId").toString();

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
	
	boolean checkUserInvestigator(String userId, String investigatorId) throws SQLException {
		Map<String, List<Object>> investigators=tables.get("V_Investigator_PiptUser").select("Investigator_Id", "PiptUser_Id="+userId+
				" AND Investigator_Id="+investigatorId);
		return investigators.get("Investigator_Id").size() > 0;
	}
	
	// Return true if the user is an investigator of the proposal, by checking there is a row in ProposalInvestigator that links a proposal with the user (via PiptUser and Investigator)
	boolean isInvestigator()
			throws SQLException {

		String sql="SELECT COUNT(*) "+
		"FROM ProposalInvestigator PI "+
		"JOIN ProposalCode PC ON PI.ProposalCode_Id = PC.ProposalCode_Id "+
		"JOIN Investigator I ON PI.Investigator_Id = I.Investigator_Id "+
		"JOIN PiptUser PU ON I.PiptUser_Id = PU.PiptUser_Id "+
		"WHERE PC.Proposal_Code=? AND PU.Username=?";

		PreparedStatement preparedStatement=tables.get("ProposalContact").getDatabase().getConnection().prepareStatement(sql);
		preparedStatement.setString(1,proposal.getCode());
		preparedStatement.setString(2,userForMapping.getUsername());
		ResultSet results=preparedStatement.executeQuery();
		results.next();
		return (results.getInt(1)>0);
	}

	public Database getDatabase() {
		return database;
	}

	private String getInvestigatorName(String investigatorId) throws SQLException {
		Map<String, List<Object>> res = tables.get("Investigator").select("CONCAT_WS(' ', FirstName, Surname)", "Investigator_Id=" + investigatorId);
		return res.get("CONCAT_WS(' ', FirstName, Surname)").get(0).toString();
	}

	private String getInvestigatorEmail(String investigatorId) throws SQLException {
		Map<String, List<Object> > res = tables.get("Investigator").select("Email", "Investigator_Id=" + investigatorId);
		return res.get("Email").get(0).toString();
	}

	private IProposal prepareProposalSubmission() throws Exception {
		if (noValidation) {
			XmlElement.setNoValidation(true);
		}

		logMessage("Getting proposal content");
		byte[] submissionBytes = mappingInfo.getSubmissionContent(MappingInfo.PROPOSAL);
		logMessage("Checking schema version");
		checkSchemaVersion(submissionBytes);
		xmlContent = new String(submissionBytes, "UTF-8");
		IProposal proposal;
		
		try {
				proposal = (IProposal) createProposal(submissionBytes);
				proposal.setFinal(true);
		} catch (Exception e) {
				throw new Exception("Your proposal couldn't be read in. Are you using the latest version of the PIPT?", e);
		}

		if (proposal.getProposalType() == ProposalType.GRAVITATIONAL_WAVE_EVENT) {
			proposal._setPrincipalInvestigator(GRAVITATIONAL_WAVE_EMAIL);
			proposal._setPrincipalContact(GRAVITATIONAL_WAVE_EMAIL);
			if (proposal.getInvestigators() != null) {
				proposal.getInvestigators().getInvestigator()._clear();
			}
		}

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
		if (requestedProposalCode.startsWith("Unsubmitted-")) {
			throw new Exception("Individual block submissions and deletions are possible only for previously submitted proposals. " +
					"Please submit the whole proposal.");
		}
		logMessage("Saving submitted blocks");
		File tmpSubmittedBlocksZip=new File(mappingInfo.getTmpFileContentDir(), "SubmittedBlocks-" + requestedProposalCode + ".zip");
		Files.copy(mappingInfo.getTmpProposalZip().toPath(), tmpSubmittedBlocksZip.toPath());
		PreviousSubmission previousSubmission = previousSubmission(requestedProposalCode);
		IProposal proposal = previousSubmission.getProposal();
		LocalDataStorage.setOverridingPiptDirectory(previousSubmission.getPiptDir());

		logMessage("Getting block content");
		byte[] blocksBytes;
		if (mappingInfo.hasProposalContent(MappingInfo.BLOCKS)) {
			blocksBytes = mappingInfo.getSubmissionContent(MappingInfo.BLOCKS);
		} else if (mappingInfo.hasProposalContent(MappingInfo.BLOCK)) {
			blocksBytes = mappingInfo.getSubmissionContent(MappingInfo.BLOCK);
		} else {
			throw new Exception("The proposal content zip file does not contain block information");
		}
		InputStream xml = new ByteArrayInputStream(blocksBytes);
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		List<Element> submittedBlocks = new ArrayList<>();
		Element rootElement = reader.read(xml).getRootElement();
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
				Optional<Block> existing = submissionSemester.getBlocks().getBlock().stream().filter(b -> blockCode.equals(b.getBlockCode())).findAny();
				if (existing.isPresent()) {
					submissionSemester.getBlocks().getBlock().remove(existing.get());
				}
			}
		}
		boolean currentNoValidation = XmlElement.isNoValidation();
		try {
			XmlElement.setNoValidation(true);

			logMessage("Importing submitted blocks");
			BlockHelper.importBlocks(submittedBlocks, (Proposal) proposal, ((Proposal) proposal).year().longValue(), ((Proposal) proposal).semester().longValue(), true, true, false, true, mappingInfo);
			logMessage("Updating time allocations");
			updateTimeAllocations((Proposal) proposal);
			logMessage("Updating block visits");
			updateBlockVisits((Proposal) proposal);
		} finally {
			XmlElement.setNoValidation(currentNoValidation);
		}
		database.close();
		
		boolean retainStatus = (Boolean) mappingInfo.getOtherInfo("RetainProposalStatus");
		mappingInfo=new MappingInfo(database, ssdaDatabase, LocalDataStorage.getInstance().proposalZipFile(proposal).toPath());
		mappingInfo.addOtherInfo("fcValidityRanges", new HashMap<>());
		mappingInfo.addOtherInfo("RetainProposalStatus", retainStatus);
		setUserForMapping(userForMapping.getUsername());
		return proposal;
	}
	
}
