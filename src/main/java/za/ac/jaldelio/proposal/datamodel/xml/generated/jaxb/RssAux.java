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
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssDetector;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;

/**
 * JAXB reads and writes these fields directly because of FIELD access, so the setters below are
 * not called while unmarshalling. propOrder fixes the order of child elements on output and must
 * list exactly the annotated fields. A name that is missing or extra makes JAXB context creation
 * fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssAux", propOrder = {
    "name",
    "rssProcedure",
    "rssConfig",
    "rssDetector",
    "minimumSN",
    "cycles",
    "dithering",
    "rssCalibration",
    "useNoArc",
    "rssNonChargedCalibration",
    "inCalibration",
    "enableNonStandardSetup"
})
@XmlRootElement(namespace = "", name = "RssAux")
public class RssAux
    extends XmlElement
{

    // The annotation is written with its full package because the simple name XmlElement already
    // refers to the imported base class this type extends.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "RssProcedure")
    protected RssProcedure rssProcedure;
    @javax.xml.bind.annotation.XmlElement(name = "RssConfig")
    protected RssConfig rssConfig;
    @javax.xml.bind.annotation.XmlElement(name = "RssDetector")
    protected RssDetector rssDetector;
    // unsignedInt runs from 0 to 4294967295, which is past Integer.MAX_VALUE (2147483647), so the
    // value is held in a Long. The setter does not reject negative values, so any range check has
    // to happen elsewhere.
    @javax.xml.bind.annotation.XmlElement(name = "MinimumSN")
    @XmlSchemaType(name = "unsignedInt")
    protected Long minimumSN;
    // Same unsignedInt-to-Long mapping as minimumSN. Null means the Cycles element is absent and
    // is not treated as zero.
    @javax.xml.bind.annotation.XmlElement(name = "Cycles")
    @XmlSchemaType(name = "unsignedInt")
    protected Long cycles;
    @javax.xml.bind.annotation.XmlElement(name = "Dithering")
    protected Dithering dithering;
    @javax.xml.bind.annotation.XmlElement(name = "RssCalibration")
    protected List<RssCalibration> rssCalibration;
    // Boolean rather than boolean, so null can stand for a missing element. Unboxing isUseNoArc()
    // straight into a condition throws NullPointerException when the element was not given.
    @javax.xml.bind.annotation.XmlElement(name = "UseNoArc")
    protected Boolean useNoArc;
    @javax.xml.bind.annotation.XmlElement(name = "RssNonChargedCalibration")
    protected List<RssCalibration> rssNonChargedCalibration;
    @javax.xml.bind.annotation.XmlElement(name = "InCalibration")
    protected Boolean inCalibration;
    @javax.xml.bind.annotation.XmlElement(name = "EnableNonStandardSetup")
    protected Boolean enableNonStandardSetup;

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
     * Gets the value of the rssProcedure property.
     * 
     * @return
     *     possible object is
     *     {@link RssProcedure }
     *     
     */
    public RssProcedure getRssProcedure() {
        return rssProcedure;
    }

    /**
     * Sets the value of the rssProcedure property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssProcedure }
     *     
     */
    public void setRssProcedure(RssProcedure value) {
        this.rssProcedure = value;
    }

    /**
     * Gets the value of the rssConfig property.
     * 
     * @return
     *     possible object is
     *     {@link RssConfig }
     *     
     */
    public RssConfig getRssConfig() {
        return rssConfig;
    }

    /**
     * Sets the value of the rssConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssConfig }
     *     
     */
    public void setRssConfig(RssConfig value) {
        this.rssConfig = value;
    }

    /**
     * Gets the value of the rssDetector property.
     * 
     * @return
     *     possible object is
     *     {@link RssDetector }
     *     
     */
    public RssDetector getRssDetector() {
        return rssDetector;
    }

    /**
     * Sets the value of the rssDetector property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssDetector }
     *     
     */
    public void setRssDetector(RssDetector value) {
        this.rssDetector = value;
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
     * Gets the value of the rssCalibration property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rssCalibration property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRssCalibration().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RssCalibration }
     * 
     * 
     */
    public List<RssCalibration> getRssCalibration() {
        // The list is created on first access, so this getter never returns null. There is no
        // setter, so callers add to or clear the returned list in place.
        if (rssCalibration == null) {
            // The element name passed here has to match the field's annotation name
            // "RssCalibration".
            rssCalibration = new XmlElementList<RssCalibration>(this, "RssCalibration");
        }
        return this.rssCalibration;
    }

    /**
     * Gets the value of the useNoArc property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUseNoArc() {
        return useNoArc;
    }

    /**
     * Sets the value of the useNoArc property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseNoArc(Boolean value) {
        this.useNoArc = value;
    }

    /**
     * Gets the value of the rssNonChargedCalibration property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rssNonChargedCalibration property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRssNonChargedCalibration().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RssCalibration }
     * 
     * 
     */
    public List<RssCalibration> getRssNonChargedCalibration() {
        if (rssNonChargedCalibration == null) {
            // This list has the same list type and item class as rssCalibration. Only the element
            // name tells the two apart, so this string must stay in step with the field annotation
            // above.
            rssNonChargedCalibration = new XmlElementList<RssCalibration>(this, "RssNonChargedCalibration");
        }
        return this.rssNonChargedCalibration;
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
     * Gets the value of the enableNonStandardSetup property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEnableNonStandardSetup() {
        return enableNonStandardSetup;
    }

    /**
     * Sets the value of the enableNonStandardSetup property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEnableNonStandardSetup(Boolean value) {
        this.enableNonStandardSetup = value;
    }

}
