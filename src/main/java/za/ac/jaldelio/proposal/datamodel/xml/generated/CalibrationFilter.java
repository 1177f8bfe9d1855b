/*
 * Maps five XML calibration filter pairings to Java constants; toString and value() return the XML
 * text, such as Blue and Red.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalibrationFilter")
@XmlEnum
public enum CalibrationFilter {

    @XmlEnumValue("Blue and Red")
    BLUE_AND_RED("Blue and Red"),
    @XmlEnumValue("Clear and ND")
    CLEAR_AND_ND("Clear and ND"),
    @XmlEnumValue("Clear and UV")
    CLEAR_AND_UV("Clear and UV"),
    @XmlEnumValue("ND and Clear")
    ND_AND_CLEAR("ND and Clear"),
    @XmlEnumValue("Red and Clear")
    RED_AND_CLEAR("Red and Clear");
    private final String value;

    public String toString() { return value(); }

    CalibrationFilter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Order within a pairing matters: "Clear and ND" returns CLEAR_AND_ND and "ND and Clear"
     * returns ND_AND_CLEAR, while "clear and nd" throws IllegalArgumentException.
     */
    public static CalibrationFilter fromValue(String v) {
        for (CalibrationFilter c: CalibrationFilter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
