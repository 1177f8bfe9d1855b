/*
 * Stores one entry per grating and articulation station under a "grating::station" string key, and
 * answers get with the entry of the calibrated station nearest the requested one. put records each
 * station's number in a sorted set per grating; get turns the requested station into its number,
 * picks the nearest recorded number and turns that back into a station for the key. containsKey
 * matches only the exact station.
 */
package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import za.ac.jaldelio.pipt.common.NirArticulationStations;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGrating;

public class NirBibleEntries<T> {
    /**
     * Per grating, the station numbers that have an entry, kept sorted by the TreeSet for the
     * neighbour search.
     */
    private Map<NirGrating, TreeSet<Integer>> sortedCalibratedArtStations;
    private Map<String, T> entries;

    public NirBibleEntries() {
        sortedCalibratedArtStations = new HashMap<>();
        entries = new HashMap<>();
    }

    public void put(NirGrating grating, NirArtStation artStation, T entry) {
        if (!sortedCalibratedArtStations.containsKey(grating)) {
            sortedCalibratedArtStations.put(grating, new TreeSet<>());
        }
        sortedCalibratedArtStations.get(grating).add(NirArticulationStations.getArticulationStationNumber(artStation.value()));

        entries.put(key(grating, artStation), entry);
    }

    public T get(NirGrating grating, NirArtStation artStation) {
        NirArtStation nearestArtStation = nearestCalibratedArtStation(grating, artStation);
        return entries.get(key(grating, nearestArtStation));
    }

    public boolean containsKey(NirGrating grating, NirArtStation artStation) {
        return entries.containsKey(key(grating, artStation));
    }

    private String key(NirGrating grating, NirArtStation artStation) {
        return grating.value() + "::" + artStation.value();
    }

    private NirArtStation nearestCalibratedArtStation(NirGrating grating, NirArtStation artStation) {
        int nearestStationNumber = nearestCalibratedArtStationNumber(grating, artStation);
        String nearestStationString = NirArticulationStations.getArticulationStationForStationNumber(nearestStationNumber);
        return NirArtStation.fromValue(nearestStationString);
    }

    /**
     * A request below the lowest or above the highest calibrated number clamps to that end;
     * between two neighbours the closer one wins, and a tie goes to the lower. With calibrated 2
     * and 6, a request of 4 gives 2 because 4-2 <= 6-4, and a request of 5 gives 6.
     */
    private int nearestCalibratedArtStationNumber(NirGrating grating, NirArtStation artStation) {
        int stationNumber = NirArticulationStations.getArticulationStationNumber(artStation.value());
        List<Integer> calibratedList = new ArrayList<>(sortedCalibratedArtStations.get(grating));

        if (calibratedList.size() == 1) {
            return calibratedList.get(0);
        }

        if (stationNumber <= calibratedList.get(0)) {
            return calibratedList.get(0);
        }

        if (stationNumber >= calibratedList.get(calibratedList.size() - 1)) {
            return calibratedList.get(calibratedList.size() - 1);
        }

        for (int i = 0; i < calibratedList.size() - 1; i++) {
            int a = calibratedList.get(i);
            int b = calibratedList.get(i + 1);

            if (stationNumber == a) {
                return a;
            }

            if (stationNumber == b) {
                return b;
            }

            if (a < stationNumber && stationNumber < b) {
                if (stationNumber - a <= b - stationNumber) {
                    return a;
                } else {
                    return b;
                }
            }
        }

        throw new RuntimeException("No nearest station number found for articulation station "
                + artStation.value());
    }
}
