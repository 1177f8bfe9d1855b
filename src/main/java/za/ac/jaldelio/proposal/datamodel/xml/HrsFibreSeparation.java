package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsFibreSeparationImpl;

/**
 *The spacing between the fibres on the target if one or two fibres are being used. This field only applies if the optical fibre is being used.
 *
 */
@XmlType(namespace="", name = "HrsFibreSeparation")
@XmlRootElement(namespace="", name = "FibreSeparation")
public class
HrsFibreSeparation extends HrsFibreSeparationImpl{
    /**
     * JAXB uses this no-argument constructor when unmarshalling, so init() runs for both parsed
     * and hand-built instances.
     */
    public HrsFibreSeparation() {
        init();
    }
    
    protected void customInit() {
    }

}
