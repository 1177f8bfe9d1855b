/*
 * Takes a submitted proposal package, parses and checks its Proposal.xml, and writes the proposal
 * into the relational database inside one transaction. It can also keep a copy of the package on
 * disk and send notification emails. insertIntoDatabase drives everything: it checks the schema
 * version and page count, unmarshals the XML (converting older formats), gates phase 2 submissions
 * on the stored Phase 1 state, refreshes allocations, recalculates times, generates finding charts
 * and validates the package. It then maps the proposal through a phase-specific ProposalMapper and
 * runs the follow-up steps that need the mapped ids. The setters (setSendEmails,
 * setOnlyCheckProposal, saveZipAsFileDir, setAsyncCode, setUserForMapping) must be called before
 * insertIntoDatabase; mappingInfo, tables, proposal, proposalCode and requestedTimes are the state
 * the steps share. Any exception after the transaction starts rolls back the database and undoes
 * the directory moves before it is rethrown.
 */
package za.ac.jaldelio.pipt.utilities.library;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBElement;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.ProposalDirectorySupplier;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.Phase2ElementAccess;
import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.pipt.common.Warnings;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ConverterFactory;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlConverterFactory;
import za.ac.jaldelio.pipt.manager.FindingChartGeneration;
import za.ac.jaldelio.pipt.utilities.Phase1Phase2SdbConsistency;
import za.ac.jaldelio.pipt.utilities.TimeAllocationsAndObservationsFromDatabase;
import za.ac.jaldelio.pipt.utilities.mapper.Phase1ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.Phase2ProposalMapper;
import za.ac.jaldelio.pipt.utilities.mapper.ProposalMapper;
import za.ac.jaldelio.proposal.ProposalPhase;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Block;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.BlockObservation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pointing;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeAllocation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

public class RecursiveInsertion {

    /**
     * Read and written only through setForceReuseTargets and isForceReuseOfTargets.
     */
    private boolean forceReuseOfTargets = false;
	private static final String PROPOSAL_FILE_NAME = "Proposal.xml";
	private static final String INCLUDED = "Included";
	private static final Pattern SCIENTIFIC_JUSTIFICATION_PATH = Pattern.compile("Included/ScientificJustification[._]?(\\d*)\\.pdf");
	
	/**
	 * Holds the unpacked package content, the ids assigned to mapped XmlElements and named "other
	 * info" values such as Proposal_Id, Submission and the PI/PC emails. Most steps after mapping
	 * read from it.
	 */
	private MappingInfo mappingInfo;
	private File piptDir;
	private Database database;
	/**
	 * First taken from mappingInfo, then replaced in the constructor by one Table per table of the
	 * current schema, so any table can be looked up by name.
	 */
	private Map<String,Table> tables;
	/**
	 * Set from the parsed proposal, reset by updateProposalCode on first submissions, and returned
	 * by insertIntoDatabase.
	 */
	private String proposalCode;
	/**
	 * UTF-8 text of the submitted Proposal.xml; updateProposalCode rewrites a placeholder code
	 * attribute in it.
	 */
	private String xmlContent;

	private Proposal proposal;

	/**
	 * When non-null, checkUserAllowed runs inside the transaction after mapping, so a refused user
	 * leaves no rows behind.
	 */
	private String userForMapping = null;

	private boolean sendConfirmationEmails = false; // send confirmation emails to PI, PC and SAs
	/**
	 * Null means no copy of the package is kept on disk and no email attachment exists;
	 * saveZipAsFileDir makes it end with '/'.
	 */
	private String saveZipAsFileDirectory = null;
	private boolean onlyCheckProposal = false; // check consistency of proposal, but do not write into database
    private boolean isCommissioning = false;
    /**
     * When set and different from the final proposal code, a PiptAsyncProposalCode row links the
     * two codes.
     */
    private String asyncCode = null;
	private Map<Instrument, InstrumentConfiguration> instrumentConfigurationsInfo = new HashMap<>();
    /**
     * Requested total time per priority (0 to 4) and per Moon value, captured before mapping and
     * handed to Phase1Phase2SdbConsistency for its checks.
     */
    private Map<Integer,Map<Moon,Double>> requestedTimes;
    /**
     * Set by the pre- and post-mapping consistency checks; phase1Phase2ConsistencyWarnings refuses
     * to run while it is false.
     */
    private boolean phase1Phase2ConsistencyChecked = false;

	/**
	 * Create "newest" proposal code of a specific year and semester.
	 * @param proposal Proposal with defined year and semester.
	 * @param partnerTable Partner table.
	 * @param phase phase for which the code is created
	 * @return new "latest" proposal code
	 * @throws Exception
	 */
	public static String createNewProposalCode(Proposal proposal, Table partnerTable, long phase)
		throws Exception {
		// Year and semester start from the proposal; the block below may override the semester
		// before the code prefix is built.
		long year = proposal.getYear();
        long semester = proposal.getSemester();

        // Only for year 2011: phase 1 forces semester 3 and phase 2 forces semester 2. Any other
        // phase value, or any other year, keeps the proposal's semester.
        if (year == 2011) {
            if (phase == 1) {
                // in case of phase 1 only, use the next semester
                semester = 3;
            } else if (phase == 2) {
                // in case of phase 2 only, use the current semester
                semester = 2;
            }
        }

		// sort partners by time allocation
	    List<Partner> sortedPartners = new ArrayList<>();
	    sortedPartners.addAll(proposal.getPartners().getPartner());
	    
	    // Orders partners by descending time distribution value. Equal values compare as 0, and
	    // Collections.sort is stable, so ties keep their input order.
	    Comparator<Partner> allocatedTimeComparator = new Comparator<Partner>() {
			@Override
			public int compare(Partner o1, Partner o2) {
				long time1 = o1.getTimeDistribution().getValue();
				long time2 = o2.getTimeDistribution().getValue();
				if (time1 > time2) {
					return -1;
				} else if (time1 == time2) {
					return 0;
				} else {
					return 1;
				}
			}	
	    };
	    Collections.sort(sortedPartners, allocatedTimeComparator);
		
	    // generate partner string for proposal code (e.g., RSA_UKSC)
	    String partnerString = "";
	    // Each partner's name is looked up in partnerTable for its Partner_Code, and the codes are
	    // joined with underscores, largest allocation first. For example, partners with codes X
	    // (60) and Y (40) give "X_Y". A name with no row makes get(0) throw.
	    for (int i = 0; i < sortedPartners.size(); i++) {
	    	Partner partner = sortedPartners.get(i);	    	
	    	// Backslashes and single quotes in the name are doubled so the name stays inside the
	    	// quoted SQL literal.
	    	Map<String, List<Object>> partnerCodeMap = partnerTable.select(
					"Partner_Code", "Partner_Name='" + partner.getName().replace("\\", "\\\\").replace("'", "''")
										+ "'");
	    	if (i > 0) {
	    		partnerString += "_";
	    	}
	    	partnerString += partnerCodeMap.get("Partner_Code").get(0).toString();
	    }

		// Takes the last three characters of every code matching year-semester-partners-%, casts
		// them to an unsigned number and sorts descending, so the first row holds the highest
		// serial used so far.
		String query = "SELECT DISTINCT CAST(SUBSTRING(pc.Proposal_Code FROM LENGTH(pc.Proposal_Code) - 2) AS UNSIGNED)"
				+ " FROM Proposal AS p"
				+ " JOIN ProposalCode AS pc ON p.ProposalCode_Id=pc.ProposalCode_Id"
				+ " WHERE pc.Proposal_Code LIKE '" + year + "-" + semester + "-" + partnerString + "-%' "
				+ "ORDER BY CAST(SUBSTRING(pc.Proposal_Code FROM LENGTH(pc.Proposal_Code) - 2) AS UNSIGNED) DESC";
		System.err.println("latest proposal code query: " + query);
		int nextNumber;
		try (Statement statement = partnerTable.getDatabase().getConnection().createStatement();
				ResultSet resultSet = statement.executeQuery(query)) {
			// The next serial is the highest existing one plus 1, or 1 when no code with this
			// prefix exists yet.
			if (resultSet.next()) {
				nextNumber = resultSet.getInt(1) + 1;
			} else {
				nextNumber = 1;
			}
		}
		
		// Pads to three digits: 7 becomes "007" (both checks add a zero), 42 becomes "042", 123
		// stays as is, and 1000 stays four digits.
		String number = "" + nextNumber;
		if (nextNumber < 10) {
			number = "0" + number;
		}
		if (nextNumber < 100) {
			number = "0" + number;
		}

		// Result has the form year-semester-partners-serial, for example with partners X_Y and
		// serial 7 the tail is "-X_Y-007".
		return year + "-" + semester + "-" + partnerString + "-" + number;
	}
	
