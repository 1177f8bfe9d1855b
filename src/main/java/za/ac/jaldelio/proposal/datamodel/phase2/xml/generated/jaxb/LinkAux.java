package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.LinkType;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * <p>Java class for LinkAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7", name = "LinkAux", propOrder = { "linkType", "to" })
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7", name = "LinkAux")
public class LinkAux extends Phase2XmlElement {

    // The enum is written as its xs:string lexical value. The field stays null when LinkType is
    // absent.
    @XmlElement(name = "LinkType", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7")
    @XmlSchemaType(name = "string")
    protected LinkType linkType;

    // Marshalled after LinkType, because propOrder fixes the order; renaming either field means
    // updating that list too.
    @XmlElement(name = "To", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.7")
    protected ElementReference to;

    /**
     * Gets the value of the linkType property.
     *
     * @return possible object is {@link LinkType }
     */
    public LinkType getLinkType() {
        return linkType;
    }

    /**
     * Sets the value of the linkType property.
     *
     * @param value allowed object is {@link LinkType }
     */
    public void setLinkType(LinkType value) {
        this.linkType = value;
    }

    /**
     * Gets the value of the to property.
     *
     * @return possible object is {@link ElementReference }
     */
    public ElementReference getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     *
     * @param value allowed object is {@link ElementReference }
     */
    public void setTo(ElementReference value) {
        this.to = value;
    }

}
