package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * SalticamReadoutSpeed either None (means Salticam readout speed is not set for observation), Slow or Fast
 *
 * <p>Java class for SalticamReadoutSpeed.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SalticamReadoutSpeed"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="None"/&gt;
 *     &lt;enumeration value="Slow"/&gt;
 *     &lt;enumeration value="Fast"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "SalticamReadoutSpeed")
@XmlEnum
public enum SalticamReadoutSpeed {

    /**
     * no readout speed specified
     *
     */
    @XmlEnumValue("None")
    NONE("None"),

    /**
     * slow readout speed
     *
     */
    @XmlEnumValue("Slow")
    SLOW("Slow"),

    /**
     * fast readout speed
     *
     */
    @XmlEnumValue("Fast")
    FAST("Fast");

    /**
     * The XML spelling starts with a capital, e.g. "Slow" for SLOW.
     */
    private final String value;

    SalticamReadoutSpeed(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match. NONE is a real value meaning no speed is set. It is distinct
     * from a null argument, which matches nothing and throws IllegalArgumentException like any
     * unknown text.
     */
    public static SalticamReadoutSpeed fromValue(String v) {
        for (SalticamReadoutSpeed c: SalticamReadoutSpeed.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Yields "None", "Slow" or "Fast", the same forms that fromValue accepts.
     */
    public String toString() {
        return value();
    }
}
