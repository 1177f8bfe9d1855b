package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.ProperMotionAndEpochImpl;

@XmlType(namespace = "", name = "ProperMotionAndEpoch")
@XmlRootElement(namespace = "", name = "ProperMotionAndEpoch")
public class ProperMotionAndEpoch extends ProperMotionAndEpochImpl {

    public ProperMotionAndEpoch() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
