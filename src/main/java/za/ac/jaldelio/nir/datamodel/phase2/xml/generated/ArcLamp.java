package za.ac.jaldelio.nir.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArcLamp.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ArcLamp">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Kr"/>
 *     &lt;enumeration value="Ar"/>
 *     &lt;enumeration value="Ne"/>
 *     &lt;enumeration value="Kr and Ar"/>
 *     &lt;enumeration value="Kr and Ne"/>
 *     &lt;enumeration value="Ar and Ne"/>
 *     &lt;enumeration value="Kr, Ar and Ne"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ArcLamp", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
@XmlEnum
public enum ArcLamp {

    /**
     * Each constant carries the exact string used in the XML; the constant names only loosely
     * follow these strings.
     */
    @XmlEnumValue("Kr")
    KR("Kr"),
    @XmlEnumValue("Ar")
    AR("Ar"),
    @XmlEnumValue("Ne")
    NE("Ne"),
    @XmlEnumValue("Kr and Ar")
    KR_AND_AR("Kr and Ar"),
    @XmlEnumValue("Kr and Ne")
    KR_AND_NE("Kr and Ne"),
    @XmlEnumValue("Ar and Ne")
    AR_AND_NE("Ar and Ne"),
    @XmlEnumValue("Kr, Ar and Ne")
    KR_DOT_AR_AND_NE("Kr, Ar and Ne");
    private final String value;

    ArcLamp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML string exactly, case included, not the constant name. An unknown value or
     * null throws IllegalArgumentException.
     */
    public static ArcLamp fromValue(String v) {
        for (ArcLamp c: ArcLamp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns the schema string, such as "Kr and Ar", not the constant name.
     */
    public String toString() {
        return value();
    }

}
