/*
 * Maps the schema's standard-type strings to Java constants, each constant carrying its exact XML
 * text.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "StandardType")
@XmlEnum
public enum StandardType {

    @XmlEnumValue("Photometric")
    PHOTOMETRIC("Photometric"),
    @XmlEnumValue("Spectroscopic")
    SPECTROSCOPIC("Spectroscopic"),
    @XmlEnumValue("Spectrophotometric")
    SPECTROPHOTOMETRIC("Spectrophotometric"),
    @XmlEnumValue("RV")
    RV("RV"),
    @XmlEnumValue("Linear polarimetric")
    LINEAR_POLARIMETRIC("Linear polarimetric"),
    @XmlEnumValue("Unpolarised")
    UNPOLARISED("Unpolarised"),
    @XmlEnumValue("Smooth spectrum")
    SMOOTH_SPECTRUM("Smooth spectrum"),
    @XmlEnumValue("Circular polarimetric")
    CIRCULAR_POLARIMETRIC("Circular polarimetric"),
    @XmlEnumValue("Lick")
    LICK("Lick");
    private final String value;

    /**
     * Returns the XML text, so LINEAR_POLARIMETRIC prints as "Linear polarimetric" and valueOf
     * cannot parse it back; use fromValue instead.
     */
    @Override
    public String toString() {
        return value();
    }

    StandardType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with case-sensitive equals: fromValue("RV") gives RV, while "rv" or null throws
     * IllegalArgumentException, since c.value.equals(null) is false for every constant.
     */
    public static StandardType fromValue(String v) {
        for (StandardType c : StandardType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
