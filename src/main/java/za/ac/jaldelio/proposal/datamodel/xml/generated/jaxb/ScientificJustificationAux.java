package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Maps one optional Path element. The root element has no namespace, so documents use the
 * unqualified name ScientificJustificationAux.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScientificJustificationAux", propOrder = {
        "path"
})
@XmlRootElement(namespace = "", name = "ScientificJustificationAux")
public class ScientificJustificationAux
        extends XmlElement
{

    @javax.xml.bind.annotation.XmlElement(name = "Path")
    protected String path;

    /**
     * Gets the value of the path property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPath(String value) {
        // Stores the reference as given; null leaves Path out of marshalled output.
        this.path = value;
    }

}
