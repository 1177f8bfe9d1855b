/*
 * Stores a phase 1 RSS setup as a P1Rss row that refers to an RssMode row and an optional
 * RssDetectorMode row. It first derives one of six mode names from which sub-mode is present and
 * whether polarimetry is set. It then resolves that name to an id and gets the detector mode id.
 * Both ids go into the P1Rss row, whose key is returned as a string.
 */
package za.ac.jaldelio.pipt.utilities.mapper;

import java.util.Map;

import za.ac.jaldelio.pipt.utilities.library.Mapping;
import za.ac.jaldelio.pipt.utilities.library.MappingInfo;
import za.ac.jaldelio.pipt.utilities.library.Table;
import za.ac.jaldelio.pipt.utilities.library.TableEntry;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssMode;

/**
 * Mapping for a phase 1 RSS object
 */
public class Phase1RssMapper extends AbstractMapper {

    /**
     * Tables of the mapping info, keyed by table name and shared with the other mappers.
     */
    private Map<String, Table> tables;

    public Phase1RssMapper(MappingInfo mappingInfo) {
        super(mappingInfo);
        tables = mappingInfo.getTables();
    }

    /**
     * Stores the RSS mode (with polarimetry where requested) and the detector mode of a phase 1 RSS setup.
     */
    @Mapping(P1Rss.class)
    public String insertRss(P1Rss rss) throws Exception {
        P1RssMode mode = rss.getMode();
        boolean polarimetry = rss.getPolarimetry() != null;
        String modeName;
        // Spectroscopy is checked before Fabry-Perot, so it wins if both are set. A null mode
        // falls through to imaging; for example, no mode plus polarimetry gives "Polarimetric
        // imaging".
        if (mode != null && mode.getSpectroscopy() != null) {
            modeName = polarimetry ? "Spectropolarimetry" : "Spectroscopy";
        } else if (mode != null && mode.getFabryPerot() != null) {
            modeName = polarimetry ? "FP polarimetry" : "Fabry Perot";
        } else {
            modeName = polarimetry ? "Polarimetric imaging" : "Imaging";
        }
        // Only looked up by name, never inserted, unlike the detector mode.
        Object modeId = tables.get("RssMode").primaryKeyValue("Mode", modeName);
        // With no detector mode, the foreign key stays null.
        Object detectorModeId = rss.getDetMode() != null
                ? tables.get("RssDetectorMode").primaryKeyValueWithInsert(new TableEntry("XmlDetectorMode", rss.getDetMode().value()))
                : null;

        return tables.get("P1Rss").primaryKeyValueWithInsert(
                new TableEntry("RssMode_Id", modeId),
                new TableEntry("RssDetectorMode_Id", detectorModeId)).toString();
    }
}
