/*
 * Converts between articulation stations of the older data model and camera angles, passing
 * station numbers and angles through RssCameraStations. For ArtStation values it parses or builds
 * the "[number]_[angle]" text itself, and a null station or station number gives null.
 */
package za.ac.jaldelio.pipt.common;

import java.text.NumberFormat;
import java.util.Locale;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;

/**
 * Conversion between RSS articulation stations (of the older data model) and camera angles. Station n > 0
 * has the camera angle 1 + 0.75 n degrees, station 0 the angle 0. See also RssCameraStations.
 */
public class CameraStations {

    /**
     * Exactly two decimals, a dot as separator and no grouping, so that built station text such as
     * "25_19.75" has the form of the station values.
     */
    private static NumberFormat format = NumberFormat.getInstance(Locale.US);

    static {
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        format.setGroupingUsed(false);
    }

    public static Double cameraAngle(ArtStation station) {
        return RssCameraStations.cameraAngle(stationNumber(station));
    }

    public static Double cameraAngle(RssArtStation station) {
        return RssCameraStations.cameraAngle(station);
    }

    private static Integer stationNumber(ArtStation station) {
        // The station number is the text before the underscore, e.g. "25_19.75" gives 25.
        return (station != null) ? Integer.parseInt(station.value().split("_")[0]) : null;
    }

    public static Integer stationNumber(Double cameraAngle) {
        return RssCameraStations.stationNumber(cameraAngle);
    }

    public static ArtStation station(Integer stationNumber) {
        if (stationNumber == null) {
            return null;
        }
        // Station 0 is always "0_0"; any other number n becomes n, an underscore and its
        // RssCameraStations angle with two decimals.
        return ArtStation.fromValue(stationNumber != 0
                ? stationNumber + "_" + format.format(RssCameraStations.cameraAngle(stationNumber)) : "0_0");
    }

    public static ArtStation station(Double cameraAngle) {
        return station(stationNumber(cameraAngle));
    }
}
