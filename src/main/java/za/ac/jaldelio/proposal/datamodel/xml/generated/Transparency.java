package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Transparency.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Transparency">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Clear"/>
 *     &lt;enumeration value="Thin cloud"/>
 *     &lt;enumeration value="Thick cloud"/>
 *     &lt;enumeration value="Any"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "Transparency")
@XmlEnum
public enum Transparency {

    @XmlEnumValue("Clear")
    CLEAR("Clear"),
    @XmlEnumValue("Thin cloud")
    THIN_CLOUD("Thin cloud"),
    @XmlEnumValue("Thick cloud")
    THICK_CLOUD("Thick cloud"),
    @XmlEnumValue("Any")
    ANY("Any");
    private final String value;

    Transparency(String v) {
        value = v;
    }

    /**
     * Exact match including the space and case: "Thin cloud" gives THIN_CLOUD, but "thin cloud" or
     * "THIN_CLOUD" throws IllegalArgumentException. Null also throws.
     */
    public static Transparency fromValue(String v) {
        for (Transparency c: Transparency.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

    /**
     * Gives the schema text, so THIN_CLOUD prints as Thin cloud and round-trips through fromValue.
     */
    @Override
    public String toString() {
        return this.value();
    }

}
