/*
 * Extends the generated target-list binding with a typed list of Target entries and with setters
 * for the optional-target count. Both public setters read the current count and pass the method
 * name _setNumberOfOptionalTargets, the Long type, the old value and the new value to assignValue.
 * setNumberOfOptionalTargets passes true as the last argument and the NoValidation variant passes
 * false.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.Target;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.TargetsAux;

@SuppressWarnings("unchecked")
@XmlType(name = "TargetsImpl", namespace = "")
public class TargetsImpl extends TargetsAux {

    @Override
    @Constraints({
                // Places no upper limit on how many Target entries the list may hold.
                @Constraint(name = "maxOccurs", value = "unbounded")
        })
    public XmlElementList<Target> getTarget() {
        // The cast is unchecked, hence the class-level SuppressWarnings. It throws
        // ClassCastException if the superclass list is not an XmlElementList.
        return (XmlElementList<Target>) super.getTarget();
    }

    @Override
    public Long getNumberOfOptionalTargets() {
        return super.getNumberOfOptionalTargets();
    }

    @Override
    public void setNumberOfOptionalTargets(Long value) throws IllegalArgumentException {
        assignValue("_setNumberOfOptionalTargets", Long.class, getNumberOfOptionalTargets(), value, true);
    }

    public void setNumberOfOptionalTargetsNoValidation(Long value) {
        assignValue("_setNumberOfOptionalTargets", Long.class, getNumberOfOptionalTargets(), value, false);
    }

    /**
     * This is the method named to assignValue. It writes straight through the superclass setter
     * with no check of its own.
     */
    public void _setNumberOfOptionalTargets(Long value) {
        super.setNumberOfOptionalTargets(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
