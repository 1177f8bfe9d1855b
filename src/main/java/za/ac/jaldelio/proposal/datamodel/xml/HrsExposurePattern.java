package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsExposurePatternImpl;

/**
 *"Contains information common to both the red and blue exposure patterns.
 *
 */
@XmlType(namespace="", name = "HrsExposurePattern")
@XmlRootElement(namespace="", name = "ExposurePattern")
public class
HrsExposurePattern extends HrsExposurePatternImpl{
    /**
     * JAXB creates instances through this no-argument constructor, so init() runs for parsed and
     * newly built patterns alike.
     */
    public HrsExposurePattern() {
        init();
    }
    
    protected void customInit() {
    }

}
