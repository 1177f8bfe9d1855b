/*
 * Binds the SeeingValue element of the shared proposal schema to its generated implementation and
 * adds no behaviour of its own beyond calling the inherited init on construction.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.SeeingValueImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "SeeingValue")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "SeeingValue")
public class SeeingValue extends SeeingValueImpl {
    
    public SeeingValue() {
        super();
        init();
    }

    protected void customInit() {
    }

}
