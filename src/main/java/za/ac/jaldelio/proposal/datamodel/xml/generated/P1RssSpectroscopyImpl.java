/*
 * Holds the grating chosen for RSS spectroscopy in P1RssSpectroscopyAux, set either through
 * assignValue with or without validation or directly through _setGrating.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssSpectroscopyAux;

@XmlType(namespace = "", name = "P1RssSpectroscopyImpl")
public class P1RssSpectroscopyImpl
    extends P1RssSpectroscopyAux
{


    @Override
    public RssGrating getGrating() {
        return super.getGrating();
    }

    @Override
    public void setGrating(RssGrating value) throws IllegalArgumentException {
        assignValue("_setGrating", RssGrating.class, getGrating(), value, true);
    }

    public void setGratingNoValidation(RssGrating value) {
        assignValue("_setGrating", RssGrating.class, getGrating(), value, false);
    }

    public void _setGrating(RssGrating value) {
        super.setGrating(value);
        // The grating value is stored first; the parent link applies only if the value is an
        // XmlElement, which null never is.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
