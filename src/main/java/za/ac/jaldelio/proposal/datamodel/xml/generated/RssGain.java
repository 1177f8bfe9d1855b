/*
 * Maps the two XML gain settings, Faint and Bright, to enum constants.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssGain")
@XmlEnum
public enum RssGain {

    @XmlEnumValue("Faint")
    FAINT("Faint"),
    @XmlEnumValue("Bright")
    BRIGHT("Bright");
    private final String value;

    public String toString() { return value(); }

    RssGain(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: fromValue("Bright") gives BRIGHT, while "bright" or null
     * throws IllegalArgumentException.
     */
    public static RssGain fromValue(String v) {
        for (RssGain c: RssGain.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
