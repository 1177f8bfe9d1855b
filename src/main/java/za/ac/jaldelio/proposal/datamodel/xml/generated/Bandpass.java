/*
 * Maps five JAXB enum constants, U, B, V, R and I, to XML strings equal to their names. value()
 * and toString() return that string, and fromValue maps a string back to its constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Bandpass")
@XmlEnum
public enum Bandpass {

    @XmlEnumValue("U")
    U("U"),
    @XmlEnumValue("B")
    B("B"),
    @XmlEnumValue("V")
    V("V"),
    @XmlEnumValue("R")
    R("R"),
    @XmlEnumValue("I")
    I("I");
    private final String value;

    public String toString() { return value(); }

    Bandpass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The search is linear and case-sensitive. Inputs such as "v" or null match no constant, so
     * the method throws IllegalArgumentException carrying the input.
     */
    public static Bandpass fromValue(String v) {
        for (Bandpass c: Bandpass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
