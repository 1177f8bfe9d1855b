package za.ac.jaldelio.pipt.utilities.library;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.AstronomicalData;
import za.ac.jaldelio.pipt.common.Interval;
import za.ac.jaldelio.pipt.common.convert.Conversion;
import za.ac.jaldelio.pipt.common.convert.ProposalXmlLegacyConverterFactory;
import za.ac.jaldelio.pipt.manager.FindingChartAccess;
import za.ac.jaldelio.pipt.manager.FindingChartGenerator;
import za.ac.jaldelio.pipt.manager.ImageServer;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.visibility.Phase2ObservationFeasibility;
import za.ac.jaldelio.pipt.utilities.SubmissionType;
import za.ac.jaldelio.pipt.utilities.mapper.SubmissionLog;
import za.ac.jaldelio.proposal.ProposalPhase;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.P1Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.PayloadConfig;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsIodineCellPosition;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;

public class RecursiveInsertion {
    private SubmissionType submissionType;

    private MappingInfo mappingInfo;

    /** Holds the tables that we use to store the information */
    private Map<String, Table> tables;

    /* xml-object of the proposal */
    private IProposal proposal;

    /* The proposal code, used for naming the archived zip file. */
    private String proposalCode;

    /*
     * Contains the zip file that was submitted, so that we can archive it together with the other submission files
     * (Proposal.xml etc.)
     */
    File tmpSubmittedBlocksZip = null;

    /** Maps Block object to XML representation of the block. */
    private Map<Block, String> blockContent = new HashMap<>();

    private FindingChartGenerator findingChartGenerator;

    /**
     * Stores which block codes must be processed if submissionType==BLOCK_SUBMISSION.
     */
    private Set<String> blockSubmissionBlockCodes = new HashSet<>();

