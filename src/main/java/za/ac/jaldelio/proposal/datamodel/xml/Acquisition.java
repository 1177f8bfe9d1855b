/*
 * Builds a JAXB-mapped acquisition element for a proposal and fills it with defaults. customInit
 * walks the chain of telescope configuration, first payload configuration, first instrument (a
 * Salticam), its procedure's filter array and its detector, creating or completing each level.
 * Targets are resolved through a reference id looked up in the owning proposal, and finding charts
 * are merged from the acquisition and its target. The timing methods take a zero exposure time and
 * an overhead read from the proposal's first observation that has an acquisition, and store the
 * result in obsTime and proposalComponent.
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

@XmlType(namespace = "", name = "Acquisition")
@XmlRootElement(namespace = "", name = "Acquisition")
public class Acquisition extends AcquisitionImpl implements WithObsTime, WithProposalComponent, Named
{
    /**
     * Stays at zero until updateObsTime runs, so getObsTime returns whatever was last computed,
     * not a live value.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0.0, 0.0);
    /**
     * Null until updateProposalComponent is called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

    public Acquisition() { super(); init(); }

    /**
     * The HashSet drops a chart that is attached to both the acquisition and its target, keeping
     * one copy by equals/hashCode, and the result has no defined order.
     */
    public Set<FindingChart> findingCharts()
    {
        Set<FindingChart> fcs = new HashSet<FindingChart>();
        
        List<FindingChart> fcList = this.getFindingChart(); 
        fcs.addAll(fcList);
        
        Target t = this.getTarget();       
        if (t != null) {
            fcs.addAll(t.getFindingChart());
        }
        
        return fcs;
    }
    
    /**
     * Each level is created only if it is missing, and Salticam and detector values already set
     * are kept, but the names, iterations, guide method and type of the telescope and payload
     * configurations are overwritten every time.
     */
    @Override
    protected void customInit()
    {
        TelescopeConfig telescopeConfig;
        if(getTelescopeConfig() == null)
        {
            telescopeConfig = XmlElement.newInstance(TelescopeConfig.class);
            telescopeConfig.setIterations(1L);
            setTelescopeConfig(telescopeConfig);
        }
        telescopeConfig = getTelescopeConfig();
        if(telescopeConfig.getPayloadConfig().isEmpty()) {
            PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
            payloadConfig.setType(PayloadConfigType.ACQUISITION);
            payloadConfig.setGuideMethod(GuideMethod.NONE);

            telescopeConfig.getPayloadConfig().add(payloadConfig);
        }
        // Only the first payload configuration is filled in; any others are left as they are.
        PayloadConfig payloadConfig = telescopeConfig.getPayloadConfig().get(0);
        if(payloadConfig == null)
        {
            return;
        }
        if(payloadConfig.instruments().isEmpty())
        {
            Salticam salticam = XmlElement.newInstance(Salticam.class);

            payloadConfig.instruments().add(salticam);
        }
        // Assumes the first instrument is a Salticam; any other instrument type here throws
        // ClassCastException.
        Salticam salticam = (Salticam) payloadConfig.instruments().get(0);

        telescopeConfig.setName("Telescope Configuration");
        telescopeConfig.setIterations(1L);

        payloadConfig.setName("Payload Configuration");
        payloadConfig.setGuideMethod(GuideMethod.NONE);
        payloadConfig.setType(PayloadConfigType.ACQUISITION);

        if(salticam.getName() == null)
            salticam.setName("Salticam Configuration");

        if(salticam.getCycles() == null)
            salticam.setCycles(1L);
        if(salticam.getMinimumSN() == null)
            salticam.setMinimumSN(0L);

        SalticamProcedure salticamProcedure = salticam.getSalticamProcedure(true);

        List<SalticamFilterArray> salticamFilters = salticamProcedure.getSalticamFilterArray();

        // The default filter, Johnson V with a 1.0 exposure, is added only when the list is empty,
        // so loaded filters are never replaced.
        if(salticamFilters.isEmpty())
        {
            SalticamFilterArray salticamFilterArray = XmlElement.newInstance(SalticamFilterArray.class);

            salticamFilterArray.setFilter(SalticamFilterName.JOHNSON_V);

            ExposureTime exposureTime = XmlElement.newInstance(ExposureTime.class);

            exposureTime.setValue(1.0);
            salticamFilterArray.setExposureTime(exposureTime);
            salticamFilters.add(salticamFilterArray);

        }

        SalticamDetector salticamDetector = salticam.getSalticamDetector(true);

        // Each detector default applies only to a null field; for example, a loaded PreBinRows of
        // 4 stays 4, while a missing value becomes 2.
        if(salticamDetector.getDetMode() == null)
            salticamDetector.setDetMode(SalticamDetMode.NORMAL);

        if(salticamDetector.getPreBinRows() == null)
            salticamDetector.setPreBinRows(2L);
        if(salticamDetector.getPreBinCols() == null)
            salticamDetector.setPreBinCols(2L);

        if(salticamDetector.getGain() == null)
            salticamDetector.setGain(SalticamGain.BRIGHT);

        if(salticamDetector.getReadoutSpeed() == null)
            salticamDetector.setReadoutSpeed(SalticamReadoutSpeed.FAST);

        if(salticamDetector.getIterations() == null)
            salticamDetector.setIterations(1L);
    }

    @Override
    public Target getTarget() { return getTarget(proposal()); }

    /**
     * A set reference id takes precedence: the target is looked up in the given proposal and the
     * embedded target is ignored. The embedded target is returned only when there is no reference.
     */
    public Target getTarget(IProposal proposal) {
        String tid = super.getTargetRef();
        Target t = super.getTarget();

        if (tid != null) {
            return Target.targetForId(proposal, getTargetRef());
        } else {
            return t;
        }
    }

    /**
     * Stores only the reference id; passing null clears it, so getTarget then falls back to the
     * embedded target held by the superclass.
     */
    @Override
    public void setTarget(Target target) { setTargetRef(target != null ? target.getId() : null); }

    /**
     * Read-only counterpart of customInit: it returns null at the first missing level rather than
     * creating anything.
     */
    public Salticam salticam()
    {
        TelescopeConfig telescopeConfig;
        {
            telescopeConfig = getTelescopeConfig();
            if(telescopeConfig == null)
                return null;
        }
        List<PayloadConfig> payloadConfigs = telescopeConfig.payloadConfigurations(true);
        if(payloadConfigs.isEmpty())
            return null;
        PayloadConfig payloadConfig = payloadConfigs.get(0);
        List<XmlElement> xmlElements = payloadConfig.instruments();
        if(xmlElements.isEmpty())
            return null;
        return (Salticam) xmlElements.get(0);
    }

    /**
     * A zero exposure makes the acquisition's time consist entirely of overhead.
     */
    public double exposureTime() { return 0; }

    /**
     * The acquisition overhead of the first observation in the proposal that has an acquisition,
     * or 600 seconds if there is none or it cannot be determined.
     */
    public double overheadTime() {
        // This returns the overhead of the first observation in the whole proposal that has an
        // acquisition, not necessarily the one that owns this object. Any exception, such as a
        // failed cast or a null proposal, is swallowed, and the method falls back to 600 seconds.
        try {
            for (Block b : ((Proposal) proposal()).blocks()) {
                for (Object item : b.observations()) {
                    Observation o = (Observation) item;
                    if (o.getAcquisition() != null) {
                        return o.acquisitionOverhead();
                    }
                }
            }
        }
        catch(Exception ex) {}
        return 600.0;
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        TelescopeConfig tc = getTelescopeConfig();
        // Without a telescope configuration there is no transition time.
        return tc != null ? tc.transitionTimeTo(to) : 0.0;
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // With overhead 600 and exposure 0, this stores ObservingTime(600, 600).
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }

    @Override
    public ObservingTime getObsTime() { return obsTime; }

    @Override
    public ProposalComponent getProposalComponent() { return proposalComponent; }

    @Override
    public void updateProposalComponent(boolean recursive) {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        // Built from the same exposure and overhead values as updateObsTime, labelled as an
        // acquisition component.
        proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.ACQUISITION, "acquisition",
                exposureTime, overheadTime);
    }

    /**
     * BlindOffset and its nested east and north offsets have empty customInit methods, so no
     * defaults are set for them.
     */
    @XmlType(namespace = "", name = "FakeType-212")
    public static class BlindOffset extends BlindOffsetImpl
    {
        public BlindOffset() { super(); init(); }

        @Override
        protected void customInit()
        {

        }

        @XmlType(namespace = "", name = "FakeType-213")
        public static class EastOffset extends EastOffsetImpl
        {
            public EastOffset() { super(); init(); }

            @Override
            protected void customInit()
            {

            }
        }

        @XmlType(namespace = "", name = "FakeType-214")
        public static class NorthOffset extends NorthOffsetImpl
        {
            public NorthOffset() { super(); init(); }

            @Override
            protected void customInit()
            {

            }
        }

    }

}
