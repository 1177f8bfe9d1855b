/*
 * Names the five RSS detector modes and the XML text for each; toString returns that text, so
 * FRAME_TRANSFER prints as "Frame Transfer".
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssDetMode")
@XmlEnum
public enum RssDetMode {

    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("Frame Transfer")
    FRAME_TRANSFER("Frame Transfer"),
    @XmlEnumValue("Shuffle")
    SHUFFLE("Shuffle"),
    @XmlEnumValue("Slot Mode")
    SLOT_MODE("Slot Mode"),
    @XmlEnumValue("Drift Scan")
    DRIFT_SCAN("Drift Scan");
    private final String value;

    public String toString() { return value(); }

    RssDetMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("Slot Mode") returns SLOT_MODE, whereas valueOf needs "SLOT_MODE"; a difference in
     * case or spacing, or null, throws IllegalArgumentException.
     */
    public static RssDetMode fromValue(String v) {
        for (RssDetMode c: RssDetMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
