/*
 * Lists the camera filter wheel positions with the literal text each has in the Phase 2 XML. JAXB
 * and callers convert between constants and strings such as "Cutoff 1.5um" through value and
 * fromValue.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Camera filter wheel positions.
 * 
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "CameraFilterWheel")
@XmlEnum
public enum CameraFilterWheel {

    @XmlEnumValue("Block")
    BLOCK("Block"),
    @XmlEnumValue("Clear")
    CLEAR("Clear"),
    @XmlEnumValue("Cutoff 1.5um")
    CUTOFF_1_DOT_5_UM("Cutoff 1.5um"),
    @XmlEnumValue("Cutoff 1.7um")
    CUTOFF_1_DOT_7_UM("Cutoff 1.7um"),
    @XmlEnumValue("Diffuser")
    DIFFUSER("Diffuser");
    private final String value;

    /**
     * Returns the XML text, so CUTOFF_1_DOT_7_UM prints as "Cutoff 1.7um", matching the document
     * rather than the constant name.
     */
    @Override
    public String toString() {
        return this.value();
    }

    CameraFilterWheel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is exact and case-sensitive, so unknown text such as "clear" throws with the input as
     * the message.
     */
    public static CameraFilterWheel fromValue(String v) {
        for (CameraFilterWheel c: CameraFilterWheel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
