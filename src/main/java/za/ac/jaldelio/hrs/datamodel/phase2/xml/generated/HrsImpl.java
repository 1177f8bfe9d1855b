package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsConfig;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsDetector;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.HrsProcedure;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.HrsAux;

/**
 * Holds the calibration-unit config, the procedure, one HrsDetector per arm and the cycle count.
 * As a Referenceable it is identified by its id, while the name is for display.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsImpl")
public class HrsImpl
    extends HrsAux
    implements Referenceable
{


    /**
     * The name of the element. This name is a user-friendly string, and should not be used
     *                     internally as a reference; use the id attribute for this purpose.
     * 
     */
    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value)
        throws java.lang.IllegalArgumentException
    {
        // "_setName" is a string the compiler does not check, so it must keep naming the method
        // below. The NoValidation variant differs only by passing false.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    /**
     * The ID of the element. This must be unique for all elements within an XML document.
     * 
     */
    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    /**
     * Unlike the other underscore setters, _setId overrides a supertype declaration, so it cannot
     * be renamed here on its own.
     */
    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    /**
     * Setup of the calibration unit.;
     *         
     * 
     */
    @Override
    public HrsConfig getHrsConfig() {
        return super.getHrsConfig();
    }

    /**
     * Setup of the calibration unit.;
     *         
     * 
     */
    public HrsConfig getHrsConfig(boolean ensureExistence) {
        // With ensureExistence true, a missing config is created through the validating setter.
        // With false the result may be null. The procedure and detector overloads below follow the
        // same rule.
        if ((ensureExistence&&(getHrsConfig() == null))) {
            setHrsConfig(XmlElement.newInstance(HrsConfig.class));
        }
        return getHrsConfig();
    }

    /**
     * Setup of the calibration unit.;
     *         
     * 
     */
    @Override
    public void setHrsConfig(HrsConfig value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setHrsConfig", HrsConfig.class, getHrsConfig(), value, true);
    }

    public void setHrsConfigNoValidation(HrsConfig value) {
        assignValue("_setHrsConfig", HrsConfig.class, getHrsConfig(), value, false);
    }

    public void _setHrsConfig(HrsConfig value) {
        super.setHrsConfig(value);
    }

    /**
     * Procedure that should be followed to perform the calibration exposures for<br> this configuration.;
     *         
     * 
     */
    @Override
    public HrsProcedure getHrsProcedure() {
        return super.getHrsProcedure();
    }

    /**
     * Procedure that should be followed to perform the calibration exposures for<br> this configuration.;
     *         
     * 
     */
    public HrsProcedure getHrsProcedure(boolean ensureExistence) {
        if ((ensureExistence&&(getHrsProcedure() == null))) {
            setHrsProcedure(XmlElement.newInstance(HrsProcedure.class));
        }
        return getHrsProcedure();
    }

    /**
     * Procedure that should be followed to perform the calibration exposures for<br> this configuration.;
     *         
     * 
     */
    @Override
    public void setHrsProcedure(HrsProcedure value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setHrsProcedure", HrsProcedure.class, getHrsProcedure(), value, true);
    }

    public void setHrsProcedureNoValidation(HrsProcedure value) {
        assignValue("_setHrsProcedure", HrsProcedure.class, getHrsProcedure(), value, false);
    }

    public void _setHrsProcedure(HrsProcedure value) {
        super.setHrsProcedure(value);
    }

    /**
     * Setup of HRS blue detector to be used and the time for exposure.;
     *         
     * 
     */
    @Override
    public HrsDetector getHrsBlueDetector() {
        return super.getHrsBlueDetector();
    }

    /**
     * Setup of HRS blue detector to be used and the time for exposure.;
     *         
     * 
     */
    public HrsDetector getHrsBlueDetector(boolean ensureExistence) {
        if ((ensureExistence&&(getHrsBlueDetector() == null))) {
            // Blue and red share the HrsDetector type but are separate elements. Creating the blue
            // one leaves the red one null, and the reverse.
            setHrsBlueDetector(XmlElement.newInstance(HrsDetector.class));
        }
        return getHrsBlueDetector();
    }

    /**
     * Setup of HRS blue detector to be used and the time for exposure.;
     *         
     * 
     */
    @Override
    public void setHrsBlueDetector(HrsDetector value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setHrsBlueDetector", HrsDetector.class, getHrsBlueDetector(), value, true);
    }

    public void setHrsBlueDetectorNoValidation(HrsDetector value) {
        assignValue("_setHrsBlueDetector", HrsDetector.class, getHrsBlueDetector(), value, false);
    }

    public void _setHrsBlueDetector(HrsDetector value) {
        super.setHrsBlueDetector(value);
    }

    /**
     * Setup of HRS red detector to be used and the time for exposure.;
     *         
     * 
     */
    @Override
    public HrsDetector getHrsRedDetector() {
        return super.getHrsRedDetector();
    }

    /**
     * Setup of HRS red detector to be used and the time for exposure.;
     *         
     * 
     */
    public HrsDetector getHrsRedDetector(boolean ensureExistence) {
        if ((ensureExistence&&(getHrsRedDetector() == null))) {
            // A new, independent HrsDetector instance is created here, not a copy of the blue one.
            setHrsRedDetector(XmlElement.newInstance(HrsDetector.class));
        }
        return getHrsRedDetector();
    }

    /**
     * Setup of HRS red detector to be used and the time for exposure.;
     *         
     * 
     */
    @Override
    public void setHrsRedDetector(HrsDetector value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setHrsRedDetector", HrsDetector.class, getHrsRedDetector(), value, true);
    }

    public void setHrsRedDetectorNoValidation(HrsDetector value) {
        assignValue("_setHrsRedDetector", HrsDetector.class, getHrsRedDetector(), value, false);
    }

    public void _setHrsRedDetector(HrsDetector value) {
        super.setHrsRedDetector(value);
    }

    /**
     * Number of times to run the full cycle as described in the corresponding HrsProcedure.<br> This allows the ability to carry out multiple cycles, leading to
     *                 multiple observational files. Each cycle must be preceded by a calibration
     *                 exposure unless either the detector or the iodine cell position are changed
     *                 at which point a new set of the HrsProcedure steps will be run.
     *         
     * 
     */
    @Override
    public Long getCycles() {
        // A Long that may be null. Unbox only after checking, or a NullPointerException follows.
        return super.getCycles();
    }

    @Override
    public void setCycles(Long value)
        throws java.lang.IllegalArgumentException
    {
        assignValue("_setCycles", Long.class, getCycles(), value, true);
    }

    public void setCyclesNoValidation(Long value) {
        assignValue("_setCycles", Long.class, getCycles(), value, false);
    }

    public void _setCycles(Long value) {
        super.setCycles(value);
    }

}
