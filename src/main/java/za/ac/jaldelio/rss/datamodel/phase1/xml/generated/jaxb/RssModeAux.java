package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssSpectroscopy;

/**
 * Imaging, Spectroscopy and FabryPerot sit side by side. Nothing here stops more than one being
 * set, and every non-null one is written, in the propOrder sequence shown.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssModeAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
    "imaging",
    "spectroscopy",
    "fabryPerot"
})
@XmlRootElement(name = "RssModeAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
public class RssModeAux
    extends Phase1XmlElement
{

    @XmlElement(name = "Imaging", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected RssImaging imaging;
    @XmlElement(name = "Spectroscopy", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected RssSpectroscopy spectroscopy;
    @XmlElement(name = "FabryPerot", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected RssFabryPerot fabryPerot;

    /**
     * Gets the value of the imaging property.
     * 
     * @return
     *     possible object is
     *     {@link RssImaging }
     *     
     */
    public RssImaging getImaging() {
        return imaging;
    }

    /**
     * Sets the value of the imaging property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssImaging }
     *     
     */
    public void setImaging(RssImaging value) {
        // Each setter only assigns its own field. Setting one mode does not clear the others, so
        // switching modes means setting the previous one to null, or both are written.
        this.imaging = value;
    }

    /**
     * Gets the value of the spectroscopy property.
     * 
     * @return
     *     possible object is
     *     {@link RssSpectroscopy }
     *     
     */
    public RssSpectroscopy getSpectroscopy() {
        return spectroscopy;
    }

    /**
     * Sets the value of the spectroscopy property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssSpectroscopy }
     *     
     */
    public void setSpectroscopy(RssSpectroscopy value) {
        this.spectroscopy = value;
    }

    /**
     * Gets the value of the fabryPerot property.
     * 
     * @return
     *     possible object is
     *     {@link RssFabryPerot }
     *     
     */
    public RssFabryPerot getFabryPerot() {
        return fabryPerot;
    }

    /**
     * Sets the value of the fabryPerot property.
     * 
     * @param value
     *     allowed object is
     *     {@link RssFabryPerot }
     *     
     */
    public void setFabryPerot(RssFabryPerot value) {
        this.fabryPerot = value;
    }

}