	/**
	 * Construction never throws. Any exception is printed and database is set to null, which
	 * insertIntoDatabase reports as a connection failure before starting its transaction. Fields
	 * assigned before the failure keep their values.
	 */
	public RecursiveInsertion(Database database, InputStream proposalContent, boolean base64, File piptDir){
		
		try {
			this.mappingInfo = new MappingInfo(database, proposalContent, base64);
			this.tables = mappingInfo.getTables();
			this.piptDir = piptDir;
			this.database = database;
			// Puts the session in UTC so time values are written and read without a local offset;
			// the select below prints the session value as a check.
			database.setTimezone("+0:00"); // set time zone of database to UTC
			// check current time zone on database
			Map<String, List<Object>> a = database.select("SELECT @@session.time_zone");
			System.err.println("time zone: " + a.get("@@session.time_zone").get(0).toString());
			System.err.println("database name = "+database.getName());

			// get list of all tables
			Hashtable<String, Table> tableIS = new Hashtable<String, Table>(1);
			// information_schema.tables is wrapped as a Table so the names of all tables in the
			// current schema can be read with the usual helpers.
			tableIS.put("information_schema.tables", new Table(database, "information_schema.tables"));
			List<Object> tableNames =
					tableIS.get("information_schema.tables").getFieldValues("table_name",
							new TableEntry("table_schema", database.getName()));
			// Replaces the table map from mappingInfo with a fresh one sized to the number of
			// table names found.
			tables = new Hashtable<String, Table>(tableNames.size());
			for (Object tableName1: tableNames) {
				String tableName = tableName1.toString();
				tables.put(tableName, new Table(database, tableName));
			}

			System.err.println("RecursiveInstruction constructed");
		} catch (Exception e) {
			System.err.println("Exception in RecursiveInsertion constructor: "+e.getMessage());
			this.database = null;
		}
	}
	
	/**
	 * Check if user for mapping tasks is allowed.
	 * In a first step, check if user is Principal Contact (or Investigator) of the proposal
	 * In a second step, check if user is Principal Contact (or Investigator) of last submission
	 * @throws SQLException
	 */
	void checkUserAllowed(String user) throws SQLException{
		System.err.println("Check if user is allowed...");
		Map<String, List<Object>> settings =
				tables.get("V_Investigator_PiptUser").select(
						"PiptUser_Id, RightProposals, RightAdmin",
						"Username='" + user.replace("\\", "\\\\").replace("'", "''") + "'");
		// An empty result means the username is unknown; otherwise only the first row is used.
		if (settings.get("PiptUser_Id").size() > 0) {
			String userId = settings.get("PiptUser_Id").get(0).toString().trim();
			
			String rightProposals = settings.get("RightProposals").get(0).toString().trim();
			String rightAdmin = settings.get("RightAdmin").get(0).toString().trim();
			// A RightProposals value of "0" refuses the user outright, even if RightAdmin is set.
			if (rightProposals.equals("0")) {
				throw new SQLException("User is not allowed to submit proposals.");
			}
			
			//check if user is the current Principal Investigator (leader) or Principal Contact of the proposal
			String leaderId = mappingInfo.getOtherInfo("PrincipalInvestigatorId").toString();
			String contactId = mappingInfo.getOtherInfo("PrincipalContactId").toString();
			// The user must be the PI or the PC of this submission; otherwise only a user whose
			// RightAdmin is not "0" may go on.
			if (!checkUserInvestigator(userId, leaderId) &&
					!checkUserInvestigator(userId, contactId)) {
				if (rightAdmin.equals("0")) {
					throw new SQLException("The given user is neither PI or PC of the proposal nor a SA, so the submission is denied.");
				}
			}
			
			//check if user is the leader or contact of the last submission
			if (mappingInfo.hasOtherInfo("lastSubmittedProposalId") &&
					mappingInfo.getOtherInfo("lastSubmittedProposalId") != null) {
				System.err.println("Check resubmission...");
				String lastSubmission = mappingInfo.getOtherInfo("lastSubmittedProposalId").toString();
				Map<String, List<Object>> invIds = tables.get(
						"ProposalContact").select("Leader_Id, Contact_Id",
						"Proposal_Id=" + lastSubmission);
				String reLeaderId = invIds.get("Leader_Id").get(0).toString();
				String reContactId = invIds.get("Contact_Id").get(0).toString();
				System.err.println("Leader_Id of last submission: " + reLeaderId);
				System.err.println("Contact_Id of last submission: " + reContactId);
				if (!checkUserInvestigator(userId, reLeaderId) &&
						!checkUserInvestigator(userId, reContactId)) {
					if (rightAdmin.equals("0")) {
						throw new SQLException("This is a resubmission and the given user was neither PI or PC of the old proposal nor a SA, so the submission is denied.");
					}				
				}
			}
		} else {
			throw new SQLException("Cannot find user in database.");
		}
	}
	
	/**
	 * True when V_Investigator_PiptUser has a row pairing this user id with this investigator id.
	 * Both ids are placed into the condition unquoted, as given.
	 */
	boolean checkUserInvestigator(String userId, String investigatorId) throws SQLException{
		Map<String, List<Object>> investigators =
				tables.get("V_Investigator_PiptUser").select("Investigator_Id",
						"PiptUser_Id=" + userId + " AND Investigator_Id="
								+ investigatorId);
		return investigators.get("Investigator_Id").size() > 0;
	}
	
    /**
                    * Sets the force reuse of targets flag.
                    */
    public void setForceReuseTargets(boolean force) {
                    forceReuseOfTargets = force;
    }
    
    /**
                    * Gets the force reuse of targets flag.
                    */
    public boolean isForceReuseOfTargets() {
                    return forceReuseOfTargets;
    }

	public Database getDatabase() {
		return this.database;
	}

	/**
	 * Returns "FirstName Surname". CONCAT_WS skips NULL parts, and the result column is keyed by
	 * the expression text itself. get(0) throws if the id has no row.
	 */
	private String getInvestigatorName(String investigatorId) throws SQLException {
		Map<String, List<Object>> res = tables.get("Investigator").select(
				"CONCAT_WS(' ', FirstName, Surname)", "Investigator_Id=" + investigatorId);
		return res.get("CONCAT_WS(' ', FirstName, Surname)").get(0).toString();
	}

	/**
	 * Returns the investigator's Email column; get(0) throws if the id has no row.
	 */
	private String getInvestigatorEmail(String investigatorId) throws SQLException {
		Map<String, List<Object>> res = tables.get("Investigator").select(
				"Email", "Investigator_Id=" + investigatorId);
		return res.get("Email").get(0).toString();
	}

	
	/**
	 * Returns the final proposal code. In check-only mode it returns either the submitted code or
	 * an "ASYNC_" code without touching the database. Every write happens between beginTransaction
	 * and endTransaction. The catch block rolls back, restores or deletes the saved package
	 * directory, and rethrows, so a failed call leaves neither rows nor a moved directory behind.
	 */
	public String insertIntoDatabase() throws Exception {
		File tmpProposalDir = null;
		File proposalContentDir = null;
		try {
			System.err.println("Getting proposal content");
			byte[] proposalBytes;

            // Raw bytes of Proposal.xml from the package; the schema check and unmarshalling each
            // read their own stream over these bytes.
            proposalBytes = mappingInfo.getProposalContent(PROPOSAL_FILE_NAME);

            System.err.println("Checking schema version");
            // Runs on the raw XML before unmarshalling, so outdated client versions get a clear
            // message instead of a parse error.
            checkSchemaVersion(proposalBytes);

            xmlContent = new String(proposalBytes, "UTF-8");

            // Any IllegalArgumentException from the page check is replaced by a message naming the
            // limit. With pageLimit 4, a five-page justification is reported as exceeding 4 pages.
            int pageLimit = 4;
            try {
                System.err.println("Checking page count of scientific justification");
                ProposalMapper.checkPageCount(mappingInfo.getScientificJustification(),pageLimit); // allow at most pageLimit pages for scientific justification
            } catch (IllegalArgumentException iae) {
                String message = "The " + "scientific rationale exceeds the page limit of " + pageLimit + " pages.";
                throw new IllegalArgumentException(message);
            }

            try {
                // createProposal already tries a format conversion, so an exception here means the
                // converted XML could not be read either.
                proposal = (Proposal) createProposal(proposalBytes);
            } catch (Exception e) {
                throw new Exception("Your proposal couldn't be read in. Are you using the latest version of the PIPT?", e);
            }

            proposalCode = proposal.getCode();
			// The cast runs only when the phase is 2, because && stops at the phase test.
			isCommissioning = proposal.getPhase() == 2 && ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)proposal).isCommissioning();
			// Three phase 2 gates, in order: a Phase 1 record must exist unless commissioning; a
			// rejected Phase 1 blocks; a Phase 1 that is neither accepted nor rejected blocks. The
			// last two only apply when a code is set and a Phase 1 record exists.
			if (proposal.getPhase() == 2 && !Phase1Phase2SdbConsistency.existsPhase1(proposalCode, database)
					&& !isCommissioning) {
				throw new Exception("There exists no Phase 1 proposal for your proposal.");
			}
			if (proposal.getPhase() == 2 && proposalCode != null
					&& Phase1Phase2SdbConsistency.existsPhase1(proposalCode, database)
					&& Phase1Phase2SdbConsistency.existsRejectedPhase1(proposalCode, database)) {
				throw new Exception("A Phase 2 submission isn't possible as the Phase 1 proposal was rejected.");
			}
			if (proposal.getPhase() == 2 && proposalCode != null
					&& Phase1Phase2SdbConsistency.existsPhase1(proposalCode, database)
					&& !Phase1Phase2SdbConsistency.existsAcceptedPhase1(proposalCode, database)) {
				String message = "A Phase 2 submission isn't possible as the Phase 1 proposal hasn't been accepted or rejected yet.";
				throw new Exception(message);
			}

