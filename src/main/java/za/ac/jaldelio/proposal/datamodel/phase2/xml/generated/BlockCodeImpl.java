/*
 * Holds a server block code, a PIPT block code and a locked flag on top of BlockCodeAux. Each
 * public setter calls the inherited assignValue with the flag true, each NoValidation variant
 * calls it with false, and each underscore setter writes straight to the superclass.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.jaxb.BlockCodeAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "BlockCodeImpl")
public class BlockCodeImpl extends BlockCodeAux
{

    @Override
    public String getServerBlockCode()
    {
        return super.getServerBlockCode();
    }

    @Override
    public void setServerBlockCode(String value) throws IllegalArgumentException {
        // The string passed to assignValue matches the _setServerBlockCode method name below, and
        // the current value is read before the call.
        assignValue("_setServerBlockCode", String.class, this.getServerBlockCode(), value, true);
    }

    public void setServerBlockCodeNoValidation(String value) {
        assignValue("_setServerBlockCode", String.class, this.getServerBlockCode(), value, false);
    }

    public void _setServerBlockCode(String value) {
        super.setServerBlockCode(value);
    }

    @Override
    public String getPiptBlockCode()
    {
        return super.getPiptBlockCode();
    }

    @Override
    public void setPiptBlockCode(String value) throws IllegalArgumentException {
        assignValue("_setPiptBlockCode", String.class, this.getPiptBlockCode(), value, true);
    }

    public void setPiptBlockCodeNoValidation(String value) {
        assignValue("_setPiptBlockCode", String.class, this.getPiptBlockCode(), value, false);
    }

    public void _setPiptBlockCode(String value) {
        super.setPiptBlockCode(value);
    }

    /**
     * Uses the is-prefix getter style but returns a boxed Boolean rather than a primitive, so it
     * can carry null as well as true and false.
     */
    @Override
    public Boolean isLocked()
    {
        return super.isLocked();
    }

    @Override
    public void setLocked(Boolean value) throws IllegalArgumentException {
        // The current flag passed here comes from isLocked, the only getter in this class without
        // a get prefix.
        assignValue("_setLocked", Boolean.class, this.isLocked(), value, true);
    }

    public void setLockedNoValidation(Boolean value) {
        assignValue("_setLocked", Boolean.class, this.isLocked(), value, false);
    }

    public void _setLocked(Boolean value) {
        super.setLocked(value);
    }

}
