/*
 * Holds three children of an RSS mode in P1RssModeAux: spectroscopy, Fabry-Perot and imaging. Each
 * child has the same access paths. A getter defers to the superclass, and a synchronized getter
 * creates the child when asked and it is null. Validating and non-validating setters call
 * assignValue, and a raw setter stores the child and makes this object its parent. The three
 * properties are handled independently, and nothing in this class clears one when another is set.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.P1RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssModeAux;

@XmlType(namespace = "", name = "P1RssModeImpl")
public class P1RssModeImpl
    extends P1RssModeAux
{


    @Override
    public P1RssSpectroscopy getSpectroscopy() {
        return super.getSpectroscopy();
    }

    public synchronized P1RssSpectroscopy getSpectroscopy(boolean ensureExistence) {
        if (ensureExistence && (getSpectroscopy() == null)) {
            // A child is only created when requested and absent, so repeated calls with true
            // return the same instance rather than replacing it.
            _setSpectroscopy(XmlElement.newInstance(P1RssSpectroscopy.class));
        }
        return getSpectroscopy();
    }

    @Override
    public void setSpectroscopy(P1RssSpectroscopy value) throws IllegalArgumentException {
        assignValue("_setSpectroscopy", P1RssSpectroscopy.class, getSpectroscopy(), value, true);
    }

    public void setSpectroscopyNoValidation(P1RssSpectroscopy value) {
        assignValue("_setSpectroscopy", P1RssSpectroscopy.class, getSpectroscopy(), value, false);
    }

    public void _setSpectroscopy(P1RssSpectroscopy value) {
        // The parent is linked after the superclass stores the value; a null argument is stored
        // without any parent call.
        super.setSpectroscopy(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public P1RssFabryPerot getFabryPerot() {
        return super.getFabryPerot();
    }

    public synchronized P1RssFabryPerot getFabryPerot(boolean ensureExistence) {
        if (ensureExistence && (getFabryPerot() == null)) {
            _setFabryPerot(XmlElement.newInstance(P1RssFabryPerot.class));
        }
        return getFabryPerot();
    }

    @Override
    public void setFabryPerot(P1RssFabryPerot value) throws IllegalArgumentException {
        // assignValue receives the current Fabry-Perot value alongside the new one, with true
        // selecting validation.
        assignValue("_setFabryPerot", P1RssFabryPerot.class, getFabryPerot(), value, true);
    }

    public void setFabryPerotNoValidation(P1RssFabryPerot value) {
        assignValue("_setFabryPerot", P1RssFabryPerot.class, getFabryPerot(), value, false);
    }

    public void _setFabryPerot(P1RssFabryPerot value) {
        super.setFabryPerot(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public P1RssImaging getImaging() {
        return super.getImaging();
    }

    public synchronized P1RssImaging getImaging(boolean ensureExistence) {
        if (ensureExistence && (getImaging() == null)) {
            // Example: getImaging(true) on a mode with no imaging stores a new P1RssImaging via
            // _setImaging and returns it, and getImaging() then returns that same object.
            _setImaging(XmlElement.newInstance(P1RssImaging.class));
        }
        return getImaging();
    }

    @Override
    public void setImaging(P1RssImaging value) throws IllegalArgumentException {
        assignValue("_setImaging", P1RssImaging.class, getImaging(), value, true);
    }

    public void setImagingNoValidation(P1RssImaging value) {
        assignValue("_setImaging", P1RssImaging.class, getImaging(), value, false);
    }

    public void _setImaging(P1RssImaging value) {
        super.setImaging(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

}
