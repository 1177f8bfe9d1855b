/*
 * Carries the grating choice for spectroscopy, using the same getter, validating setter,
 * non-validating setter and underscore-writer layering as the other elements here.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb.RssSpectroscopyAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.Grating;

/**
 * Implementation of a JAXB object for Rss Spectroscopy, in the Phase 1 xml datamodel.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssSpectroscopyImpl")
public class RssSpectroscopyImpl extends RssSpectroscopyAux {
    
    public Grating getGrating() {
        return super.getGrating();
    }
    
    public void setGrating(Grating value)
      throws IllegalArgumentException
    {
        // Both setters pass the current grating, the new one and the name _setGrating to
        // assignValue. Only the last flag differs, true here and false below.
        assignValue("_setGrating", Grating.class, getGrating(), value, true);
    }
    
    public void setGratingNoValidation(Grating value) {
        assignValue("_setGrating", Grating.class, getGrating(), value, false);
    }
    
    public void _setGrating(Grating value) {
        super.setGrating(value);
    }
}
