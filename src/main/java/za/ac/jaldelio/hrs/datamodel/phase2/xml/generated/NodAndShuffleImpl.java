/*
 * Gives the nod-and-shuffle element its accessors: pre- and post-shuffle times, a nod count, a
 * target location and a nested interval element. NodIntervalImpl handles the interval's value and
 * units. Every setter follows one pattern: the validating form and its NoValidation twin pass
 * assignValue the name of the matching underscore method, the value's class, the current value and
 * the new one, and differ only in the final flag. The underscore methods reach the inherited
 * setters through super, which keeps them off the overriding assignValue path.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.NodAndShuffle;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.jaxb.NodAndShuffleAux;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.TargetLocation;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "NodAndShuffleImpl")
public class NodAndShuffleImpl
    extends NodAndShuffleAux
{


    /**
     * The time for fast cycling phase is the total amount of time spent slow shuffling. This element is optional.;
     * 
     *
     */
    @Override
    public Long getPreShuffle() {
        return super.getPreShuffle();
    }

    @Override
    public void setPreShuffle(Long value)
            throws IllegalArgumentException {
        // Reads the current value first so that assignValue receives both the old and the new
        // value.
        assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, true);
    }

    /**
     * Same call as setPreShuffle except for false as the last argument, the only difference
     * between the pair.
     */
    public void setPreShuffleNoValidation(Long value) {
        assignValue("_setPreShuffle", Long.class, getPreShuffle(), value, false);
    }

    public void _setPreShuffle(Long value) {
        // super is required because setPreShuffle is overridden here; an unqualified call would
        // route back through assignValue.
        super.setPreShuffle(value);
    }

    /**
     * The time for 'as fast as possible' cycling phase is the total amount of time spent slow shuffling. This element is optional.;
     *         
     * 
     */
    @Override
    public Long getPostShuffle() {
        return super.getPostShuffle();
    }

    @Override
    public void setPostShuffle(Long value)
            throws IllegalArgumentException {
        // The name string must match the underscore method below; otherwise this mirrors
        // setPreShuffle.
        assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, true);
    }

    public void setPostShuffleNoValidation(Long value) {
        assignValue("_setPostShuffle", Long.class, getPostShuffle(), value, false);
    }

    public void _setPostShuffle(Long value) {
        super.setPostShuffle(value);
    }

    /**
     * The time on a single position.;
     *         
     * 
     */
    @Override
    public NodAndShuffle.NodInterval getNodInterval() {
        return super.getNodInterval();
    }

    /**
     * The time on a single position.;
     *         
     * 
     */
    public NodAndShuffle.NodInterval getNodInterval(boolean ensureExistence) {
        // Only a call with true and no stored interval creates one, through XmlElement.newInstance
        // and the validating setter. Any other call just returns the current interval, which may
        // be null.
        if ((ensureExistence && (getNodInterval() == null))) {
            setNodInterval(XmlElement.newInstance(NodAndShuffle.NodInterval.class));
        }
        return getNodInterval();
    }

    /**
     * The time on a single position.;
     *         
     * 
     */
    @Override
    public void setNodInterval(NodAndShuffle.NodInterval value)
            throws IllegalArgumentException {
        // The class argument is the nested NodAndShuffle.NodInterval type, matching the getter's
        // return type.
        assignValue("_setNodInterval", NodAndShuffle.NodInterval.class, getNodInterval(), value, true);
    }

    public void setNodIntervalNoValidation(NodAndShuffle.NodInterval value) {
        assignValue("_setNodInterval", NodAndShuffle.NodInterval.class, getNodInterval(), value, false);
    }

    public void _setNodInterval(NodAndShuffle.NodInterval value) {
        super.setNodInterval(value);
    }

    /**
     * The number of times to go through the A and B positions.
     * 
     * 
     */
    @Override
    public Long getNodCount() {
        return super.getNodCount();
    }

    @Override
    public void setNodCount(Long value)
            throws IllegalArgumentException {
        assignValue("_setNodCount", Long.class, getNodCount(), value, true);
    }

    public void setNodCountNoValidation(Long value) {
        assignValue("_setNodCount", Long.class, getNodCount(), value, false);
    }

    public void _setNodCount(Long value) {
        super.setNodCount(value);
    }

    /**
     * The requested location of the target in the HRS aperture<br> for each of the dithering positions.;
     *         
     * 
     */
    @Override
    public TargetLocation getTargetLocation() {
        return super.getTargetLocation();
    }

    @Override
    public void setTargetLocation(TargetLocation value)
            throws IllegalArgumentException {
        assignValue("_setTargetLocation", TargetLocation.class, getTargetLocation(), value, true);
    }

    public void setTargetLocationNoValidation(TargetLocation value) {
        assignValue("_setTargetLocation", TargetLocation.class, getTargetLocation(), value, false);
    }

    public void _setTargetLocation(TargetLocation value) {
        super.setTargetLocation(value);
    }

    /**
     * Nested binding for the interval element, carrying a numeric value and its units. It uses the
     * same validating and NoValidation setter pairs as the outer class.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "FakeType-3")
    public static class NodIntervalImpl
        extends NodAndShuffleAux.NodIntervalAux
    {


        @Override
        public Long getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Long value)
                throws IllegalArgumentException {
            // Validating write of the interval length; the units are held separately and read
            // through getUnits.
            assignValue("_setValue", Long.class, getValue(), value, true);
        }

        public void setValueNoValidation(Long value) {
            assignValue("_setValue", Long.class, getValue(), value, false);
        }

        public void _setValue(Long value) {
            // super avoids re-entering the overriding setValue.
            super.setValue(value);
        }

        /**
         * The fixed constraint pins the units to the literal Seconds, so the value is read as a
         * count of seconds.
         */
        @Override
        @Constraints(value = {
            @Constraint(name = "fixed", value = "Seconds")
        })
        public String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(String value)
                throws IllegalArgumentException {
            // setUnitsNoValidation below passes false instead, for writes that skip the check.
            assignValue("_setUnits", String.class, getUnits(), value, true);
        }

        public void setUnitsNoValidation(String value) {
            assignValue("_setUnits", String.class, getUnits(), value, false);
        }

        public void _setUnits(String value) {
            // super is needed because setUnits is overridden in this class.
            super.setUnits(value);
        }

    }

}
