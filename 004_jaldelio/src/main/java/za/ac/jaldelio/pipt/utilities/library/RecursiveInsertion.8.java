package za.ac.jaldelio.pipt.utilities.library;

import java.io.IOException;
import java.security.SecureRandom;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ProposalType;

public class RecursiveInsertion {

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

    void insertXml() throws SQLException {
        proposal.setCode(proposalCode);
        Table table = tables.get("ProposalXml");
        String proposalId = mappingInfo.getOtherInfo("Proposal_Id").toString();
        table.insert(new TableEntry("Proposal_Id", proposalId));
        table.update(" WHERE Proposal_Id = '" + proposalId + "'",
                new TableEntry("Xml", ((XmlElement) proposal).marshal()));
    }

    private void invalidate(IProposal proposal) throws SQLException {

        String proposalCode = proposal.getCode();

        String proposalCodeId = tables.get("ProposalCode").primaryKeyValue("Proposal_Code", proposalCode).toString();
        String maxSubmission = mappingInfo.getOtherInfo("Submission").toString();

        tables.get("Proposal").update(" WHERE ProposalCode_Id = '" + proposalCodeId + "' AND Semester_Id=" +
                    semesterId(proposal.getYear().longValue(), proposal.getSemester().longValue()) +
                        " AND Submission < " + maxSubmission, new TableEntry("Current", 0));
    }

    public void saveZipAsFileDir(String dir) {
        savedFilesDir = dir;

        if (savedFilesDir != null && savedFilesDir.charAt(savedFilesDir.length() - 1) != '/') {
            savedFilesDir = savedFilesDir+"/";
        }
    }

    private String linkToProposal() throws IOException {
        String proposalCode = proposal.getCode();
        return ConfigurationData.configurationData().get("urlWebManager")+"proposal/"+proposalCode+"/";
    }

    private String linkToProposalZip(String submission) throws IOException {
        String proposalCode = proposal.getCode();

        return String.format("%sdownloads/%s-%s.zip",
                ConfigurationData.configurationData().get("urlWebManager"),
                proposalCode,
                submission);
    }

    private String linkToProposalSummary(String submission) throws IOException {
        String proposalCode = proposal.getCode();

        return String.format("%sdownloads/Summary_%s-%s.pdf",
                ConfigurationData.configurationData().get("urlWebManager"),
                proposalCode,
                submission);
    }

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
        String summaryLink = proposal.getPhase().longValue() == 1L ? linkToProposalSummary(proposalSubmission) : "";
        String phase1Phase2Discrepancies = "";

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

        if (proposalSubmission.equals("1") &&
                proposal.getProposalType() != ProposalType.GRAVITATIONAL_WAVE_EVENT &&
                proposal.getProposalType() != ProposalType.OPTICON_MINUS_RADIONET_PILOT) {

            for (Investigator investigator : proposal.getInvestigators().getInvestigator()) {

                String investigatorName = investigator.getName()+" "+investigator.getSurname();

                String investigatorEmail = investigator.getEmail();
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

    public void setAsyncCode(String code) {
        this.asyncCode = code;
    }

    public void setAllowPreviousPhase(boolean insecureTesting) {
        mappingInfo.addOtherInfo("allowPreviousPhase", insecureTesting);
    }

    public void setSendEmails(boolean send) {
        this.sendEmails = send;
    }

    public void setOnlyCheckProposal(boolean checkOnly) {
        this.onlyCheckProposal = checkOnly;
    }

    private MappingInfo mappingInfo;
    private Database database;
    private Map<String, Table> tables;
    private IProposal proposal;
    private String proposalCode;
    private User userForMapping = null;
    private boolean sendEmails = false;
    private String savedFilesDir = null;
    private boolean onlyCheckProposal = false;
    private boolean isScience;
    private String asyncCode = null;
    private Map<Integer, Map<Moon, Double>> requestedTimes;

}