			// Replaces the allocations and block observations carried in the XML with the current
			// database values, before the time calculation, validation and mapping read them.
			if(proposal.getPhase() == 2 && !isCommissioning) {
				updateTimeAllocations((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal);
				updateBlockObservations((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal);
			}

            // commissioning proposals for 2013-1 submitted before the deadline are moved to 2012-2
            final long deadline2013b = 1362088800000L;
            // Compares epoch milliseconds with deadline2013b, so once the clock passes that value
            // this branch no longer applies.
            if (isCommissioning && new Date().getTime() <= deadline2013b && proposal.getYear() == 2013L && proposal.getSemester() == 1L) {
            	((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)proposal).setYear(2012L);
            	((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)proposal).setSemester(2L);
            }
			
			System.err.println("insertIntoDatabase after InputStream xml");

			// set zip content directory supplier for XmlElement mapping
			ProposalDirectorySupplier proposalDirectorySupplier = new ProposalDirectorySupplier() {
                @Override
                public File proposalDirectory(Proposal proposal) {
                    return mappingInfo.getTmpZipContentDir();
                }
            };
            XmlElement.setProposalDirectorySupplier(proposalDirectorySupplier);

			// recalculate observation times
            System.err.println("Recalculate obs times...");
            // Recalculated before finding charts, validation and mapping, so all of these see the
            // computed observation times rather than the submitted ones.
            if (proposal.getPhase() == 2) {
                za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2Proposal = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)proposal;
                Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator(new Phase2ElementAccess(phase2Proposal));
                calc.calculate();
            }

            if (proposal.getPhase() == 2) {
                // Runs before validation so the generated chart files are already in mappingInfo
                // when the package is validated and later saved.
                generateFindingCharts();
            }

            ProposalZipFileValidator validator = new ProposalZipFileValidator(proposal, mappingInfo, piptDir);
			// Throws on an invalid package; nothing has been written to the database at this
			// point.
			validator.validate();
			
			// Check-only mode stops here: no transaction, no rows, no saved files and no emails. A
			// code starting with "Unsubmitted" is answered with "ASYNC_" followed by the current
			// time in milliseconds.
			if (onlyCheckProposal) {
				// return proposal code
				String code = proposal.getCode();
				if (code.startsWith("Unsubmitted")) {
					// unsubmitted -> generate dummy code
					return "ASYNC_" + System.currentTimeMillis();
				} else {
					// normal proposal code
					return code;
				}
			}
			
            // database is null here only when the constructor failed.
            if (database == null) {
                throw new SQLException("Cannot connect to database.");
            }
            System.err.println("insertIntoDatabase before beginTransaction");

            try {
                database.beginTransaction();
            } catch (SQLException se) {
                se.printStackTrace();
                throw new Exception("The transaction couldn't be started.", se);
            }
			System.err.println("insertIntoDatabase after beginTransaction");

            // Each RSS configuration's procedure is requested with true before mapping; the
            // returned value is not used.
            if(proposal.getPhase()==2){
                za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2Proposal = (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal;
                for(Object instrumentJAXB: phase2Proposal.getInstrumentConfigurations().getAny()) {
                    Object instrument = ((JAXBElement) instrumentJAXB).getValue();
                    if(instrument instanceof Rss){
                        ((Rss) instrument).getRssProcedure(true);
                    }
                }
            }

            // store values of all requested times so that they can be checked against the SDB contents later
            if (proposal.getPhase() == 2) {
                // Builds five inner maps (priorities 0 to 4), each with one entry per Moon value,
                // holding the proposal's total requested time for that pair.
                requestedTimes = new HashMap<>();
                for (Integer priority = 0; priority <= 4; priority++) {
                    requestedTimes.put(priority, new HashMap<Moon, Double>());
                    for (Moon moon : Moon.values()) {
						requestedTimes.get(priority).put(moon,((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).
								priorityTime(priority, moon).getTotalTime().getValue());
                    }
                }
            }
		
			Phase1Phase2SdbConsistency phase1Phase2SdbConsistency = null;
			// Skipped for commissioning proposals, leaving the checker null;
			// preMappingPhase1Phase2ConsistencyCheck itself also returns null when no Phase 1
			// record exists.
			if (!isCommissioning) {
				phase1Phase2SdbConsistency = preMappingPhase1Phase2ConsistencyCheck();
			}
			// Phase 1 gets the plain mapper. Phase 2 gets the phase 2 mapper with the save
			// directory as a File, or null when no directory is set.
			ProposalMapper mapper =
					proposal.getPhase() == 1 ? new Phase1ProposalMapper(mappingInfo) :
							(new Phase2ProposalMapper(
									(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal,
									mappingInfo, saveZipAsFileDirectory != null ? new File(saveZipAsFileDirectory) : null)
							);
			// Later steps read mapped ids and other info such as Proposal_Id and Submission from
			// mappingInfo, so they must come after this call.
			mapper.insert((XmlElement) proposal);
						
            try {
                // Only first submissions (no previous proposal id) refresh the code; any failure
                // becomes an SQLException and rolls the whole submission back.
                if(mappingInfo.getOtherInfo("lastSubmittedProposalId") == null){ // only for first submissions
                    System.err.println("update proposal code");
                    updateProposalCode(proposal);
                }
            } catch (Exception e) {
                throw new SQLException("The proposal code couldn't be updated", e);
            }

            // The post-mapping checks need the database ids of mapped elements, which is why they
            // run here rather than with the pre-mapping checks. The Phase 1/Phase 2 id pair is
            // recorded only when the pre-mapping check produced a checker.
            if (!isCommissioning && proposal.getPhase() == 2) {
				String phase1Id =
						new Phase1Phase2SdbConsistency(proposal.getCode(), database, requestedTimes).
								getPhase1Id();
				String phase2Id = mappingInfo.getMappedId((XmlElement) proposal);
				postMappingPhase1Phase2ConsistencyCheck(phase1Phase2SdbConsistency);
                if (phase1Phase2SdbConsistency != null) {
                    phase1Phase2SdbConsistency.insert(phase1Id, phase2Id);
                }
            }

			// Warnings and the ProposalContact row are written before the user check, so a refused
			// user rolls those rows back together with the mapped proposal.
			insertProposalWarnings();

			insertProposalContact();
			if (userForMapping!=null) {
				checkUserAllowed(userForMapping);
			}
			// Writes the field back to the model so later marshalling and email texts use the
			// final code.
			proposal.setCode(proposalCode);
								
			System.err.println("asyncCode: " + asyncCode);
			if (asyncCode!=null && !asyncCode.equals(proposalCode)) {
				tables.get("PiptAsyncProposalCode").insert(
						new TableEntry("Async_Code", asyncCode),
						new TableEntry("Proposal_Code", proposalCode));
			}
            // Marks earlier submissions of this code as no longer current.
            invalidate(proposal);

			String ignoreAndNotify = " Ignore any confirmation email you may receive, and notify helpdesk@observatory.example.";
            // The package is first written to a temporary directory named with the current
            // milliseconds. saveOnDisk returns the final target directory, but the move there
            // happens only at the end, after emails succeed.
            if (saveZipAsFileDirectory != null) {
				// move proposal zip
                String tmpDirName = "SavedProposal" + System.currentTimeMillis();
                tmpProposalDir = new File(System.getProperty("java.io.tmpdir"), tmpDirName);
                proposalContentDir = saveOnDisk(mappingInfo.getTmpProposalZip(), tmpProposalDir);
            }

            // always ask manager about dither pattern
            if (proposal.getPhase() == 2) {
                checkDitherPatternAvailability(((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal)proposal).getInstrumentConfigurations());
            }
						
			// send emails if desired
            if (sendConfirmationEmails) {
                File proposalZip = new File(tmpProposalDir, proposalCode + ".zip");
                if (!proposalZip.exists()) {
                    throw new IOException("Proposal zip file not found: " + proposalZip.getAbsolutePath());
                }
                sendEmails(proposalZip.getAbsolutePath());
            }

			// set new proposal directory atomically
			if (proposalContentDir != null && tmpProposalDir != null) {
                if (!proposalContentDir.getParentFile().exists()) {
                    boolean created = proposalContentDir.getParentFile().mkdir();
                    if (!created) {
                        System.err.println("Directory couldn't be created: " + proposalContentDir.getParentFile());
                        throw new IOException("Couldn't create directory for proposal content." + ignoreAndNotify);
                    }
                }
                boolean moved = tmpProposalDir.renameTo(proposalContentDir);
				if (!moved) {
                    System.err.println("Couldn't move " + tmpProposalDir + " to " + proposalContentDir);
					throw new IOException("Couldn't move proposal content." + ignoreAndNotify);
				}
			}
		} catch (OutOfMemoryError oome) {
			// Replaces the error with one whose message gives a contact for the user.
			throw new OutOfMemoryError("Out of Memory. Please contact helpdesk@observatory.example.");
        } catch (Exception exception) {
            // Undoes the database work, then the disk work. If the content already reached its
            // final directory it is renamed back to the temporary name; otherwise any temporary
            // directory is deleted.
            if (database != null) {
                database.rollback();
            }

            // Try to restore original proposal content
            if (proposalContentDir != null && proposalContentDir.exists()) {
                boolean proposalRolledBack = proposalContentDir.renameTo(tmpProposalDir);
                if (!proposalRolledBack) {
                    throw new IOException("Couldn't roll back proposal content", exception);
                }
            } else if (tmpProposalDir != null && tmpProposalDir.exists()) {
                deleteDirectory(tmpProposalDir);
            }
            throw exception;
        }

		// Reached only on success; the check-only path returned earlier without opening a
		// transaction.
		getDatabase().endTransaction();
		
		return proposalCode;
	}

    private static void checkSchemaVersion(byte[] proposalBytes) throws Exception {
		// check schema version
		// proposal code is needed
		// extract element manually, other checks depend on proposal code

        InputStream xml = new ByteArrayInputStream(proposalBytes);
        SAXReader reader = new SAXReader();
        // Only the root element is read with dom4j, because the proposal code is needed before the
        // full unmarshal.
        Element proposal = reader.read(xml).getRootElement();
        String code = proposal.attributeValue("code");

        // The year comes from the first four characters of the code. When they are not a number,
        // for example with an "Unsubmitted-" code, the check is skipped.
        if (code.length() >= 4) {
			int year;
			try {
                year = Integer.parseInt(code.substring(0, 4));
            } catch (NumberFormatException nfe) {
				// no year in proposal code
				return;
			}

            ProposalXmlConverterFactory converterFactory = ProposalXmlConverterFactory.newInstance();

			String version = converterFactory.getSchemaVersion(proposal);
			long versionInt;
			try {
				// The version is scaled by 1000 and rounded: "1.6" gives 1600 and passes, "1.59"
				// gives 1590 and fails. A version that is not a number skips the check.
				versionInt = Math.round(1000 * Double.parseDouble(version));
            } catch (NumberFormatException nfe) {
				// bad version number, no reliable check possible
				return;
			}

            long phase = converterFactory.getProposalPhase(proposal);

			// minimum version number per year and phase
            if (phase == 2 && year >= 2012 && versionInt < 1600) {
                String message = "It seems that you have submitted your proposal with a too old version of the PIPT. Please update your PIPT and try again.";
                throw new Exception(message);
			}
        }
    }

    public static XmlElement createProposal(byte[] proposalBytes) throws IOException, DocumentException {
        InputStream xml = new ByteArrayInputStream(proposalBytes);
        // Reading the phase consumes the stream, so a fresh stream over the same bytes is made for
        // unmarshalling.
        int phase = ProposalPhase.proposalPhase(xml);
        Class<? extends XmlElement> proposalClass =
                (phase == 1) ? za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal.class
                        : za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class;
        xml = new ByteArrayInputStream(proposalBytes);
		// First tries a direct unmarshal. On any exception the original bytes are converted to the
		// newer format and unmarshalled again with the same phase and class. A second failure
		// propagates to the caller.
		try {
			return XmlElement.unmarshal(xml, false, phase, proposalClass);
        } catch (Exception e) {
            // try to convert input stream if unmarshalling to JAXB object fails
			ByteArrayOutputStream convertedProposalOutputStream = new ByteArrayOutputStream();

			// convert to newer version (if necessary)
			ConverterFactory converterFactory =
					ProposalXmlConverterFactory.newInstance();
			Conversion conversion = new Conversion(converterFactory);
			xml = new ByteArrayInputStream(proposalBytes);
			conversion.convert(xml, convertedProposalOutputStream);

			// unmarshal proposal into proposal JAXB object
			ByteArrayInputStream convertedProposalInputStream = new ByteArrayInputStream(
					convertedProposalOutputStream.toByteArray());
			return XmlElement.unmarshal(convertedProposalInputStream, false,
                    phase, proposalClass);
		}
	}
	
	/**
	 * Deletes depth first. listFiles returns null for a plain file, which ends the recursion, and
	 * the results of delete are ignored.
	 */
	private static void deleteDirectory(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDirectory(child);
			}
		}
		dir.delete();
	}

