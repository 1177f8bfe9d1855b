/*
 * Maps the two gain settings, Faint and Bright, to their XML text for JAXB, and toString, value
 * and fromValue all use that one stored string.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SalticamGain")
@XmlEnum
public enum SalticamGain {

    @XmlEnumValue("Faint")
    FAINT("Faint"),
    @XmlEnumValue("Bright")
    BRIGHT("Bright");
    private final String value;

    public String toString() { return value(); }

    SalticamGain(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "faint", an unknown name or null all throw
     * IllegalArgumentException carrying the given text.
     */
    public static SalticamGain fromValue(String v) {
        for (SalticamGain c: SalticamGain.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
