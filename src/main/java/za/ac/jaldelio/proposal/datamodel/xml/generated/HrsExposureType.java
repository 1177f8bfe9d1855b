/*
 * Lists the HRS exposure types with their XML text. Conversion works on that text, so FLAT_FIELD
 * reads and prints as "Flat Field", while the other four constants use a single capitalised word.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HrsExposureType")
@XmlEnum
public enum HrsExposureType {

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

    @Override
    public String toString() {
        return value();
    }

    HrsExposureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An exact, case-sensitive match over all five constants. fromValue("Flat Field") gives
     * FLAT_FIELD, and "FLAT_FIELD", "flat field" or null throw IllegalArgumentException carrying
     * the input.
     */
    public static HrsExposureType fromValue(String v) {
        for (HrsExposureType c: HrsExposureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
