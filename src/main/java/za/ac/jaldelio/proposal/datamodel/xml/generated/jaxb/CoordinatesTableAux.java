package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.Tracking;

/**
 * Path is written before Tracking. Both are optional and read back as null when missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoordinatesTableAux", propOrder = {
    "path",
    "tracking"
})
@XmlRootElement(namespace="", name="CoordinatesTableAux")
public class CoordinatesTableAux extends za.ac.jaldelio.datamodel.XmlElement{

    // Path is kept as plain text. Nothing in this class checks that it names an existing file.
    @javax.xml.bind.annotation.XmlElement(name = "Path")
    protected String path;
    // The Tracking enum is written as xs:string text. A null value leaves the element out.
    @javax.xml.bind.annotation.XmlElement(name = "Tracking")
    @XmlSchemaType(name = "string")
    protected Tracking tracking;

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
     * Gets the value of the tracking property.
     * 
     * @return
     *     possible object is
     *     {@link Tracking }
     *     
     */
    public Tracking getTracking() {
        return tracking;
    }

    /**
     * Sets the value of the tracking property.
     * 
     * @param value
     *     allowed object is
     *     {@link Tracking }
     *     
     */
    public void setTracking(Tracking value) {
        this.tracking = value;
    }

}
