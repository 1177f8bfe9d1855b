/*
 * Enum tying each readout speed constant to its XML text; value and toString return that text, and
 * fromValue maps text back to a constant.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "ReadoutSpeed")
@XmlEnum
public enum ReadoutSpeed {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Slow")
    SLOW("Slow"),
    @XmlEnumValue("Fast")
    FAST("Fast");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    ReadoutSpeed(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match, so "Slow" gives SLOW while "slow" or null throws
     * IllegalArgumentException.
     */
    public static ReadoutSpeed fromValue(String v) {
        for (ReadoutSpeed c : ReadoutSpeed.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
