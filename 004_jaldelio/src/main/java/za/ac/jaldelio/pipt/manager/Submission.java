/*
 * Sends a proposal to the server as one uploaded file, either a whole proposal exported as a zip
 * or a list of blocks exported as a text file. The two convenience overloads mark the proposal
 * final, export it into the temporary "SubmissionContent" directory through LocalDataStorage, and
 * then delegate to the file-based overload. That overload turns every option into a request
 * parameter, uploads the file in the same request and returns the trimmed text of the server's
 * reply element. Only the blocks overload sets blocksOnly, and both overloads send anySemester as
 * false.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.File;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.dom4j.Element;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.RequestParameter;
import za.ac.jaldelio.pipt.common.ServerRequest;

public class Submission {

    private static final Base64 ENCODER = new Base64();

    /**
     * Each boolean option is sent as its String.valueOf text, "true" or "false". The request uses
     * the shared default authentication, and any exception from building or sending it reaches the
     * caller. The reply is cast to a dom4j Element, so the response parser must produce one.
     */
    public static String submit(File proposalFile,
                                String    proposalCode,
                                String    server,
                                boolean   emails,
                                boolean   retainProposalStatus,
                                boolean   noValidation,
                                boolean   blocksOnly,
                                boolean   anySemester) throws Exception {

        RequestParameter asyncCodeParameter = new RequestParameter("asyncCode", "");
        RequestParameter proposalCodeParameter = new RequestParameter("proposalCode",proposalCode);
        RequestParameter sendEmailsParameter = new RequestParameter("emails",String.valueOf(emails));
        RequestParameter retainStatusParameter = new RequestParameter("retainProposalStatus",String.valueOf(retainProposalStatus));
        RequestParameter noValidationParameter = new RequestParameter("noValidation",String.valueOf(noValidation));
        RequestParameter blocksOnlyParameter = new RequestParameter("blocksOnly",String.valueOf(blocksOnly));
        RequestParameter anySemesterParameter = new RequestParameter("anySemester",String.valueOf(anySemester));
        // The request goes to webservices/index.php on the given server, and the manager's XML
        // response parser turns the reply into the object that is cast to an Element below.
        ServerRequest submission = new ServerRequest("Proposal Submission","sendProposal",
                                                     server,
                                                     "webservices/index.php",
                                                     new ManagerXmlRequest.XmlResponseParser());

        // Allow up to an hour, as submission might take a while.
        submission.setReadTimeout(3600000);

        // Get default authentication information.

        submission.setAuthentication(DefaultAuthentication.getInstance());

        // Create file and upload it within the request.

        ServerRequest.SentFile sentFile = new ServerRequest.SentFile(proposalFile,"application/zip");
        // The file is attached before request is called, so it travels in the same request as the
        // parameters below, with the content type application/zip.
        submission.setFiles(new ServerRequest.SentFile[] {sentFile});

        // Deliver request.

        Element serverReply = (Element)submission.request(asyncCodeParameter,
            proposalCodeParameter,sendEmailsParameter, retainStatusParameter, noValidationParameter,
            blocksOnlyParameter, anySemesterParameter);

        // Leading and trailing whitespace of the reply element's text is removed before it is
        // returned.
        return serverReply.getTextTrim();
    }

    /**
     * The proposal is marked final before it is exported, and that change stays on the in-memory
     * proposal even if the export or the submission throws.
     */
    public static String submit(IProposal proposal,
                                String    proposalCode,
                                String    server,
                                boolean   emails,
                                boolean   retainProposalStatus,
                                boolean   noValidation) throws Exception {
        proposal.setFinal(true);
        File submittedZipFile = Submission.createZipFile(proposal);
        // A whole proposal goes out with blocksOnly false and anySemester false.
        return Submission.submit(submittedZipFile,
                                 proposalCode,
                                 server,
                                 emails, 
                                 retainProposalStatus,
                                 noValidation,
                                 false,
                                 false);
    }

    /**
     * The list must be non-empty, because an empty list makes get(0) throw
     * IndexOutOfBoundsException. Only the proposal of the first block is marked final.
     */
    public static String submit(List<XmlElement> blocks,
                                String    proposalCode,
                                String    server,
                                boolean   emails,
                                boolean   retainProposalStatus,
                                boolean   noValidation) throws Exception {
        blocks.get(0).proposal().setFinal(true);
        File submittedFile = Submission.createBlocksFile(blocks);
        // blocksOnly is true here, which marks the uploaded text file as blocks rather than a
        // proposal zip.
        return Submission.submit(submittedFile,
                                 proposalCode,
                                 server,
                                 emails, 
                                 retainProposalStatus,
                                 noValidation,
                                 true,
                                 false);
    }

    /**
     * Creates a temporary file for the submitted blocks.
     * @param blocks the submitted blocks
     * @return a temporary file for the submitted blocks
     * @throws Exception if the file cannot be created
     */
    private static File createBlocksFile(List<XmlElement> blocks) throws Exception {
        // Every call writes to the same path, Blocks.txt in the temporary SubmissionContent
        // directory.
        LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
        final File tmpSubmissionContentDirectory = LocalDataStorage.getTemporaryDirectory("SubmissionContent");
        final File submittedFile = new File(tmpSubmissionContentDirectory, "Blocks.txt");
        localDataStorage.exportBlocksFile(blocks, submittedFile);
        return submittedFile;
    }

    /**
     * This mirrors createBlocksFile, but exports the whole proposal as Proposal.zip at a fixed
     * path in the same temporary directory.
     */
    private static File createZipFile(IProposal proposal) throws Exception {
        LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
        final File tmpSubmissionContentDirectory = LocalDataStorage.getTemporaryDirectory("SubmissionContent");
        final File submittedFile = new File(tmpSubmissionContentDirectory, "Proposal.zip");
        localDataStorage.exportProposalZip(proposal, submittedFile);
        return submittedFile;
    }
    
}
