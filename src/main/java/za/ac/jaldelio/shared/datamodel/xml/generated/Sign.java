package za.ac.jaldelio.shared.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Sign.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Sign">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="+"/>
 *     &lt;enumeration value="-"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Shared/1.2", name = "Sign")
@XmlEnum
public enum Sign {

    /**
     * The XML value is the bare symbol, so PLUS is written as "+" and read back from "+".
     */
    @XmlEnumValue("+")
    PLUS("+"),
    @XmlEnumValue("-")
    MINUS("-");
    private final String value;

    public String toString()
    {
        return value();
    }

    Sign(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Only "+" and "-" map to a constant. A null or any other string throws
     * IllegalArgumentException.
     */
    public static Sign fromValue(String v)
    {
        for (Sign c : Sign.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
