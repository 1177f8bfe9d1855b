package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

/**
 * This holds one filter and its exposure time, written as Filter then ExposureTime. Both are
 * single fields, so several filters need several instances of this element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamFilterArrayAux", propOrder = {
    "filter",
    "exposureTime"
})
@XmlRootElement(namespace = "", name = "SalticamFilterArrayAux")
@SuppressWarnings("all")
public class SalticamFilterArrayAux
    extends XmlElement
{

    // The enum value is written as xs:string text. The field is null when the element is absent,
    // and with FIELD access, unmarshalling sets it without calling setFilter.
    @javax.xml.bind.annotation.XmlElement(name = "Filter")
    @XmlSchemaType(name = "string")
    protected SalticamFilterName filter;
    @javax.xml.bind.annotation.XmlElement(name = "ExposureTime")
    protected ExposureTime exposureTime;

    /**
     * Gets the value of the filter property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamFilterName }
     *     
     */
    public SalticamFilterName getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamFilterName }
     *     
     */
    public void setFilter(SalticamFilterName value) {
        this.filter = value;
    }

    /**
     * Gets the value of the exposureTime property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getExposureTime() {
        return exposureTime;
    }

    /**
     * Sets the value of the exposureTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setExposureTime(ExposureTime value) {
        this.exposureTime = value;
    }

}
