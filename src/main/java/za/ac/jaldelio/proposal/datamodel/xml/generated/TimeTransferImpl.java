package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.TimeTransfer;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TimeTransferAux;

/**
 * From, to and amount each have a create-on-demand getter, and all three lock on this same object.
 */
@XmlType(name = "TimeTransferImpl", namespace = "")
public class TimeTransferImpl extends TimeTransferAux {


    /**
     * Gets the value of the from property.
     *
     * @return possible object is
     * {@link TimeTransfer.From }
     */
    @Override
    public TimeTransfer.From getFrom() {
        return super.getFrom();
    }

    /**
     * Synchronized so two callers cannot each create a From and overwrite each other. With
     * createIfNull false this returns the stored value, possibly null.
     */
    public synchronized TimeTransfer.From getFrom(boolean createIfNull) {
        if(createIfNull && getFrom() == null) {
            // Created through the raw setter, skipping assignValue, and adopted by this object if
            // it is an XmlElement.
            _setFrom(XmlElement.newInstance(TimeTransfer.From.class));
        }

        return getFrom();
    }

    /**
     * Sets the value of the from property.
     *
     * @param value allowed object is
     *              {@link TimeTransfer.From }
     */
    @Override
    public void setFrom(TimeTransfer.From value) throws IllegalArgumentException {
        assignValue("_setFrom", TimeTransfer.From.class, this.getFrom(), value, true);
    }

    public void setFromNoValidation(TimeTransfer.From value) {assignValue("_setFrom", TimeTransfer.From.class, this.getFrom(), value, false);}
    public void _setFrom(TimeTransfer.From value) {
        super.setFrom(value);
        if(value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the to property.
     *
     * @return possible object is
     * {@link TimeTransfer.To }
     */
    @Override
    public TimeTransfer.To getTo() {
        return super.getTo();
    }

    /**
     * Same pattern as getFrom(boolean), for the receiving side.
     */
    public synchronized TimeTransfer.To getTo(boolean createIfNull) {
        if(createIfNull && getTo() == null) {
            _setTo(XmlElement.newInstance(TimeTransfer.To.class));
        }

        return getTo();
    }

    /**
     * Sets the value of the to property.
     *
     * @param value allowed object is
     *              {@link TimeTransfer.To }
     */
    @Override
    public void setTo(TimeTransfer.To value) throws IllegalArgumentException {
        assignValue("_setTo", TimeTransfer.To.class, this.getTo(), value, true);
    }

    public void setToNoValidation(TimeTransfer.To value) {assignValue("_setTo", TimeTransfer.To.class, this.getTo(), value, false);}
    public void _setTo(TimeTransfer.To value) {
        super.setTo(value);
        if(value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the amount property.
     *
     * @return possible object is
     * {@link ExposureTime }
     */
    @Override
    public ExposureTime getAmount() {
        return super.getAmount();
    }

    /**
     * Same pattern for the amount; a created ExposureTime starts in whatever state newInstance
     * leaves it.
     */
    public synchronized ExposureTime getAmount(boolean createIfNull) {
        if(createIfNull && getAmount() == null) {
            // Raw setter, so the new amount bypasses the checks setAmount would request.
            _setAmount(XmlElement.newInstance(ExposureTime.class));
        }

        return getAmount();
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value allowed object is
     *              {@link ExposureTime }
     */
    @Override
    public void setAmount(ExposureTime value) throws IllegalArgumentException {
        assignValue("_setAmount", ExposureTime.class, this.getAmount(), value, true);
    }

    public void setAmountNoValidation(ExposureTime value) {assignValue("_setAmount", ExposureTime.class, this.getAmount(), value, false);}
    public void _setAmount(ExposureTime value) {
        super.setAmount(value);
        if(value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }


    /**
     * To and From carry the same priority and moon pair but are separate types with distinct XML
     * type names, which JAXB requires within one namespace.
     */
    @XmlType(name = "FakeType-79", namespace = "")
    public static class ToImpl extends ToAux {


        /**
         * Gets the value of the priority property.
         *
         * @return possible object is
         * {@link Integer }
         */
        @Override
        public Integer getPriority() {
            return super.getPriority();
        }

        /**
         * Sets the value of the priority property.
         *
         * @param value allowed object is
         *              {@link Integer }
         */
        @Override
        public void setPriority(Integer value) throws IllegalArgumentException {
            // Checked route; the string must match _setPriority in this nested class.
            assignValue("_setPriority", Integer.class, this.getPriority(), value, true);
        }

        public void setPriorityNoValidation(Integer value) {assignValue("_setPriority", Integer.class, this.getPriority(), value, false);}
        public void _setPriority(Integer value) {
            super.setPriority(value);
            // Never true for an Integer, which is final; the cast only lets the check compile.
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /**
         * Gets the value of the moon property.
         *
         * @return possible object is
         * {@link Moon }
         */
        @Override
        public Moon getMoon() {
            return super.getMoon();
        }

        /**
         * Sets the value of the moon property.
         *
         * @param value allowed object is
         *              {@link Moon }
         */
        @Override
        public void setMoon(Moon value) throws IllegalArgumentException {
            assignValue("_setMoon", Moon.class, this.getMoon(), value, true);
        }

        public void setMoonNoValidation(Moon value) {assignValue("_setMoon", Moon.class, this.getMoon(), value, false);}
        public void _setMoon(Moon value) {
            super.setMoon(value);
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }

    /**
     * Mirrors ToImpl field for field; a change to one usually needs the same change here.
     */
    @XmlType(name = "FakeType-80", namespace = "")
    public static class FromImpl extends FromAux {


        /**
         * Gets the value of the priority property.
         *
         * @return possible object is
         * {@link Integer }
         */
        @Override
        public Integer getPriority() {
            return super.getPriority();
        }

        /**
         * Sets the value of the priority property.
         *
         * @param value allowed object is
         *              {@link Integer }
         */
        @Override
        public void setPriority(Integer value) throws IllegalArgumentException {
            // Checked route; the string must match _setPriority in this nested class.
            assignValue("_setPriority", Integer.class, this.getPriority(), value, true);
        }

        public void setPriorityNoValidation(Integer value) {assignValue("_setPriority", Integer.class, this.getPriority(), value, false);}
        public void _setPriority(Integer value) {
            super.setPriority(value);
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }

        /**
         * Gets the value of the moon property.
         *
         * @return possible object is
         * {@link Moon }
         */
        @Override
        public Moon getMoon() {
            return super.getMoon();
        }

        /**
         * Sets the value of the moon property.
         *
         * @param value allowed object is
         *              {@link Moon }
         */
        @Override
        public void setMoon(Moon value) throws IllegalArgumentException {
            assignValue("_setMoon", Moon.class, this.getMoon(), value, true);
        }

        public void setMoonNoValidation(Moon value) {assignValue("_setMoon", Moon.class, this.getMoon(), value, false);}
        public void _setMoon(Moon value) {
            super.setMoon(value);
            if((Object) value instanceof XmlElement) {
                ((XmlElement) (Object) value)._setParent(this);
            }
        }
    }
}
