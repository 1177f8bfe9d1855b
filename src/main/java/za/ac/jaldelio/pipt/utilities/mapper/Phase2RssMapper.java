package za.ac.jaldelio.pipt.utilities.mapper;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;

/**
 * Maps a phase 2 RSS setup to a row of the table <code>Rss</code>, with its slit mask
 * (<code>RssMask</code>). A MOS mask gets a new barcode (see {@link MosBarcode}) and a row in
 * <code>RssMosMaskDetails</code>; if its file is named by a barcode, that barcode is replaced by
 * the new one, also where the proposal refers to it as a predefined mask. The mask file is kept in
 * the folder <code>RssMasks</code> of the directory for saved submissions, under its barcode.
 */
public class Phase2RssMapper extends AbstractMapper implements Phase2InstrumentMapper {

    /** Key of the barcode replacements in the mapping info. */
    private static final String BARCODE_REPLACEMENTS = "RssMaskBarcodeReplacements";

    private Map<String, Table> tables;
    private File saveZipAsFileDirectory;

    public Phase2RssMapper(MappingInfo mappingInfo, File saveZipAsFileDirectory) {
        super(mappingInfo);
        tables = mappingInfo.getTables();
        this.saveZipAsFileDirectory = saveZipAsFileDirectory;
    }

    /**
     * Returns the barcode that replaces the given one in this submission, or the given barcode if
     * it isn't replaced.
     * @param barcode the barcode
     * @param mappingInfo the mapping info of the submission
     * @return the barcode to use
     */
    @SuppressWarnings("unchecked")
    public static String replacementBarcode(String barcode, MappingInfo mappingInfo) {
        Map<String, String> replacements = (Map<String, String>) mappingInfo.getOtherInfo(BARCODE_REPLACEMENTS);
        return replacements != null && replacements.containsKey(barcode) ? replacements.get(barcode) : barcode;
    }

    @Mapping(Rss.class)
    public String insertRss(Rss rss) throws Exception {
        RssConfig config = rss.getRssConfig();
        RssMode mode = config.getMode();
        RssDalneTra dalneTra = config.getDalneTra();
        boolean mos = dalneTra != null && dalneTra.getMOS() != null;
        String modeName;
        if (mos) {
            modeName = config.getPolarimetry() != null ? "MOS polarimetry" : "MOS";
        } else if (mode.getSpectroscopy() != null) {
            modeName = config.getPolarimetry() != null ? "Spectropolarimetry" : "Spectroscopy";
        } else if (mode.getFabryPerot() != null) {
            modeName = config.getPolarimetry() != null ? "FP polarimetry" : "Fabry Perot";
        } else {
            modeName = config.getPolarimetry() != null ? "Polarimetric imaging" : "Imaging";
        }
        Object modeId = tables.get("RssMode").primaryKeyValue("Mode", modeName);

        RssDetector detector = rss.getRssDetector();
        Object detectorModeId = tables.get("RssDetectorMode").primaryKeyValueWithInsert(
                new TableEntry("XmlDetectorMode", text(detector.getDetMode())));

        return tables.get("Rss").primaryKeyValueWithInsert(
                new TableEntry("RssMode_Id", modeId),
                new TableEntry("Grating", mode.getSpectroscopy() != null ? text(mode.getSpectroscopy().getGrating()) : null),
                new TableEntry("GratingAngle", mode.getSpectroscopy() != null && mode.getSpectroscopy().getGratingAngle() != null
                        ? mode.getSpectroscopy().getGratingAngle().getValue() : null),
                new TableEntry("ArtStation", mode.getSpectroscopy() != null ? text(mode.getSpectroscopy().getArtStation()) : null),
                new TableEntry("FabryPerotMode", mode.getFabryPerot() != null ? text(mode.getFabryPerot().getFabryPerotMode()) : null),
                new TableEntry("Filter", text(config.getFilterId())),
                new TableEntry("BeamsplitterOrientation", config.getPolarimetry() != null
                        ? text(config.getPolarimetry().getBeamsplitterOrientation()) : null),
                new TableEntry("RssMask_Id", dalneTra != null ? insertMask(rss, dalneTra) : null),
                new TableEntry("RssDetectorMode_Id", detectorModeId),
                new TableEntry("PreBinRows", detector.getPreBinRows()),
                new TableEntry("PreBinCols", detector.getPreBinCols()),
                new TableEntry("ExposureTime", detector.getExposureTime() != null ? detector.getExposureTime().getValue() : null),
                new TableEntry("DetectorIterations", detector.getIterations()),
                new TableEntry("Gain", text(detector.getGain())),
                new TableEntry("ReadoutSpeed", text(detector.getReadoutSpeed())),
                new TableEntry("ExposureType", text(detector.getExposureType())),
                new TableEntry("Cycles", rss.getCycles())).toString();
    }

    /**
     * RSS setups have no calibrations that aren't charged to the proposal.
     */
    @Override
    public void mapNonChargedCalibrations(Instrument instrument, int blockId) {
    }

    /**
     * Inserts the slit mask of the given setup, if there is one, and returns its id.
     */
    @SuppressWarnings("unchecked")
    private Object insertMask(Rss rss, RssDalneTra dalneTra) throws Exception {
        Table maskTable = tables.get("RssMask");
        if (dalneTra.getMOS() != null) {
            String barcode = MosBarcode.barcode(rss, tables.get("ProposalCode"));
            int maskId = maskTable.insert(new TableEntry("Barcode", barcode));
            tables.get("RssMosMaskDetails").insert(new TableEntry("RssMask_Id", maskId));
            RssDalneTra.MOS.DalneTraFile maskFile = dalneTra.getMOS().getDalneTraFile();
            if (maskFile != null && maskFile.getPath() != null) {
                String fileName = new File(maskFile.getPath()).getName();
                String fileBarcode = fileName.replaceFirst("\\.[^.]*$", "");
                if (MosBarcode.isBarcode(fileBarcode)) {
                    Map<String, String> replacements = (Map<String, String>) mappingInfo.getOtherInfo(BARCODE_REPLACEMENTS);
                    if (replacements == null) {
                        replacements = new HashMap<String, String>();
                        mappingInfo.addOtherInfo(BARCODE_REPLACEMENTS, replacements);
                    }
                    replacements.put(fileBarcode, barcode);
                }
                byte[] content = mappingInfo.getSubmissionContent(maskFile.getPath());
                if (saveZipAsFileDirectory != null && content != null) {
                    File maskDirectory = new File(saveZipAsFileDirectory, "RssMasks");
                    maskDirectory.mkdirs();
                    Files.write(new File(maskDirectory, barcode + fileName.replaceFirst("^[^.]*", "")).toPath(), content);
                }
            }
            return maskId;
        }
        String barcode = null;
        if (dalneTra.getPredefinedMask() != null) {
            barcode = dalneTra.getPredefinedMask().getBarcode();
        } else if (dalneTra.getSMI() != null) {
            barcode = dalneTra.getSMI().getBarcode();
        }
        if (barcode == null) {
            return null;
        }
        return maskTable.primaryKeyValueWithInsert(new TableEntry("Barcode", replacementBarcode(barcode, mappingInfo)));
    }

    private static String text(Object value) {
        return value != null ? value.toString() : null;
    }
}
