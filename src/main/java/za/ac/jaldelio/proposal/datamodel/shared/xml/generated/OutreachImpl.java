/*
 * Routes writes to the JAXB-bound outreach type's summary and allow-displaying properties through
 * the inherited assignValue helper. Each public setter gives assignValue its matching underscore
 * method's name, the property type, the current value from the getter, the new value and a flag;
 * only the underscore methods call the superclass setter directly.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.OutreachAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name = "OutreachImpl")
public class OutreachImpl
        extends OutreachAux {


    /**
     * Overridden only to attach a minOccurs 0 constraint to the inherited getter.
     */
    @Override
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public String getSummary() {
        return super.getSummary();
    }

    @Override
    public void setSummary(String value) throws IllegalArgumentException {
        // The current value is read before the write so assignValue receives both old and new
        // values; the true flag is what separates this from the NoValidation variant.
        assignValue("_setSummary", String.class, getSummary(), value, true);
    }

    public void setSummaryNoValidation(String value) {
        // Same call with the flag set to false.
        assignValue("_setSummary", String.class, getSummary(), value, false);
    }

    /**
     * Writes straight to the superclass and skips assignValue.
     */
    public void _setSummary(String value) {
        super.setSummary(value);
    }

    @Override
    public Boolean isAllowDisplaying() {
        return super.isAllowDisplaying();
    }

    @Override
    public void setAllowDisplaying(Boolean value) throws IllegalArgumentException {
        assignValue("_setAllowDisplaying", Boolean.class, isAllowDisplaying(), value, true);
    }

    public void setAllowDisplayingNoValidation(Boolean value) {
        assignValue("_setAllowDisplaying", Boolean.class, isAllowDisplaying(), value, false);
    }

    /**
     * Bypasses assignValue, like _setSummary.
     */
    public void _setAllowDisplaying(Boolean value) {
        super.setAllowDisplaying(value);
    }

}
