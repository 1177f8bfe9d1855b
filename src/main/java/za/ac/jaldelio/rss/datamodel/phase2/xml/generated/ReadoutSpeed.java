/*
 * Maps the readout speeds None, Slow and Fast between XML text and enum constants; each constant
 * keeps its exact XML spelling, which value and toString return and fromValue matches.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "ReadoutSpeed")
@XmlEnum
public enum ReadoutSpeed {
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Slow")
    SLOW("Slow"),
    @XmlEnumValue("Fast")
    FAST("Fast")
    ;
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
     * Matching is exact and case-sensitive, so "slow" or null finds no constant and throws
     * IllegalArgumentException.
     */
    public static ReadoutSpeed fromValue(String v) {
        for (ReadoutSpeed c: ReadoutSpeed.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
