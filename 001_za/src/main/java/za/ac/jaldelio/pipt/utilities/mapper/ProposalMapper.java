/*
 * Maps a proposal and the elements that hang off it (investigators, institutes, partners, external
 * funding and related theses) into relational tables reached through the shared MappingInfo.
 * insertProposal must run first for a proposal. It settles the proposal code and submission
 * number, checks the resubmission rules against the last stored submission and inserts the
 * Proposal row. It then publishes values such as Proposal_Id, Phase, lastSubmittedProposalId and
 * the principal e-mails as "other info" in mappingInfo. The element insert methods read that info
 * back, so they depend on insertProposal having run earlier with the same mappingInfo.
 * insertInvestigator also writes investigator and principal ids into the same map, and a static
 * helper checks a PDF's page count.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import com.itextpdf.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.RecursiveInsertion;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.pipt.utilities.library.TableRow;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.RelatedThesis;

/**
 * <p>Maps elements of type Proposal and around into the database.</p>
 * 
 * <p>This mapper maps both Phase1 and Phase2 proposals.</p>
 * 
 */
public abstract class ProposalMapper extends AbstractMapper {

	/**
	 * The database connection.
	 */
	private final Database database;
	
	/**
	 * Tables in the database.
	 */
	private final Map<String, Table> tables;

	/**
	 * Observing times to use instead of the ones computed by the elements themselves,
	 * keyed by element.
	 */
	protected Map<XmlElement, ObservingTime> obsTimes = new HashMap<>();
	
	/**
	 * Create a new instance of this mapper.
	 * 
	 * @param mappingInfo mapping information for database
	 */
	public ProposalMapper(MappingInfo mappingInfo) {
		super(mappingInfo);
		
		// Both handles are cached from mappingInfo so that every insert method below works through
		// the same connection and the same set of Table objects.
		this.database = mappingInfo.getDatabase();
		this.tables = mappingInfo.getTables();
	}

