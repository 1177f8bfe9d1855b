/*
 * Wraps the barcode string of a predefined RSS mask. setBarcode and setBarcodeNoValidation both go
 * through assignValue, differing only in the true or false flag, and _setBarcode stores directly
 * into RssPredefinedMaskAux.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssPredefinedMaskAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPredefinedMaskImpl")
@SuppressWarnings("serial")
public class RssPredefinedMaskImpl extends RssPredefinedMaskAux {

    @Override
    public String getBarcode() {
        return super.getBarcode();
    }

    @Override
    public void setBarcode(String value) throws IllegalArgumentException {
        // The old barcode is fetched first so it travels with the new one into assignValue.
        assignValue("_setBarcode", String.class, getBarcode(), value, true);
    }
    
    public void setBarcodeNoValidation(String value) {
        assignValue("_setBarcode", String.class, getBarcode(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setBarcode(String value) {
        super.setBarcode(value);
    }
    
}
