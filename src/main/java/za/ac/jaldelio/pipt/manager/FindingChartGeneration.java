package za.ac.jaldelio.pipt.manager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

import dalnetra.RsmtFile;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;

/**
 * This class is used to generate a Finding Chart using an online finding chart tool.
 */
public class FindingChartGeneration {

    /**
     * Set by cancel(). generateFindingChart checks it only after the request has returned, so
     * cancelling does not interrupt the request but makes the response be discarded.
     */
    private boolean cancelled = false;
    private Observation observation;
    private ImageServer imageServer;
    private String outputFormat;

    /**
     * Filled once by init() from the constructor and sent as text parts. Keys are mode, objname,
     * ra, dec, pa, image and output, plus pi and prop for every mode except MOS.
     */
    private Map<String, String> fcParameters = new HashMap<String, String>();
    /**
     * Set only in MOS mode, where it is uploaded as the "xml" file part instead of the pi and prop
     * parameters.
     */
    private String mosSetupXml;

    /**
     * These mode values are sent as the "mode" parameter.
     */
    private static final String IMAGING_MODE = "im";

    private static final String LONGSLIT_MODE = "ls";

    private static final String MOS_MODE = "mos";

    private static final String SLOT_MODE = "slot";

    private static final String FC_TOOL_URL = "http://fc-tool.example/finder_chart/finder_chart.cgi";
    
    /**
     * The image servers that can be used for the finding chart generation.
     */
    public enum ImageServer {
        /**
         * The first value is sent as the "image" parameter; the second is the display name matched
         * by fromName.
         */
        POSS2_UKSTU_RED("poss2ukstu_red", "POSS2/UKSTU Red"),
        POSS2_UKSTU_BLUE("poss2ukstu_blue", "POSS2/UKSTU Blue"),
        POSS2_UKSTU_IR("poss2ukstu_ir", "POSS2/UKSTU IR"),
        POSS1_RED("poss1_red", "POSS1 Red"),
        POSS1_BLUE("poss1_blue", "POSS1 Blue");
        
        private String server;
        private String name;
        
        private ImageServer(String server, String name) {
            this.server = server;
            this.name = name;
        }

        /**
         * Returns the defined image servers.
         * @return the defined image servers
         */
        public static ImageServer[] imageServers() {
            // Returns a new array on each call in declaration order, so callers may modify it.
            return new ImageServer[] {POSS2_UKSTU_RED, POSS2_UKSTU_BLUE, POSS2_UKSTU_IR, POSS1_RED, POSS1_BLUE};
        }

        /**
         * Returns the image server defined by the specified name.
         * @param name
         *            The name of the requested image server.
         * @return the image server with the specified name
         * @throws IllegalArgumentException
         *             if the requested image server doesn't exist.
         */
        public static ImageServer fromName(String name) throws IllegalArgumentException {
            
            // Compares the display name, not the server value, and is case-sensitive; a null name
            // never matches and ends in the exception.
            for (ImageServer imageServer : values()) {
                if (imageServer.getName().equals(name)) {
                    return imageServer;
                }
            }
            throw new IllegalArgumentException("Unknown image server: " + name);
        }

        /**
         * Returns the server value used for the finding chart generation.
         * @return the server value
         */
        public String getServer() {
            return server;
        }
        
        /**
         * Return the image server's name.
         * @return the name of the image server
         */
        public String getName() {
            return name;
        }
    }
    
    /**
     * Creates a FindingChartGeneration instance.
     * 
     * @param observation
     *            The observation for which the finding chart should be generated.
     * @param imageServer
     *            The image server to be used.
     * @param outputFormat
     *            The output format of the finding chart.
     * @throws Exception
     *             If the required information cannot be extracted from the observation.
     */
    public FindingChartGeneration(Observation observation, ImageServer imageServer, String outputFormat)
            throws Exception {
        
        this.observation = observation;
        this.imageServer = imageServer;
        this.outputFormat = outputFormat;
        // All validation happens here, so an incomplete observation fails at construction with an
        // IllegalArgumentException rather than at generation.
        init();
    }

