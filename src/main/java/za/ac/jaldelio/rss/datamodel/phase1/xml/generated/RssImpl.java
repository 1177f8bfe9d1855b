/*
 * Top-level RSS element holding a DalneTra, a detector mode, an optional polarimetry block, a
 * name, an id and an instrument mode, and implementing Referenceable. Every property uses one
 * layering. The getter returns the superclass field. The validating and NoValidation setters both
 * call assignValue with the name of a matching underscore method and a true or false flag, and
 * that underscore method writes to the superclass. The child elements DalneTra, polarimetry and
 * mode also get an ensureExistence getter that creates and stores a missing child before returning
 * it. A nested type carries the polarimetry type.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.Rss;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssMode;
import za.ac.jaldelio.rss.datamodel.phase1.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb.RssAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.generated.DetMode;

/**
 * Implementation of a JAXB object for Rss, in the Phase 1 xml datamodel.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssImpl")
public class RssImpl extends RssAux implements Referenceable {
    
    public DalneTra getDalneTra() {
        return super.getDalneTra();
    }
    
    /**
     * With ensureExistence true and no mask present, a new DalneTra is created and stored through
     * the validating setter, which can throw IllegalArgumentException. With false, null is
     * returned when none is set.
     */
    public DalneTra getDalneTra(boolean ensureExistence) {
        if (ensureExistence && (getDalneTra() == null)) {
            setDalneTra(XmlElement.newInstance(DalneTra.class));
        }
        return getDalneTra();
    }
    
    public void setDalneTra(DalneTra value) throws IllegalArgumentException {
        // The current value is read before the call and passed along with the new one. The string
        // must stay equal to the name _setDalneTra, so rename both together.
        assignValue("_setDalneTra", DalneTra.class, getDalneTra(), value, true);
    }
    
    public void setDalneTraNoValidation(DalneTra value) {
        assignValue("_setDalneTra", DalneTra.class, getDalneTra(), value, false);
    }
    
    /**
     * Writes straight to the superclass field, skipping assignValue; the two public setters reach
     * it through the name string.
     */
    public void _setDalneTra(DalneTra value) {
        super.setDalneTra(value);
    }
    
    /**
     * The annotation records a default of "Normal" for the detector mode, but the getter itself
     * just returns what the superclass holds.
     */
    @Constraints(@Constraint(name = "default", value = "Normal"))
    public DetMode getDetMode() {
        return super.getDetMode();
    }
    
    public void setDetMode(DetMode value) throws IllegalArgumentException {
        assignValue("_setDetMode", DetMode.class, getDetMode(), value, true);
    }
    
    public void setDetModeNoValidation(DetMode value) {
        assignValue("_setDetMode", DetMode.class, getDetMode(), value, false);
    }
    
    public void _setDetMode(DetMode value) {
        super.setDetMode(value);
    }
    
    /**
     * The minOccurs of 0 marks polarimetry as optional, so this getter can return null. Use
     * getPolarimetry(true) to get a stored instance instead.
     */
    @Constraints(@Constraint(name = "minOccurs", value = "0"))
    public Rss.Polarimetry getPolarimetry() {
        return super.getPolarimetry();
    }
    
    /**
     * Creates a Rss.Polarimetry on demand and stores it through the validating setter, as
     * getDalneTra(true) does, so it can throw IllegalArgumentException.
     */
    public Rss.Polarimetry getPolarimetry(boolean ensureExistence) {
        if (ensureExistence && (getPolarimetry() == null)) {
            setPolarimetry(XmlElement.newInstance(Rss.Polarimetry.class));
        }
        return getPolarimetry();
    }
    
    public void setPolarimetry(Rss.Polarimetry value) throws IllegalArgumentException {
        assignValue("_setPolarimetry", Rss.Polarimetry.class, getPolarimetry(), value, true);
    }
    
    public void setPolarimetryNoValidation(Rss.Polarimetry value) {
        assignValue("_setPolarimetry", Rss.Polarimetry.class, getPolarimetry(), value, false);
    }
    
    public void _setPolarimetry(Rss.Polarimetry value) {
        super.setPolarimetry(value);
    }
    
    public String getName() {
        return super.getName();
    }
    
    public void setName(String value) throws IllegalArgumentException {
        // The name follows the same split as the other properties: true asks for validation here,
        // and setNameNoValidation passes false.
        assignValue("_setName", String.class, getName(), value, true);
    }
    
    public void setNameNoValidation(String value) {
        assignValue("_setName", String.class, getName(), value, false);
    }
    
    public void _setName(String value) {
        super.setName(value);
    }
    
    public String getId() {
        return super.getId();
    }
    
    public void setId(String value) throws IllegalArgumentException {
        // The id goes through the same assignValue path as every other property, with the
        // validating flag set to true.
        assignValue("_setId", String.class, getId(), value, true);
    }
    
    public void setIdNoValidation(String value) {
        assignValue("_setId", String.class, getId(), value, false);
    }
    
    public void _setId(String value) {
        super.setId(value);
    }
    
    public RssMode getMode() {
        return super.getMode();
    }
    
    public RssMode getMode(boolean ensureExistence) {
        // This follows the same create-on-demand rule as getDalneTra(true): the new RssMode is
        // stored through the validating setter before it is returned.
        if (ensureExistence && (getMode() == null)) {
            setMode(XmlElement.newInstance(RssMode.class));
        }
        return getMode();
    }
    
    public void setMode(RssMode value) throws IllegalArgumentException {
        // setMode and setModeNoValidation differ only in the final flag passed to assignValue.
        assignValue("_setMode", RssMode.class, getMode(), value, true);
    }
    
    public void setModeNoValidation(RssMode value) {
        assignValue("_setMode", RssMode.class, getMode(), value, false);
    }
    
    public void _setMode(RssMode value) {
        super.setMode(value);
    }
    
    /**
     * Implementation of a JAXB object for Fake Type, in the Phase 1 xml datamodel.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "FakeType-3")
    public static class PolarimetryImpl
      extends RssAux.PolarimetryAux
    {
        
        public PolarimetryType getPolarimetryType() {
            return super.getPolarimetryType();
        }
        
        public void setPolarimetryType(PolarimetryType value)
          throws IllegalArgumentException
        {
            // The value is a PolarimetryType constant or null. Validation is requested here and
            // skipped in the NoValidation form below.
            assignValue("_setPolarimetryType", PolarimetryType.class, getPolarimetryType(), value, true);
        }
        
        public void setPolarimetryTypeNoValidation(PolarimetryType value) {
            assignValue("_setPolarimetryType", PolarimetryType.class, getPolarimetryType(), value, false);
        }
        
        public void _setPolarimetryType(PolarimetryType value) {
            // Only call to the superclass setter for the polarimetry type.
            super.setPolarimetryType(value);
        }
    }

}
