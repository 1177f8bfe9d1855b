/*
 * Converts a generated detector-calculation constant into the fixed text returned by toSdbValue.
 * Each listed constant has its own string. Any other constant throws UnsupportedOperationException
 * naming it, and a null argument throws NullPointerException when the switch reads it.
 */
package za.ac.jaldelio.datamodel;

public class RssDetectorCalculation {
    public static String toSdbValue(za.ac.jaldelio.proposal.datamodel.xml.generated.RssDetectorCalculation detectorCalculation) {
        switch (detectorCalculation) {
            case NONE:
                return "None";
            case FOCUS:
                return "Focus";
            case NOD_AND_SHUFFLE:
                return "Nod & shuffle";
            case MOS_MASK_CALIBRATION:
                return "MOS mask calib";
            case MOS_ACQUISITION:
                return "MOS acquisition";
            case MOS_SCAN:
                return "MOS scan";
            case FABRY_MINUS_PEROT_RING_RADIUS:
                return "FPRingRadius";
            default:
                throw new UnsupportedOperationException("Unsupported detector calculation: " + detectorCalculation);
        }
    }
}
