/*
 * Holds the name, config, procedure and blue and red detectors of a proposal element, layered over
 * the JAXB-bound HrsAux fields. Each property has a public setter and a NoValidation variant,
 * which both hand assignValue the underscore setter's name, the type, the current value and the
 * new value, with a validate flag of true or false. The underscore setter stores the value through
 * the superclass and, when that value is an XmlElement, makes this object its parent. The
 * createIfNull getters fill an empty slot through the underscore setter directly, so that path
 * never goes through assignValue.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.HrsConfig;
import za.ac.jaldelio.proposal.datamodel.xml.HrsDetector;
import za.ac.jaldelio.proposal.datamodel.xml.HrsProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.HrsAux;

@XmlType(name = "HrsImpl", namespace = "")
public class HrsImpl extends HrsAux {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The true flag requests validation, so a rejected value surfaces as the declared
        // IllegalArgumentException.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        // Same path as setName, but the false flag skips validation.
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
        // Casting through Object lets this parent-link check compile whatever the field's declared
        // type is.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public HrsConfig getHrsConfig() {
        return super.getHrsConfig();
    }

    /**
     * Synchronized so two threads that both find the slot empty cannot each create and store a
     * different instance. With createIfNull false, this returns the current value, which may be
     * null. A first call with true stores a new HrsConfig, and later calls return that same
     * object.
     */
    public synchronized HrsConfig getHrsConfig(boolean createIfNull) {
        if (createIfNull && getHrsConfig() == null) {
            _setHrsConfig(XmlElement.newInstance(HrsConfig.class));
        }
        return getHrsConfig();
    }

    @Override
    public void setHrsConfig(HrsConfig value) throws IllegalArgumentException {
        assignValue("_setHrsConfig", HrsConfig.class, getHrsConfig(), value, true);
    }

    public void setHrsConfigNoValidation(HrsConfig value) {
        assignValue("_setHrsConfig", HrsConfig.class, getHrsConfig(), value, false);
    }

    /**
     * Every store, whether validated or not, ends here, so the parent link is set however the
     * value arrives.
     */
    public void _setHrsConfig(HrsConfig value) {
        super.setHrsConfig(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public HrsProcedure getHrsProcedure() {
        return super.getHrsProcedure();
    }

    public synchronized HrsProcedure getHrsProcedure(boolean createIfNull) {
        if (createIfNull && getHrsProcedure() == null) {
            _setHrsProcedure(XmlElement.newInstance(HrsProcedure.class));
        }
        return getHrsProcedure();
    }

    @Override
    public void setHrsProcedure(HrsProcedure value) throws IllegalArgumentException {
        assignValue("_setHrsProcedure", HrsProcedure.class, getHrsProcedure(), value, true);
    }

    public void setHrsProcedureNoValidation(HrsProcedure value) {
        assignValue("_setHrsProcedure", HrsProcedure.class, getHrsProcedure(), value, false);
    }

    public void _setHrsProcedure(HrsProcedure value) {
        super.setHrsProcedure(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public HrsDetector getHrsBlueDetector() {
        return super.getHrsBlueDetector();
    }

    /**
     * The blue and red detectors share the HrsDetector type but occupy separate slots, so each
     * lazy getter creates its own instance.
     */
    public synchronized HrsDetector getHrsBlueDetector(boolean createIfNull) {
        if (createIfNull && getHrsBlueDetector() == null) {
            _setHrsBlueDetector(XmlElement.newInstance(HrsDetector.class));
        }
        return getHrsBlueDetector();
    }

    @Override
    public void setHrsBlueDetector(HrsDetector value) throws IllegalArgumentException {
        assignValue("_setHrsBlueDetector", HrsDetector.class, getHrsBlueDetector(), value, true);
    }

    public void setHrsBlueDetectorNoValidation(HrsDetector value) {
        assignValue("_setHrsBlueDetector", HrsDetector.class, getHrsBlueDetector(), value, false);
    }

    public void _setHrsBlueDetector(HrsDetector value) {
        super.setHrsBlueDetector(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public HrsDetector getHrsRedDetector() {
        return super.getHrsRedDetector();
    }

    public synchronized HrsDetector getHrsRedDetector(boolean createIfNull) {
        if (createIfNull && getHrsRedDetector() == null) {
            _setHrsRedDetector(XmlElement.newInstance(HrsDetector.class));
        }
        return getHrsRedDetector();
    }

    @Override
    public void setHrsRedDetector(HrsDetector value) throws IllegalArgumentException {
        assignValue("_setHrsRedDetector", HrsDetector.class, getHrsRedDetector(), value, true);
    }

    public void setHrsRedDetectorNoValidation(HrsDetector value) {
        assignValue("_setHrsRedDetector", HrsDetector.class, getHrsRedDetector(), value, false);
    }

    /**
     * Like the other underscore setters, this stores the value without validation. Callers outside
     * assignValue or the lazy getter bypass the checks.
     */
    public void _setHrsRedDetector(HrsDetector value) {
        super.setHrsRedDetector(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
