/*
 * Maps the two gain settings, "Faint" and "Bright", to constants holding that XML text, with
 * value() and toString() returning it.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirGain")
@XmlEnum
public enum NirGain {

    @XmlEnumValue("Faint")
    FAINT("Faint"),
    @XmlEnumValue("Bright")
    BRIGHT("Bright");
    private final String value;

    public String toString() { return value(); }

    NirGain(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is exact and case-sensitive: "Bright" gives BRIGHT, while "bright" or null
     * throws.
     */
    public static NirGain fromValue(String v) {
        for (NirGain c: NirGain.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
