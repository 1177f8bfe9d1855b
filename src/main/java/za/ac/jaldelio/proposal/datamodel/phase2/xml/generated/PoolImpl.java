package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Pool;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PoolRule;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.PoolAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

/**
 * JAXB type for a pool. Blocks, priority/moon entries and rules are exposed as XmlElementList
 * views of the superclass lists.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "PoolImpl")
public class PoolImpl extends PoolAux {

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public void setName(String value) throws IllegalArgumentException {
        // The string must match _setName below exactly; the true flag selects the validating path.
        assignValue("_setName", String.class, getName(), value, true);
    }

    /**
     * Same as setter Name() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName(String value) {
        super.setName(value);
    }

    @Override
    public String getPoolCode() {
        return super.getPoolCode();
    }

    @Override
    public void setPoolCode(String value) throws IllegalArgumentException {
        // Same pattern as Name: the string must match _setPoolCode, and the old code is read
        // before the write.
        assignValue("_setPoolCode", String.class, getPoolCode(), value, true);
    }

    /**
     * Same as setter PoolCode() but without any validation. This method can be used to avoid validation in places
     * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
     * a method that am overwrite a constraint.)
     * <p>
     * This method should only be used if you are sure what you are doing!!!
     *
     * @param value New value to set
     */
    public void setPoolCodeNoValidation(String value) {
        assignValue("_setPoolCode", String.class, getPoolCode(), value, false);
    }

    public void _setPoolCode(String value) {
        super.setPoolCode(value);
    }

    /**
     * Blocks are stored as ElementReference entries with no upper bound. The cast assumes the
     * superclass list is an XmlElementList.
     */
    @Constraints(value = {@Constraint(name = "maxOccurs", value = "unbounded")})
    @Override
    public XmlElementList<ElementReference> getBlock() {
        return (XmlElementList) super.getBlock();
    }

    /**
     * Entries are typed as Pool.PriorityMoonTime with no upper bound; the same XmlElementList cast
     * applies.
     */
    @Constraints(value = {@Constraint(name = "maxOccurs", value = "unbounded")})
    @Override
    public XmlElementList<Pool.PriorityMoonTime> getPriorityMoonTime() {
        return (XmlElementList) super.getPriorityMoonTime();
    }

    /**
     * Pool rules have no upper bound; the cast to XmlElementList carries the same assumption as
     * the lists above.
     */
    @Constraints(value = {@Constraint(name = "maxOccurs", value = "unbounded")})
    @Override
    public XmlElementList<PoolRule> getPoolRule() {
        return (XmlElementList) super.getPoolRule();
    }

    /**
     * Nested type for one priority, moon and requested-time entry. FakeType-51 is its XML type
     * name and must not clash with another type name in this namespace.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-51")
    public static class PriorityMoonTimeImpl extends PoolAux.PriorityMoonTimeAux {

        @Override
        public Integer getPriority() {
            return super.getPriority();
        }

        @Override
        public void setPriority(Integer value) throws IllegalArgumentException {
            // Priority is a boxed Integer, so null reaches assignValue as an ordinary value.
            assignValue("_setPriority", Integer.class, getPriority(), value, true);
        }

        /**
         * Same as setter Priority() but without any validation. This method can be used to avoid validation in places
         * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
         * a method that am overwrite a constraint.)
         * <p>
         * This method should only be used if you are sure what you are doing!!!
         *
         * @param value New value to set
         */
        public void setPriorityNoValidation(Integer value) {
            assignValue("_setPriority", Integer.class, getPriority(), value, false);
        }

        public void _setPriority(Integer value) {
            super.setPriority(value);
        }

        @Override
        public Moon getMoon() {
            return super.getMoon();
        }

        @Override
        public void setMoon(Moon value) throws IllegalArgumentException {
            // The string must match _setMoon below; the current Moon is read before the change.
            assignValue("_setMoon", Moon.class, getMoon(), value, true);
        }

        /**
         * Same as setter Moon() but without any validation. This method can be used to avoid validation in places
         * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
         * a method that am overwrite a constraint.)
         * <p>
         * This method should only be used if you are sure what you are doing!!!
         *
         * @param value New value to set
         */
        public void setMoonNoValidation(Moon value) {
            assignValue("_setMoon", Moon.class, getMoon(), value, false);
        }

        public void _setMoon(Moon value) {
            super.setMoon(value);
        }

        @Override
        public ExposureTime getRequestedTime() {
            return super.getRequestedTime();
        }

        /**
         * With ensureExistence true and no time set, a new ExposureTime is stored through the
         * validating setter first. Otherwise this may return null.
         */
        public ExposureTime getRequestedTime(boolean ensureExistence) {
            if ((ensureExistence) && (getRequestedTime() == null)) {
                setRequestedTime(XmlElement.newInstance(ExposureTime.class));
            }
            // The value is re-read so the result reflects what the setter stored.
            return getRequestedTime();
        }

        @Override
        public void setRequestedTime(ExposureTime value) throws IllegalArgumentException {
            // The old requested time is captured before assignValue runs; the string must match
            // _setRequestedTime.
            assignValue("_setRequestedTime", ExposureTime.class, getRequestedTime(), value, true);
        }

        /**
         * Same as setter RequestedTime() but without any validation. This method can be used to avoid validation in places
         * where setter validation is not allowed (for example when coded inside another setter method or when coded inside
         * a method that am overwrite a constraint.)
         * <p>
         * This method should only be used if you are sure what you are doing!!!
         *
         * @param value New value to set
         */
        public void setRequestedTimeNoValidation(ExposureTime value) {
            assignValue("_setRequestedTime", ExposureTime.class, getRequestedTime(), value, false);
        }

        public void _setRequestedTime(ExposureTime value) {
            super.setRequestedTime(value);
        }

    }

}
