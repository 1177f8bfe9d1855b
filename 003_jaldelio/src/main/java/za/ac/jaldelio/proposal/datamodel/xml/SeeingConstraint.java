package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SeeingConstraintImpl;

@XmlType(namespace = "", name = "SeeingConstraint")
@XmlRootElement(namespace = "", name = "SeeingConstraint")
public class SeeingConstraint extends SeeingConstraintImpl {

    public SeeingConstraint() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
