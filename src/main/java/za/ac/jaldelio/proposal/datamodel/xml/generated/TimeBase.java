package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TimeBase.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TimeBase">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BJD"/>
 *     &lt;enumeration value="HJD"/>
 *     &lt;enumeration value="JD"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "TimeBase")
@XmlEnum
public enum TimeBase {

    /**
     * Barycentric Julian Date.
     */
    @XmlEnumValue("BJD")
    BJD("BJD"),

    /**
     * Heliocentric Julian Date.
     */
    @XmlEnumValue("HJD")
    HJD("HJD"),

    /**
     * Normal Julian Date.
     */
    @XmlEnumValue("JD")
    JD("JD");
    private final String value;

    TimeBase(String v) {
        value = v;
    }

    /**
     * Matches the exact schema text, case-sensitively: "BJD" gives BJD, but "bjd" throws. Null or
     * unknown text throws IllegalArgumentException carrying that text as its message.
     */
    public static TimeBase fromValue(String v) {
        for (TimeBase c: TimeBase.values()) {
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
     * Returns the schema text, not the constant name, so the result round-trips through fromValue.
     */
    @Override
    public String toString() {
        return this.value();
    }

}
