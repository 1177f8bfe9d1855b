/*
 * Enumerates the two sampling modes, each tied to the exact text used in the Phase2 XML; for
 * example UP_MINUS_THE_MINUS_RAMP_GROUP is written, read and printed as "Up-the-Ramp Group".
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NirSampling", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
@XmlEnum
public enum NirSampling {

    @XmlEnumValue("Fowler")
    FOWLER("Fowler"),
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

    /**
     * Linear scan over values() with exact, case-sensitive comparison; unknown text or null throws
     * IllegalArgumentException carrying the input as its message.
     */
    public static NirSampling fromValue(String v) {
        for (NirSampling c: NirSampling.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
