/*
 * Lets JAXB marshal and unmarshal the generated ExposurePatternImpl as a root element named
 * ExposurePattern in the HRS Phase 2 namespace.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.ExposurePatternImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "ExposurePattern")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "ExposurePattern")
public class ExposurePattern extends ExposurePatternImpl
{
    /**
     * JAXB needs this public no-argument constructor to create instances while unmarshalling.
     */
    public ExposurePattern()
    {
        init();
    }

    @Override
    protected void customInit() {}
}
