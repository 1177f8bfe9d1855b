/*
 * Holds a name and a mode for the HRS instrument. Each has a getter and three setters: two go
 * through assignValue with a true or false flag, and the underscore one writes the superclass
 * field and links an XmlElement value to this object as its parent.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1HrsAux;

@XmlType(name = "P1HrsImpl", namespace = "")
public class P1HrsImpl
    extends P1HrsAux
{


    public String getName()
    {
        return super.getName();
    }

    public void setName( String value)
        throws IllegalArgumentException
    {
        // Hands assignValue the raw setter name "_setName", the old value from getName and the new
        // value, with the flag true.
        assignValue("_setName", String.class, getName(), value, true);
    }

    public void setNameNoValidation( String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }

    public void _setName( String value) {
        super.setName(value);
        // The name is a String, which is never an XmlElement, so only the superclass write takes
        // effect.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    public HrsMode getMode()
    {
        return super.getMode();
    }

    public void setMode( HrsMode value)
        throws IllegalArgumentException
    {
        assignValue("_setMode", HrsMode.class, getMode(), value, true);
    }

    public void setModeNoValidation( HrsMode value) {
        // Identical to setMode except that the last argument passed to assignValue is false.
        assignValue("_setMode", HrsMode.class, getMode(), value, false);
    }

    public void _setMode( HrsMode value) {
        super.setMode(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

}
