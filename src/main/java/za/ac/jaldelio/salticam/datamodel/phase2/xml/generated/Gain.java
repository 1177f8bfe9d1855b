/*
 * Lists the two gain settings as written in the XML.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Gain", namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
@XmlEnum
public enum Gain {

    @XmlEnumValue("Faint")
    FAINT("Faint"),
    @XmlEnumValue("Bright")
    BRIGHT("Bright");
    private final String value;

    /**
     * toString method will return the string representative of the enum value.
     */
    public String toString() {
        return this.value();
    }

    Gain(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose string equals the input exactly, so "Faint" gives FAINT; "faint"
     * or null ends the loop without a match and throws IllegalArgumentException.
     */
    public static Gain fromValue(String v) {
        for (Gain c: Gain.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
