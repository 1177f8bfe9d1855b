/*
 * Fixed list of predefined mask kinds, each tied to the literal text used for it in XML.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssPredefinedMaskType")
@XmlEnum
public enum RssPredefinedMaskType {

    @XmlEnumValue("Longslit")
    LONGSLIT("Longslit"),
    @XmlEnumValue("Polarimetric")
    POLARIMETRIC("Polarimetric"),
    @XmlEnumValue("Calibration")
    CALIBRATION("Calibration"),
    @XmlEnumValue("Imaging")
    IMAGING("Imaging"),
    @XmlEnumValue("Coronographic")
    CORONOGRAPHIC("Coronographic"),
    @XmlEnumValue("Highspeed")
    HIGHSPEED("Highspeed");
    private final String value;

    RssPredefinedMaskType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against each constant's text in declaration order. "Longslit"
     * returns LONGSLIT, while "LongSlit", "LONGSLIT" or null throw IllegalArgumentException.
     */
    public static RssPredefinedMaskType fromValue(String v) {
        for (RssPredefinedMaskType c: RssPredefinedMaskType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Prints the XML text, so CORONOGRAPHIC shows as "Coronographic".
     */
    @Override
    public String toString() {
        return value();
    }
}
