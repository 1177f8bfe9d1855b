package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for OutreachAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutreachAux", propOrder = {
        "summary",
        "allowDisplaying"
})
@XmlRootElement(namespace = "", name = "OutreachAux")
public class OutreachAux extends XmlElement {

    @javax.xml.bind.annotation.XmlElement(name = "Summary")
    protected String summary;
    @javax.xml.bind.annotation.XmlElement(name = "AllowDisplaying")
    protected Boolean allowDisplaying;

    /**
     * Gets the value of the summary property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getSummary() {
        return summary;
    }

    /**
     * Sets the value of the summary property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSummary(String value) {
        this.summary = value;
    }

    /**
     * Gets the value of the allowDisplaying property.
     *
     * @return possible object is
     *         {@link Boolean }
     */
    public Boolean isAllowDisplaying() {
        // Returns a Boolean that is null when AllowDisplaying is absent. Using it directly in an
        // if or with ! unboxes it and throws NullPointerException in that case.
        return allowDisplaying;
    }

    /**
     * Sets the value of the allowDisplaying property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setAllowDisplaying(Boolean value) {
        // Null clears the flag rather than setting it to false.
        this.allowDisplaying = value;
    }

}
