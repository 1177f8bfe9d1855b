package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PointingImpl;

@XmlType(namespace = "", name = "Pointing")
@XmlRootElement(namespace = "", name = "Pointing")
public class Pointing extends PointingImpl {

    public Pointing() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
