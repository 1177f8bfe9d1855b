package za.ac.jaldelio.pipt.manager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Map;

import javax.swing.JOptionPane;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;

/**
 * Posts an observation's finding chart parameters to a chart service as a multipart form and
 * returns the chart; each instance holds a cancel flag that another thread may set.
 */
public class OnlineFindingChartGeneration {

	private String fcToolUrl;
	private volatile boolean cancelled = false;
	public static final String FC_TOOL_URL = "http://charts.example/finder_chart/finder_chart.cgi"; //$NON-NLS-1$

	
	public OnlineFindingChartGeneration(String fcToolUrl) throws Exception {
		this.fcToolUrl = fcToolUrl;
	}
	
	/**
	 * Generates a finding chart online.
	 * 
	 * @param observation The observation to use
	 * @param imageServer The image server providing the sky image
	 * @param outputFormat The output format to use
	 * @param coveredInterval The interval that the finding chart should cover.
	 * @return The finding chart with its MIME type, or 
	 * {@code null} if the thread was cancelled.
	 * @throws Exception
	 */
	public FindingChartGenerationResult generateFindingChart(Observation observation,ImageServer imageServer, String outputFormat, Interval<Date> coveredInterval) throws Exception {
		
		// A new client is made per call, and the finally block shuts its connection manager down,
		// so no connection outlives the call, even when an exception is thrown.
		HttpClient client = new DefaultHttpClient();
		File out = null;
		try {
			
			Map<String,String> fcParameters = FindingChartParameters.fcParameters(observation, imageServer, outputFormat, coveredInterval);
			
			// Create the multi part entity, and add the multi part XML file if required	
			MultipartEntity requestEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			
			// The MOS setup XML goes as a file part named "xml" rather than as a text field; the
			// loop below skips that key so it is never sent twice.
			if(fcParameters.containsKey("mos_setup_xml")) { //$NON-NLS-1$
				out = File.createTempFile("MOS_", ".xml"); //$NON-NLS-1$ //$NON-NLS-2$
				PrintWriter writer = new PrintWriter(out);
				try {
					writer.print(fcParameters.get("mos_setup_xml")); //$NON-NLS-1$
				} finally {
					writer.close();
				}
				requestEntity.addPart("xml",new FileBody(out)); //$NON-NLS-1$
			}
			HttpPost httpPost = new HttpPost(fcToolUrl);
			
			for(String key:fcParameters.keySet()) {
				if(!key.equals("mos_setup_xml")) { //$NON-NLS-1$
					requestEntity.addPart(key,new StringBody(fcParameters.get(key)));
				}
			}

			
			//Ensure the request to be sent as multipart
			httpPost.setEntity(requestEntity);
			// This blocks until the service answers; cancel() does not interrupt it, so
			// cancellation is only noticed afterwards and the response is then dropped.
			HttpResponse response = client.execute(httpPost);

			//If thread was cancelled
			if(cancelled) {
				return null;
			}
			
			// The whole body is read into memory before the status is checked; for a non-200 reply
			// it is read and then discarded, and only the status line reaches the exception.
			ByteArrayOutputStream fc = new ByteArrayOutputStream();
			InputStream content = response.getEntity().getContent();
			byte[] buffer = new byte[1024];
			while(true) {
				int readBytes = content.read(buffer);
				if(readBytes == -1) break;
				fc.write(buffer,0,readBytes);
			}
			fc.close();
			// A response without a declared type falls back to text/plain, which
			// generateFindingChartFile rejects as unsupported.
			ContentType contentType = ContentType.getOrDefault(response.getEntity());
			StatusLine statusLine = response.getStatusLine();
			// Only 200 counts as success; any other code, including other 2xx codes, throws.
			if(statusLine.getStatusCode() == HttpStatus.SC_OK){
				return new FindingChartGenerationResult(contentType.getMimeType(),fc.toByteArray());
			} else{
				throw new Exception("Finding chart generation request failed with status line '"+statusLine+"'"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} finally {
			client.getConnectionManager().shutdown();
			if (out != null) {
				out.delete();
			}
		}	
	}
	/**
	 * Generates the finding chart, and stores it into a file of the correct format,
	 * with the file extension indicating the type.
	 * @see #generateFindingChart(Observation, ImageServer, String, Interval)
	 * @return The {@link File} that stores the finding chart; {@code null} if the thread was cancelled.
	 * @throws Exception
	 */
	public File generateFindingChartFile(Observation observation,ImageServer imageServer, String outputFormat, Interval<Date> coveredInterval) throws Exception {
		
		// A null result means the request was cancelled.
		FindingChartGenerationResult fcgResult = generateFindingChart(observation, imageServer, outputFormat, coveredInterval);

		// If the thread was cancelled
		if(fcgResult==null) {
			return null;
		}

		String contentType = fcgResult.getContentType();
		byte[] fc = fcgResult.getContent();
		
		if(fc==null) {
			return null;
		}
		
		// The MIME type is matched exactly against these four values; any other type throws before
		// a file is created.
		String extension;
		if(contentType.equals("application/pdf")) { //$NON-NLS-1$
			extension = "pdf"; //$NON-NLS-1$
		} else if(contentType.equals("image/png")) { //$NON-NLS-1$
			extension = "png"; //$NON-NLS-1$
		} else if(contentType.equals("image/svg+xml")) { //$NON-NLS-1$
			extension = "svg"; //$NON-NLS-1$
		}
		else if(contentType.equals("image/zip")) { //$NON-NLS-1$
			extension = "zip"; //$NON-NLS-1$			
		} else {
			throw new Exception("Unsupported MIME type: "+contentType); //$NON-NLS-1$
		}

		File fcFile = null;
		ByteArrayInputStream in = null;
		FileOutputStream out = null;
		
		try {
			// The suffix is taken from the MIME type, so a PNG chart ends up in a file like
			// FindingChart_123.png.
			fcFile = File.createTempFile("FindingChart_", "."+extension); //$NON-NLS-1$ //$NON-NLS-2$
			byte[] buffer = new byte[1024];
			in = new ByteArrayInputStream(fc);
			out = new FileOutputStream(fcFile);
			while(true) {
				int readBytes = in.read(buffer);
				if(readBytes==-1) break;
				out.write(buffer,0,readBytes);
			}
		} catch (Exception e) {
			String message = "The generated finding chart couldn't be saved: " + e.getMessage(); //$NON-NLS-1$
			ManagerOptionPane.showMessageDialog(message, "Finding chart not added",JOptionPane.WARNING_MESSAGE,null); //$NON-NLS-1$
			if (out != null) {
				out.close();
				out = null;
			}
			if (fcFile != null) {
				fcFile.delete();
			}
			throw e;
		} finally {
			if (in != null) {
				in.close();
			}
			
			if (out != null) {
				out.close();
			}
		}
		
		return fcFile;
	}

	/**
	 * Only raises a flag that is read after the HTTP call returns; a request already in flight
	 * still runs to completion.
	 */
	public void cancel() {
		cancelled = true;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Pairs the response's MIME type, without parameters, with the raw response body.
	 */
	public static class FindingChartGenerationResult {
		private String contentType;
		private byte[] content;

		public FindingChartGenerationResult(String contentType, byte[] content) {
			super();
			this.contentType = contentType;
			this.content = content;
		}

		public byte[] getContent() {
			return content;
		}

		public String getContentType() {
			return contentType;
		}
	}

}
