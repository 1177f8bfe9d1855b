/*
 * Maps the four Fabry-Perot mode codes used in the XML to enum constants. JAXB reads the
 * @XmlEnumValue strings, and value(), toString() and fromValue give the same codes in code.
 */
package za.ac.jaldelio.rss.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Fabry-Perot modes of RSS (tunable filter, low, medium and high resolution).
 */
@XmlType(name = "FabryPerotMode", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Shared/1.11")
@XmlEnum
public enum FabryPerotMode {

    @XmlEnumValue("TF")
    TF("TF"),
    @XmlEnumValue("LR")
    LR("LR"),
    @XmlEnumValue("MR")
    MR("MR"),
    @XmlEnumValue("HR")
    HR("HR");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    FabryPerotMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks for an exact, case-sensitive match on the code, so "MR" gives MR. "mr", null or any
     * other string throws IllegalArgumentException.
     */
    public static FabryPerotMode fromValue(String v) {
        for (FabryPerotMode c : FabryPerotMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
