package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.P1TargetOfOpportunity;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1TargetOfOpportunityAux;

/**
 * Implementation of the generated P1TargetOfOpportunity class.
 */
@XmlType(namespace = "", name = "P1TargetOfOpportunityImpl")
public class P1TargetOfOpportunityImpl extends P1TargetOfOpportunityAux {

    // Normal Elements

    /**
     * Gets the instruments object
     *
     * @return instruments object
     */
    @Override
    public P1TargetOfOpportunity.Instruments getInstruments() {
        // May be null until set or created through getInstruments(true).
        return super.getInstruments();
    }

    /**
     * Gets the value of the instruments P1 argument.  If the underlying value is null and
     * The boolean param is true, then a new instance is constructed, the P1 value is set to it, and the instance is returned. If the boolean param is
     * false, then a null is returned if the underlying value is null.
     *
     * @param ensureExistence true if you want to ensure the value is not null.
     * @return value of instruments P1 argument
     */
    public synchronized P1TargetOfOpportunity.Instruments getInstruments(boolean ensureExistence) {
        // Synchronized so the null check and the creation happen together for concurrent
        // ensureExistence callers.
        if (ensureExistence && (getInstruments() == null)) {
            // Creates an empty Instruments object, so its instrument list starts with no entries.
            _setInstruments(XmlElement.newInstance(P1TargetOfOpportunity.Instruments.class));
        }
        return getInstruments();
    }


    /**
     * Sets the instruments object
     *
     * @param value object to set
     */
    @Override
    public void setInstruments(P1TargetOfOpportunity.Instruments value) throws IllegalArgumentException {
        // The current instruments value is read before the call and passed as the old value.
        assignValue("_setInstruments", P1TargetOfOpportunity.Instruments.class, getInstruments(), value, true);
    }

    /**
     * Sets the instruments object without validation.
     *
     * @param value the instruments object.
     */
    public void setInstrumentsNoValidation(P1TargetOfOpportunity.Instruments value) {
        // Passes false, so the conditional layout constraints are not applied.
        assignValue("_setInstruments", P1TargetOfOpportunity.Instruments.class, getInstruments(), value, false);
    }

    /**
     * PRIVATE unchecked setInstruments(). Do NOT call, except from the P1 classes.
     */
    public void _setInstruments(P1TargetOfOpportunity.Instruments value) {
        super.setInstruments(value);
        // The parent link is set only for a non-null value.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    /**
     * Gets the reason for ToO
     *
     * @return reason for ToO
     */
    @Override
    public String getReason() {
        return super.getReason();
    }

    /**
     * Sets the reason for ToO
     *
     * @param value reason for ToO
     */
    @Override
    public void setReason(String value) throws IllegalArgumentException {
        // The reason is a String. It is assigned with validation by naming _setReason as text.
        assignValue("_setReason", String.class, getReason(), value, true);
    }

    /**
     * Sets the Reason for ToO without validation.
     *
     * @param value reason
     */
    public void setReasonNoValidation(String value) {
        assignValue("_setReason", String.class, getReason(), value, false);
    }

    /**
     * PRIVATE unchecked setReason(). Do NOT call, except from the P1 classes.
     */
    public void _setReason(String value) {
        super.setReason(value);
        // Always false for a String. The Object cast only keeps the expression compiling.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * The XmlType name must stay unique among JAXB type names in the empty namespace.
     */
    @XmlType(namespace = "", name = "FakeType-67")
    public static class InstrumentsImpl extends InstrumentsAux {

        //normal elements

        /**
         * Gets the ToO instruments element
         *
         * @return instrument
         */
        @Override
        @Constraints({
                // Any number of instrument names is allowed by the metadata, including none.
                @Constraint(name = "maxOccurs", value = "unbounded")
        })
        public XmlElementList<String> getInstrument() {
            // The raw cast to XmlElementList gives an unchecked conversion. A list of another type
            // fails only at runtime with ClassCastException.
            return (XmlElementList) super.getInstrument();
        }

    }

}
