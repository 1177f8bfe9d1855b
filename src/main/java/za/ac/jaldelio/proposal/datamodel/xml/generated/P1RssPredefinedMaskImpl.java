/*
 * Holds the type of a predefined RSS mask in P1RssPredefinedMaskAux. Validating and non-validating
 * setters route through assignValue, and a raw setter stores the value.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.P1RssPredefinedMaskAux;

@XmlType(namespace = "", name = "P1RssPredefinedMaskImpl")
public class P1RssPredefinedMaskImpl
    extends P1RssPredefinedMaskAux
{


    @Override
    public P1RssPredefinedMaskType getMaskType() {
        return super.getMaskType();
    }

    @Override
    public void setMaskType(P1RssPredefinedMaskType value) throws IllegalArgumentException {
        assignValue("_setMaskType", P1RssPredefinedMaskType.class, getMaskType(), value, true);
    }

    public void setMaskTypeNoValidation(P1RssPredefinedMaskType value) {
        assignValue("_setMaskType", P1RssPredefinedMaskType.class, getMaskType(), value, false);
    }

    public void _setMaskType(P1RssPredefinedMaskType value) {
        super.setMaskType(value);
        // P1RssPredefinedMaskType implements no interface, so this test never matches and the mask
        // type is only stored; the Object cast just lets the check compile.
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

}
