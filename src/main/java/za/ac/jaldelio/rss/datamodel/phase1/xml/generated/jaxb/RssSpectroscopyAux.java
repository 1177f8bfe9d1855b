package za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * Carries only the Grating child. A null grating is not written. The setter stores whatever it
 * gets, so any check on the grating has to happen before this object is marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssSpectroscopyAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", propOrder = {
    "grating"
})
@XmlRootElement(name = "RssSpectroscopyAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
public class RssSpectroscopyAux
    extends Phase1XmlElement
{

    @XmlElement(name = "Grating", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11")
    protected Grating grating;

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

}
