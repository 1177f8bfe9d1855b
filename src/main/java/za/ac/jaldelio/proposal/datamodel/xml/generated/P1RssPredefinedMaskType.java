/*
 * Lists the predefined RSS mask kinds and binds each to its XML text with @XmlEnumValue; value and
 * toString give that text, and fromValue turns it back into a constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "P1RssPredefinedMaskType")
@XmlEnum
public enum P1RssPredefinedMaskType {

    @XmlEnumValue("Longslit")
    LONGSLIT("Longslit"),
    @XmlEnumValue("Polarimetric")
    POLARIMETRIC("Polarimetric"),
    @XmlEnumValue("Slit Mask IFU")
    SLIT_MASK_IFU("Slit Mask IFU"),
    @XmlEnumValue("Calibration")
    CALIBRATION("Calibration"),
    @XmlEnumValue("Imaging")
    IMAGING("Imaging"),
    @XmlEnumValue("Coronographic")
    CORONOGRAPHIC("Coronographic"),
    @XmlEnumValue("Highspeed")
    HIGHSPEED("Highspeed");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    P1RssPredefinedMaskType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static P1RssPredefinedMaskType fromValue(String v) {
        for (P1RssPredefinedMaskType c: P1RssPredefinedMaskType.values()) {
            // Scans all seven constants with exact equals: fromValue("Slit Mask IFU") returns
            // SLIT_MASK_IFU, and any other spelling, including null, ends in the
            // IllegalArgumentException below carrying the input.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
