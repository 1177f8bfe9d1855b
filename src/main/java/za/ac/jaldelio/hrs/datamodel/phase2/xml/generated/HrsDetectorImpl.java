package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.NodAndShuffle;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.HrsDetectorAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsDetectorImpl")
public class HrsDetectorImpl
    extends HrsDetectorAux
{


    /**
     * Number of times to run the full cycle as described in the corresponding HrsProcedure.<br> This allows the ability to carry out multiple cycles, leading to multiple<br>
     *               observational files. Each cycle must be preceded by a calibration exposure<br> unless either the detector or the iodine cell position are changed at which point a new set of the HrsProcedure steps will be run.
     *         
     * 
     */
    @Override
    public Long getIterations() {
        // May return null. Unboxing it straight into a long throws NullPointerException, so check
        // first.
        return super.getIterations();
    }

    @Override
    public void setIterations(Long value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setIterations", Long.class, getIterations(), value, true);
    }

    public void setIterationsNoValidation(Long value) {
        assignValue("_setIterations", Long.class, getIterations(), value, false);
    }

    public void _setIterations(Long value) {
        super.setIterations(value);
    }

    /**
     * A single exposure is done of the specified exposure time.;
     *         
     * 
     */
    @Override
    public ExposureTime getExposureTime() {
        return super.getExposureTime();
    }

    /**
     * A single exposure is done of the specified exposure time.;
     *         
     * 
     */
    public ExposureTime getExposureTime(boolean ensureExistence) {
        // With ensureExistence true, an empty ExposureTime is created and stored through the
        // validating setter. That setter's declared IllegalArgumentException can surface from this
        // getter, and with false the result may be null.
        if ((ensureExistence&&(getExposureTime() == null))) {
            setExposureTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getExposureTime();
    }

    /**
     * A single exposure is done of the specified exposure time.;
     *         
     * 
     */
    @Override
    public void setExposureTime(ExposureTime value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, true);
    }

    public void setExposureTimeNoValidation(ExposureTime value) {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, false);
    }

    public void _setExposureTime(ExposureTime value) {
        super.setExposureTime(value);
    }

    /**
     * Gain of the CCDs.;
     *         
     * 
     */
    @Override
    public Gain getGain() {
        return super.getGain();
    }

    @Override
    public void setGain(Gain value)
        throws java.lang.IllegalArgumentException
    {
        // The method name and the Gain class are given separately to assignValue. The compiler
        // checks neither against _setGain, so both must be updated by hand if the field or its
        // type changes.
        assignValue("_setGain", Gain.class, getGain(), value, true);
    }

    public void setGainNoValidation(Gain value) {
        // Identical to setGain except that the final flag is false. The same applies to every
        // NoValidation variant in this class.
        assignValue("_setGain", Gain.class, getGain(), value, false);
    }

    public void _setGain(Gain value) {
        super.setGain(value);
    }

    /**
     * The speed with which the CCDs are to be read out.;
     *         
     * 
     */
    @Override
    public ReadoutSpeed getReadoutSpeed() {
        return super.getReadoutSpeed();
    }

    @Override
    public void setReadoutSpeed(ReadoutSpeed value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setReadoutSpeed", ReadoutSpeed.class, getReadoutSpeed(), value, true);
    }

    public void setReadoutSpeedNoValidation(ReadoutSpeed value) {
        assignValue("_setReadoutSpeed", ReadoutSpeed.class, getReadoutSpeed(), value, false);
    }

    public void _setReadoutSpeed(ReadoutSpeed value) {
        super.setReadoutSpeed(value);
    }

    /**
     * The optional description of the nod and shuffle configuration of the object being observed.
     *                 If this element is not included, nod and shuffle is not being used.;
     *         
     * 
     */
    @Override
    public NodAndShuffle getNodAndShuffle() {
        return super.getNodAndShuffle();
    }

    /**
     * The optional description of the nod and shuffle configuration of the object being observed.
     *                 If this element is not included, nod and shuffle is not being used.;
     *         
     * 
     */
    public NodAndShuffle getNodAndShuffle(boolean ensureExistence) {
        // The documentation says absence of this element means nod and shuffle is not used.
        // Calling this with ensureExistence true on a detector without one therefore adds an
        // element and switches it on.
        if ((ensureExistence&&(getNodAndShuffle() == null))) {
            setNodAndShuffle(XmlElement.newInstance(NodAndShuffle.class));
        }
        return getNodAndShuffle();
    }

    /**
     * The optional description of the nod and shuffle configuration of the object being observed.
     *                 If this element is not included, nod and shuffle is not being used.;
     *         
     * 
     */
    @Override
    public void setNodAndShuffle(NodAndShuffle value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setNodAndShuffle", NodAndShuffle.class, getNodAndShuffle(), value, true);
    }

    public void setNodAndShuffleNoValidation(NodAndShuffle value) {
        assignValue("_setNodAndShuffle", NodAndShuffle.class, getNodAndShuffle(), value, false);
    }

    public void _setNodAndShuffle(NodAndShuffle value) {
        super.setNodAndShuffle(value);
    }

}
