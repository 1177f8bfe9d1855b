/*
 * Holds the two gain settings with their XML texts "Faint" and "Bright", which value() and
 * fromValue convert in both directions.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Gain")
@XmlEnum
public enum Gain {

    @XmlEnumValue("Faint")
    FAINT("Faint"),
    @XmlEnumValue("Bright")
    BRIGHT("Bright");
    private final String value;

    /**
     * Returns the XML text, not the constant name, so string output reads "Faint" rather than
     * "FAINT".
     */
    @Override
    public String toString() {
        return value();
    }

    Gain(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup: "faint" or null throws IllegalArgumentException rather than returning
     * a default.
     */
    public static Gain fromValue(String v) {
        for (Gain c: Gain.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
