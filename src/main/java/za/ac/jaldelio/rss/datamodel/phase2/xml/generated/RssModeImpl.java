/*
 * Adds assignValue-routed setters and create-on-demand getters for the three sub-elements of an
 * RSS mode: imaging, spectroscopy and Fabry-Perot. Each public setter and its NoValidation twin
 * pass the underscore method name, the class, the current value and the new value to assignValue.
 * They differ only in the final flag. The underscore method is the one that writes through to
 * RssModeAux. Nothing in this class links the three elements, so setting one leaves the others as
 * they were.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssModeAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssModeImpl")
@SuppressWarnings("serial")
public class RssModeImpl extends RssModeAux {

    @Override
    public RssImaging getImaging() {
        return super.getImaging();
    }

    public RssImaging getImaging(boolean ensureExistence) {
        // With ensureExistence true, an absent element is built with XmlElement.newInstance and
        // stored via setImaging, so callers can fill its fields without a null check.
        if (ensureExistence && getImaging() == null) {
            setImaging(XmlElement.newInstance(RssImaging.class));
        }
        return getImaging();
    }

    @Override
    public void setImaging(RssImaging value) throws IllegalArgumentException {
        // The string names _setImaging below, and the current value is read before the change so
        // old and new reach assignValue together.
        assignValue("_setImaging", RssImaging.class, getImaging(), value, true);
    }
    
    public void setImagingNoValidation(RssImaging value) {
        // Identical arguments except the flag false, the path without validation.
        assignValue("_setImaging", RssImaging.class, getImaging(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setImaging(RssImaging value) {
        super.setImaging(value);
    }
    
    @Override
    public RssSpectroscopy getSpectroscopy() {
        return super.getSpectroscopy();
    }

    public RssSpectroscopy getSpectroscopy(boolean ensureExistence) {
        if (ensureExistence && getSpectroscopy() == null) {
            setSpectroscopy(XmlElement.newInstance(RssSpectroscopy.class));
        }
        return getSpectroscopy();
    }

    @Override
    public void setSpectroscopy(RssSpectroscopy value) throws IllegalArgumentException {
        assignValue("_setSpectroscopy", RssSpectroscopy.class, getSpectroscopy(), value, true);
    }
    
    public void setSpectroscopyNoValidation(RssSpectroscopy value) {
        assignValue("_setSpectroscopy", RssSpectroscopy.class, getSpectroscopy(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setSpectroscopy(RssSpectroscopy value) {
        super.setSpectroscopy(value);
    }
    
    @Override
    public RssFabryPerot getFabryPerot() {
        return super.getFabryPerot();
    }

    public RssFabryPerot getFabryPerot(boolean ensureExistence) {
        if (ensureExistence && getFabryPerot() == null) {
            // Creates the Fabry-Perot element independently of imaging or spectroscopy; an
            // existing one is never replaced here.
            setFabryPerot(XmlElement.newInstance(RssFabryPerot.class));
        }
        return getFabryPerot();
    }

    @Override
    public void setFabryPerot(RssFabryPerot value) throws IllegalArgumentException {
        assignValue("_setFabryPerot", RssFabryPerot.class, getFabryPerot(), value, true);
    }
    
    public void setFabryPerotNoValidation(RssFabryPerot value) {
        assignValue("_setFabryPerot", RssFabryPerot.class, getFabryPerot(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setFabryPerot(RssFabryPerot value) {
        super.setFabryPerot(value);
    }
    
}
