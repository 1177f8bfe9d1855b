/*
 * Maps a submitted proposal, its investigators, their institutes and phase 1 external funding into
 * rows of a relational database, and writes release dates for matching observations into a second
 * database. insertProposal drives the flow. It resolves or creates the proposal code, derives the
 * submission number, and looks up the ids for semester, type, status and submitter. It then writes
 * MultiPartner, ProposalGeneralInfo, ProposalText and Proposal rows. Shared state goes through
 * mappingInfo's other-info map, where insertProposal stores ids and principal emails that
 * insertMultiPartners and insertInvestigator later read, so insertProposal must run first for a
 * proposal. Phase 1 and phase 2 proposals are told apart by getPhase and are cast to P1Proposal or
 * Proposal.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import com.itextpdf.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.Semester;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.utilities.library.Database;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.RecursiveInsertion;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.pipt.utilities.library.TableRow;
import za.ac.jaldelio.proposal.datamodel.xml.ExternalFunding;
import za.ac.jaldelio.proposal.datamodel.xml.Institute;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Outreach;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.RelatedThesis;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

public abstract class ProposalMapper extends AbstractMapper{

    private final Database database;
    /**
     * Table helpers keyed by table name; every lookup, select, insert and update in this class
     * goes through an entry of this map.
     */
    private final Map<String, Table> tables;
    /**
     * Per-proposal override of the observing time: when a proposal is a key here, its value
     * replaces proposal.getObsTime() both in insertProposal and in phase2MultiPartnerDetails.
     */
    protected Map<XmlElement, ObservingTime> obsTimes = new HashMap<>();

    public ProposalMapper(MappingInfo mappingInfo){
        super(mappingInfo);
        // Caches the main database and the table map from mappingInfo; the second database used
        // for release dates is fetched from mappingInfo each time instead.
        this.database = mappingInfo.getDatabase();
        this.tables = mappingInfo.getTables();
    }

    /**
     * Returns the new Proposal_Id as a string after writing every proposal-level row; later
     * mappers depend on the ProposalCode_Id, Semester_Id, Proposal_Id, Phase and principal email
     * entries it leaves in mappingInfo.
     */
    protected String insertProposal(IProposal proposal) throws Exception{
        // Sets the inherited proposal field, which defaultProprietaryPeriod, insertMultiPartners
        // and virtualPartner read instead of taking a parameter, so it must be assigned before any
        // of them runs.
        this.proposal = proposal;

        // Placeholder codes are replaced first, so the submission count, the resubmission query
        // and every later lookup use the real code.
        createMissingProposalCode(proposal);
        String proposalCode = proposal.getCode();
        System.err.println("Proposal Code = "+ proposalCode);
        // One more than the highest stored Submission for this code: with submissions 1 and 2
        // stored this gives 3, and with none it gives 1.
        int submission = submissionNumber(proposalCode);
        Long year = proposal.getYear();
        Long semester = proposal.getSemester();
        Long phase = proposal.getPhase();

        // Check we have a resubmission or new submission
        String resubmissionQuery = "select Proposal_Id from Proposal as prop JOIN ProposalCode AS pc ON prop.ProposalCode_Id=pc.ProposalCode_Id where Proposal_Code=?"
                + " AND Submission=(SELECT MAX(Submission) FROM Proposal AS prop, ProposalCode AS pc WHERE pc.ProposalCode_Id=prop.ProposalCode_Id AND pc.Proposal_Code=?)";
        // Finds the Proposal_Id of the row with the highest Submission for the code; both
        // parameters carry the same code, one for the outer query and one for the MAX subquery.
        PreparedStatement statement = mappingInfo.getDatabase().getConnection().prepareStatement(resubmissionQuery);
        statement.setString(1, proposal.getCode());
        statement.setString(2, proposalCode);
        System.err.println("Resubmission query: " + resubmissionQuery + " [" + proposalCode + "]");
        ResultSet resultSet = statement.executeQuery();
        // On a first submission no row comes back, so lastSubmittedProposalId is simply not added
        // to the map.
        if (resultSet.next())
        {
            // There is at least one previous submission, we only need the latest submission for now
            Long lastSubmittedProposalId = resultSet.getLong(1);
            mappingInfo.addOtherInfo("lastSubmittedProposalId", lastSubmittedProposalId);
        }
        statement.close();
        mappingInfo.addOtherInfo("Submission", submission);

        // An entry in obsTimes takes precedence over the time carried by the proposal itself.
        ObservingTime obsTime = obsTimes.containsKey(proposal) ? obsTimes.get(proposal) : proposal.getObsTime();

        System.err.println("Title = " + proposal.getTitle());
        System.err.println("Abstract = " + proposal.getAbstract());
        // Dereferences the total and overhead times, so an ObservingTime without them fails here,
        // before the proposal rows are written.
        System.err.println("TotalReqTime = " + obsTime.getTotalTime().getValue());
        System.err.println("TotalOverheadTime = " + obsTime.getOverheadTime().getValue());
        System.err.println("ActOnAlert = "+proposal.isTargetOfOpportunity());
        System.err.println("Final = " + proposal.isFinal());

        Table proposalTable = tables.get("Proposal");
        if (proposalTable == null)
            System.err.println("proposalTable is null");

        // For a resubmission, the status text of the stored general info is resolved in three
        // steps (code to code id, code id to status id, status id to status text) and kept as
        // LastSubmissionStatus.
        if (submission > 1) // This has been previously submitted
        {
            // Check status of last submission
            String proposalCodeId = tables.get("ProposalCode")
                    .primaryKeyValue(new TableEntry("Proposal_Code",proposalCode))
                    .toString();

            String previousProposalStatusId = tables.get("ProposalGeneralInfo")
                    .getFieldValue("ProposalStatus_Id", "ProposalCode_Id", proposalCodeId)
                    .toString();

            String previousProposalStatus = tables.get("ProposalStatus")
                    .getFieldValue("Status", "ProposalStatus_Id", previousProposalStatusId)
                    .toString();

            mappingInfo.addOtherInfo("LastSubmissionStatus", previousProposalStatus);
        }

        // Find the ProposalStatus_ID for either "Under scientific review" or "Under technical review"
        String proposalStatus = proposal.getPhase() == 1 ? "Under scientific review" : "Under technical review";
        Table proposalStatusTable = tables.get("ProposalStatus");
        String proposalStatus_Id = proposalStatusTable.primaryKeyValue(new TableEntry("Status", proposalStatus)).toString();

        // Phase 1 uses the time-critical flag, with null counted as false; other phases are time
        // restricted when any observation has a time restriction or phase constraint.
        Boolean timeRestricted = phase == 1 ? ((P1Proposal)proposal).isTimeCritical() != null && ((P1Proposal) proposal).isTimeCritical() : isTimeRestricted((Proposal)proposal);
                                 
        // The P4 flag only exists for phase 1 proposals; for other phases null goes into the P4
        // column.
        Boolean p4Proposal = phase == 1 ? ((P1Proposal)proposal).isPriority4Proposal() : null;
        Integer previousPhase = previousPhase(proposalCode);
        // Guards against going back a phase: with phase 2 stored and phase 1 submitted this throws
        // unless allowPreviousPhase is exactly Boolean.TRUE; on a first submission previousPhase
        // is null and the check is skipped.
        if (previousPhase != null && previousPhase > phase && !Boolean.TRUE.equals(mappingInfo.getOtherInfo("allowPreviousPhase"))) {
            throw new SQLException("Phase in resubmitted proposal is less than the phase in the database.");
        }

        // The submission date is the time of mapping, not a value taken from the proposal.
        Timestamp submissionDate = new Timestamp(new Date().getTime());

        System.err.println("Submission date: " + submissionDate);

        // Find Pipt_User_Id of username
        String username = mappingInfo.getOtherInfo("userForMapping").toString();
        String sql = "SELECT PiptUser_Id FROM PiptUser WHERE Username=?";
        PreparedStatement userIdStatement = mappingInfo.getDatabase().getConnection().prepareStatement(sql);
        userIdStatement.setString(1, username);

        ResultSet results = userIdStatement.executeQuery();
        results.next(); // Because we know the user exists in database and the statement always returns a rowset with exactly 1 row, we can just move the cursor to the row
        int submittedBy = results.getInt("PiptUser_Id");
        userIdStatement.close();
        System.err.println("Submitted by: " + username + " (id: " + submittedBy + ")");

        // Find the id of the semester of the proposal
        final String SEMESTER_ID_COLUMN = "Semester_Id";
        Table semesterTable = tables.get("Semester");
        // Semester_Id is found by year and semester; an empty result is turned into an
        // SQLException rather than being allowed to fail on get(0).
        Map<String, List<Object>> semesterIdResults = semesterTable.select(SEMESTER_ID_COLUMN, "Year=" + year + " AND Semester=" + semester);

        if (!semesterIdResults.containsKey(SEMESTER_ID_COLUMN) || semesterIdResults.get(SEMESTER_ID_COLUMN).size() == 0) {
            throw new SQLException("Semester id missing for Year=" + year + ", Semester=" + semester);
        }
        int semesterId = Integer.parseInt(semesterIdResults.get(SEMESTER_ID_COLUMN).get(0).toString());
        // Stored for later mappers; the same id is also written into ProposalText and Proposal
        // below.
        mappingInfo.addOtherInfo("Semester_Id", semesterId);

        String sdbProposalType;
        ProposalType proposalType = proposal.getProposalType();
        // Translates the proposal type into the ProposalType name stored in the database; a type
        // with no case here stops the mapping with UnsupportedOperationException.
        switch (proposalType) {
            case COMMISSIONING:
                sdbProposalType = "Commissioning";
                break;
            case ENGINEERING:
                sdbProposalType = "Engineering";
                break;
            case DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME:
                sdbProposalType = "Director Discretionary Time (DDT)";
                break;
            case KEY_SCIENCE_PROJECT:
                sdbProposalType = "Key Science Project";
                break;
            case LARGE_SCIENCE:
                sdbProposalType = "Large Science Proposal";
                break;
            case SCIENCE:
                // Long term proposals in phase 1 have multiple semesters
                if ((proposal.getPhase() == 1 && proposal.yearsAndSemesters().size() > 1)
                    // For phase 2 the proposal code is the only indication
                    || ((proposal.getPhase() == 2 && proposal.getCode().contains("-MLT-")))) {
                    sdbProposalType = "Science - Long Term";
                } else {
                    sdbProposalType = "Science";
                }
                break;
            case GRAVITATIONAL_WAVE_EVENT:
                sdbProposalType = "Gravitational Wave Event";
                break;
            case NOIRLAB:
                sdbProposalType = "NOIRLab";
                break;
            case OPTICON_MINUS_RADIONET_PILOT:
                sdbProposalType = "OPTICON-Radionet Pilot";
                break;
            case SCIENCE_VERIFICATION:
                sdbProposalType = "Science Verification";
                break;
            default:
                throw new UnsupportedOperationException("Unsupported proposal type: " + proposalType);
        }

        // Looks up the id for the type name chosen above.
        Object proposalTypeId = tables.get("ProposalType").primaryKeyValue("ProposalType", sdbProposalType);

        //Insert ProposalCode here
        int proposalCodeId = Integer.parseInt(tables.get("ProposalCode").primaryKeyValueWithInsert("Proposal_Code", proposalCode).toString());
        mappingInfo.addOtherInfo("ProposalCode_Id", proposalCodeId);

        // Set proprietary period and release dates. For phase 1 proposals this is null
        Integer proprietaryPeriod = null;
        // Phase 1 keeps a null proprietary period and a release date of the epoch, Date(0); only
        // phase 2 derives real values.
        Date releaseDate = new Date(0);
        if (phase == 2) {
            Optional<Integer> existingPeriod = existingProprietaryPeriod(proposalCodeId);
            // orElse evaluates defaultProprietaryPeriod even when a stored period exists, so its
            // query for science types runs either way and its result is then discarded.
            proprietaryPeriod = existingPeriod.orElse(defaultProprietaryPeriod(proposalCodeId));
            releaseDate = releaseDate(proprietaryPeriod, proposal, proposalCodeId);

            // The same release date is pushed to the observation records in the second database.
            updateSSDAReleaseDates(proposalCode, releaseDate);
        }

        //insert multi-partner if needed
        insertMultiPartners();

        //insert proposal general info
        Outreach outreach = proposal.getOutreach();
        // Without outreach data the text row gets an empty summary and the display flag is false.
        String prSummary = outreach != null ? outreach.getSummary() : null;
        Boolean prDisplay = outreach != null ? outreach.isAllowDisplaying() : Boolean.FALSE;
        Table proposalGeneralInfo = tables.get("ProposalGeneralInfo");
        TableEntry[] proposalGeneralInfoEntries = new TableEntry[] {
                new TableEntry("ProposalCode_Id", proposalCodeId),  //proposal Code
                new TableEntry("ProposalType_Id", proposalTypeId),
                new TableEntry("ProposalStatus_Id", proposalStatus_Id),
                new TableEntry("ProposalInactiveReason_Id", null),
                new TableEntry("StatusComment", null),
                new TableEntry("ActOnAlert", proposal.isTargetOfOpportunity()),
                new TableEntry("TimeRestricted", timeRestricted),
                new TableEntry("ProprietaryPeriod", proprietaryPeriod),
                new TableEntry("ReleaseDate", releaseDate),
                new TableEntry("P4", p4Proposal)
        };

        // Upsert keyed on the code id alone: an existing general-info row is overwritten on
        // resubmission, otherwise one is inserted.
        int pgiCount = proposalGeneralInfo.select("ProposalCode_Id", "ProposalCode_Id='" + proposalCodeId + "'")
                .get("ProposalCode_Id").size();
        if (pgiCount > 0)
            proposalGeneralInfo.update("WHERE ProposalCode_Id='" + proposalCodeId + "'", proposalGeneralInfoEntries);
        else
            proposalGeneralInfo.insert(proposalGeneralInfoEntries);

        //insert proposal text info
        List<TableEntry> proposalTextEntries = new ArrayList<>(Arrays.asList(
                new TableEntry("ProposalCode_Id", proposalCodeId),
                new TableEntry("Semester_Id", semesterId),
                new TableEntry("Title", proposal.getTitle()),
                new TableEntry("Abstract", proposal.getAbstract()),
                new TableEntry("PRSummary", prSummary != null ? prSummary : ""),
                new TableEntry("PRDisplay", prDisplay)
        ));

        // Only phase 2 proposals carry a read-me and a night log summary; other phases store empty
        // strings, and a null night log summary also becomes an empty string.
        if (phase == 2) {
            proposalTextEntries.add(new TableEntry("ReadMe", ((Proposal)proposal).getReadMe()));

            String nightlogSummary = ((Proposal)proposal).getNightlogSummary();
            proposalTextEntries.add(new TableEntry("NightlogSummary", nightlogSummary != null ? nightlogSummary : ""));
        } else {
            proposalTextEntries.add(new TableEntry("ReadMe", ""));
            proposalTextEntries.add(new TableEntry("NightlogSummary", ""));
        }


        Table proposalText = tables.get("ProposalText");
        // Text rows are keyed by code and semester, so submitting in a new semester adds a row
        // while resubmitting in the same semester updates it.
        int ptCount = proposalText.select("ProposalCode_Id",
                "ProposalCode_Id='" + proposalCodeId + "' AND Semester_Id='" + semesterId + "'")
                .get("ProposalCode_Id")
                .size();
        if (ptCount > 0)
            proposalText.update("WHERE ProposalCode_Id='" + proposalCodeId + "' AND Semester_Id='" + semesterId + "'", proposalTextEntries.toArray(new TableEntry[0]));
        else
            proposalText.insert(proposalTextEntries.toArray(new TableEntry[0]));


        // Unlike general info and text, a new Proposal row is inserted on every submission,
        // numbered by submission and marked Current.
        TableEntry[] proposalEntries = new TableEntry[] {
                new TableEntry("ProposalCode_Id", proposalCodeId),
                new TableEntry("Current", true),
                new TableEntry("Semester_Id", semesterId),
                new TableEntry("TotalReqTime", obsTime.getTotalTime().getValue()),
                new TableEntry("Phase", phase),
                new TableEntry("Submission", submission),
                new TableEntry("SubmissionDate", submissionDate),
                new TableEntry("SubmittedBy", submittedBy),
                new TableEntry("OverheadTime", obsTime.getOverheadTime().getValue())
        };

        System.err.println("Calling insert");
        int proposalId = proposalTable.insert(proposalEntries);
        // Registers the new row against the proposal element in mappingInfo's warning rows.
        mappingInfo.addWarningTableRow((XmlElement) proposal, new TableRow(proposalTable, "Proposal_Id", proposalId));
        // Proposal_Id and Phase are stored as strings, whereas ProposalCode_Id and Semester_Id are
        // stored as ints.
        mappingInfo.addOtherInfo("Proposal_Id", ""+proposalId);
        mappingInfo.addOtherInfo("Phase", ""+phase);
        if (proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT) {
            // insertInvestigator compares each investigator's email with these two values to
            // record the principal investigator and contact ids.
            mappingInfo.addOtherInfo("PrincipalInvestigatorEmail", proposal.getPrincipalInvestigator());
            mappingInfo.addOtherInfo("PrincipalContactEmail", proposal.getPrincipalContact());
        } else {
            // Gravitational wave event proposals use a generic address for the PI and PC.
            mappingInfo.addOtherInfo("PrincipalInvestigatorEmail", "gw@observatory.example");
            mappingInfo.addOtherInfo("PrincipalContactEmail", "gw@observatory.example");
        }

        System.err.println("PrincipalInvestigatorEmail = "+proposal.getPrincipalInvestigator());
        System.err.println("PrincipalContactEmail = "+proposal.getPrincipalContact());

        System.err.println("newProposalCode = " + proposalCode);

        //update proposal code in proposal table
        tables.get("Proposal").update(" WHERE Proposal_Id = '" + mappingInfo.getOtherInfo("Proposal_Id") + "'",
                new TableEntry("ProposalCode_Id", proposalCodeId));

        return String.valueOf(proposalId);
    }

    /**
     * Reads the stored proposal period for the code; empty when there is no general-info row or
     * its column is null, and the value is cast to Long before narrowing to int.
     */
    private Optional<Integer> existingProprietaryPeriod(int proposalCodeId) throws SQLException {
        String sql = "SELECT ProprietaryPeriod FROM ProposalGeneralInfo WHERE ProposalCode_Id=?";
        PreparedStatement statement = mappingInfo.getDatabase().getConnection().prepareStatement(sql);
        statement.setInt(1, proposalCodeId);
        ResultSet results = statement.executeQuery();

        Object existingPeriod = null;
        if (results.next()) {
            existingPeriod = results.getObject("ProprietaryPeriod");
        }

        if (existingPeriod != null) {
            return Optional.of(((Long)existingPeriod).intValue());
        } else {
            return Optional.empty();
        }
    }

    /**
     * Default proposal period in months, since releaseDate adds it with Calendar.MONTH: key
     * science, large science and science get 24 months when hasSouthAfricaAllocatedTime finds an
     * allocation and 36 months otherwise; types without a case raise SQLException.
     */
    private int defaultProprietaryPeriod(int proposalCodeId) throws SQLException {
        switch (proposal.getProposalType()) {
            case COMMISSIONING:
                return 36;
            case ENGINEERING:
                return 0;
            case DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME:
                return 6;
            case KEY_SCIENCE_PROJECT:
            case LARGE_SCIENCE:
            case SCIENCE:
                if (hasSouthAfricaAllocatedTime(proposalCodeId)) {
                    return 24;
                } else {
                    return 36;
                }
            case GRAVITATIONAL_WAVE_EVENT:

                    return 24;

            case NOIRLAB:
                return 24;
            case OPTICON_MINUS_RADIONET_PILOT:
                return 24;
            case SCIENCE_VERIFICATION:
                return 12;
            default:
                throw new SQLException("Unsupported proposal type: " + proposal.getProposalType());
        }
    }

    /**
     * The latest semester in which the proposal has block visits wins; only when there are none
     * does it fall back to submission semesters.
     */
    private Semester lastProposalSemester(IProposal proposal, int proposalCodeId) throws SQLException {
        Optional<Semester> dataSemester = lastProposalDataSemester(proposalCodeId);
        if (dataSemester.isPresent()) {
            return dataSemester.get();
        } else {
            return lastProposalSubmissionSemester(proposal, proposalCodeId);
        }
    }

    /**
     * Returns the later of the proposal's observation semester and the latest semester that has
     * Proposal rows for the code; a stored semester wins only if it starts strictly after the
     * observation semester.
     */
    private Semester lastProposalSubmissionSemester(IProposal proposal, int proposalCodeId) throws SQLException {
        Semester currentSemester = Semester.getObservationSemester(proposal);

        String sql =
                "SELECT s.Year AS YEAR, s.Semester AS Semester \n" +
                "                  FROM Proposal p\n" +
                "                      JOIN Semester s USING (Semester_Id)\n" +
                "                  WHERE ProposalCode_Id=?\n" +
                "                  ORDER BY s.Year DESC, s.Semester DESC";
        PreparedStatement statement = mappingInfo.getDatabase().getConnection().prepareStatement(sql);
        statement.setInt(1, proposalCodeId);
        ResultSet results = statement.executeQuery();

        Semester lastExistingSemester = null;
        if (results.next()) {
            long year = results.getLong("Year");
            long semester = results.getLong("Semester");
            lastExistingSemester = new Semester(year, semester);
        }

        // Equal or earlier start dates, or no stored row at all, give the observation semester.
        if (lastExistingSemester != null && lastExistingSemester.getSemesterStart().after(currentSemester.getSemesterStart())) {
            return lastExistingSemester;
        } else {
            return currentSemester;
        }
    }

    /**
     * Joins block visits through blocks and proposals to their semesters and takes the newest year
     * and semester; empty when the code has no visits.
     */
    private Optional<Semester> lastProposalDataSemester(int proposalCodeId) throws SQLException {
        String sql =
                "SELECT Semester.Year AS YEAR, Semester.Semester AS Semester\n" +
                "FROM BlockVisit\n" +
                "     JOIN Block ON BlockVisit.Block_Id = Block.Block_Id\n" +
                "     JOIN Proposal ON Block.Proposal_Id = Proposal.Proposal_Id\n" +
                "     JOIN Semester ON Proposal.Semester_Id = Semester.Semester_Id\n" +
                "WHERE Proposal.ProposalCode_Id=?\n" +
                "ORDER BY Semester.Year DESC, Semester.Semester DESC\n";
        PreparedStatement statement = mappingInfo.getDatabase().getConnection().prepareStatement(sql);
        statement.setInt(1, proposalCodeId);
        ResultSet results = statement.executeQuery();

        if (results.next()) {
            long year = results.getLong("Year");
            long semester = results.getLong("Semester");
            return Optional.of(new Semester(year, semester));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Release date is the end of the last relevant semester plus the proposal period in months,
     * computed in a UT calendar; with a period of 24 it lands 24 months after that semester end,
     * and with 0 it is the semester end itself.
     */
    private Date releaseDate(int proprietaryPeriod, IProposal proposal, int proposalCodeId) throws SQLException {
        Date lastSemesterEnd = lastProposalSemester(proposal, proposalCodeId).getSemesterEnd();

        Calendar calendar = GregorianCalendar.getInstance(AstronomicalData.UT);
        calendar.setTime(lastSemesterEnd);
        calendar.add(Calendar.MONTH, proprietaryPeriod);

        return calendar.getTime();
    }

    private void updateSSDAReleaseDates(String proposalCode, Date releaseDate) throws SQLException {
        // The date is sent as a yyyy-MM-dd string and cast to date inside the SQL.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String releaseDateString = simpleDateFormat.format(releaseDate);

        // Selects the observations linked to the proposal code and to the named telescope, and
        // sets both their data and metadata release dates.
        String sql =
                "WITH oi (id) AS (\n" +
                "     SELECT o.observation_id\n" +
                "     FROM observation o\n" +
                "          JOIN proposal p ON o.proposal_id = p.proposal_id\n" +
                "          JOIN telescope t ON o.telescope_id = t.telescope_id\n" +
                "     WHERE p.proposal_code=? AND t.name='SALT'\n" +
                ")\n" +
                "UPDATE observation SET data_release=?::date, meta_release=?::date\n" +
                "WHERE observation.observation_id IN (SELECT * FROM oi)\n";
        PreparedStatement statement = mappingInfo.getSSDADatabase().getConnection().prepareStatement(sql);

        statement.setString(1, proposalCode);
        statement.setString(2, releaseDateString);
        statement.setString(3, releaseDateString);

        statement.executeUpdate();
    }

    /**
     * Counts PriorityAlloc rows for this code, joined through MultiPartner to Partner, with
     * partner code 'RSA' and positive TimeAlloc; COUNT always yields one row, so next() is not
     * checked.
     */
    private boolean hasSouthAfricaAllocatedTime(int proposalCodeId) throws SQLException {
        String sql =
                "SELECT COUNT(*) AS Allocations\n" +
                "FROM PriorityAlloc pa\n" +
                "     JOIN MultiPartner mp ON pa.MultiPartner_Id = mp.MultiPartner_Id\n" +
                "     JOIN Partner p ON mp.Partner_Id = p.Partner_Id\n" +
                "WHERE ProposalCode_Id=? AND Partner_Code='RSA' AND TimeAlloc>0\n";
        PreparedStatement statement = mappingInfo.getDatabase().getConnection().prepareStatement(sql);
        statement.setInt(1, proposalCodeId);
        ResultSet results = statement.executeQuery();

        results.next();
        return results.getInt("Allocations") > 0;
    }

    /**
     * Treats a code beginning with "Unsubmitted" or equal to "Unknown" as a placeholder; the
     * length check keeps substring from throwing, so a code such as "Unsub" is left unchanged.
     */
    private void createMissingProposalCode(IProposal proposal) throws Exception{
        String proposalCode = proposal.getCode();

        //compute proposal code if missing
        if((proposalCode.length() >= 11 && proposalCode.substring(0, 11).equals("Unsubmitted")) || proposalCode.equals("Unknown")){
            System.err.println("Computing Proposal Code");
            // The new code is inserted into ProposalCode and written back to the proposal, so
            // every later getCode call sees it.
            proposalCode = RecursiveInsertion.createNewProposalCode(proposal, database);
            tables.get("ProposalCode").primaryKeyValueWithInsert("Proposal_Code", proposalCode);
            proposal.setCode(proposalCode);
        }
    }

    /**
     * The code goes straight into the where text, so backslashes are doubled before quotes are
     * escaped; reversing the order would double the backslashes added for quotes, for example O'x
     * must become O\'x.
     */
    private int submissionNumber(String proposalCode) throws Exception{
        /*
        Computes the submission number of proposal
        Input: proposal's code
        Output: the submission number
         */

        // Get the highest submission number for the proposal
        String whereCondition = "Proposal.ProposalCode_Id = ProposalCode.ProposalCode_Id AND ProposalCode.Proposal_Code = '"+proposalCode.replace("\\", "\\\\").replace("'", "\\'")+"'";
        Map<String, List<Object>> proposalMap = tables.get("Proposal").select("MAX(Submission)",  whereCondition , tables.get("ProposalCode"));

        // MAX over no rows is null, which counts as 0 so the first submission becomes 1.
        int previousSubmission = (proposalMap.get("MAX(Submission)").get(0) != null) ? Integer.parseInt(proposalMap.get("MAX(Submission)").get(0).toString()) : 0;
        return previousSubmission + 1;
    }

    private Integer previousPhase(String proposalCode) throws Exception{
        // Get the phase of the previous submission of the proposal
        String whereCondition = "Proposal.ProposalCode_Id = ProposalCode.ProposalCode_Id AND ProposalCode.Proposal_Code = '"+proposalCode.replace("\\", "\\\\").replace("'", "\\'")+"'";

        // Same joined select as submissionNumber but over Phase; returns null when the code has no
        // submissions yet.
        Map<String, List<Object>> proposalMap = tables.get("Proposal").select("MAX(Phase)",  whereCondition , tables.get("ProposalCode"));

        Integer previousPhase = (proposalMap.get("MAX(Phase)").get(0) != null) ? Integer.parseInt(proposalMap.get("MAX(Phase)").get(0).toString()) : null;

        return previousPhase;
    }

    /**
     * Mapping hook that writes nothing; institutes are written through insertInstituteContent,
     * which insertInvestigator calls.
     */
    @Mapping(Institute.class)
    public void insertInstitute(Institute institute){
    }

    /**
     * Returns the Institute_Id for the institute's partner, name and department, inserting the
     * name and the institute when missing; the parent must be an Investigator, whose partner
     * decides Partner_Id.
     */
    public String insertInstituteContent(Institute institute) throws SQLException {

        String instituteNameId = tables.get("InstituteName").primaryKeyValueWithInsert("InstituteName_Name", institute.getName()).toString();
        System.err.println("instituteNameId = "+instituteNameId);

        // A missing department is matched as an empty string in the lookup.
        String dept = (institute.getDepartment()==null) ? "" : institute.getDepartment();
        System.err.println("Department = "+dept);

        Investigator investigator = (Investigator) institute.getParent();
        Partner partner =investigator.getPartner();
        String partnerId = tables.get("Partner").primaryKeyValue("Partner_Name", partner).toString();
        System.err.println("Partner_Id = "+partnerId);

        String instituteId;
        try {
            // An SQLException from the lookup is taken to mean the institute does not exist and
            // leads to the insert below; single quotes in the department are backslash-escaped
            // only for the lookup.
            instituteId = tables.get("Institute").getFieldValue("Institute_Id", new TableEntry("Partner_Id", partnerId),
                    new TableEntry("InstituteName_Id", instituteNameId),
                    new TableEntry("Department", dept.replace("'", "\\'"))).toString();
            System.err.println("Institute found in database.");
        } catch (SQLException e) {
            Integer Id = tables.get("Institute").insert(new TableEntry("Partner_Id", partnerId),
                    new TableEntry("InstituteName_Id", instituteNameId),
                    new TableEntry("Department", institute.getDepartment()));
            instituteId = Id.toString();
            System.err.println("Institute NOT found in database.");
        }
        System.err.println("Institute_Id = "+instituteId);

        return instituteId;
    }

    @Mapping(Investigator.class)
    public String insertInvestigator(Investigator investigator) throws SQLException{
        String instituteId = insertInstituteContent(investigator.getInstitute());

        System.err.println("WHO AM I? " + investigator.getName());
        // Trace of the flags: an unknown email throws while both are still true, giving the last
        // message; no active user with that institute gives the first; an active match without an
        // Investigator row for this Institute_Id gives the second.
        boolean validInstitute = true;
        boolean userActive = true;

        Table investigatorTable = tables.get("Investigator");
        String investigatorId;
        try {
            List<List<TableEntry>> pKeys = investigatorTable.primaryKeys(new TableEntry("Email", investigator.getEmail().replace("'", "\\'")));

            // No entry with the email
            if (pKeys.size() == 0) {
                throw new SQLException("No investigator with email address found: " + investigator.getEmail());
            }

            // From here a failure means the email exists, so both flags drop until each check
            // passes.
            validInstitute = false;
            userActive = false;

            // Does there exist an active investigator with institute name and department?
            Institute institute = investigator.getInstitute();
            String instituteName = institute.getName();
            String department = institute.getDepartment() != null ? institute.getDepartment() : "";

            // Requires an investigator with this email whose user is active and whose institute
            // has the same name and department.
            String instituteIdQuery = "SELECT inst.Institute_Id FROM Institute AS inst " +
                    "JOIN InstituteName AS name ON (inst.InstituteName_Id=name.InstituteName_Id) " +
                    "JOIN Investigator AS inv ON (inst.Institute_Id=inv.Institute_Id) " +
                    "JOIN PiptUser AS pu ON (inv.PiptUser_Id=pu.PiptUser_Id) " +
                    "WHERE inv.Institute_Id=inst.Institute_Id " +
                                  "AND inst.InstituteName_Id=name.InstituteName_Id " +
                                  "AND inv.Email=? " +
                                  "AND name.InstituteName_Name=? " +
                                  "AND inst.Department=? " +
                                  "AND pu.Active=1";
            PreparedStatement statement = database.getConnection().prepareStatement(instituteIdQuery);
            statement.setString(1, investigator.getEmail());
            statement.setString(2, instituteName);
            statement.setString(3, department);
            System.err.println("Institute id query: " + instituteIdQuery);
            ResultSet resultSet = statement.executeQuery();
            boolean instituteFound = resultSet.next();
            statement.close();
            if (!instituteFound) {
                throw new SQLException();
            }
            userActive = true;
            
            // Matches on the Institute_Id resolved by insertInstituteContent together with the
            // email, and takes the first key value as the investigator id.
            List<TableEntry> pKey = investigatorTable.primaryKey(new TableEntry("Institute_Id", instituteId),
                    new TableEntry("Email", investigator.getEmail().replace("'", "\\'")));
            validInstitute = true;
            investigatorId = "" + pKey.get(0).value;
            System.err.println("Already in database: investigatorId = " + investigatorId);
        } catch (SQLException e) {
            if (!userActive) {
                throw new SQLException("No active user found for email address " + investigator.getEmail());
            } else if (!validInstitute){
                throw new SQLException("Found investigator with email address " + investigator.getEmail() + " in database, but with different institute.");
            } else {
                throw new SQLException("The investigator with the email address " + investigator.getEmail() + " is not in the database, or the institute is wrong. Please check email address and institute.");
            }
        }

        mappingInfo.addWarningTableRow(investigator, new TableRow(investigatorTable, "Investigator_Id", investigatorId));

        // ProposalCode_Id must already have been stored as an int by insertProposal; without it
        // the unboxing cast fails.
        int proposalCodeId = (Integer) mappingInfo.getOtherInfo("ProposalCode_Id");
        mappingInfo.addOtherInfo("Investigator_Id", investigatorId);
        System.err.println("investigatorId = "+investigatorId);
        System.err.println("proposalCodeId = "+proposalCodeId);

        // Links investigator and proposal only when the pair is not yet linked, so mapping the
        // same investigator again adds no duplicate row.
        Map<String, List<Object>> results = tables.get("ProposalInvestigator").select("COUNT(*) AS ProposalInvestigatorCount", "ProposalCode_Id=" + proposalCodeId + " AND Investigator_Id=" + investigatorId);
        if (Integer.parseInt(results.get("ProposalInvestigatorCount").get(0).toString()) == 0) {
            tables.get("ProposalInvestigator").insert(new TableEntry("ProposalCode_Id", proposalCodeId),
                    new TableEntry("Investigator_Id", investigatorId),
                    new TableEntry("InvestigatorOkay", true),
                    new TableEntry("ApprovalCode", null));
        }
        System.err.println("ProposalInvestigator inserted okay");

        // Keyed by email, so other mappers can find an investigator's id from the address alone.
        mappingInfo.addOtherInfo("Investigator_" + investigator.getEmail(), investigatorId);

        System.err.println("investigator.getEmail() = " + investigator.getEmail());
        System.err.println("mappingInfo.get(PrincipalInvestigatorEmail) = " + mappingInfo.getOtherInfo("PrincipalInvestigatorEmail"));
        System.err.println("mappingInfo.get(PrincipalContactEmail) = " + mappingInfo.getOtherInfo("PrincipalContactEmail"));

        // One investigator can match both checks and then be recorded as both principal
        // investigator and principal contact.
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

    /**
     * Builds one entry per partner and semester from the proposal, resolves partner and semester
     * ids, then inserts new MultiPartner rows; an existing row is updated for phase 1 and left
     * untouched for other phases.
     */
    private void insertMultiPartners() throws SQLException {
        String proposalCodeId = mappingInfo.getOtherInfo("ProposalCode_Id").toString();

        Set<MultiPartnerDetails> multiPartnerDetailsSet;
        if (proposal.getPhase() == 1) {
            multiPartnerDetailsSet = phase1MultiPartnerDetails((P1Proposal)proposal, proposalCodeId);
        } else {
            multiPartnerDetailsSet = phase2MultiPartnerDetails((Proposal)proposal, proposalCodeId);
        }

        Table multiPartnerTable = tables.get("MultiPartner");
        for (MultiPartnerDetails multiPartnerDetails : multiPartnerDetailsSet) {
            Object partnerId = partnerId(multiPartnerDetails.partnerName);
            Object semesterId = semesterId(multiPartnerDetails.semester);

            // Phase 1 stores the proposal's total requested time for that year and semester,
            // rounded to a whole number; other phases store null.
            Long totalRequestedTime = proposal.getPhase() == 1 ? Math.round(((P1Proposal)proposal).totalTimeRequest(multiPartnerDetails.semester.getYear(), multiPartnerDetails.semester.getSemester())) : null;

            TableEntry[] multiPartnerEntries = new TableEntry[]{
                    new TableEntry("ProposalCode_Id", multiPartnerDetails.proposalCodeId),
                    new TableEntry("Partner_Id", partnerId),
                    new TableEntry("Semester_Id", semesterId),
                    new TableEntry("ReqTimePercent", multiPartnerDetails.requestedPercentage),
                    new TableEntry("ReqTimeAmount", totalRequestedTime),
            };

            // An existing entry is only updated for phase 1 proposals.
            if (multiPartnerExists(multiPartnerDetails.proposalCodeId, partnerId, semesterId)) {
                if (proposal.getPhase() == 1) {
                    Object multiPartnerId = multiPartnerTable.primaryKeyValue(new TableEntry("ProposalCode_Id", multiPartnerDetails.proposalCodeId), new TableEntry("Partner_Id", partnerId), new TableEntry("Semester_Id", semesterId));
                    multiPartnerTable.update("WHERE MultiPartner_Id=" + multiPartnerId, multiPartnerEntries);
                }
                // In phase 2, do nothing.
            } else {
                multiPartnerTable.insert(multiPartnerEntries);
            }

            System.err.println(String.format(Locale.US, "MultiPartner, ProposalCode_Id: %s, Partner_Id: %s", multiPartnerDetails.proposalCodeId, partnerId.toString()));
        }
    }

    /**
     * One entry per requested time contribution, carrying partner name, semester and percentage.
     */
    private static Set<MultiPartnerDetails> phase1MultiPartnerDetails(P1Proposal proposal, String proposalCodeId) {
        return proposal.requestedTimeContributions().stream()
                .map(c -> new MultiPartnerDetails(proposalCodeId, c.getPartnerName(), c.getSemester(), c.getPercentage(), Math.round(c.getAmount())))
                .collect(Collectors.toSet());
    }

    /**
     * Phase 2 records every partner at zero percent for the proposal's semester, unless the
     * proposal type has a virtual partner.
     */
    private Set<MultiPartnerDetails> phase2MultiPartnerDetails(Proposal proposal, String proposalCodeId) {
        Semester semester = new Semester(proposal.year(), proposal.semester());

        Set<MultiPartnerDetails> multiPartnerDetailsSet = proposal.partners().stream()
                .map(p -> new MultiPartnerDetails(proposalCodeId, p.value(), semester, 0L, null))
                .collect(Collectors.toSet());

        // Phase two is odd in that we can't record how much time each partner has requested, so instead we record the total time as coming from the proposal type.
        Optional<String> virtualPartner = virtualPartner();
        if (virtualPartner.isPresent()) {
            ObservingTime phase2ObsTime = obsTimes.containsKey(proposal) ? obsTimes.get(proposal) : proposal.getObsTime();
            // With a virtual partner the listed partners are dropped, leaving a single entry at
            // 100 percent.
            multiPartnerDetailsSet.clear();
            multiPartnerDetailsSet.add(new MultiPartnerDetails(proposalCodeId, virtualPartner.get(), semester, 100L, Math.round(phase2ObsTime.getTotalTime().getValue().doubleValue())));
        }

        return multiPartnerDetailsSet;
    }

    private Object semesterId(Semester semester) throws SQLException {
        // Semester id by year and semester number.
        return tables.get("Semester").primaryKeyValue(new TableEntry("Year", semester.getYear()), new TableEntry("Semester", semester.getSemester()));
    }

    private Object partnerId(String partnerName) throws SQLException {
        // Partner id by partner name.
        return tables.get("Partner").primaryKeyValue("Partner_Name", partnerName);
    }

    /**
     * Returns a virtual partner name for commissioning, engineering, director discretionary, key
     * science, gravitational wave event and science verification proposals; every other type is
     * empty, so its real partners are used.
     */
    private Optional<String> virtualPartner() {
        String virtualPartner;
        switch (proposal.getProposalType()) {
            case COMMISSIONING:
                virtualPartner = "Commissioning Proposals";
                break;
            case ENGINEERING:
                virtualPartner = "Engineering Proposals";
                break;
            case DIRECTOR_APOSTROPHES_DISCRETIONARY_TIME:
                virtualPartner = "Director Discretionary Time Proposals";
                break;
            case KEY_SCIENCE_PROJECT:
                virtualPartner = "Partnership Proposals for Key Science";
                break;
            case GRAVITATIONAL_WAVE_EVENT:
                virtualPartner = "Gravitational Wave Event Proposals";
                break;
            case SCIENCE_VERIFICATION:
                virtualPartner = "Science Verification Proposals";
                break;
            default:
                virtualPartner = null;
                break;
        }
        return virtualPartner != null ? Optional.of(virtualPartner) : Optional.empty();
    }

    private boolean multiPartnerExists(Object proposalCodeId, Object partnerId, Object semesterId) throws SQLException {
        // True when at least one MultiPartner key matches the code, partner and semester together.
        return !tables.get("MultiPartner").primaryKeys(new TableEntry("ProposalCode_Id", proposalCodeId), new TableEntry("Partner_Id", partnerId), new TableEntry("Semester_Id", semesterId)).isEmpty();
    }

    @Mapping(ExternalFunding.class)
    public String insertExternalFunding(ExternalFunding externalFunding) throws Exception{
        /*
        Insert the external funding into Table P1ExternalFunding
        Input: the external funding XmlElement
        Output: null
         */
        if(externalFunding.getProposalPhase()!=1){
            return null;
        }

        // Gets the Proposal_Id of the parent proposal through the inherited insert before linking
        // the funding source to it.
        String proposalId = insert((XmlElement) externalFunding.proposal());

        Table externalFundingTable = tables.get("P1ExternalFunding");
        externalFundingTable.insert(
                new TableEntry("Proposal_Id", proposalId),
                new TableEntry("FundingSource", externalFunding.getSourceOfFunding())
        );

        return null;
    }

    @Mapping(RelatedThesis.class)
    public String insertRelatedThesis(RelatedThesis relatedThesis) throws Exception{
        // Related theses are accepted by the mapping but write nothing.
        return null;
    }

    /*
    Check the page count of pdf document
     */
    public static void checkPageCount(InputStream pdf, int pageLimit) throws IllegalArgumentException, IOException {
        // Reads the PDF with iText and rejects it only when its page count is strictly greater
        // than the limit: with a limit of 2, a two-page document passes and a three-page one
        // throws IllegalArgumentException.
        PdfReader pdfReader = new PdfReader(pdf);
        if (pdfReader.getNumberOfPages() > pageLimit) {
            String message = "The PDF document exceeds the page limit of " + pageLimit + " pages.";
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * True as soon as any observation has a non-empty time restriction or phase constraint; a
     * proposal with no observations is not restricted.
     */
    private static boolean isTimeRestricted(Proposal proposal) {
        for (Observation observation : proposal.observations()) {
            if (!observation.getTimeRestriction().isEmpty() ||
                !observation.getPhaseConstraint().isEmpty())
                return true;
        }

        return false;
    }

    /**
     * Holds what one MultiPartner row needs: code id, partner name, semester and requested
     * percentage.
     */
    private static class MultiPartnerDetails {
        public MultiPartnerDetails(String proposalCodeId, String partnerName, Semester semester, Long requestedPercentage, Long requestedTime) {
            this.proposalCodeId = proposalCodeId;
            this.partnerName = partnerName;
            this.semester = semester;
            this.requestedPercentage = requestedPercentage;
        }

        private String proposalCodeId;
        private String partnerName;
        private Semester semester;
        private Long requestedPercentage;
    }
}
