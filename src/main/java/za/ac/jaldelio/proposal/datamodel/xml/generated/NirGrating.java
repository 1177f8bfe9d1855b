/*
 * Defines one grating constant, NG_0950, whose XML text is "ng0950", without the underscore in the
 * constant name.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirGrating")
@XmlEnum
public enum NirGrating {

    @XmlEnumValue("ng0950")
    NG_0950("ng0950");
    private final String value;

    /**
     * Returns "ng0950", not "NG_0950".
     */
    public String toString() { return value(); }

    NirGrating(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only "ng0950" matches; "NG_0950", the constant name, throws IllegalArgumentException.
     */
    public static NirGrating fromValue(String v) {
        for (NirGrating c: NirGrating.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
