package za.ac.jaldelio.nir.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirGain;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirSampling;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Field access means JAXB reads and writes the fields directly, bypassing the setters. The
 * propOrder list fixes the order of child elements when marshalling, so renaming a field requires
 * updating that list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "NirDetectorAux", propOrder = {
    "exposureTime",
    "iterations",
    "gain",
    "sampling",
    "reads",
    "ramps",
    "groups"
})
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "NirDetectorAux")
public class NirDetectorAux extends Phase2XmlElement {

    // Every property is an object type and may be null. A null field is left out of the marshalled
    // XML rather than written as a default.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "ExposureTime")
    protected ExposureTime exposureTime;
    // The schema type is unsignedInt, whose range (0 to 4294967295) exceeds Java int, hence Long.
    // The value is not checked against that range here.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Iterations")
    @XmlSchemaType(name = "unsignedInt")
    protected Long iterations;
    // The enum is written as its string value in XML, as is the sampling enum below.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Gain")
    @XmlSchemaType(name = "string")
    protected NirGain gain;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Sampling")
    @XmlSchemaType(name = "string")
    protected NirSampling sampling;
    // Unlike iterations, reads, ramps and groups carry no schema type here, so nothing in this
    // class limits them to non-negative values.
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Reads")
    protected Long reads;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Ramps")
    protected Long ramps;
    @XmlElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "Groups")
    protected Long groups;

    /**
     * Gets the value of the exposureTime property.
     *
     * @return
     *     possible object is
     *     {@link za.ac.jaldelio.shared.datamodel.xml.ExposureTime }
     *
     */
    public ExposureTime getExposureTime() {
        return exposureTime;
    }

    /**
     * Sets the value of the exposureTime property.
     *
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.shared.datamodel.xml.ExposureTime }
     *
     */
    public void setExposureTime(ExposureTime value) {
        this.exposureTime = value;
    }

    /**
     * Gets the value of the iterations property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getIterations() {
        return iterations;
    }

    /**
     * Sets the value of the iterations property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setIterations(Long value) {
        this.iterations = value;
    }

    /**
     * Gets the value of the gain property.
     *
     * @return
     *     possible object is
     *     {@link NirGain }
     *
     */
    public NirGain getGain() {
        return gain;
    }

    /**
     * Sets the value of the gain property.
     *
     * @param value
     *     allowed object is
     *     {@link NirGain }
     *
     */
    public void setGain(NirGain value) {
        this.gain = value;
    }

    /**
     * Gets the value of the sampling property.
     *
     * @return
     *     possible object is
     *     {@link NirSampling }
     *
     */
    public NirSampling getSampling() {
        return sampling;
    }

    /**
     * Sets the value of the sampling property.
     *
     * @param value
     *     allowed object is
     *     {@link NirSampling }
     *
     */
    public void setSampling(NirSampling value) {
        this.sampling = value;
    }

    /**
     * Gets the value of the reads property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getReads() {
        return reads;
    }

    /**
     * Sets the value of the reads property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setReads(Long value) {
        this.reads = value;
    }

    /**
     * Gets the value of the ramps property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getRamps() {
        return ramps;
    }

    /**
     * Sets the value of the ramps property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setRamps(Long value) {
        this.ramps = value;
    }

    /**
     * Gets the value of the groups property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getGroups() {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setGroups(Long value) {
        this.groups = value;
    }

}
