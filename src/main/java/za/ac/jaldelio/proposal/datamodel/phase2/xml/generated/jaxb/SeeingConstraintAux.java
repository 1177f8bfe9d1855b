/*
 * Binds a seeing constraint with an optional Maximum and Minimum SeeingValue, accessed by JAXB
 * through the fields. The accessors store and return the values unchanged and do not compare the
 * two bounds.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.SeeingValue;

/**
 * The empty propOrder tells JAXB the children have no fixed order, so input may give Minimum
 * before Maximum. Either child may also be absent, which leaves its field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="SeeingConstraintAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", propOrder={})
@XmlRootElement(name="SeeingConstraintAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class SeeingConstraintAux extends Phase2XmlElement  {
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Maximum")
    protected SeeingValue maximum;
    @XmlElement(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name="Minimum")
    protected SeeingValue minimum;

    public SeeingValue getMaximum() {
        return maximum;
    }

    public void setMaximum(SeeingValue value) {
        maximum = value;
    }

    public SeeingValue getMinimum() {
        return minimum;
    }

    public void setMinimum(SeeingValue value) {
        minimum = value;
    }
}
