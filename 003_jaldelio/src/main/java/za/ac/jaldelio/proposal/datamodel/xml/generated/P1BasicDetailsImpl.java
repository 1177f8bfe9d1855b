/*
 * Holds a proposal's basic details: investigators, total requested time, abstract and title. Each
 * field has a getter and three setters. setX and setXNoValidation both go through assignValue,
 * naming the raw setter _setX as a string, with a final flag of true or false. _setX stores the
 * value in the superclass and, if the value is an XmlElement, makes this object its parent. The
 * two child-element fields also have a getter that can create the child when it is missing.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.ExposureTime;
import za.ac.jaldelio.proposal.datamodel.xml.Investigators;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1BasicDetailsAux;

@XmlType(name = "P1BasicDetailsImpl", namespace = "")
public class P1BasicDetailsImpl
    extends P1BasicDetailsAux
{


    public Investigators getInvestigators()
    {
        return super.getInvestigators();
    }

    public synchronized Investigators getInvestigators(boolean ensureExistence)
    {
        // Only when ensureExistence is true and the field is null, a new Investigators instance is
        // made and installed through _setInvestigators. That call bypasses assignValue but still
        // links the parent. With false, the method acts like the plain getter and may return null.
        if (ensureExistence&&(getInvestigators() == null)) {
            _setInvestigators(((Investigators) XmlElement.newInstance(Investigators.class)));
        }
        return getInvestigators();
    }

    public void setInvestigators( Investigators value)
        throws IllegalArgumentException
    {
        // Passes the method name as a string, so renaming _setInvestigators means updating this
        // literal and the NoValidation twin below.
        assignValue("_setInvestigators", Investigators.class, getInvestigators(), value, true);
    }

    public void setInvestigatorsNoValidation( Investigators value) {
        // Same call as setInvestigators, except the last argument is false.
        assignValue("_setInvestigators", Investigators.class, getInvestigators(), value, false);
    }

    public void _setInvestigators( Investigators value) {
        super.setInvestigators(value);
        // Child elements are tied back to this object here, so a value set through any of the
        // three setters ends up with this object as its parent.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    public ExposureTime getTotalRequestedTime()
    {
        return super.getTotalRequestedTime();
    }

    public synchronized ExposureTime getTotalRequestedTime(boolean ensureExistence)
    {
        // Same lazy creation as getInvestigators(boolean), applied to ExposureTime. Calling it
        // twice with true creates only one instance, because the second call finds the field
        // non-null.
        if (ensureExistence&&(getTotalRequestedTime() == null)) {
            _setTotalRequestedTime(((ExposureTime) XmlElement.newInstance(ExposureTime.class)));
        }
        return getTotalRequestedTime();
    }

    public void setTotalRequestedTime( ExposureTime value)
        throws IllegalArgumentException
    {
        assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, true);
    }

    public void setTotalRequestedTimeNoValidation( ExposureTime value) {
        assignValue("_setTotalRequestedTime", ExposureTime.class, getTotalRequestedTime(), value, false);
    }

    public void _setTotalRequestedTime( ExposureTime value) {
        super.setTotalRequestedTime(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    public String getAbstract()
    {
        return super.getAbstract();
    }

    public void setAbstract( String value)
        throws IllegalArgumentException
    {
        assignValue("_setAbstract", String.class, getAbstract(), value, true);
    }

    public void setAbstractNoValidation( String value) {
        assignValue("_setAbstract", String.class, getAbstract(), value, false);
    }

    public void _setAbstract( String value) {
        super.setAbstract(value);
        // String is final and is never an XmlElement, so this branch cannot run; the Object cast
        // exists only so the check compiles.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    public String getTitle()
    {
        return super.getTitle();
    }

    public void setTitle( String value)
        throws IllegalArgumentException
    {
        assignValue("_setTitle", String.class, getTitle(), value, true);
    }

    public void setTitleNoValidation( String value) {
        assignValue("_setTitle", String.class, getTitle(), value, false);
    }

    /**
     * Same pattern as _setAbstract: only super.setTitle has an effect, because a String never gets
     * a parent.
     */
    public void _setTitle( String value) {
        super.setTitle(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

}
