package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.IntendedForImpl;

/**
 *'Defines whether this target is intended for a flux standard, telluric standard, or for science.'
 *
 */
@XmlType(namespace="", name = "IntendedFor")
@XmlRootElement(namespace="", name = "IntendedFor")
public class
IntendedFor extends IntendedForImpl{
    /**
     * JAXB uses this no-argument constructor, so init() also runs for unmarshalled elements.
     */
    public IntendedFor() {
        init();
    }
    
    protected void customInit() {
    }

}
