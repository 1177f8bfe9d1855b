/*
 * Maps each Salticam detector mode to the exact text of the Shared 1.3 schema, which JAXB writes
 * and reads through the XmlEnumValue annotations.
 */
package za.ac.jaldelio.salticam.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Detector (readout) modes of Salticam.
 */
@XmlType(name = "DetMode", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Shared/1.3")
@XmlEnum
public enum DetMode {

    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("Frame Transfer")
    FRAME_TRANSFER("Frame Transfer"),
    @XmlEnumValue("Slot Mode")
    SLOT_MODE("Slot Mode"),
    @XmlEnumValue("Drift Scan")
    DRIFT_SCAN("Drift Scan");
    private final String value;

    /**
     * Prints the schema text, so FRAME_TRANSFER shows as Frame Transfer while name() still gives
     * the constant name.
     */
    @Override
    public String toString() {
        return value();
    }

    DetMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the schema text; null or unknown text throws
     * IllegalArgumentException.
     */
    public static DetMode fromValue(String v) {
        for (DetMode c : DetMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
