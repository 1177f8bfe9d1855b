/*
 * Binds the NIR grating angle element (root GratingAngle) to its generated implementation, whose
 * customInit hook adds no extra defaults.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGratingAngleImpl;

@XmlType(namespace = "", name = "NirGratingAngle")
@XmlRootElement(namespace = "", name = "GratingAngle")
public class NirGratingAngle extends NirGratingAngleImpl {

    public NirGratingAngle() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        //Nothing to do here
    }

}
