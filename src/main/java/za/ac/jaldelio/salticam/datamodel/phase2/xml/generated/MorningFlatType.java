/*
 * Lists the morning flat sources, lamp or sky, under the strings the XML uses.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MorningFlatType", namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
@XmlEnum
public enum MorningFlatType {

    @XmlEnumValue("Lamp")
    LAMP("Lamp"),
    @XmlEnumValue("Sky")
    SKY("Sky");
    private final String value;

    /**
     * toString method will return the string representative of the enum value.
     */
    public String toString() {
        return this.value();
    }

    MorningFlatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Performs an exact, case-sensitive lookup on the XML string: "Sky" gives SKY, while any other
     * text, including "SKY", throws IllegalArgumentException.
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
