/*
 * Wraps the generated RSS base type RssAux so that each public setter routes its write through
 * assignValue instead of storing the value directly. Each field has three write paths. The public
 * setter passes true to assignValue, the NoValidation variant passes false, and both hand over the
 * name of the matching underscore method, which is the only place that calls the inherited setter.
 * Getters delegate to RssAux, some adding occurrence limits through @Constraints. The
 * boolean-argument getters create a missing child element with XmlElement.newInstance and store it
 * through the validating setter before returning it.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssCalibration;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssConfig;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssDetector;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssProcedure;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssAux;
import za.ac.jaldelio.shared.datamodel.xml.Dithering;

/**
 * Binds this subclass to its own XML type name in the PIPT RSS Phase 2 namespace, separate from
 * the base type it extends.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssImpl")
@SuppressWarnings("serial")
public class RssImpl extends RssAux implements Referenceable {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The current name is read first, so assignValue receives the old value, the new value and
        // the name of _setName, which does the actual store; true selects the validating path.
        assignValue("_setName", String.class, getName(), value, true);
    }
    
    public void setNameNoValidation(String value) {
        // Takes the same route as setName with the flag set to false, matching the existing note
        // that the underscore path skips validation and constraint notifications.
        assignValue("_setName", String.class, getName(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setName(String value) {
        super.setName(value);
    }
    
    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId", String.class, getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    @Override
    public void _setId(String value) {
        // _setId carries @Override, so a supertype declares it and its signature cannot change
        // here on its own.
        super.setId(value);
    }
    
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public RssProcedure getRssProcedure() {
        return super.getRssProcedure();
    }

    public RssProcedure getRssProcedure(boolean ensureExistence) {
        // If ensureExistence is false, or a procedure is already present, nothing is created and
        // the result may still be null.
        if (ensureExistence && getRssProcedure() == null) {
            // The new instance is stored through the validating setter, so it passes through
            // assignValue like any other write.
            setRssProcedure(XmlElement.newInstance(RssProcedure.class));
        }
        // The getter is read again instead of returning the new instance, so the caller gets
        // whatever the store actually kept.
        return getRssProcedure();
    }

    @Override
    public void setRssProcedure(RssProcedure value) throws IllegalArgumentException {
        assignValue("_setRssProcedure", RssProcedure.class, getRssProcedure(), value, true);
    }
    
    public void setRssProcedureNoValidation(RssProcedure value) {
        assignValue("_setRssProcedure", RssProcedure.class, getRssProcedure(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setRssProcedure(RssProcedure value) {
        super.setRssProcedure(value);
    }
    
    @Override
    public RssConfig getRssConfig() {
        return super.getRssConfig();
    }

    public RssConfig getRssConfig(boolean ensureExistence) {
        if (ensureExistence && getRssConfig() == null) {
            setRssConfig(XmlElement.newInstance(RssConfig.class));
        }
        return getRssConfig();
    }

    @Override
    public void setRssConfig(RssConfig value) throws IllegalArgumentException {
        assignValue("_setRssConfig", RssConfig.class, getRssConfig(), value, true);
    }
    
    public void setRssConfigNoValidation(RssConfig value) {
        assignValue("_setRssConfig", RssConfig.class, getRssConfig(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setRssConfig(RssConfig value) {
        super.setRssConfig(value);
    }
    
    @Override
    public RssDetector getRssDetector() {
        return super.getRssDetector();
    }

    public RssDetector getRssDetector(boolean ensureExistence) {
        if (ensureExistence && getRssDetector() == null) {
            setRssDetector(XmlElement.newInstance(RssDetector.class));
        }
        return getRssDetector();
    }

    @Override
    public void setRssDetector(RssDetector value) throws IllegalArgumentException {
        assignValue("_setRssDetector", RssDetector.class, getRssDetector(), value, true);
    }
    
    public void setRssDetectorNoValidation(RssDetector value) {
        assignValue("_setRssDetector", RssDetector.class, getRssDetector(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setRssDetector(RssDetector value) {
        super.setRssDetector(value);
    }
    
    @Override
    public Long getMinimumSN() {
        return super.getMinimumSN();
    }

    @Override
    public void setMinimumSN(Long value) throws IllegalArgumentException {
        // The field is a boxed Long, so null is a possible value for both the old and the new
        // argument.
        assignValue("_setMinimumSN", Long.class, getMinimumSN(), value, true);
    }
    
    public void setMinimumSNNoValidation(Long value) {
        assignValue("_setMinimumSN", Long.class, getMinimumSN(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setMinimumSN(Long value) {
        super.setMinimumSN(value);
    }
    
    @Override
    public Long getCycles() {
        return super.getCycles();
    }

    @Override
    public void setCycles(Long value) throws IllegalArgumentException {
        assignValue("_setCycles", Long.class, getCycles(), value, true);
    }
    
    public void setCyclesNoValidation(Long value) {
        assignValue("_setCycles", Long.class, getCycles(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setCycles(Long value) {
        super.setCycles(value);
    }
    
    @Override
    @Constraints({
        @Constraint(name = "minOccurs", value = "0")
    })
    public Dithering getDithering() {
        return super.getDithering();
    }

    public Dithering getDithering(boolean ensureExistence) {
        if (ensureExistence && getDithering() == null) {
            setDithering(XmlElement.newInstance(Dithering.class));
        }
        return getDithering();
    }

    @Override
    public void setDithering(Dithering value) throws IllegalArgumentException {
        assignValue("_setDithering", Dithering.class, getDithering(), value, true);
    }
    
    public void setDitheringNoValidation(Dithering value) {
        assignValue("_setDithering", Dithering.class, getDithering(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setDithering(Dithering value) {
        super.setDithering(value);
    }
    
    @Override
    @Constraints({
        @Constraint(name = "maxOccurs", value = "unbounded"),
        @Constraint(name = "minOccurs", value = "0")
    })
    public XmlElementList<RssCalibration> getRssCalibration() {
        // Returns the inherited list narrowed to XmlElementList of RssCalibration. This class
        // declares no setter for it, and the constraints allow any number of entries, including
        // none.
        return (XmlElementList<RssCalibration>) super.getRssCalibration();
    }

    @Override
    @Constraints({
        @Constraint(name = "maxOccurs", value = "unbounded"),
        @Constraint(name = "minOccurs", value = "0")
    })
    public XmlElementList<RssCalibration> getRssNonChargedCalibration() {
        // A second list with the same element type and the same unbounded, optional limits, kept
        // apart from getRssCalibration.
        return (XmlElementList<RssCalibration>) super.getRssNonChargedCalibration();
    }

    @Override
    public Boolean isInCalibration() {
        return super.isInCalibration();
    }

    @Override
    public void setInCalibration(Boolean value) throws IllegalArgumentException {
        // The old value is read through isInCalibration, the Boolean-style accessor, because this
        // field has no get method.
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), value, true);
    }
    
    public void setInCalibrationNoValidation(Boolean value) {
        assignValue("_setInCalibration", Boolean.class, isInCalibration(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setInCalibration(Boolean value) {
        super.setInCalibration(value);
    }
    
}
