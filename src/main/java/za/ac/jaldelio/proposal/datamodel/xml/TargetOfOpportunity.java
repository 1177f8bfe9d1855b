/*
 * Binds the generated target-of-opportunity type to a root element and XML type named
 * TargetOfOpportunity in the empty namespace.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.TargetOfOpportunityImpl;

@XmlType(namespace = "", name = "TargetOfOpportunity")
@XmlRootElement(namespace = "", name = "TargetOfOpportunity")
public class TargetOfOpportunity extends TargetOfOpportunityImpl {

    public TargetOfOpportunity() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