	private File saveOnDisk(File zip, File tmpProposalDir) throws IOException {
        // Only the path of the final directory (save directory, code, submission number) is
        // computed here; nothing is written there by this method.
        File proposalDir = new File(saveZipAsFileDirectory + "/" + proposalCode);
        File submissionDir = new File(proposalDir, mappingInfo.getOtherInfo("Submission").toString());
		System.err.println(saveZipAsFileDirectory + proposalCode + "/" + mappingInfo.getOtherInfo("Submission").toString());

        // move proposal zip file
        boolean tmpDirCreated = tmpProposalDir.mkdir();
        if (!tmpDirCreated) {
            throw new IOException("Couldn't create temporary directory");
        }
        File newFile = new File(tmpProposalDir, proposalCode + ".zip");
        // The temporary zip is moved rather than copied, so its old location no longer holds it
        // afterwards.
        boolean renamed = zip.renameTo(newFile);
        if (!renamed) {
            throw new IOException("Couldn't rename zip file " + zip.getAbsolutePath() + " to " + newFile.getName());
        }

        // copy include files (attachments) if they exist
        File includedDir = new File(tmpProposalDir, "Included");
        if (!includedDir.exists() && !includedDir.mkdir()) {
            throw new IOException("Cannot create directory for include files.");
        }
        // Every package path is written under the temporary directory, except those starting with
        // "__MAC".
        for (String s:mappingInfo.proposalContentPaths()) { // writes all included files even when not attached to findings charts!
            if (s.startsWith("__MAC")) { // ignore files that are always created on MAC OS when zipping
                continue;
            }
            System.err.println("Saving file '" + s + "' to disk...");

            File f = new File (tmpProposalDir, s);
            // Entries whose canonical path does not lie inside the temporary directory, such as
            // "../x", stop the save with an IOException.
            String tmpProposalDirPath = tmpProposalDir.getCanonicalPath() + File.separator;
            if (!f.getCanonicalPath().startsWith(tmpProposalDirPath)) {
                throw new IOException("Invalid file path in proposal zip file: " + s);
            }
            // Directory entries are skipped. A file entry in any subdirectory other than Included
            // needs that subdirectory to exist already, or the FileOutputStream constructor
            // throws.
            if (f.isDirectory()) {
                continue;
            }
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(mappingInfo.getProposalContent(s));
            fos.close();
        }
		
		// overwrite Proposal.xml with (potentially converted) proposal instance
		System.err.println("Writing new proposal Xml...");
        // Written after the loop so it replaces the copy of Proposal.xml that came from the
        // package.
        PrintWriter pw = new PrintWriter(new File(tmpProposalDir, "Proposal.xml"), "UTF-8");
		pw.write(((XmlElement) proposal).marshal());
        pw.close();

        // The caller later renames the temporary directory to this path.
        return submissionDir;
	}
	
	private void generateFindingCharts() throws Exception {
		// find finding charts
		for (Block block : ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getBlocks(true).getBlock()) {
			List<Observation> observations = block.observations();
			for (Observation observation : observations) {
				// get acquisition
				ElementReference acquisitionRef = observation.getAcquisition();
				if (acquisitionRef != null) {
					Acquisition acquisition = block.referenceHandler().get(Acquisition.class, acquisitionRef);
					// generate finding charts if specified in acquisition
					for (FindingChart findingChart : acquisition.getFindingChart()) {
						if (findingChart.getImageServer() != null) {
							// valid finding chart -> generate
							FindingChartGeneration.ImageServer imageServer = FindingChartGeneration.ImageServer.fromName(findingChart.getImageServer());
							System.err.println("Generating finding chart.");
							FindingChartGeneration fcg = new FindingChartGeneration(observation, imageServer,  "pdf");
							File fcFile = fcg.generateFindingChartFile();
							// add file attachment
							findingChart.updateAttachment(fcFile);
							// add to mapping info
							InputStream is = new FileInputStream(fcFile);
							ByteArrayOutputStream bos = new ByteArrayOutputStream();		
							try {
							    byte[] buf = new byte[1024];
							    // Copies the file in 1024-byte chunks. Both streams are closed in
							    // finally, and the bytes are then stored under the chart's path so
							    // validation and saveOnDisk include the file.
							    for (int readBytes; (readBytes = is.read(buf)) != -1;) {
							        bos.write(buf, 0, readBytes);
							    }
							} finally {
							    is.close();
							    bos.close();
							}							
							mappingInfo.addProposalContent(findingChart.getPath(), bos.toByteArray());
						}
					}
				}
			}
		}
	}
	
