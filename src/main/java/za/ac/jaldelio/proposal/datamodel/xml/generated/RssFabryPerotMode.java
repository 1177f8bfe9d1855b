/*
 * Maps the XML strings for Fabry-Perot modes, including a None entry, to enum constants and back.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssFabryPerotMode")
@XmlEnum
public enum RssFabryPerotMode {

    @XmlEnumValue("TF")
    TF("TF"),
    @XmlEnumValue("LR")
    LR("LR"),
    @XmlEnumValue("MR")
    MR("MR"),
    @XmlEnumValue("HR")
    HR("HR"),
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    /**
     * Returns the XML string, so NONE prints as None.
     */
    public String toString() { return value(); }

    RssFabryPerotMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML string linearly and case-sensitively. fromValue("None") gives NONE, but
     * "none" or null throws IllegalArgumentException carrying the input.
     */
    public static RssFabryPerotMode fromValue(String v) {
        for (RssFabryPerotMode c: RssFabryPerotMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
