package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.BlockVisitImpl;

@XmlType(namespace = "", name = "BlockVisit")
@XmlRootElement(namespace = "", name = "BlockVisit")
public class BlockVisit extends BlockVisitImpl {

    public BlockVisit() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
