/*
 * Adds default setup, a finding-chart check and fixed time figures to the generated acquisition
 * element. The constructor calls init. customInit then builds the chain of a telescope
 * configuration, its first payload configuration and that payload's first instrument, a Salticam.
 * Each link is resolved through the reference handler, and a link is created only where it is
 * missing. After that it fills in Salticam procedure and detector defaults. Observing time and the
 * proposal component are both computed from the same constant exposure and overhead figures.
 * Transition time is taken from the referenced telescope configuration.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.AcquisitionImpl;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamProcedure;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.Gain;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.ReadoutSpeed;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;
import za.ac.jaldelio.shared.datamodel.xml.generated.SalticamFilterName;

@XmlType(name = "Acquisition", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
@XmlRootElement(name = "Acquisition", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
public class Acquisition extends AcquisitionImpl implements WithObsTime,
	WithProposalComponent, Named {
    /**
     * Holds zero totals until updateObsTime replaces it, and getObsTime returns whichever instance
     * was built last.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);
    /**
     * Stays null until updateProposalComponent has run.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public Acquisition() {
	init();
    }

    @Override
    public void performNonSchemaChecking()
	    throws NonSchemaValidationException {
	// Validation fails only when neither the acquisition itself nor the target it references
	// carries a finding chart.
	if (!hasFindingChart()) {
	    String message = "No finding chart has been supplied for the acquisition \""
		    + getName() + "\" or its target.";
	    throw new NonSchemaValidationException(message, false);
	}
    }

    /**
     * Returns <code>true</code> if this acquisition target is associated with a
     * finding chart either directly or via a target reference.
     */
    private boolean hasFindingChart() {
	// A chart attached directly is enough, so the target reference is never resolved in that case.
	if (getFindingChart().size() > 0) {
	    return true;
	}

	// The conditions short-circuit, so a missing target, a reference without a ref value, or a ref
	// that resolves to nothing all count as "no chart" rather than throwing.
	if (getTarget() == null || getTarget().getRef() == null
		|| referenceHandler().get(Target.class, getTarget()) == null) {
	    return false;
	}

	// The lookup above has already shown that this resolves to a Target, so t is not null here.
	Target t = referenceHandler().get(Target.class, getTarget());
	return t.getFindingChart().size() > 0;
    }

    @Override
    protected void customInit() {
	// A telescope configuration is created only when no reference exists. It is registered with
	// the reference handler first, so that the reference built from its id can be resolved
	// afterwards.
	if (getTelescopeConfig() == null) {
	    TelescopeConfig telescopeConfig = newInstance(TelescopeConfig.class);
	    referenceHandler().addReferenceable(telescopeConfig);
	    telescopeConfig.setIterations(1L);

	    ElementReference telescopeConfigReference = newInstance(ElementReference.class);
	    telescopeConfigReference.setRef(telescopeConfig.getId());
	    setTelescopeConfig(telescopeConfigReference);
	}

	// From here on the configuration is always reached through the reference, whether it was just
	// created or loaded. The result is dereferenced at once, so the reference must resolve.
	ElementReference telescopeConfigRef = getTelescopeConfig();
	TelescopeConfig telescopeConfig = referenceHandler().get(
		TelescopeConfig.class, telescopeConfigRef);
	// A payload configuration is added only when the list is empty, and the steps below always
	// work on the first entry.
	if (telescopeConfig.getPayloadConfig().size() == 0) {
	    PayloadConfig payloadConfig = newInstance(PayloadConfig.class);
	    payloadConfig.setType(PayloadConfigType.ACQUISITION);
	    payloadConfig.setGuideMethod(GuideMethod.NONE);
	    telescopeConfig.getPayloadConfig().addAsReference(payloadConfig);
	}

	ElementReference payloadConfigRef = telescopeConfig
		.getPayloadConfig().get(0);
	PayloadConfig payloadConfig = telescopeConfig
		.referenceHandler().get(PayloadConfig.class, payloadConfigRef);
	// If the first payload reference does not resolve, the method ends here and no instrument or
	// Salticam defaults are applied.
	if (payloadConfig == null) {
	    return;
	}

	if (payloadConfig.getInstrument().size() == 0) {
	    Salticam salticam = newInstance(Salticam.class);
	    payloadConfig.getInstrument().addAsReference(salticam);
	}

	ElementReference salticamRef = payloadConfig
		.getInstrument().get(0);
	// The first instrument is resolved by its raw id and cast, so it must be a Salticam or a
	// ClassCastException follows.
	Salticam salticam = (Salticam) payloadConfig.referenceHandler().get(
		salticamRef.getRef());

	// Unlike the null-guarded defaults below, these names, the iteration count, the guide method
	// and the type are overwritten on every run of customInit.
	telescopeConfig.setName("Telescope Configuration");
	telescopeConfig.setIterations(1L);
	payloadConfig.setName("Payload Configuration");
	payloadConfig.setGuideMethod(GuideMethod.NONE);
	payloadConfig.setType(PayloadConfigType.ACQUISITION);

	// Salticam name, cycles and minimum S/N are filled in only when they are null, so values that
	// were loaded are kept.
	if (salticam.getName() == null) {
	    salticam.setName("Salticam Configuration");
	}

	if (salticam.getCycles() == null) {
	    salticam.setCycles(1L);
	}

	if (salticam.getMinimumSN() == null) {
	    salticam.setMinimumSN(0L);
	}

	SalticamProcedure procedure = salticam
		.getSalticamProcedure(true);
	List<SalticamFilterArray> filterArrayList = procedure
		.getSalticamFilterArray();
	// When the procedure has no filter entries, it gets a single Johnson V filter with an exposure
	// time of 1.0.
	if (filterArrayList.size() == 0) {
	    SalticamFilterArray filterArray = newInstance(SalticamFilterArray.class);
	    filterArray.setFilter(SalticamFilterName.JOHNSON_V);
	    ExposureTime exposureTime = newInstance(ExposureTime.class);
	    exposureTime.setValue(1.0);
	    filterArray.setExposureTime(exposureTime);
	    filterArrayList.add(filterArray);
	}

	SalticamDetector detector = salticam
		.getSalticamDetector(true);
	// Each detector field is set only when it is null: normal mode, 2 by 2 pre-binning, bright
	// gain, fast readout and one iteration.
	if (detector.getDetMode() == null) {
	    detector.setDetMode(DetMode.NORMAL);
	}

	if (detector.getPreBinRows() == null) {
	    detector.setPreBinRows(2L);
	}

	if (detector.getPreBinCols() == null) {
	    detector.setPreBinCols(2L);
	}

	if (detector.getGain() == null) {
	    detector.setGain(Gain.BRIGHT);
	}

	if (detector.getReadoutSpeed() == null) {
	    detector.setReadoutSpeed(ReadoutSpeed.FAST);
	}

	if (detector.getIterations() == null) {
	    detector.setIterations(1L);
	}
    }

    /**
     * Constant figures: exposure 0.0 and overhead 600.0, so updateObsTime yields a total of 600.0
     * with an overhead of 600.0.
     */
    public double exposureTime() {
	return 0.0;
    }

    public double overheadTime() {
	return 600.0;
    }

    /**
     * @see {@linkplain WithObsTime#transitionTimeTo(WithObsTime)}.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
	// Returns 0.0 when there is no telescope configuration reference or it resolves to nothing.
	// Otherwise the configuration computes the transition time.
	ElementReference telescopeConfigRef = getTelescopeConfig();
	TelescopeConfig telescopeConfig = telescopeConfigRef != null ? referenceHandler()
		.get(TelescopeConfig.class, telescopeConfigRef)
		: null;

	return telescopeConfig != null ? telescopeConfig.transitionTimeTo(to)
		: 0.0;
    }

    /**
     * @see {@linkplain WithObsTime#updateObsTime()}.
     */
    @Override
    public void updateObsTime() {
	double exposureTime = exposureTime();
	double overheadTime = overheadTime();
	// For example, 0.0 + 600.0 gives a total of 600.0, stored together with the overhead of 600.0.
	this.obsTime = new ObservingTime(exposureTime + overheadTime,
		overheadTime);
    }

    /**
     * @see {@linkplain WithObsTime#getObsTime()}.
     */
    @Override
    public ObservingTime getObsTime() {
	return obsTime;
    }

    @Override
    public ProposalComponent getProposalComponent() {
	return proposalComponent;
    }

    /**
     * @see {@linkplain WithProposalComponent#updateProposalComponent(boolean)}.
     */
    @Override
    public void updateProposalComponent(boolean recursive) {
	double exposureTime = exposureTime();
	double overheadTime = overheadTime();
	// Built from the same constant exposure and overhead figures as the observing time, under the
	// ACQUISITION type and the label "acquisition".
	this.proposalComponent = new ProposalComponent(
		ProposalComponent.ProposalComponentType.ACQUISITION, "acquisition",
		exposureTime, overheadTime);
    }

    /**
     * BlindOffset and its east and north offsets only bind XML type names and run init; their
     * customInit does nothing.
     */
    @XmlType(name = "FakeType-80", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
    public static class BlindOffset extends AcquisitionImpl.BlindOffsetImpl {
	public BlindOffset() {
	    init();
	}

	@Override
	protected void customInit() {
	}

	@XmlType(name = "FakeType-81", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
	public static class EastOffset extends
		AcquisitionImpl.BlindOffsetImpl.EastOffsetImpl {
	    public EastOffset() {
		init();
	    }

	    @Override
	    protected void customInit() {
	    }
	}

	@XmlType(name = "FakeType-82", namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7")
	public static class NorthOffset extends
		AcquisitionImpl.BlindOffsetImpl.NorthOffsetImpl {
	    public NorthOffset() {
		init();
	    }

	    @Override
	    protected void customInit() {
	    }
	}
    }
}
