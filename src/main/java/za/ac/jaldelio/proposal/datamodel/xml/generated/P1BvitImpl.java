/*
 * Holds a name and a filter for the BVIT instrument, each with a getter and three setters. The
 * public setter and its NoValidation twin go through assignValue with flags true and false, and
 * the underscore setter writes the superclass field and parents any XmlElement value.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1BvitAux;

@XmlType(name = "P1BvitImpl", namespace = "")
public class P1BvitImpl
    extends P1BvitAux
{


    public String getName()
    {
        return super.getName();
    }

    public void setName( String value)
        throws IllegalArgumentException
    {
        // The name of the raw setter is passed as a string, along with the current value from
        // getName and the new one.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation( String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName( String value) {
        super.setName(value);
        // A String is never an XmlElement, so this parent link never happens for the name.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    public BvitFilter getFilter()
    {
        return super.getFilter();
    }

    public void setFilter( BvitFilter value)
        throws IllegalArgumentException
    {
        assignValue("_setFilter", BvitFilter.class, getFilter(), value, true);
    }

    public void setFilterNoValidation( BvitFilter value) {
        assignValue("_setFilter", BvitFilter.class, getFilter(), value, false);
    }

    public void _setFilter( BvitFilter value) {
        super.setFilter(value);
        // The Object cast lets the check compile whatever BvitFilter is; the parent is set only if
        // the stored value turns out to be an XmlElement.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

}
