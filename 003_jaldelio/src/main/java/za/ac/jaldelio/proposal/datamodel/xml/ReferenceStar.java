package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ReferenceStarImpl;

@XmlType(namespace = "", name = "ReferenceStar")
@XmlRootElement(namespace = "", name = "ReferenceStar")
public class ReferenceStar extends ReferenceStarImpl {

    public ReferenceStar() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
