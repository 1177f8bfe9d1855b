package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;

/**
 * Imaging, Spectroscopy and FabryPerot are independent optional fields, written in that order.
 * This class accepts any combination of them, including none. Choosing among them is left to the
 * code that sets them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssModeAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "imaging",
    "spectroscopy",
    "fabryPerot"
})
@XmlRootElement(name = "RssModeAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssModeAux
        extends Phase2XmlElement
{

    // Each mode element is written only when its field is non-null. The element names come from
    // these annotations, not from the field names.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Imaging")
    protected RssImaging imaging;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Spectroscopy")
    protected RssSpectroscopy spectroscopy;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FabryPerot")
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
