package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsConfig;
import za.ac.jaldelio.proposal.datamodel.xml.HrsDetector;
import za.ac.jaldelio.proposal.datamodel.xml.HrsProcedure;

/**
 * <p>Java class for HrsAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HrsAux", propOrder = {
    "name",
    "hrsConfig",
    "hrsProcedure",
    "hrsBlueDetector",
    "hrsRedDetector"
})
@XmlRootElement(namespace = "", name = "HrsAux")
public class HrsAux
    extends XmlElement
{

    // JAXB reads and writes these fields directly because access is by field, so the setters below
    // are not called during unmarshalling. propOrder lists these field names, so renaming a field
    // means updating that list as well, or the JAXB context will not build.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "HrsConfig")
    protected HrsConfig hrsConfig;
    @javax.xml.bind.annotation.XmlElement(name = "HrsProcedure")
    protected HrsProcedure hrsProcedure;
    // The blue and red detectors share the HrsDetector type and differ only in element name, so
    // swapping the two annotations would swap the detectors in the XML.
    @javax.xml.bind.annotation.XmlElement(name = "HrsBlueDetector")
    protected HrsDetector hrsBlueDetector;
    @javax.xml.bind.annotation.XmlElement(name = "HrsRedDetector")
    protected HrsDetector hrsRedDetector;

    /**
     * Gets the value of the name property.
     * 
     */
    public String getName() {
        // Null means the Name element was absent. No default is supplied.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(String value) {
        // No check is made here. Null leaves the Name element out of marshalled output.
        this.name = value;
    }

    /**
     * Gets the value of the hrsConfig property.
     * 
     * @return
     *     possible object is
     *     {@link HrsConfig }
     *     
     */
    public HrsConfig getHrsConfig() {
        return hrsConfig;
    }

    /**
     * Sets the value of the hrsConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsConfig }
     *     
     */
    public void setHrsConfig(HrsConfig value) {
        this.hrsConfig = value;
    }

    /**
     * Gets the value of the hrsProcedure property.
     * 
     * @return
     *     possible object is
     *     {@link HrsProcedure }
     *     
     */
    public HrsProcedure getHrsProcedure() {
        return hrsProcedure;
    }

    /**
     * Sets the value of the hrsProcedure property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsProcedure }
     *     
     */
    public void setHrsProcedure(HrsProcedure value) {
        this.hrsProcedure = value;
    }

    /**
     * Gets the value of the hrsBlueDetector property.
     * 
     * @return
     *     possible object is
     *     {@link HrsDetector }
     *     
     */
    public HrsDetector getHrsBlueDetector() {
        return hrsBlueDetector;
    }

    /**
     * Sets the value of the hrsBlueDetector property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsDetector }
     *     
     */
    public void setHrsBlueDetector(HrsDetector value) {
        this.hrsBlueDetector = value;
    }

    /**
     * Gets the value of the hrsRedDetector property.
     * 
     * @return
     *     possible object is
     *     {@link HrsDetector }
     *     
     */
    public HrsDetector getHrsRedDetector() {
        return hrsRedDetector;
    }

    /**
     * Sets the value of the hrsRedDetector property.
     * 
     * @param value
     *     allowed object is
     *     {@link HrsDetector }
     *     
     */
    public void setHrsRedDetector(HrsDetector value) {
        this.hrsRedDetector = value;
    }

}
