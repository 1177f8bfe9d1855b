/*
 * Wraps the NirDetectorAux fields for iterations, exposure time, sampling, gain, reads, ramps and
 * groups, and routes every public write through assignValue. Getters return the superclass value
 * unchanged. Each setter passes assignValue the string name of its underscore companion, the field
 * type, the current and new values, and a flag that is true for the plain setter and false for the
 * NoValidation one. The underscore companions store through the superclass setter and link an
 * XmlElement value back to this detector as its parent. Only exposure time can be created on
 * demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirDetectorAux;

@XmlType(namespace = "", name = "NirDetectorImpl")
public class NirDetectorImpl extends NirDetectorAux {
    public NirDetectorImpl() {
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
        // Long is a final java.lang class, so in the iterations, reads, ramps and groups
        // companions this test is always false; those counts are stored and never parented.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public ExposureTime getExposureTime() {
        return super.getExposureTime();
    }

    /**
     * When ensureExistence is true and no exposure time is set, an empty ExposureTime is made by
     * XmlElement.newInstance and stored through _setExposureTime. It gets this detector as parent
     * without going through assignValue, and later calls return the same instance. With false the
     * method only reads and may return null.
     */
    public synchronized ExposureTime getExposureTime(boolean ensureExistence) {
        if (ensureExistence && getExposureTime() == null)
            // set to empty instance
            _setExposureTime(XmlElement.newInstance(ExposureTime.class));
        return getExposureTime();
    }


    @Override
    public void setExposureTime(ExposureTime value) throws IllegalArgumentException {
        // This is the no-argument getter, so reading the old value here never creates an empty
        // exposure time.
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, true);
    }

    public void setExposureTimeNoValidation(ExposureTime value) {
        assignValue("_setExposureTime", ExposureTime.class, getExposureTime(), value, false);
    }

    public void _setExposureTime(ExposureTime value) {
        super.setExposureTime(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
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
        // The Object cast lets this test compile whatever NirSampling is; if the value is not an
        // XmlElement, only the store happens.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public NirGain getGain() {
        return super.getGain();
    }

    @Override
    public void setGain(NirGain value) throws IllegalArgumentException {
        assignValue("_setGain", NirGain.class, getGain(), value, true);
    }

    public void setGainNoValidation(NirGain value) {
        assignValue("_setGain", NirGain.class, getGain(), value, false);
    }

    public void _setGain(NirGain value) {
        super.setGain(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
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
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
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
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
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
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