    /**
     * Generates the finding chart and returns its content.
     * 
     * @return The finding chart as a byte array if it was generated successfully; <code>null</code> otherwise.
     * @see #generateFindingChartFile()
     */
    public byte[] generateFindingChart() throws Exception {
        // A new client is created per call, and its connection manager is shut down in the finally
        // block.
        HttpClient client = new DefaultHttpClient();
        byte[] fc = null;
        File out = null;
        try {
            //MultipartEntity for file and parameter submit
            MultipartEntity requestEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            // MOS only. The XML goes through a temporary file because it is sent as a FileBody.
            if (mosSetupXml != null) {
                //Temporary file for the dalnetra XML file is needed
                out = File.createTempFile("MOS_",".xml");

                PrintWriter writer = new PrintWriter(out);
                try {
                    writer.print(mosSetupXml);
                } finally {
                    writer.close();
                }
                requestEntity.addPart("xml", new FileBody(out));
            }
            
            HttpPost httpPost = new HttpPost(FC_TOOL_URL);

            //Add the parameters
            for (String key : fcParameters.keySet()) {
                // Each parameter becomes its own text part of the multipart request.
                requestEntity.addPart(key, new StringBody(fcParameters.get(key)));
            }
            httpPost.setEntity(requestEntity);
            
            HttpResponse response = client.execute(httpPost);

            // execute blocks until the response arrives, so a cancel only takes effect here. The
            // body is not read and null is returned.
            if (cancelled) {
                //Not interested in the result anymore
                return fc;
            }

            //Get the response
            ByteArrayOutputStream fcOut = new ByteArrayOutputStream();
            InputStream content = response.getEntity().getContent();
            byte[] buffer = new byte[1024];
            // The whole body is read before the status is checked, so an error body can be printed
            // as well.
            for (int readBytes = content.read(buffer); readBytes != -1; readBytes = content.read(buffer)) {
                fcOut.write(buffer, 0, readBytes);
            }
            fcOut.close();
            StatusLine statusLine = response.getStatusLine();
            // Only status 200 counts as success; every other code, including other 2xx codes, is
            // treated as an error.
            if (statusLine.getStatusCode() == 200) {
                //The response is the generated finding chart
                fc = fcOut.toByteArray();
            } else {
                //The response contains an error message on why the generation failed.
                System.err.print(new String(fcOut.toByteArray()));
                // This is caught below like any other failure, so callers only ever see null,
                // whether from network errors, HTTP errors or cancellation.
                throw new Exception("Finding chart generation request failed with status line '" + statusLine + "'");
            }
        } catch (Exception e) {
            //The finding chart couldn't be generated
            return null;
        } finally {
            //Shut down as there might be idle connections still open
            client.getConnectionManager().shutdown();
            if (out != null) {
                out.delete();
            }
        }
        return fc;
    }
    
