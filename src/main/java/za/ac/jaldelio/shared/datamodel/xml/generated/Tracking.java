package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Tracking.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Tracking">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Sidereal"/>
 *     &lt;enumeration value="Non-sidereal"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.4", name = "Tracking")
@XmlEnum
public enum Tracking {

    @XmlEnumValue("Sidereal")
    SIDEREAL("Sidereal"),
    @XmlEnumValue("Non-sidereal")
    NON_MINUS_SIDEREAL("Non-sidereal");
    private final String value;

    Tracking(String v) {
        value = v;
    }

    /**
     * Exact, case-sensitive match on the schema text: "Non-sidereal" gives NON_MINUS_SIDEREAL, but
     * "NON_MINUS_SIDEREAL" throws. Null or unknown text throws IllegalArgumentException.
     */
    public static Tracking fromValue(String v) {
        for (Tracking c: Tracking.values()) {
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
     * Gives the schema text, so NON_MINUS_SIDEREAL prints as Non-sidereal while name() still
     * returns the constant name.
     */
    @Override
    public String toString() {
        return this.value();
    }

}
