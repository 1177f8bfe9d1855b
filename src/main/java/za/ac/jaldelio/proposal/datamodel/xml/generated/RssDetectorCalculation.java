/*
 * Lists the detector calculations that can be chosen for RSS, seven constants each bound to its
 * XML text, with fromValue mapping text back to a constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssDetectorCalculation")
@XmlEnum
public enum RssDetectorCalculation {

    /**
     * NONE is a real constant for the text "None"; it is distinct from a null field, and
     * fromValue(null) throws instead of returning it.
     */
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
     * The hyphen becomes MINUS in the constant name; the XML text keeps it.
     */
    @XmlEnumValue("Fabry-Perot ring radius")
    FABRY_MINUS_PEROT_RING_RADIUS("Fabry-Perot ring radius");
    private final String value;

    public String toString() { return value(); }

    RssDetectorCalculation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RssDetectorCalculation fromValue(String v) {
        for (RssDetectorCalculation c: RssDetectorCalculation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
