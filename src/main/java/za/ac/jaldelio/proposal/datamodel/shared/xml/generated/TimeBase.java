/*
 * Maps the three XML time-base strings to enum constants, each holding its XML string, which both
 * toString and value return.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Time base system
 * 
 * <p>Java class for TimeBase.
 * 
 */
@XmlType(
        name = "TimeBase",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
@XmlEnum
public enum TimeBase {

    /**
     * Baryicentric Julian Date
     * 
     */
    @XmlEnumValue("BJD")
    BJD("BJD"),

    /**
     * Heliocentric Julian Date
     * 
     */
    @XmlEnumValue("HJD")
    HJD("HJD"),

    /**
     * Julian Date
     * 
     */
    @XmlEnumValue("JD")
    JD("JD");
    private final String value;

    public String toString() {
        return value();
    }

    TimeBase(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans constants in declaration order for an exact, case-sensitive match, so "bjd" or null
     * end the loop and throw IllegalArgumentException carrying the input.
     */
    public static TimeBase fromValue(String v) {
        for (TimeBase c: TimeBase.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
