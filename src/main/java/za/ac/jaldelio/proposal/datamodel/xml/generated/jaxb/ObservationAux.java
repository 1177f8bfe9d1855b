package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.xml.PhaseConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.PipelineConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TelescopeConfig;
import za.ac.jaldelio.proposal.datamodel.xml.TimeRestriction;

/**
 * <p>Java class for ObservationAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObservationAux", propOrder = {
        "name",
        "acquisition",
        "telescopeConfig",
        "phaseConstraint",
        "timeRestriction",
        "pipelineConfig"
})
@XmlRootElement(namespace = "", name = "ObservationAux")
public class ObservationAux extends XmlElement {

    // propOrder fixes the output order of all six elements. The three lists sit between
    // Acquisition and PipelineConfig, and their items are written there as repeated sibling
    // elements.
    @javax.xml.bind.annotation.XmlElement(name = "Name")
    protected String name;
    @javax.xml.bind.annotation.XmlElement(name = "Acquisition")
    protected Acquisition acquisition;
    // List-valued elements have no setters, so content is changed through the live list from each
    // getter. A null field only means that getter has not been called yet.
    @javax.xml.bind.annotation.XmlElement(name = "TelescopeConfig")
    protected List<TelescopeConfig> telescopeConfig;
    @javax.xml.bind.annotation.XmlElement(name = "PhaseConstraint")
    protected List<PhaseConstraint> phaseConstraint;
    @javax.xml.bind.annotation.XmlElement(name = "TimeRestriction")
    protected List<TimeRestriction> timeRestriction;
    @javax.xml.bind.annotation.XmlElement(name = "PipelineConfig")
    protected PipelineConfig pipelineConfig;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the acquisition property.
     *
     * @return possible object is
     *         {@link Acquisition }
     */
    public Acquisition getAcquisition() {
        return acquisition;
    }

    /**
     * Sets the value of the acquisition property.
     *
     * @param value allowed object is
     *              {@link Acquisition }
     */
    public void setAcquisition(Acquisition value) {
        this.acquisition = value;
    }

    /**
     * Gets the value of the telescopeConfig property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the telescopeConfig property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTelescopeConfig().add(newItem);
     * </pre>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link TelescopeConfig }
     */
    public List<TelescopeConfig> getTelescopeConfig() {
        // The list is created on first call, so the getter never returns null. Even a read-only
        // call leaves an empty list in place. An empty list writes no TelescopeConfig elements.
        if (telescopeConfig == null) {
            telescopeConfig = new XmlElementList<TelescopeConfig>(this, "TelescopeConfig");
        }
        return this.telescopeConfig;
    }

    /**
     * Gets the value of the phaseConstraint property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the phaseConstraint property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPhaseConstraint().add(newItem);
     * </pre>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link PhaseConstraint }
     */
    public List<PhaseConstraint> getPhaseConstraint() {
        if (phaseConstraint == null) {
            // The element name passed matches the PhaseConstraint annotation, so a rename must
            // change both. Every later call returns the same instance.
            phaseConstraint = new XmlElementList<PhaseConstraint>(this, "PhaseConstraint");
        }
        return this.phaseConstraint;
    }

    /**
     * Gets the value of the timeRestriction property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the timeRestriction property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimeRestriction().add(newItem);
     * </pre>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link TimeRestriction }
     */
    public List<TimeRestriction> getTimeRestriction() {
        if (timeRestriction == null) {
            // The list is created once and returned on every later call. A reference a caller
            // keeps therefore stays the one this object marshals.
            timeRestriction = new XmlElementList<TimeRestriction>(this, "TimeRestriction");
        }
        return this.timeRestriction;
    }

    /**
     * Gets the value of the pipelineConfig property.
     *
     * @return possible object is
     *         {@link PipelineConfig }
     */
    public PipelineConfig getPipelineConfig() {
        return pipelineConfig;
    }

    /**
     * Sets the value of the pipelineConfig property.
     *
     * @param value allowed object is
     *              {@link PipelineConfig }
     */
    public void setPipelineConfig(PipelineConfig value) {
        // Stores the reference as given. Null removes the PipelineConfig element.
        this.pipelineConfig = value;
    }

}
