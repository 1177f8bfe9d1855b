/*
 * Maps the five HRS exposure kinds to and from the exact strings used in the XML schema, so that
 * each constant's value, not its Java name, is what gets written and read.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "ExposureType")
@XmlEnum
public enum ExposureType {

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
    public String toString()
    {
        // Returning the schema text means printing FLAT_FIELD gives "Flat Field".
        return value();
    }

    ExposureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "Flat Field" gives FLAT_FIELD, while "flat field",
     * "FLAT_FIELD" or null fall through the loop.
     */
    public static ExposureType fromValue(String v) {
        for (ExposureType c: ExposureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
