/*
 * Generated accessor layer for a calibration block: name, priority, id, block code, comments,
 * moon, the night flag and the calibration-setups container. Each property has a pass-through
 * getter, validating and NoValidation setters, and an underscore setter that writes to the
 * superclass. Both the validating and NoValidation setters hand the setter name, type, current
 * value and new value to assignValue. The class implements Referenceable. Its setups accessors are
 * typed to the CalibrationBlock.CalibrationSetups subclass, so this generated class depends on the
 * hand-written wrapper.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.CalibrationBlock;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.CalibrationBlockAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1", name = "CalibrationBlockImpl")
public class CalibrationBlockImpl extends CalibrationBlockAux implements Referenceable {
    @Override
    public String getName() {
        return super.getName();
    }

    /**
     * CalibrationBlock's customInit calls this with "[CalibrationBlock]" when no name is set, so
     * the default name also goes through the validating path.
     */
    @Override
    public void setName(String value) throws IllegalArgumentException {
        assignValue("_setName", String.class, this.getName(), value, true);
    }

    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, this.getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    @Override
    public Integer getPriority() {
        return super.getPriority();
    }

    @Override
    public void setPriority(Integer value) throws IllegalArgumentException {
        assignValue("_setPriority", Integer.class, this.getPriority(), value, true);
    }

    public void setPriorityNoValidation(Integer value) {
        assignValue("_setPriority", Integer.class, this.getPriority(), value, false);
    }

    public void _setPriority(Integer value) {
        super.setPriority(value);
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void setId(String value) throws IllegalArgumentException {
        assignValue("_setId", String.class, this.getId(), value, true);
    }

    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, this.getId(), value, false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    @Override
    public String getBlockCode() {
        return super.getBlockCode();
    }

    @Override
    public void setBlockCode(String value) throws IllegalArgumentException {
        assignValue("_setBlockCode", String.class, this.getBlockCode(), value, true);
    }

    public void setBlockCodeNoValidation(String value) {
        assignValue("_setBlockCode", String.class, this.getBlockCode(), value, false);
    }

    public void _setBlockCode(String value) {
        super.setBlockCode(value);
    }

    /**
     * minOccurs 0 marks comments as optional in the XML, so callers must allow for null.
     */
    @Override
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public String getComments() {
        return super.getComments();
    }

    @Override
    public void setComments(String value) throws IllegalArgumentException {
        assignValue("_setComments", String.class, this.getComments(), value, true);
    }

    public void setCommentsNoValidation(String value) {
        assignValue("_setComments", String.class, this.getComments(), value, false);
    }

    public void _setComments(String value) {
        super.setComments(value);
    }

    @Override
    public Moon getMoon() {
        return super.getMoon();
    }

    @Override
    public void setMoon(Moon value) throws IllegalArgumentException {
        assignValue("_setMoon", Moon.class, this.getMoon(), value, true);
    }

    public void setMoonNoValidation(Moon value) {
        assignValue("_setMoon", Moon.class, this.getMoon(), value, false);
    }

    public void _setMoon(Moon value) {
        super.setMoon(value);
    }

    @Override
    public Boolean isDoneAtNight() {
        return super.isDoneAtNight();
    }

    /**
     * CalibrationBlock overrides this setter to also push the value to its setups. It does not
     * override the NoValidation variant or _setDoneAtNight, so calling those changes only the
     * block's own flag.
     */
    @Override
    public void setDoneAtNight(Boolean value) throws IllegalArgumentException {
        assignValue("_setDoneAtNight", Boolean.class, this.isDoneAtNight(), value, true);
    }

    public void setDoneAtNightNoValidation(Boolean value) {
        assignValue("_setDoneAtNight", Boolean.class, this.isDoneAtNight(), value, false);
    }

    public void _setDoneAtNight(Boolean value) {
        super.setDoneAtNight(value);
    }

    @Override
    public CalibrationBlock.CalibrationSetups getCalibrationSetups() {
        return super.getCalibrationSetups();
    }

    /**
     * CalibrationBlock calls this with true in customInit, setDoneAtNight and its time methods.
     * When the container is missing, a new one comes from XmlElement.newInstance and is assigned
     * through the validating setter.
     */
    public CalibrationBlock.CalibrationSetups getCalibrationSetups(boolean ensureExistence) {
        if (ensureExistence && this.getCalibrationSetups() == null) {
            this.setCalibrationSetups(XmlElement.newInstance(CalibrationBlock.CalibrationSetups.class));
        }
        return this.getCalibrationSetups();
    }

    /**
     * The night-flag listener that CalibrationBlock registers in customInit is attached to the
     * container instance present at that time, not to this property.
     */
    @Override
    public void setCalibrationSetups(CalibrationBlock.CalibrationSetups value) throws IllegalArgumentException {
        assignValue("_setCalibrationSetups", CalibrationBlock.CalibrationSetups.class, this.getCalibrationSetups(), value, true);
    }

    public void setCalibrationSetupsNoValidation(CalibrationBlock.CalibrationSetups value) {
        assignValue("_setCalibrationSetups", CalibrationBlock.CalibrationSetups.class, this.getCalibrationSetups(), value, false);
    }

    public void _setCalibrationSetups(CalibrationBlock.CalibrationSetups value) {
        super.setCalibrationSetups(value);
    }
    /**
     * Intermediate generated layer for the setups container; CalibrationBlock.CalibrationSetups
     * extends it to supply the constructor and customInit.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/4.1", name = "FakeType-44")
    public static class CalibrationSetupsImpl extends CalibrationBlockAux.CalibrationSetupsAux {
        /**
         * Marked maxOccurs unbounded, so any number of setup references may be listed. The
         * superclass result is cast to an XmlElementList of ElementReference, which
         * CalibrationBlock iterates and resolves through its reference handler.
         */
        @Override
        @Constraints(@Constraint(name = "maxOccurs", value = "unbounded"))
        public XmlElementList<ElementReference> getCalibrationSetup() {
            return (XmlElementList<ElementReference>) super.getCalibrationSetup();
        }
    }
}
