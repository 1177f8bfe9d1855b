/*
 * Lists when calibration flats are taken relative to science exposures, using the strings the XML
 * uses; toString and value both return that string.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalibrationFlatRequirement", namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
@XmlEnum
public enum CalibrationFlatRequirement {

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

    /**
     * toString method will return the string representative of the enum value.
     */
    public String toString() {
        return this.value();
    }

    CalibrationFlatRequirement(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches exactly on the XML text: "Every N cycles" gives EVERY_N_CYCLES, but "every n cycles"
     * or "EVERY_N_CYCLES" throws IllegalArgumentException. A null input also falls through to that
     * exception.
     */
    public static CalibrationFlatRequirement fromValue(String v) {
        for (CalibrationFlatRequirement c: CalibrationFlatRequirement.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
