/*
 * Maps the readout speeds "None", "Slow" and "Fast" to constants that keep that XML text;
 * fromValue is the exact reverse lookup.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HrsReadoutSpeed")
@XmlEnum
public enum HrsReadoutSpeed {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Slow")
    SLOW("Slow"),
    @XmlEnumValue("Fast")
    FAST("Fast");
    private final String value;

    public String toString() { return value(); }

    HrsReadoutSpeed(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive, so "slow" throws IllegalArgumentException carrying the rejected
     * text as its message.
     */
    public static HrsReadoutSpeed fromValue(String v) {
        for (HrsReadoutSpeed c: HrsReadoutSpeed.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
