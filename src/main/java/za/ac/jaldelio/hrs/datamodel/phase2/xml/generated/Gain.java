/*
 * Maps the two CCD gain settings to the exact strings used in XML, Faint and Bright. It converts
 * in both directions: value() and toString() give the string, and fromValue() finds the constant.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Gain of the CCDs.;
 *         
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "Gain")
@XmlEnum
public enum Gain {


    /**
     * Faint
     *         
     * 
     */
    @XmlEnumValue("Faint")
    FAINT("Faint"),

    /**
     * Bright
     *         
     * 
     */
    @XmlEnumValue("Bright")
    BRIGHT("Bright");
    private final String value;
    public String toString() {
        return value();
    }

    Gain(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search over the constants. fromValue("Bright") gives BRIGHT, while
     * "BRIGHT" or null matches nothing and throws IllegalArgumentException.
     */
    public static Gain fromValue(String v) {
        for (Gain c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
