package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Camera filter wheel positions. The constant names spell out the XML text, so CUTOFF_1_DOT_5_UM
 * is written as "Cutoff 1.5um".
 */
@SuppressWarnings("all")
@XmlType(name = "NirCameraFilterWheel")
@XmlEnum
public enum NirCameraFilterWheel {

    @XmlEnumValue("Block")
    BLOCK("Block"),
    @XmlEnumValue("Clear")
    CLEAR("Clear"),
    @XmlEnumValue("Cutoff 1.5um")
    CUTOFF_1_DOT_5_UM("Cutoff 1.5um"),
    @XmlEnumValue("Cutoff 1.7um")
    CUTOFF_1_DOT_7_UM("Cutoff 1.7um"),
    @XmlEnumValue("Diffuser")
    DIFFUSER("Diffuser");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    /**
     * Constructs and enum with the specified value
     * 
     */
    NirCameraFilterWheel(String v) {
        value = v;
    }

    /**
     * 
     * @return
     *     the value of this enum
     */
    public String value() {
        return value;
    }

    /**
     * 
     * @param v
     *     the value for which the NirCameraFilterWheel is returned. If the provided value does not
     * match a defined enum value an IllegalArgumentException is thrown.
     * 
     */
    public static NirCameraFilterWheel fromValue(String v) {
        // Exact, case-sensitive match. "cutoff 1.5um", "Cutoff 1.5 um" or null all throw
        // IllegalArgumentException.
        for (NirCameraFilterWheel c: NirCameraFilterWheel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
