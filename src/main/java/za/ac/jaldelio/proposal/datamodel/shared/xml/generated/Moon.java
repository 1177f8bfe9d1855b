/*
 * Lists the four permitted moon conditions for the shared proposal XML and converts between the
 * constants and their XML strings.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
* 
                    The permitted Moon levels
                    
*/
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name="Moon")
@XmlEnum
public enum Moon {

    @XmlEnumValue("Dark") DARK("Dark"), @XmlEnumValue("Gray") GRAY("Gray"), @XmlEnumValue("Bright") BRIGHT("Bright"), @XmlEnumValue("Any") ANY("Any");

    private final String value;

    @Override
    public String toString() {
        // Returns the XML form rather than the constant name, so GRAY prints as "Gray".
        return((this).value());
    }

    Moon(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Moon fromValue(String v) {
        for (Moon c: Moon.values()) {
            // The match is exact and case-sensitive, so "Gray" gives GRAY, but "GRAY" or null
            // reaches the exception.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
