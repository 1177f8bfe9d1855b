/*
 * Defines one morning flat type, LAMP, stored as the XML text "Lamp", with fromValue as its
 * reverse lookup.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirMorningFlatType")
@XmlEnum
public enum NirMorningFlatType {

    @XmlEnumValue("Lamp")
    LAMP("Lamp");
    private final String value;

    public String toString() { return value(); }

    NirMorningFlatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact text "Lamp" returns LAMP; "LAMP" or null throws IllegalArgumentException
     * naming the input.
     */
    public static NirMorningFlatType fromValue(String v) {
        for (NirMorningFlatType c: NirMorningFlatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
