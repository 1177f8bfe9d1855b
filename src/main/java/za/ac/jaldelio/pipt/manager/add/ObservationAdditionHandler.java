/*
 * Decides which children an observation may gain and applies additions and removals to it. Child
 * positions form one sequence: an acquisition, if present, sits at index 0 and telescope
 * configurations follow. isAllowedAsChild enforces that layout, and add relies on it to map a
 * position onto the observation's telescope configuration list. An added acquisition is registered
 * with the observation's reference handler, and only an ElementReference carrying its id is set on
 * the observation.
 */
package za.ac.jaldelio.pipt.manager.add;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Acquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.TelescopeConfig;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

class ObservationAdditionHandler extends ElementAdditionHandler {

    /**
     * Exact classes accepted as children; contains compares Class objects by equality, so
     * subclasses are refused.
     */
    private List<Class<? extends XmlElement>> allowedTypes;
    private Observation observation;

    public ObservationAdditionHandler(Observation observation) {
        super(observation);
        this.observation = observation;
        List<Class<? extends XmlElement>> auxAllowedTypes = new ArrayList<>();
        auxAllowedTypes.add(Acquisition.class);
        auxAllowedTypes.add(TelescopeConfig.class);
        allowedTypes = Collections.unmodifiableList(auxAllowedTypes);
    }

    public List<Class<? extends XmlElement>> allowedChildTypes() {
        return allowedTypes;
    }

    public boolean isAllowedAsChild(Class<? extends XmlElement> elementType, int index) {

        boolean typeAllowed = allowedTypes.contains(elementType);
        if (!typeAllowed) return false;

        // An acquisition may only go first, and only when none is set yet.
        if (elementType.equals(Acquisition.class))
            return (index == 0) && (observation.getAcquisition() == null);

        // Any other allowed type is refused at index 0 while an acquisition occupies that slot.
        // For example, with an acquisition present a telescope configuration may go at 1 but not
        // at 0.
        return (index != 0) || (observation.getAcquisition() == null);
    }

    public boolean isAllowedAsChild(XmlElement element, int index) {
        return isAllowedAsChild(element.getClass(), index);
    }

    public void add(int index, XmlElement element) throws IllegalArgumentException {
        if (!isAllowedAsChild(element, index))
            throw new IllegalArgumentException("Cannot add " + element + " at index " + index);

        if (element instanceof Acquisition) {
            Acquisition acquisition = (Acquisition) element;
            observation.referenceHandler().addReferenceable(acquisition);
            ElementReference acquisitionRef = XmlElement.newInstance(ElementReference.class);
            acquisitionRef.setRef(acquisition.getId());
            observation.setAcquisition(acquisitionRef);
        } else {
            // Skip the acquisition slot to turn the child position into a telescope configuration
            // list position: child index 2 with an acquisition becomes list index 1.
            if (observation.getAcquisition() != null) {
                index--;
            }
            observation.getTelescopeConfig().addAsReference(index, element);
        }

    }


    public void remove(XmlElement element) {
        // A reference is resolved through the observation's reference handler, so the type checks
        // below test the element it points to.
        XmlElement referenced = element instanceof ElementReference ?
                observation.referenceHandler().get((ElementReference) element) :
                element;

        if (referenced instanceof Acquisition) {
            observation.setAcquisition(null);
        } else if (referenced instanceof TelescopeConfig) {
            // The cast is on the argument, not the resolved element, so a telescope configuration
            // must be passed as its ElementReference.
            observation.getTelescopeConfig().remove((ElementReference) element);
        } else if (referenced instanceof Observation.TimeRestriction) {
            observation.getTimeRestriction().remove((Observation.TimeRestriction) referenced);
        }
    }
}
