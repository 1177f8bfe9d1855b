/*
 * Holds three RSS configurations, imaging, spectroscopy and Fabry-Perot, as separate child
 * elements. Each child has a plain getter and an ensureExistence getter that creates and stores a
 * missing child through XmlElement.newInstance. Each also has validating and NoValidation setters
 * that pass the underscore method's name and a flag to assignValue. The underscore method is the
 * one that writes to the superclass.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssFabryPerot;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssImaging;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssSpectroscopy;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb.RssModeAux;

/**
 * Implementation of a JAXB object for Rss Mode, in the Phase 1 xml datamodel.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssModeImpl")
public class RssModeImpl extends RssModeAux {
    
    public RssImaging getImaging() {
        return super.getImaging();
    }
    
    /**
     * With true and no imaging set, a new RssImaging is stored through setImaging, which can throw
     * IllegalArgumentException, and then re-read. With false the result may be null.
     */
    public RssImaging getImaging(boolean ensureExistence) {
        if (ensureExistence && (getImaging() == null)) {
            setImaging(XmlElement.newInstance(RssImaging.class));
        }
        return getImaging();
    }
    
    public void setImaging(RssImaging value) throws IllegalArgumentException {
        // Reads the current imaging value first, so assignValue receives both the old and the new
        // values. The string must match _setImaging.
        assignValue("_setImaging", RssImaging.class, getImaging(), value, true);
    }
    
    public void setImagingNoValidation(RssImaging value) {
        assignValue("_setImaging", RssImaging.class, getImaging(), value, false);
    }
    
    public void _setImaging(RssImaging value) {
        super.setImaging(value);
    }
    
    public RssSpectroscopy getSpectroscopy() {
        return super.getSpectroscopy();
    }
    
    /**
     * Same lazy creation as getImaging(true), here for RssSpectroscopy.
     */
    public RssSpectroscopy getSpectroscopy(boolean ensureExistence) {
        if (ensureExistence && (getSpectroscopy() == null)) {
            setSpectroscopy(XmlElement.newInstance(RssSpectroscopy.class));
        }
        return getSpectroscopy();
    }
    
    public void setSpectroscopy(RssSpectroscopy value) throws IllegalArgumentException {
        assignValue("_setSpectroscopy", RssSpectroscopy.class, getSpectroscopy(), value, true);
    }
    
    public void setSpectroscopyNoValidation(RssSpectroscopy value) {
        assignValue("_setSpectroscopy", RssSpectroscopy.class, getSpectroscopy(), value, false);
    }
    
    public void _setSpectroscopy(RssSpectroscopy value) {
        super.setSpectroscopy(value);
    }
    
    public RssFabryPerot getFabryPerot() {
        return super.getFabryPerot();
    }
    
    /**
     * Same lazy creation as getImaging(true), here for RssFabryPerot, stored through the
     * validating setFabryPerot.
     */
    public RssFabryPerot getFabryPerot(boolean ensureExistence) {
        if (ensureExistence && (getFabryPerot() == null)) {
            setFabryPerot(XmlElement.newInstance(RssFabryPerot.class));
        }
        return getFabryPerot();
    }
    
    public void setFabryPerot(RssFabryPerot value) throws IllegalArgumentException {
        assignValue("_setFabryPerot", RssFabryPerot.class, getFabryPerot(), value, true);
    }
    
    public void setFabryPerotNoValidation(RssFabryPerot value) {
        assignValue("_setFabryPerot", RssFabryPerot.class, getFabryPerot(), value, false);
    }
    
    /**
     * Only call to the superclass setter for the Fabry-Perot child.
     */
    public void _setFabryPerot(RssFabryPerot value) {
        super.setFabryPerot(value);
    }
}
