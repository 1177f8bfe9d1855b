package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Ranking.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Ranking">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="High"/>
 *     &lt;enumeration value="Medium"/>
 *     &lt;enumeration value="Low"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "Ranking")
@XmlEnum
public enum Ranking {

    /**
     * Declaration order fixes ordinal and compareTo, so HIGH sorts before MEDIUM before LOW.
     * Reordering the constants changes that order.
     */
    @XmlEnumValue("High")
    HIGH("High"),
    @XmlEnumValue("Medium")
    MEDIUM("Medium"),
    @XmlEnumValue("Low")
    LOW("Low");
    private final String value;

    Ranking(String v) {
        value = v;
    }

    /**
     * Return string value.
     */
    @Override
    public String toString() {
        return value();
    }

    /**
     * Returns enum which corresponds to given value
     */
    public static Ranking fromValue(String v) {
        // Case-sensitive match: "high" or null throws IllegalArgumentException.
        for (Ranking c : Ranking.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
