package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigator;

/**
 * <p>Java class for InvestigatorsAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "InvestigatorsAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
        propOrder = {
                "investigator"
        }
)
@XmlRootElement(
        name = "InvestigatorsAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class InvestigatorsAux
            extends Phase2XmlElement
{

    // Null until getInvestigator first runs. JAXB may also fill it directly under FIELD access.
    @XmlElement(
            name = "Investigator",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected List<Investigator> investigator;

    /**
     * Gets the value of the investigator property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the investigator property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInvestigator().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Investigator }
     * 
     * 
     */
    public List<Investigator> getInvestigator() {
        // Lazy creation means callers never get null, even when no Investigator element was read.
        if (investigator == null) {
            // The owner is this element, and the name matches the @XmlElement name "Investigator".
            investigator = new XmlElementList<Investigator>(this, "Investigator");
        }
        // This is the live list, so additions and removals change this object directly.
        return this.investigator;
    }

}
