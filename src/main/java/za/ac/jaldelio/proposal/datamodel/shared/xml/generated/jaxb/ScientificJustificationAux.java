package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * propOrder names only path. A second element field would have to be added to it, or the JAXB
 * context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScientificJustificationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {"path"})
@XmlRootElement(name = "ScientificJustificationAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
public class ScientificJustificationAux
    extends Phase2XmlElement {

    // A plain string. Nothing here checks that it names an existing file.
    @XmlElement(name = "Path", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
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
        this.path = value;
    }

}
