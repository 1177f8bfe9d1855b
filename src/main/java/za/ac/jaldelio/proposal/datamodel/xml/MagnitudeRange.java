/*
 * Magnitude range element bound to the MagnitudeRange XML tag; its constructor calls the inherited
 * init(), and customInit adds no defaults of its own.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.MagnitudeRangeImpl;

/**
 *The allowed magntidue range. (Applies only to targets of opportunity).
 *
 */
@XmlType(namespace="", name = "MagnitudeRange")
@XmlRootElement(namespace="", name = "MagnitudeRange")
public class
MagnitudeRange extends MagnitudeRangeImpl{
    public MagnitudeRange() {
        init();
    }
    
    protected void customInit() {
    }

}
