package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * <p>Java class which is only needed for JAXB marshalling of the outreach details.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "OutreachAux", propOrder = { "summary", "allowDisplaying" })
@XmlRootElement( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "OutreachAux")
public class OutreachAux extends Phase2XmlElement {

    @XmlElement( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "Summary")
    protected String summary;
    // Boxed so that an absent AllowDisplaying element stays null instead of becoming false.
    @XmlElement( namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "AllowDisplaying")
    protected Boolean allowDisplaying;

    /**
     * Gets the value of the summary property.
     * 
     */
    public String getSummary() {
        return this.summary;
    }

    /**
     * Sets the value of the summary property.
     * 
     */
    public void setSummary(final String value) {

        this.summary = value;
    }

    /**
     * Gets the value of the allowDisplaying property.
     * 
     */
    public Boolean isAllowDisplaying() {
        // May return null. Using the result in a boolean context unboxes it and throws
        // NullPointerException when the element was absent. With field access JAXB does not rely
        // on this method name.
        return this.allowDisplaying;
    }

    /**
     * Sets the value of the allowDisplaying property.
     * 
     */
    public void setAllowDisplaying(final Boolean value) {

        this.allowDisplaying = value;
    }

}
