/*
 * Extends NirArcAux with accessors for seven arc settings: iterations, useDefaultArcLamp,
 * arcExposureTime, arcRequirement, arcCycleInterval, arcLamp and doneBetweenDitheringSteps.
 * Getters return the superclass value. The setter pairs call the inherited assignValue with the
 * name of the matching _set method, the value class, the old value and the new value, differing
 * only in the final boolean. Each _set method writes through the superclass and then makes this
 * arc the parent of any XmlElement value. Only arcExposureTime, the one member typed as another
 * model object, has a synchronized getter that can create it on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirArcAux;

/**
 * Mapped by JAXB as the type NirArcImpl in the empty namespace.
 */
@XmlType(name = "NirArcImpl", namespace = "")
public class NirArcImpl
    extends NirArcAux
{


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
        // The literal "_setIterations" pairs this call with the method of that name; true selects
        // the validating path.
        assignValue("_setIterations", Long.class, this.getIterations(), iterations, true);
    }

    public void setIterationsNoValidation(Long iterations) {
        // Differs from setIterations only in the false flag.
        assignValue("_setIterations", Long.class, this.getIterations(), iterations, false);
    }

    public void _setIterations(Long iterations) {
        // Writes through the superclass before the parent link.
        super.setIterations(iterations);
        // The Object cast lets the shared XmlElement check compile for a Long argument.
        if ((Object) iterations instanceof XmlElement) {
            ((XmlElement) (Object) iterations)._setParent(this);
        }
    }

    @Override
    public String getUseDefaultArcLamp() {
        return super.getUseDefaultArcLamp();
    }

    /**
     * Sets the useDefaultArcLamp.
     * 
     * @param useDefaultArcLamp
     *     UseDefaultArcLamp
     */
    @Override
    public void setUseDefaultArcLamp(String useDefaultArcLamp)
        throws IllegalArgumentException
    {
        // useDefaultArcLamp is held as a String, not a Boolean, and goes through the same
        // assignValue route.
        assignValue("_setUseDefaultArcLamp", String.class, this.getUseDefaultArcLamp(), useDefaultArcLamp, true);
    }

    public void setUseDefaultArcLampNoValidation(String useDefaultArcLamp) {
        // Same call with the flag false.
        assignValue("_setUseDefaultArcLamp", String.class, this.getUseDefaultArcLamp(), useDefaultArcLamp, false);
    }

    public void _setUseDefaultArcLamp(String useDefaultArcLamp) {
        // Stores the value, then applies the parent check.
        super.setUseDefaultArcLamp(useDefaultArcLamp);
        if ((Object) useDefaultArcLamp instanceof XmlElement) {
            ((XmlElement) (Object) useDefaultArcLamp)._setParent(this);
        }
    }

    /**
     * The exposure time getter carries a minOccurs constraint of 0, as does the arcCycleInterval
     * getter.
     */
    @Constraints(value = {
        @Constraint(name = "minOccurs", value = "0")
    })
    @Override
    public ExposureTime getArcExposureTime() {
        return super.getArcExposureTime();
    }

    /**
     * Returns the value of field 'arcExposureTime'.
     *
     * @param ensureExistence
     *     create new element instance, if it does not exist
     * @return
     *     Returns the value of field 'arcExposureTime'.
     */
    public synchronized ExposureTime getArcExposureTime(boolean ensureExistence) {
        // Creates an ExposureTime only when ensureExistence is true and none is stored; otherwise
        // this is a plain read that may return null.
        if (ensureExistence && (this.getArcExposureTime() == null)) {
            // _setArcExposureTime bypasses assignValue but still sets this arc as the parent of
            // the new ExposureTime.
            this._setArcExposureTime(XmlElement.newInstance(ExposureTime.class));
        }
        // Returns the value read again from the superclass after any creation.
        return this.getArcExposureTime();
    }

    /**
     * Sets the value of field 'arcExposureTime'.
     *
     * @param arcExposureTime
     *     the value of field 'arcExposureTime'.
     */
    @Override
    public void setArcExposureTime(ExposureTime arcExposureTime)
        throws IllegalArgumentException
    {
        // Passes the current exposure time with the new one, and true as the flag.
        assignValue("_setArcExposureTime", ExposureTime.class, this.getArcExposureTime(), arcExposureTime, true);
    }

    public void setArcExposureTimeNoValidation(ExposureTime arcExposureTime) {
        // Same call with the flag false.
        assignValue("_setArcExposureTime", ExposureTime.class, this.getArcExposureTime(), arcExposureTime, false);
    }

    public void _setArcExposureTime(ExposureTime arcExposureTime) {
        // Store first, then parent link.
        super.setArcExposureTime(arcExposureTime);
        // ExposureTime is tested against XmlElement directly, without a cast through Object.
        if (arcExposureTime instanceof XmlElement) {
            ((XmlElement) arcExposureTime)._setParent(this);
        }
    }

    @Override
    public NirArcRequirement getArcRequirement() {
        return super.getArcRequirement();
    }

    /**
     * Sets the arcRequirement.
     * 
     * @param arcRequirement
     *     ArcRequirement
     */
    @Override
    public void setArcRequirement(NirArcRequirement arcRequirement)
        throws IllegalArgumentException
    {
        // The requirement uses NirArcRequirement.class as its type token.
        assignValue("_setArcRequirement", NirArcRequirement.class, this.getArcRequirement(), arcRequirement, true);
    }

    public void setArcRequirementNoValidation(NirArcRequirement arcRequirement) {
        // Same call as setArcRequirement with the flag false.
        assignValue("_setArcRequirement", NirArcRequirement.class, this.getArcRequirement(), arcRequirement, false);
    }

    public void _setArcRequirement(NirArcRequirement arcRequirement) {
        // Writes the requirement through the superclass before the parent check.
        super.setArcRequirement(arcRequirement);
        if ((Object) arcRequirement instanceof XmlElement) {
            ((XmlElement) (Object) arcRequirement)._setParent(this);
        }
    }

    /**
     * The cycle interval is a boxed Long marked minOccurs 0.
     */
    @Constraints(value = {
        @Constraint(name = "minOccurs", value = "0")
    })
    @Override
    public Long getArcCycleInterval() {
        return super.getArcCycleInterval();
    }

    /**
     * Sets the arcCycleInterval.
     * 
     * @param arcCycleInterval
     *     ArcCycleInterval
     */
    @Override
    public void setArcCycleInterval(Long arcCycleInterval)
        throws IllegalArgumentException
    {
        // Routes the interval through assignValue with the validating flag.
        assignValue("_setArcCycleInterval", Long.class, this.getArcCycleInterval(), arcCycleInterval, true);
    }

    public void setArcCycleIntervalNoValidation(Long arcCycleInterval) {
        // Same call with the flag false.
        assignValue("_setArcCycleInterval", Long.class, this.getArcCycleInterval(), arcCycleInterval, false);
    }

    public void _setArcCycleInterval(Long arcCycleInterval) {
        // Stores the interval, then runs the parent check.
        super.setArcCycleInterval(arcCycleInterval);
        if ((Object) arcCycleInterval instanceof XmlElement) {
            ((XmlElement) (Object) arcCycleInterval)._setParent(this);
        }
    }

    @Override
    public String getArcLamp() {
        return super.getArcLamp();
    }

    /**
     * Sets the arcLamp.
     * 
     * @param arcLamp
     *     ArcLamp
     */
    @Override
    public void setArcLamp(String arcLamp)
        throws IllegalArgumentException
    {
        // arcLamp is a String, separate from the useDefaultArcLamp setting.
        assignValue("_setArcLamp", String.class, this.getArcLamp(), arcLamp, true);
    }

    public void setArcLampNoValidation(String arcLamp) {
        // Same call with the flag false.
        assignValue("_setArcLamp", String.class, this.getArcLamp(), arcLamp, false);
    }

    public void _setArcLamp(String arcLamp) {
        // Store, then parent link.
        super.setArcLamp(arcLamp);
        if ((Object) arcLamp instanceof XmlElement) {
            ((XmlElement) (Object) arcLamp)._setParent(this);
        }
    }

    /**
     * The getter uses the is prefix because the value is a Boolean; the setters below read the
     * current value through it.
     */
    @Override
    public Boolean isDoneBetweenDitheringSteps() {
        return super.isDoneBetweenDitheringSteps();
    }

    /**
     * Sets the doneBetweenDitheringSteps.
     * 
     * @param doneBetweenDitheringSteps
     *     DoneBetweenDitheringSteps
     */
    @Override
    public void setDoneBetweenDitheringSteps(Boolean doneBetweenDitheringSteps)
        throws IllegalArgumentException
    {
        // The current value comes from isDoneBetweenDitheringSteps, not from a get method, and is
        // passed with the new one and true.
        assignValue("_setDoneBetweenDitheringSteps", Boolean.class, this.isDoneBetweenDitheringSteps(), doneBetweenDitheringSteps, true);
    }

    public void setDoneBetweenDitheringStepsNoValidation(Boolean doneBetweenDitheringSteps) {
        // Same call with the flag false.
        assignValue("_setDoneBetweenDitheringSteps", Boolean.class, this.isDoneBetweenDitheringSteps(), doneBetweenDitheringSteps, false);
    }

    public void _setDoneBetweenDitheringSteps(Boolean doneBetweenDitheringSteps) {
        // Writes the boxed Boolean through the superclass, so null can be stored as well as true
        // or false.
        super.setDoneBetweenDitheringSteps(doneBetweenDitheringSteps);
        // The Object cast keeps the XmlElement test compilable for a Boolean argument.
        if ((Object) doneBetweenDitheringSteps instanceof XmlElement) {
            ((XmlElement) (Object) doneBetweenDitheringSteps)._setParent(this);
        }
    }

}
