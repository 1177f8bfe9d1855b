/*
 * Extends NirCalibrationFlatAux with accessors for five flat-calibration settings: lamp,
 * iterations, exposure time, requirement and cycle interval. Each setter forwards to the inherited
 * assignValue with the name of its _set method, the value class, the old value and the new one,
 * with true for the plain setter and false for the NoValidation variant. Each _set method stores
 * through the superclass and then makes this object the parent of an XmlElement value. The
 * exposure time is the only member with a synchronized getter that creates it on request via
 * XmlElement.newInstance.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirCalibrationFlatAux;

/**
 * JAXB maps this class as NirCalibrationFlatImpl with an empty namespace.
 */
@XmlType(name = "NirCalibrationFlatImpl", namespace = "")
public class NirCalibrationFlatImpl
    extends NirCalibrationFlatAux
{


    @Override
    public NirCalibrationFlatLamp getCalibrationFlatLamp() {
        return super.getCalibrationFlatLamp();
    }

    /**
     * Sets the calibrationFlatLamp.
     * 
     * @param calibrationFlatLamp
     *     CalibrationFlatLamp
     */
    @Override
    public void setCalibrationFlatLamp(NirCalibrationFlatLamp calibrationFlatLamp)
        throws IllegalArgumentException
    {
        // The lamp is routed through assignValue with NirCalibrationFlatLamp.class and the
        // validating flag; the literal must match _setCalibrationFlatLamp.
        assignValue("_setCalibrationFlatLamp", NirCalibrationFlatLamp.class, this.getCalibrationFlatLamp(), calibrationFlatLamp, true);
    }

    public void setCalibrationFlatLampNoValidation(NirCalibrationFlatLamp calibrationFlatLamp) {
        // Differs from setCalibrationFlatLamp only in the false flag.
        assignValue("_setCalibrationFlatLamp", NirCalibrationFlatLamp.class, this.getCalibrationFlatLamp(), calibrationFlatLamp, false);
    }

    public void _setCalibrationFlatLamp(NirCalibrationFlatLamp calibrationFlatLamp) {
        // Stores the lamp before the parent check.
        super.setCalibrationFlatLamp(calibrationFlatLamp);
        // The Object cast lets the XmlElement test compile whatever the declared lamp type is.
        if ((Object) calibrationFlatLamp instanceof XmlElement) {
            ((XmlElement) (Object) calibrationFlatLamp)._setParent(this);
        }
    }

    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    /**
     * Sets the iterations.
     * 
     * @param iterations
     *     Iterations
     */
    @Override
    public void setIterations(Long iterations)
        throws IllegalArgumentException
    {
        // Iterations use Long.class and the validating flag.
        assignValue("_setIterations", Long.class, this.getIterations(), iterations, true);
    }

    public void setIterationsNoValidation(Long iterations) {
        // Same call with the flag false.
        assignValue("_setIterations", Long.class, this.getIterations(), iterations, false);
    }

    public void _setIterations(Long iterations) {
        // Writes through the superclass, then links the parent.
        super.setIterations(iterations);
        if ((Object) iterations instanceof XmlElement) {
            ((XmlElement) (Object) iterations)._setParent(this);
        }
    }

    /**
     * Marked minOccurs 0 here, as is the cycle interval getter; the lamp, iterations and
     * requirement getters carry no constraint.
     */
    @Constraints(value = {
        @Constraint(name = "minOccurs", value = "0")
    })
    @Override
    public ExposureTime getCalibrationFlatExposureTime() {
        return super.getCalibrationFlatExposureTime();
    }

    /**
     * Returns the value of field 'calibrationFlatExposureTime'.
     *
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'calibrationFlatExposureTime'.
     */
    public synchronized ExposureTime getCalibrationFlatExposureTime(boolean ensureExistence) {
        // Synchronized on this object, so concurrent requests with ensureExistence true install at
        // most one ExposureTime; with false, or when a value exists, nothing is created.
        if (ensureExistence && (this.getCalibrationFlatExposureTime() == null)) {
            // The new instance is attached through _setCalibrationFlatExposureTime, which skips
            // assignValue but still sets the parent.
            this._setCalibrationFlatExposureTime(XmlElement.newInstance(ExposureTime.class));
        }
        // Returns the stored value, read back from the superclass.
        return this.getCalibrationFlatExposureTime();
    }

    /**
     * Sets the value of field 'calibrationFlatExposureTime'.
     *
     * @param calibrationFlatExposureTime
     *     the value of field 'calibrationFlatExposureTime'.
     */
    @Override
    public void setCalibrationFlatExposureTime(ExposureTime calibrationFlatExposureTime)
        throws IllegalArgumentException
    {
        // Passes the current exposure time with the new one and true as the flag.
        assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, this.getCalibrationFlatExposureTime(), calibrationFlatExposureTime, true);
    }

    public void setCalibrationFlatExposureTimeNoValidation(ExposureTime calibrationFlatExposureTime) {
        // Same call with the flag false.
        assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, this.getCalibrationFlatExposureTime(), calibrationFlatExposureTime, false);
    }

    public void _setCalibrationFlatExposureTime(ExposureTime calibrationFlatExposureTime) {
        // Store first, then parent link.
        super.setCalibrationFlatExposureTime(calibrationFlatExposureTime);
        // ExposureTime can be tested against XmlElement directly, so no cast through Object is
        // needed.
        if (calibrationFlatExposureTime instanceof XmlElement) {
            ((XmlElement) calibrationFlatExposureTime)._setParent(this);
        }
    }

    @Override
    public NirCalibrationFlatRequirement getCalibrationFlatRequirement() {
        return super.getCalibrationFlatRequirement();
    }

    /**
     * Sets the calibrationFlatRequirement.
     * 
     * @param calibrationFlatRequirement
     *     CalibrationFlatRequirement
     */
    @Override
    public void setCalibrationFlatRequirement(NirCalibrationFlatRequirement calibrationFlatRequirement)
        throws IllegalArgumentException
    {
        // The requirement uses NirCalibrationFlatRequirement.class as its type token.
        assignValue("_setCalibrationFlatRequirement", NirCalibrationFlatRequirement.class, this.getCalibrationFlatRequirement(), calibrationFlatRequirement, true);
    }

    public void setCalibrationFlatRequirementNoValidation(NirCalibrationFlatRequirement calibrationFlatRequirement) {
        // Same call with the flag false.
        assignValue("_setCalibrationFlatRequirement", NirCalibrationFlatRequirement.class, this.getCalibrationFlatRequirement(), calibrationFlatRequirement, false);
    }

    public void _setCalibrationFlatRequirement(NirCalibrationFlatRequirement calibrationFlatRequirement) {
        // Writes the requirement before the parent check.
        super.setCalibrationFlatRequirement(calibrationFlatRequirement);
        if ((Object) calibrationFlatRequirement instanceof XmlElement) {
            ((XmlElement) (Object) calibrationFlatRequirement)._setParent(this);
        }
    }

    @Constraints(value = {
        @Constraint(name = "minOccurs", value = "0")
    })
    @Override
    public Long getCalibrationFlatCycleInterval() {
        return super.getCalibrationFlatCycleInterval();
    }

    /**
     * Sets the calibrationFlatCycleInterval.
     * 
     * @param calibrationFlatCycleInterval
     *     CalibrationFlatCycleInterval
     */
    @Override
    public void setCalibrationFlatCycleInterval(Long calibrationFlatCycleInterval)
        throws IllegalArgumentException
    {
        // The boxed Long interval goes through assignValue with the validating flag.
        assignValue("_setCalibrationFlatCycleInterval", Long.class, this.getCalibrationFlatCycleInterval(), calibrationFlatCycleInterval, true);
    }

    public void setCalibrationFlatCycleIntervalNoValidation(Long calibrationFlatCycleInterval) {
        // Same call with the flag false.
        assignValue("_setCalibrationFlatCycleInterval", Long.class, this.getCalibrationFlatCycleInterval(), calibrationFlatCycleInterval, false);
    }

    public void _setCalibrationFlatCycleInterval(Long calibrationFlatCycleInterval) {
        // Stores the interval through the superclass, then runs the same parent check as the other
        // Long fields.
        super.setCalibrationFlatCycleInterval(calibrationFlatCycleInterval);
        if ((Object) calibrationFlatCycleInterval instanceof XmlElement) {
            ((XmlElement) (Object) calibrationFlatCycleInterval)._setParent(this);
        }
    }

}