    @SuppressWarnings("unchecked")
    private void storeAwaitingFPCalibration(Rss rss) throws SQLException {
        RssFabryPerotMode mode = rss.getRssConfig().getMode().getFabryPerot().getFabryPerotMode();
        RssEtalonPattern pattern = rss.getRssProcedure().getEtalonPattern();

        // Values need to be the exactly the same when selecting a previously inserted record
        // so we force scale 2 and round-half-up rounding.
        BigDecimal minimumWavelength = new BigDecimal(pattern.minimumWavelength().get()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal maximumWavelength = new BigDecimal(pattern.maximumWavelength().get()).setScale(2, RoundingMode.HALF_UP);

        Object modeId = tables.get("RssFabryPerotMode").primaryKeyValue("FabryPerot_Mode", mode.value());
        Object uncalibratedFabryPeroId = tables.get("UncalibratedFabryPerot").primaryKeyValueWithInsert(
                new TableEntry("RssFabryPerotMode_Id", modeId),
                new TableEntry("MinWavelength", minimumWavelength),
                new TableEntry("MaxWavelength", maximumWavelength)
        );

        Object proposalId = mappingInfo.getOtherInfo("Proposal_Id");

        tables.get("ProposalUncalibratedFabryPerot").insert(
                new TableEntry("Proposal_Id", proposalId),
                new TableEntry("UncalibratedFabryPerot_Id", uncalibratedFabryPeroId));
    }

    private static void checkSchemaVersion(byte[] proposalBytes) throws Exception {

        InputStream xml = new ByteArrayInputStream(proposalBytes);
        SAXReader reader = new SAXReader();

        Element proposal = reader.read(xml).getRootElement();
        String code = proposal.attributeValue("code");
        if (code.length() < 4) {
            return;
        }

        int year;
        try {
            year = Integer.parseInt(code.substring(0, 4));
        } catch (NumberFormatException nfe) {
            return;
        }

        ProposalXmlLegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
        Optional<String> version = converterFactory.getSchemaVersion(proposal);
        if (!version.isPresent()) {
            return;
        }

        long versionInt;
        try {
            versionInt = Math.round(Double.parseDouble(version.get()) * 1000);
        } catch (NumberFormatException nfe) {
            return;
        }

        long phase = converterFactory.getProposalPhase(proposal);
        if (phase == 2 && year >= 2012 && versionInt < 1600) {
            String message = "It seems that you have submitted your proposal with a too old version of the PIPT. Please update your PIPT and try again.";
            throw new Exception(message);
        }
    }

    public static XmlElement createProposal(byte[] proposalBytes) throws IOException, DocumentException {
        InputStream proposalInpuStream = new ByteArrayInputStream(proposalBytes);
        ProposalXmlLegacyConverterFactory converterFactory = ProposalXmlLegacyConverterFactory.newInstance();
        Conversion conversion = new Conversion(converterFactory);
        ByteArrayOutputStream convertedProposalOutputStream = new ByteArrayOutputStream();

        // Convert the proposal to the current version if necessary.
        conversion.convert(proposalInpuStream, convertedProposalOutputStream);
        byte[] convertedProposalBytes = convertedProposalOutputStream.toByteArray();

        // Create an input stream with the current version after conversion to create the correct XmlElement.

        ByteArrayInputStream convertedProposalInputStream = new ByteArrayInputStream(convertedProposalBytes);
        int phase = ProposalPhase.proposalPhase(convertedProposalInputStream);
        Class<? extends XmlElement> proposalClass = (phase == 1) ? P1Proposal.class : Proposal.class;

        // The phase detection consumed the stream, so a fresh one is needed.
        convertedProposalInputStream = new ByteArrayInputStream(convertedProposalBytes);
        return XmlElement.unmarshal(convertedProposalInputStream, false, phase, proposalClass);
    }

    /**
     * Saves the submission on disk: the submitted zip file, the proposal content, the new Proposal.xml, the single
     * blocks and the submitted blocks zip file.
     */
    private void saveOnDisk(File zip, File tmpProposalDir) throws Exception {
        boolean tmpDirCreated = tmpProposalDir.mkdir();
        if (!tmpDirCreated) throw new IOException("Couldn't create temporary directory");

        File tmpSubmissionDir = new File(tmpProposalDir, mappingInfo.getOtherInfo("Submission").toString());
        if (tmpSubmissionDir.exists() || tmpSubmissionDir.mkdir());
        else throw new IOException("Cannot create directory for include files.");

        File tmpIncludedDir = new File(tmpProposalDir, "Included");
        if (tmpIncludedDir.exists() || tmpIncludedDir.mkdir());
        else throw new IOException("Cannot create directory for include files.");

        // Save the original submitted zip file
        File newFile = new File(tmpSubmissionDir, proposalCode + ".zip");
        java.nio.file.Files.move(zip.toPath(), newFile.toPath());

        // Save all other proposal content from the zip.
        for (String s : mappingInfo.proposalContentPaths()) {
            if (s.startsWith("__MAC"))
                continue;
            logMessage("Saving file '" + s + "' to disk...");
            File f = new File(tmpProposalDir, s);
            if (!f.getCanonicalFile().toPath().startsWith(tmpProposalDir.getCanonicalFile().toPath()))
                throw new IOException("Invalid file path in submission: " + s);
            if (f.isDirectory())
                continue;
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(mappingInfo.getSubmissionContent(s));
            fos.close();
        }

        logMessage("Writing new proposal Xml...");
        PrintWriter pw = new PrintWriter(new File(tmpSubmissionDir, "Proposal.xml"), "UTF-8");
        pw.write(((XmlElement) proposal).marshal());
        pw.close();

        // store the single blocks
        if (proposal.getPhase() == 2) {
            for (Block block : blockContent.keySet()) {
                if (! block.isNotForObserving()) {
                    File blockFile = new File(tmpIncludedDir, blockXmlFileName(block.getBlockCode(), proposal.getYear(), proposal.getSemester()));
                    Files.write(blockFile.toPath(), blockContent.get(block).getBytes("UTF-8"));
                }
            }
        }

        // store the blockSubmission.zip file

        if (tmpSubmittedBlocksZip != null) {
            Files.move(tmpSubmittedBlocksZip.toPath(), new File(tmpSubmissionDir, tmpSubmittedBlocksZip.getName()).toPath());
        }
    }

    /**
     * For phase 2 proposals, splits every HRS configuration which uses the iodine cell together with ThAr into one
     * configuration with the iodine cell only and an added configuration with the iodine cell position set to ThAr.
     */
    private void addHighStabilityHrsConfigs() throws Exception {
        if (this.proposal.getPhase() != 2) {
            return;
        }
        for (PayloadConfig payloadConfig : ((Proposal) this.proposal).payloadConfigurations(true)) {
            for (int i = 0; i < payloadConfig.instruments().size(); i++) {
                XmlElement instrument = (XmlElement) payloadConfig.instruments().get(i);
                if (instrument instanceof Hrs) {
                    Hrs hrs = (Hrs) instrument;
                    if (hrs.getHrsConfig().getIodineCellPosition() == HrsIodineCellPosition.IN
                            && hrs.getHrsConfig().isUseThArWithIodineCell()) {
                        /* 1. Stop using ThAr with the iodine cell in this configuration */
                        hrs.getHrsConfig().setUseThArWithIodineCell(false);
                        /* 2. Add a copy of the configuration with the iodine cell position set to ThAr */
                        Hrs hrsThAr = (Hrs) hrs.copy(false);
                        hrsThAr.getHrsConfig().setIodineCellPosition(HrsIodineCellPosition.THAR);
                        payloadConfig.instruments().add(i, hrsThAr);
                        i++;
                    }
                }
            }
        }
    }
    
    private File createTempDir() throws IOException {
        File tmpBaseDir = new File(System.getProperty("java.io.tmpdir"));
        while (true) {
            File tmpDir = new File(tmpBaseDir, "FC" + System.currentTimeMillis());
            if (! tmpDir.exists()) {
                boolean tmpDir1Created = tmpDir.mkdir();
                if (tmpDir1Created) {
                    return tmpDir;
                } else {
                    throw new IOException("Directory couldn't be created: " + tmpDir.getAbsolutePath());
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                // Do nothing in case of interrupt.
            }
        }
        
    }

    /**
     * <p>
     * Generates finding charts.
     * </p>
     */
    @SuppressWarnings("unchecked")
    private void generateFindingCharts() throws Exception {
        List<String> failedBlocks = new ArrayList<>();
        for (Block block : blocksForThisSemester((Proposal) proposal)) {
            if (submissionType == SubmissionType.BLOCK_REMOVAL) {
                // If we remove a block, we don't need to generate finding charts
                continue;
            }
            if (block.isNotForObserving()) {
                continue;
            }
            if (submissionType == SubmissionType.BLOCK_SUBMISSION && ! blockSubmissionBlockCodes.contains(block.getBlockCode())) {
                // Only generate finding charts for the block codes submitted in the block submission
                continue;
            }

            logMessage("Generating finding charts for block " + block.getName());
            SubmissionLog.getSubmissionLog().createLogEntry(
                    "Generating finding charts for block " + block.getName(), "Info");
            
            // First generate non dynamic target finding charts
            List<Observation> observations = block.observations();
            for (Observation observation : observations) {
                Acquisition acquisition = observation.getAcquisition();
                if (acquisition != null) {
                    Target target = acquisition.getTarget();
                    if (target.getHorizonsEphemerides() == null) {
                        for (FindingChart findingChart : acquisition.getFindingChart()) {
                            if (findingChart.getPath() == null) {
                                logMessage("Generating finding chart using the online tool.");
                                String findingChartGenerationUrl = PIPTManager.getInstance().getFindingChartGenerationUrl(observation);
                                FindingChartAccess findingChartAccess = new FindingChartAccess(findingChart, observation, "pdf", null, findingChartGenerationUrl);
                                File fcFile = null;
                                try {
                                    fcFile = findingChartAccess.generateFindingChartFile();
                                } catch (Exception e) {
                                    failedBlocks.add(block.getName());
                                    continue;
                                }
                                findingChart.updateAttachment(fcFile);

                                InputStream in = new FileInputStream(fcFile);
                                ByteArrayOutputStream fcBytes = new ByteArrayOutputStream();
                                try {
                                    byte[] buffer = new byte[1024];
                                    int readBytes;
                                    while ((readBytes = in.read(buffer)) != -1) {
                                        fcBytes.write(buffer, 0, readBytes);
                                    }
                                } finally {
                                    in.close();
                                    fcBytes.close();
                                }
                                mappingInfo.addProposalContent(findingChart.getPath(), fcFile.getAbsoluteFile().toPath());
                            }
                        }
                    }
                }
            }

            // Create dynamic specific finding charts
            // Do it in a separate loop so that the errors above are listed next to each other
            for (Observation observation : observations) {
                Acquisition acquisition = observation.getAcquisition();
                if (acquisition != null) {
                    Target target = acquisition.getTarget();
                    if (target.getHorizonsEphemerides() != null && !target.getHorizonsEphemerides().getIdentifier().equals("301")) {

                        List<ImageServer> imageServers = new ArrayList<>();
                        for (FindingChart fc: acquisition.getFindingChart()) {
                            if (fc.getImageServer() != null) imageServers.add(ImageServer.fromName(fc.getImageServer()));
                        }
                        if (imageServers.size() == 0) imageServers.add(ImageServer.POSS1_RED);

                        // Find out for which nights (JDs) there exists at least one visibility interval.
                        // Create finding charts only for those.

                        Date now = new Date();
                        List<Moon> moonBrightnesses = Arrays.asList(Moon.BRIGHT, Moon.GRAY, Moon.DARK);
                        StringBuilder noIntervalReason = new StringBuilder();
                        Phase2ObservationFeasibility p2of = new Phase2ObservationFeasibility();
                        p2of.setIgnoreTwilight(true);

                        Interval<Date> semester = block.proposalSemester().dateRange();

                        Date start = semester.getFrom();
                        if (now.before(start))
                            start = now;
                        Date end = semester.getTo();
                        Interval<Date> dateRange = new Interval<Date>(start, end);

                        List<Interval<Date>> observationWindows
                                = p2of.availableTimeIntervals(block, moonBrightnesses, 1.0, dateRange, noIntervalReason).getIntervals();
                        List<Interval<Date>> intervals = new ArrayList<>();
                        for (Interval<Date> observationWindow: observationWindows) {
                            Date intervalStart = observationWindow.getFrom();
                            Date intervalEnd = observationWindow.getTo();
                            intervals.add(new Interval<Date>(intervalStart, intervalEnd));
                        }

                        List<Interval<Date>> dailyIntervals = new ArrayList<>();
                        for (Interval<Date> interval: intervals) {
                            Date jdStart = AstronomicalData.beginningOfJulianDay(interval.getFrom());
                            long jdEndTime = AstronomicalData.beginningOfJulianDay(interval.getTo()).getTime();
                            if (jdEndTime != interval.getTo().getTime()) { // if jdEnd == beginningOfJulianDay(jdEnd): time >= jdEnd would not be in the JD
                                jdEndTime += (24 * 60 * 60 * 1000);
                            }
                            Date jdEnd = new Date(jdEndTime);
                            int currentIntervalCount = dailyIntervals.size();
                            Interval<Date> latestInterval = currentIntervalCount > 0 ? dailyIntervals.get(currentIntervalCount - 1) : null;
                            if (latestInterval != null && latestInterval.getFrom().equals(jdStart) && latestInterval.getTo().equals(jdEnd)) {
                                continue;
                            }
                            dailyIntervals.add(new Interval<Date>(jdStart, jdEnd));
                        }

                        for (Interval<Date> interval: dailyIntervals) {
                            logMessage("Generating finding charts for interval " + interval);

                            File tmpDir1 = createTempDir();
                            File tmpDir2 = createTempDir();
                            
                            // Generate both FC versions (with all annotations and with basic annotations only).
                            List<FindingChartFile> fcs = new ArrayList<>();
                            for (ImageServer imageServer: imageServers) {
                                List<File> fcsAllAnnotations = findingChartGenerator.generateFindingCharts(observation, imageServer, "pdf", interval, tmpDir1, false);
                                List<File> fcsBasicAnnotations = findingChartGenerator.generateFindingCharts(observation, imageServer, "pdf", interval, tmpDir2, true);
                                for (File f: fcsAllAnnotations) {
                                    fcs.add(new FindingChartFile(f, false));
                                }
                                for (File f: fcsBasicAnnotations) {
                                    fcs.add(new FindingChartFile(f, true));
                                }
                                // The files are not removed from tmpDir
                            }
                            logMessage(fcs.size() + " finding chart(s) generated");

                            Collections.sort(fcs);

                            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy HH:mm:ss", java.util.Locale.US);
                            dateFormat.setTimeZone(AstronomicalData.UT);

                            for (FindingChartFile f: fcs) {
                                Interval<Date> validityInterval = f.validityInterval;
                                Date validFrom = validityInterval.getFrom();
                                Date validUntil = validityInterval.getTo();
                                FindingChart fc = XmlElement.newInstance(FindingChart.class);
                                
                                Map<FindingChart, Interval<Date>> fcValidityRanges = (Map<FindingChart, Interval<Date>>) mappingInfo.getOtherInfo("fcValidityRanges");
                                fcValidityRanges.put(fc, new Interval<Date>(validFrom, validUntil));

                                String comments = dateFormat.format(validFrom) + " UT to " + dateFormat.format(validUntil) + " UT";
                                if (!f.basicAnnotations) {
                                    comments += " (fully annotated)";
                                }
                                fc.setComments(comments);

                                acquisition.getFindingChart().add(fc);
                                fc.updateAttachment(f.file);
                                mappingInfo.addProposalContent(fc.getPath(), f.file.getAbsoluteFile().toPath());
                            }

                        }
                    }
                }
            }
        }
        if (failedBlocks.size() > 0) {
            String message = "No finding chart could be generated for the following block"
                    + (failedBlocks.size() == 1 ? "" : "s")
                    + ": " + String.join(", ", failedBlocks)
                    + ". Try using another image server.";
            throw new Exception(message);
        }
    }
    
}
