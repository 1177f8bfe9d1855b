/*
 * Routes writes of the beamsplitter orientation through assignValue. The public setter passes true
 * and setBeamsplitterOrientationNoValidation passes false. _setBeamsplitterOrientation is the
 * method that writes into RssPolarimetryAux.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.RssPolarimetryAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "RssPolarimetryImpl")
@SuppressWarnings("serial")
public class RssPolarimetryImpl extends RssPolarimetryAux {

    @Override
    public BeamsplitterOrientation getBeamsplitterOrientation() {
        return super.getBeamsplitterOrientation();
    }

    @Override
    public void setBeamsplitterOrientation(BeamsplitterOrientation value) throws IllegalArgumentException {
        // The current orientation is read before the call, so assignValue sees old and new values
        // together.
        assignValue("_setBeamsplitterOrientation", BeamsplitterOrientation.class, getBeamsplitterOrientation(), value, true);
    }
    
    public void setBeamsplitterOrientationNoValidation(BeamsplitterOrientation value) {
        assignValue("_setBeamsplitterOrientation", BeamsplitterOrientation.class, getBeamsplitterOrientation(), value, false);
    }

    // Internal use only. If set then no validation and no constraint notifications
    public void _setBeamsplitterOrientation(BeamsplitterOrientation value) {
        super.setBeamsplitterOrientation(value);
    }
    
}
