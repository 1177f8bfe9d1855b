/*
 * Maps instrument modes to their display names and to the instrument type each belongs to, so
 * callers can go from a name to a mode and from a mode to its type. Lookup by name scans the
 * constants in declaration order, and toString gives the same name, so fromValue(mode.toString())
 * returns mode.
 */
package za.ac.jaldelio.datamodel;

/**
 * Instrument modes, each belonging to an instrument type.
 */
public enum InstrumentMode {

    SALTICAM(InstrumentType.SALTICAM, "Salticam"),
    RSS_IMAGING(InstrumentType.RSS, "RSS imaging"),
    RSS_IMAGING_POLARIMETRY(InstrumentType.RSS, "RSS imaging polarimetry"),
    RSS_SPECTROSCOPY(InstrumentType.RSS, "RSS spectroscopy"),
    RSS_SPECTROPOLARIMETRY(InstrumentType.RSS, "RSS spectropolarimetry"),
    RSS_MOS(InstrumentType.RSS, "RSS MOS"),
    RSS_MOS_POLARIMETRY(InstrumentType.RSS, "RSS MOS polarimetry"),
    RSS_FABRY_PEROT(InstrumentType.RSS, "RSS Fabry-Perot"),
    RSS_FABRY_PEROT_POLARIMETRY(InstrumentType.RSS, "RSS Fabry-Perot polarimetry"),
    BVIT_IMAGING(InstrumentType.BVIT, "BVIT imaging"),
    BVIT_STREAMING(InstrumentType.BVIT, "BVIT streaming"),
    HRS_LOW_RESOLUTION(InstrumentType.HRS, "HRS low resolution"),
    HRS_MEDIUM_RESOLUTION(InstrumentType.HRS, "HRS medium resolution"),
    HRS_HIGH_RESOLUTION(InstrumentType.HRS, "HRS high resolution"),
    HRS_HIGH_RADIAL_VELOCITY_PRECISION(InstrumentType.HRS, "HRS high radial velocity precision"),
    NIR(InstrumentType.NIR, "NIR");

    /** Instrument type for this mode  */
    private InstrumentType instrumentType;
    /** Mode textual name. */
    private final String value;

    /**
     * Creates a mode with the provided name.
     *
     * @param instrumentType mode instrument type.
     * @param value mode textual name.
     */
    InstrumentMode(InstrumentType instrumentType, String value) {
        this.instrumentType = instrumentType;
        this.value = value;
    }

    /**
     * Several modes share a type; for example RSS_MOS and RSS_FABRY_PEROT both return
     * InstrumentType.RSS, while SALTICAM and NIR are the only modes of their types.
     */
    public InstrumentType instrumentType() {
        return instrumentType;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "rss imaging" or a null argument finds no constant
     * and throws IllegalArgumentException carrying the argument.
     */
    public static InstrumentMode fromValue(String v) {
        for (InstrumentMode c: InstrumentMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Instrument types.
     */
    public enum InstrumentType {
        /**
         * Type names are separate from mode names; the BVIT type prints as "Bvit", while its modes
         * start with "BVIT".
         */
        SALTICAM("Salticam"),
        RSS("RSS"),
        BVIT("Bvit"),
        HRS("HRS"),
        NIR("NIR");

        /** Name of this instrument type  */
        private String value;

        InstrumentType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        @Override
        public String toString() {
            return value();
        }
    }
}
