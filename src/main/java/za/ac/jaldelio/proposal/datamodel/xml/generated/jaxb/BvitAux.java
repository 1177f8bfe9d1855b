package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.BvitIrisSize;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.BvitNeutralDensityFilter;

/**
 * Binding is by field, not by getter, so the accessors below play no part in how XML is read or
 * written. Elements are written in propOrder order, from Name through Dithering. propOrder names
 * Java fields, so renaming a field means renaming it here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BvitAux", propOrder = {
	    "name",
	    "mode",
	    "filter",
	    "neutralDensityFilter",
	    "irisSize",
	    "shutterOpenTime",
	    "comparisonStarVMag",
	    "dithering"
	})
@XmlRootElement(namespace="", name="BvitAux")
public class BvitAux extends za.ac.jaldelio.datamodel.XmlElement{

    // The superclass and this annotation share the simple name XmlElement, so each is written with
    // its full package to keep them apart.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    // XmlSchemaType declares the element's schema type as xs:string, and the enum constant is
    // written as that text.
    @javax.xml.bind.annotation.XmlElement(name = "Mode")
    @XmlSchemaType(name = "string")
    protected BvitMode mode;
    @javax.xml.bind.annotation.XmlElement(name = "Filter")
    @XmlSchemaType(name = "string")
    protected BvitFilter filter;
    @javax.xml.bind.annotation.XmlElement(name = "NeutralDensityFilter")
    @XmlSchemaType(name = "string")
    protected BvitNeutralDensityFilter neutralDensityFilter;
    @javax.xml.bind.annotation.XmlElement(name = "IrisSize")
    protected BvitIrisSize irisSize;
    @javax.xml.bind.annotation.XmlElement(name = "ShutterOpenTime")
    protected ExposureTime shutterOpenTime;
    // A boxed Double, so an absent ComparisonStarVMag reads back as null rather than 0.0. A null
    // field is left out when marshalling.
    @javax.xml.bind.annotation.XmlElement(name = "ComparisonStarVMag")
    protected Double comparisonStarVMag;
    @javax.xml.bind.annotation.XmlElement(name = "Dithering")
    protected Dithering dithering;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Null when Name was absent from the document or never set.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link BvitMode }
     *     
     */
    public BvitMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link BvitMode }
     *     
     */
    public void setMode(BvitMode value) {
        this.mode = value;
    }

    /**
     * Gets the value of the filter property.
     * 
     * @return
     *     possible object is
     *     {@link BvitFilter }
     *     
     */
    public BvitFilter getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value
     *     allowed object is
     *     {@link BvitFilter }
     *     
     */
    public void setFilter(BvitFilter value) {
        this.filter = value;
    }

    /**
     * Gets the value of the neutralDensityFilter property.
     * 
     * @return
     *     possible object is
     *     {@link BvitNeutralDensityFilter }
     *     
     */
    public BvitNeutralDensityFilter getNeutralDensityFilter() {
        return neutralDensityFilter;
    }

    /**
     * Sets the value of the neutralDensityFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link BvitNeutralDensityFilter }
     *     
     */
    public void setNeutralDensityFilter(BvitNeutralDensityFilter value) {
        this.neutralDensityFilter = value;
    }

    /**
     * Gets the value of the irisSize property.
     * 
     * @return
     *     possible object is
     *     {@link BvitIrisSize }
     *     
     */
    public BvitIrisSize getIrisSize() {
        return irisSize;
    }

    /**
     * Sets the value of the irisSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link BvitIrisSize }
     *     
     */
    public void setIrisSize(BvitIrisSize value) {
        this.irisSize = value;
    }

    /**
     * Gets the value of the shutterOpenTime property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureTime }
     *     
     */
    public ExposureTime getShutterOpenTime() {
        // Returns the held ExposureTime itself, not a copy, so changes made through it act on this
        // object.
        return shutterOpenTime;
    }

    /**
     * Sets the value of the shutterOpenTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureTime }
     *     
     */
    public void setShutterOpenTime(ExposureTime value) {
        this.shutterOpenTime = value;
    }

    /**
     * Gets the value of the comparisonStarVMag property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getComparisonStarVMag() {
        return comparisonStarVMag;
    }

    /**
     * Sets the value of the comparisonStarVMag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setComparisonStarVMag(Double value) {
        this.comparisonStarVMag = value;
    }

    /**
     * Gets the value of the dithering property.
     * 
     * @return
     *     possible object is
     *     {@link Dithering }
     *     
     */
    public Dithering getDithering() {
        // Null when Dithering was absent. The object returned is the one held here.
        return dithering;
    }

    /**
     * Sets the value of the dithering property.
     * 
     * @param value
     *     allowed object is
     *     {@link Dithering }
     *     
     */
    public void setDithering(Dithering value) {
        this.dithering = value;
    }

}
