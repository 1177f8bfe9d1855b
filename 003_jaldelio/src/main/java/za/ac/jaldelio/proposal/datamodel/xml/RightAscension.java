package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.RightAscensionImpl;

@XmlType(namespace = "", name = "RightAscension")
@XmlRootElement(namespace = "", name = "RightAscension")
public class RightAscension extends RightAscensionImpl {

    public RightAscension() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