	/**
	 * Insert a proposal.
	 * 
	 * @param proposal Proposal to insert into the database
	 * @return the id of the inserted proposal
	 * @throws Exception if anything goes wrong
	 */
	protected String insertProposal(Proposal proposal) throws Exception {
		
		// The inherited proposal field is set here; insertInstituteContent later resolves partner
		// references through it, so investigators can only be mapped after this call.
		this.proposal = proposal;

		
		String proposalCode = proposal.getCode();
		System.err.println("Proposal Code = " + proposalCode);
		
		// A first submission is number "1"; the resubmission branch replaces this with the stored
		// maximum plus one.
		String submission = "1";
		
		Long year = proposal.getYear();
		Long semester = proposal.getSemester();
		Object semesterId = null;
		final String PROPOSAL_TABLE = "Proposal";
		final String PROPOSALCODE_TABLE = "ProposalCode";
		final String SEMESTER_TABLE = "Semester";
		final String PROPOSALSTATUS_TABLE = "ProposalStatus";
		final String P1MINTIME_TABLE = "P1MinTime";
		final String PROPOSAL_ID_COLUMN = "Proposal_Id";
		final String PROPOSALCODE_ID_COLUMN = "ProposalCode_Id";
		final String SEMESTER_ID_COLUMN = "Semester_Id";
		
		/**
		 * Compute a new proposal code for proposals which haven't been submitted yet.
		 */
		if ((proposalCode.length() >= 11
				&& proposalCode.substring(0, 11).equals("Unsubmitted")) 
				|| proposalCode.equals("Unknown")) {
			System.err.println("Computing Proposal Code");
			// A code starting with "Unsubmitted" or equal to "Unknown" marks a proposal that has
			// never been stored; the length check before substring avoids an exception for codes
			// shorter than 11 characters. Writing the new code back makes proposal.getCode() and
			// proposalCode equal, which the resubmission query below relies on for its two
			// parameters.
			proposalCode = RecursiveInsertion.createNewProposalCode(proposal, tables.get("Partner"), proposal.getPhase());
			proposal.setCode(proposalCode);
			System.err.println("Proposal Code = " + proposalCode);
		}
		else {
			/**
			 * Query the database for the users proposal.
			 * Test if the user is submitting a resubmission.
			 */
			String whereCondition = PROPOSAL_TABLE + "." + PROPOSALCODE_ID_COLUMN + " = "
					+ PROPOSALCODE_TABLE + "." + PROPOSALCODE_ID_COLUMN 
					+ " AND " + PROPOSALCODE_TABLE + ".Proposal_Code = ?";
			// The FROM clause and the where condition are shared by the submission query and the
			// semester query; both join Proposal to ProposalCode and filter on the code bound to
			// the single placeholder.
			String fromClause = " FROM " + PROPOSAL_TABLE + ", " + PROPOSALCODE_TABLE + " WHERE ";
			System.err.println("where condition = " + whereCondition);
			PreparedStatement submissionStatement = database.getConnection()
					.prepareStatement("SELECT max(Submission)" + fromClause + whereCondition);
			submissionStatement.setString(1, proposal.getCode());
			ResultSet submissionResult = submissionStatement.executeQuery();
			// MAX over no matching rows still returns one row holding SQL NULL, so a code that is
			// not in the database leaves maxSubmission null and leads to the exception below.
			Object maxSubmission = submissionResult.next() ? submissionResult.getObject(1) : null;
			submissionStatement.close();
			
			System.err.println("SELECT has executed");
			
			if (maxSubmission == null) {
				throw new SQLException("Trying to resubmit a proposal with a non-existing code.");
			}
			// Example: a stored maximum of 3 becomes "3" and then "4"; a value that is not an
			// integer would make Integer.parseInt throw NumberFormatException.
			submission = "" + maxSubmission;
			System.err.println("submission = " + submission);
			// Increment
			submission = "" + (Integer.parseInt(submission) + 1);	
			System.err.println("submission = " + submission);
			
			/**
			 * Use the semester of the already existing proposal.
			 */
			PreparedStatement semesterStatement = database.getConnection()
					.prepareStatement("SELECT " + SEMESTER_ID_COLUMN + fromClause + whereCondition);
			semesterStatement.setString(1, proposal.getCode());
			ResultSet semesterResult = semesterStatement.executeQuery();
			// The first Semester_Id among the stored submissions of this code is kept, so a
			// resubmission stays in its earlier semester; only a null here triggers the
			// year/semester lookup further down.
			semesterId = semesterResult.next() ? semesterResult.getObject(1) : null;
			semesterStatement.close();
			System.err.println("semester id = " + semesterId);
		}

		// The submission number is published for the mapping steps that follow.
		mappingInfo.addOtherInfo("Submission", submission);
		
		/**
		 * Get observing time from preloaded values or compute it.
 		 */
		ObservingTime obsTime = this.obsTimes.containsKey(proposal) 
				? this.obsTimes.get(proposal) : proposal.getObsTime();
		
		System.err.println("SchemaVersion = " + proposal.getSchemaVersion());
		System.err.println("Title = " + proposal.getTitle());
		System.err.println("Abstract = " + proposal.getAbstract());
		// obsTime comes from obsTimes when that map holds an entry keyed by this proposal,
		// otherwise from the proposal itself; the same total and overhead values go into the
		// inserted row.
		System.err.println("TotalReqTime = " + obsTime.getTotalTime().getValue());
		System.err.println("TotalOverheadTime = " + obsTime.getOverheadTime().getValue());
		System.err.println("ActOnAlert = " + proposal.isTargetOfOpportunity());
		System.err.println("Final = " + proposal.isFinal());
		
		/**
		 * Insert into Proposal table.
		 */
		Table proposalTable = tables.get(PROPOSAL_TABLE);
		
		if (proposalTable == null)
			System.err.println("proposalTable is null");
		
		String proposalStatus = null;
		
		// A null final flag counts as not final. Not final gives "In preparation"; final in phase
		// 1 gives "Under scientific review"; final in any other phase gives "Under technical
		// review". The text is looked up in ProposalStatus later, so it must match a Status value
		// there.
		final boolean proposalFinal = (proposal.isFinal() == null) ? false : proposal.isFinal();
		if (!proposalFinal)
			proposalStatus = "In preparation";
		else
			proposalStatus = proposal.getPhase() == 1 ? "Under scientific review" : "Under technical review";

		String statusComment = null;
		String proposalInactiveReason_Id = null;
		
		/**
		 * Initialise variables in case this proposal is a first
		 * submission. 
		 */
		Long phase = proposal.getPhase();
		// These defaults describe a first submission: the stored phase equals the current one and
		// the row is neither final nor ToO, so the checks further down let it through.
		long dbPhase = phase;
		boolean dbPhaseFinal = false;
		Boolean ToO = false;
		
		
		/**
		 * Execute resubmission check query.
		 */
		String resubmissionQuery = "select "+PROPOSAL_ID_COLUMN+" from "+PROPOSAL_TABLE+" as prop"
			        +" JOIN ProposalCode AS pc ON prop.ProposalCode_Id=pc.ProposalCode_Id"
			        +" where Proposal_Code=? AND Submission=(SELECT MAX(Submission) FROM"
			        +" "+PROPOSAL_TABLE+" AS prop, ProposalCode AS pc WHERE pc.ProposalCode_Id=prop.ProposalCode_Id AND"
			        +" pc.Proposal_Code=?)"; 
	    // Finds the Proposal_Id of the highest-numbered stored submission of this code; since the
	    // new row is not inserted yet, this is the previous submission, and for a new code no row
	    // matches.
	    PreparedStatement statement = mappingInfo.getDatabase().getConnection().prepareStatement(resubmissionQuery);
	    statement.setString(1, proposal.getCode());
	    statement.setString(2, proposalCode);
		System.err.println("Resubmission query: " + resubmissionQuery);
		ResultSet resultSet = statement.executeQuery();
		// Only the first row is read; a null id means there is no earlier submission.
		Long lastSubmittedProposalId = resultSet.first() ? resultSet.getLong(1) : null;
		statement.close();

		/**
		 * If the above query returns a result, it means the user is
		 * submitting a resubmission.
		 */
		if (lastSubmittedProposalId != null) {
			/**
			 * Look up the values of the last submission. Resubmissions are not
			 * allowed for the status ids 3, 4 and 6.
			 */
			// Later steps read this id, for instance to carry investigator approvals over from the
			// previous submission.
			mappingInfo.addOtherInfo("lastSubmittedProposalId", lastSubmittedProposalId);
			System.err.println("Looking up proposal values from last submission...");
			
			Map<String, List<Object>> oldProposal = tables.get(PROPOSAL_TABLE)
					.select("Phase, PhaseFinal, ActOnAlert, ProposalStatus_Id, StatusComment, ProposalInactiveReason_Id", 
							PROPOSAL_ID_COLUMN + "=" + lastSubmittedProposalId);
			// The previous row's phase, final flag and ToO flag feed the checks below, while its
			// StatusComment and inactive reason are copied into the new row. Boolean.parseBoolean
			// returns true only for the text "true" in any letter case.
			dbPhase = Long.parseLong(oldProposal.get("Phase").get(0).toString());
			dbPhaseFinal = Boolean.parseBoolean(oldProposal.get("PhaseFinal").get(0).toString());
			ToO = Boolean.parseBoolean(oldProposal.get("ActOnAlert").get(0).toString());
			statusComment = oldProposal.get("StatusComment").get(0) == null ? null
					: oldProposal.get("StatusComment").get(0).toString();
			proposalInactiveReason_Id = oldProposal.get("ProposalInactiveReason_Id").get(0) == null ? null
					: oldProposal.get("ProposalInactiveReason_Id").get(0).toString();
			String oldProposalStatusId = oldProposal.get("ProposalStatus_Id").get(0).toString();
			
			// The previous ToO flag, status id and status text are published before the status
			// check, so mappingInfo already holds them if the exception below is thrown.
			mappingInfo.addOtherInfo("LastSubmissionWasToO", ToO);
			mappingInfo.addOtherInfo("LastSubmissionStatusId", oldProposalStatusId);
			String oldProposalStatus = tables.get(PROPOSALSTATUS_TABLE).getFieldValue("Status", 
					new TableEntry("ProposalStatus_Id", oldProposalStatusId)).toString();
			mappingInfo.addOtherInfo("LastSubmissionStatus", oldProposalStatus);
			
			// Status ids 3, 4 and 6 block any resubmission, whatever the phase or final flags.
			if (oldProposalStatusId.equals("3") || oldProposalStatusId.equals("4")
					|| oldProposalStatusId.equals("6")) {
				throw new SQLException("The current status of the proposal doesn't allow resubmissions!");
			}
			System.err.println("StatusComment: " + statusComment);
			System.err.println("ProposalInactiveReason_Id: " + proposalInactiveReason_Id);
		}


        // Phase 1 takes the time-critical flag from the proposal, other phases derive it from the
        // observations. The casts need the proposal object to be the phase-1 or phase-2 class that
        // matches its phase. P4 is only set for phase 1 (null otherwise), and commissioning is
        // always false for phase 1.
        Boolean timeRestricted =   phase == 1 
        			? ((za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal) proposal).isTimeCritical() : isTimeRestricted((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal);
        		
        Boolean p4Proposal =  phase == 1 
        			? ((za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal) proposal).isPriority4Proposal() : null;
        			
        boolean commissioningProposal = phase == 1 ? false : ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).isCommissioning();

        // The checks below reject only two cases: a previous submission that was final, not ToO
        // and in the same phase, or a previous phase above the current one. Examples: previous
        // phase 1 final and now phase 2 passes because 1 <= 2; previous phase 2 and now phase 1
        // fails the inner check.
        int proposalId;
        String proposalCodeId;

        /**
         * If the current resubmission is a ToO or a submission at a later phase
         * or if the last submission was not final, allow (re-)submission.
         */
        if (!(dbPhaseFinal && !ToO && dbPhase == phase)) {
            /**
             * If the phase of the last submission is greater than the phase of
             * the current submission, deny as well.
             */
            if (dbPhase <= phase) {

                Table proposalStatusTable = tables.get(PROPOSALSTATUS_TABLE);
                // Turns the status text chosen above into its ProposalStatus id.
                String proposalStatus_Id = proposalStatusTable.primaryKeyValue(
                        new TableEntry("Status", proposalStatus)).toString();
                
                // The submission time is the current system time.
                Timestamp submissionDate = new Timestamp(new Date().getTime());
                System.err.println("Submission date: " + submissionDate);

				// semesterId is only set on the resubmission path; a first submission looks it up
				// from the proposal's year and semester, which are concatenated into the
				// condition, and fails when no Semester row matches.
				if (semesterId == null) {
	                Table semesterTable = tables.get(SEMESTER_TABLE);
	                Map<String, List<Object>> semesterIdResults = semesterTable.select(SEMESTER_ID_COLUMN,
	                        "Year=" + year + " AND Semester=" + semester);
	                if (!semesterIdResults.containsKey(SEMESTER_ID_COLUMN) 
	                	|| semesterIdResults.get(SEMESTER_ID_COLUMN).size() == 0)
	                	{
	                	throw new SQLException("Semester id missing for Year="+year+", Semester="+semester);
	                	}
	                semesterId = semesterIdResults.get(SEMESTER_ID_COLUMN).get(0);
				 }
                
                // Starting at -1 lets the first partner's value win; with no partners the period
                // stays -1. Example: partners with ProprietaryMax 12 and 24 give 24. The cast
                // expects the stored value to be a Long.
                long maximumProprietaryPeriod = -1;

                /**
                 * Figure out what the maximum proprietary period is for the Partners
                 * involved in the proposal.
                 */
                
                for (Partner partner : proposal.getPartners().getPartner()) {
                    long proprietaryPeriodForPartner = (long) tables.get("Partner").getFieldValue(
                            "ProprietaryMax", "Partner_Name", partner.getName().toString());
                    if (proprietaryPeriodForPartner > maximumProprietaryPeriod) {
                        maximumProprietaryPeriod = proprietaryPeriodForPartner;
                    }
                }
                long proprietaryPeriod = maximumProprietaryPeriod;
                
                /**
                 * The user defined desired proprietary period. For now, it isn't possible
                 * to exceed the above 'maximumProprietaryPeriod'.
                 */
                if (phase == 2) {
                		// Only phase 2 may request its own period in months, and it may not exceed
                		// the partner maximum. Example: with a maximum of 24, a request of 36
                		// throws and a request of 12 uses 12. Phase 1 always uses the maximum.
                		za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.ProprietaryPeriod userProprietaryPeriod =
                			((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getProprietaryPeriod();
                	if (userProprietaryPeriod != null && userProprietaryPeriod.getMonths() != null) {
                		if (userProprietaryPeriod.getMonths() > maximumProprietaryPeriod) {
                			String message = "The proprietary period mustn't exceed " 
                					+ maximumProprietaryPeriod + "months.";
                			throw new SQLException(message);
                		}
                		proprietaryPeriod = userProprietaryPeriod.getMonths();
                	}
                }

                // The semester end is read by the proposal's own year and semester, not by
                // semesterId. In a lenient Calendar, day 0 moves to the last day of the previous
                // month, and then proprietaryPeriod + 1 months are added. Example: end 15 January
                // with period 12 gives 31 December, then 31 January one year after the semester
                // end.
                Date semesterEnd = (Date) tables.get("Semester")
                		.getFieldValue("EndSemester", new TableEntry("Year", proposal.getYear()), 
                				new TableEntry("Semester", proposal.getSemester()));
                Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
                calendar.setTime(semesterEnd);
                calendar.set(Calendar.DAY_OF_MONTH, 0);
                calendar.add(Calendar.MONTH, (int) proprietaryPeriod + 1);
                Date releaseDate = calendar.getTime();
                System.err.println("Release date: " + releaseDate);
                
                // Resolves the ProposalCode id for the code string; the final update below writes
                // the same id again.
                proposalCodeId = tables.get("ProposalCode")
                		.primaryKeyValueWithInsert("Proposal_Code", proposalCode).toString();
                
                // Column values of the new row. Current is always TRUE, and PhaseFinal takes the
                // raw isFinal(), which may be null, unlike proposalFinal above.
                List<TableEntry> commonTableEntries = Arrays.asList(
						new TableEntry(PROPOSALCODE_ID_COLUMN, proposalCodeId),
						new TableEntry("Submission", submission),
						new TableEntry("SchemaVersion", proposal.getSchemaVersion()),
						new TableEntry("Title", proposal.getTitle()),
						new TableEntry("Abstract", proposal.getAbstract()),
						new TableEntry(SEMESTER_ID_COLUMN, semesterId),
						new TableEntry("Phase", phase),
						new TableEntry("Current", Boolean.TRUE),
						new TableEntry("ProposalStatus_Id", proposalStatus_Id),
						new TableEntry("StatusComment", statusComment),
						new TableEntry("ProposalInactiveReason_Id", proposalInactiveReason_Id),
						new TableEntry("TotalReqTime", obsTime.getTotalTime().getValue()),
						new TableEntry("OverheadTime", obsTime.getOverheadTime().getValue()),
						new TableEntry("ActOnAlert", proposal.isTargetOfOpportunity()),
						new TableEntry("TimeRestricted", timeRestricted),
						new TableEntry("P4", p4Proposal),
						new TableEntry("Commissioning", commissioningProposal),
						new TableEntry("PhaseFinal", proposal.isFinal()),
						new TableEntry("SubmissionDate", submissionDate),
						new TableEntry("ReleaseDate", releaseDate));
				List<TableEntry> allEntries = new ArrayList<>();
				allEntries.addAll(commonTableEntries);
				
				// ReadMe exists only on phase 2 proposals, so it is appended only for phase 2.
				if (phase == 2) {
					allEntries.add(new TableEntry("ReadMe", ((za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal) proposal).getReadMe()));
				}
				System.err.println("Calling insert");
                // insert returns the id of the new row, which every later step uses as
                // Proposal_Id.
                proposalId = proposalTable.insert(allEntries.toArray(new TableEntry[allEntries.size()]));
                

				// Phase 1 also stores the minimum useful time, rounded to the nearest whole number
				// (for example 1.5 becomes 2), in P1MinTime under the new id.
				if (phase == 1) {
					long minimumUsefulTime = 
						Math.round(((za.ac.jaldelio.proposal.datamodel.phase1.xml.Proposal)proposal)
							.getMinimumUsefulTime().getValue());
		          tables.get(P1MINTIME_TABLE).insert(
								new TableEntry(PROPOSAL_ID_COLUMN, proposalId),
				                new TableEntry("P1MinimumUsefulTime", minimumUsefulTime));
		          }
            } else {
                throw new SQLException("Phase in resubmitted proposal is less than the phase in the database.");
            }
        } else {
            throw new SQLException(
            		"Final flag in database is set. No resubmission of proposal allowed.");
        }

		// These values are what the element insert methods read later; insertInvestigator compares
		// investigator e-mails with the two principal e-mails stored here.
		mappingInfo.addWarningTableRow((XmlElement) proposal, new TableRow(proposalTable, PROPOSAL_ID_COLUMN, proposalId));
		mappingInfo.addOtherInfo("Proposal_Id", "" + proposalId);
		mappingInfo.addOtherInfo("Phase", ""+phase);
		mappingInfo.addOtherInfo("PrincipalInvestigatorEmail", proposal.getPrincipalInvestigator());
		mappingInfo.addOtherInfo("PrincipalContactEmail", proposal.getPrincipalContact());
		
		System.err.println("PrincipalInvestigatorEmail = " + proposal.getPrincipalInvestigator());
		System.err.println("PrincipalContactEmail = " + proposal.getPrincipalContact());
		System.err.println("newProposalCode = " + proposalCode);

		// Writes proposalCodeId again onto the new row, matched by the Proposal_Id read back from
		// mappingInfo and placed in quotes in the WHERE clause.
		tables.get(PROPOSAL_TABLE).update(" WHERE Proposal_Id = '" + 
				mappingInfo.getOtherInfo("Proposal_Id") + "'", 
				new TableEntry("ProposalCode_Id", proposalCodeId));
		
		return String.valueOf(proposalId);
	}
	
	
	/**
	 * Returns the Institute_Id for an institute, identified by partner id, institute-name id and
	 * department. It reuses a matching row and otherwise inserts one. The institute's parent must
	 * be an Investigator, and its partner is resolved through the proposal stored by
	 * insertProposal.
	 */
	public String insertInstituteContent(Institute institute) throws SQLException {
		final String INSTITUTE_TABLE = "Institute";
		final String PARTNER_TABLE = "Partner";
		final String ISNTITUTENAME_TABLE = "InstituteName";
		
		// Gets the id for the institute name, with a name row created by primaryKeyValueWithInsert
		// when needed.
		String instituteNameId = tables.get(ISNTITUTENAME_TABLE).primaryKeyValueWithInsert(
				"InstituteName_Name", 
				institute.getName()).toString();
		System.err.println("instituteNameId = " + instituteNameId);
		
		// Not all institutes have a department
		String dept = (institute.getDepartment() == null) ? "" : institute.getDepartment();

		System.err.println("Department = " + dept);
		
		Investigator investigator = (Investigator) institute.getParent();
		// The investigator's partner reference is resolved to a Partner object through the
		// proposal's reference handler, and that partner's name gives the Partner_Id.
		Partner partner = proposal.referenceHandler().get(Partner.class, investigator.getPartner());
		String partnerId = tables.get(PARTNER_TABLE).primaryKeyValue(
				"Partner_Name", 
				partner.getName()).toString();
		System.err.println("Partner_Id = " + partnerId);
		
		String instituteId;
		
		// If a matching institute is already in the database, do not insert again
		try{
		// Any SQLException from this lookup leads to the insert branch. The lookup uses the
		// department with null turned into "" and apostrophes escaped, while the insert passes
		// getDepartment() as it is.
		instituteId = tables.get(INSTITUTE_TABLE).getFieldValue("Institute_Id", 
					new TableEntry("Partner_Id", partnerId),
					new TableEntry("InstituteName_Id", instituteNameId),
					new TableEntry("Department", dept.replace("'", "\\'"))).toString();
		System.err.println("Institute found in database.");
		
		}
		catch (SQLException ex){
			Integer Id = tables.get(INSTITUTE_TABLE).insert(
					new TableEntry("Partner_Id", partnerId),
					new TableEntry("InstituteName_Id", instituteNameId),
					new TableEntry("Department", institute.getDepartment()));
			instituteId = Id.toString();		
			System.err.println("Institute NOT found in database.");	
		}
		
		
		System.err.println("Institute_Id = " + instituteId);
		
		return instituteId;
	}
	
	/**
	 * Institute rows are written when insertInvestigator calls insertInstituteContent, so this
	 * mapping does nothing on its own.
	 */
	@Mapping(Institute.class)
	public void insertInstitute(Institute institute) {
	}
	
	/**
	 * Resolves an existing investigator by e-mail and institute and never creates Investigator
	 * rows. It links the investigator to the new proposal in ProposalInvestigator and carries over
	 * the approval state from the previous submission. It records the investigator id, and the
	 * principal investigator and contact ids when the e-mails match.
	 */
	@Mapping(Investigator.class)
	public String insertInvestigator(Investigator investigator) throws SQLException {
		
		// Look up the institute id, inserting the institute if necessary
		String instituteId = insertInstituteContent(investigator.getInstitute());
		
		System.err.println("WHO AM I? " + investigator.getName());
		// validInstitute picks the error message. It stays true when no investigator has this
		// e-mail, turns false once the e-mail is found, and is true again only after the lookup by
		// institute and e-mail succeeds.
		boolean validInstitute = true;
		Table investigatorTable = tables.get("Investigator");
		String investigatorId;
		try {
			List<List<TableEntry>> pKeys = investigatorTable.primaryKeys(new TableEntry("Email", investigator.getEmail()));
			
			if (pKeys.size() == 0) {
				throw new SQLException("No investigator with email address found: " + investigator.getEmail());
			}
			
			validInstitute = false;
			Institute institute = investigator.getInstitute();
			String instituteName = institute.getName();
			String department = (institute.getDepartment() != null) ? institute.getDepartment() : "";
			
			String instituteIdQuery = "SELECT inst.Institute_Id FROM Institute AS inst, InstituteName AS name, Investigator AS inv WHERE inv.Institute_Id=inst.Institute_Id AND inst.InstituteName_Id=name.InstituteName_Id AND inv.Email=?"
			        +" "+"AND name.InstituteName_Name=? "
			        +"AND inst.Department=?"; 
			// An SQLException from this query, or from the key lookup below, is reported as the
			// "different institute" error because validInstitute is false at this point.
			PreparedStatement statement = database.getConnection().prepareStatement(instituteIdQuery);
			statement.setString(1, investigator.getEmail());
			statement.setString(2, instituteName);
			statement.setString(3, department);
			System.err.println("Institute id query: " + instituteIdQuery);
			ResultSet resultSet = statement.executeQuery();
			resultSet.first();
			statement.close();
	
			// The investigator id is the first key entry of the row that matches both the
			// institute id from insertInstituteContent and the e-mail.
			List<TableEntry> pKey = investigatorTable.primaryKey(
					new TableEntry("Institute_Id", instituteId), 
					new TableEntry("Email",investigator.getEmail()));
			validInstitute = true;
			investigatorId = pKey.get(0).value + "";
			System.err.println("Already in database: investigatorId = " + investigatorId);
		} catch (SQLException exception) {
			if (validInstitute) {
				throw new SQLException("The investigator with the email address " + investigator.getEmail() + " is not in the " +
						"database, or the institute is wrong. Please check email address and institute.");
			} else {
				throw new SQLException("Found investigator with email address " + investigator.getEmail() + " in database, but with different institute.");
			}
		}
		
		mappingInfo.addWarningTableRow(investigator, new TableRow(investigatorTable, "Investigator_Id", investigatorId));
		
		mappingInfo.addOtherInfo("Investigator_Id", investigatorId);
		
		System.err.println("investigatorId = " + investigatorId);
		System.err.println("proposalId = " + mappingInfo.getOtherInfo("Proposal_Id"));
		
		boolean InvestigatorOkay = true; // new investigator
		String ApprovalCode = null;
		/* If last submission exists, check if it's also a stored investigator */
		if (mappingInfo.hasOtherInfo("lastSubmittedProposalId") && mappingInfo.getOtherInfo("lastSubmittedProposalId") != null) {
			String lastSubmittedProposalId = mappingInfo.getOtherInfo("lastSubmittedProposalId").toString();
			try {
				InvestigatorOkay = Boolean.parseBoolean(tables.get("ProposalInvestigator").getFieldValue(
						"InvestigatorOkay",
						new TableEntry("Proposal_Id", lastSubmittedProposalId),
						new TableEntry("Investigator_Id", investigatorId)).toString());
				Object ApprovalCodeObj = tables.get("ProposalInvestigator").getFieldValue(
						"ApprovalCode",
						new TableEntry("Proposal_Id", lastSubmittedProposalId),
						new TableEntry("Investigator_Id", investigatorId));
				if (ApprovalCodeObj != null) {
					ApprovalCode = ApprovalCodeObj.toString();
				}
				System.err.println("Found approval status for last submission: "+InvestigatorOkay+", "
						+(ApprovalCode != null ? "<approval code hidden>" : null));
				// Clear approval code from last submission
				System.err.println("Removing approval code for ("+lastSubmittedProposalId+", "+investigatorId+")");
				// The approval code is cleared on the old row after it has been read, so it ends
				// up only on the new row inserted below.
				tables.get("ProposalInvestigator").update(
						"WHERE Proposal_Id="+lastSubmittedProposalId+" AND Investigator_Id="+investigatorId,
						new TableEntry("ApprovalCode", null));
			} catch (SQLException exception) {
				// Not found for the last submission: set approval status to true and approval code to null
				InvestigatorOkay = true;
				ApprovalCode = null;
			}
		}
		
		
		// Links the investigator to the Proposal_Id published by insertProposal.
		tables.get("ProposalInvestigator").insert(new TableEntry("Proposal_Id",
				mappingInfo.getOtherInfo("Proposal_Id")), new TableEntry("Investigator_Id", investigatorId),
				new TableEntry("InvestigatorOkay", InvestigatorOkay), new TableEntry("ApprovalCode", ApprovalCode));

		System.err.println("ProposalInvestigator inserted okay");
		
		// Store the investigator id by email address
		mappingInfo.addOtherInfo("Investigator_" + investigator.getEmail(), investigatorId);
		
		System.err.println("investigator.getEmail() = " + investigator.getEmail());
		System.err.println("mappingInfo.get(PrincipalInvestigatorEmail) = " + mappingInfo.getOtherInfo("PrincipalInvestigatorEmail"));
		System.err.println("mappingInfo.get(PrincipalContactEmail) = " + mappingInfo.getOtherInfo("PrincipalContactEmail"));
		// One investigator can match both the principal investigator and the principal contact
		// e-mail, in which case both sets of ids are recorded.
		if (investigator.getEmail().equals(mappingInfo.getOtherInfo("PrincipalInvestigatorEmail"))) {
			mappingInfo.addOtherInfo("PrincipalInvestigatorInstituteId", instituteId);
			mappingInfo.addOtherInfo("PrincipalInvestigatorId", investigatorId);
		}
		if (investigator.getEmail().equals(mappingInfo.getOtherInfo("PrincipalContactEmail"))) {
			mappingInfo.addOtherInfo("PrincipalContactInstituteId", instituteId);
			mappingInfo.addOtherInfo("PrincipalContactId", investigatorId);
		}
		return investigatorId;
	}
	
	@Mapping(Partner.class)
	public void insertPartner(Partner partner) throws SQLException {
		// The partner must already exist; Partner_Id in mappingInfo is overwritten on each call,
		// so it holds the partner mapped last.
		String partnerId = tables.get("Partner").primaryKeyValue("Partner_Name", partner.getName()).toString();
		mappingInfo.addOtherInfo("Partner_Id", partnerId);
		
		// Each partner of the proposal gets one MultiPartner row with its share of the requested
		// time.
		tables.get("MultiPartner").insert(
				new TableEntry("Proposal_Id","" + mappingInfo.getOtherInfo("Proposal_Id")), 
				new TableEntry("Partner_Id", partnerId), 
				new TableEntry("ReqTime", partner.getTimeDistribution().getValue())
				);
		
		System.err.println("MultiPartner, Proposal_Id: " + mappingInfo.getOtherInfo("Proposal_Id") + ", Partner_Id: " + partnerId);
	}

	@Mapping(ExternalFunding.class)
	public String insertExternalFunding(ExternalFunding externalFunding) throws Exception {
		// Only phase 1 proposals store external funding; for any other phase nothing is written.
		// The method returns null in every case.
		if (externalFunding.getProposalPhase() != 1) {
			return null;
		}
		
		// The proposal id is obtained by passing the owning proposal to insert.
		String proposalId = insert((XmlElement) externalFunding.proposal());
		tables.get("P1ExternalFunding").insert(
				new TableEntry("Proposal_Id", proposalId), 
				new TableEntry("FundingSource", externalFunding.getSourceOfFunding()));
		return null;
	}

	@Mapping(RelatedThesis.class)
	public String insertRelatedThesis(RelatedThesis relatedThesis) throws Exception {
		if (relatedThesis.getProposalPhase() != 1) {
			return null;
		}
		
		String proposalId = insert((XmlElement) relatedThesis.proposal());
		
		// The student is a reference to an investigator, who must already be in the Investigator
		// table under the same e-mail.
		Investigator student = relatedThesis.referenceHandler().get(Investigator.class, relatedThesis.getStudent());
		String investigatorId = tables.get("Investigator").primaryKeyValue(new TableEntry("Email", student.getEmail())).toString();
		
		// The degree type's value must match a ThesisType row.
		String thesisTypeId = tables.get("ThesisType").primaryKeyValue(
				new TableEntry("ThesisType", relatedThesis.getTypeOfDegree().value())).toString();
		
		tables.get("P1Thesis").insert(
				new TableEntry("Proposal_Id", proposalId), 
				new TableEntry("Investigator_Id", investigatorId),
				new TableEntry("ThesisType_Id", thesisTypeId),
				new TableEntry("CompletionYear", relatedThesis.getYearOfCompletion()),
				new TableEntry("ThesisDescr", relatedThesis.getImportanceForThesis()));
		return null;
	}
	
	/**
	 * Check whether the given PDF document respects a given page count limit. If the number of
	 * pages exceeds the limit, then an exception is thrown.
	 * 
	 * @param pdf PDF input as an InputStream
	 * @param pageLimit maximum number of allowed pages for the given PDF document
	 * @throws IllegalArgumentException if the given PDF document has more pages than the given page limit
	 * @throws IOException if there is an I/O problem with the given PDF input stream
	 */
	public static void checkPageCount(InputStream pdf, int pageLimit) throws IllegalArgumentException, IOException {
	    // A page count equal to the limit passes: with a limit of 2, two pages pass and three
	    // throw.
	    PdfReader pdfReader = new PdfReader(pdf);
	    if (pdfReader.getNumberOfPages() > pageLimit) {
	        String message = "The PDF document exceeds the page limit of " + pageLimit + " pages.";
	        throw new IllegalArgumentException(message);
	    }
	}


    /**
     * Returns true as soon as one observation has a non-empty time restriction or phase-constraint
     * list, and false when there are no observations.
     */
    private static boolean isTimeRestricted(za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal proposal) {
        for (Observation observation : proposal.getObservations().getObservation()) {
            if (!observation.getTimeRestriction().isEmpty() || !observation.getPhaseConstraint().isEmpty()){
                return true;
            }
        }
        return false;
    }
}
