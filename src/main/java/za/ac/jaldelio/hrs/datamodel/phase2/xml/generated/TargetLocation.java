/*
 * Enumerates the two target-location choices of the HRS Phase 2 schema for JAXB. Each constant
 * carries the exact string used in XML, and toString returns that string rather than the constant
 * name.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "TargetLocation")
@XmlEnum
public enum TargetLocation {

    @XmlEnumValue("Star")
    STAR("Star"), @XmlEnumValue("Bisect")
    BISECT("Bisect");
    private final String value;

    @Override
    public String toString() {
        return this.value();
    }

    TargetLocation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants and compares stored strings exactly and case-sensitively, so "Bisect"
     * gives BISECT, but "bisect", null or any other text throws IllegalArgumentException.
     */
    public static TargetLocation fromValue(String v) {
        for (TargetLocation c: TargetLocation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
