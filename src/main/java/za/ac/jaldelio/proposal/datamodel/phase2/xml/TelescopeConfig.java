/*
 * Extends the generated telescope configuration binding with defaults, warnings and timing.
 * customInit supplies a placeholder name, one iteration and one PayloadConfig. collectWarnings
 * checks the requested time against what is available. It also flags science payload configs that
 * use no guide method despite a guide star, and it skips nighttime calibration configs.
 * DefaultObservingTimesHandler derives exposure and overhead from the payload config references.
 * transitionTimeTo adds a fixed cost of 300 when the position angle or guide star changes, and
 * acquisition boundaries reduce that cost to zero. The nested OnSkyPositionAngle keeps its units
 * consistent with its value and its parallactic-angle setting.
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
import za.ac.jaldelio.datamodel.Phase1Phase2Consistency;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.ProposalComponentHelper;
import za.ac.jaldelio.datamodel.ReferenceHandler;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.transfer.BvitAcquisition;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.TelescopeConfigImpl;
import za.ac.jaldelio.rss.datamodel.phase2.xml.Rss;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TelescopeConfig")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TelescopeConfig")
public class TelescopeConfig extends TelescopeConfigImpl implements Named, WithObsTime, WithProposalComponent {
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";
    private static final String AUTOMATIC_NAME = "[Telescope Configuration]";
    /**
     * Key for the warning raised when a guide star is set but a science payload config uses guide
     * method NONE.
     */
    public static final String GUIDE_STAR_WARNING = "NoGuideMethod";

    /**
     * Excluded from XML binding; it holds zeros until updateObsTime caches real times.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0, 0);

    @XmlTransient
    private ProposalComponent proposalComponent;

    public TelescopeConfig() {
        init();
    }

    @Override
    protected void customInit() {
        // if the name is null, we set some automatic name
        if (getName() == null) {
            setName(AUTOMATIC_NAME);
        }

        if (getIterations() == null) {
            setIterations(1L);
        }

        // we want to make sure that we have at least one PayloadConfig
        if (getPayloadConfig().size() == 0) {
            // Guarantees at least one payload config, stored by reference and resolved later
            // through the reference handler.
            PayloadConfig payloadConfig = XmlElement.newInstance(PayloadConfig.class);
            getPayloadConfig().addAsReference(payloadConfig);
        }
    }

    @Override
    protected void collectWarnings() {
        // Only these references are scanned for the guide-star warning, so excluded calibration
        // configs never trigger it.
        List<ElementReference> payloadConfigRefs = nonNighttimeCalibrationPayloadConfigs();

        String timeExceededWarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (timeExceededWarning != null) {
            nonSchemaWarnings.put(REQUESTED_TIME_WARNING, timeExceededWarning);
        }

        // Nothing is checked when the guide star is absent or empty, so the warning only appears
        // when a guide star exists.
        if(getGuideStar() != null && !guideStar.isEmpty()) {
            for (ElementReference payloadConfigRef : payloadConfigRefs) {
                // Resolved through the reference's own handler and cast to PayloadConfig; a null
                // result is skipped on the next line.
                PayloadConfig payloadConfig = (PayloadConfig) payloadConfigRef.referenceHandler().get(payloadConfigRef);
                if(payloadConfig != null && payloadConfig.getType() == PayloadConfigType.SCIENCE) {
                    // Only an explicit NONE warns, and a null guide method does not. Several
                    // matching configs write the same key, so at most one warning is kept.
                    if(payloadConfig.getGuideMethod() != null && payloadConfig.getGuideMethod().equals(GuideMethod.NONE)) {
                        String noGuideMethodWarning = "You have provided a guide star, but decided not to use a guide method.";
                        nonSchemaWarnings.put(GUIDE_STAR_WARNING, noGuideMethodWarning);
                    }
                }
            }
        }
    }

    /**
     * Resolves the payload config references in order, drops any that resolve to null, and also
     * drops ACQUISITION configs unless includeAcquisition is true.
     */
    public List<PayloadConfig> payloadConfigurations(boolean includeAcquisition) {
        List<PayloadConfig> payloadConfigs = new ArrayList<>();
        ReferenceHandler referenceHandler = referenceHandler();
        for (ElementReference pcRef : getPayloadConfig()) {
            PayloadConfig pc = referenceHandler.get(PayloadConfig.class, pcRef);
            if (pc != null){
                if (includeAcquisition || !PayloadConfigType.ACQUISITION.equals(pc.getType())) {
                    payloadConfigs.add(pc);
                }
            }
        }
        return payloadConfigs;
    }

    public double exposureTime() {
        return DefaultObservingTimesHandler.exposureTime(getPayloadConfig(), getIterations());
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(getPayloadConfig(), getIterations());
    }

    @Override
    public double transitionTimeTo(WithObsTime to) {
        // A BvitAcquisition target is answered with 0 before the type check, so it does not throw.
        if (to instanceof BvitAcquisition) {
            // there is no transition time to a BVIT acquisition
            return 0;
        }

        if (!(to instanceof TelescopeConfig)) {
            throw new IllegalArgumentException("to argument must be a TelescopeConfig instance.");
        }

        TelescopeConfig other = (TelescopeConfig) to;
        List<ElementReference> payloadConfigs = getPayloadConfig();
        List<ElementReference> otherPayloadConfigs = other.getPayloadConfig();

        // if other starts with an acquisition, the transition time is 0.
        if (otherPayloadConfigs.size() > 0) {
            // When the next configuration opens with an ACQUISITION, the whole result is 0 and the
            // payload-level transition is not added either.
            ElementReference payloadConfigRef2 = otherPayloadConfigs.get(0);
            PayloadConfig payloadConfig2 = referenceHandler().get(PayloadConfig.class, payloadConfigRef2);

            if (payloadConfig2 != null) {
                if (payloadConfig2.getType() == PayloadConfigType.ACQUISITION) {
                    return 0;
                }
            }
        }

        // type of the last payload configuration of this (from) telescope configuration
        PayloadConfigType payloadConfigType1 = null;
        if (payloadConfigs.size() > 0) {
            // Only the last payload config of this configuration decides whether it ends with an
            // acquisition.
            ElementReference payloadConfigRef1 = payloadConfigs.get(payloadConfigs.size() - 1);
            PayloadConfig payloadConfig1 = referenceHandler().get(PayloadConfig.class, payloadConfigRef1);

            if (payloadConfig1 != null) {
                payloadConfigType1 = payloadConfig1.getType();
            }
        }

        // if the position angle is the same and the guide stars are similar(null
        // included), then transition time should be 0.

        OnSkyPositionAngle onSkyPositionAngle1 = getOnSkyPositionAngle();
        Double onSkyPositionAngleValue1 = onSkyPositionAngle1 != null ? onSkyPositionAngle1.getValue() : null;
        // A missing angle or value counts as 0, so a null angle and an explicit 0 compare as
        // equal.
        double positionAngle1 = onSkyPositionAngleValue1 != null ? onSkyPositionAngleValue1.doubleValue() : 0;
        GuideStar guideStar1 = getGuideStar();

        OnSkyPositionAngle onSkyPositionAngle2 = other.getOnSkyPositionAngle();
        Double onSkyPositionAngleValue2 = onSkyPositionAngle2 != null ? onSkyPositionAngle2.getValue() : null;
        double positionAngle2 = onSkyPositionAngleValue2 != null ? onSkyPositionAngleValue2.doubleValue() : 0;
        GuideStar guideStar2 = other.getGuideStar();

        double t;
        // if this telescope configuration ends with an acquisition, the transition time is 0.
        if (payloadConfigType1 == PayloadConfigType.ACQUISITION) {
            t = 0;
        } else if (positionAngle1 == positionAngle2 && ((guideStar1 == null && guideStar2 == null) || (guideStar1 != null && guideStar1.equals(guideStar2)))) {
            t = 0;
        } else {
            // Any change costs a fixed 300; for example, angles 30 and 45 after a SCIENCE config
            // give 300 plus the payload transition.
            t = 300;
        }

        // The payload-level transition between the two reference lists is added to the base cost
        // on every path that reaches here.
        return t + DefaultObservingTimesHandler.transitionTime(payloadConfigs, otherPayloadConfigs);
    }

    @Override
    public void updateObsTime() {
        double exposureTime = exposureTime();
        double overheadTime = overheadTime();
        obsTime = new ObservingTime((exposureTime + overheadTime), overheadTime);
    }

    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }

    /**
     * Returns the payload config references that are not treated as nighttime calibration. A
     * config is left out when its type is NIGHTTIME_CALIBRATION, or when every instrument it lists
     * is an Rss in calibration. A config with no instruments is also left out. References that
     * resolve to null are kept.
     */
    private List<ElementReference> nonNighttimeCalibrationPayloadConfigs() {
        List<ElementReference> nonNighttimeCalibrationPayloadConfigs = new ArrayList<>();
        for (ElementReference payloadConfigRef : getPayloadConfig()) {
            PayloadConfig payloadConfig = referenceHandler().get(PayloadConfig.class, payloadConfigRef);
            boolean isNighttimeCalibration = false;
            if (payloadConfig != null) {
                if (payloadConfig.getType() != PayloadConfigType.NIGHTTIME_CALIBRATION) {
                    // A non-calibration type starts as excluded, and the first instrument that is
                    // not an Rss in calibration clears the flag and stops the scan.
                    isNighttimeCalibration = true;
                    for (ElementReference instrumentRef : payloadConfig.getInstrument()) {
                        XmlElement instrument = referenceHandler().get(instrumentRef);
                        if (instrument instanceof Rss) {
                            Rss rss = (Rss) instrument;
                            if (!rss.isInCalibration()) {
                                isNighttimeCalibration = false;
                                break;
                            }
                        } else {
                            isNighttimeCalibration = false;
                            break;
                        }
                    }
                } else {
                    isNighttimeCalibration = true;
                }
            }
            // A null lookup leaves the flag false, so unresolved references are returned too.
            if (!isNighttimeCalibration) {
                nonNighttimeCalibrationPayloadConfigs.add(payloadConfigRef);
            }

        }
        return nonNighttimeCalibrationPayloadConfigs;
    }

    @Override
    public ProposalComponent getProposalComponent() {
        return proposalComponent;
    }

    @Override
    public void updateProposalComponent(boolean recursive) {
        // Uses the "telescope configuration" label with the payload config references as children.
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "telescope configuration", getPayloadConfig().toArray(), recursive);
    }

    /**
     * Compared with equals in transitionTimeTo to decide whether the guide star changed.
     */
    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-137")
    public static class GuideStar extends GuideStarImpl {
        public GuideStar() {
            init();
        }

        @Override
        protected void customInit() {

        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-138")
    public static class OnSkyPositionAngle extends OnSkyPositionAngleImpl {
        public OnSkyPositionAngle() {
            init();
        }

        @Override
        protected void customInit() {

        }

        @Override
        public int getMinOccurs(String elementName) {
            // Every element of the position angle is reported as optional, whatever its name.
            return 0;
        }

        /**
         * Force the units to be null if the value are null and force
         * the units to be "degrees" otherwise
         *
         * @param value Double value for the Position Angle
         */
        @Override
        public void _setValue(Double value) {
            // The value is stored first and the units follow it; the _setUnits override below can
            // still turn "degrees" into null when a parallactic angle is in use.
            super._setValue(value);
            if (value == null) {
                _setUnits(null);
            } else {
                _setUnits("degrees");
            }
        }

        /**
         * Setting the units to <code>null</code> if
         *      The unit argument is not null
         *      and the parallacticAngle is not null
         * @param value the units
         */
        @Override
        public void _setUnits(String value) {
            // Non-null units are discarded while a parallactic angle is set, so setting 12.0 with
            // a parallactic angle present leaves the units null.
            if (value != null && getUseParallacticAngle() != null) {
                value = null;
            }
            super._setUnits(value);
        }

        /**
         * Set the Units to <code>null</code> if the value passed in is not null
         * Set the Units to <code>""</code> otherwise
         * @param value the value for using the parallactic angle
         */
        @Override
        public void _setUseParallacticAngle(String value) {
            // Stored before the units are touched, so _setUnits sees the new parallactic setting.
            super._setUseParallacticAngle(value);
            if (value != null) {
                _setUnits(null);
            } else {
                // The empty string passes through _setUnits because the parallactic setting is now
                // null.
                _setUnits("");
            }
        }
    }

}