	private Phase1Phase2SdbConsistency preMappingPhase1Phase2ConsistencyCheck()
            throws SQLException {
        // check inconsistency between Phase 1 and SDB
        phase1Phase2ConsistencyChecked = true;
		if (proposal.getPhase() != 2) {
			return null;
		}
		if (!Phase1Phase2SdbConsistency.existsPhase1(proposal.getCode(), database)) {
			return null;
		}

        // Uses requestedTimes, which insertIntoDatabase fills before calling this method. The
        // returned checker is reused after mapping to record the Phase 1/Phase 2 pair.
        Phase1Phase2SdbConsistency p1p2Consistency =
                new Phase1Phase2SdbConsistency(proposal.getCode(), database, requestedTimes);

        p1p2Consistency.checkInstrumentTypes(
                (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal);
		p1p2Consistency.checkInstrumentSetups(
				(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal);

        // check time allocation
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2Proposal =
                (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal;
        p1p2Consistency.checkTimeAllocation(phase2Proposal);

        return p1p2Consistency;
	}

    private void postMappingPhase1Phase2ConsistencyCheck(Phase1Phase2SdbConsistency p1p2Consistency)
            throws Exception {
        phase1Phase2ConsistencyChecked = true;
        // Converts each model element to its database id through mappingInfo and passes ids or
        // elements to the checker. Investigators and targets are compared as sets, observing
        // conditions per block, and time restrictions per pointing. Targets are reached through
        // each acquisition's target reference.
        za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal phase2Proposal =
                (za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal;
        // check investigator set
        Set<String> investigatorIds = new HashSet<>();
        for (Investigator investigator : proposal.getInvestigators().getInvestigator()) {
            String investigatorId = mappingInfo.getMappedId(investigator);
            investigatorIds.add(investigatorId);
        }
        p1p2Consistency.checkInvestigators(investigatorIds);

        // check observing constraints
        for (Block block : phase2Proposal.getBlocks().getBlock()) {
            String blockId = mappingInfo.getMappedId(block);
            p1p2Consistency.checkObservingConditions(block, blockId);
        }

        // check target set
        Set<String> targetIds = new HashSet<>();
        for (Acquisition acquisition :
                phase2Proposal.getAcquisitions().getAcquisition()) {
            Target target = proposal.referenceHandler().get(
                    Target.class, acquisition.getTarget());
            String targetId = mappingInfo.getMappedId(target);
            targetIds.add(targetId);
        }
        p1p2Consistency.checkTargets(targetIds);

        p1p2Consistency.checkToO(phase2Proposal);

        // check time restrictions
        for (Pointing pointing : phase2Proposal.getPointings().getPointing()) {
            String observationId = mappingInfo.getMappedId(pointing);
            p1p2Consistency.checkTimeRestrictions(pointing, observationId);
        }
    }



	private List<String> phase1Phase2ConsistencyWarnings(Map<Integer,Map<Moon,Double>> requestedTimes)
            throws IllegalStateException,
                   SQLException {
		// Throws unless a pre- or post-mapping check has run on this instance.
		if (!phase1Phase2ConsistencyChecked) {
			String message
					= "checkPhase1Phase2Consistency() "
					+ "must have been called before phase1Phase2ConsistencyWarnings() "
					+ "is used.";
			throw new IllegalStateException(message);
		}
		List<String> warnings = new ArrayList<>();
		// Phase 1 proposals and phase 2 proposals without a Phase 1 record get an empty list.
		if (proposal.getPhase() != 2) {
			return warnings;
		}
		if (!Phase1Phase2SdbConsistency.existsPhase1(proposal.getCode(), database)) {
			return warnings;
		}

		String phase1Id =
			new Phase1Phase2SdbConsistency(proposal.getCode(), database, requestedTimes).
					getPhase1Id();
		String phase2Id = mappingInfo.getMappedId((XmlElement) proposal);

		List<String[]> values;

		values = phase1Phase2Differences(
				Phase1Phase2SdbConsistency.P1P2DiffType.TIME_ALLOCATION,
				phase1Id, phase2Id);
		// Each value holds "priority-moon|seconds": v[0] is the allocation and v[1] the request.
		// For example "2-M|3600" and "2-M|4000" give "priority 2 and m moon conditions (3600
		// seconds) is exceeded by 400 seconds". The moon part is left out for years before 2012.
		for (String[] v : values) {
			String[] parts1 = v[0].split("\\|");
			String[] parts2 = v[1].split("\\|");
			String priority = parts1[0].split("\\-")[0];
			String moon = parts1[0].split("\\-")[1];
			long allocatedTime = Long.parseLong(parts1[1]);
			long requestedTime = Long.parseLong(parts2[1]);
			String moonString = proposal.getYear() < 2012L ? "" :
					" and " + moon.toLowerCase() + " moon conditions";
			String message =
					"The allocated time for priority " + priority + moonString
							+ " (" + allocatedTime + " seconds) is exceeded by "
							+ (requestedTime - allocatedTime) + " seconds.";
			warnings.add(message);
		}

		values = phase1Phase2Differences(
				Phase1Phase2SdbConsistency.P1P2DiffType.INVESTIGATOR,
				phase1Id, phase2Id);
		for (String[] v : values) {
			// Exactly one side is expected to hold the investigator id. A non-null v[0] means the
			// investigator is only in Phase 1, so the message says Phase 2 lacks them.
			String investigatorId = (v[0] != null) ? v[0] : v[1];
			String investigatorColumn = "nameandaddress";
			String query = String.format(
					"SELECT " +
                            "CONCAT(i.FirstName, ' ', i.Surname, ' (', i.Email, ')') " +
                                "AS %s " +
                        "FROM Investigator AS i " +
                        "WHERE i.Investigator_Id='%s'",
					investigatorColumn,
					investigatorId);
			String nameAndAddress = database.select(query).get(investigatorColumn).get(0).toString();
			String message = "The investigator " + nameAndAddress +
					" isn't included in Phase " + ((v[0] != null) ? 2 : 1) + ".";
			warnings.add(message);
		}
		
		values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.MOON,
				phase1Id, phase2Id);
		String blockNameColumn = "name";
		String blockQueryTemplate =
                "SELECT b.Block_Name AS name " +
                "FROM Block AS b WHERE b.Block_Id='%s'";
		// For the Moon, transparency and seeing differences, v[1] is "blockId|phase 2 value" and
		// v[0] the Phase 1 value. The block id is turned into the block name for the message.
		for (String[] v : values) {
			String[] parts = v[1].split("\\|");
			String blockId = parts[0];
			String blockNameQuery = String.format(blockQueryTemplate, blockId);
			String blockName = database.select(blockNameQuery).get(blockNameColumn).get(0).toString();
			String message = "The Phase 2 Moon conditions in Block \"" + blockName
					+ "\" (" + parts[1].toLowerCase() + ") are stricter "
					+ "than those in Phase 1 (" + v[0].toLowerCase() + ").";
			warnings.add(message);
		}
		
		values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.TRANSPARENCY,
				phase1Id, phase2Id);
		for (String[] v : values) {
			String[] parts = v[1].split("\\|");
			String blockId = parts[0];
			String blockNameQuery = String.format(blockQueryTemplate, blockId);
			String blockName = database.select(blockNameQuery).get(blockNameColumn).get(0).toString();
			String message = "The Phase 2 transparency conditions in Block \"" + blockName
					+ "\" (" + parts[1].toLowerCase() + ") are stricter "
					+ "than those in Phase 1 (" + v[0].toLowerCase() + ").";
			warnings.add(message);
		}
		
		values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.SEEING,
				phase1Id, phase2Id);
		for (String[] v : values) {
			String[] parts = v[1].split("\\|");
			String blockId = parts[0];
			String blockNameQuery = String.format(blockQueryTemplate, blockId);
			String blockName = database.select(blockNameQuery).get(blockNameColumn).get(0).toString();
			String message = "The Phase 2 maximum seeing conditions in Block \"" + blockName
					+ "\" (" + parts[1] + "" + " arcsec) are stricter "
					+ "than those in Phase 1 (" + v[0] + " arcsec).";
			warnings.add(message);
		}		
				
		values = phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType.TARGET,
				phase1Id, phase2Id);
		for (String[] v : values) {
			// v[1] is the id of the Phase 2 target that differs from, or is absent in, Phase 1.
			String targetId = v[1];
			String targetNameColumn = "name";
			String targetNameQuery = String.format(
					"SELECT t.Target_Name AS %s " +
                    "FROM Target AS t WHERE t.Target_Id='%s'",
					"name",
					targetId);
			String targetName = database.select(targetNameQuery).get(targetNameColumn).get(0).toString();
			String message = "The target \"" + targetName
					+ "\" has changed or isn't included in Phase 1.";
			warnings.add(message);
		}

		values = phase1Phase2Differences(
				Phase1Phase2SdbConsistency.P1P2DiffType.TARGET_OF_OPPORTUNITY,
				phase1Id, phase2Id);
		for (String[] v : values) {
			// v[0] is the Phase 1 ToO flag. "true" yields "ToO proposal in Phase 1, but not in
			// Phase 2", anything else the reverse.
			boolean isPhase1ToO = Boolean.parseBoolean(v[0]);
			String message = "The proposal is a ToO proposal in Phase "
					+ (isPhase1ToO ? 1 : 2) + ", but not in Phase " + (isPhase1ToO ? 2 : 1) + ".";
			warnings.add(message);
		}

        values = phase1Phase2Differences(
                Phase1Phase2SdbConsistency.P1P2DiffType.TIME_RESTRICTION,
                phase1Id, phase2Id);
		// Pointing ids are turned into block ids, and the set gives one message per block. The
		// Phase 1 flag kept for the messages is the one from the last row read.
		Set<String> blockIds = new HashSet<>();
        boolean isPhase1TimeRestricted = false;
        for (String[] v : values) {
            isPhase1TimeRestricted = Boolean.parseBoolean(v[0]);
            String[] parts = v[1].split("\\|");
            String pointingId = parts[0];
            String blockIdColumn = "id";
            String blockIdQuery = String.format(
                    "SELECT p.Block_Id AS %s " +
                    "FROM Pointing AS p WHERE p.Pointing_Id='%s'",
                    "id",
                    pointingId);
            String blockId = database.select(blockIdQuery).get(blockIdColumn).get(0).toString();
			blockIds.add(blockId);
        }
		for (String blockId : blockIds) {
			String blockNameQuery = String.format(blockQueryTemplate, blockId);
			String blockName = database.select(blockNameQuery).
					get(blockNameColumn).get(0).toString();
			String message;
			if (isPhase1TimeRestricted) {
				message = "The proposal has time restrictions in Phase 1, but there are " +
						"no time restrictions in the Phase 2 block \"" + blockName + "\".";
			} else {
				message = "The Phase 2 block \"" + blockName + "\" has time restrictions, but there are no time " +
						"restrictions in Phase 1.";
			}
			warnings.add(message);
		}

        values = phase1Phase2Differences(
                Phase1Phase2SdbConsistency.P1P2DiffType.INSTRUMENT_TYPE,
                phase1Id, phase2Id);
        for (String[] v : values) {
            // The side that is not null names the instrument type and decides which phase it
            // appears in.
            boolean usedInPhase1 = v[0] != null;
            String instrumentType = usedInPhase1 ? v[0] : v[1];
            String message = instrumentType + " is used in Phase " +
                    (usedInPhase1 ? 1 : 2) + ", but not in " +
                    "Phase " + (usedInPhase1 ? 2 : 1) + ".";
            warnings.add(message);
        }

		values = phase1Phase2Differences(
				Phase1Phase2SdbConsistency.P1P2DiffType.INSTRUMENT_SETUP,
				phase1Id, phase2Id);
		for (String[] v : values) {
			boolean usedInPhase1 = v[0] != null;
			// The value is "instrument mode|detector mode". For example "M|NORMAL" gives "M with
			// normal detector mode", while "M|FAST" gives "M with fast as detector mode".
			String[] parts = (usedInPhase1 ? v[0] : v[1]).split("\\|");
			String instrumentMode = parts[0];
			String detectorMode = parts[1];
			String message = instrumentMode + " with " + detectorMode.toLowerCase()
					+ " " + (detectorMode.equalsIgnoreCase("normal") ? "" : "as ")
					+ "detector mode is used in " +
					"Phase " + (usedInPhase1 ? 1 : 2) + ", but not in " +
					"Phase " + (usedInPhase1 ? 2 : 1) + ".";
			warnings.add(message);
		}

		return warnings;
	}

