/*
 * Lists the three Salticam detector modes and their XML text; its texts are a subset of the
 * RssDetMode texts, but it is its own type.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SalticamDetMode")
@XmlEnum
public enum SalticamDetMode {

    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("Frame Transfer")
    FRAME_TRANSFER("Frame Transfer"),
    @XmlEnumValue("Slot Mode")
    SLOT_MODE("Slot Mode");
    private final String value;

    /**
     * Prints the text, for example "Slot Mode".
     */
    public String toString() { return value(); }

    SalticamDetMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("Frame Transfer") gives FRAME_TRANSFER; "Shuffle", valid for RssDetMode, throws
     * here.
     */
    public static SalticamDetMode fromValue(String v) {
        for (SalticamDetMode c: SalticamDetMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
