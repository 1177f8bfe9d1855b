/*
 * Maps the two NIR sampling schemes to their XML text and converts that text back to a constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirSampling")
@XmlEnum
public enum NirSampling {

    @XmlEnumValue("Fowler")
    FOWLER("Fowler"),
    /**
     * The constant name spells out the hyphens as MINUS, while the stored text keeps the exact XML
     * form "Up-the-Ramp Group".
     */
    @XmlEnumValue("Up-the-Ramp Group")
    UP_MINUS_THE_MINUS_RAMP_GROUP("Up-the-Ramp Group");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    NirSampling(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static NirSampling fromValue(String v) {
        // Needs an exact match: "Up-the-Ramp Group" gives the second constant, while "Up the Ramp
        // Group" or null throws IllegalArgumentException.
        for (NirSampling c: NirSampling.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
