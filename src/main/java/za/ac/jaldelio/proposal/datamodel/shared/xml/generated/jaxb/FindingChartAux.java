package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;

/**
 * Finding chart for the observation target if relevant for the proposal
 * 
 * <p>Java class for FindingChartAux complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "FindingChartAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7",
        propOrder = {
                "path",
                "imageServer",
                "comments"
        }
)
@XmlRootElement(
        name = "FindingChartAux",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class FindingChartAux
            extends Phase2XmlElement
{

    // propOrder writes Path, ImageServer and Comments in that order. A new field must also be
    // listed in propOrder, or JAXB rejects the class.
    @XmlElement(
            name = "Path",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected String path;
    // Held as plain text, and nothing here checks that it names a server.
    @XmlElement(
            name = "ImageServer",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected String imageServer;
    // Each field is null while its element is missing. JAXB sets the fields directly, bypassing
    // the setters.
    @XmlElement(
            name = "Comments",
            namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
    )
    protected String comments;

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
        // Stores the path text as given, with no check that a file exists.
        this.path = value;
    }

    /**
     * Gets the value of the imageServer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImageServer() {
        return imageServer;
    }

    /**
     * Sets the value of the imageServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImageServer(String value) {
        this.imageServer = value;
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
        // Null removes Comments from the marshalled output.
        this.comments = value;
    }

}
