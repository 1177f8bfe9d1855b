package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssBeamsplitterOrientation;

/**
 * <p>Java-Klasse für RssPolarimetryAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssPolarimetryAux", propOrder = {
    "beamsplitterOrientation"
})
@XmlRootElement(namespace="", name="RssPolarimetryAux")
public class RssPolarimetryAux
    extends XmlElement
{

    // This is the sole child element. The enum is marshalled as its string form, and null drops
    // BeamsplitterOrientation from the output.
    @javax.xml.bind.annotation.XmlElement(name = "BeamsplitterOrientation")
    @XmlSchemaType(name = "string")
    protected RssBeamsplitterOrientation beamsplitterOrientation;

    /**
     * Ruft den Wert der beamsplitterOrientation-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RssBeamsplitterOrientation }
     *     
     */
    public RssBeamsplitterOrientation getBeamsplitterOrientation() {
        return beamsplitterOrientation;
    }

    /**
     * Legt den Wert der beamsplitterOrientation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RssBeamsplitterOrientation }
     *     
     */
    public void setBeamsplitterOrientation(RssBeamsplitterOrientation value) {
        // No check is made here. Any constant or null is stored exactly as given.
        this.beamsplitterOrientation = value;
    }

}
