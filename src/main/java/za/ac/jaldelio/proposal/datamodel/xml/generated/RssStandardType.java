/*
 * Lists the nine kinds of RSS standard, each tied to the text JAXB reads and writes for it;
 * toString and fromValue convert between a constant and that text.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssStandardType")
@XmlEnum
public enum RssStandardType {

    @XmlEnumValue("Photometric")
    PHOTOMETRIC("Photometric"),
    @XmlEnumValue("Spectroscopic")
    SPECTROSCOPIC("Spectroscopic"),
    @XmlEnumValue("Spectrophotometric")
    SPECTROPHOTOMETRIC("Spectrophotometric"),
    /**
     * The only constant whose name and text coincide, so valueOf(RV.toString()) works here but
     * fails for the rest: valueOf("Lick") throws while fromValue("Lick") returns LICK.
     */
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

    public String toString() { return value(); }

    RssStandardType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive and linear over the nine constants.
     */
    public static RssStandardType fromValue(String v) {
        for (RssStandardType c: RssStandardType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
