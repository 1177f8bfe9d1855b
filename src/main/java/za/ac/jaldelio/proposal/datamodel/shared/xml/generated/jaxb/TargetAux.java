package za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.FindingChart;
import za.ac.jaldelio.proposal.datamodel.shared.xml.MagnitudeRange;
import za.ac.jaldelio.proposal.datamodel.shared.xml.PeriodicTargetEphemeris;
import za.ac.jaldelio.shared.datamodel.xml.Coordinates;
import za.ac.jaldelio.shared.datamodel.xml.CoordinatesTable;
import za.ac.jaldelio.shared.datamodel.xml.generated.TargetType;

/**
 * propOrder fixes the child element order on marshal. The id attribute is not listed because
 * propOrder orders child elements only. Any new element field must be added to this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", propOrder = {
    "name",
    "targetType",
    "coordinates",
    "coordinatesTable",
    "magnitudeRange",
    "periodicTargetEphemeris",
    "findingChart",
    "mandatory"
})
@XmlRootElement(name = "TargetAux", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
public class TargetAux
    extends Phase2XmlElement
{

    @XmlElement(name = "Name", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected String name;
    @XmlElement(name = "TargetType", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected TargetType targetType;
    // Coordinates and CoordinatesTable are independent fields. Nothing in this class stops both
    // being set or both being null.
    @XmlElement(name = "Coordinates", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected Coordinates coordinates;
    @XmlElement(name = "CoordinatesTable", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected CoordinatesTable coordinatesTable;
    @XmlElement(name = "MagnitudeRange", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected MagnitudeRange magnitudeRange;
    @XmlElement(name = "PeriodicTargetEphemeris", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected PeriodicTargetEphemeris periodicTargetEphemeris;
    // There is no setter. The list is reached only through getFindingChart.
    @XmlElement(name = "FindingChart", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected List<FindingChart> findingChart;
    // A boxed Boolean, so an absent element gives null, which is distinct from false.
    @XmlElement(name = "Mandatory", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7")
    protected Boolean mandatory;
    // Bound as an attribute of the element itself, not as a child element.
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
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the findingChart property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFindingChart().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FindingChart }
     * 
     * 
     */
    public List<FindingChart> getFindingChart() {
        // The list is created on first access, so callers never get null. A list already in the
        // field, including one JAXB placed there while unmarshalling, is returned unchanged.
        if (findingChart == null) {
            // The new list is given this object as owner and the element name FindingChart.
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
        // Returns null when Mandatory is absent. Unboxing the result to boolean then throws
        // NullPointerException.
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
