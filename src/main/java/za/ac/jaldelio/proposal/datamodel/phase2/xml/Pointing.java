/*
 * Models a pointing that holds its observations as references. When initialised it gets a
 * placeholder name and at least one observation, it derives its observing time from those
 * observations, and it builds a proposal component over them. The time is cached, so
 * updateObsTime() must run before getObsTime() reflects the current observations.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PointingImpl;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pointing")
@XmlRootElement (namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "Pointing")
public class Pointing extends PointingImpl implements WithObsTime, WithProposalComponent, Named {

	// Placeholder name, applied only when no name has been set.
	private static final String AUTOMATIC_NAME = "[Pointing]";
	
	// Cached result of updateObsTime(), kept out of XML binding; it stays at zero total and zero
	// overhead until the first update.
	@XmlTransient
	private ObservingTime obsTime = new ObservingTime(0.0, 0.0);
	
	// Kept out of XML binding and null until updateProposalComponent() first runs.
	@XmlTransient
	private ProposalComponent proposalComponent;
	
	/**
	 * Creates a new Pointing and initialises its fields.
	 */
	public Pointing() {
		init();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PointingImpl#customInit()
	 */
	@Override
	protected void customInit() {
		// Only fills gaps, so a name or observation reference that is already present is kept.
		if (getName() == null) {
			setName(AUTOMATIC_NAME);
		}
		
		if (getObservation().size() == 0) {
			// A new Observation is created and added by reference, so a pointing with no
			// observations ends up referring to exactly one.
			Observation observation = XmlElement.newInstance(Observation.class);
			getObservation().addAsReference(observation);
		}
	}

	public double exposureTime() {
		
		return DefaultObservingTimesHandler.exposureTime(getObservation(), 1L);
	}

	public double overheadTime() {
		
		return DefaultObservingTimesHandler.overheadTime(getObservation(), 1L);
	}

	@Override
	public double transitionTimeTo(WithObsTime to) {
		// Any argument that is not a Pointing, null included, is rejected with
		// IllegalArgumentException.
		if (! (to instanceof Pointing)) {
			throw new IllegalArgumentException("to argument must be a Block instance.");
		}

		return DefaultObservingTimesHandler.transitionTime(getObservation(), 
												((Pointing) to).getObservation());
		
	}

	@Override
	public void updateObsTime() {
		double exposureTime = exposureTime();
		double overheadTime = overheadTime();
		// The total is exposure plus overhead: 600 s of exposure and 120 s of overhead give a 720
		// s total with 120 s of overhead.
		obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
	}

	@Override
	public ObservingTime getObsTime() {

		return obsTime;
	}
	
	public List<Observation> observations() {
		// Builds a new list each call, resolving every reference in order through the reference
		// handler.
		List<Observation> observations = new ArrayList<Observation>();
		
		ReferenceHandler referenceHandler = referenceHandler();
		for (ElementReference observationRef : getObservation()) {
			observations.add(referenceHandler.get(Observation.class, observationRef));
		}
		
		return observations;
	}
	
	@Override
	public String toString() {
		Proposal proposal = ancestor(Proposal.class); 
		
		// With no enclosing Proposal the inherited text is used.
		if (proposal == null) {
			return super.toString();
		}
		
		// The inherited text is also used when the proposal asks to show observations or there are
		// none; otherwise the pointing is shown by its first observation reference.
		if (proposal.getDetail(true).getRequestedElements(true).isShowObservation() 
			|| getObservation().size() == 0) {
			return super.toString();			
		}
		
		return getObservation().get(0).toString();
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return proposalComponent;
	}

	@Override
	public void updateProposalComponent(boolean recursive) {
		
		// Replaces any earlier component, labelled "pointing" and built over the observation
		// references, with the recursive flag passed through.
		proposalComponent = ProposalComponentHelper.createProposalComponent(this, 
				                       "pointing", 
				                       getObservation().toArray(), 
				                       recursive);
	}
}
