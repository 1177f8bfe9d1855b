package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SeeingValueImpl;

@XmlType(namespace = "", name = "SeeingValue")
@XmlRootElement(namespace = "", name = "SeeingValue")
public class SeeingValue extends SeeingValueImpl {

    public SeeingValue() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
