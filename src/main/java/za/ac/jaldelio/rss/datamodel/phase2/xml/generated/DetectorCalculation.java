/*
 * Names the detector calculation modes, each bound to its XML text, which value() and toString()
 * return and fromValue maps back to a constant.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "DetectorCalculation")
@XmlEnum
public enum DetectorCalculation {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Focus")
    FOCUS("Focus"),
    @XmlEnumValue("Nod and shuffle")
    NOD_AND_SHUFFLE("Nod and shuffle"),
    @XmlEnumValue("MOS mask calibration")
    MOS_MASK_CALIBRATION("MOS mask calibration"),
    @XmlEnumValue("MOS acquisition")
    MOS_ACQUISITION("MOS acquisition"),
    @XmlEnumValue("MOS scan")
    MOS_SCAN("MOS scan"),
    /**
     * The hyphen in "Fabry-Perot" becomes MINUS in the constant name, yet the XML text keeps the
     * hyphen, and fromValue accepts only that form.
     */
    @XmlEnumValue("Fabry-Perot ring radius")
    FABRY_MINUS_PEROT_RING_RADIUS("Fabry-Perot ring radius");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    DetectorCalculation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose text equals v exactly; any other string, or null, throws
     * IllegalArgumentException with v as its message.
     */
    public static DetectorCalculation fromValue(String v) {
        for (DetectorCalculation c: DetectorCalculation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
