package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.WaitAux;

/**
 * A wait is a single number plus its units; no range check on the number appears in this class.
 */
@XmlType(name = "WaitImpl", namespace = "")
public class WaitImpl extends WaitAux {


    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link Double   }
     */
    @Override
    public Double getValue() {
        // Interpreted in the units below; a Double, so it may be null or fractional, for example
        // 1.5.
        return super.getValue();
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link Double   }
     */
    @Override
    public void setValue(Double value) throws IllegalArgumentException {
        assignValue("_setValue", Double.class, this.getValue(), value, true);
    }

    public void setValueNoValidation(Double value) {assignValue("_setValue", Double.class, this.getValue(), value, false);}
    public void _setValue(Double value) {
        super.setValue(value);
        // Never true for a Double, which is final; the cast only lets the check compile.
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    /**
     * Gets the value of the units property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    @Constraints(@Constraint(name = "fixed", value = "days"))
    public String getUnits() {
        // Constrained to the fixed text days. This getter substitutes nothing, so it returns null
        // when no units are stored.
        return super.getUnits();
    }

    /**
     * Sets the value of the units property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    @Override
    public void setUnits(String value) throws IllegalArgumentException {
        assignValue("_setUnits", String.class, this.getUnits(), value, true);
    }

    public void setUnitsNoValidation(String value) {assignValue("_setUnits", String.class, this.getUnits(), value, false);}
    public void _setUnits(String value) {
        super.setUnits(value);
        if((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
