/*
 * Maps the generated FibreSeparationImpl to a FibreSeparation root element in the HRS Phase 2
 * namespace, so JAXB can read and write it.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.FibreSeparationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "FibreSeparation")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "FibreSeparation")
public class FibreSeparation extends FibreSeparationImpl
{
    /**
     * JAXB builds instances through this public no-argument constructor.
     */
    public FibreSeparation()
    {
        init();
    }

    /**
     * This subclass adds no setup of its own.
     */
    @Override
    protected void customInit() {}
}
