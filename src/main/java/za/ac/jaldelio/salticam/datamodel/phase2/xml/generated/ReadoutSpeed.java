/*
 * Lists the readout speeds in the XML, with None as a constant of its own.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReadoutSpeed", namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
@XmlEnum
public enum ReadoutSpeed {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Slow")
    SLOW("Slow"),
    @XmlEnumValue("Fast")
    FAST("Fast");
    private final String value;

    /**
     * toString method will return the string representative of the enum value.
     */
    public String toString() {
        return this.value();
    }

    ReadoutSpeed(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the input against each constant's XML text in declaration order; "Slow" gives SLOW,
     * and an unmatched or null input throws IllegalArgumentException.
     */
    public static ReadoutSpeed fromValue(String v) {
        for (ReadoutSpeed c: ReadoutSpeed.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
