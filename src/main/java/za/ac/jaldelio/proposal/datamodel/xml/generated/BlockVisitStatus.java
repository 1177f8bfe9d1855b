/*
 * Maps the three XML status values Accepted, In queue and Rejected to Java constants, and back
 * again through value() and toString().
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BlockVisitStatus")
@XmlEnum
public enum BlockVisitStatus {

    @XmlEnumValue("Accepted")
    ACCEPTED("Accepted"),
    @XmlEnumValue("In queue")
    IN_QUEUE("In queue"),
    @XmlEnumValue("Rejected")
    REJECTED("Rejected");
    private final String value;

    public String toString() { return value(); }

    BlockVisitStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML text, not the constant name: fromValue("In queue") returns IN_QUEUE, while
     * fromValue("IN_QUEUE") throws IllegalArgumentException.
     */
    public static BlockVisitStatus fromValue(String v) {
        for (BlockVisitStatus c: BlockVisitStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
