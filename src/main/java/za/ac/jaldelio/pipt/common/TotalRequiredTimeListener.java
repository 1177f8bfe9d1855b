/*
 * Keeps a proposal and a list of property names, and on each property change event compares the
 * event's name with each listed name.
 */
package za.ac.jaldelio.pipt.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

public class TotalRequiredTimeListener implements PropertyChangeListener {

	private Proposal proposal;

	private String[] propertyNames;

	public TotalRequiredTimeListener(Proposal proposal, String... propertyNames) {
		this.proposal = proposal;
		this.propertyNames = propertyNames;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// With no names passed, the varargs array is empty and the loop does nothing; a null name
		// throws at equals.
		for (String propertyName : this.propertyNames) {
			if (propertyName.equals(event.getPropertyName())) {
			}
		}
	}

}
