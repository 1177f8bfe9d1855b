/*
 * Lists the neutral density filter settings with their XML text, one open position and four
 * numeric ones, and maps text back to a constant with fromValue.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4", name = "NeutralDensityFilter")
@XmlEnum
public enum NeutralDensityFilter {


    @XmlEnumValue("Open")
    OPEN("Open"),

    /**
     * Constant names spell the decimal point as DOT because a Java identifier cannot contain a
     * period; the XML text stays "0.3".
     */
    @XmlEnumValue("0.3")
    ENUM_0_DOT_3("0.3"),

    @XmlEnumValue("0.5")
    ENUM_0_DOT_5("0.5"),

    @XmlEnumValue("1.0")
    ENUM_1_DOT_0("1.0"),

    @XmlEnumValue("2.0")
    ENUM_2_DOT_0("2.0");

    private final String value;

    /**
     * Returns the XML text, so ENUM_1_DOT_0 prints as "1.0".
     */
    public String toString() {
        return this.value();
    }

    NeutralDensityFilter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches by exact string equality, not numerically: "1.0" gives ENUM_1_DOT_0, but "1" or
     * "1.00" throw IllegalArgumentException, as does null.
     */
    public static NeutralDensityFilter fromValue(String v) {
        for (NeutralDensityFilter c: NeutralDensityFilter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
