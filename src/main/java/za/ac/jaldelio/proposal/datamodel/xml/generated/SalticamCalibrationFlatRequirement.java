/*
 * Gives when Salticam calibration flats are required, as five constants with their XML text;
 * toString returns the text, and fromValue maps the text back.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SalticamCalibrationFlatRequirement")
@XmlEnum
public enum SalticamCalibrationFlatRequirement {

    @XmlEnumValue("Before science")
    BEFORE_SCIENCE("Before science"),
    @XmlEnumValue("After science")
    AFTER_SCIENCE("After science"),
    @XmlEnumValue("Before and after science")
    BEFORE_AND_AFTER_SCIENCE("Before and after science"),
    /**
     * N is part of the fixed text, so a number in its place, as in "Every 2 cycles", makes
     * fromValue throw.
     */
    @XmlEnumValue("Every N cycles")
    EVERY_N_CYCLES("Every N cycles"),
    @XmlEnumValue("Never")
    NEVER("Never");
    private final String value;

    public String toString() { return value(); }

    SalticamCalibrationFlatRequirement(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("Before and after science") returns BEFORE_AND_AFTER_SCIENCE; any other spelling
     * throws.
     */
    public static SalticamCalibrationFlatRequirement fromValue(String v) {
        for (SalticamCalibrationFlatRequirement c: SalticamCalibrationFlatRequirement.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
