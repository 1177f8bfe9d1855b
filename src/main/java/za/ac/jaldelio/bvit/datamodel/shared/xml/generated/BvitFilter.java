/*
 * Enumerates the BVIT filters and maps each constant to the exact string used in the Shared 1.0
 * schema.
 */
package za.ac.jaldelio.bvit.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Filters of BVIT.
 */
@XmlType(name = "BvitFilter", namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Shared/1.0")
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
    R("R"),
    @XmlEnumValue("H-alpha")
    H_ALPHA("H-alpha");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    BvitFilter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. "H-alpha" gives H_ALPHA, while "h-alpha" or "H_ALPHA"
     * throws IllegalArgumentException, and so does null.
     */
    public static BvitFilter fromValue(String v) {
        for (BvitFilter c : BvitFilter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
