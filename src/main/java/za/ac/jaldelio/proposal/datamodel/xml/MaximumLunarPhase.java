package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.MaximumLunarPhaseImpl;

/**
 *'The maximum allowed fraction of the Moon that is illuminated, with new Moon corresponding to 0.0 and full Moon corresponding to 100.0.'
 *
 */
@XmlType(namespace="", name = "MaximumLunarPhase")
@XmlRootElement(namespace="", name = "MaximumLunarPhase")
public class
MaximumLunarPhase extends MaximumLunarPhaseImpl{
    /**
     * JAXB calls this no-argument constructor when reading XML, so init() runs for parsed and new
     * elements alike.
     */
    public MaximumLunarPhase() {
        init();
    }
    
    protected void customInit() {
    }

}
