/*
 * Enum binding each constant to the exact XML text JAXB reads and writes for the DalneTra schema
 * type; toString and value return that text, and fromValue maps text back to a constant.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "DalneTra")
@XmlEnum
public enum DalneTra {

    @XmlEnumValue("LOW")
    LOW("LOW"),
    @XmlEnumValue("MEDIUM")
    MEDIUM("MEDIUM"),
    @XmlEnumValue("HIGH")
    HIGH("HIGH"),
    @XmlEnumValue("HIGH RADIAL VELOCITY PRECISION")
    HIGH_RADIAL_VELOCITY_PRECISION("HIGH RADIAL VELOCITY PRECISION"),
    @XmlEnumValue("ThAr")
    THAR("ThAr");
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    DalneTra(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search over all constants: "ThAr" returns THAR, but "THAR" or null
     * throws IllegalArgumentException.
     */
    public static DalneTra fromValue(String v) {
        for (DalneTra c : DalneTra.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
