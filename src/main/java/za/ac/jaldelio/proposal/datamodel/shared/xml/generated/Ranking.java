/*
 * Maps the three ranking levels to and from their schema strings "High", "Medium" and "Low".
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Ranking")
@XmlEnum
public enum Ranking {

    @XmlEnumValue("High")
    HIGH("High"),
    @XmlEnumValue("Medium")
    MEDIUM("Medium"),
    @XmlEnumValue("Low")
    LOW("Low");
    private final String value;

    /**
     * Returns "High" rather than the constant name HIGH.
     */
    @Override
    public String toString() {
        return value();
    }

    Ranking(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search: "Low" gives LOW, while "low" or null matches nothing and
     * throws IllegalArgumentException with the input as its message.
     */
    public static Ranking fromValue(String v) {
        for (Ranking c : Ranking.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
