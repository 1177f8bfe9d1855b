package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * SalticamMorningFlatType is either LAMP (for the lamp morning flat) or SKY (for the sky morning flat)
 *
 * <p>Java class for SalticamMorningFlatType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SalticamMorningFlatType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Lamp"/&gt;
 *     &lt;enumeration value="Sky"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "SalticamMorningFlatType")
@XmlEnum
public enum SalticamMorningFlatType {

    /**
     * Lamp morning flat
     *
     */
    @XmlEnumValue("Lamp")
    LAMP("Lamp"),

    /**
     * Sky morning flat
     *
     */
    @XmlEnumValue("Sky")
    SKY("Sky");

    /**
     * Holds the exact XML spelling, e.g. "Lamp", which differs from the constant name LAMP.
     */
    private final String value;

    SalticamMorningFlatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "Sky" gives SKY, but "sky", "SKY" or null throw
     * IllegalArgumentException. Use this, not valueOf, to parse XML text.
     */
    public static SalticamMorningFlatType fromValue(String v) {
        for (SalticamMorningFlatType c: SalticamMorningFlatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns the XML value, so fromValue(x.toString()) gives back x.
     */
    public String toString() {
        return value();
    }
}
