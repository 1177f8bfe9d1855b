/*
 * Binds the shared Investigators list and keeps the proposal consistent when an investigator is
 * deleted. customInit registers two change listeners on the list. One clears the proposal's PI and
 * principal contact if they named the removed investigator's e-mail. The other drops related
 * theses whose student is that investigator. Both treat an Investigator old value with a null new
 * value as a deletion, and both do nothing outside a proposal. performNonSchemaChecking requires a
 * phone number for the principal contact.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.Referenceable;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.InvestigatorsImpl;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigators")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared/1.7", name = "Investigators")
public class Investigators extends InvestigatorsImpl {

	public Investigators() {
		super();
		init();
	}

	@Override
	protected void customInit() {

		// Unset PI or PC if an Investigator is being deleted
		ElementChangeListener PIListener = new ElementChangeListener() {
			@Override
			public void elementChanged(ElementChangeEvent event) {
				Object oldValue = event.getOldValue();
				Object newValue = event.getNewValue();
				// Only deletions qualify; additions and replacements have a non-null new value.
				if ((oldValue != null) && (newValue == null) && (oldValue instanceof Investigator)) {
					Investigator investigator = (Investigator) oldValue;
					Proposal proposal = ancestor(Proposal.class);

					if (proposal == null)
						return;

					// The proposal stores the PI and PC by e-mail address.
					String email = investigator.getEmail();

					if (email != null && email.equals(proposal.getPrincipalInvestigator()))
						proposal.setPrincipalInvestigator(null);
					if (email != null && email.equals(proposal.getPrincipalContact()))
						proposal.setPrincipalContact(null);
				}
			}

			@Override
			public ElementDescription getElement() {
				// Ties the listener to the Investigator children of this list.
				return new ElementDescription(Investigators.this, "Investigator");
			}
		};
		addElementChangeListener(PIListener, this);

		// remove the related theses whose student is the deleted investigator
		ElementChangeListener releatedThesisListener = new ElementChangeListener() {
			@Override
			public void elementChanged(ElementChangeEvent event) {
				if (event.getOldValue() instanceof Investigator && event.getNewValue() == null) {
					Investigator investigator = (Investigator) event.getOldValue();
					// Matching theses are collected first and removed afterwards, so the
					// related-thesis list is not changed while it is being iterated.
					List<RelatedThesis> existingTheses = new ArrayList<RelatedThesis>();
					Proposal proposal = ancestor(Proposal.class);
					if (proposal == null)
						return;
					
					for (RelatedThesis thesis : proposal.getRelatedThesis()) {
						ElementReference studentRef = thesis.getStudent();
						if (studentRef != null) {
							String investigatorId = investigator.getId();
							// A thesis matches by the reference's id string. Failing that, it
							// matches by the id of the object the reference last resolved to.
							if(studentRef.getRef() != null && studentRef.getRef().equals(investigatorId)) {
								existingTheses.add(thesis);
							} else if(studentRef.getReferencedLast() instanceof Referenceable) {
								if(((Referenceable)studentRef.getReferencedLast()).getId().equals(investigatorId)){
									existingTheses.add(thesis);
								}	
							
							}
								
							
						}
						
				
			}
					
					for (RelatedThesis thesis : existingTheses) {
                        proposal.getRelatedThesis().remove(thesis);						
					}
				}
			}

			@Override
			public ElementDescription getElement() {
				return new ElementDescription(Investigators.this, "Investigator");
			}
		};

		// Both listeners are registered on this list, so each deletion triggers both the PI/PC
		// cleanup and the thesis cleanup.
		addElementChangeListener(releatedThesisListener, this);
	
	}
	
	@Override
	public void performNonSchemaChecking() throws NonSchemaValidationException {
		String message;
		Proposal proposal = ancestor(Proposal.class);
		if (proposal != null) {
			if (proposal.getPrincipalContact() != null) {
				for (Investigator investigator : getInvestigator()) {
					if (proposal.getPrincipalContact().equals(investigator.getEmail())) {
						// A phone made only of spaces counts as missing: "  " trims to empty and
						// fails, just like null.
						if ((investigator.getPhone() == null) || (investigator.getPhone().trim().isEmpty())) {
							message = "A phone number must be supplied for the Principal Contact.";
							throw new NonSchemaValidationException(message, false);
						}
					}
				}
			}
		}
	}	
}
