/*
 * Sends a proposal to the server for submission and follows its progress. submit writes the
 * proposal as a zip, or a list of blocks as a text file, to a temporary directory and posts it
 * with the proposal code as multipart form data to /submissions; the reply supplies the submission
 * identifier that the instance keeps. watchSubmissionProgress then polls
 * /submissions/{identifier}/progress and passes each batch of new log messages to a handler until
 * the server reports success or failure, or the poll limit is reached. The calls must come in that
 * order, and one instance serves a single submission, because the identifier and currentLogEntry
 * belong to it.
 */
package za.ac.jaldelio.pipt.manager;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.client5.http.entity.mime.FileBody;
import org.apache.hc.client5.http.entity.mime.MultipartEntityBuilder;
import org.apache.hc.client5.http.entity.mime.StringBody;
import org.apache.hc.client5.http.impl.io.BasicHttpClientConnectionManager;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.net.URIBuilder;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ApiRequest;

public class Submission {

	/**
	 * Thrown when the polling limit passes with the submission still in progress: 600 polls spaced
	 * 10 seconds apart, so at least 6,000 seconds, or 100 minutes.
	 */
	public static class DurationException extends RuntimeException {
	}

	/**
	 * Carries the last log message of a failed submission, or a fixed text when that poll brought
	 * no new messages.
	 */
	public static class SubmissionException extends RuntimeException {
		public SubmissionException(String message) {
			super(message);
		}
	}

	public enum SubmissionStatus {
		FAILED("Failed"),
		IN_PROGRESS("In progress"),
		SUCCESSFUL("Successful"),
		;
		private String value;

		SubmissionStatus(String value) {
			this.value = value;
		}

		/**
		 * Matches the server's display strings exactly, so "In progress" gives IN_PROGRESS; any
		 * other text, null included, throws IllegalArgumentException.
		 */
		public static SubmissionStatus fromValue(String value) {
			for (SubmissionStatus status : values()) {
				if (status.value().equals(value))
					return status;
			}
			throw new IllegalArgumentException("no such value: " + value);
		}

		public String value() {
			return value;
		}

		@Override
		public String toString() {
			return value();
		}
	}

	/**
	 * Result of one poll: the status, only the log messages not seen in earlier polls, and the
	 * proposal code the server reports.
	 */
	public static class SubmissionProgress {
		private SubmissionStatus status;
		private List<String> newLogMessages;
		private String proposalCode;

		/**
		 * The status string is parsed here, so an unknown status fails while the progress reply is
		 * being processed.
		 */
		public SubmissionProgress(String status, List<String> newLogMessages, String proposalCode) {
			this.status = SubmissionStatus.fromValue(status);
			this.newLogMessages = newLogMessages;
			this.proposalCode = proposalCode;
		}

		public SubmissionStatus getStatus() {
			return status;
		}

		public List<String> getNewLogMessages() {
			return newLogMessages;
		}

		public String getProposalCode() {
			return proposalCode;
		}
	}

	public static class SubmissionOutcome {
		private SubmissionStatus status;
		private String proposalCode;

		public SubmissionOutcome(SubmissionStatus status, String proposalCode) {
			this.status = status;
			this.proposalCode = proposalCode;
		}

		public SubmissionStatus getStatus() {
			return status;
		}

		public String getProposalCode() {
			return proposalCode;
		}
	}

	private int currentLogEntry;
	private boolean submissionStarted;
	private String submissionIdentifier;

	/**
	 * Seconds between polls; the sleep multiplies it by 1000 to get milliseconds.
	 */
	public static final int PROGRESS_CHECKS_TIME_GAP = 10;

	public Submission() {
		currentLogEntry = 0;
		submissionStarted = false;
	}

	public void submit(File proposalFile, String proposalCode) throws Exception {
		// The flag is set before any request, so even a failed attempt blocks reuse of this
		// instance.
		if (submissionStarted)
			throw new IllegalStateException("A Submission instance can only be used once to submit.");
		submissionStarted = true;
		String url = PIPTManager.getInstance().getServer().getURL() + "/submissions";
		HttpPost request = new HttpPost(url);
		MultipartEntityBuilder requestEntityBuilder = MultipartEntityBuilder.create();
		requestEntityBuilder.addPart("proposal_code", new StringBody(proposalCode, ContentType.TEXT_PLAIN));
		requestEntityBuilder.addPart("proposal", new FileBody(proposalFile));
		request.setEntity(requestEntityBuilder.build());

		int timeout = 1000 * 60 * 60; // In milliseconds --> 1 hour
		// The hour applies both to connecting and to socket reads, through a connection manager
		// used only for this request.
		ConnectionConfig connectionConfig = ConnectionConfig.custom().setConnectTimeout(timeout, TimeUnit.MILLISECONDS).setSocketTimeout(timeout, TimeUnit.MILLISECONDS).build();
		BasicHttpClientConnectionManager cm = new BasicHttpClientConnectionManager();
		cm.setConnectionConfig(connectionConfig);
		String content = ApiRequest.make_request(request, true, cm);

		// The reply must contain submission_identifier, because the progress URL is built from it.
		JsonSubmission jsonSubmission = new ObjectMapper().readValue(content, JsonSubmission.class);
		submissionIdentifier = jsonSubmission.submission_identifier;
	}

