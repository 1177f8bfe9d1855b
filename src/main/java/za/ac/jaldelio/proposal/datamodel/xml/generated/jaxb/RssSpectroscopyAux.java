package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Fields are bound directly (FIELD access), so JAXB reads and writes them without calling the
 * getters or setters below. Logic added to a setter will not run during unmarshalling. The
 * propOrder fixes the output order as Grating, GratingAngle, ArtStation, and it must name every
 * mapped field by its Java name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssSpectroscopyAux", propOrder = {
    "grating",
    "gratingAngle",
    "artStation"
})
@XmlRootElement(namespace = "", name = "RssSpectroscopyAux")
@SuppressWarnings("all")
public class RssSpectroscopyAux
    extends XmlElement
{

    // The annotation is fully qualified because this class extends
    // za.ac.jaldelio.datamodel.XmlElement, whose simple name would otherwise clash. The enum value is
    // written as plain xs:string text, and the field is null when the element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Grating")
    @XmlSchemaType(name = "string")
    protected RssGrating grating;
    @javax.xml.bind.annotation.XmlElement(name = "GratingAngle")
    protected RssGratingAngle gratingAngle;
    @javax.xml.bind.annotation.XmlElement(name = "ArtStation")
    @XmlSchemaType(name = "string")
    protected RssArtStation artStation;

    /**
     * Gets the value of the grating property.
     * 
     * @return
     *     possible object is
     *     {@link RssGrating }
     *     
     */
    public RssGrating getGrating() {
        return grating;
    }

    /**
     * Sets the value of the grating property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssGrating }
     *     
     */
    public void setGrating(RssGrating value) {
        this.grating = value;
    }

    /**
     * Gets the value of the gratingAngle property.
     * 
     * @return
     *     possible object is
     *     {@link RssGratingAngle }
     *     
     */
    public RssGratingAngle getGratingAngle() {
        return gratingAngle;
    }

    /**
     * Sets the value of the gratingAngle property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssGratingAngle }
     *     
     */
    public void setGratingAngle(RssGratingAngle value) {
        this.gratingAngle = value;
    }

    /**
     * Gets the value of the artStation property.
     * 
     * @return
     *     possible object is
     *     {@link RssArtStation }
     *     
     */
    public RssArtStation getArtStation() {
        return artStation;
    }

    /**
     * Sets the value of the artStation property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssArtStation }
     *     
     */
    public void setArtStation(RssArtStation value) {
        this.artStation = value;
    }

}
