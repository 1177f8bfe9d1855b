package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssSpectroscopy;

/**
 * Additional XmlElement to hold the values for different modes
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1RssModeAux", propOrder = {
        "imaging",
        "spectroscopy",
        "fabryPerot"
})
@XmlRootElement(namespace = "", name = "P1RssModeAux")
public class P1RssModeAux extends XmlElement {
    // The elements are written in the order Imaging, Spectroscopy, FabryPerot, and null ones are
    // left out. The three setters are independent and none clears the others, so this class by
    // itself does not limit the element to a single mode. More than one of Imaging, Spectroscopy
    // and FabryPerot can be set and marshalled together.
    @javax.xml.bind.annotation.XmlElement(name = "Imaging")
    protected P1RssImaging imaging;
    @javax.xml.bind.annotation.XmlElement(name = "Spectroscopy")
    protected P1RssSpectroscopy spectroscopy;
    @javax.xml.bind.annotation.XmlElement(name = "FabryPerot")
    protected P1RssFabryPerot fabryPerot;

    /**
     * Gets the value of the imaging property.
     *
     * @return possible object is {@link P1RssImaging }
     */
    public P1RssImaging getImaging() {
        return imaging;
    }

    /**
     * Sets the value of the imaging property.
     *
     * @param value allowed object is {@link P1RssImaging }
     */
    public void setImaging(P1RssImaging value) {
        this.imaging = value;
    }

    /**
     * Gets the value of the spectroscopy property.
     *
     * @return possible object is {@link P1RssSpectroscopy }
     */
    public P1RssSpectroscopy getSpectroscopy() {
        return spectroscopy;
    }

    /**
     * Sets the value of the spectroscopy property.
     *
     * @param value allowed object is {@link P1RssSpectroscopy }
     */
    public void setSpectroscopy(P1RssSpectroscopy value) {
        this.spectroscopy = value;
    }

    /**
     * Gets the value of the fabryPerot property.
     *
     * @return possible object is {@link P1RssFabryPerot }
     */
    public P1RssFabryPerot getFabryPerot() {
        return fabryPerot;
    }

    /**
     * Sets the value of the fabryPerot property.
     *
     * @param value allowed object is {@link P1RssFabryPerot }
     */
    public void setFabryPerot(P1RssFabryPerot value) {
        this.fabryPerot = value;
    }

}