    /**
     * Returns one [Phase 1 value, Phase 2 value] pair per P1P2Diff row of the given type, ordered
     * by P1P2Diff_Id. Nulls are kept as null, and the result is empty when no rows match. The enum
     * is inserted through its string form.
     */
    private List<String[]> phase1Phase2Differences(Phase1Phase2SdbConsistency.P1P2DiffType differenceType,
                                                  String phase1Id, String phase2Id)
            throws SQLException {
        String p1ValueColumn = "p1value";
        String p2ValueColumn = "p2value";
        String query = String.format(
                "SELECT " +
                        "P1Value AS %s, " +
                        "P2Value AS %s " +
					"FROM P1P2Diff AS P1P2Diff " +
						"JOIN P1P2DiffType AS P1P2DiffType " +
                		"    ON (P1P2Diff.P1P2DiffType_Id=P1P2DiffType.P1P2DiffType_Id) " +
					"WHERE P1P2Diff.P1Proposal_Id='%s' " +
                    "    AND P1P2Diff.P2Proposal_Id='%s' " +
                    "    AND P1P2DiffType.DiffType='%s' " +
                    "ORDER BY P1P2Diff.P1P2Diff_Id",
                p1ValueColumn,
                p2ValueColumn,
                phase1Id,
                phase2Id,
                differenceType);
        Map<String, List<Object>> results = database.select(query);
        List<Object> p1Values = results.get(p1ValueColumn);
        List<Object> p2Values = results.get(p2ValueColumn);
        List<String[]> values = new ArrayList<>();
        for (int i = 0; i < p1Values.size(); i++) {
            values.add(new String[]{
                    (p1Values.get(i) != null) ? p1Values.get(i).toString() : null,
                    (p2Values.get(i) != null) ? p2Values.get(i).toString() : null});
		}
		return values;
	}
	
	private void insertProposalWarnings() throws SQLException {
		// Warnings are collected only for the proposal, investigators, targets, blocks, pointings
		// and instruments.
		Warnings.WarningsAssignable warningsAssignable = new Warnings.WarningsAssignable() {		
			@Override
			public boolean areWarningsAssignable(XmlElement element) {
				return element instanceof za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal
						|| element instanceof Investigator
						|| element instanceof Target
						|| element instanceof Block
						|| element instanceof Pointing
						|| element instanceof Instrument;
			}
		};	
		Map<XmlElement, List<String>> warnings
				= new Warnings(proposal, warningsAssignable).warnings();
		List<XmlElement> elements = new ArrayList<>();
		elements.addAll(warnings.keySet());
		// Sorting by type and string representation gives a stable warning order from one
		// submission to the next.
		Collections.sort(elements, new Comparator<XmlElement>() {
			@Override
			public int compare(XmlElement element1, XmlElement element2) {
				String name1 = Warnings.typeAndStringRepresentation(element1);
				String name2 = Warnings.typeAndStringRepresentation(element2);
				return name1.compareTo(name2);
			}			
		});
		List<TableRow> includedRows = new ArrayList<TableRow>();
		int proposalWarningOrder = 0;
		for (XmlElement element : elements) {
			TableRow warningTableRow = mappingInfo.getWarningTableRow(element);
			// Several elements can map to the same table row; only the first element in sorted
			// order has its warnings stored for that row.
			if (includedRows.contains(warningTableRow)) { // don't duplicate warnings
				continue;
			}
			includedRows.add(warningTableRow);
			List<String> warningsForElement = warnings.get(element);
			for (String warningForElement : warningsForElement) {
				tables.get("ProposalWarning").insert(
						new TableEntry("Proposal_Id",
								mappingInfo.getOtherInfo("Proposal_Id")),						
						new TableEntry("TableName",
								warningTableRow.getTable().getName()),						
						new TableEntry("TableRow",
								warningTableRow.getPrimaryKey()),
						new TableEntry("ProposalWarning_Order",
								proposalWarningOrder),
						new TableEntry("ProposalWarning_Text",
								warningForElement));
				// The order counter runs across all elements, starting at 0. An element with two
				// warnings followed by one with one warning gets orders 0, 1 and 2.
				++proposalWarningOrder;
			}
		}
	}

	private void updateTimeAllocations(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal)
            throws SQLException {
		XmlElementList<TimeAllocation> timeAllocations
				= proposal.getTimeAllocations(true).getTimeAllocation();
		// Clearing first means the list ends with exactly five entries per Moon value, one per
		// priority from 0 to 4, each holding the allocated seconds read from the database for this
		// code.
		timeAllocations.clear(); // clear time allocations/observations from last submission
		TimeAllocationsAndObservationsFromDatabase
				timeAllocationsAndObservationsFromDatabase
						= new TimeAllocationsAndObservationsFromDatabase(database);
		String code = proposal.getCode();
		for (int priority = 0; priority < 5; ++priority) {
			for (Moon moon : Moon.values()) {
				TimeAllocation timeAllocation = XmlElement.newInstance(TimeAllocation.class);
				int allocatedTime = timeAllocationsAndObservationsFromDatabase.
						allocatedTime(code, priority, moon);
				timeAllocation.setPriority(priority);
				timeAllocation.setMoon(moon);
				timeAllocation.getAllocatedTime(true).setValue((double) allocatedTime);
				timeAllocations.add(timeAllocation);
			}
		}

	}
	
	private void updateBlockObservations(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal)
            throws SQLException {
		XmlElementList<BlockObservation> blockObservations
				= proposal.getBlockObservations(true).getBlockObservation();
		// The XML's block observations are replaced wholesale by those the database holds for this
		// code.
		blockObservations.clear(); // clear block observations from last submission
		TimeAllocationsAndObservationsFromDatabase
				timeAllocationsAndObservationsFromDatabase
						= new TimeAllocationsAndObservationsFromDatabase(database);
		String code = proposal.getCode();
		blockObservations.addAll(timeAllocationsAndObservationsFromDatabase.
				blockObservations(code));
	}
	
