package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Sign, either plus or minus
 *
 * <p>Java class for Sign.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Sign"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="+"/&gt;
 *     &lt;enumeration value="-"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "Sign")
@XmlEnum
public enum Sign {

    /**
     * Each constant carries its symbol, "+" or "-", as its XML value.
     */
    @XmlEnumValue("+")
    PLUS("+"),
    @XmlEnumValue("-")
    MINUS("-");
    private final String value;

    Sign(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Accepts only "+" or "-" exactly. Words such as "plus", surrounding spaces or null throw
     * IllegalArgumentException with the rejected text as the message.
     */
    public static Sign fromValue(String v) {
        for (Sign c: Sign.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Prints the symbol, not PLUS or MINUS.
     */
    public String toString() {
        return value();
    }
}
