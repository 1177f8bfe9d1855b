/*
 * Maps the grating names used in the XML, from "open" to "pg3000", to enum constants. toString
 * returns the XML string, so printing PG_0900 gives "pg0900" and not the constant name.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Gratings of RSS.
 */
@XmlType(name = "Grating", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
@XmlEnum
public enum Grating {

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

    @Override
    public String toString() {
        return value();
    }

    Grating(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the argument with each constant's XML string. fromValue("pg1300") gives PG_1300,
     * but fromValue("PG_1300") throws IllegalArgumentException, as does null.
     */
    public static Grating fromValue(String v) {
        for (Grating c : Grating.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
