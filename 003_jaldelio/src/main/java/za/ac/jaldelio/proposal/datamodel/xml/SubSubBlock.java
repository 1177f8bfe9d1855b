package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SubSubBlockImpl;

@XmlType(namespace = "", name = "SubSubBlock")
@XmlRootElement(namespace = "", name = "SubSubBlock")
public class SubSubBlock extends SubSubBlockImpl {

    public SubSubBlock() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
