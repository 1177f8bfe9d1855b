package za.ac.jaldelio.pipt.utilities.library;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.RssSmiArcDetails;
import za.ac.jaldelio.datamodel.RssSpectroscopicSmiFlatDetails;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.utilities.mapper.Phase2RssMapper;
import za.ac.jaldelio.proposal.datamodel.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Investigator;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;

public class RecursiveInsertion {
    private MappingInfo mappingInfo;
    private File piptDir;
    private Database database;
    private Map<String,Table> tables;
    private IProposal proposal;
    private String proposalCode;
    private String xmlContent;
    private User userForMapping = null;
    private boolean sendEmails = false;

    /**
     * Sets the user to be used in the mapping.
     * This will also save the username in MappingInfo.
     *
     * @param   user
     *          The username of the user in the PiptUser table.
     */
    public void setUserForMapping(String user) throws SQLException {
	// The User is looked up before mappingInfo is touched, so a failed lookup leaves mappingInfo
	// without a userForMapping entry.
	userForMapping = new User(user);
	mappingInfo.addOtherInfo("userForMapping", user);
    }

    /**
     * Only a placeholder code attribute on the first Proposal tag is rewritten, whether
     * "Unsubmitted-" plus digits or "Unknown"; any other code in xmlContent is left unchanged. For
     * example, code="Unsubmitted-42" with a new code of P-7 becomes code="P-7". The $1 group keeps
     * everything from "<Proposal" up to the opening quote.
     */
    private void updateProposalCode(IProposal proposal) throws Exception {
        logMessage("Updating Proposal Code");
        String newProposalCode = proposal.getCode();
        proposalCode = newProposalCode;
        String replacement = "$1"+newProposalCode+"\"";
        xmlContent = xmlContent.replaceFirst("(<Proposal[^>]+code=\")Unsubmitted-\\d+\"", replacement);
        xmlContent = xmlContent.replaceFirst("(<Proposal[^>]+code=\")Unknown\"", replacement);
    }

    /**
     * Emails the astronomers when RSS setups request predefined masks that are not listed in
     * RssCurrentMasks. Setups that are not RSS or have no predefined barcode are skipped, and
     * nothing is sent if every mask is present.
     */
    private void sendLongslitNotInsertedNotification(List<XmlElement> instruments) throws Exception {
        Set<String> missingMasks = new HashSet<>();
        for(XmlElement element : instruments) {
            if(!(element instanceof Rss)) continue;

            Rss rss = (Rss)element;
            RssDalneTra dalneTra = rss.getRssConfig().getDalneTra();
            RssPredefinedMask predefinedMask = dalneTra.getPredefinedMask();

            String barcode = predefinedMask != null ? predefinedMask.getBarcode() : null;
            if(barcode == null) continue;

            // The barcode is mapped before the lookup, so both the query and the email use the
            // mapped barcode rather than the one in the proposal.
            barcode = Phase2RssMapper.replacementBarcode(barcode, mappingInfo);

            String sql = "SELECT COUNT(*) AS c FROM RssCurrentMasks, RssMask"
                    + " WHERE RssCurrentMasks.RssMask_Id=RssMask.RssMask_Id AND RssMask.Barcode=?";
            try (PreparedStatement preparedStatement = database.getConnection().prepareStatement(sql)) {
                preparedStatement.setString(1, barcode);
                try (ResultSet results = preparedStatement.executeQuery()) {
                    // COUNT(*) always returns exactly one row, so next() is not checked.
                    results.next();
                    if(results.getLong("c") == 0) {
                        missingMasks.add(barcode);
                    }
                }
            }
        }

        // Collecting barcodes in a set means a mask requested by several setups is listed only
        // once.
        if(missingMasks.isEmpty()) return;

        // Set up email
        String[] recipientEmails = new String[] {"astronomers@observatory.example"};
        String body = "Dear Reader,\n\nThe proposal "+proposal.getCode()+" requests the following "+(missingMasks.size() == 1 ? "dalnetra, which currently isn't" : "slitmasks which currently aren't")+" in the slit magazine:\n\n";
        List<String> orderedMissingMasks = new ArrayList<>(missingMasks);
        // Sorting fixes the order of masks in the email, which a HashSet would not.
        Collections.sort(orderedMissingMasks);
        for(String missingMask : orderedMissingMasks) {
            body += missingMask+"\n";
        }
        body += "\nPlease ensure "+(missingMasks.size() == 1 ? "this mask is" : "these masks are")+" inserted into the magazine when the proposal is to be observed.\n\nThank you!\n\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending missing slits email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        String subject = "Slit"+(missingMasks.size() == 1 ? "" : "s")+" not in slit magazine";
        smtpMailSender.sendEmail(recipientEmails, subject, body);
    }

