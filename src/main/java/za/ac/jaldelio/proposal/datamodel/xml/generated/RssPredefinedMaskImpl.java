/*
 * Stores a predefined mask's barcode as a String; setBarcode and setBarcodeNoValidation pass the
 * current and new barcode to assignValue and differ only in the final true or false flag.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssPredefinedMaskAux;

@XmlType(name = "RssPredefinedMaskImpl", namespace = "")
public class RssPredefinedMaskImpl extends RssPredefinedMaskAux {

    @Override
    public String getBarcode() {
        return super.getBarcode();
    }

    @Override
    public void setBarcode(String value) throws IllegalArgumentException {
        assignValue("_setBarcode", String.class, getBarcode(), value, true);
    }

    public void setBarcodeNoValidation(String value) {
        assignValue("_setBarcode", String.class, getBarcode(), value, false);
    }

    public void _setBarcode(String value) {
        super.setBarcode(value);
        // A null barcode fails instanceof, so only the base setter runs.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
