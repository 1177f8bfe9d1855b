/*
 * Gives the two morning flat sources, Lamp and Sky, with the XML text each maps to.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssMorningFlatType")
@XmlEnum
public enum RssMorningFlatType {

    @XmlEnumValue("Lamp")
    LAMP("Lamp"),
    @XmlEnumValue("Sky")
    SKY("Sky");
    private final String value;

    /**
     * Returns "Lamp", not the constant name "LAMP".
     */
    public String toString() { return value(); }

    RssMorningFlatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: "Sky" returns SKY and "SKY" throws IllegalArgumentException,
     * as does null.
     */
    public static RssMorningFlatType fromValue(String v) {
        for (RssMorningFlatType c: RssMorningFlatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
