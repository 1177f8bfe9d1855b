/*
 * Names the two morning flat sources, lamp or sky, each with the XML text that value() and
 * toString() return.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "MorningFlatType")
@XmlEnum
public enum MorningFlatType {

    @XmlEnumValue("Lamp")
    LAMP("Lamp"),
    @XmlEnumValue("Sky")
    SKY("Sky");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    MorningFlatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on that text: "Sky" yields SKY, and anything else, including
     * null, throws IllegalArgumentException.
     */
    public static MorningFlatType fromValue(String v) {
        for (MorningFlatType c: MorningFlatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
