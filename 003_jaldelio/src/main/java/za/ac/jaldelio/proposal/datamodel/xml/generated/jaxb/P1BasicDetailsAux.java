package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;

/**
 * <p>Java class for P1BasicDetailsAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "P1BasicDetailsAux", propOrder = {
        "title",
        "_abstract",
        "totalRequestedTime",
        "investigators"
})
@XmlRootElement(namespace = "", name = "P1BasicDetailsAux")
public class P1BasicDetailsAux extends XmlElement {

    @javax.xml.bind.annotation.XmlElement(name = "Title")
    protected String title;
    // The field is named _abstract because abstract is a Java keyword. propOrder uses the field
    // name _abstract, while the XML element stays Abstract and the accessors drop the underscore.
    @javax.xml.bind.annotation.XmlElement(name = "Abstract")
    protected String _abstract;
    // TotalRequestedTime reuses the ExposureTime type. The getter returns the stored object, so
    // edits made through it change this record.
    @javax.xml.bind.annotation.XmlElement(name = "TotalRequestedTime")
    protected ExposureTime totalRequestedTime;
    // Investigators is a single object, not a list. setInvestigators replaces the whole object at
    // once.
    @javax.xml.bind.annotation.XmlElement(name = "Investigators")
    protected Investigators investigators;

    /**
     * Gets the value of the title property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the abstract property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getAbstract() {
        return _abstract;
    }

    /**
     * Sets the value of the abstract property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAbstract(String value) {
        // Stores the text as given, with no length or content check here.
        this._abstract = value;
    }

    /**
     * Gets the value of the totalRequestedTime property.
     *
     * @return possible object is
     *         {@link ExposureTime }
     */
    public ExposureTime getTotalRequestedTime() {
        return totalRequestedTime;
    }

    /**
     * Sets the value of the totalRequestedTime property.
     *
     * @param value allowed object is
     *              {@link ExposureTime }
     */
    public void setTotalRequestedTime(ExposureTime value) {
        this.totalRequestedTime = value;
    }

    /**
     * Gets the value of the investigators property.
     *
     * @return possible object is
     *         {@link Investigators }
     */
    public Investigators getInvestigators() {
        return investigators;
    }

    /**
     * Sets the value of the investigators property.
     *
     * @param value allowed object is
     *              {@link Investigators }
     */
    public void setInvestigators(Investigators value) {
        this.investigators = value;
    }

}
