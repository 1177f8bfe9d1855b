/*
 * Single-constant enum mapping Spectrophotometric to its XML text and back.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirStandardType")
@XmlEnum
public enum NirStandardType {

    @XmlEnumValue("Spectrophotometric")
    SPECTROPHOTOMETRIC("Spectrophotometric");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    NirStandardType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static NirStandardType fromValue(String v) {
        // With one constant, only the exact string "Spectrophotometric" succeeds. Any other
        // string, a differently cased one, or null throws IllegalArgumentException carrying the
        // input.
        for (NirStandardType c: NirStandardType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
