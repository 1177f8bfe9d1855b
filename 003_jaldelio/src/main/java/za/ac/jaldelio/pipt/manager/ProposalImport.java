/*
 * Downloads one proposal zip over an authenticated HTTP GET and imports it through
 * LocalDataStorage.importProposalZip, showing a non-modal dialog while it runs. importProposal
 * creates the progressPanel field before the request is sent. The inner DownloadInputStream wraps
 * the response body and uses that same field on every read, moving the bar from indeterminate to a
 * byte count against the known length. The import call consumes the stream inside the response
 * handler, so downloading and importing happen together, and the dialog is disposed whatever the
 * outcome.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.JDialog;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.HttpEntity;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.common.ApiRequest;
import za.ac.jaldelio.pipt.manager.gui.forms.ImportingFromDatabasePanel;

public class ProposalImport {

	/**
	 * Counts bytes as the importer pulls them and reports progress; it relies on the enclosing
	 * progressPanel being set before the first read.
	 */
	private class DownloadInputStream extends InputStream {

		private InputStream wrapped;
		private int totalReadBytes = 0;
		private int shownProgressValue = 0;
		private int length;
		private int progressIncrement;
		private String proposalCode;

		public DownloadInputStream(InputStream wrapped, int length, String proposalCode) {
			this.wrapped = wrapped;
			this.length = length;
			this.proposalCode = proposalCode;
			// One percent of the length in bytes, so 50,000 gives 500. Lengths under 100, and the
			// -1 that HttpEntity reports for an unknown length, give 0, so every read updates the
			// bar.
			progressIncrement = length / 100;
		}

		@Override
		public int read() throws IOException {
			int readByte = wrapped.read();
			// Turns the single byte into a count of 1, or keeps -1 at end of stream, so the
			// progress logic sees the same values as the array reads.
			int readBytes = readByte != -1 ? 1 : -1;
			updateProgressPanel(readBytes);
			return readByte;
		}

		@Override
		public int read(byte[] bytes) throws IOException {
			int readBytes = wrapped.read(bytes);
			updateProgressPanel(readBytes);
			return readBytes;
		}

		@Override
		public int read(byte[] bytes, int offset, int numberOfBytes) throws IOException {
			int readBytes = wrapped.read(bytes, offset, numberOfBytes);
			updateProgressPanel(readBytes);
			return readBytes;
		}

		@Override
		public void close() throws IOException {
			wrapped.close();
		}

		private void updateProgressPanel(int readBytes) {
			// End of stream switches the bar back to indeterminate and leaves the byte count as it
			// is.
			if (readBytes == -1) {
				progressPanel.setProgressIndeterminate(true);
				return;
			}
			// The first data that arrives sets the bar's range to the total length and sets the
			// download message.
			if (totalReadBytes == 0) {
				progressPanel.setProgressIndeterminate(false);
				progressPanel.setProgressMinimum(0);
				progressPanel.setProgressMaximum(length);
				progressPanel.setMessage("Downloading the proposal " + proposalCode + "...");
			}
			totalReadBytes += readBytes;
			// Updates only once another full increment has arrived: with an increment of 500,
			// reads totalling 480 show nothing, 1,020 is shown, and the next update waits for
			// 1,520.
			if (shownProgressValue + progressIncrement <= totalReadBytes) {
				progressPanel.setProgressValue(totalReadBytes);
				shownProgressValue = totalReadBytes;
			}
		}
	}

	private String proposalCode;
	private URL downloadURL;
	private LocalDataStorage.OverwriteMode overwriteMode;
	private String suggestedCode;
	private ImportingFromDatabasePanel progressPanel;

	public ProposalImport(String proposalCode, URL downloadURL, LocalDataStorage.OverwriteMode overwriteMode, String suggestedCode) {
		this.proposalCode = proposalCode;
		this.downloadURL = downloadURL;
		this.overwriteMode = overwriteMode;
		this.suggestedCode = suggestedCode;
	}

	public IProposal importProposal() throws Exception {
		JDialog progressDialog = new JDialog();
		try {
			HttpGet request = new HttpGet(downloadURL.toURI());
			ApiRequest.useAuthentication(request);

			progressPanel = new ImportingFromDatabasePanel();
			progressPanel.setMessage("Waiting for server reply...");
			progressPanel.setProgressIndeterminate(true);

			progressDialog.setModal(false);
			progressDialog.add(progressPanel.getComponent());
			progressDialog.pack();
			progressDialog.setVisible(true);

			try (CloseableHttpClient client = HttpClients.custom().build()) {
				// The handler's return value, the imported proposal, becomes the result of
				// importProposal.
				return client.execute(request, response -> {
					HttpEntity entity = response.getEntity();
					InputStream connectionInputStream = entity.getContent();
					InputStream input = new DownloadInputStream(connectionInputStream, (int) entity.getContentLength(), proposalCode);

					LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
					try {
						return localDataStorage.importProposalZip(input, suggestedCode, overwriteMode);
					} catch (Exception exception) {
						throw new RuntimeException(exception);
					}
				});
			}
		} finally {
			// Runs on success and on failure, so the progress dialog does not stay open after the
			// import ends.
			progressDialog.dispose();
		}
	}
}
