/*
 * Names the three Salticam exposure types, Bias, Flat Field and Science, with the XML text JAXB
 * uses for each.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SalticamExposureType")
@XmlEnum
public enum SalticamExposureType {

    @XmlEnumValue("Bias")
    BIAS("Bias"),
    /**
     * The text has a space, so fromValue("Flat Field") matches while "FlatField" or "FLAT_FIELD"
     * throws.
     */
    @XmlEnumValue("Flat Field")
    FLAT_FIELD("Flat Field"),
    @XmlEnumValue("Science")
    SCIENCE("Science");
    private final String value;

    /**
     * Returns the text, not the constant name.
     */
    public String toString() { return value(); }

    SalticamExposureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SalticamExposureType fromValue(String v) {
        for (SalticamExposureType c: SalticamExposureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
