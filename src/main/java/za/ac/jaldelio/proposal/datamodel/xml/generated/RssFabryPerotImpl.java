/*
 * Exposes the Fabry-Perot mode of a JAXB-bound element as an RssFabryPerotMode enum. The
 * validating and non-validating setters both hand assignValue the method name _setFabryPerotMode,
 * the old mode and the new one, differing only in the validation flag.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssFabryPerotAux;

@XmlType(name = "RssFabryPerotImpl", namespace = "")
public class RssFabryPerotImpl extends RssFabryPerotAux {

    @Override
    public RssFabryPerotMode getFabryPerotMode() {
        return super.getFabryPerotMode();
    }

    public void setFabryPerotMode(RssFabryPerotMode value) throws IllegalArgumentException {
        assignValue("_setFabryPerotMode", RssFabryPerotMode.class, getFabryPerotMode(), value, true);
    }

    public void setFabryPerotModeNoValidation(RssFabryPerotMode value) {
        assignValue("_setFabryPerotMode", RssFabryPerotMode.class, getFabryPerotMode(), value, false);
    }

    /**
     * Stores through the superclass setter, then sets a parent link only if the value is an
     * XmlElement.
     */
    public void _setFabryPerotMode( RssFabryPerotMode value) {
        super.setFabryPerotMode(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
