package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Coordinates;
import za.ac.jaldelio.proposal.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.proposal.datamodel.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.xml.HorizonsEphemerides;
import za.ac.jaldelio.proposal.datamodel.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TargetType;

/**
 * The eleven child elements are written in this fixed order. id is an XML attribute, so it is not
 * listed. Every name here must match a field, and every mapped element field must appear here, or
 * creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetAux", propOrder = {
        "name",
        "targetCode",
        "targetType",
        "coordinates",
        "coordinatesTable",
        "horizonsEphemerides",
        "dummyTarget",
        "magnitudeRange",
        "periodicTargetEphemeris",
        "findingChart",
        "mandatory"
})
@XmlRootElement(namespace = "", name = "TargetAux")
public class TargetAux
        extends XmlElement
{

    // All fields start as null. A null field is left out when marshalled, and a missing element
    // unmarshals as null.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "TargetCode")
    protected String targetCode;
    // TargetType is an enum written as xs:string.
    @javax.xml.bind.annotation.XmlElement(name = "TargetType")
    @XmlSchemaType(name = "string")
    protected TargetType targetType;
    // Coordinates, CoordinatesTable and HorizonsEphemerides are independent fields. Setting one
    // does not clear the others, so several can be non-null at once.
    @javax.xml.bind.annotation.XmlElement(name = "Coordinates")
    protected Coordinates coordinates;
    @javax.xml.bind.annotation.XmlElement(name = "CoordinatesTable")
    protected CoordinatesTable coordinatesTable;
    @javax.xml.bind.annotation.XmlElement(name = "HorizonsEphemerides")
    protected HorizonsEphemerides horizonsEphemerides;
    // DummyTarget is kept as a plain String, not a Boolean, so any text is accepted.
    @javax.xml.bind.annotation.XmlElement(name = "DummyTarget")
    protected String dummyTarget;
    @javax.xml.bind.annotation.XmlElement(name = "MagnitudeRange")
    protected MagnitudeRange magnitudeRange;
    @javax.xml.bind.annotation.XmlElement(name = "PeriodicTargetEphemeris")
    protected PeriodicTargetEphemeris periodicTargetEphemeris;
    @javax.xml.bind.annotation.XmlElement(name = "FindingChart")
    protected List<FindingChart> findingChart;
    // Mandatory is a Boolean wrapper. isMandatory can return null, so writing if (isMandatory())
    // throws a NullPointerException when the element is absent.
    @javax.xml.bind.annotation.XmlElement(name = "Mandatory")
    protected Boolean mandatory;
    // Bound as the id attribute of the element, not as a child element.
    @XmlAttribute(name = "id")
    protected String id;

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
     * Gets the value of the targetCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTargetCode() {
        return targetCode;
    }

    /**
     * Sets the value of the targetCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTargetCode(String value) {
        this.targetCode = value;
    }

    /**
     * Gets the value of the targetType property.
     *
     * @return
     *     possible object is
     *     {@link TargetType }
     *
     */
    public TargetType getTargetType() {
        return targetType;
    }

    /**
     * Sets the value of the targetType property.
     *
     * @param value
     *     allowed object is
     *     {@link TargetType }
     *
     */
    public void setTargetType(TargetType value) {
        this.targetType = value;
    }

    /**
     * Gets the value of the coordinates property.
     *
     * @return
     *     possible object is
     *     {@link Coordinates }
     *
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Sets the value of the coordinates property.
     *
     * @param value
     *     allowed object is
     *     {@link Coordinates }
     *
     */
    public void setCoordinates(Coordinates value) {
        this.coordinates = value;
    }

    /**
     * Gets the value of the coordinatesTable property.
     *
     * @return
     *     possible object is
     *     {@link CoordinatesTable }
     *
     */
    public CoordinatesTable getCoordinatesTable() {
        return coordinatesTable;
    }

    /**
     * Sets the value of the coordinatesTable property.
     *
     * @param value
     *     allowed object is
     *     {@link CoordinatesTable }
     *
     */
    public void setCoordinatesTable(CoordinatesTable value) {
        this.coordinatesTable = value;
    }

    /**
     * Gets the value of the horizonsEphemerides property.
     *
     * @return
     *     possible object is
     *     {@link HorizonsEphemerides }
     *
     */
    public HorizonsEphemerides getHorizonsEphemerides() {
        return horizonsEphemerides;
    }

    /**
     * Sets the value of the horizonsEphemerides property.
     *
     * @param value
     *     allowed object is
     *     {@link HorizonsEphemerides }
     *
     */
    public void setHorizonsEphemerides(HorizonsEphemerides value) {
        this.horizonsEphemerides = value;
    }

    /**
     * Gets the value of the dummyTarget property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDummyTarget() {
        return dummyTarget;
    }

    /**
     * Sets the value of the dummyTarget property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDummyTarget(String value) {
        this.dummyTarget = value;
    }

    /**
     * Gets the value of the magnitudeRange property.
     *
     * @return
     *     possible object is
     *     {@link MagnitudeRange }
     *
     */
    public MagnitudeRange getMagnitudeRange() {
        return magnitudeRange;
    }

    /**
     * Sets the value of the magnitudeRange property.
     *
     * @param value
     *     allowed object is
     *     {@link MagnitudeRange }
     *
     */
    public void setMagnitudeRange(MagnitudeRange value) {
        this.magnitudeRange = value;
    }

    /**
     * Gets the value of the periodicTargetEphemeris property.
     *
     * @return
     *     possible object is
     *     {@link PeriodicTargetEphemeris }
     *
     */
    public PeriodicTargetEphemeris getPeriodicTargetEphemeris() {
        return periodicTargetEphemeris;
    }

    /**
     * Sets the value of the periodicTargetEphemeris property.
     *
     * @param value
     *     allowed object is
     *     {@link PeriodicTargetEphemeris }
     *
     */
    public void setPeriodicTargetEphemeris(PeriodicTargetEphemeris value) {
        this.periodicTargetEphemeris = value;
    }

    /**
     * Gets the value of the findingChart property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the findingChart property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFindingChart().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link za.ac.jaldelio.proposal.datamodel.xml.FindingChart }
     *
     */
    public List<FindingChart> getFindingChart() {
        if (findingChart == null) {
            // Created on first access. FindingChart entries are marshalled in list order, after
            // PeriodicTargetEphemeris and before Mandatory.
            findingChart = new XmlElementList<FindingChart>(this, "FindingChart");
        }
        return this.findingChart;
    }

    /**
     * Gets the value of the mandatory property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isMandatory() {
        // Uses the is prefix with a wrapper return type. Because access is by field, JAXB binds
        // the field and does not depend on this accessor's name.
        return mandatory;
    }

    /**
     * Sets the value of the mandatory property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setMandatory(Boolean value) {
        this.mandatory = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

}
