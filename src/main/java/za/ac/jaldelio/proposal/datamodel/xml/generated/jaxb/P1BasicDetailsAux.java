package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.Partners;

/**
 * The names in propOrder are Java field names, so "_abstract" must change together with the field.
 * A name that matches no field makes JAXB reject the class when the context is built. Output
 * element order follows this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1BasicDetailsAux", propOrder = {
    "title",
    "_abstract",
    "totalRequestedTime",
    "partners",
    "investigators"
})
@XmlRootElement(namespace = "", name = "P1BasicDetailsAux")
public class P1BasicDetailsAux
    extends XmlElement
{

    // Each field is null when its element is absent from the input. A null field is left out when
    // marshalling.
    @javax.xml.bind.annotation.XmlElement(name = "Title")
    protected String title;
    // The underscore is needed because abstract is a Java keyword. The XML element is still named
    // Abstract.
    @javax.xml.bind.annotation.XmlElement(name = "Abstract")
    protected String _abstract;
    @javax.xml.bind.annotation.XmlElement(name = "TotalRequestedTime")
    protected ExposureTime totalRequestedTime;
    // The setters store the given object itself, so later changes to it show up here.
    @javax.xml.bind.annotation.XmlElement(name = "Partners")
    protected Partners partners;
    @javax.xml.bind.annotation.XmlElement(name = "Investigators")
    protected Investigators investigators;

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the abstract property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbstract() {
        // The property name drops the underscore that the field needs.
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbstract(String value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the totalRequestedTime property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getTotalRequestedTime() {
        return totalRequestedTime;
    }

    /**
     * Sets the value of the totalRequestedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setTotalRequestedTime(ExposureTime value) {
        this.totalRequestedTime = value;
    }

    /**
     * Gets the value of the partners property.
     * 
     * @return
     *     possible object is
     *     {@link Partners }
     *     
     */
    public Partners getPartners() {
        return partners;
    }

    /**
     * Sets the value of the partners property.
     * 
     * @param value
     *     allowed object is
     *     {@link Partners }
     *     
     */
    public void setPartners(Partners value) {
        this.partners = value;
    }

    /**
     * Gets the value of the investigators property.
     * 
     * @return
     *     possible object is
     *     {@link Investigators }
     *     
     */
    public Investigators getInvestigators() {
        return investigators;
    }

    /**
     * Sets the value of the investigators property.
     * 
     * @param value
     *     allowed object is
     *     {@link Investigators }
     *     
     */
    public void setInvestigators(Investigators value) {
        this.investigators = value;
    }

}
