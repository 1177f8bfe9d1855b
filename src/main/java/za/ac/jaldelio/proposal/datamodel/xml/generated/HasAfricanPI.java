/*
 * A JAXB enumeration with a single constant, EMPTY, whose XML text is the empty string; value()
 * and toString() both return that text.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HasAfricanPI")
@XmlEnum
public enum HasAfricanPI {

    @XmlEnumValue("")
    EMPTY("");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    HasAfricanPI(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only input equal to the one constant's text matches. Any other string, or null, throws
     * IllegalArgumentException with the input as its message.
     */
    public static HasAfricanPI fromValue(String v) {
        for (HasAfricanPI c: HasAfricanPI.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
