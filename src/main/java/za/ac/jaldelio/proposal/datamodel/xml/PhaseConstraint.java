/*
 * Binds the phase constraint XML element to its generated implementation class; the constructor
 * runs init() and customInit adds no defaults.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PhaseConstraintImpl;

@XmlType(namespace = "", name = "PhaseConstraint")
@XmlRootElement(namespace = "", name = "PhaseConstraint")
public class PhaseConstraint extends PhaseConstraintImpl {

    public PhaseConstraint() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
