/*
 * Maps the five XML filter values, Open, U, B, V and R, to Java constants; toString returns the
 * XML text, so OPEN prints as Open.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BvitFilter")
@XmlEnum
public enum BvitFilter {

    @XmlEnumValue("Open")
    OPEN("Open"),
    @XmlEnumValue("U")
    U("U"),
    @XmlEnumValue("B")
    B("B"),
    @XmlEnumValue("V")
    V("V"),
    @XmlEnumValue("R")
    R("R");
    private final String value;

    public String toString() { return value(); }

    BvitFilter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: fromValue("V") returns V, but "v", "OPEN" or null
     * throws IllegalArgumentException.
     */
    public static BvitFilter fromValue(String v) {
        for (BvitFilter c: BvitFilter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
