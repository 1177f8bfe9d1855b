package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;

/**
 * <p>Java class for HrsExposurePatternAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsExposurePatternAux", propOrder = {
    "exposureTime"
})
@XmlRootElement(namespace = "", name = "HrsExposurePatternAux")
public class HrsExposurePatternAux
    extends XmlElement
{

    // ExposureTime is the only child element and may repeat. Each ExposureTime element becomes one
    // list entry, in document order.
    @javax.xml.bind.annotation.XmlElement(name = "ExposureTime")
    protected List<ExposureTime> exposureTime;

    /**
     * Gets the value of the exposureTime property.
     *

     *    A List with auto-update functionality to be used as is
     */
    public List<ExposureTime> getExposureTime() {
        // The list is created on first use, so callers always get a list. There is no setter, so
        // the returned list is the only way to change the exposure times.
        if (exposureTime == null) {
            exposureTime = new XmlElementList<ExposureTime>(this, "ExposureTime");
        }
        return this.exposureTime;
    }

}
