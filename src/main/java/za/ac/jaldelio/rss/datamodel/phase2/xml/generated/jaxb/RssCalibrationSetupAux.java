package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * JAXB-generated class, not supposed to be touched by hand
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssCalibrationSetupAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "rss",
    "rssCalibration"
})
@XmlRootElement(name = "RssCalibrationSetupAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssCalibrationSetupAux extends Phase2XmlElement
{

    // Each repeated Rss element becomes one ElementReference, kept in document order. All Rss
    // elements precede RssCalibration in the output.
    @XmlElement(name = "Rss", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected List<ElementReference> rss;
    @XmlElement(name = "RssCalibration", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
    protected RssCalibration rssCalibration;
    // No namespace is given, so id is an unqualified attribute, unlike the child elements.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the rss property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rss property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRss().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ElementReference }
     * 
     * @return
     *     The value of the rss property.
     */
    public List<ElementReference> getRss()
    {
        // Lazy creation means this getter never returns null, even when no Rss element was read.
        // The list is built with this object and the element name. There is no setter, so all
        // changes go through the returned live list.
        if (rss == null) {
            rss = new XmlElementList<ElementReference>(this, "Rss");
        }
        return rss;
    }

    /**
     * Gets the value of the rssCalibration property.
     * 
     * @return
     *     possible object is
     *     {@link RssCalibration }
     *     
     */
    public RssCalibration getRssCalibration() {
        return rssCalibration;
    }

    /**
     * Sets the value of the rssCalibration property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssCalibration }
     *     
     */
    public void setRssCalibration(RssCalibration value) {
        this.rssCalibration = value;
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
