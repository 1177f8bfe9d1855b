/*
 * Exposes one property, the Fabry-Perot mode, through a plain getter, a validating setter, a
 * non-validating setter and an underscore method that alone calls the superclass setter.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb.RssFabryPerotAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.FabryPerotMode;

/**
 * Implementation of a JAXB object for Fabry Perot, in the Phase 1 xml datamodel.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssFabryPerotImpl")
public class RssFabryPerotImpl extends RssFabryPerotAux {
    
    public FabryPerotMode getFabryPerotMode() {
        return super.getFabryPerotMode();
    }
    
    public void setFabryPerotMode(FabryPerotMode value) throws IllegalArgumentException {
        // Both public setters route through assignValue with the current value and the name
        // _setFabryPerotMode. Only the final flag differs, true here and false below.
        assignValue("_setFabryPerotMode", FabryPerotMode.class, getFabryPerotMode(), value, true);
    }
    
    public void setFabryPerotModeNoValidation(FabryPerotMode value) {
        assignValue("_setFabryPerotMode", FabryPerotMode.class, getFabryPerotMode(), value, false);
    }
    
    public void _setFabryPerotMode(FabryPerotMode value) {
        super.setFabryPerotMode(value);
    }
}
