/*
 * Maps each pool rule function between its XML text and a Java constant: JAXB writes the string
 * given in each XmlEnumValue, and fromValue turns such text back into the constant.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PoolRuleFunction")
@XmlEnum
public enum PoolRuleFunction {

    @XmlEnumValue(value = "Observe any x1 targets.")
    OBSERVE_ANY_X_1_TARGETS_DOT("Observe any x1 targets."),

    @XmlEnumValue(value = "Observe any x1 days.")
    OBSERVE_ANY_X_1_DAYS_DOT("Observe any x1 days.");
    private final String value;

    PoolRuleFunction(String v) {
        value = v;
    }

    @Override
    public String toString() {
        return value();
    }

    public String value() {
        return value;
    }

    /**
     * Compares text exactly, so a missing final dot, different case or null finds no match and
     * throws IllegalArgumentException.
     */
    public static PoolRuleFunction fromValue(String v) {
        for (PoolRuleFunction c : PoolRuleFunction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
