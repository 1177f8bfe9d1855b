/*
 * Holds the two beamsplitter orientations, each tied to its lower-case XML text, which value() and
 * toString() return.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "BeamsplitterOrientation")
@XmlEnum
public enum BeamsplitterOrientation {

    @XmlEnumValue("normal")
    NORMAL("normal"),
    @XmlEnumValue("parallel")
    PARALLEL("parallel");
    /**
     * Set once by the constructor and used both for output and for lookup in fromValue.
     */
    private final String value;

    @Override
    public String toString() {
        return value();
    }

    BeamsplitterOrientation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "parallel" yields PARALLEL, but "Parallel" or null
     * throws IllegalArgumentException carrying the rejected text.
     */
    public static BeamsplitterOrientation fromValue(String v) {
        for (BeamsplitterOrientation c: BeamsplitterOrientation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
