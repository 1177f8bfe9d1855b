/*
 * Maps the two XML mode values, Imaging and Streaming, to Java constants; toString returns the XML
 * text instead of the constant name.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BvitMode")
@XmlEnum
public enum BvitMode {

    @XmlEnumValue("Imaging")
    IMAGING("Imaging"),
    @XmlEnumValue("Streaming")
    STREAMING("Streaming");
    private final String value;

    public String toString() { return value(); }

    BvitMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is a linear, case-sensitive match on the XML text; fromValue("Streaming") gives
     * STREAMING, while "streaming" or null throws IllegalArgumentException.
     */
    public static BvitMode fromValue(String v) {
        for (BvitMode c: BvitMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
