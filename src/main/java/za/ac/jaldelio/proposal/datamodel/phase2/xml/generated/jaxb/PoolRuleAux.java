/*
 * Binds a pool rule as a JAXB element with a PoolRuleFunction child followed by an X1 string. JAXB
 * fills and reads both fields directly, and the accessors store and return the values unchanged.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PoolRuleFunction;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="PoolRuleAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={"poolRuleFunction", "x1"})
@XmlRootElement(name="PoolRuleAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class PoolRuleAux extends Phase2XmlElement  {
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="PoolRuleFunction")
    protected PoolRuleFunction poolRuleFunction;
    // Held as a String, so no parsing or range check happens here. Callers must interpret the text
    // themselves, and a null value leaves X1 out on output.
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="X1")
    protected String x1;

    public PoolRuleFunction getPoolRuleFunction() {
        return poolRuleFunction;
    }

    public void setPoolRuleFunction(PoolRuleFunction value) {
        poolRuleFunction = value;
    }

    public String getX1() {
        return x1;
    }

    public void setX1(String value) {
        x1 = value;
    }
}
