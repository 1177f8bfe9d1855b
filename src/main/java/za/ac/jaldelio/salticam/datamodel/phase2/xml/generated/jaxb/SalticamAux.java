package za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamProcedure;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;

/**
 * With FIELD access, JAXB reads and writes these fields directly when marshalling and
 * unmarshalling, so setter overrides in a subclass do not see values loaded from XML. propOrder
 * fixes the order of the child elements and must list each element field by its Java name. The id
 * attribute is left out because attributes have no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SalticamAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", propOrder = {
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
@XmlRootElement(name = "SalticamAux", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
public class SalticamAux
    extends Phase2XmlElement
{

    // Each field is null when its element is absent, and a null field is left out when marshalled.
    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected String name;
    @XmlElement(name = "Cycles", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected Long cycles;
    @XmlElement(name = "SalticamProcedure", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected SalticamProcedure salticamProcedure;
    @XmlElement(name = "SalticamDetector", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected SalticamDetector salticamDetector;
    // unsignedInt spans 0 to 4294967295, past Integer.MAX_VALUE of 2147483647, so the value is
    // held in a Long.
    @XmlElement(name = "MinimumSN", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    @XmlSchemaType(name = "unsignedInt")
    protected Long minimumSN;
    @XmlElement(name = "Dithering", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected Dithering dithering;
    // This is Boolean rather than boolean, so an absent InCalibration element stays distinct from
    // false.
    @XmlElement(name = "InCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected Boolean inCalibration;
    @XmlElement(name = "SalticamCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected List<SalticamCalibration> salticamCalibration;
    @XmlElement(name = "SalticamNonChargedCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7")
    protected List<SalticamCalibration> salticamNonChargedCalibration;
    // This is written as an attribute of the element. SalticamImpl routes setId through
    // assignValue like the element setters.
    @XmlAttribute(name = "id")
    protected String id;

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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the salticamCalibration property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSalticamCalibration().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SalticamCalibration }

     */
    public List<SalticamCalibration> getSalticamCalibration() {
        // The list is created lazily, so this getter never returns null. The XmlElementList is
        // tied to this element and given the name SalticamCalibration, matching the element name
        // on the field.
        if (salticamCalibration == null) {
            salticamCalibration = new XmlElementList<SalticamCalibration>(this, "SalticamCalibration");
        }
        return this.salticamCalibration;
    }

    /**
     * Gets the value of the salticamNonChargedCalibration property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the salticamNonChargedCalibration property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSalticamNonChargedCalibration().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SalticamCalibration }

     */
    public List<SalticamCalibration> getSalticamNonChargedCalibration() {
        // This uses the same lazy creation under its own element name. The two lists are separate
        // objects even though they hold the same type.
        if (salticamNonChargedCalibration == null) {
            salticamNonChargedCalibration = new XmlElementList<SalticamCalibration>(this, "SalticamNonChargedCalibration");
        }
        return this.salticamNonChargedCalibration;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

}
