/*
 * Lists the exposure kinds in the XML (bias, flat field and science), each constant tied to its
 * document string.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ExposureType", namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
@XmlEnum
public enum ExposureType {

    @XmlEnumValue("Bias")
    BIAS("Bias"),
    @XmlEnumValue("Flat Field")
    FLAT_FIELD("Flat Field"),
    @XmlEnumValue("Science")
    SCIENCE("Science");
    private final String value;

    /**
     * toString method will return the string representative of the enum value.
     */
    public String toString() {
        return this.value();
    }

    ExposureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by exact XML text, so "Flat Field" gives FLAT_FIELD while "FLAT_FIELD" throws
     * IllegalArgumentException carrying the unmatched input.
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
