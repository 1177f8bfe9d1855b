package za.ac.jaldelio.pipt.common;

import java.util.ArrayList;
import java.util.List;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;

/**
 * The articulation stations of the RSS camera. A station is named "[number]_[camera angle]" (e.g.
 * "25_19.75"), as in the schema; the station number is the position in the list of stations.
 */
public class ArticulationStations {

    private static final List<String> stationList = new ArrayList<String>();

    static {
        for (RssArtStation station : RssArtStation.values()) {
            stationList.add(station.value());
        }
    }

    /**
     * Returns the station number of the given station, or -1 if the station is null.
     *
     * @throws InvalidValueException if the station is unknown
     */
    public static int getArticulationStationNumber(String articulationStation) {
        if (articulationStation == null) {
            return -1;
        }
        int stationNumber = stationList.indexOf(articulationStation);
        if (stationNumber == -1) {
            throw new InvalidValueException(new IllegalArgumentException("The articulation station \""
                    + articulationStation + "\" is unknown."));
        }
        return stationNumber;
    }

    /**
     * Returns the station with the given number, or null if the number is negative.
     *
     * @throws InvalidValueException if there is no station with this number
     */
    public static String getArticulationStationForStationNumber(int stationNumber) {
        if (stationNumber < 0) {
            return null;
        }
        if (stationNumber >= stationList.size()) {
            throw new InvalidValueException(new IllegalArgumentException("The articulation station number "
                    + stationNumber + " doesn't exist."));
        }
        return stationList.get(stationNumber);
    }

    /**
     * Returns the camera angle (in degrees) of the given station, or -1 if the station is null.
     *
     * @throws InvalidValueException if the station is unknown
     */
    public static double getCameraAngle(String articulationStation) {
        int stationNumber = getArticulationStationNumber(articulationStation);
        if (stationNumber < 0) {
            return -1;
        }
        return Double.parseDouble(articulationStation.substring(articulationStation.indexOf('_') + 1));
    }

    public static double getCameraAngle(RssArtStation articulationStation) {
        return getCameraAngle(articulationStation.value());
    }

    public static double getCameraAngle(ArtStation articulationStation) {
        return getCameraAngle(articulationStation.value());
    }
}
