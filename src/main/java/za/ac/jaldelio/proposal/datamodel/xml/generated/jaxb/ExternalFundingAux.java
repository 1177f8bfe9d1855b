package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There is a single optional element, SourceOfFunding. A null field is left out on write, and the
 * getter returns null when the element was missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalFundingAux", propOrder = {
    "sourceOfFunding"
})
@XmlRootElement(namespace="", name="ExternalFundingAux")
public class ExternalFundingAux extends za.ac.jaldelio.datamodel.XmlElement{

    @javax.xml.bind.annotation.XmlElement(name = "SourceOfFunding")
    protected String sourceOfFunding;

    /**
     * Gets the value of the sourceOfFunding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSourceOfFunding() {
        return sourceOfFunding;
    }

    /**
     * Sets the value of the sourceOfFunding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSourceOfFunding(String value) {
        this.sourceOfFunding = value;
    }

}
