/*
 * Maps the XML neutral density values Open, 0.3, 0.5, 1.0 and 2.0 to Java constants. Numbered
 * values get names like ENUM_0_DOT_3, since a Java identifier cannot start with a digit or hold a
 * dot.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BvitNeutralDensityFilter")
@XmlEnum
public enum BvitNeutralDensityFilter {

    @XmlEnumValue("Open")
    OPEN("Open"),
    @XmlEnumValue("0.3")
    ENUM_0_DOT_3("0.3"),
    @XmlEnumValue("0.5")
    ENUM_0_DOT_5("0.5"),
    @XmlEnumValue("1.0")
    ENUM_1_DOT_0("1.0"),
    @XmlEnumValue("2.0")
    ENUM_2_DOT_0("2.0");
    private final String value;

    public String toString() { return value(); }

    BvitNeutralDensityFilter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares text, not numbers: "1.0" returns ENUM_1_DOT_0, but "1" or "1.00" throws
     * IllegalArgumentException.
     */
    public static BvitNeutralDensityFilter fromValue(String v) {
        for (BvitNeutralDensityFilter c: BvitNeutralDensityFilter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
