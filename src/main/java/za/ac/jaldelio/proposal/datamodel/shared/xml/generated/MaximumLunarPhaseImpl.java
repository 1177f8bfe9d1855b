/*
 * Wraps a maximum-lunar-phase element made of a Double value and String units. Each public setter
 * hands assignValue the current value, the new value and a validation flag. The underscore methods
 * are the ones that finally write to the parent class.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.MaximumLunarPhaseAux;

@SuppressWarnings("all")
@XmlType(namespace="http://www.jaldelio.ac.za/PIPT/Proposal/Shared/2.6", name="MaximumLunarPhaseImpl")
public class MaximumLunarPhaseImpl extends MaximumLunarPhaseAux
{
    @Override
    public Double getValue ( )
    {
        return super.getValue() ;
    }

    @Override
    public void setValue ( Double value )
        throws IllegalArgumentException
    {
        // The string literal names the _setValue method below, so a rename must change both; the
        // final true requests validation.
        assignValue("_setValue", Double.class, getValue(), value, true) ;
    }

    public void setValueNoValidation ( Double value )
    {
        // Takes the same route as setValue, but with the flag set to false.
        assignValue("_setValue", Double.class, getValue(), value, false) ;
    }

    public void _setValue ( Double value )
    {
        super.setValue(value);
    }
    /**
     * The units getter carries a constraint named fixed with the value %.
     */
    @Override
    @Constraints(@Constraint(name="fixed", value="%"))
    public String getUnits ( )
    {
        return super.getUnits() ;
    }

    @Override
    public void setUnits ( String value )
        throws IllegalArgumentException
    {
        assignValue("_setUnits", String.class, getUnits(), value, true) ;
    }

    public void setUnitsNoValidation ( String value )
    {
        assignValue("_setUnits", String.class, getUnits(), value, false) ;
    }

    /**
     * Writes straight to the parent class without going through assignValue.
     */
    public void _setUnits ( String value )
    {
        super.setUnits(value);
    }

}
