package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The six elements are written in the listed order. propOrder names the field url, not the URL of
 * getURL and setURL, because binding is by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindingChartAux", propOrder = {
    "path",
    "imageServer",
    "url",
    "content",
    "mimeType",
    "comments"
})
@XmlRootElement(namespace="", name="FindingChartAux")
public class FindingChartAux extends za.ac.jaldelio.datamodel.XmlElement{

    @javax.xml.bind.annotation.XmlElement(name = "Path")
    protected String path;
    @javax.xml.bind.annotation.XmlElement(name = "ImageServer")
    protected String imageServer;
    // The XML element is spelt URL while the field is url. The annotation fixes the element name.
    @javax.xml.bind.annotation.XmlElement(name = "URL")
    protected String url;
    // byte[] is bound as base64Binary text, so Content grows by about a third in XML: 300 bytes
    // become 400 characters.
    @javax.xml.bind.annotation.XmlElement(name = "Content")
    protected byte[] content;
    @javax.xml.bind.annotation.XmlElement(name = "MimeType")
    protected String mimeType;
    @javax.xml.bind.annotation.XmlElement(name = "Comments")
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
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getURL() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setURL(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getContent() {
        // Returns the array held by this object, not a copy, so writing into it changes what is
        // marshalled.
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setContent(byte[] value) {
        // Stores the caller's array as it is, so later changes made by the caller show up here.
        this.content = value;
    }

    /**
     * Gets the value of the mimeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMimeType(String value) {
        this.mimeType = value;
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
        this.comments = value;
    }

}
