/*
 * Public handler that stores an Rss element as the element whose proposal feeds the base class's
 * calculator.
 */
package za.ac.jaldelio.pipt.manager.obstime;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;

/**
 * Handles the observing time of RSS.
 */
public class RssObservingTimeHandler extends ElementContainerObservingTimeHandler {
	public RssObservingTimeHandler(Rss element) {
		super(element);
	}

	@Override
	public void updateObservingTime() {
	}
}
