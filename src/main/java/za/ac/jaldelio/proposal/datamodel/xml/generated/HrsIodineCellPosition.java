/*
 * Lists the iodine cell positions as JAXB enum constants, each carrying the exact XML text it
 * reads from and writes to, with fromValue as the reverse lookup.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HrsIodineCellPosition")
@XmlEnum
public enum HrsIodineCellPosition {

    @XmlEnumValue("OUT")
    OUT("OUT"),
    @XmlEnumValue("IN")
    IN("IN"),
    @XmlEnumValue("ThAr")
    THAR("ThAr"),
    @XmlEnumValue("CALIBRATION")
    CALIBRATION("CALIBRATION");
    private final String value;

    /**
     * Returns the XML text, so THAR prints as "ThAr" rather than as its constant name.
     */
    public String toString() { return value(); }

    HrsIodineCellPosition(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive: "ThAr" gives THAR, while "THAR" or null finds nothing and
     * throws IllegalArgumentException.
     */
    public static HrsIodineCellPosition fromValue(String v) {
        for (HrsIodineCellPosition c: HrsIodineCellPosition.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
