package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.shared.xml.GratingAngle;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.ArtStation;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * Grating, GratingAngle and ArtStation are written in that order, each only when non-null. This
 * class does not relate the three values to each other.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssSpectroscopyAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "grating",
    "gratingAngle",
    "artStation"
})
@XmlRootElement(name = "RssSpectroscopyAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssSpectroscopyAux
        extends Phase2XmlElement
{

    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Grating")
    protected Grating grating;
    // The element content here comes from the fields of the GratingAngle type, not from a single
    // number.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "GratingAngle")
    protected GratingAngle gratingAngle;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "ArtStation")
    protected ArtStation artStation;

    /**
     * Gets the value of the grating property.
     *
     * @return
     *     possible object is
     *     {@link Grating }
     *
     */
    public Grating getGrating() {
        return grating;
    }

    /**
     * Sets the value of the grating property.
     *
     * @param value
     *     allowed object is
     *     {@link Grating }
     *
     */
    public void setGrating(Grating value) {
        this.grating = value;
    }

    /**
     * Gets the value of the gratingAngle property.
     *
     * @return
     *     possible object is
     *     {@link GratingAngle }
     *
     */
    public GratingAngle getGratingAngle() {
        return gratingAngle;
    }

    /**
     * Sets the value of the gratingAngle property.
     *
     * @param value
     *     allowed object is
     *     {@link GratingAngle }
     *
     */
    public void setGratingAngle(GratingAngle value) {
        this.gratingAngle = value;
    }

    /**
     * Gets the value of the artStation property.
     *
     * @return
     *     possible object is
     *     {@link ArtStation }
     *
     */
    public ArtStation getArtStation() {
        return artStation;
    }

    /**
     * Sets the value of the artStation property.
     *
     * @param value
     *     allowed object is
     *     {@link ArtStation }
     *
     */
    public void setArtStation(ArtStation value) {
        this.artStation = value;
    }

}
