package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.PoolRuleAux;

/**
 * JAXB type for a pool rule: a PoolRuleFunction plus an optional X1 string.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PoolRuleImpl")
public class PoolRuleImpl extends PoolRuleAux {

    @Override
    public PoolRuleFunction getPoolRuleFunction() {
        return super.getPoolRuleFunction();
    }

    @Override
    public void setPoolRuleFunction(PoolRuleFunction value) throws IllegalArgumentException {
        // The string must match _setPoolRuleFunction below; the current function is read before
        // the write.
        assignValue("_setPoolRuleFunction", PoolRuleFunction.class, getPoolRuleFunction(), value, true);
    }

    /**
     * Same as setter PoolRuleFunction() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setPoolRuleFunctionNoValidation(PoolRuleFunction value) {
        assignValue("_setPoolRuleFunction", PoolRuleFunction.class, getPoolRuleFunction(), value, false);
    }

    public void _setPoolRuleFunction(PoolRuleFunction value) {
        super.setPoolRuleFunction(value);
    }

    /**
     * minOccurs 0, so X1 may be absent even though both PoolRuleFunction texts mention x1.
     */
    @Constraints(value = {@Constraint(name = "minOccurs", value = "0")})
    @Override
    public String getX1() {
        return super.getX1();
    }

    @Override
    public void setX1(String value) throws IllegalArgumentException {
        // X1 is a plain String, so no format is checked here; any checks happen through the true
        // flag passed to assignValue.
        assignValue("_setX1", String.class, getX1(), value, true);
    }

    /**
     * Same as setter X1() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setX1NoValidation(String value) {
        assignValue("_setX1", String.class, getX1(), value, false);
    }

    public void _setX1(String value) {
        super.setX1(value);
    }

}
