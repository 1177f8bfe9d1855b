/*
 * Lists when calibration flats are wanted relative to science, using the same five texts as
 * ArcRequirement but as a separate XML type, so values of the two enums cannot be used in place of
 * each other in code.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "CalibrationFlatRequirement")
@XmlEnum
public enum CalibrationFlatRequirement {

    @XmlEnumValue("Before science")
    BEFORE_SCIENCE("Before science"),
    @XmlEnumValue("After science")
    AFTER_SCIENCE("After science"),
    @XmlEnumValue("Before and after science")
    BEFORE_AND_AFTER_SCIENCE("Before and after science"),
    /**
     * The text holds the letter N literally; no cycle count is stored in this value.
     */
    @XmlEnumValue("Every N cycles")
    EVERY_N_CYCLES("Every N cycles"),
    @XmlEnumValue("Never")
    NEVER("Never");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    CalibrationFlatRequirement(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with an exact equals: "Never" yields NEVER, while "never" or null throws
     * IllegalArgumentException.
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