	private void insertProposalContact() throws SQLException {	
		System.err.println("Inserting ProposalContact");
		// The PI and PC are found by email plus institute; prefixing "" turns the key into a
		// string. Their names are stored in mappingInfo for the email texts.
		String leaderId = "" + tables.get("Investigator").primaryKeyValue(
				new TableEntry("Email", mappingInfo.getOtherInfo("PrincipalInvestigatorEmail")),
				new TableEntry("Institute_Id", mappingInfo.getOtherInfo("PrincipalInvestigatorInstituteId"))
			);
		String leaderName = getInvestigatorName(leaderId);
		System.err.println("PI name: " + leaderName);
		mappingInfo.addOtherInfo("PrincipalInvestigatorName", leaderName);
		String contactId = "" + tables.get("Investigator").primaryKeyValue(
				new TableEntry("Email", mappingInfo.getOtherInfo("PrincipalContactEmail")),
				new TableEntry("Institute_Id", mappingInfo.getOtherInfo("PrincipalContactInstituteId"))
			);
		String contactName = getInvestigatorName(contactId);
		System.err.println("PC name: " + contactName);
		mappingInfo.addOtherInfo("PrincipalContactName", contactName);
		
		// add last submitting SA as SA of new submission
		String saId = null;
		// The astronomer of the previous submission carries over to the new one. An SQLException
		// during this lookup leaves saId null, so the row is inserted without an astronomer.
		if (mappingInfo.hasOtherInfo("lastSubmittedProposalId") &&
				mappingInfo.getOtherInfo("lastSubmittedProposalId") != null) {
			// only if proposal has been submitted before
			try {
				Object o = tables.get("ProposalContact").getFieldValue("Astronomer_Id",
						new TableEntry("Proposal_Id", mappingInfo.getOtherInfo("lastSubmittedProposalId").toString()));
        	    if (o != null) {
        			saId = o.toString();
	        		String saName = getInvestigatorName(saId);
	        		String saEmail = getInvestigatorEmail(saId);
		        	// for email only
		        	mappingInfo.addOtherInfo("SaltAstronomerName", saName);
		        	mappingInfo.addOtherInfo("SaltAstronomerEmail", saEmail);
        	    }
			} catch (SQLException exception) {
				// nothing to do
			}
		}
		
        tables.get("ProposalContact").insert(	
    		new TableEntry("Proposal_Id", mappingInfo.getOtherInfo("Proposal_Id")),
    		new TableEntry("Leader_Id", leaderId),
    		new TableEntry("Contact_Id", contactId),
    		new TableEntry("Astronomer_Id", saId)
        );
		System.err.println("ProposalContact inserted okay");
	}
		
	/**
	 * Inserts a ProposalXml row with only the proposal id, then fills its Xml column with the
	 * marshalled model in a separate update.
	 */
	void insertXml() throws SQLException{
		proposal.setCode(proposalCode);
	    Table proposalXmlTable = tables.get("ProposalXml");
	    String proposalId = mappingInfo.getOtherInfo("Proposal_Id").toString();
		proposalXmlTable.insert(new TableEntry("Proposal_Id", proposalId));
	    proposalXmlTable.update(" WHERE Proposal_Id = '" + proposalId + "'", new TableEntry("Xml", ((XmlElement) proposal).marshal()));
	}
	
	/**
	 * Sets Current to 0 on every submission of this code numbered below the current one. With
	 * Submission 3, rows 1 and 2 are cleared and row 3 keeps its value.
	 */
	private void invalidate(Proposal proposal) throws SQLException {
		String proposalCode = proposal.getCode();
	    String proposalCodeId =
                tables.get("ProposalCode").primaryKeyValue("Proposal_Code", proposalCode).toString();
	    String maxSubmission = mappingInfo.getOtherInfo("Submission").toString();
	    tables.get("Proposal").
                update(" WHERE ProposalCode_Id = '" + proposalCodeId + "' AND Submission < " + maxSubmission,
                       new TableEntry("Current", 0));
	}
	
	public void saveZipAsFileDir(String dir) {
		saveZipAsFileDirectory = dir;
        // Ensures a trailing slash, so "/data" becomes "/data/" and later path concatenation
        // yields "/data/<code>".
        if (saveZipAsFileDirectory != null && saveZipAsFileDirectory.charAt(saveZipAsFileDirectory.length() - 1) != '/') {
            saveZipAsFileDirectory += "/";
        }
	}
	
	private void sendEmails(String zipFileName) throws SQLException, IOException {
 	    // Reads the sender, recipient and web manager settings from configuration; directLink and
 	    // urlApprove are built by appending paths to the web manager URL.
 	    Map<String, String> configurationData = ConfigurationData.configurationData();
 	    String mailNull = configurationData.get("smtpEmailNull");
		String mailSubmit = configurationData.get("smtpEmailSubmit");
		String mailToOFrom = configurationData.get("smtpEmailToOFrom");
		String mailToOTo= configurationData.get("smtpEmailToOTo");
		String urlWM = configurationData.get("urlWebManager");
		
		// The Formatter fills the placeholders in this order: investigator name, title, abstract,
		// PI name and email, PC name and email, approval link, web manager URL.
		String mailToInvestigators =
                                 "Dear %s,\n" +
                                 "\n" +
                                 "a SALT proposal has just been submitted with you as investigator.\n" +
                                 "\n" +
                                 "Title: %s\n" +
                                 "\n" +
                                 "Abstract:\n" +
                                 "%s\n" +
                                 "\n" +
                                 "Principal Investigator: %s (%s)\n" +
                                 "Principal Contact: %s (%s)\n" +
                                 "\n" +
                                 "You have to approve of this proposal (or refuse it) by pointing your web browser to the following address:\n" +
                                 "%s\n" +
                                 "Please note that the proposal will not be accepted until all the investigators have approved.\n" +
                                 "\n" +
                                 "To get more information about the proposal, please login to the Web Manager at:\n" +
                                 "%s\n" +
                                 "\n" +
                                 "If you have any questions, please feel free to reply to this email.\n" +
                                 "\n" +
                                 "Sincerely,\n" +
                                 "Your SALT Team";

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
						"Direct link to proposal:\n" +
						"%s\n" +
						"%s";
		
		String mailToResponsibleSA =
                        "Dear %s,\n" +
						"\n" +
						"one of the proposals that you are responsible for has been resubmitted. Please check it as soon as possible and reactivate it if necessary.\n" +
						"\n" +
						"Direct link to proposal:\n" +
						"%s\n" +
						"\n" +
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
		
		String mailForToO =
						"<b><font color=\"red\">A ToO proposal has been submitted.</font></b><br>\n" +
						"<br>\n" +
						"Title: %s<br>\n" +
						"Code: %s<br>\n" +
						"Submission: %s<br>\n" +
						"<br>\n" +
						"Abstract:<br>\n" +
						"%s<br>\n" +
						"<br>\n" +
						"Principal Investigator: %s (%s)<br>\n" +
						"Principal Contact: %s (%s)<br>\n" +
						"<br>\n" +
						"Responsible SALT Astronomer: %s<br>\n" +
						"<br>\n" +
						"Direct link to proposal:<br>\n" +
						"%s<br>\n" +
						"%s";

		String proposalId         = mappingInfo.getOtherInfo("Proposal_Id").toString();
		String proposalTitle      = proposal.getTitle();
		String proposalCode       = proposal.getCode();
		String proposalAbstract   = proposal.getAbstract();
		String proposalSubmission = mappingInfo.getOtherInfo("Submission").toString();
		String piName = mappingInfo.getOtherInfo("PrincipalInvestigatorName").toString();
		String piEmail= mappingInfo.getOtherInfo("PrincipalInvestigatorEmail").toString();
		String pcName = mappingInfo.getOtherInfo("PrincipalContactName").toString();
		String pcEmail= mappingInfo.getOtherInfo("PrincipalContactEmail").toString();

        // get associated SA if proposal had been submitted before
		String saltAstronomer = "none assigned yet";
		if(mappingInfo.hasOtherInfo("SaltAstronomerName")){
			saltAstronomer =    mappingInfo.getOtherInfo("SaltAstronomerName").toString();
		}
		
		String directLink = urlWM + "proposal/" + proposalCode + "/";

		// generate list of discrepancies between Phase 1 and Phase 2
		String phase1Phase2Discrepancies = "";
        // Discrepancies are only listed for non-commissioning proposals; they come from the
        // P1P2Diff rows written during this submission.
        if (!isCommissioning) {
            List<String> phase1Phase2Warnings = phase1Phase2ConsistencyWarnings(requestedTimes);
            if (phase1Phase2Warnings.size() > 0) {
                phase1Phase2Discrepancies += "\nDiscrepancies between Phase 1 and Phase 2:\n";
                for (String warning : phase1Phase2Warnings) {
                    phase1Phase2Discrepancies += "* " + warning + "\n";
                }
            }
        }
		
		// send confirmation emails to all investigators for the first submission only
		if (proposalSubmission.equals("1")) {
			
			for (Investigator investigator : proposal.getInvestigators().getInvestigator()) {	
				String investigatorName = investigator.getName() + " " + investigator.getSurname();
				String investigatorEmail = investigator.getEmail();
				// The investigator id was stored in mappingInfo under "Investigator_" plus the
				// email address.
				String investigatorId = mappingInfo.getOtherInfo("Investigator_" + investigatorEmail).toString();
				
				
				// Generate newApprovalCode with no duplicates
				String approvalCode = "";
				final int MAX_ATTEMPTS = 10;
				// Each attempt draws 8 characters from a 62-character alphabet with SecureRandom.
				// primaryKey throwing means no row holds the code, so it is taken and the loop
				// ends. Returning normally means a clash, and after the tenth clash the method
				// throws.
				for (int attempt = 0; attempt < MAX_ATTEMPTS; ++attempt) {
					StringBuffer buffer = new StringBuffer();
					SecureRandom random = new SecureRandom();
					String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

					for (int i = 0; i < 8; i++) {
					    buffer.append(chars.charAt(random.nextInt(chars.length())));
					}
					approvalCode = buffer.toString();
					try {
						tables.get("ProposalInvestigator").primaryKey(new TableEntry("ApprovalCode", approvalCode));
					} catch (SQLException e) {
						// exception occurs if this approvalCode does not exist in the database
						break;
					}
					if (attempt == MAX_ATTEMPTS - 1) {
						throw new SQLException("Unable to create a unique approval code!");
					}					
				}				
				
				// Update ProposalInvestigator table with that approvalCode
				tables.get("ProposalInvestigator").update("WHERE Proposal_Id=" + proposalId + " AND Investigator_Id=" + investigatorId ,
						new TableEntry("ApprovalCode", approvalCode));				
				
				String urlApprove = urlWM + "ApproveProposal/" + approvalCode;
				
				StringBuilder sb = new StringBuilder();
				// Locale.US keeps the formatting independent of the server's default locale.
				Formatter formatter = new Formatter(sb, Locale.US);
				formatter.format(mailToInvestigators, 
						investigatorName,
						proposalTitle, 
						proposalAbstract, 
						piName, 
						piEmail, 
						pcName, 
						pcEmail,
						urlApprove, 
						urlWM);
				String body = sb.toString();		
			
				// The recipient is written as "Name <email>" so mail clients show the name.
				String recipientEmail = investigatorName + " <" + investigatorEmail + ">";
				String[] recipient = new String[] {recipientEmail};
				SafeSendMailUsingAuthentication smtpMailSender = new SafeSendMailUsingAuthentication();
				System.err.println("Sending confirmation email to " + recipientEmail);
				smtpMailSender.sendEmail(recipient, "New SALT proposal " + proposalCode, body);
			}
		}
		
		// send email with zip attachment to SAs
		System.err.println("Sending email to submit...");
		// The package zip is attached to the submission notice, which is sent with the configured
		// no-reply sender.
		SafeSendMailUsingAuthentication smtpMailSender = new SafeSendMailUsingAuthentication();
		smtpMailSender.setFrom(mailNull);
		smtpMailSender.addFile("Proposal.zip", "application/zip", zipFileName);
		
		String[] recipient = new String[] { mailSubmit };
		StringBuilder sb = new StringBuilder();
		Formatter formatter = new Formatter(sb, Locale.US);
		formatter.format(mailToSAs,
				proposalTitle,
				proposalCode,
				proposalSubmission,
				proposalAbstract,
				piName, piEmail, pcName, pcEmail,
				saltAstronomer,
				directLink,
				phase1Phase2Discrepancies);
		String body = sb.toString();		
		String subject = "Proposal " + proposalCode + " submitted";
		smtpMailSender.sendEmail(recipient,	subject, body);
		
		// send also ToO emails if necessary
		if (proposal.getPhase() == 2 && proposal.isTargetOfOpportunity()) {
			System.err.println("Sending ToO email to SAs...");
			SafeSendMailUsingAuthentication smtpMailSender1 = new SafeSendMailUsingAuthentication();
			smtpMailSender1.setFrom(mailToOFrom);
			smtpMailSender1.setBodyMimeType("text/html");
			smtpMailSender1.addFile("Proposal.zip", "application/zip", zipFileName);
			
			String[] recipient1 = new String[] { mailToOTo };
			StringBuilder sb1 = new StringBuilder();
			Formatter formatter2 = new Formatter(sb1, Locale.US);
			formatter2.format(mailForToO,
					proposalTitle,
					proposalCode,
					proposalSubmission,
					proposalAbstract,
					piName, piEmail, pcName, pcEmail,
					saltAstronomer,
					directLink,
					phase1Phase2Discrepancies);
			String body1 = sb1.toString();		
			String subject1 = "ToO proposal submitted: " + proposalCode;
			smtpMailSender1.sendEmail(recipient1, subject1, body1);
		}
		
		// send email to SA responsible for previous submission
		if(mappingInfo.hasOtherInfo("SaltAstronomerName")){
			String saName = mappingInfo.getOtherInfo("SaltAstronomerName").toString();
			String saEmail = mappingInfo.getOtherInfo("SaltAstronomerEmail").toString();
			String oldProposalStatus = mappingInfo.getOtherInfo("LastSubmissionStatus").toString();
			
			System.err.println("Sending email to liaison SA...");
	        SafeSendMailUsingAuthentication smtpMailSender1 = new SafeSendMailUsingAuthentication();
	        smtpMailSender1.setFrom(mailNull);

	        String[] recipient1 = new String[] { saEmail };
	        StringBuilder sb1 = new StringBuilder();
			Formatter formatter2 = new Formatter(sb1, Locale.US);
			formatter2.format(mailToResponsibleSA,
					saName,
					directLink,
					oldProposalStatus,
					proposalTitle,
					proposalCode,
					proposalSubmission,
				    proposalAbstract,
					piName, piEmail, pcName, pcEmail,
					phase1Phase2Discrepancies);
	        String body1 = sb1.toString();	
	        String subject1 = "Proposal " + proposalCode + " resubmitted";
        	smtpMailSender1.sendEmail(recipient1, subject1, body1);
		}
	}

