/*
 * Gives the two beamsplitter orientations, written in XML in lower case as normal and parallel,
 * with fromValue turning that text back into a constant.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RssBeamsplitterOrientation")
@XmlEnum
public enum RssBeamsplitterOrientation {

    @XmlEnumValue("normal")
    NORMAL("normal"),
    @XmlEnumValue("parallel")
    PARALLEL("parallel");
    private final String value;

    public String toString() { return value(); }

    RssBeamsplitterOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive: "Normal" or null throws IllegalArgumentException carrying the
     * given text as its message.
     */
    public static RssBeamsplitterOrientation fromValue(String v) {
        for (RssBeamsplitterOrientation c: RssBeamsplitterOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
