/*
 * Lists the four iodine cell positions with their exact XML strings. It converts between constant
 * and string through value(), toString() and fromValue().
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The position of the iodine cell.;
 *         
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "IodineCellPosition")
@XmlEnum
public enum IodineCellPosition {


    /**
     * OUT
     *                         
     * 
     */
    @XmlEnumValue("OUT")
    OUT("OUT"),

    /**
     * IN
     *                         
     * 
     */
    @XmlEnumValue("IN")
    IN("IN"),

    /**
     * ThAr
     *                         
     * 
     */
    @XmlEnumValue("ThAr")
    THAR("ThAr"),

    /**
     * CALIBRATION
     *                         
     * 
     */
    @XmlEnumValue("CALIBRATION")
    CALIBRATION("CALIBRATION");
    private final String value;

    /**
     * Returns the XML string, so THAR prints as ThAr rather than as its constant name.
     */
    public String toString() {
        return value();
    }

    IodineCellPosition(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML string: fromValue("ThAr") gives THAR, but "THAR" or
     * null throws IllegalArgumentException.
     */
    public static IodineCellPosition fromValue(String v) {
        for (IodineCellPosition c: values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
