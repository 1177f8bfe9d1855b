package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Dithering;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamDetector;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamProcedure;

/**
 * The propOrder gives the output order of all nine children. A new field must be added here by its
 * Java name, or JAXB rejects the class when the context is built. With FIELD access, the setters
 * are bypassed during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamAux", propOrder = {
    "name",
    "cycles",
    "salticamProcedure",
    "salticamDetector",
    "minimumSN",
    "dithering",
    "inCalibration",
    "salticamCalibration",
    "salticamNonChargedCalibration"
})
@XmlRootElement(namespace = "", name = "SalticamAux")
@SuppressWarnings("all")
public class SalticamAux
    extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    // The xs:unsignedInt type is held in a Long because its top value, 4294967295, exceeds
    // Integer.MAX_VALUE (2147483647). A null Long means the element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Cycles")
    @XmlSchemaType(name = "unsignedInt")
    protected Long cycles;
    @javax.xml.bind.annotation.XmlElement(name = "SalticamProcedure")
    protected SalticamProcedure salticamProcedure;
    @javax.xml.bind.annotation.XmlElement(name = "SalticamDetector")
    protected SalticamDetector salticamDetector;
    // This uses the same unsignedInt-to-Long mapping as Cycles, and null again means absent.
    @javax.xml.bind.annotation.XmlElement(name = "MinimumSN")
    @XmlSchemaType(name = "unsignedInt")
    protected Long minimumSN;
    @javax.xml.bind.annotation.XmlElement(name = "Dithering")
    protected Dithering dithering;
    // This is a Boolean wrapper, so null stands for an absent element. The getter is named
    // isInCalibration but returns the wrapper, so callers must handle null before unboxing.
    @javax.xml.bind.annotation.XmlElement(name = "InCalibration")
    protected Boolean inCalibration;
    // Both lists hold SalticamCalibration items. Only the element names SalticamCalibration and
    // SalticamNonChargedCalibration tell them apart in XML.
    @javax.xml.bind.annotation.XmlElement(name = "SalticamCalibration")
    protected List<SalticamCalibration> salticamCalibration;
    @javax.xml.bind.annotation.XmlElement(name = "SalticamNonChargedCalibration")
    protected List<SalticamCalibration> salticamNonChargedCalibration;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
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
     * Gets the value of the cycles property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCycles() {
        return cycles;
    }

    /**
     * Sets the value of the cycles property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCycles(Long value) {
        this.cycles = value;
    }

    /**
     * Gets the value of the salticamProcedure property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamProcedure }
     *     
     */
    public SalticamProcedure getSalticamProcedure() {
        return salticamProcedure;
    }

    /**
     * Sets the value of the salticamProcedure property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamProcedure }
     *     
     */
    public void setSalticamProcedure(SalticamProcedure value) {
        this.salticamProcedure = value;
    }

    /**
     * Gets the value of the salticamDetector property.
     * 
     * @return
     *     possible object is
     *     {@link SalticamDetector }
     *     
     */
    public SalticamDetector getSalticamDetector() {
        return salticamDetector;
    }

    /**
     * Sets the value of the salticamDetector property.
     * 
     * @param value
     *     allowed object is
     *     {@link SalticamDetector }
     *     
     */
    public void setSalticamDetector(SalticamDetector value) {
        this.salticamDetector = value;
    }

    /**
     * Gets the value of the minimumSN property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMinimumSN() {
        return minimumSN;
    }

    /**
     * Sets the value of the minimumSN property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMinimumSN(Long value) {
        this.minimumSN = value;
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

    /**
     * Gets the value of the inCalibration property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isInCalibration() {
        return inCalibration;
    }

    /**
     * Sets the value of the inCalibration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setInCalibration(Boolean value) {
        this.inCalibration = value;
    }

    /**
     * Gets the value of the salticamCalibration property.
     * 
     * @return
     *     possible object is
     *     {@link XmlElementList }
     *     
     */
    public List<SalticamCalibration> getSalticamCalibration() {
        // Neither list has a setter, so the lazily created list is the only way to change its
        // contents. It is never returned as null, and the same instance is returned on later
        // calls.
        if (salticamCalibration == null) {
            // The name passed must match this field's @XmlElement name.
            salticamCalibration = new XmlElementList<SalticamCalibration>(this, "SalticamCalibration");
        }
        return this.salticamCalibration;
    }

    /**
     * Gets the value of the salticamNonChargedCalibration property.
     * 
     * @return
     *     possible object is
     *     {@link XmlElementList }
     *     
     */
    public List<SalticamCalibration> getSalticamNonChargedCalibration() {
        // JAXB writes the items in this field as SalticamNonChargedCalibration, because the
        // element name comes from the field and not from the item type.
        if (salticamNonChargedCalibration == null) {
            salticamNonChargedCalibration = new XmlElementList<SalticamCalibration>(this, "SalticamNonChargedCalibration");
        }
        return this.salticamNonChargedCalibration;
    }

}
