/*
 * Maps the unnamespaced PoolRule XML element onto its generated implementation, adding nothing
 * beyond calling init when constructed.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.PoolRuleImpl;

@XmlType(namespace = "", name = "PoolRule")
@XmlRootElement(namespace = "", name = "PoolRule")
public class PoolRule extends PoolRuleImpl {

    public PoolRule() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
