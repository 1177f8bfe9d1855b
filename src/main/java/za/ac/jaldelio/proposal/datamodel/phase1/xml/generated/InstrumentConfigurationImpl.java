package za.ac.jaldelio.proposal.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.phase1.xml.generated.jaxb.InstrumentConfigurationAux;
import za.ac.jaldelio.proposal.datamodel.shared.xml.InstrumentSimulation;

/**
 * Java class for InstrumentConfigurationImpl complex type.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase1/2.0", name = "InstrumentConfigurationImpl")
public class InstrumentConfigurationImpl extends InstrumentConfigurationAux {
    /**
     * The list may be empty and has no upper size limit, so callers must not assume at least one
     * simulation is present.
     */
    @Constraints({@Constraint(name = "maxOccurs", value = "unbounded"), @Constraint(name = "minOccurs", value = "0")})
    @Override
    public XmlElementList<InstrumentSimulation> getInstrumentSimulation() {
        // This cast relies on the superclass list being an XmlElementList at run time. Anything
        // else fails with a ClassCastException.
        return (XmlElementList<InstrumentSimulation>) super.getInstrumentSimulation();
    }

    /**
     * Gets the value of the any property.
     *
     * @return possible object is {@link Object }
     */
    @Override
    public Object getAny() {
        return super.getAny();
    }

    /**
     * Sets the value of the any property.
     *
     * @param value allowed object is {@link Object }
     */
    @Override
    public void setAny(Object value) throws IllegalArgumentException {
        // The string must match the name of _setAny below. The compiler does not check it, so
        // renaming either one breaks the assignment. The current value is read first and passed
        // along with the new one.
        super.assignValue("_setAny", Object.class, getAny(), value, true);
    }

    /**
     * Same as {@code #setAny(Object)} except validation is suppressed.
     */
    public void setAnyNoValidation(Object value) {
        super.assignValue("_setAny", Object.class, getAny(), value, false);
    }

    /**
     * Method which loads the provided value to the corresponding attribute.
     */
    public void _setAny(Object value) {
        // This calls the superclass setter directly, so the overridden setAny, which goes through
        // assignValue, is not entered again.
        super.setAny(value);
    }
}