    /**
     * Send an email informing the SA team that non-calibrated SMI configurations have
     * been inserted.
     *
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void sendNonCalibratedSmiConfigurationsNotification() throws Exception {
        Set<Block> nonCalibratedBlocks = new HashSet<>();
        for(Block block : blocksForThisSemester((Proposal)proposal)) {
            for(Observation observation : block.observations())
                for(XmlElement instrument : observation.instruments(false)) {
                    if(!(instrument instanceof Rss)) continue;

                    Rss rss = (Rss)instrument;
                    if(rss.isSMISetup() && (!RssSmiArcDetails.hasBeenCalibrated(rss) || !RssSpectroscopicSmiFlatDetails.hasBeenCalibrated(rss)))
                        nonCalibratedBlocks.add(block);
                }
        }
        if(nonCalibratedBlocks.isEmpty()) {
            return;
        }

        // Set up email
        String[] recipientEmails = new String[] {"astronomers@observatory.example"};
        String body = "Dear Reader,\n\nThe proposal "+proposal.getCode()+" contains the following "+(nonCalibratedBlocks.size() == 1 ? "block" : "blocks")+" with RSS Slit Mask IFU configurations which have not been calibrated:\n\n";
        // Block names are collected in a set, so blocks that share a name appear once in the list.
        Set<String> blockNames = new HashSet<>();
        for(Block block : nonCalibratedBlocks) {
            blockNames.add(block.getName());
        }
        List<String> orderedBlockNames = new ArrayList<>(blockNames);
        Collections.sort(orderedBlockNames);
        for(String blockName : orderedBlockNames) {
            body+=blockName+"\n";
        }
        body += "\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending non-calibrated RSS SMI configurations email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        String subject = "RSS Slit Mask IFU configuration"+(blockNames.size() == 1 ? "" : "s")+" not calibrated";
        smtpMailSender.sendEmail(recipientEmails, subject, body);
    }

    /**
     * Send an email informing the SA team that non-calibrated NIRWALS configurations have
     * been inserted.
     *
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void sendNonCalibratedNirwalsConfigurationsNotification() throws Exception {
        Set<Block> nonCalibratedBlocks = new HashSet<>();
        for(Block block : blocksForThisSemester((Proposal)proposal)) {
            for(Observation observation : block.observations())
                for(XmlElement instrument : observation.instruments(false)) {
                    if(!(instrument instanceof Nir)) continue;

                    NirConfig nirConfig = ((Nir)instrument).getNirConfig();
                    if(!NirArcDetails.hasBeenCalibrated(nirConfig))
                        nonCalibratedBlocks.add(block);
                }
        }
        if(nonCalibratedBlocks.isEmpty()) {
            return;
        }

        // Set up email
        String[] recipientEmails = new String[] {"astronomers@observatory.example"};
        String body = "Dear Reader,\n\nThe proposal "+proposal.getCode()+" contains the following "+(nonCalibratedBlocks.size() == 1 ? "block" : "blocks")+" with NIRWALS configurations which have not been calibrated:\n\n";
        Set<String> blockNames = new HashSet<>();
        for(Block block : nonCalibratedBlocks) {
            blockNames.add(block.getName());
        }
        List<String> orderedBlockNames = new ArrayList<>(blockNames);
        Collections.sort(orderedBlockNames);
        for(String blockName : orderedBlockNames) {
            body+=blockName+"\n";
        }
        body += "\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending non-calibrated NIRWALS configurations email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        String subject = "NIRWALS configuration"+(blockNames.size() == 1 ? "" : "s")+" not calibrated";
        smtpMailSender.sendEmail(recipientEmails, subject, body);
    }

    /**
     * Check the availability of a dither pattern and send an e-mail notification
     * if it is not available in the OPT. This will be done for all non-NIR dither patterns.
     *
     * @param   instruments
     *          The list of instruments whose dither pattern should be checked.
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void checkDitherPatternAvailability(List<XmlElement> instruments) throws Exception {
        // Each pattern is keyed as [horizontal tiles, vertical tiles], so a pattern used by
        // several instruments is reported only once. The set is not sorted, so the order in the
        // email may vary.
        Set<List<Long>> unavailablePatterns = new HashSet<>();

        // Check all patterns
        for(XmlElement element : instruments) {
            if(!(element instanceof Instrument)) continue;

            Instrument instrument = (Instrument)element;
            Dithering dithering = instrument.getNonNirDithering();
            // Instruments without non-NIR dithering have nothing to check.
            if(dithering == null) continue;

            Table table = tables.get("AvailableDitherPatterns");
            String where = String.format("NHorizontalTiles=%d AND NVerticalTiles=%d", dithering.getHorizontalTileCount(), dithering.getVerticalTileCount());
            // An empty NHorizontalTiles column means no row of AvailableDitherPatterns matches
            // both tile counts.
            if(table.select("NHorizontalTiles", where).get("NHorizontalTiles").isEmpty()) {
                unavailablePatterns.add(Arrays.asList(dithering.getHorizontalTileCount(), dithering.getVerticalTileCount()));
            }
        }

        if(unavailablePatterns.isEmpty()) return;

        String[] recipientEmails = new String[] {"jordan@observatory.example", "morgan@observatory.example"};
        String body = "Dear Valued Reader,\n\nA PI has just submitted a proposal with at least one dithering pattern which isn't available in the OPT yet.\n\nPlease organise some chocolate or cappuccino to bribe poor Jordan into adding the following pattern(s):\n\n";
        for(List<Long> pattern : unavailablePatterns) {
            body += String.format("number of horizontal tiles: %d\nnumber of vertical tiles: %d\n\n", pattern.get(0), pattern.get(1));
        }
        body += "Thank you!\n\nYour Friendly Mapping Tool";

        // Send email
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);
        logMessage("Sending dither pattern email to: ");
        for(String recipientEmail : recipientEmails) {
            logMessage(recipientEmail);
        }
        smtpMailSender.sendEmail(recipientEmails, "Dither pattern missing in OPT", body);
    }

    /**
     * Email the FP astronomers requesting that calibrations be made, email the liaison SA
     * to follow up on progress, and inform the PI and PC.
     *
     * @param   rssSetups
     *          The list of RSS configurations whose etalon wavelengths have not been calibrated.
     * @throws  Exception
     *          If anything goes wrong.
     */
    private void sendAwaitingFPCalibrationNotification(List<Rss> rssSetups) throws Exception {
        SendMailWithoutAuthentication smtpMailSender = new SendMailWithoutAuthentication(sendEmails);

        // Create message for SA/FPA astronomers
        String uncalibratedScans = "";
        // Each setup contributes a separator, its Fabry-Perot mode and one line per wavelength in
        // Angstrom. The separator added after the loop closes the last setup's section.
        for(Rss rss : rssSetups) {
            RssEtalonPattern etalonPattern = rss.getRssProcedure().getEtalonPattern();
            uncalibratedScans += "--------------------------------------\n";
            uncalibratedScans += "Mode: "+rss.getRssConfig().getMode().getFabryPerot().getFabryPerotMode()+"\n";
            for(RssEtalonWavelength w : etalonPattern.getWavelength()) {
                uncalibratedScans += w.getValue()+" A\n";
            }
        }
        uncalibratedScans += "--------------------------------------\n";

        // Send email to SA/FPA astronomers
        String[] fpAstronomers = new String[] {"Sam Taylor <sam@observatory.example>", "Jordan Blake <jordan@observatory.example>", "Robin Grey <robin@observatory.example>", "Casey Moore <casey@observatory.example>", "Morgan Reed <morgan@observatory.example>"};
        String body = "Dear Valued Reader,\n\nThe PI of proposal "+proposal.getCode()+" has just submitted a proposal with the following Fabry-Perot wavelength scans, which are awaiting calibration.\n\n"+uncalibratedScans+"\nThe relevant blocks have been put on hold.\n\nYou can view the proposal in the Web Manager at\n\n"+linkToProposal()+"\n\n";
        body += "Your Friendly Mapping Tool";
        logMessage("Sending awaiting FP calibration email to: ");
        for(String recipientEmail : fpAstronomers) {
            logMessage(recipientEmail);
        }
        smtpMailSender.sendEmail(fpAstronomers, "Uncalibrated Fabry-Perot wavelength range requested", body);

        // Send email to SA liaison
        if(mappingInfo.hasOtherInfo("SaltAstronomerName")) {
            // Create message for SA liaison
            body = "Dear "+mappingInfo.getOtherInfo("SaltAstronomerName")+",\n\nThe PI of proposal "+proposal.getCode()+" has just submitted a proposal with the following Fabry-Perot wavelength scans which are awaiting calibration.\n\n"+uncalibratedScans+"\nThe relevant blocks have been put on hold.\n\nYou can view the proposal in the Web Manager at\n\n"+linkToProposal()+"\n\nAs you have the honour of being the liaison SA for the proposal, please follow up on the status of the relevant calibrations in good time.\n\nThank you!\n\nYour Friendly Mapping Tool";
            // When SaltAstronomerName is present, SaltAstronomerEmail is read from mappingInfo as
            // well.
            String saltAstronomerEmail = mappingInfo.getOtherInfo("SaltAstronomerEmail").toString();
            logMessage("Sending awaiting FP calibration to liaison SA ("+saltAstronomerEmail+")");
            smtpMailSender.sendEmail(new String[] {saltAstronomerEmail}, "Uncalibrated Fabry-Perot wavelength range requested", body);
        }

        // Send email to PI/PC
        Set<Investigator> investigators = new HashSet<>();
        investigators.add(proposal.principalInvestigator());
        investigators.add(proposal.principalContact());
        for(Investigator investigator : investigators) {
            body = "Dear "+investigator.getName()+" "+investigator.getSurname()+",\n\nYour proposal "+proposal.getCode()+" is requesting the following Fabry-Perot wavelength scans which are awaiting calibration.\n\n"+uncalibratedScans+"\nIMPORTANT: The relevant blocks have *not* been submitted.\n\nKind regards,\n\nObservatory Astronomy Operations";
            logMessage("Sending awaiting FP calibration to Principal Contact ("+investigator.getEmail()+")");
            smtpMailSender.sendEmail(new String[] {investigator.getEmail()}, "Uncalibrated Fabry-Perot wavelength range requested", body);
        }
    }

