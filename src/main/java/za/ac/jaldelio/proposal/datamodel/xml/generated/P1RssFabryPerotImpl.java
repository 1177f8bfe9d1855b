/*
 * Routes writes of the Fabry-Perot mode through assignValue; setFabryPerotMode and
 * setFabryPerotModeNoValidation both pass it the current and new value and differ only in the
 * final flag. _setFabryPerotMode stores the value in the base class.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssFabryPerotAux;

@XmlType(name = "P1RssFabryPerotImpl", namespace = "")
public class P1RssFabryPerotImpl extends P1RssFabryPerotAux {

    @Override
    public RssFabryPerotMode getFabryPerotMode() {
        return super.getFabryPerotMode();
    }

    @Override
    public void setFabryPerotMode(RssFabryPerotMode value) throws IllegalArgumentException {
        assignValue("_setFabryPerotMode", RssFabryPerotMode.class, getFabryPerotMode(), value, true);
    }

    public void setFabryPerotModeNoValidation(RssFabryPerotMode value) {
        assignValue("_setFabryPerotMode", RssFabryPerotMode.class, getFabryPerotMode(), value, false);
    }

    public void _setFabryPerotMode(RssFabryPerotMode value) {
        super.setFabryPerotMode(value);
        // Null fails instanceof, so clearing the mode links nothing; casting through Object lets
        // this check compile for any value type.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
