package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;

/**
 * salticamOrRssOrHrs takes a single position in propOrder. All instrument elements are written
 * together between WaitOnOtherInstrument and CalibrationFilter, whichever of the five names each
 * one carries.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "PayloadConfigAux", propOrder = {
    "name",
    "type",
    "guideMethod",
    "pellicleConfig",
    "waitOnOtherInstrument",
    "salticamOrRssOrHrs",
    "calibrationFilter",
    "neutralDensityPercent"
})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "PayloadConfigAux")
public class PayloadConfigAux
    extends XmlElement
{

    // A null name omits the element, while an empty string writes an empty Name element.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    // Type and GuideMethod are enums bound as schema strings. A null value omits its element.
    @javax.xml.bind.annotation.XmlElement(name = "Type")
    @javax.xml.bind.annotation.XmlSchemaType(name = "string")
    protected PayloadConfigType type;
    @javax.xml.bind.annotation.XmlElement(name = "GuideMethod")
    @javax.xml.bind.annotation.XmlSchemaType(name = "string")
    protected GuideMethod guideMethod;
    // These are Boolean, not boolean, so null means the element is absent and is distinct from
    // false.
    @javax.xml.bind.annotation.XmlElement(name = "PellicleConfig")
    protected Boolean pellicleConfig;
    @javax.xml.bind.annotation.XmlElement(name = "WaitOnOtherInstrument")
    protected Boolean waitOnOtherInstrument;
    // This is a choice list. On unmarshal, the element name selects the class: Salticam, Rss, Hrs,
    // Nir or Bvit. On marshal, each item's class selects the element name. An item of any other
    // XmlElement subclass has no mapping and cannot be marshalled.
    @javax.xml.bind.annotation.XmlElements({
        // Element names and classes are paired one to one. Adding an instrument needs a new entry
        // in this list.
        @javax.xml.bind.annotation.XmlElement(name = "Salticam", type = Salticam.class),
        @javax.xml.bind.annotation.XmlElement(name = "Rss", type = Rss.class),
        @javax.xml.bind.annotation.XmlElement(name = "Hrs", type = Hrs.class),
        @javax.xml.bind.annotation.XmlElement(name = "Nir", type = Nir.class),
        @javax.xml.bind.annotation.XmlElement(name = "Bvit", type = Bvit.class)
    })
    protected List<XmlElement> salticamOrRssOrHrs;
    @javax.xml.bind.annotation.XmlElement(name = "CalibrationFilter")
    @javax.xml.bind.annotation.XmlSchemaType(name = "string")
    protected CalibrationFilter calibrationFilter;
    // Any Long is stored as given without a range check. A null value omits the
    // NeutralDensityPercent element.
    @javax.xml.bind.annotation.XmlElement(name = "NeutralDensityPercent")
    protected Long neutralDensityPercent;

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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link PayloadConfigType }
     *     
     */
    public PayloadConfigType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link PayloadConfigType }
     *     
     */
    public void setType(PayloadConfigType value) {
        this.type = value;
    }

    /**
     * Gets the value of the guideMethod property.
     * 
     * @return
     *     possible object is
     *     {@link GuideMethod }
     *     
     */
    public GuideMethod getGuideMethod() {
        return guideMethod;
    }

    /**
     * Sets the value of the guideMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link GuideMethod }
     *     
     */
    public void setGuideMethod(GuideMethod value) {
        this.guideMethod = value;
    }

    /**
     * Gets the value of the pellicleConfig property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPellicleConfig() {
        // Returns the stored wrapper, which is null when the element was absent. Unboxing a null
        // result throws NullPointerException.
        return pellicleConfig;
    }

    /**
     * Sets the value of the pellicleConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPellicleConfig(Boolean value) {
        this.pellicleConfig = value;
    }

    /**
     * Gets the value of the waitOnOtherInstrument property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isWaitOnOtherInstrument() {
        return waitOnOtherInstrument;
    }

    /**
     * Sets the value of the waitOnOtherInstrument property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWaitOnOtherInstrument(Boolean value) {
        this.waitOnOtherInstrument = value;
    }

    /**
     * Gets the value of the salticamOrRssOrHrs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the salticamOrRssOrHrs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSalticamOrRssOrHrs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.Bvit }
     * {@link za.ac.jaldelio.proposal.datamodel.xml.Rss }
     * {@link za.ac.jaldelio.proposal.datamodel.xml.Salticam }
     * {@link za.ac.jaldelio.proposal.datamodel.xml.Hrs }
     * {@link za.ac.jaldelio.proposal.datamodel.xml.Nir }
     * 
     * 
     */
    public List<XmlElement> getSalticamOrRssOrHrs() {
        // The name passed here is the capitalised property name, not any of the five element names
        // that appear in the XML.
        if (salticamOrRssOrHrs == null) {
            salticamOrRssOrHrs = new XmlElementList<XmlElement>(this, "SalticamOrRssOrHrs");
        }
        // Items are marshalled in list order, one element each, named after the item's class.
        return this.salticamOrRssOrHrs;
    }

    /**
     * Gets the value of the calibrationFilter property.
     * 
     * @return
     *     possible object is
     *     {@link CalibrationFilter }
     *     
     */
    public CalibrationFilter getCalibrationFilter() {
        return calibrationFilter;
    }

    /**
     * Sets the value of the calibrationFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link CalibrationFilter }
     *     
     */
    public void setCalibrationFilter(CalibrationFilter value) {
        this.calibrationFilter = value;
    }

    /**
     * Gets the value of the neutralDensityPercent property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNeutralDensityPercent() {
        return neutralDensityPercent;
    }

    /**
     * Sets the value of the neutralDensityPercent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNeutralDensityPercent(Long value) {
        this.neutralDensityPercent = value;
    }

}
