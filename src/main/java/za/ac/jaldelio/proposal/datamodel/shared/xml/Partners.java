/*
 * Container for the Partner list that the time-share checks in Partner sum over. Beyond the
 * generated base, it only calls init when built.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnersImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partners")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Partners")
public class Partners extends PartnersImpl {
    public Partners() {
        init();
    }

    protected void customInit() {
    }
}
