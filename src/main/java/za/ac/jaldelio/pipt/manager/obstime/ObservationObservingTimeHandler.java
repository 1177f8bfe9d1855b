/*
 * Binds an Observation to the handler base class; the constructor accepts any XmlElement, but
 * updateObservingTime casts it to Observation, so another type throws ClassCastException there.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;

/**
 * Handles the observing time of an Observation.
 */
class ObservationObservingTimeHandler extends ElementContainerObservingTimeHandler {
	
	protected ObservationObservingTimeHandler(XmlElement element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
		Observation observation = (Observation) element;
		observation.getObsTime();
	}
}
