/*
 * Maps the single XML enumeration value Calibration to a Java constant; toString and value()
 * return the XML text rather than the constant name.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BlockType")
@XmlEnum
public enum BlockType {

    @XmlEnumValue("Calibration")
    CALIBRATION("Calibration");
    private final String value;

    public String toString() { return value(); }

    BlockType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The search is exact and case-sensitive; a null or unknown string, such as calibration, ends
     * in IllegalArgumentException.
     */
    public static BlockType fromValue(String v) {
        for (BlockType c: BlockType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
