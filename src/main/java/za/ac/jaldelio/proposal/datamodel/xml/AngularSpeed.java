/*
 * Binds the AngularSpeed XML element to its generated implementation without adding defaults: the
 * constructor calls init() and customInit is empty.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.AngularSpeedImpl;

@XmlType(namespace="", name="AngularSpeed")
@XmlRootElement(namespace="", name="AngularSpeed")
public class AngularSpeed extends AngularSpeedImpl {

    public AngularSpeed() {
        init();
    }

    @Override
    protected void customInit() {

    }

}
