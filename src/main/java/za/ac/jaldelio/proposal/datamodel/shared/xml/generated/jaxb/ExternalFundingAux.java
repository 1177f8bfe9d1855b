package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * External funding source if relevant for the proposal
 * 
 * <p>Java class for ExternalFundingAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "ExternalFundingAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
        propOrder = {
                "sourceOfFunding"
        }
)
@XmlRootElement(
        name = "ExternalFundingAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class ExternalFundingAux
            extends Phase2XmlElement
{

    // With FIELD access JAXB reads and writes this field directly, so setSourceOfFunding is not
    // called while unmarshalling. The field is null when the SourceOfFunding element is absent.
    @XmlElement(
            name = "SourceOfFunding",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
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
        // Accepts null, which leaves the element out when marshalling.
        this.sourceOfFunding = value;
    }

}
