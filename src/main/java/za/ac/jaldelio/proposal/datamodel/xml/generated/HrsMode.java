/*
 * Maps the HRS mode names to constants, each holding the exact XML text with its spaces, such as
 * "High Stability"; value() and toString() give that text back and fromValue turns it into the
 * constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HrsMode")
@XmlEnum
public enum HrsMode {

    @XmlEnumValue("Low Resolution")
    LOW_RESOLUTION("Low Resolution"),
    @XmlEnumValue("Medium Resolution")
    MEDIUM_RESOLUTION("Medium Resolution"),
    @XmlEnumValue("High Resolution")
    HIGH_RESOLUTION("High Resolution"),
    @XmlEnumValue("High Stability")
    HIGH_STABILITY("High Stability"),
    @XmlEnumValue("Int Cal Fibre")
    INT_CAL_FIBRE("Int Cal Fibre");
    private final String value;

    public String toString() { return value(); }

    HrsMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks values() in declaration order and matches with equals, so "high stability" or null
     * finds nothing and throws IllegalArgumentException.
     */
    public static HrsMode fromValue(String v) {
        for (HrsMode c: HrsMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
