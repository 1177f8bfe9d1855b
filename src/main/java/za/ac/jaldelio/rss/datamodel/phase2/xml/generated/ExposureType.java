/*
 * Lists the five exposure kinds, each tied to the exact XML text that value() and toString()
 * return.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "ExposureType")
@XmlEnum
public enum ExposureType {

    @XmlEnumValue("Science")
    SCIENCE("Science"),
    @XmlEnumValue("Bias")
    BIAS("Bias"),
    /**
     * The XML text has a space and a capital F, "Flat Field", and fromValue needs it exactly, so
     * "Flat field" throws.
     */
    @XmlEnumValue("Flat Field")
    FLAT_FIELD("Flat Field"),
    @XmlEnumValue("Arc")
    ARC("Arc"),
    @XmlEnumValue("Dark")
    DARK("Dark");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    ExposureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in order; null or unknown text throws IllegalArgumentException.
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
