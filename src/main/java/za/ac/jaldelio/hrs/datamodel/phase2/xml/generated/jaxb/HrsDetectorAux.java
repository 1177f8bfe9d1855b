/*
 * JAXB mapping of an HrsDetectorAux element describing one detector setup: iteration count,
 * exposure time, gain, readout speed and an optional NodAndShuffle block. JAXB reads and writes
 * the fields directly. The getters and setters only copy references without validation, so any
 * field may be null.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Phase2XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.NodAndShuffle;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Child elements are written in propOrder order, from Iterations first to NodAndShuffle last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "HrsDetectorAux",
    namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1",
    propOrder = { "iterations", "exposureTime", "gain", "readoutSpeed", "nodAndShuffle" })
@XmlRootElement(name = "HrsDetectorAux", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
public class HrsDetectorAux extends Phase2XmlElement {

    // Boxed, so an absent Iterations element is null rather than zero; unboxing a null result
    // throws NullPointerException.
    @XmlElement(name = "Iterations", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Long iterations;
    @XmlElement(name = "ExposureTime", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected ExposureTime exposureTime;
    @XmlElement(name = "Gain", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected Gain gain;
    // Marshalled through the XML text of the ReadoutSpeed enum, so the element holds None, Slow or
    // Fast.
    @XmlElement(name = "ReadoutSpeed", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected ReadoutSpeed readoutSpeed;
    // Null when the element is absent. The setter stores the given reference as is, so the caller
    // and this object share one mutable instance.
    @XmlElement(name = "NodAndShuffle", namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1")
    protected NodAndShuffle nodAndShuffle;

    public Long getIterations() {
        return iterations;
    }

    public void setIterations(Long value) {
        this.iterations = value;
    }

    public ExposureTime getExposureTime() {
        return exposureTime;
    }

    public void setExposureTime(ExposureTime value) {
        this.exposureTime = value;
    }

    public Gain getGain() {
        return gain;
    }

    public void setGain(Gain value) {
        this.gain = value;
    }

    public ReadoutSpeed getReadoutSpeed() {
        return readoutSpeed;
    }

    public void setReadoutSpeed(ReadoutSpeed value) {
        this.readoutSpeed = value;
    }

    public NodAndShuffle getNodAndShuffle() {
        return nodAndShuffle;
    }

    public void setNodAndShuffle(NodAndShuffle value) {
        this.nodAndShuffle = value;
    }

}
