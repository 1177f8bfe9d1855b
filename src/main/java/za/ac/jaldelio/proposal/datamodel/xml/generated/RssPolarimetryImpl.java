/*
 * Holds the beamsplitter orientation of an RSS polarimetry setup and sends writes through
 * assignValue, with true from setBeamsplitterOrientation and false from its NoValidation form;
 * _setBeamsplitterOrientation stores the value in the base class.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssPolarimetryAux;

@XmlType(name = "RssPolarimetryImpl", namespace = "")
public class RssPolarimetryImpl extends RssPolarimetryAux {

    @Override
    public RssBeamsplitterOrientation getBeamsplitterOrientation() {
        return super.getBeamsplitterOrientation();
    }

    @Override
    public void setBeamsplitterOrientation(RssBeamsplitterOrientation value) throws IllegalArgumentException {
        // The first argument names _setBeamsplitterOrientation as a plain string, which the
        // compiler does not check against that method.
        assignValue("_setBeamsplitterOrientation", RssBeamsplitterOrientation.class, getBeamsplitterOrientation(), value, true);
    }

    public void setBeamsplitterOrientationNoValidation(RssBeamsplitterOrientation value) {
        assignValue("_setBeamsplitterOrientation", RssBeamsplitterOrientation.class, getBeamsplitterOrientation(), value, false);
    }

    public void _setBeamsplitterOrientation(RssBeamsplitterOrientation value) {
        super.setBeamsplitterOrientation(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }
}
