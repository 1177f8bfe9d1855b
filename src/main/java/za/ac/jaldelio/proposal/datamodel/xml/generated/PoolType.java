/*
 * Maps the two pool kinds to their XML text, Science and Calibration, so JAXB and fromValue work
 * with that text rather than the constant names.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PoolType")
@XmlEnum
public enum PoolType {

    @XmlEnumValue("Science")
    SCIENCE("Science"),
    @XmlEnumValue("Calibration")
    CALIBRATION("Calibration");
    private final String value;

    public String toString() { return value(); }

    PoolType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("Science") returns SCIENCE; "science" or null throws IllegalArgumentException.
     */
    public static PoolType fromValue(String v) {
        for (PoolType c: PoolType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
