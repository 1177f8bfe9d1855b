/*
 * Wraps a pool rule's function and its optional x1 value so that each write goes through
 * assignValue, naming the underscore method that finally stores the value. The plain setter passes
 * the flag true and its NoValidation twin passes false. The underscore method stores through the
 * superclass setter and adopts XmlElement values as children.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.PoolRuleAux;

@XmlType(name = "PoolRuleImpl", namespace = "")
public class PoolRuleImpl extends PoolRuleAux {

    @Override
    public PoolRuleFunction getPoolRuleFunction() {
        return super.getPoolRuleFunction();
    }

    @Override
    public void setPoolRuleFunction(PoolRuleFunction value) throws IllegalArgumentException {
        assignValue("_setPoolRuleFunction", PoolRuleFunction.class, getPoolRuleFunction(), value, true);
    }

    public void setPoolRuleFunctionNoValidation(PoolRuleFunction value) {
        assignValue("_setPoolRuleFunction", PoolRuleFunction.class, getPoolRuleFunction(), value, false);
    }

    /**
     * Public so that assignValue can reach it by the name passed in. Calling it directly stores
     * the value without the assignValue step.
     */
    public void _setPoolRuleFunction(PoolRuleFunction value) {
        super.setPoolRuleFunction(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    @Constraints(value = {@Constraint(name = "minOccurs", value = "0")})
    public String getX1() {
        return super.getX1();
    }

    @Override
    public void setX1(String value) throws IllegalArgumentException {
        // Same pattern as the function setter: method name, type, old value and new value, with
        // true here and false in the NoValidation variant.
        assignValue("_setX1", String.class, getX1(), value, true);
    }

    public void setX1NoValidation(String value) {
        assignValue("_setX1", String.class, getX1(), value, false);
    }

    public void _setX1(String value) {
        super.setX1(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
