package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RssSMIImpl;

@XmlType(namespace = "", name = "RssSMI")
@XmlRootElement(namespace = "", name = "RssSMI")
public class RssSMI extends RssSMIImpl {

    public RssSMI() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
