/*
 * Binds the DetailInformation element of the phase-2 namespace to its inherited implementation;
 * the constructor calls init, and the customInit hook adds no further setup.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.DetailInformationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "DetailInformation")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "DetailInformation")
public class DetailInformation extends DetailInformationImpl {
    public DetailInformation() {
        init();
    }

    @Override
    protected void customInit() {
    }

}
