package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase1XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partners;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * aux jaxb class backing the {@link BasicDetails} class
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="BasicDetailsAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2", propOrder= {"title",
		"_abstract", "totalRequestedTime",  "partners",  "investigators"})
@XmlRootElement(name="BasicDetailsAux", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
@SuppressWarnings("unused")
public class BasicDetailsAux extends Phase1XmlElement
{
	/**
	 * title by which the proposal will be known
	 */
    @XmlElement(name="Title", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected String title;

    /**
     * Brief (i.e. finately concise) abstract of the proposed investigation.
     */
    @XmlElement(name="Abstract", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected String _abstract;

    /**
     * Total Requested Time field of the TAC Details Form.
     */
    @XmlElement(name="TotalRequestedTime", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected ExposureTime totalRequestedTime;
    
    /**
     * Partners details
     */
    @XmlElement(name="Partners", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected Partners partners;
    
    /**
     * List of investigators who will get observing time if proposal is successful.
     */
    @XmlElement(name="Investigators", namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/3.2")
    protected Investigators investigators;

    /**
     * Gets the value of the title property.
     * 
     */
    public String getTitle() {
        // JAXB uses field access here, so these accessors are not used when binding XML; null
        // means the Title element was absent.
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     */
    public void setTitle(String value) {
        // Stores the value unchecked; a null title is left out of the marshalled XML.
        this.title = value;
    }

    /**
     * Gets the value of the abstract property.
     * 
     */
    public String getAbstract() {
        // The field is called _abstract because abstract is a Java keyword; propOrder names that
        // field, so both must be renamed together.
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     * 
     */
    public void setAbstract(String value) {
        this._abstract = value;
    }

    /**
     * Gets the value of the totalRequestedTime property.
     * 
     */
    public ExposureTime getTotalRequestedTime() {
        // Returns the stored ExposureTime itself, so changes to it change this element.
        return totalRequestedTime;
    }

    /**
     * Sets the value of the totalRequestedTime property.
     * 
     */
    public void setTotalRequestedTime(ExposureTime value) {
        // propOrder places TotalRequestedTime after Abstract and before Partners.
        this.totalRequestedTime = value;
    }

    /**
     * Gets the value of the partners property.
     * 
     */
    public Partners getPartners() {
        return partners;
    }

    /**
     * Sets the value of the partners property.
     * 
     */
    public void setPartners(Partners value) {
        // Partners and Investigators are kept as single wrapper elements, not as lists.
        this.partners = value;
    }

    /**
     * Gets the value of the investigators property.
     * 
     */
    public Investigators getInvestigators() {
        return investigators;
    }

    /**
     * Sets the value of the investigators property.
     * 
     */
    public void setInvestigators(Investigators value) {
        // No validation or copy; a null value omits the Investigators element.
        this.investigators = value;
    }
}