	public void setAsyncCode(String code) {
		asyncCode = code;
	}

	public void setSendEmails(boolean send) {
		this.sendConfirmationEmails = send;
	}

	/**
	 * When true, insertIntoDatabase returns right after validation, without a transaction.
	 */
	public void setOnlyCheckProposal(boolean checkOnly) {
		this.onlyCheckProposal = checkOnly;
	}

	public void setUserForMapping(String user) {
		userForMapping = user;
	}

    private void updateProposalCode(Proposal proposal) throws Exception {
        System.err.println("Updating Proposal Code");
        String newProposalCode = proposal.getCode();
        proposalCode = newProposalCode;
        // "$1" keeps the matched opening tag text up to the code value. For example
        // code="Unsubmitted-12" or code="Unknown" inside the Proposal tag becomes the new code;
        // only the first match of each form is replaced.
        String replacement = "$1" + newProposalCode + "\"";
        xmlContent = xmlContent.replaceFirst("(<Proposal[^>]+code=\")Unsubmitted-\\d+\"", replacement);
        xmlContent = xmlContent.replaceFirst("(<Proposal[^>]+code=\")Unknown\"", replacement);
    }

	/**
	 * Checks availability of dither patterns of instruments which have a dithering
	 *
	 * For each instrument with a dithering
	 *   If the dither pattern is unknown
	 *     Add it to a set
	 *
	 * For each unavailable dither pattern
	 *   Request the manager to add it
	 */
	private void checkDitherPatternAvailability(
			za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.InstrumentConfigurations
					instruments) throws Exception {

		Set<List<Long>> unavailablePatterns = new HashSet<>();
		for (Object o: instruments.getAny()) {
			// Configuration entries that do not convert to an Instrument, or that have no
			// dithering, are skipped.
			XmlElement element = XmlElement.toXmlElement(o);
			if (!(element instanceof Instrument)) {
				continue;
			}
			Instrument instrument = (Instrument) element;
			Dithering dithering = instrument.getDithering();
			if (dithering == null) {
				continue;
			}
			Table table = tables.get("AvailableDitherPatterns");

			// Looks up the tile counts in AvailableDitherPatterns. A pattern with no row is added
			// to the set as [horizontal, vertical], so repeats across instruments are reported
			// once.
			String where = String.format(
					"NHorizontalTiles=%d AND NVerticalTiles=%d",
					dithering.getHorizontalTileCount(),
					dithering.getVerticalTileCount());
			if (table.select("NHorizontalTiles", where).
					get("NHorizontalTiles").size() == 0) {
				unavailablePatterns.add(Arrays.asList(
						dithering.getHorizontalTileCount(),
						dithering.getVerticalTileCount()));
			}
		}
		// No email is sent when every pattern is already available.
		if (unavailablePatterns.size() == 0) {
			return;
		}
		final String[] recipientEmails = new String[] {"operations@observatory.example", "developer@observatory.example"};
		String body = "Dear Valued Reader,\n" +
				"\n" +
				"A PI has just submitted a proposal with at least one dithering pattern " +
				"which isn't available in the OPT yet.\n" +
				"\n" +
				"Please organise some chocolate or cappuccino to bribe poor Alex " +
				"into adding the following pattern(s):\n" +
				"\n";
		// The body lists each missing pattern's horizontal and vertical tile counts, and one email
		// goes to all recipients at once.
		for (List<Long> pattern : unavailablePatterns) {
			body += String.format("number of horizontal tiles: %d\n" +
					"number of vertical tiles: %d\n\n",
					pattern.get(0),
					pattern.get(1));
		}
		body += "Thank you!\n" +
				"\n" +
				"Your Friendly Mapping Tool";
		SafeSendMailUsingAuthentication smtpMailSender = new SafeSendMailUsingAuthentication();
		System.err.println("Sending dither pattern email to: ");
		for (String recipientEmail : recipientEmails) {
			System.err.println(recipientEmail);
		}
		smtpMailSender.sendEmail(recipientEmails, "Dither pattern missing in OPT", body);
	}

}
