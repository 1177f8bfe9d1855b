/*
 * Enumerates detector modes with the display names used to read and write them; fromValue finds a
 * mode by its exact, case-sensitive name and toString returns that name, so the two round-trip.
 */
package za.ac.jaldelio.datamodel;

public enum DetectorMode {

    NORMAL("Normal"),
    FRAME_TRANSFER("Frame Transfer"),
    SHUFFLE("Shuffle"),
    SLOT_MODE("Slot Mode"),
    DRIFT_SCAN("Drift Scan"),
    BVIT("Bvit"),
    HRS("HRS"),
    NIR("NIR");
    private String value;

    DetectorMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static DetectorMode fromValue(String v) {
        for (DetectorMode c: DetectorMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    @Override
    public String toString() {
        return value();
    }
}