    /**
     * A helper method to print a message prepended with the current date and time.
     *
     * @param   message
     *          The message to be printed.
     */
    public static void logMessage(String message) {
        // A new SimpleDateFormat is created on every call because SimpleDateFormat instances are
        // not thread-safe. Log lines go to standard error, not standard out.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        System.err.println("["+dateFormat.format(now)+"] "+message);
    }

    public enum BlockChangeType {
        NEW, UPDATED, DELETED;
    }

    /**
     * Pairs a previously submitted proposal with the PIPT directory that holds that earlier
     * submission.
     */
    private static class PreviousSubmission {
        private IProposal proposal; // Previous proposal
        private File piptDir;       // PIPT dir containing a previous version of the submission

        public PreviousSubmission(IProposal proposal, File piptDir) {
            this.proposal = proposal;
            this.piptDir = piptDir;
        }

        public IProposal getProposal() {
            return proposal;
        }

        public File getPiptDir() {
            return piptDir;
        }
    }

    /**
     * Private class representing a findingchart file.
     */
    private static class FindingChartFile implements Comparable<FindingChartFile> {

        private final File file;
        private final boolean basicAnnotations;
        private final Interval<Date> validityInterval;

        public FindingChartFile(File file, boolean basicAnnotations) {
            this.file = file;
            this.basicAnnotations = basicAnnotations;
            // The validity interval is read eagerly, so constructing an instance for a file
            // without finding chart tool metadata throws IllegalArgumentException.
            this.validityInterval = validityInterval();
        }

