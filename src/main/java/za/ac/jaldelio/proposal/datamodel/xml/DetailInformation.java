/*
 * DetailInformation element, adding only the constructor call to init and an empty customInit to
 * its generated base.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.DetailInformationImpl;

@XmlType(namespace="", name = "DetailInformation")
@XmlRootElement(namespace = "", name = "DetailInformation")
public class DetailInformation extends DetailInformationImpl {
    /**
     * Default constructor
     */
    public DetailInformation() {
        init();
    }

    @Override
    protected void customInit() {
    }
}
