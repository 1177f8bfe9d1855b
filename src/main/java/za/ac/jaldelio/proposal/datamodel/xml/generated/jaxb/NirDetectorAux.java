package za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirSampling;

/**
 * <p>Java class for NirDetectorAux complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NirDetectorAux", propOrder = {
        "exposureTime",
        "iterations",
        "gain",
        "sampling",
        "reads",
        "ramps",
        "groups"
})
@XmlRootElement(namespace = "", name = "NirDetectorAux")
public class NirDetectorAux extends XmlElement {

    // Access type is FIELD, so JAXB reads and writes these fields directly. Setters are not called
    // while unmarshalling, and any logic added to a setter is skipped when a document is read.
    // Every field name must appear in propOrder, which fixes element order on output. Renaming a
    // field without updating that list stops the JAXB context from building.
    @javax.xml.bind.annotation.XmlElement(name = "ExposureTime")
    protected ExposureTime exposureTime;
    // Long is used rather than Integer because unsignedInt runs up to 4294967295, past
    // Integer.MAX_VALUE. The Java type still accepts negative values.
    @javax.xml.bind.annotation.XmlElement(name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // Gain and Sampling are enums written as their string values.
    @javax.xml.bind.annotation.XmlElement(name = "Gain")
    @XmlSchemaType(name = "string")
    protected NirGain gain;
    @javax.xml.bind.annotation.XmlElement(name = "Sampling")
    @XmlSchemaType(name = "string")
    protected NirSampling sampling;
    // Reads, Ramps and Groups carry no unsignedInt hint, so these annotations put no non-negative
    // range on them. All seven fields are boxed and may be null.
    @javax.xml.bind.annotation.XmlElement(name = "Reads")
    protected Long reads;
    @javax.xml.bind.annotation.XmlElement(name = "Ramps")
    protected Long ramps;
    @javax.xml.bind.annotation.XmlElement(name = "Groups")
    protected Long groups;

    /**
     * Gets the value of the exposureTime property.
     *
     * @return possible object is
     *         {@link ExposureTime }
     */
    public ExposureTime getExposureTime() {
        // Returns the stored object itself, so changes made through it change this detector.
        return exposureTime;
    }

    /**
     * Sets the value of the exposureTime property.
     *
     * @param value allowed object is
     *              {@link ExposureTime }
     */
    public void setExposureTime(ExposureTime value) {
        // Stores the reference without copying it. Null leaves the ExposureTime element out when
        // marshalling.
        this.exposureTime = value;
    }

    /**
     * Gets the value of the iterations property.
     *
     * @return possible object is
     *         {@link Long }
     */
    public Long getIterations() {
        return iterations;
    }

    /**
     * Sets the value of the iterations property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setIterations(Long value) {
        this.iterations = value;
    }

    /**
     * Gets the value of the gain property.
     *
     * @return possible object is
     *         {@link NirGain }
     */
    public NirGain getGain() {
        return gain;
    }

    /**
     * Sets the value of the gain property.
     *
     * @param value allowed object is
     *              {@link NirGain }
     */
    public void setGain(NirGain value) {
        this.gain = value;
    }

    /**
     * Gets the value of the sampling property.
     *
     * @return possible object is
     *         {@link NirSampling }
     */
    public NirSampling getSampling() {
        return sampling;
    }

    /**
     * Sets the value of the sampling property.
     *
     * @param value allowed object is
     *              {@link NirSampling }
     */
    public void setSampling(NirSampling value) {
        this.sampling = value;
    }

    /**
     * Gets the value of the reads property.
     *
     * @return possible object is
     *         {@link Long }
     */
    public Long getReads() {
        return reads;
    }

    /**
     * Sets the value of the reads property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setReads(Long value) {
        this.reads = value;
    }

    /**
     * Gets the value of the ramps property.
     *
     * @return possible object is
     *         {@link Long }
     */
    public Long getRamps() {
        return ramps;
    }

    /**
     * Sets the value of the ramps property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setRamps(Long value) {
        this.ramps = value;
    }

    /**
     * Gets the value of the groups property.
     *
     * @return possible object is
     *         {@link Long }
     */
    public Long getGroups() {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setGroups(Long value) {
        this.groups = value;
    }

}
