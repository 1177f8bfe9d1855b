/*
 * Downloads a proposal zip from a URL and hands the stream to LocalDataStorage.importProposalZip,
 * together with the suggested code and the overwrite mode, while a non-modal dialog shows
 * progress. The inner DownloadInputStream wraps the connection stream and updates the dialog's
 * progress panel as bytes pass through it. The bar starts indeterminate and becomes determinate
 * once data arrives, provided the server reported a content length.
 */
package za.ac.jaldelio.pipt.manager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JDialog;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.pipt.manager.gui.forms.ImportingFromDatabasePanel;

public class ProposalImport {

	private String proposalCode;
	private URL downloadURL;
	private LocalDataStorage.OverwriteMode overwriteMode;
	private String suggestedCode;

	/**
	 * The panel showing the current state of the import.
	 */
	private ImportingFromDatabasePanel progressPanel;

	public ProposalImport(String proposalCode, URL downloadURL, LocalDataStorage.OverwriteMode overwriteMode, String suggestedCode) {
		this.proposalCode = proposalCode;
		this.downloadURL = downloadURL;
		this.overwriteMode = overwriteMode;
		this.suggestedCode = suggestedCode;
	}

	/**
	 * The dialog is shown before connecting, so the waiting message is visible while the server
	 * prepares the reply. progressPanel has to be assigned before the wrapped stream is read, and
	 * finally disposes the dialog whether the import succeeds or throws.
	 */
	public IProposal importProposal() throws Exception {
		final JDialog progressDialog = new JDialog();
		HttpURLConnection connection = (HttpURLConnection) downloadURL.openConnection();
		try {
			progressPanel = new ImportingFromDatabasePanel();
			progressPanel.setMessage("Waiting for server reply...");
			progressPanel.setProgressIndeterminate(true);
			progressDialog.setModal(false);
			progressDialog.add(progressPanel.getComponent());
			progressDialog.pack();
			progressDialog.setVisible(true);
			connection.connect();
			final InputStream connectionInputStream = connection.getInputStream();
			// HttpURLConnection reports -1 as the content length when the server gives none, which
			// keeps the bar indeterminate during the download.
			final InputStream input = new DownloadInputStream(connectionInputStream, connection.getContentLength(), proposalCode);
			LocalDataStorage localDataStorage = LocalDataStorage.getInstance();
			return localDataStorage.importProposalZip(input, suggestedCode, overwriteMode);
		} finally {
			progressDialog.dispose();
		}
	}

	/**
	 * An input stream which wraps another one and counts the total number of bytes read. Every 1% of the expected number of bytes read the progress panel is updated.
	 */
	private class DownloadInputStream extends InputStream {

		private InputStream wrapped;

		/**
		 * Running count of bytes delivered so far. The first read that returns data sets up the
		 * panel.
		 */
		private int totalReadBytes = 0;

		/**
		 * The byte count at the last progress update, which is used to decide when the next update
		 * is due.
		 */
		private int shownProgressValue = 0;

		private int length;

		private int progressIncrement;

		private String proposalCode;

		public DownloadInputStream(InputStream wrapped, int length, String proposalCode) {
			this.wrapped = wrapped;
			this.length = length;
			this.proposalCode = proposalCode;
			// Integer division gives the step between updates. For example, a length of 250000
			// gives 2500, so the panel is redrawn after each 2500 bytes or more. Lengths below
			// 100, including -1, give 0.
			this.progressIncrement = length / 100;
		}

		/**
		 * @see java.io.InputStream#read()
		 */
		@Override
		public int read() throws IOException {
			int readByte = wrapped.read();
			// Maps a single byte read to a count of 1, and end of stream to -1.
			int readBytes = readByte != -1 ? 1 : -1;

			updateProgressPanel(readBytes);

			return readByte;
		}

		/**
		 * @see java.io.InputStream#read(byte[])
		 */
		@Override
		public int read(byte[] bytes) throws IOException {
			int readBytes = wrapped.read(bytes);
			updateProgressPanel(readBytes);
			return readBytes;
		}

		/**
		 * @see java.io.InputStream#read(byte[], int, int)
		 */
		@Override
		public int read(byte[] bytes, int offset, int numberOfBytes) throws IOException {
			int readBytes = wrapped.read(bytes, offset, numberOfBytes);
			updateProgressPanel(readBytes);
			return readBytes;
		}

		/**
		 * @see java.io.InputStream#close()
		 */
		@Override
		public void close() throws IOException {
			wrapped.close();
		}

		/**
		 * Trace with length 1000, so the increment is 10: after 4, 8 and 12 bytes, the update
		 * fires at 12 because 0 + 10 <= 12, and the next one fires at 22 or more. End of stream
		 * makes the bar indeterminate again.
		 */
		private void updateProgressPanel(int readBytes) {
			if (readBytes == -1) {
				progressPanel.setProgressIndeterminate(true);
				return;
			}
			// The first read that returns data switches to a determinate bar ranging from 0 to the
			// expected length, if that length is known.
			if (totalReadBytes == 0) {
				progressPanel.setProgressIndeterminate(length < 0);
				progressPanel.setProgressMinimum(0);
				if (length >= 0) {
					progressPanel.setProgressMaximum(length);
				}
				progressPanel.setMessage("Downloading the proposal " + proposalCode + "...");
			}
			totalReadBytes += readBytes;
			// When the length is unknown, the value is never set and the bar stays indeterminate.
			if (length >= 0 && (shownProgressValue + progressIncrement) <= totalReadBytes) {
				progressPanel.setProgressValue(totalReadBytes);
				shownProgressValue = totalReadBytes;
			}
		}

	}

}
