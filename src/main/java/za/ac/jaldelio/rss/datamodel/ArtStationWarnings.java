package za.ac.jaldelio.rss.datamodel;

import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * Checks of the RSS camera (articulation) station.
 */
public class ArtStationWarnings {

    /**
     * Only the PG_0300 grating can be off-nominal. With PG_0300, any station other than 12, 13 and 14 counts as
     * off-nominal.
     */
    public static boolean isOffNominal(ArtStation artStation, Grating grating) {
        return (grating == Grating.PG_0300) &&
                (artStation != ArtStation.ENUM_12_10_DOT_00) &&
                (artStation != ArtStation.ENUM_13_10_DOT_75) &&
                (artStation != ArtStation.ENUM_14_11_DOT_50);
    }
}
