package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Partner;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.PartnerAux;

/**
 * <p>
 * Partner class implementation.
 * </p>
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "PartnerImpl")
public class PartnerImpl extends PartnerAux implements Referenceable {

    /**
     * The default is declared as a constraint only; this getter returns the stored value
     * unchanged, which may be null.
     */
    @Override
    @Constraints({ @Constraint(name = "default", value = "South Africa") })
    public PartnerName getName() {
        return super.getName();
    }

    @Override
    public void setName(PartnerName value) throws IllegalArgumentException {
        // assignValue locates the writer by the name string "_setName", so that string and the
        // method name must change together. The current value is read first and passed in as the
        // old value; true requests validation.
        assignValue("_setName", PartnerName.class, getName(), value, true);
    }

    /**
     * This method allows the value to be set without validation.
     */
    public void setNameNoValidation(PartnerName value) {
        // This is the same call with validation turned off; the writer and the old value are
        // handled identically.
        assignValue("_setName", PartnerName.class, getName(), value, false);
    }

    /**
     * Sets the value directly; called by name via assignValue.
     */
    public void _setName(PartnerName value) {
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

    /**
     * This method allows the value to be set without validation.
     */
    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }

    @Override
    public void _setId(String value) {
        super.setId(value);
    }

    @Override
    public Partner.TimeDistribution getTimeDistribution() {
        return super.getTimeDistribution();
    }

    /**
     * With ensureExistence set, a missing distribution is created and stored through the
     * validating setter, and an existing one is kept. Without it the result can be null.
     */
    public Partner.TimeDistribution getTimeDistribution(boolean ensureExistence) {
        if (ensureExistence) {
            if (getTimeDistribution() == null) {
                setTimeDistribution(XmlElement.newInstance(Partner.TimeDistribution.class));
            }
        }
        return getTimeDistribution();
    }

    @Override
    public void setTimeDistribution(Partner.TimeDistribution value) throws IllegalArgumentException {
        assignValue("_setTimeDistribution", Partner.TimeDistribution.class, getTimeDistribution(), value, true);
    }

    /**
     * This method allows the value to be set without validation.
     */
    public void setTimeDistributionNoValidation(Partner.TimeDistribution value) {
        assignValue("_setTimeDistribution", Partner.TimeDistribution.class, getTimeDistribution(), value, false);
    }

    /**
     * Sets the value directly; called by name via assignValue.
     */
    public void _setTimeDistribution(Partner.TimeDistribution value) {
        super.setTimeDistribution(value);
    }

    /**
     * <p>
     * TimeDistribution complex type implementation.
     * </p>
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "FakeType-6")
    public static class TimeDistributionImpl extends PartnerAux.TimeDistributionAux {

        @Override
        public Long getValue() {
            return super.getValue();
        }

        @Override
        public void setValue(Long value) throws IllegalArgumentException {
            assignValue("_setValue", Long.class, getValue(), value, true);
        }

        /**
         * This method allows the value to be set without validation.
         */
        public void setValueNoValidation(Long value) {
            assignValue("_setValue", Long.class, getValue(), value, false);
        }

        /**
         * Sets the value directly; called by name via assignValue.
         */
        public void _setValue(Long value) {
            super.setValue(value);
        }

        /**
         * The fixed "%" is a declared constraint, not supplied here; the getter returns whatever
         * was stored.
         */
        @Override
        @Constraints({ @Constraint(name = "fixed", value = "%") })
        public String getUnits() {
            return super.getUnits();
        }

        @Override
        public void setUnits(String value) throws IllegalArgumentException {
            assignValue("_setUnits", String.class, getUnits(), value, true);
        }

        /**
         * This method allows the value to be set without validation.
         */
        public void setUnitsNoValidation(String value) {
            assignValue("_setUnits", String.class, getUnits(), value, false);
        }

        /**
         * Sets the value directly; called by name via assignValue.
         */
        public void _setUnits(String value) {
            super.setUnits(value);
        }

    }

}
