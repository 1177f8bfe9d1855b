package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.TimeRestrictionImpl;

@XmlType(namespace = "", name = "TimeRestriction")
@XmlRootElement(namespace = "", name = "TimeRestriction")
public class TimeRestriction extends TimeRestrictionImpl {

    public TimeRestriction() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
