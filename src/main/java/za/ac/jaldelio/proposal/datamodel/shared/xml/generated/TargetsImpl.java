/*
 * Narrows the inherited target list to XmlElementList<Target> and routes writes of the
 * optional-target count through assignValue. assignValue gets the name of
 * _setNumberOfOptionalTargets, the current value, the new value and a flag: true from
 * setNumberOfOptionalTargets, false from the NoValidation variant.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.TargetsAux;

@XmlType(
        name = "TargetsImpl",
        namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7"
)
public class TargetsImpl extends TargetsAux {

    @Override
    @Constraints({
            @Constraint(name = "maxOccurs", value = "unbounded")
    })
    public XmlElementList<Target> getTarget() {
        // The unchecked cast holds only if the superclass hands back an XmlElementList; any other
        // list type fails here with ClassCastException.
        return (XmlElementList<Target>)super.getTarget();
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
     * Writes straight through to the superclass setter; its name is the string both setters above
     * pass to assignValue.
     */
    public void _setNumberOfOptionalTargets(Long value) {
        super.setNumberOfOptionalTargets(value);
    }

}
