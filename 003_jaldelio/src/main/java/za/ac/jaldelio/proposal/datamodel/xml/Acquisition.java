/*
 * Adapts the generated acquisition XML element into the proposal model by filling in defaults and
 * resolving targets and timings. customInit builds a minimal chain of telescope configuration,
 * first payload configuration and first Salticam, creating missing parts and filling missing
 * detector and filter values. Target access goes through a reference id: getTarget resolves the
 * reference against the enclosing proposal, and the setters keep only one of reference or inline
 * target. Timing methods combine a zero exposure time with the parent observation's acquisition
 * overhead and refresh the cached ObservingTime and ProposalComponent.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.AcquisitionImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamDetMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamReadoutSpeed;

@XmlType(namespace="", name="Acquisition")
@XmlRootElement(namespace="", name="Acquisition")
public class Acquisition extends AcquisitionImpl implements WithObsTime, WithProposalComponent,Named {

    /**
     * Cached total and overhead time; stays zero until updateObsTime replaces it.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    /**
     * Built only by updateProposalComponent, so it is null before that call.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public Acquisition() {
        init();
    }

    /**
     * Merges the acquisition's own finding charts with those of its target, which may be resolved
     * from a reference; the set drops duplicates.
     */
    public Set<FindingChart> findingCharts() {
        Set<FindingChart> fcs = new HashSet<>(getFindingChart());
        if (getTarget() != null) {
            fcs.addAll(getTarget().getFindingChart());
        }
        return fcs;
    }

    @Override
    protected void customInit() {
        // Creates a telescope configuration with one iteration when none exists, so the later
        // steps always have one to fill.
        if (getTelescopeConfig() == null) {
            TelescopeConfig telescopeConfig = XmlElement.newInstance(TelescopeConfig.class);
            telescopeConfig.setIterations(1L);
            setTelescopeConfig(telescopeConfig);
        }
        TelescopeConfig telescopeConfig = getTelescopeConfig();
        // Only the first payload configuration is used below; an empty list gets an
        // acquisition-type entry without guiding.
        if (telescopeConfig.getPayloadConfig().isEmpty()) {
            PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
            payloadConfig.setType(PayloadConfigType.ACQUISITION);
            payloadConfig.setGuideMethod(GuideMethod.NONE);
            telescopeConfig.getPayloadConfig().add(payloadConfig);
        }
        PayloadConfig payloadConfig = (PayloadConfig) telescopeConfig.getPayloadConfig().get(0);
        // A null first entry stops defaulting here, leaving instrument, detector and target
        // untouched.
        if (payloadConfig == null) {
            return;
        }
        // The same pattern applies to instruments, and the first instrument is cast to Salticam,
        // so it must be one.
        if (payloadConfig.instruments().isEmpty()) {
            Salticam salticam = XmlElement.newInstance(Salticam.class);
            payloadConfig.instruments().add(salticam);
        }
        Salticam salticam = (Salticam) payloadConfig.instruments().get(0);

        // set any missing parameters
        telescopeConfig.setName("Telescope Configuration");
        // These iteration, name, guide method and type values are forced on every call even when
        // already set, whereas the Salticam and detector values below are filled only when null.
        telescopeConfig.setIterations(1L);

        payloadConfig.setName("Payload Configuration");
        payloadConfig.setGuideMethod(GuideMethod.NONE);
        payloadConfig.setType(PayloadConfigType.ACQUISITION);

        if (salticam.getName() == null) {
            salticam.setName("Salticam Configuration");
        }
        if (salticam.getCycles() == null) {
            salticam.setCycles(1L);
        }
        if (salticam.getMinimumSN() == null) {
            salticam.setMinimumSN(0L);
        }

        SalticamProcedure procedure = salticam.getSalticamProcedure(true);

        List<SalticamFilterArray> filterArrayList = procedure.getSalticamFilterArray();
        // An empty filter list gets one Johnson V entry with an exposure value of 1.0.
        if (filterArrayList.isEmpty()) {
            SalticamFilterArray filterArray = XmlElement.newInstance(SalticamFilterArray.class);
            filterArray.setFilter(SalticamFilterName.JOHNSON_V);
            ExposureTime exposureTime = XmlElement.newInstance(ExposureTime.class);
            exposureTime.setValue(1.0d);
            filterArray.setExposureTime(exposureTime);
            filterArrayList.add(filterArray);
        }

        SalticamDetector detector = salticam.getSalticamDetector(true);
        // Each detector setting is defaulted on its own, so values a caller already set survive.
        if (detector.getDetMode() == null) {
            detector.setDetMode(SalticamDetMode.NORMAL);
        }
        if (detector.getPreBinRows() == null) {
            detector.setPreBinRows(2L);
        }
        if (detector.getPreBinCols() == null) {
            detector.setPreBinCols(2L);
        }
        if (detector.getGain() == null) {
            detector.setGain(SalticamGain.BRIGHT);
        }
        if (detector.getReadoutSpeed() == null) {
            detector.setReadoutSpeed(SalticamReadoutSpeed.FAST);
        }
        if (detector.getIterations() == null) {
            detector.setIterations(1L);
        }
        // Make sure there is no mix between Target and Target ID
        if (getTarget() != null && getTargetRef() != null) {
            // getTarget here is the override, so the condition holds when the reference resolves
            // to a target; clearing the inline target leaves the reference as the only source.
            _setTarget(null);
        }
    }

    @Override
    public za.ac.jaldelio.proposal.datamodel.xml.Target getTarget() {
        // Resolves against the proposal this element belongs to.
        return getTarget(proposal());
    }

    /**
     * A non-null reference takes precedence over any inline target and is looked up by id or name
     * in the given proposal; the inline target is returned only when there is no reference.
     */
    public za.ac.jaldelio.proposal.datamodel.xml.Target getTarget(IProposal proposal) {
        String targetRef = super.getTargetRef();
        za.ac.jaldelio.proposal.datamodel.xml.Target target = super.getTarget();
        if (targetRef != null) {
            return za.ac.jaldelio.proposal.datamodel.xml.Target.targetForIdOrName(proposal, getTargetRef());
        }
        return target;
    }

    @Override
    public void setTarget(za.ac.jaldelio.proposal.datamodel.xml.Target target) {
        // Stores only the target's id as a reference and clears any inline target; a null target
        // clears both.
        super._setTarget(null);
        setTargetRef(target != null ? target.getId() : null);
    }

    @Override
    public void setTargetRef(String id) {
        // Clearing the inline target first keeps the two target forms from coexisting.
        super._setTarget(null);
        super.setTargetRef(id);
    }

    /**
     * Convenience method to find the Salticam in this Acquisition instance
     */
    public Salticam salticam() {
        // Unlike customInit, this creates nothing and returns null at the first missing
        // configuration, payload or instrument.
        TelescopeConfig tc = getTelescopeConfig();
        if (tc == null) {
            return null;
        }
        List<PayloadConfig> pc = tc.payloadConfigurations(true);
        if (pc.isEmpty()) {
            return null;
        }
        List<XmlElement> instruments = pc.get(0).instruments();
        return !instruments.isEmpty() ? (Salticam) instruments.get(0) : null;
    }

    /**
     * Total exposure time
     *
     * @return total exposure time
     */
    public double exposureTime() {
        // Constant zero, so the acquisition's observing time consists of overhead alone.
        return 0.0d;
    }

    public double overheadTime() {
        // Any failure, such as a parent that is null or not an Observation, falls back to 600.0.
        try {
            Observation observation = (Observation) getParent();
            return observation.acquisitionOverhead();
        } catch (Exception e) {
            return 600.0;
        }
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        TelescopeConfig telescopeConfig = getTelescopeConfig();
        // Delegates to the telescope configuration and gives 0.0 when there is none.
        return telescopeConfig != null ? telescopeConfig.transitionTimeTo(to) : 0.0;
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // With zero exposure and an overhead of 600.0, this yields ObservingTime(600.0, 600.0).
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
        // The recursive flag is not consulted; the component is rebuilt from the same exposure and
        // overhead that updateObsTime uses.
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.ACQUISITION, "acquisition", exposureTime, overheadTime);
    }

    /**
     * The blind-offset type and its east and north offsets add nothing to the generated classes:
     * each constructor calls init() and each customInit is empty.
     */
    @XmlType(namespace = "", name = "FakeType-208")
    public static class BlindOffset extends AcquisitionImpl.BlindOffsetImpl {

        public BlindOffset() {
            init();
        }

        @Override
        protected void customInit() {

        }

        @XmlType(namespace = "", name = "FakeType-209")
        public static class EastOffset extends AcquisitionImpl.BlindOffsetImpl.EastOffsetImpl {

            public EastOffset() {
                init();
            }

            @Override
            protected void customInit() {

            }
        }

        @XmlType(namespace = "", name = "FakeType-210")
        public static class NorthOffset extends AcquisitionImpl.BlindOffsetImpl.NorthOffsetImpl {

            public NorthOffset() {
                init();
            }

            @Override
            protected void customInit() {

            }
        }
    }

}
