/*
 * Names the three RSS readout speeds and their XML text, None, Slow and Fast.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssReadoutSpeed")
@XmlEnum
public enum RssReadoutSpeed {

    /**
     * A chosen value, not absence: fromValue("None") returns NONE, while fromValue(null) throws
     * IllegalArgumentException.
     */
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Slow")
    SLOW("Slow"),
    @XmlEnumValue("Fast")
    FAST("Fast");
    private final String value;

    public String toString() { return value(); }

    RssReadoutSpeed(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks values() in declaration order and returns the first exact match.
     */
    public static RssReadoutSpeed fromValue(String v) {
        for (RssReadoutSpeed c: RssReadoutSpeed.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
