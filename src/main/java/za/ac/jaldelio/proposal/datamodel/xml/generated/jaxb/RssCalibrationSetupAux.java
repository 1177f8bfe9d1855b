package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;

/**
 * This type holds any number of Rss elements and at most one RssCalibration. Because of propOrder,
 * the calibration is written after all the Rss entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssCalibrationSetupAux", propOrder = {
    "rss",
    "rssCalibration"
})
@XmlRootElement(namespace = "", name = "RssCalibrationSetupAux")
public class RssCalibrationSetupAux
    extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Rss")
    protected List<Rss> rss;
    @javax.xml.bind.annotation.XmlElement(name = "RssCalibration")
    protected RssCalibration rssCalibration;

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
     * {@link Rss }
     * 
     * 
     */
    public List<Rss> getRss() {
        // The list is created lazily, so getRss() never returns null. There is no setter, so
        // entries are added to the returned list.
        if (rss == null) {
            // The element name must match the "Rss" annotation on the field.
            rss = new XmlElementList<Rss>(this, "Rss");
        }
        return this.rss;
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

}
