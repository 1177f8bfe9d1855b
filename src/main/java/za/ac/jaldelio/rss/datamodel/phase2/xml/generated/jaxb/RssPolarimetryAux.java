/*
 * Maps one BeamsplitterOrientation child element onto a JAXB type in the RSS Phase 2 namespace,
 * kept in a single field that the getter and setter read and write directly.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.BeamsplitterOrientation;

/**
 * With field access, JAXB binds the field itself and bypasses the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RssPolarimetryAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", propOrder = {
    "beamsplitterOrientation"
})
@XmlRootElement(name = "RssPolarimetryAux", namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9")
public class RssPolarimetryAux
        extends Phase2XmlElement
{

    // When this field is null, marshalling leaves the element out.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "BeamsplitterOrientation")
    protected BeamsplitterOrientation beamsplitterOrientation;

    /**
     * Gets the value of the beamsplitterOrientation property.
     *
     * @return
     *     possible object is
     *     {@link BeamsplitterOrientation }
     *
     */
    public BeamsplitterOrientation getBeamsplitterOrientation() {
        // Returns null until the setter runs or unmarshalling finds the element.
        return beamsplitterOrientation;
    }

    /**
     * Sets the value of the beamsplitterOrientation property.
     *
     * @param value
     *     allowed object is
     *     {@link BeamsplitterOrientation }
     *
     */
    public void setBeamsplitterOrientation(BeamsplitterOrientation value) {
        // No check is made, so passing null clears the value.
        this.beamsplitterOrientation = value;
    }

}