        @Override
        public boolean equals(Object other) {
            if(!(other instanceof FindingChartFile)) return false;
            // An instance with a null file is never equal to anything, not even itself.
            if(file == null) return false;
            return file.equals(((FindingChartFile)other).file) && basicAnnotations == ((FindingChartFile)other).basicAnnotations;
        }

        @Override
        public int compareTo(FindingChartFile other) {
            // The metadata is read from the file again here rather than taken from the stored
            // field.
            Date validFrom = validityInterval().getFrom();
            Date otherValidFrom = other.validityInterval().getFrom();
            int cmp = validFrom.compareTo(otherValidFrom);
            if(cmp == 0) {
                // If validFrom dates equal, put charts without basic annotations first
                if(!this.basicAnnotations && other.basicAnnotations) return -1;
                else if(this.basicAnnotations && !other.basicAnnotations) return 1;
                return 0;
            } else {
                // Order by validFrom date
                return cmp;
            }
        }

        private Interval<Date> validityInterval() {

            Optional<FindingChart.FindingChartToolMetadata> metadata = FindingChart.FindingChartToolMetadata.metadata(file);
            if (metadata.isPresent()) {
                Date validFrom = metadata.get().getStartTime();
                Date validUntil = metadata.get().getEndTime();
                return new Interval<Date>(validFrom, validUntil);
            } else {
                throw new IllegalArgumentException("No metadata found for file: " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Private class representing a significant change.
     */
    private static class SignificantChange {
        private Block block;
        private String change;

        /**
         * Formats a difference as "[Parent|Element: first <---> second]". The element part is left
         * out when the element is named "Value". For example, parent Foo, element Bar and values 1
         * and 2 give "[Foo|Bar: 1 <---> 2]", and with element Value they give "[Foo: 1 <---> 2]".
         */
        SignificantChange(Block block, XmlElement.Difference difference) {
            this.block = block;
            change = "["+difference.getParentClass().getSimpleName();
            if(!difference.getElementName().equals("Value")) {
                change += "|"+difference.getElementName();
            }
            change += ": "+difference.getFirstValue()+" <---> "+difference.getSecondValue()+"]";
        }

        public Block getBlock() {
            return block;
        }

        public String getChange() {
            return change;
        }
    }

    /**
     * This is an inner class rather than a static one because it queries the enclosing instance's
     * database.
     */
    private class User {

        private String username, firstName, lastName, email, partnerCode;

        public User(String username) throws SQLException {
            String sql = "SELECT FirstName, Surname, Email, Partner_Code "
                    + "      FROM Investigator JOIN PiptUser USING (Investigator_Id) "
                    + "      JOIN Institute USING (Institute_Id) "
                    + "      JOIN Partner USING (Partner_Id) "
                    + "      WHERE Username=?";
            PreparedStatement preparedStatement = database.getConnection().prepareStatement(sql);
            preparedStatement.setString(1, username);
            ResultSet results = preparedStatement.executeQuery();
            // The result of next() is not checked. For a username with no row, the cursor is not
            // on a valid row, and the getString calls below then fail with SQLException.
            results.next();

            this.username = username;
            this.firstName = results.getString("FirstName");
            this.lastName = results.getString("Surname");
            this.email = results.getString("Email");
            this.partnerCode = results.getString("Partner_Code");
        }

        public String getUsername() {
            return username;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getPartnerCode() {
            return partnerCode;
        }
    }
}
