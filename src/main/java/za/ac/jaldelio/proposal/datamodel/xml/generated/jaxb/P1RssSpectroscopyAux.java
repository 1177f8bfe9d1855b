package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Field access means JAXB binds grating directly, not through getGrating or setGrating.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "P1RssSpectroscopyAux", propOrder = {
        "grating"
})
@javax.xml.bind.annotation.XmlRootElement(namespace = "", name = "P1RssSpectroscopyAux")
public class P1RssSpectroscopyAux
        extends XmlElement {

    // Optional: a null grating is left out of the output rather than written as an empty element.
    @javax.xml.bind.annotation.XmlElement(name = "Grating")
    @javax.xml.bind.annotation.XmlSchemaType(name = "string")
    protected RssGrating grating;

    /**
     * Gets the value of the grating property.
     *
     * @return possible object is
     * {@link za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating }
     */
    public RssGrating getGrating() {
        return grating;
    }

    /**
     * Sets the value of the grating property.
     *
     * @param value allowed object is
     *              {@link za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating }
     */
    public void setGrating(RssGrating value) {
        this.grating = value;
    }

}
