package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

/**
 * JAXB binding pairing one filter with its exposure time. propOrder writes Filter before
 * ExposureTime.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamFilterArrayAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
        "filter",
        "exposureTime"
})
@XmlRootElement(name = "SalticamFilterArrayAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
public class SalticamFilterArrayAux
    extends Phase2XmlElement
{

    // Either property may be null when its element is absent from the XML.
    @XmlElement(name = "Filter", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected SalticamFilterName filter;
    @XmlElement(name = "ExposureTime", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected ExposureTime exposureTime;

    public SalticamFilterName getFilter() {
        return filter;
    }

    public void setFilter(SalticamFilterName value) {
        this.filter = value;
    }

    public ExposureTime getExposureTime() {
        return exposureTime;
    }

    public void setExposureTime(ExposureTime value) {
        this.exposureTime = value;
    }

}
