/*
 * Lists when arc exposures are wanted relative to science, each constant carrying the exact XML
 * text that JAXB reads and writes for it. toString() returns that text rather than the constant
 * name, so logging shows "Before science" instead of BEFORE_SCIENCE.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "ArcRequirement")
@XmlEnum
public enum ArcRequirement {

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

    ArcRequirement(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for any text that does not match a value exactly, including
     * text with different case or extra spaces.
     */
    public static ArcRequirement fromValue(String v) {
        for (ArcRequirement c: ArcRequirement.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
