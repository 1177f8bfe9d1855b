package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * When the calibration flat is taken. EVERY_N_CYCLES pairs with the cycle interval on
 * NirCalibrationFlatImpl, which is described as applying only to that choice.
 */
@SuppressWarnings("all")
@XmlType(name = "NirCalibrationFlatRequirement")
@XmlEnum
public enum NirCalibrationFlatRequirement {

    @XmlEnumValue("Before science")
    BEFORE_SCIENCE("Before science"),
    @XmlEnumValue("After science")
    AFTER_SCIENCE("After science"),
    @XmlEnumValue("Before and after science")
    BEFORE_AND_AFTER_SCIENCE("Before and after science"),
    @XmlEnumValue("Every N cycles")
    EVERY_N_CYCLES("Every N cycles"),
    @XmlEnumValue("Never")
    NEVER("Never");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    /**
     * Constructs and enum with the specified value
     * 
     */
    NirCalibrationFlatRequirement(String v) {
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
     *     the value for which the NirCalibrationFlatRequirement is returned. If the provided value
     * does not match a defined enum value an IllegalArgumentException is thrown.
     * 
     */
    public static NirCalibrationFlatRequirement fromValue(String v) {
        // Linear scan over the five values. "never" in lower case does not match "Never" and
        // throws, as does null.
        for (NirCalibrationFlatRequirement c: NirCalibrationFlatRequirement.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
