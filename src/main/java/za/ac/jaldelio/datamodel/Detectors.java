/*
 * Builds and caches, per phase number, a sorted unmodifiable list of instrument setup classes. The
 * first call to detectorTypes for a phase fills the list, sorts it with the nested comparator and
 * stores it in a static map. Later calls for that phase return the same stored list.
 */
package za.ac.jaldelio.datamodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;

/**
 * Functions related to the instruments offered by SALT.
 */
public class Detectors {

    /**
     * Different types of instruments and calibrations.
     */
    public enum DetectorSetupType {
        /** Science instruments */
        SCIENCE,
        /** Calibration instruments */
        CALIBRATION,
        /** Science + Calibration instruments */
        BOTH
    }
    /** Lists the known detector types given phase */
    private static Map<Integer, List<Class<? extends XmlElement>>> detectorTypes;

    /** Lists the known calibration types */
    private static Map<Integer, List<Class<? extends XmlElement>>> calibrationTypes;

    static {
        // Both maps start empty and are shared by all callers; entries are added only when a phase
        // is first requested.
        detectorTypes = new HashMap<Integer, List<Class<? extends XmlElement>>>();
        calibrationTypes = new HashMap<Integer, List<Class<? extends XmlElement>>>();
    }

    /**
     * A single shared instance is enough because the comparator keeps no state between calls.
     */
    private static class DetectorComparator implements Comparator<Class<? extends XmlElement>> {

        private static DetectorComparator detectorComparator = new DetectorComparator();

        public static DetectorComparator getInstance() {
            return detectorComparator;
        }

        /**
         * Compares classes first by group, then by the earliest keyword found in either simple
         * name. Example with Rss and Hrs: "salticam" matches neither name, then "rss" matches
         * nameA but not nameB, so the result is -1. Example with Nir and Hrs: "hrs" is found only
         * in nameB, so the result is 1 and Nir sorts after Hrs.
         */
        @Override
        public int compare(Class<? extends XmlElement> a, Class<? extends XmlElement> b) {

            /*
             * Instruments come before calibrations; within each group the order is Salticam < RSS < HRS < BVIT, and
             * any other names are compared alphabetically.
             */
            String[] orderedNames = new String[] { "Salticam", "RSS", "HRS", "BVIT" };
            // The keywords are lowercased to match the lowercased class names below; otherwise
            // "RSS" would never be found in "rss".
            for (int i = 0; i < orderedNames.length; i++) {
                orderedNames[i] = orderedNames[i].toLowerCase();
            }

            // Any class not assignable to Instrument counts as a calibration and therefore sorts
            // after all instruments.
            boolean aIsCalibration = !Instrument.class.isAssignableFrom(a);
            boolean bIsCalibration = !Instrument.class.isAssignableFrom(b);

            if (aIsCalibration && !bIsCalibration) {
                return 1;
            }
            if (!aIsCalibration && bIsCalibration) {
                return -1;
            }

            final String nameA = a.getSimpleName().toLowerCase();
            final String nameB = b.getSimpleName().toLowerCase();
            for (final String orderedName : orderedNames) {
                if (nameA.contains(orderedName)) {
                    // Both names contain the same earliest keyword, for example P1Rss and Rss, so
                    // they compare equal. The stable list sort then keeps their insertion order.
                    return nameB.contains(orderedName) ? 0 : -1;
                }
                if (nameB.contains(orderedName)) {
                    return 1;
                }
            }

            // Reached only when neither name contains any keyword, so these names fall back to
            // alphabetical order.
            return nameA.compareTo(nameB);
        }

    }

    /**
     * Returns the sorted, unmodifiable list of instrument classes for the given phase. The
     * <code>detectorSetupType</code> is currently not used.
     */
    public static List<Class<? extends XmlElement>> detectorTypes(int phase, DetectorSetupType detectorSetupType) {

        // Phase 1 gets the P1 classes; any other phase, for example 0 or 3, gets the phase 2
        // classes but is cached under its own key.
        if (!detectorTypes.containsKey(phase)) {

            final List<Class<? extends XmlElement>> auxDetectorTypes = new ArrayList<Class<? extends XmlElement>>();
            if (phase == 1) {
                auxDetectorTypes.addAll(Arrays.<Class<? extends XmlElement>>asList(P1Salticam.class, P1Rss.class, P1Hrs.class,
                        P1Nir.class));
            } else {
                auxDetectorTypes.addAll(Arrays.<Class<? extends XmlElement>>asList(Salticam.class, Rss.class, Hrs.class, Nir.class));
            }

            // The list is sorted before it is wrapped, because the unmodifiable wrapper cannot be
            // sorted afterwards.
            auxDetectorTypes.sort(DetectorComparator.getInstance());

            detectorTypes.put(phase, Collections.unmodifiableList(auxDetectorTypes));
        }
        return detectorTypes.get(phase);
    }

}