	public SubmissionOutcome watchSubmissionProgress(SubmissionProgressHandler submissionProgressHandler) throws Exception {
		// Poll the server at most 600 times, waiting between checks
		for (int counter = 0; counter < 600; counter++) {
			try {
				// An interrupt stops the polling.
				Thread.sleep(1000 * PROGRESS_CHECKS_TIME_GAP);
			} catch (InterruptedException e) {
				// Restores the interrupt flag that sleep cleared before rethrowing, so callers can
				// still see the interruption.
				Thread.currentThread().interrupt();
				throw e;
			}
			// The wait comes first, so the first status arrives about 10 seconds after the call.
			SubmissionProgress progress = checkSubmissionProgress();
			// The handler sees every poll, including the final successful or failed one, before
			// this method returns or throws.
			submissionProgressHandler.handleSubmissionProgress(progress);
			if (progress.status == SubmissionStatus.SUCCESSFUL)
				return new SubmissionOutcome(progress.status, progress.proposalCode);
			if (progress.status == SubmissionStatus.FAILED) {
				String lastMessage = "Submission failed with an unknown error. Please contact helpdesk@observatory.example.";
				// The last new message becomes the failure reason; if this poll brought no new
				// entries, the fixed text above is kept.
				if (!progress.newLogMessages.isEmpty())
					lastMessage = progress.newLogMessages
							.get(progress.newLogMessages.size() - 1);
				throw new SubmissionException(lastMessage);
			}
		}
		throw new DurationException();
	}

	private SubmissionProgress checkSubmissionProgress() throws Exception {
		// Asks only for entries after the highest one seen: after entries 1 to 4, currentLogEntry
		// is 4 and the request sends from-entry-number=5.
		String url = PIPTManager.getInstance().getServer().getURL() + "/submissions/" + submissionIdentifier + "/progress";
		HttpGet request = new HttpGet(url);
		URI uri = new URIBuilder(url)
				.addParameter("from-entry-number", String.valueOf(currentLogEntry + 1))
				.build();
		request.setUri(uri);

		String content = ApiRequest.make_request(request, true);
		JsonSubmissionProgress progress = new ObjectMapper().readValue(content, JsonSubmissionProgress.class);
		List<String> newLogMessages = new ArrayList<>();
		for (JsonLogEntry logEntry : progress.log_entries) {
			newLogMessages.add(logEntry.message);
			// Keeps the highest entry number rather than the last one read, so the order of
			// entries in the reply does not matter; an empty list leaves the value unchanged.
			if (logEntry.entry_number > currentLogEntry)
				currentLogEntry = logEntry.entry_number;
		}
		return new SubmissionProgress(progress.status, newLogMessages, progress.proposal_code);
	}

	public interface SubmissionProgressHandler {
		void handleSubmissionProgress(SubmissionProgress submissionProgress);
	}

	public void submit(IProposal proposal, String proposalCode) throws Exception {
		// The proposal is marked final before export, so the uploaded zip carries that state.
		proposal.setFinal(true);
		File submittedZipFile = createZipFile(proposal);
		submit(submittedZipFile, proposalCode);
	}

	public void submit(List<XmlElement> blocks, String proposalCode) throws Exception {
		// Needs at least one block; the proposal of the first block is marked final before export.
		blocks.get(0).proposal().setFinal(true);
		File submittedFile = createBlocksFile(blocks);
		submit(submittedFile, proposalCode);
	}

	/**
	 * Writes the blocks to the fixed name Blocks.txt in the SubmissionContent temporary directory
	 * and returns that file for upload.
	 */
	private static File createBlocksFile(List<XmlElement> blocks) throws Exception {
		LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
		File tmpSubmissionContentDirectory = LocalDataStorage.getTemporaryDirectory("SubmissionContent");
		File submittedFile = new File(tmpSubmissionContentDirectory, "Blocks.txt");
		localDataStorage.exportBlocksFile(blocks, submittedFile);
		return submittedFile;
	}

	/**
	 * Works like the blocks case, but exports the whole proposal to Proposal.zip.
	 */
	private static File createZipFile(IProposal proposal) throws Exception {
		LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
		File tmpSubmissionContentDirectory = LocalDataStorage.getTemporaryDirectory("SubmissionContent");
		File submittedFile = new File(tmpSubmissionContentDirectory, "Proposal.zip");
		localDataStorage.exportProposalZip(proposal, submittedFile);
		return submittedFile;
	}

	private static class JsonSubmission {
		private String submission_identifier;

		public String getSubmission_identifier() {
			return submission_identifier;
		}

		public void setSubmission_identifier(String submission_identifier) {
			this.submission_identifier = submission_identifier;
		}
	}


	/**
	 * Only entry_number and message are used; logged_at and message_type are bound but not read.
	 */
	private static class JsonLogEntry {
		private int entry_number;
		private String logged_at;
		private String message_type;
		private String message;

		public int getEntry_number() {
			return entry_number;
		}

		public void setEntry_number(int entry_number) {
			this.entry_number = entry_number;
		}

		public String getLogged_at() {
			return logged_at;
		}

		public void setLogged_at(String logged_at) {
			this.logged_at = logged_at;
		}

		public String getMessage_type() {
			return message_type;
		}

		public void setMessage_type(String message_type) {
			this.message_type = message_type;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

	/**
	 * The status stays a string here and becomes a SubmissionStatus when SubmissionProgress is
	 * built.
	 */
	private static class JsonSubmissionProgress {
		private String status;
		private List<JsonLogEntry> log_entries;
		private String proposal_code;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public List<JsonLogEntry> getLog_entries() {
			return log_entries;
		}

		public void setLog_entries(List<JsonLogEntry> log_entries) {
			this.log_entries = log_entries;
		}

		public String getProposal_code() {
			return proposal_code;
		}

		public void setProposal_code(String proposal_code) {
			this.proposal_code = proposal_code;
		}
	}
}
