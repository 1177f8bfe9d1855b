/*
 * Holds outreach settings: a permission flag and an optional summary text, each with a getter and
 * three setters. setX and setXNoValidation both pass the current and new values to assignValue and
 * differ only in the true or false flag; the raw _setX does the actual superclass write.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.OutreachAux;

@XmlType(name = "OutreachImpl", namespace = "")
public class OutreachImpl
    extends OutreachAux
{


    public Boolean isAllowDisplaying()
    {
        // Returns a boxed Boolean from the superclass, so the result may be null as well as true
        // or false.
        return super.isAllowDisplaying();
    }

    public void setAllowDisplaying( Boolean value)
        throws IllegalArgumentException
    {
        assignValue("_setAllowDisplaying", Boolean.class, isAllowDisplaying(), value, true);
    }

    public void setAllowDisplayingNoValidation( Boolean value) {
        assignValue("_setAllowDisplaying", Boolean.class, isAllowDisplaying(), value, false);
    }

    public void _setAllowDisplaying( Boolean value) {
        super.setAllowDisplaying(value);
        // A Boolean is never an XmlElement, so no parent is set and only super.setAllowDisplaying
        // has an effect.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    /**
     * The minOccurs 0 constraint marks the summary as optional, so getSummary can return null.
     */
    @Constraints({@Constraint(name="minOccurs",value="0")})
    public String getSummary()
    {
        return super.getSummary();
    }

    public void setSummary( String value)
        throws IllegalArgumentException
    {
        assignValue("_setSummary", String.class, getSummary(), value, true);
    }

    public void setSummaryNoValidation( String value) {
        assignValue("_setSummary", String.class, getSummary(), value, false);
    }

    public void _setSummary( String value) {
        super.setSummary(value);
        // Since String cannot be an XmlElement, the parent link is never made; the Object cast
        // only lets the check compile.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

}
