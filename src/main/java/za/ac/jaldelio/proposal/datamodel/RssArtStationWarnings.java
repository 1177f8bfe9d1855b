/*
 * Reports an RSS art station as off-nominal only with the PG_0300 grating and a station other than
 * ENUM_12_10_DOT_00, ENUM_13_10_DOT_75 or ENUM_14_11_DOT_50. A null station with PG_0300 also
 * counts as off-nominal.
 */
package za.ac.jaldelio.proposal.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

public class RssArtStationWarnings {

    public static boolean isOffNominal(RssArtStation artStation, RssGrating grating) {
        return (grating == RssGrating.PG_0300) &&
                       (artStation != RssArtStation.ENUM_12_10_DOT_00) &&
                       (artStation != RssArtStation.ENUM_13_10_DOT_75) &&
                       (artStation != RssArtStation.ENUM_14_11_DOT_50);
    }
}
