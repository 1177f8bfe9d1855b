/*
 * Public handler that stores a Salticam element as the element whose proposal feeds the base
 * class's calculator.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Salticam;

/**
 * Handles the observing time of Salticam.
 */
public class SalticamObservingTimeHandler extends ElementContainerObservingTimeHandler {
	public SalticamObservingTimeHandler(Salticam element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
