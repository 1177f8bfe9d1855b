/*
 * Defines a single filter constant, EMPTY, stored as the XML text "Empty", with fromValue
 * accepting only that exact string.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirFilterId")
@XmlEnum
public enum NirFilterId {

    @XmlEnumValue("Empty")
    EMPTY("Empty");
    private final String value;

    public String toString() { return value(); }

    NirFilterId(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With one constant the loop makes one comparison; any other text, or null, throws
     * IllegalArgumentException.
     */
    public static NirFilterId fromValue(String v) {
        for (NirFilterId c: NirFilterId.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
