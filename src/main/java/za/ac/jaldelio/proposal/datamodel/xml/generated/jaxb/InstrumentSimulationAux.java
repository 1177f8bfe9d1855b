package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * <p>Java class for InstrumentSimulationAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstrumentSimulationAux", propOrder = {
    "name",
    "path",
    "comments"
})
@XmlRootElement(namespace = "", name = "InstrumentSimulationAux")
public class InstrumentSimulationAux
    extends XmlElement
{

    // Name, Path and Comments are written in that order. Nothing here checks the form of the path
    // or whether it exists.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Path")
    protected String path;
    @javax.xml.bind.annotation.XmlElement(name = "Comments")
    protected String comments;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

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

    /**
     * Gets the value of the comments property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComments() {
        return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComments(String value) {
        // Comments are stored as given. Characters such as < and & are escaped when the XML is
        // written.
        this.comments = value;
    }

}
