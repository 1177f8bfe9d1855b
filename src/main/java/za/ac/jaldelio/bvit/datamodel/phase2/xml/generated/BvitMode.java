/*
 * Lists the two instrument modes with the text each has in XML, and maps that text back to a
 * constant with fromValue.
 */
package za.ac.jaldelio.bvit.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BvitMode", namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4")
@XmlEnum
public enum BvitMode {


    @XmlEnumValue("Imaging")
    IMAGING("Imaging"),

    @XmlEnumValue("Streaming")
    STREAMING("Streaming");

    private final String value;

    /**
     * Returns the XML text such as "Imaging", not the constant name IMAGING.
     */
    public String toString() {
        return this.value();
    }

    BvitMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order with a case-sensitive equals, so "Streaming" gives STREAMING
     * while "streaming" or null matches nothing.
     */
    public static BvitMode fromValue(String v) {
        for (BvitMode c: BvitMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The unmatched input is the exception message; for null the message is null.
        throw new IllegalArgumentException(v);
    }

}
