package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.SubBlockImpl;

@XmlType(namespace = "", name = "SubBlock")
@XmlRootElement(namespace = "", name = "SubBlock")
public class SubBlock extends SubBlockImpl {

    public SubBlock() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
