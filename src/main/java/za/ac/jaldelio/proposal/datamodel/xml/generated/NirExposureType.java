/*
 * Maps the NIR exposure types, from "Arc" to "Science", to constants carrying that XML text, with
 * fromValue as the reverse lookup.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirExposureType")
@XmlEnum
public enum NirExposureType {

    @XmlEnumValue("Arc")
    ARC("Arc"),
    @XmlEnumValue("Bias")
    BIAS("Bias"),
    @XmlEnumValue("Dark")
    DARK("Dark"),
    @XmlEnumValue("Flat Field")
    FLAT_FIELD("Flat Field"),
    @XmlEnumValue("Science")
    SCIENCE("Science");
    private final String value;

    /**
     * Returns the XML text, so FLAT_FIELD prints as "Flat Field".
     */
    public String toString() { return value(); }

    NirExposureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "Flat Field" with its space returns FLAT_FIELD; "FLAT_FIELD", "flat field" or null throw
     * IllegalArgumentException.
     */
    public static NirExposureType fromValue(String v) {
        for (NirExposureType c: NirExposureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
