/*
 * Wraps a mask element with accessors for two children, a predefined mask and a MOS block, plus a
 * nested type holding the MOS description. Each property uses the same layering. The getter reads
 * the superclass field. Both public setters give assignValue the current value, the new value, the
 * name of a matching underscore method and a true or false flag. Only the underscore method calls
 * the superclass setter.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase1.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase1.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb.DalneTraAux;

/**
 * Implementation of a JAXB object for Slit Mask, in the Phase 1 xml datamodel.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "DalneTraImpl")
public class DalneTraImpl extends DalneTraAux {
    
    public RssPredefinedMask getPredefinedMask() {
        return super.getPredefinedMask();
    }
    
    /**
     * When ensureExistence is true and nothing is set, a fresh instance from
     * XmlElement.newInstance is stored through the validating setter and then re-read, so this
     * call can throw IllegalArgumentException. With false it returns null when absent.
     */
    public RssPredefinedMask getPredefinedMask(boolean ensureExistence) {
        if (ensureExistence && (getPredefinedMask() == null)) {
            setPredefinedMask(XmlElement.newInstance(RssPredefinedMask.class));
        }
        return getPredefinedMask();
    }
    
    public void setPredefinedMask(RssPredefinedMask value) throws IllegalArgumentException {
        // Passes true as the last argument, and the NoValidation form below differs only by
        // passing false. The string equals the name of _setPredefinedMask, so rename both
        // together.
        assignValue("_setPredefinedMask", RssPredefinedMask.class, getPredefinedMask(), value, true);
    }
    
    public void setPredefinedMaskNoValidation(RssPredefinedMask value) {
        assignValue("_setPredefinedMask", RssPredefinedMask.class, getPredefinedMask(), value, false);
    }
    
    /**
     * Writes straight to the superclass field without going through assignValue; the two public
     * setters above reach it only by name.
     */
    public void _setPredefinedMask(RssPredefinedMask value) {
        super.setPredefinedMask(value);
    }
    
    public DalneTra.MOS getMOS() {
        return super.getMOS();
    }
    
    /**
     * Same create-on-demand rule as getPredefinedMask(true), here creating a DalneTra.MOS.
     */
    public DalneTra.MOS getMOS(boolean ensureExistence) {
        if (ensureExistence && (getMOS() == null)) {
            setMOS(XmlElement.newInstance(DalneTra.MOS.class));
        }
        return getMOS();
    }
    
    public void setMOS(DalneTra.MOS value) throws IllegalArgumentException {
        assignValue("_setMOS", DalneTra.MOS.class, getMOS(), value, true);
    }
    
    public void setMOSNoValidation(DalneTra.MOS value) {
        assignValue("_setMOS", DalneTra.MOS.class, getMOS(), value, false);
    }
    
    public void _setMOS(DalneTra.MOS value) {
        super.setMOS(value);
    }
    
    /**
     * Implementation of a JAXB object for Fake Type, in the Phase 1 xml datamodel.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "FakeType-4")
    public static class MOSImpl
      extends DalneTraAux.MOSAux
    {
        
        public String getDescription() {
            return super.getDescription();
        }
        
        public void setDescription(String value)
          throws IllegalArgumentException
        {
            // The description follows the same split as the outer properties: true here, false in
            // the NoValidation form, with both naming _setDescription.
            assignValue("_setDescription", String.class, getDescription(), value, true);
        }
        
        public void setDescriptionNoValidation(String value) {
            assignValue("_setDescription", String.class, getDescription(), value, false);
        }
        
        public void _setDescription(String value) {
            super.setDescription(value);
        }
    }

}
