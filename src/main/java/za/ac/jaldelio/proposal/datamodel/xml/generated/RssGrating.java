/*
 * Maps the XML grating identifiers, including open, to enum constants. Each constant name adds an
 * underscore after the pg prefix.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssGrating")
@XmlEnum
public enum RssGrating {

    @XmlEnumValue("open")
    OPEN("open"),
    @XmlEnumValue("pg0300")
    PG_0300("pg0300"),
    @XmlEnumValue("pg0700")
    PG_0700("pg0700"),
    @XmlEnumValue("pg0900")
    PG_0900("pg0900"),
    @XmlEnumValue("pg1300")
    PG_1300("pg1300"),
    @XmlEnumValue("pg1800")
    PG_1800("pg1800"),
    @XmlEnumValue("pg2300")
    PG_2300("pg2300"),
    @XmlEnumValue("pg3000")
    PG_3000("pg3000");
    private final String value;

    /**
     * Returns the lower-case XML string, so PG_0900 prints as pg0900.
     */
    public String toString() { return value(); }

    RssGrating(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match on the XML string. fromValue("pg0900") gives PG_0900, while "PG_0900", "Open" or
     * null throws IllegalArgumentException.
     */
    public static RssGrating fromValue(String v) {
        for (RssGrating c: RssGrating.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
