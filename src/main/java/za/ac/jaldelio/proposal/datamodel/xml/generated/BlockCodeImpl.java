/*
 * Wraps three properties of the JAXB base class, the server block code, the PIPT block code and
 * the locked flag, behind one setter scheme. Each getter returns the superclass value. The checked
 * setter and its NoValidation twin both give assignValue the name of the raw _set method, the
 * property type, the current value and the new value, and differ only in the final true or false
 * flag. The raw _set method writes through the superclass setter and, for values that are
 * XmlElements, records this object as their parent.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.BlockCodeAux;

@XmlType(name = "BlockCodeImpl", namespace = "")
public class BlockCodeImpl extends BlockCodeAux {

    @Override
    public String getServerBlockCode() {
        return super.getServerBlockCode();
    }

    @Override
    public void setServerBlockCode(String value) throws IllegalArgumentException {
        // The current value is read before the call, so assignValue receives the old and new
        // values together; the first argument must stay spelled exactly like _setServerBlockCode.
        assignValue("_setServerBlockCode", String.class, getServerBlockCode(), value, true);
    }

    public void setServerBlockCodeNoValidation(String value) {
        assignValue("_setServerBlockCode", String.class, getServerBlockCode(), value, false);
    }

    public void _setServerBlockCode(String value) {
        super.setServerBlockCode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public String getPiptBlockCode() {
        return super.getPiptBlockCode();
    }

    @Override
    public void setPiptBlockCode(String value) throws IllegalArgumentException {
        assignValue("_setPiptBlockCode", String.class, getPiptBlockCode(), value, true);
    }

    public void setPiptBlockCodeNoValidation(String value) {
        assignValue("_setPiptBlockCode", String.class, getPiptBlockCode(), value, false);
    }

    public void _setPiptBlockCode(String value) {
        super.setPiptBlockCode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public Boolean isLocked() {
        return super.isLocked();
    }

    @Override
    public void setLocked(Boolean value) throws IllegalArgumentException {
        assignValue("_setLocked", Boolean.class, isLocked(), value, true);
    }

    public void setLockedNoValidation(Boolean value) {
        assignValue("_setLocked", Boolean.class, isLocked(), value, false);
    }

    public void _setLocked(Boolean value) {
        super.setLocked(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
