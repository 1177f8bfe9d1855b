/*
 * Maps the two NIR procedure kinds to their XML text, Focus and Normal, and converts that text
 * back to a constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirProcedureType")
@XmlEnum
public enum NirProcedureType {

    @XmlEnumValue("Focus")
    FOCUS("Focus"),
    @XmlEnumValue("Normal")
    NORMAL("Normal");
    private final String value;

    @Override
    public String toString() {
        // Returns the XML text, such as Normal, rather than the constant name NORMAL.
        return value();
    }

    NirProcedureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static NirProcedureType fromValue(String v) {
        // Linear, case-sensitive match on the XML text: "Focus" gives FOCUS, while "focus" or null
        // throws IllegalArgumentException with that input as its message.
        for (NirProcedureType c: NirProcedureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
