package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Entries of the RSS slit mask IFU calibration bible, keyed by grating, articulation station and binning. An entry is
 * looked up for the calibrated articulation station nearest to the requested one (for the same grating and binning).
 */
public class RssSmiBibleEntries<T> {

    private final Map<String, TreeSet<Integer>> sortedCalibratedArtStations = new HashMap<>();

    private final Map<String, T> entries = new HashMap<>();

    public void put(RssGrating grating, RssArtStation artStation, Long binnedRows, Long binnedColumns, T entry) {
        String setupKey = setupKey(grating, binnedRows, binnedColumns);
        sortedCalibratedArtStations.computeIfAbsent(setupKey, k -> new TreeSet<>())
                .add(ArticulationStations.getArticulationStationNumber(artStation.value()));
        entries.put(key(grating, artStation, binnedRows, binnedColumns), entry);
    }

    /**
     * Returns the entry for the calibrated articulation station nearest to the given one, or null if there is no
     * entry for the grating and binning.
     */
    public T get(RssGrating grating, RssArtStation artStation, Long binnedRows, Long binnedColumns) {
        TreeSet<Integer> calibrated = sortedCalibratedArtStations.get(setupKey(grating, binnedRows, binnedColumns));
        if (calibrated == null || calibrated.isEmpty()) {
            return null;
        }
        int stationNumber = ArticulationStations.getArticulationStationNumber(artStation.value());
        int nearest = nearest(new ArrayList<>(calibrated), stationNumber);
        RssArtStation nearestStation = RssArtStation.fromValue(ArticulationStations
                .getArticulationStationForStationNumber(nearest));
        return entries.get(key(grating, nearestStation, binnedRows, binnedColumns));
    }

    /**
     * Indicates whether there is an entry for exactly the given grating, articulation station and binning.
     */
    public boolean containsKey(RssGrating grating, RssArtStation artStation, Long binnedRows, Long binnedColumns) {
        return entries.containsKey(key(grating, artStation, binnedRows, binnedColumns));
    }

    private static int nearest(List<Integer> calibrated, int stationNumber) {
        int nearest = calibrated.get(0);
        for (int number : calibrated) {
            // an equidistant station goes to the lower number, as the list is sorted
            if (Math.abs(number - stationNumber) < Math.abs(nearest - stationNumber)) {
                nearest = number;
            }
        }
        return nearest;
    }

    private static String setupKey(RssGrating grating, Long binnedRows, Long binnedColumns) {
        return grating.value() + "::" + binnedRows + "::" + binnedColumns;
    }

    private static String key(RssGrating grating, RssArtStation artStation, Long binnedRows, Long binnedColumns) {
        return setupKey(grating, binnedRows, binnedColumns) + "::" + artStation.value();
    }
}
