/*
 * Models one payload configuration: an ordered list of instrument references, resolved through the
 * reference handler, together with a type, a guide method and a pellicle flag. Construction
 * defaults the name, a science type and the RSS probe guide method when missing. Timing is
 * delegated to DefaultObservingTimesHandler over the instrument references and cached by
 * updateObsTime in obsTime; pellicle setups make the timing and proposal component methods throw.
 * transitionTimeTo compares the last non-calibrating instrument of this configuration with the
 * first one of the next.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.DefaultObservingTimesHandler;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigImpl;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(
		namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", 
		name = "PayloadConfig")
@XmlRootElement(
		namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", 
		name = "PayloadConfig")
public class PayloadConfig extends PayloadConfigImpl implements
		WithObsTime,
		Named,
		WithProposalComponent {
	/**
	 * Holds the last updateObsTime result; it stays zero until that call.
	 */
	@XmlTransient
	private ObservingTime obsTime = new ObservingTime(0, 0);

	@XmlTransient
	private ProposalComponent proposalComponent;

	static final String AUTOMATIC_NAME = "[Payload Configuration]";

	public static final String GUIDE_METHOD_WARNING = "payloadConfigTypeWarning";

	public PayloadConfig() {
		super();
		init();
	}

	@Override
	protected void customInit() {
		if (getName() == null) {
			setName(AUTOMATIC_NAME);
		}

		if (getType() == null) {
			setType(PayloadConfigType.SCIENCE);
		}

		if (getGuideMethod() == null) {
			setGuideMethod(GuideMethod.RSS_PROBE);
		}
	}

	/**
	 * Only the first instrument decides the lamp; the result is null when there are no instruments
	 * or the first element is not an Instrument.
	 */
	public Object getCalibrationLamp() {
		if (this.getInstrument().size() == 0) {
			return null;
		}

		Object element = referenceHandler().get((Reference) this.getInstrument().get(0));

		return (element instanceof Instrument) ? ((Instrument) element).getCalibrationLamp() : null;
	}

	/**
	 * Resolved elements in reference order; an unresolvable reference gives a null entry.
	 */
	public List<XmlElement> instruments() {
		List<XmlElement> instruments = new ArrayList<>();
		for (ElementReference instrumentRef : getInstrument()) {
			instruments.add(
				referenceHandler().get(instrumentRef));
		}
		return instruments;
	}
	
	/**
	 * Returns the references rather than the resolved elements; XmlTransient keeps this derived
	 * list out of the XML binding. getNonSalticam returns the complement in the same order.
	 */
	@XmlTransient
	public List<ElementReference> getSalticam() {
		List<ElementReference> salticamList = 
				new ArrayList<ElementReference>();

		for (ElementReference instrumentRef : getInstrument()) {
			if (referenceHandler().get(instrumentRef) instanceof Salticam)
				salticamList.add(instrumentRef);
		}

		return salticamList;
	}

	@XmlTransient
	public List<ElementReference> getNonSalticam() {
		List<ElementReference> nonSalticamList = 
				new ArrayList<ElementReference>();

		for (ElementReference beamInstanceRef : getInstrument()) {
			if (!(referenceHandler().get(beamInstanceRef) instanceof Salticam))
				nonSalticamList.add(beamInstanceRef);
		}

		return nonSalticamList;
	}
	
	@XmlTransient
	private List<ElementReference> getNonCalibrationNonSalticam() {
	    List<ElementReference> nonCalibrationNonSalticamList = 
                new ArrayList<ElementReference>();

	    // Set the list of the instruments that are not salticam and not in Calibration.
	    for (ElementReference instrumentRef : getInstrument()) {
            Instrument instrument =
                    (Instrument) referenceHandler().get(instrumentRef);

		    if (!(instrument instanceof Salticam) && !instrument.isInCalibration())
		        nonCalibrationNonSalticamList.add(instrumentRef);
		}

        return nonCalibrationNonSalticamList;	
	}
	
    /**
     * Keeps references to instruments that are not in calibration, treating a null isInCalibration
     * as not calibrating, plus every CalibrationSetup; elements of any other type are left out.
     */
    @XmlTransient
    private List<ElementReference> getNonInCalibrationInstrument() {
        List<ElementReference> nonInCalibrationInstrumentList = 
                new ArrayList<ElementReference>();

        for (ElementReference instrumentRef : getInstrument()) {
            Object element = referenceHandler().get(instrumentRef);
            if (element instanceof Instrument) {
                Instrument instrument = 
                        (Instrument) element;
                
                if (instrument == null || instrument.isInCalibration() == null || !instrument.isInCalibration()) {
                    nonInCalibrationInstrumentList.add(instrumentRef);
                }
            } else if (element instanceof CalibrationSetup) {
                nonInCalibrationInstrumentList.add(instrumentRef);
            }
        }

        return nonInCalibrationInstrumentList;
    }	

	@Override
	protected void collectWarnings() {
		// A null guide method or the RSS probe gives no warning. NONE warns only for science
		// configurations, and any other method gets the not-commissioned warning.
		if (this.getGuideMethod() != null && this.getGuideMethod() != GuideMethod.RSS_PROBE) {
			if (this.guideMethod != GuideMethod.NONE) {
				String message = "The chosen guide method hasn't been commissioned yet, and using the RSS probe instead is recommended.";
				nonSchemaWarnings.put(GUIDE_METHOD_WARNING, message);
			} else if (this.getType() == PayloadConfigType.SCIENCE) {
				String message = "No guide method has been chosen.";
				nonSchemaWarnings.put(GUIDE_METHOD_WARNING, message);
			}
		}
	}

	public double exposureTime() {
		if (this.isPellicleConfig() != null && this.isPellicleConfig()) {
			throw new RuntimeException("Pellicle setups aren't supported yet.");
		}

		// Instrument exposure times with a multiplier of 1.
		return DefaultObservingTimesHandler.exposureTime(getInstrument(), 1L);
	}

	public double overheadTime() {
		if (this.isPellicleConfig() != null && this.isPellicleConfig()) {
			throw new RuntimeException("Pellicle setups aren't supported yet.");
		}

		return DefaultObservingTimesHandler.overheadTime(getInstrument(), 1L);
	}

	@Override
	public double transitionTimeTo(WithObsTime to) {
		if (!(to instanceof PayloadConfig)) {
			throw new IllegalArgumentException("The argument must be a PayloadConfig.");
		}

		PayloadConfig toPayloadConfig = (PayloadConfig) to;

		// An acquisition on either side gives zero. Otherwise the last entry of this
		// configuration's non-calibrating list is compared with the first entry of the target's
		// list. Two instruments of the same class use the instrument's own transition time;
		// different classes, or a missing or non-Instrument entry, give zero.
		if (this.getType() != PayloadConfigType.ACQUISITION && toPayloadConfig.getType() != PayloadConfigType.ACQUISITION) {
			ElementReference instrumentRef1 =
					(this.getNonInCalibrationInstrument().size() > 0) ? 
					this.getNonInCalibrationInstrument().get(this.getNonInCalibrationInstrument().size() - 1) : 
						null;
			Object element1 = (instrumentRef1 != null) ? referenceHandler().get(instrumentRef1) : null;
			Instrument instrument1 = (element1 instanceof Instrument) ? (Instrument) element1 : null;

			ElementReference instrumentRef2 = 
					(toPayloadConfig.getNonInCalibrationInstrument().size() > 0) ? 
					toPayloadConfig.getNonInCalibrationInstrument().get(0) :
						null;
			// The target's element is resolved through the target configuration's own reference
			// handler.
			Object element2 = (instrumentRef2 != null) ? toPayloadConfig.referenceHandler().get(instrumentRef2) : null;
			Instrument instrument2 = (element2 instanceof Instrument) ? (Instrument) element2 : null;
			
			if (instrument1 == null || instrument2 == null) {
				return 0.0;
			} else {
				if (!instrument1.getClass().equals(instrument2.getClass())) {
					return 0;
				} else {
					return instrument1.transitionTimeTo(instrument2);
				}
			}
		} else {
			return 0.0;
		}
	}

	@Override
	public void updateObsTime() {
		double exposureTime = exposureTime();
		double overheadTime = overheadTime();

		// The total is exposure plus overhead, and the overhead is also kept separately.
		obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
	}

	@Override
	public ObservingTime getObsTime() {
		return obsTime;
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return proposalComponent;
	}

	@Override
	public void updateProposalComponent(boolean recursive) {
		if (this.isPellicleConfig() != null && this.isPellicleConfig()) {
			throw new RuntimeException("Pellicle setups aren't supported yet.");
		}

		// Always built recursively, whatever the argument, with the instrument references as
		// children.
		proposalComponent = ProposalComponentHelper.createProposalComponent(this, "payload configuration", 
				this.getInstrument().toArray(), true);
	}
}
