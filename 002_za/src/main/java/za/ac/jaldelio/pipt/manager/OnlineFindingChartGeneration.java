/*
 * Sends an observation's finding-chart parameters to a remote chart service as a multipart POST
 * and returns the response body with its MIME type, or writes that body to a temporary file.
 * generateFindingChart builds the request from FindingChartParameters.fcParameters, reads the
 * whole response into memory, and turns any status other than 200 into an exception that carries
 * the server's reply text. generateFindingChartFile calls it and picks a file extension from the
 * returned MIME type. cancel() may be called from another thread; the flag is only checked after
 * the request has completed.
 */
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
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;

public class OnlineFindingChartGeneration
{
    public static final String FC_TOOL_URL = "http://charts.example/finder_chart/finder_chart.cgi";
    
    /**
     * Address each request is posted to; set once by the constructor and used unchanged for every
     * generation.
     */
    private String fcToolUrl;
    
    /**
     * Volatile so a cancel() from another thread is seen by a running generation; it is never
     * reset, so after one cancel every later call on this instance returns null once its request
     * returns.
     */
    private volatile boolean cancelled = false;
    
    /**
     * Immutable pair of the response's MIME type and its full body bytes, as returned for a status
     * of 200.
     */
    public static class FindingChartGenerationResult {
        private String contentType;
        private byte[] content;
        
        public FindingChartGenerationResult(String contentType,
                byte[] content) {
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
    
    public OnlineFindingChartGeneration(String fcToolUrl)
            throws Exception
    {
        this.fcToolUrl = fcToolUrl;
    }
    
    /**
     * Returns null if cancelled while the request was running, otherwise a result for a 200
     * response; any other status throws. The HTTP client and the temporary mask file are released
     * in the finally block whether the call succeeds, fails or is cancelled.
     */
    public FindingChartGenerationResult generateFindingChart(
            Observation observation, ImageServer imageServer,
            String outputFormat, Interval<Date> coveredInterval) throws Exception {
        HttpClient client = new DefaultHttpClient();
        File mosMaskFile = null;
        
        try {
            Map<String, String> fcParameters = FindingChartParameters.fcParameters(
                    observation, imageServer, outputFormat, coveredInterval);
            
            MultipartEntity requestEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            
            // the MOS mask is sent as a file upload rather than as a plain parameter
            if (fcParameters.containsKey("mos_mask")) {
                File out = File.createTempFile("MOS_", ".xml");
                mosMaskFile = out;
                PrintWriter writer = new PrintWriter(out);
                try {
                    writer.print(fcParameters.get("mos_mask"));
                } finally {
                    writer.close();
                }
                requestEntity.addPart("mos_mask", new FileBody(out));
            }
            
            // Every parameter except the mask becomes a string part, so the mask is sent once, as
            // a file, and never again as text.
            HttpPost httpPost = new HttpPost(fcToolUrl);
            
            for (String key : fcParameters.keySet()) {
                if (!key.equals("mos_mask")) {
                    requestEntity.addPart(key, new StringBody(fcParameters.get(key)));
                }
            }
            
            httpPost.setEntity(requestEntity);
            
            // Blocks until the service answers; cancel() cannot interrupt this call, it only
            // causes the answer to be discarded below.
            HttpResponse response = client.execute(httpPost);
            
            if (cancelled) {
                return null;
            }
            
            // The body is read completely before the status is checked, so that a failure message
            // can include whatever the server sent back.
            ByteArrayOutputStream fc = new ByteArrayOutputStream();
            
            InputStream content = response.getEntity().getContent();
            byte[] buffer = new byte[1024];
            while (true) {
                int readBytes = content.read(buffer);
                if (readBytes == -1) {
                    break;
                }
                fc.write(buffer, 0, readBytes);
            }
            fc.close();
            
            // Falls back to a default content type when the response carries none, so the later
            // getMimeType call always has a type to read.
            ContentType contentType = ContentType.getOrDefault(response.getEntity());
            
            StatusLine statusLine = response.getStatusLine();
            if (statusLine.getStatusCode() == 200) {
                return new FindingChartGenerationResult(contentType.getMimeType(),
                        fc.toByteArray());
            } else {
                String message = "Finding chart generation request failed with status line '"
                        + statusLine + "'"
                        + " [error message: " + new String(fc.toByteArray()) + "]";
                throw new Exception(message);
            }
        } finally {
            // Shutting down the connection manager releases the connection even when the body was
            // not read, for example on cancellation.
            client.getConnectionManager().shutdown();
            if (mosMaskFile != null) {
                mosMaskFile.delete();
            }
        }
    }
    
    /**
     * Returns null when generation was cancelled or produced no content. The extension comes from
     * the MIME type, for example image/png gives a file named like FindingChart_123.png, and an
     * unlisted type throws before any file is created.
     */
    public File generateFindingChartFile(Observation observation,
            ImageServer imageServer, String outputFormat,
            Interval<Date> coveredInterval) throws Exception {
        FindingChartGenerationResult fcgResult = generateFindingChart(
                observation, imageServer, outputFormat, coveredInterval);
        // the generation has been cancelled
        if (fcgResult == null) {
            return null;
        }
        String contentType = fcgResult.getContentType();
        byte[] fc = fcgResult.getContent();
        
        if (fc == null) {
            return null;
        }
        
        String extension;
        if (contentType.equals("application/pdf")) { extension = "pdf"; }
        else if (contentType.equals("image/png")) { extension = "png"; }
        else if (contentType.equals("image/svg+xml")) { extension = "svg"; }
        else if (contentType.equals("image/zip")) { extension = "zip"; }
        else { throw new Exception("Unsupported MIME type: " + contentType); }
        
        File fcFile = null;
        ByteArrayInputStream in = null;
        FileOutputStream out = null;
        try {
            // The temporary file is left for the caller; nothing here deletes it on success.
            fcFile = File.createTempFile("FindingChart_", "." + extension);
            byte[] buffer = new byte[1024];
            in = new ByteArrayInputStream(fc);
            out = new FileOutputStream(fcFile);
            while (true) {
                int readBytes = in.read(buffer);
                if (readBytes == -1) {
                    break;
                }
                out.write(buffer, 0, readBytes);
            }
        } catch (Exception e) {
            // On a write failure the user is warned, the partly written file is removed, and the
            // original exception is rethrown.
            String message = "The generated finding chart couldn't be saved: " + e.getMessage();
            ManagerOptionPane.showMessageDialog(message,
                    "Finding chart not added", JOptionPane.WARNING_MESSAGE, null);
            if (out != null) {
                out.close();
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
     * Only sets the flag; a request already sent still runs to completion.
     */
    public void cancel() {
        cancelled = true;
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
}
