/*
 * Wraps each NIR detector property in one pattern: the getter returns the superclass field, the
 * public setter hands assignValue the name of a matching underscore method, the property class,
 * the current value, the new value and true, the NoValidation setter does the same with false, and
 * the underscore method writes through the superclass setter. Exposure time also gets a getter
 * that can create an empty value on demand.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.jaxb.NirDetectorAux;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * Binds this subclass to its own schema type name in the Phase2 namespace, separate from the
 * NirDetectorAux type it extends.
 */
@XmlType(name="NirDetectorImpl", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirDetectorImpl extends NirDetectorAux {

    /**
     * Getter overrides only return the superclass field, so reads never pass through assignValue
     * and give null when the element is absent.
     */
    @Override
    public NirGain getGain() {
        return super.getGain();
    }

    /**
     * The string names _setGain below, the only code here that calls super.setGain; the final true
     * is the one difference from setGainNoValidation.
     */
    @Override
    public void setGain(NirGain value) throws IllegalArgumentException {
        assignValue("_setGain", NirGain.class, getGain(), value, true);
    }

    /**
     * Same call as setGain but with false as the last argument, and it declares no
     * IllegalArgumentException.
     */
    public void setGainNoValidation(NirGain value) {
        assignValue("_setGain", NirGain.class, getGain(), value, false);
    }

    /**
     * Calling this directly skips assignValue and writes the field at once; every underscore
     * method in this class works the same way.
     */
    public void _setGain(NirGain value) {
        super.setGain(value);
    }

    @Override
    public Long getReads() {
        return super.getReads();
    }

    @Override
    public void setReads(Long value) throws IllegalArgumentException {
        assignValue("_setReads", Long.class, getReads(), value, true);
    }

    public void setReadsNoValidation(Long value) {
        assignValue("_setReads", Long.class, getReads(), value, false);
    }

    public void _setReads(Long value) {
        super.setReads(value);
    }

    @Override
    public Long getRamps() {
        return super.getRamps();
    }

    @Override
    public void setRamps(Long value) throws IllegalArgumentException {
        assignValue("_setRamps", Long.class, getRamps(), value, true);
    }

    public void setRampsNoValidation(Long value) {
        assignValue("_setRamps", Long.class, getRamps(), value, false);
    }

    public void _setRamps(Long value) {
        super.setRamps(value);
    }

    @Override
    public Long getGroups() {
        return super.getGroups();
    }

    @Override
    public void setGroups(Long value) throws IllegalArgumentException {
        assignValue("_setGroups", Long.class, getGroups(), value, true);
    }

    public void setGroupsNoValidation(Long value) {
        assignValue("_setGroups", Long.class, getGroups(), value, false);
    }

    public void _setGroups(Long value) {
        super.setGroups(value);
    }

    @Override
    public Long getIterations() {
        return super.getIterations();
    }

    @Override
    public void setIterations(Long value) throws IllegalArgumentException {
        assignValue("_setIterations", Long.class, getIterations(), value, true);
    }

    public void setIterationsNoValidation(Long value) {
        assignValue("_setIterations", Long.class, getIterations(), value, false);
    }

    public void _setIterations(Long value) {
        super.setIterations(value);
    }

    @Override
    public ExposureTime getExposureTime() {
        return super.getExposureTime();
    }

    /**
     * With true and no current value, builds an empty ExposureTime through XmlElement.newInstance
     * and stores it through the public setter before reading it back; with false it acts as the
     * plain getter. The method is synchronized on this object, so two callers of this overload
     * cannot both see null and each create one.
     */
    public synchronized ExposureTime getExposureTime(boolean ensureExistence) {
        if (ensureExistence && (getExposureTime() == null)) {
            setExposureTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getExposureTime();
    }

    @Override
    public void setExposureTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, true);
    }

    public void setExposureTimeNoValidation(ExposureTime value) {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, false);
    }

    public void _setExposureTime(ExposureTime value) {
        super.setExposureTime(value);
    }

    @Override
    public NirSampling getSampling() {
        return super.getSampling();
    }

    @Override
    public void setSampling(NirSampling value) throws IllegalArgumentException {
        assignValue("_setSampling", NirSampling.class, getSampling(), value, true);
    }

    public void setSamplingNoValidation(NirSampling value) {
        assignValue("_setSampling", NirSampling.class, getSampling(), value, false);
    }

    public void _setSampling(NirSampling value) {
        super.setSampling(value);
    }

}
