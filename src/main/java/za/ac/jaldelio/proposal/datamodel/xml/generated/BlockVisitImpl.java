/*
 * Exposes the visit properties of the JAXB base class through one scheme for each: block code,
 * visit status, priority, moon, total time, overhead time and pool code. Each has a getter that
 * returns the superclass value, and a checked setter and a NoValidation setter that both route
 * through assignValue with the raw setter's name. A raw _set method stores the value and, for
 * XmlElement values, links this object as parent. The two ExposureTime properties also get a
 * getter that can create an empty instance on demand.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.BlockVisitAux;

@XmlType(name = "BlockVisitImpl", namespace = "")
public class BlockVisitImpl extends BlockVisitAux {

    @Override
    public String getBlockCode() {
        return super.getBlockCode();
    }

    @Override
    public void setBlockCode(String value) throws IllegalArgumentException {
        // The string literal is the only link to _setBlockCode; a rename of that method that
        // leaves this text unchanged still compiles.
        assignValue("_setBlockCode", String.class, getBlockCode(), value, true);
    }

    public void setBlockCodeNoValidation(String value) {
        assignValue("_setBlockCode", String.class, getBlockCode(), value, false);
    }

    public void _setBlockCode(String value) {
        super.setBlockCode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public BlockVisitStatus getBlockVisitStatus() {
        return super.getBlockVisitStatus();
    }

    @Override
    public void setBlockVisitStatus(BlockVisitStatus value) throws IllegalArgumentException {
        // Takes one of the three BlockVisitStatus constants or null; null is passed on to
        // assignValue like any other value.
        assignValue("_setBlockVisitStatus", BlockVisitStatus.class, getBlockVisitStatus(), value, true);
    }

    public void setBlockVisitStatusNoValidation(BlockVisitStatus value) {
        assignValue("_setBlockVisitStatus", BlockVisitStatus.class, getBlockVisitStatus(), value, false);
    }

    public void _setBlockVisitStatus(BlockVisitStatus value) {
        super.setBlockVisitStatus(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Integer getPriority() {
        return super.getPriority();
    }

    @Override
    public void setPriority(Integer value) throws IllegalArgumentException {
        // Priority is a boxed Integer, so null can be passed here as well as any int value.
        assignValue("_setPriority", Integer.class, getPriority(), value, true);
    }

    public void setPriorityNoValidation(Integer value) {
        assignValue("_setPriority", Integer.class, getPriority(), value, false);
    }

    public void _setPriority(Integer value) {
        super.setPriority(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Moon getMoon() {
        return super.getMoon();
    }

    @Override
    public void setMoon(Moon value) throws IllegalArgumentException {
        assignValue("_setMoon", Moon.class, getMoon(), value, true);
    }

    public void setMoonNoValidation(Moon value) {
        assignValue("_setMoon", Moon.class, getMoon(), value, false);
    }

    public void _setMoon(Moon value) {
        super.setMoon(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public ExposureTime getTotalTime() {
        return super.getTotalTime();
    }

    /**
     * Synchronized on this object, so two threads calling this method cannot both see null and
     * create two ExposureTime objects; the plain getter and the setters take no lock.
     */
    public synchronized ExposureTime getTotalTime(boolean createIfNull) {
        if (createIfNull && getTotalTime() == null) {
            // The new instance is stored through _setTotalTime, not setTotalTime, so assignValue
            // and its flag are skipped, while the parent link to this object is still set.
            _setTotalTime(XmlElement.newInstance(ExposureTime.class));
        }
        // With createIfNull false this acts as the plain getter and can return null; with true it
        // returns the existing value or the one just created.
        return getTotalTime();
    }

    @Override
    public void setTotalTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setTotalTime", ExposureTime.class, getTotalTime(), value, true);
    }

    public void setTotalTimeNoValidation(ExposureTime value) {
        assignValue("_setTotalTime", ExposureTime.class, getTotalTime(), value, false);
    }

    public void _setTotalTime(ExposureTime value) {
        super.setTotalTime(value);
        // For an ExposureTime that is an XmlElement, this records this visit as its parent; null
        // fails the instanceof test, so nothing is linked.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public ExposureTime getOverheadTime() {
        return super.getOverheadTime();
    }

    public synchronized ExposureTime getOverheadTime(boolean createIfNull) {
        if (createIfNull && getOverheadTime() == null) {
            // This is the same lazy creation as getTotalTime(true) and runs under the same lock,
            // since both methods synchronize on this object.
            _setOverheadTime(XmlElement.newInstance(ExposureTime.class));
        }
        return getOverheadTime();
    }

    @Override
    public void setOverheadTime(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setOverheadTime", ExposureTime.class, getOverheadTime(), value, true);
    }

    public void setOverheadTimeNoValidation(ExposureTime value) {
        assignValue("_setOverheadTime", ExposureTime.class, getOverheadTime(), value, false);
    }

    public void _setOverheadTime(ExposureTime value) {
        super.setOverheadTime(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public String getPoolCode() {
        return super.getPoolCode();
    }

    @Override
    public void setPoolCode(String value) throws IllegalArgumentException {
        assignValue("_setPoolCode", String.class, getPoolCode(), value, true);
    }

    public void setPoolCodeNoValidation(String value) {
        assignValue("_setPoolCode", String.class, getPoolCode(), value, false);
    }

    public void _setPoolCode(String value) {
        super.setPoolCode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
