package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ObservationImpl;

@XmlType(namespace = "", name = "Observation")
@XmlRootElement(namespace = "", name = "Observation")
public class Observation extends ObservationImpl {

    public Observation() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
