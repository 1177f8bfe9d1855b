package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;

/**
 * <p>Java-Klasse für RssModeAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssModeAux", propOrder = {
    "imaging",
    "spectroscopy",
    "fabryPerot"
})
@XmlRootElement(namespace="", name="RssModeAux")
public class RssModeAux
    extends XmlElement
{

    // Imaging, Spectroscopy and FabryPerot are independent fields, written in that order. This
    // class does not limit how many are set. All three, one or none are marshalled as they stand,
    // and a null field simply drops its element.
    @javax.xml.bind.annotation.XmlElement(name = "Imaging")
    protected RssImaging imaging;
    @javax.xml.bind.annotation.XmlElement(name = "Spectroscopy")
    protected RssSpectroscopy spectroscopy;
    @javax.xml.bind.annotation.XmlElement(name = "FabryPerot")
    protected RssFabryPerot fabryPerot;

    /**
     * Ruft den Wert der imaging-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssImaging }
     *     
     */
    public RssImaging getImaging() {
        // Returns null when there is no Imaging element. Check each of the three getters, since
        // none is guaranteed to be set.
        return imaging;
    }

    /**
     * Legt den Wert der imaging-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssImaging }
     *     
     */
    public void setImaging(RssImaging value) {
        // Setting one mode does not clear the others. To switch modes, the previous one has to be
        // set to null separately.
        this.imaging = value;
    }

    /**
     * Ruft den Wert der spectroscopy-Eigenschaft ab.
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
     * Legt den Wert der spectroscopy-Eigenschaft fest.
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
     * Ruft den Wert der fabryPerot-Eigenschaft ab.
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
     * Legt den Wert der fabryPerot-Eigenschaft fest.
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
