/*
 * Maps the two target locations, "Star" and "Bisect", to constants holding that XML text, with
 * value() and toString() returning it and fromValue reversing it.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HrsTargetLocation")
@XmlEnum
public enum HrsTargetLocation {

    @XmlEnumValue("Star")
    STAR("Star"),
    @XmlEnumValue("Bisect")
    BISECT("Bisect");
    private final String value;

    public String toString() { return value(); }

    HrsTargetLocation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any text other than those two exact strings, including null, ends the loop without a match
     * and throws.
     */
    public static HrsTargetLocation fromValue(String v) {
        for (HrsTargetLocation c: HrsTargetLocation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
