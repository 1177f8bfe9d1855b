/*
 * Lists the pool rule functions, ties each one to the exact text used in XML, and converts in both
 * directions.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PoolRuleFunction")
@XmlEnum
public enum PoolRuleFunction {

    @XmlEnumValue("Observe any x1 targets.")
    OBSERVE_ANY_X_1_TARGETS_DOT("Observe any x1 targets."),
    @XmlEnumValue("Observe any x1 days.")
    OBSERVE_ANY_X_1_DAYS_DOT("Observe any x1 days.");
    private final String value;

    /**
     * Returns the XML text, so string concatenation shows the schema wording instead of the
     * constant name.
     */
    public String toString() { return value(); }

    PoolRuleFunction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive match. "Observe any x1 days." gives OBSERVE_ANY_X_1_DAYS_DOT, but the
     * same text without the final period, or null, falls through to the IllegalArgumentException.
     */
    public static PoolRuleFunction fromValue(String v) {
        for (PoolRuleFunction c: PoolRuleFunction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