    /**
     * Creates a temporary file, generates the finding chart and saves it to the file.
     * 
     * @return The file with the finding chart stored in it; <code>null</code> if the generation of the
     *         finding chart failed.
     * @throws Exception
     *             if an error occurs while closing the streams.
     */
    public File generateFindingChartFile() throws Exception {
        // null covers a failed, cancelled or rejected generation.
        byte[] fc = generateFindingChart();
        if (fc == null) {
            //FC could not be generated, so nothing to be saved
            return null;
        }

        File fcFile = null;
        ByteArrayInputStream in = null;
        FileOutputStream out = null;
        try {
            // Always uses a .pdf suffix, whatever outputFormat was requested.
            fcFile = File.createTempFile("FindingChart_",".pdf");
            byte[] buffer = new byte[1024];
            in = new ByteArrayInputStream(fc);
            out = new FileOutputStream(fcFile);
            for (int readBytes = in.read(buffer); readBytes != -1; readBytes = in.read(buffer)) {
                out.write(buffer, 0, readBytes);
            }
        } catch (Exception e) {
            // The failure is reported in a dialog rather than thrown; any partly written file is
            // deleted and fcFile is null afterwards.
            String message = "The generated finding chart couldn't be saved: " + e.getMessage();
            ManagerOptionPane.showMessageDialog(message, "Finding chart not added", JOptionPane.WARNING_MESSAGE, null);
            if (out != null) {
                out.close();
                out = null;
            }
            if (fcFile != null) {
                fcFile.delete();
                fcFile = null;
            }
        } finally {
            if (in != null) {
                // Exceptions from close propagate, which is why this method declares Exception.
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
        return fcFile;
    }

    /**
     * Cancels the generation (waiting) of the finding chart of this thread.
     */
    public void cancel() {
        cancelled = true;
    }
    
    /**
     * Each missing piece throws an IllegalArgumentException with a user-facing message. Only the
     * first telescope configuration, payload configuration and instrument are used.
     */
    private void init() throws Exception {
        // check if there is a telescope configuration otherwise throw an exception
        if (observation.getTelescopeConfig().size() == 0) {
            throw new IllegalArgumentException("No telescope configuration has been defined for the observation.");
        }

        ReferenceHandler referenceHandler = observation.referenceHandler();
        
        // use the first telescope configuration
        TelescopeConfig tc = referenceHandler.get(TelescopeConfig.class, observation.getTelescopeConfig().get(0));

        // check if there is a payload configuration otherwise throw an exception
        if (tc.getPayloadConfig().size() == 0) {
            throw new IllegalArgumentException("No payload configuration has been defined for the observation.");
        }

        // use the first payload configuration
        PayloadConfig pc = referenceHandler.get(PayloadConfig.class,tc.getPayloadConfig().get(0));

        // check if there is an instrument otherwise throw an exception
        if (pc.getInstrument().size() == 0) {
            throw new IllegalArgumentException("No instrument has been defined for the observation.");
        }

        // use the first instrument
        XmlElement instrument = referenceHandler.get(pc.getInstrument().get(0));

        //Extract the detector mode (and other required information) from the parsed instrument and add it to the 
        //finding chart parameters
        String mode;
        // For Salticam, any detector mode other than slot mode means imaging.
        if (instrument instanceof Salticam) {
            Salticam salticam = (Salticam) instrument;
            if ((salticam.getSalticamDetector() == null) || (salticam.getSalticamDetector().getDetMode() == null)) {
                throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
            }
            mode = salticam.getSalticamDetector().getDetMode() != DetMode.SLOT_MODE ? IMAGING_MODE : SLOT_MODE;
        } else if (instrument instanceof Rss) {
            Rss rss = (Rss) instrument;
            if ((rss.getRssDetector() == null) || (rss.getRssDetector().getDetMode() == null)) {
                throw new IllegalArgumentException("No detector mode is defined in the instrument configuration.");
            }
            // Slot mode is checked first, so it wins over whatever RSS setup type is configured.
            if (rss.getRssDetector().getDetMode()
                    == za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode.SLOT_MODE) {
                mode = SLOT_MODE;
            } else if (rss.isImagingSetup()) {
                mode = IMAGING_MODE;
            } else if (rss.isLongslitSetup()) {
                mode = LONGSLIT_MODE;
            } else if (rss.isMosSetup()) {
                mode = MOS_MODE;
            } else if (rss.isFabryPerotSetup()) {
                //Use imaging mode generation for the FP setup
                mode = IMAGING_MODE;
            } else {
                throw new IllegalArgumentException("The RSS setup isn't fully configured.");
            }

        } else {
            throw new IllegalArgumentException("Instrument type not supported: " + instrument.getClass().getSimpleName());
        }

        fcParameters.put("mode", mode);

        //MOS observations need the dalnetra XML, all others the PI and proposal code
        String pi = null;
        String proposalCode = null;
        // MOS sends the dalnetra XML instead of the PI surname and proposal code.
        if (!mode.equals(MOS_MODE)) {
            // retrieve principal investigator last name and proposal code
            Proposal proposal = observation.proposal();

            //The 'pi' parameter is the surname of the Principal Investigator, but the model gives the e-mail
            //of the Principal Investigator
            String piEmail = proposal.getPrincipalInvestigator();
            // The proposal stores the PI as an e-mail address. The surname comes from the first
            // investigator whose e-mail matches.
            if (piEmail != null) {
                //Get the surnames of the investigators
                for (Investigator investigator : proposal.getInvestigators(true).getInvestigator()) {
                    if (piEmail.equals(investigator.getEmail())) {
                        pi = investigator.getSurname();
                        break;
                    }
                }
            }
            // A missing PI and a PI without a matching investigator get separate messages.
            if (piEmail == null) {
                throw new IllegalArgumentException("No Principal Investigator has been chosen for the proposal.");
            }
            if (pi == null) {
                throw new IllegalArgumentException("No name has been chosen for the " + "Principal Investigator of the proposal.");
            }

            proposalCode = proposal.getCode();
            if (proposalCode == null) {
                throw new IllegalArgumentException("No proposal code is set for the proposal.");
            }

            //Add them to the parameters
            fcParameters.put("pi", pi);
            fcParameters.put("prop", proposalCode);
            
        } else {
            //MOS observations need to supply the dalnetra XML setup so extract it
            DalneTra.MOS mos = ((Rss) instrument).getRssConfig().getDalneTra().getMOS();
            DalneTra.MOS.DalneTraFile dalneTraFile = mos.getDalneTraFile();
            if (dalneTraFile == null || dalneTraFile.getAttachment() == null
                    || dalneTraFile.getAttachment().getAttachmentFile() == null) {
                throw new IllegalArgumentException("No slit mask file has been added to the MOS setup.");
            }
            mosSetupXml = RsmtFile.extractDalnetraXml(dalneTraFile.getAttachment().getAttachmentFile());
        }

        // check if there is an acquisition otherwise throw an exception
        if (observation.getAcquisition() == null) {
            throw new IllegalArgumentException("The observation has no acquisition.");
        }
        Acquisition acquisition = referenceHandler.get(Acquisition.class, observation.getAcquisition());

        // check if there is a target otherwise throw an exception
        if (acquisition.getTarget() == null) {
            throw new IllegalArgumentException("No target has been chosen in the acquisition.");
        }
        Target target = referenceHandler.get(Target.class, acquisition.getTarget());

        String targetName = target.getName();
        if (targetName == null) {
            throw new IllegalArgumentException("No target name has been specified.");
        }
        // The position is evaluated for the moment of construction, not the moment of the request.
        Position position = target.position(new Date());
        if (position == null) {
            throw new IllegalArgumentException("The target position hasn't been fully specified.");
        }
        // Converts degrees to hours at 15 degrees per hour; e.g. 150.0 becomes 10.0. Dec stays in
        // degrees.
        double ra = position.getRAAngle() / 15.0;
        double dec = position.getDecAngle();

        // If the position angle element or its value is missing, 0.0 is used.
        double pa;
        TelescopeConfig.OnSkyPositionAngle positionAngle = tc.getOnSkyPositionAngle();
        if (positionAngle != null) {
            if (positionAngle.getValue() != null) {
                pa = positionAngle.getValue();
            } else {
                pa = 0.0;
            }
        } else {
            pa = 0.0;
        }
        
        //Add the rest of the parameters
        fcParameters.put("objname", String.valueOf(targetName));
        // Double.toString switches to scientific notation below 0.001, so an RA of 0.0005 hours is
        // sent as "5.0E-4".
        fcParameters.put("ra", String.valueOf(ra));
        fcParameters.put("dec", String.valueOf(dec));
        fcParameters.put("pa", String.valueOf(pa));
        fcParameters.put("image", imageServer.getServer());
        fcParameters.put("output", outputFormat);
    }

    /**
     * Returns whether the generation of the finding chart is cancelled.
     * @return <code>true</code> if the generation of the finding chart is cancelled
     */
    public boolean isCancelled() {
        return cancelled;
    }
}
