/*
 * Maps the ExposurePatternAux XML element, which holds a repeated sequence of ExposureTime
 * children, onto a Phase2XmlElement. Field access means JAXB reads and writes the list field
 * directly, while Java callers reach the list only through the getter, which builds it on demand.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "ExposurePatternAux", propOrder = {
    "exposureTime"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "ExposurePatternAux")
public class ExposurePatternAux
    extends Phase2XmlElement
{

    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.7", name = "ExposureTime")
    protected List<ExposureTime> exposureTime;

    /**
     * Gets the value of the exposureTime property.
     *
     */
    public List<ExposureTime> getExposureTime() {
        // The list is created only on first access and then kept, so later calls return the same
        // instance and entries added through it stay on this object.
        if (exposureTime == null) {
            exposureTime = new XmlElementList<>(this, "ExposureTime");
        }
        return this.exposureTime;
    }

}
