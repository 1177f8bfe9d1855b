/*
 * Carries the mask type of a predefined mask, read from the superclass and written through
 * assignValue by a validating and a non-validating setter.
 */
package za.ac.jaldelio.rss.datamodel.phase1.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase1.xml.generated.jaxb.RssPredefinedMaskAux;

/**
 * Implementation of a JAXB object for Rss Predefined Mask, in the Phase 1 xml datamodel.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase1/1.11", name = "RssPredefinedMaskImpl")
public class RssPredefinedMaskImpl extends RssPredefinedMaskAux {
    
    public RssPredefinedMaskType getMaskType() {
        return super.getMaskType();
    }
    
    public void setMaskType(RssPredefinedMaskType value) throws IllegalArgumentException {
        // True asks assignValue to validate, and setMaskTypeNoValidation passes false. Both name
        // _setMaskType, the only caller of the superclass setter.
        assignValue("_setMaskType", RssPredefinedMaskType.class, getMaskType(), value, true);
    }
    
    public void setMaskTypeNoValidation(RssPredefinedMaskType value) {
        assignValue("_setMaskType", RssPredefinedMaskType.class, getMaskType(), value, false);
    }
    
    public void _setMaskType(RssPredefinedMaskType value) {
        super.setMaskType(value);
    }
}
