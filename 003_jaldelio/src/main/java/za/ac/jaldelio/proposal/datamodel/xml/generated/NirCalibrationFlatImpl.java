package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirCalibrationFlatAux;

/**
 * Data model element for a NIR calibration flat. Each public setter goes through assignValue with
 * the name of a matching _set method as a string, so that string and the method name must stay
 * identical.
 */
@SuppressWarnings("all")
@XmlType(namespace = "", name = "NirCalibrationFlatImpl")
public class NirCalibrationFlatImpl
    extends NirCalibrationFlatAux
{


    /**
     * Optional calibration frame setup and exposure time.
     * 
     */
    @Override
    @Constraints({
        // minOccurs 0 lets the exposure time be absent, so callers get null here unless they use
        // the ensureExistence overload.
        @Constraint(name = "minOccurs", value = "0")
    })
    public ExposureTime getCalibrationFlatExposureTime() {
        return super.getCalibrationFlatExposureTime();
    }

    /**
     * Gets the element at the given path below the element defined by this class. If the element does
     * not exists it will be created if ensureExistence is true.
     * 
     */
    public synchronized ExposureTime getCalibrationFlatExposureTime(boolean ensureExistence) {
        // Synchronized so that callers asking for existence at the same time install only one new
        // ExposureTime. The new element goes in through _setCalibrationFlatExposureTime and so
        // skips the validation done by the public setter. With ensureExistence false this is a
        // plain read that may return null.
        if ((ensureExistence && (getCalibrationFlatExposureTime() == null))) {
            _setCalibrationFlatExposureTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getCalibrationFlatExposureTime();
    }

    /**
     * Optional calibration frame setup and exposure time.
     * 
     * This method validates the value so that its id does not change. If this this is needed use {@link NirCalibrationFlatImpl#setCalibrationFlatExposureTimeNoValidation(za.ac.jaldelio.proposal.datamodel.xml.ExposureTime)}
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.ExposureTime}
     *     
     */
    @Override
    public void setCalibrationFlatExposureTime(ExposureTime value)
        throws IllegalArgumentException
    {
        // The current value is passed along with the new one. True asks assignValue to validate
        // that the id does not change; the NoValidation variant passes false.
        assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, this.getCalibrationFlatExposureTime(), value, true);
    }

    /**
     * Optional calibration frame setup and exposure time.
     * 
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.ExposureTime}
     *     
     */
    public void setCalibrationFlatExposureTimeNoValidation(ExposureTime value) {
        assignValue("_setCalibrationFlatExposureTime", ExposureTime.class, this.getCalibrationFlatExposureTime(), value, false);
    }

    /**
     * Optional calibration frame setup and exposure time.
     * 
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.ExposureTime}
     *     
     */
    public void _setCalibrationFlatExposureTime(ExposureTime value) {
        // The value is stored first and the parent link is set after it. A null value is stored
        // too, and then no parent is set.
        super.setCalibrationFlatExposureTime(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public NirCalibrationFlatRequirement getCalibrationFlatRequirement() {
        return super.getCalibrationFlatRequirement();
    }

    @Override
    public void setCalibrationFlatRequirement(NirCalibrationFlatRequirement value)
        throws IllegalArgumentException
    {
        assignValue("_setCalibrationFlatRequirement", NirCalibrationFlatRequirement.class, this.getCalibrationFlatRequirement(), value, true);
    }

    public void setCalibrationFlatRequirementNoValidation(NirCalibrationFlatRequirement value) {
        assignValue("_setCalibrationFlatRequirement", NirCalibrationFlatRequirement.class, this.getCalibrationFlatRequirement(), value, false);
    }

    public void _setCalibrationFlatRequirement(NirCalibrationFlatRequirement value) {
        super.setCalibrationFlatRequirement(value);
        // The cast through Object lets this instanceof compile for types that cannot be an
        // XmlElement. The shown enum implements nothing, so only the value is stored.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * cycle interval between NIR CALIBRATION FLAT's when 'Every N cycles' is selected for the Requirement
     * 
     */
    @Override
    @Constraints({
        // minOccurs 0, so this may be null. Its description ties it to the EVERY_N_CYCLES
        // requirement.
        @Constraint(name = "minOccurs", value = "0")
    })
    public Long getCalibrationFlatCycleInterval() {
        return super.getCalibrationFlatCycleInterval();
    }

    @Override
    public void setCalibrationFlatCycleInterval(Long value)
        throws IllegalArgumentException
    {
        assignValue("_setCalibrationFlatCycleInterval", Long.class, this.getCalibrationFlatCycleInterval(), value, true);
    }

    public void setCalibrationFlatCycleIntervalNoValidation(Long value) {
        assignValue("_setCalibrationFlatCycleInterval", Long.class, this.getCalibrationFlatCycleInterval(), value, false);
    }

    public void _setCalibrationFlatCycleInterval(Long value) {
        super.setCalibrationFlatCycleInterval(value);
        // Long is final and is never an XmlElement, so this branch does not run. The Object cast
        // only lets the test compile.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    @Override
    public void setIterations(Long value)
        throws IllegalArgumentException
    {
        assignValue("_setIterations", Long.class, this.getIterations(), value, true);
    }

    public void setIterationsNoValidation(Long value) {
        assignValue("_setIterations", Long.class, this.getIterations(), value, false);
    }

    public void _setIterations(Long value) {
        super.setIterations(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirCalibrationFlatLamp getCalibrationFlatLamp() {
        return super.getCalibrationFlatLamp();
    }

    @Override
    public void setCalibrationFlatLamp(NirCalibrationFlatLamp value)
        throws IllegalArgumentException
    {
        assignValue("_setCalibrationFlatLamp", NirCalibrationFlatLamp.class, this.getCalibrationFlatLamp(), value, true);
    }

    public void setCalibrationFlatLampNoValidation(NirCalibrationFlatLamp value) {
        assignValue("_setCalibrationFlatLamp", NirCalibrationFlatLamp.class, this.getCalibrationFlatLamp(), value, false);
    }

    public void _setCalibrationFlatLamp(NirCalibrationFlatLamp value) {
        super.setCalibrationFlatLamp(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
