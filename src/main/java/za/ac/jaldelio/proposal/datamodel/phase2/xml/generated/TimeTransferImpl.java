/*
 * Wraps the generated TimeTransferAux bean holding a From element, a To element and an
 * ExposureTime amount. All three have a getter overload taking ensureExistence that creates an
 * empty child with XmlElement.newInstance and stores it through the validating setter, so a caller
 * can fill the object in field by field. Each property has a setter passing true to assignValue, a
 * NoValidation setter passing false, and a raw _set method named by the string both pass. The
 * nested ToImpl and FromImpl carry identical priority and Moon properties.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.TimeTransferAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlType(name = "TimeTransferImpl", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class TimeTransferImpl extends TimeTransferAux {

    @Override
    public TimeTransfer.From getFrom() {
        return super.getFrom();
    }

    /**
     * Creates and stores an empty From only when ensureExistence is true and none is stored; the
     * value is read back after storing, so it reflects what the setter kept.
     */
    public TimeTransfer.From getFrom(boolean ensureExistence) {
        if (ensureExistence && getFrom() == null) {
            setFrom(XmlElement.newInstance(TimeTransfer.From.class));
        }
        return getFrom();
    }

    /**
     * The current From is read before assignment and handed to assignValue with the new value and
     * the flag true.
     */
    @Override
    public void setFrom(TimeTransfer.From value) throws IllegalArgumentException {
        assignValue("_setFrom", TimeTransfer.From.class, getFrom(), value, true);
    }

    public void setFromNoValidation(TimeTransfer.From value) {
        assignValue("_setFrom", TimeTransfer.From.class, getFrom(), value, false);
    }

    public void _setFrom(TimeTransfer.From value) {
        super.setFrom(value);
    }

    @Override
    public TimeTransfer.To getTo() {
        return super.getTo();
    }

    /**
     * Same create-if-missing logic as getFrom, applied to the To element.
     */
    public TimeTransfer.To getTo(boolean ensureExistence) {
        if (ensureExistence && getTo() == null) {
            setTo(XmlElement.newInstance(TimeTransfer.To.class));
        }
        return getTo();
    }

    @Override
    public void setTo(TimeTransfer.To value) throws IllegalArgumentException {
        assignValue("_setTo", TimeTransfer.To.class, getTo(), value, true);
    }

    public void setToNoValidation(TimeTransfer.To value) {
        assignValue("_setTo", TimeTransfer.To.class, getTo(), value, false);
    }

    public void _setTo(TimeTransfer.To value) {
        super.setTo(value);
    }

    @Override
    public ExposureTime getAmount() {
        return super.getAmount();
    }

    /**
     * With ensureExistence true a missing amount becomes an empty ExposureTime; with false this
     * may return null.
     */
    public ExposureTime getAmount(boolean ensureExistence) {
        if (ensureExistence && getAmount() == null) {
            setAmount(XmlElement.newInstance(ExposureTime.class));
        }
        return getAmount();
    }

    @Override
    public void setAmount(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setAmount", ExposureTime.class, getAmount(), value, true);
    }

    public void setAmountNoValidation(ExposureTime value) {
        assignValue("_setAmount", ExposureTime.class, getAmount(), value, false);
    }

    /**
     * Raw write for the amount; its name must match the literal in both amount setters.
     */
    public void _setAmount(ExposureTime value) {
        super.setAmount(value);
    }

    /**
     * Nested To element holding a priority and a Moon value; it mirrors FromImpl member for
     * member.
     */
    @XmlType(name = "FakeType-70", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class ToImpl extends TimeTransferAux.ToAux {
        @Override
        public java.lang.Integer getPriority() {
            return super.getPriority();
        }

        /**
         * Integer is boxed, so null is passed to assignValue like any other value.
         */
        @Override
        public void setPriority(java.lang.Integer value) throws IllegalArgumentException {
            assignValue("_setPriority", java.lang.Integer.class, getPriority(), value, true);
        }

        public void setPriorityNoValidation(java.lang.Integer value) {
            assignValue("_setPriority", java.lang.Integer.class, getPriority(), value, false);
        }

        public void _setPriority(java.lang.Integer value) {
            super.setPriority(value);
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

        /**
         * Raw Moon write for the To element; keep its name equal to the string both Moon setters
         * pass.
         */
        public void _setMoon(Moon value) {
            super.setMoon(value);
        }

    }

    /**
     * Nested From element with the same priority and Moon properties and the same setter pattern
     * as ToImpl.
     */
    @XmlType(name = "FakeType-71", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class FromImpl extends TimeTransferAux.FromAux {
        @Override
        public java.lang.Integer getPriority() {
            return super.getPriority();
        }

        @Override
        public void setPriority(java.lang.Integer value) throws IllegalArgumentException {
            assignValue("_setPriority", java.lang.Integer.class, getPriority(), value, true);
        }

        public void setPriorityNoValidation(java.lang.Integer value) {
            assignValue("_setPriority", java.lang.Integer.class, getPriority(), value, false);
        }

        public void _setPriority(java.lang.Integer value) {
            super.setPriority(value);
        }

        @Override
        public Moon getMoon() {
            return super.getMoon();
        }

        @Override
        public void setMoon(Moon value) throws IllegalArgumentException {
            assignValue("_setMoon", Moon.class, getMoon(), value, true);
        }

        /**
         * Passes false where setMoon passes true; nothing else differs.
         */
        public void setMoonNoValidation(Moon value) {
            assignValue("_setMoon", Moon.class, getMoon(), value, false);
        }

        /**
         * Writes the Moon value straight to the superclass without going through assignValue.
         */
        public void _setMoon(Moon value) {
            super.setMoon(value);
        }

    }

}
