/*
 * Maps the XML strings for exposure types to enum constants and back.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssExposureType")
@XmlEnum
public enum RssExposureType {

    @XmlEnumValue("Science")
    SCIENCE("Science"),
    @XmlEnumValue("Bias")
    BIAS("Bias"),
    @XmlEnumValue("Flat Field")
    FLAT_FIELD("Flat Field"),
    @XmlEnumValue("Arc")
    ARC("Arc"),
    @XmlEnumValue("Dark")
    DARK("Dark");
    private final String value;

    /**
     * Returns the XML string rather than the constant name, so FLAT_FIELD prints as Flat Field.
     */
    public String toString() { return value(); }

    RssExposureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant with a case-sensitive equals. fromValue("Flat Field") gives FLAT_FIELD,
     * while "FLAT_FIELD" or null throws IllegalArgumentException.
     */
    public static RssExposureType fromValue(String v) {
        for (RssExposureType c: RssExposureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
