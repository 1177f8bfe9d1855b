/*
 * Maps each polarimetry type to its exact XML text through @XmlEnumValue, and converts between the
 * two with value and fromValue.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "P1RssPolarimetryType")
@XmlEnum
public enum P1RssPolarimetryType {

    @XmlEnumValue("Linear")
    LINEAR("Linear"),
    @XmlEnumValue("Linear Hi")
    LINEAR_HI("Linear Hi"),
    @XmlEnumValue("Circular")
    CIRCULAR("Circular"),
    @XmlEnumValue("Circular Hi")
    CIRCULAR_HI("Circular Hi"),
    @XmlEnumValue("All Stokes")
    ALL_STOKES("All Stokes"),
    @XmlEnumValue("User Defined")
    USER_DEFINED("User Defined");
    private final String value;

    @Override
    public String toString() {
        // Returns the XML text, so LINEAR_HI prints as Linear Hi, not as the constant name.
        return value();
    }

    P1RssPolarimetryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static P1RssPolarimetryType fromValue(String v) {
        for (P1RssPolarimetryType c: P1RssPolarimetryType.values()) {
            // The match is exact and case-sensitive: fromValue("Circular Hi") gives CIRCULAR_HI,
            // while "circular hi" or null matches nothing and ends in IllegalArgumentException.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
