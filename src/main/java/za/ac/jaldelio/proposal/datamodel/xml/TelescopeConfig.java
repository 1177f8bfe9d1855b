/*
 * Models one telescope configuration of a proposal: a named block with an iteration count, an
 * optional on-sky position angle and guide star, and a list of payload configurations that
 * construction makes non-empty. Observing time is derived from the payload configurations and
 * iteration count through DefaultObservingTimesHandler and cached in obsTime by updateObsTime, so
 * getObsTime returns the value from the last such call until it is called again after edits.
 * transitionTimeTo charges setup time between consecutive configurations. collectWarnings records
 * non-schema warnings for exceeded available time and for a guide star given without a guide
 * method. The nested OnSkyPositionAngle keeps its units consistent with its value and
 * parallactic-angle flag.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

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
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.GuideMethod;
import za.ac.jaldelio.proposal.datamodel.xml.generated.PayloadConfigType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TelescopeConfigImpl;

@XmlType(namespace="", name="TelescopeConfig")
@XmlRootElement(namespace="", name="TelescopeConfig")
public class TelescopeConfig extends TelescopeConfigImpl implements Named, WithObsTime, WithProposalComponent {
    /**
     * Default name given in customInit when the element has no name of its own.
     */
    private static final String AUTOMATIC_NAME = "[Telescope Configuration]";

    /**
     * Key into nonSchemaWarnings; putting the same key again replaces the earlier message.
     */
    public static final String REQUESTED_TIME_WARNING = "RequestedTimeWarning";

    public static final String GUIDE_STAR_WARNING = "NoGuideMethod";

    /**
     * Cached result of the last updateObsTime call, starting as zero time, and excluded from the
     * XML binding.
     */
    @XmlTransient
    private ObservingTime obsTime = new ObservingTime(0, 0);

    /**
     * Set only by updateProposalComponent, so it stays null until that has run.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;
	
	public TelescopeConfig() {
        this.init();
    }
	/**
	 * Fills defaults only where values are absent, so an element that already has a name,
	 * iterations or payload configurations keeps them, while a new one gets the automatic name,
	 * one iteration and a single fresh PayloadConfig.
	 */
	@Override
	protected void customInit() {
		if (getName() == null) {
            setName(AUTOMATIC_NAME);
		}

		if (getIterations() == null) {
            setIterations(1L);
        }
		
        if (this.getPayloadConfig().isEmpty()) {
            PayloadConfig payloadConfig =  XmlElement.newInstance(PayloadConfig.class);
            getPayloadConfig().add(payloadConfig);
        }
	}
	
	/**
	 * The guide-star check looks only at configurations that are not nighttime calibration, while
	 * the time check covers the whole configuration.
	 */
	@Override
    protected void collectWarnings () {
		// Get a list of payload configurations, excluding nighttime calibration ones.
        List<PayloadConfig> payloadConfigs = nonNighttimeCalibrationPayloadConfigs();
		
		String requesttimewarning = Phase1Phase2Consistency.availableTimeExceededWarning(this);
        if (requesttimewarning != null) {
            this.nonSchemaWarnings.put(REQUESTED_TIME_WARNING, requesttimewarning);
        }
		
		// Warns if any non-calibration science payload configuration has guide method NONE;
		// repeated matches overwrite the same key, so at most one such message is stored.
		if (getGuideStar() != null && !this.guideStar.isEmpty()) {
			for (PayloadConfig payloadConfig : payloadConfigs) {
				if (payloadConfig != null && payloadConfig.getType() == PayloadConfigType.SCIENCE && payloadConfig.getGuideMethod() != null && payloadConfig.getGuideMethod().equals(GuideMethod.NONE)) {
					String noGuideMethodWarning = "You have provided a guide star, but decided not to use a guide method.";
					this.nonSchemaWarnings.put(GUIDE_STAR_WARNING, noGuideMethodWarning);
				}
			}
        }
	}
	
	/**
	 * Returns the non-null payload configurations in document order, dropping acquisition ones
	 * unless includeAcquisition is true; equals is called on the constant, so a configuration with
	 * a null type is kept.
	 */
	public List<PayloadConfig> payloadConfigurations(boolean includeAcquisition) {
		List<PayloadConfig> payloadConfigs = new ArrayList<PayloadConfig>();
        for (PayloadConfig pc : getPayloadConfig()) {
            if ((pc != null) && (includeAcquisition ||
                    !PayloadConfigType.ACQUISITION.equals(pc.getType()))) {
                payloadConfigs.add(pc);
            }
        }
		return payloadConfigs;
	}
	
	/**
	 * Concatenates the instruments of each selected payload configuration in order, keeping any
	 * repeats.
	 */
	public List<XmlElement> instruments(boolean includeAcquisition) {
        List<XmlElement> instruments = new ArrayList<XmlElement>();

        for (PayloadConfig pc : payloadConfigurations(includeAcquisition)) {
            instruments.addAll(pc.instruments());
        }

        return instruments;
    }
	
    /**
     * Recomputed from the current payload configurations and iterations on every call;
     * updateObsTime combines this with overheadTime.
     */
    public double exposureTime() {
        return DefaultObservingTimesHandler.exposureTime(this.getPayloadConfig(), this.getIterations());
    }

    public double overheadTime() {
        return DefaultObservingTimesHandler.overheadTime(this.getPayloadConfig(), this.getIterations());
    }
    
    /**
     * An acquisition at the start of the next configuration makes the whole transition free,
     * including the payload transition term. Otherwise 300 s of setup is added only when this
     * configuration does not end with an acquisition and the angles differ, a missing angle
     * counting as 0.0. For example, ending with a science configuration at angle 0 and moving to
     * one at 30 gives 300 plus the payload transition time, while angles null and 0 count as
     * equal.
     */
    @Override
    public double transitionTimeTo(WithObsTime to) {
        // Any other WithObsTime, and null too, fails this instanceof test and is rejected.
        if (!(to instanceof TelescopeConfig)) {
            throw new IllegalArgumentException("to argument must be a TelescopeConfig instance.");
        }

        TelescopeConfig other = (TelescopeConfig)to;

        List<PayloadConfig> payloadConfigs = this.getPayloadConfig();
        List<PayloadConfig> otherPayloadConfigs = other.getPayloadConfig();

        if (!otherPayloadConfigs.isEmpty()) {
            PayloadConfig payloadConfig2 = otherPayloadConfigs.get(0);
            if ((payloadConfig2 != null) && (payloadConfig2.getType() == PayloadConfigType.ACQUISITION)) {
                return 0.0; // No transition time if the next configuration starts with an acquisition.
            }
        }

        // Get the type of the last payload configuration of the previous TelescopeConfig
        PayloadConfigType payloadConfigType1 = null;
        // An empty list or a null last entry leaves the type null, which counts as not an
        // acquisition.
        if (!payloadConfigs.isEmpty()) {
            PayloadConfig payloadConfig1 = payloadConfigs.get(payloadConfigs.size() - 1);
            if (payloadConfig1 != null) {
                payloadConfigType1 = payloadConfig1.getType();
            }
        }

        OnSkyPositionAngle onSkyPositionAngle1 = this.getOnSkyPositionAngle();
        Double onSkyPositionAngleValue1 = (onSkyPositionAngle1 != null) ? onSkyPositionAngle1.getValue() : null;
        double positionAngle1 = (onSkyPositionAngleValue1 != null) ? onSkyPositionAngleValue1 : 0.0;

        OnSkyPositionAngle onSkyPositionAngle2 = other.getOnSkyPositionAngle();
        Double onSkyPositionAngleValue2 = (onSkyPositionAngle2 != null) ? onSkyPositionAngle2.getValue() : null;
        double positionAngle2 = (onSkyPositionAngleValue2 != null) ? onSkyPositionAngleValue2 : 0.0;

        double telescopeTime;
        if (payloadConfigType1 == PayloadConfigType.ACQUISITION) {
            // The last payload configuration is an acquisition, so no
            // additional time for telescope setup is charged.
            telescopeTime = 0.0;
        } else if (positionAngle1 == positionAngle2) {
            // The position angle didn't change.
            telescopeTime = 0.0;
        } else {
            // The last payload configuration isn't an acquisition, and the
            // position angle of the telescope changed, consuming time for
            // telescope setup (in seconds).
            telescopeTime = 300.0;
        }

        // Telescope setup time plus the transition time between the payload configurations.
        return telescopeTime + DefaultObservingTimesHandler.transitionTime(payloadConfigs, otherPayloadConfigs);
    }
	
    /**
     * Total time is exposure plus overhead, with overhead kept separately as well; for example 600
     * s exposure and 120 s overhead give ObservingTime(720, 120).
     */
    @Override
    public void updateObsTime() {
        final double exposureTime = exposureTime();
        final double overheadTime = overheadTime();
        obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
    }
	
    @Override
    public ObservingTime getObsTime() {
        return obsTime;
    }
	
	/**
	 * Null entries are kept in the result, since a null configuration is never marked as
	 * calibration.
	 */
	private List<PayloadConfig> nonNighttimeCalibrationPayloadConfigs() {
        List<PayloadConfig> nonNighttimeCalibrationPayloadConfigs = new ArrayList<PayloadConfig>();
        for (PayloadConfig payloadConfig : this.getPayloadConfig()) {

            boolean isNighttimeCalibration = false;
            if (payloadConfig != null) {
                // A payload configuration is a nighttime calibration configuration if it has the type
                // NIGHTTIME_CALIBRATION or all its instruments are RSS instruments in calibration mode.
                if (payloadConfig.getType() == PayloadConfigType.NIGHTTIME_CALIBRATION) {
                    isNighttimeCalibration = true;
                } else {
                    // The flag starts true and is cleared only by an instrument, so a
                    // configuration with no instruments counts as nighttime calibration and is
                    // left out.
                    isNighttimeCalibration = true;
                    // Any instrument that is not an Rss in calibration clears the flag and stops
                    // the scan.
                    for (XmlElement instrument : payloadConfig.instruments()) {
                        if ((instrument instanceof Rss) && ((Rss)instrument).isInCalibration()) {
                        } else {
                            isNighttimeCalibration = false;
                            break;
                        }
                    }
                }
            }

            if (!isNighttimeCalibration) {
                nonNighttimeCalibrationPayloadConfigs.add(payloadConfig);
            }
        }
        return nonNighttimeCalibrationPayloadConfigs;
    }
    
	
	@Override
    public ProposalComponent getProposalComponent() 
	{
        return proposalComponent;
    }
    @Override
    public void updateProposalComponent(boolean recursive) 
	{
        // Rebuilds the component from this element and its payload configurations, passing
        // recursive on to the helper.
        proposalComponent = ProposalComponentHelper.createProposalComponent(this, "telescope configuration", this.getPayloadConfig().toArray(), recursive);
    }
	
	@XmlType(namespace="", name="FakeType-316")
public static class GuideStar extends GuideStarImpl {

public GuideStar() {
	this.init();
}

@Override
protected void customInit() {
	
	}
}

@XmlType(namespace="", name="FakeType-317")
public static class OnSkyPositionAngle extends OnSkyPositionAngleImpl {
	
	public OnSkyPositionAngle() {
		this.init();
	}

	@Override
	protected void customInit() {
		
	}
	 
	/**
	 * Reports every child element as optional, whatever name is asked for.
	 */
	@Override
	public int getMinOccurs(String elementName) {
        return 0;
	}
	
	/**
	 * Sets the units to degrees if a value is given, and removes them otherwise.
	 */
	@Override
    public void _setValue(Double value) {
        // The value is stored first; the units call that follows goes through the override below,
        // so a set parallactic-angle flag still forces the units to null.
        super._setValue(value); 
        if (value == null) {
            this._setUnits(null);
        } else {
            this._setUnits("degrees");
        }
   }

    /**
     * If useParallacticAngle is set, then a unit cannot be specified.
     * Just make sure it becomes null.
     */ 
	@Override
    public void _setUnits(String value) {
    	// Any non-null unit becomes null while useParallacticAngle is set; null passes through
    	// unchanged.
    	if ((value != null) && (this.getUseParallacticAngle() != null)) {
    		value = null;
    	}
    	super._setUnits(value); 
    }
	
    // When useParallacticAngle is set, a unit cannot be specified.
    // Just make sure that units become null.
    @Override
    public void _setUseParallacticAngle(String value) {
        // The flag is stored before the units are set, so the override sees the new flag. Clearing
        // it restores degrees only if a value exists: value 45.0 yields degrees, and no value
        // yields null.
        super._setUseParallacticAngle(value);
        if (value != null) {
            this._setUnits(null);
        } else {
            this._setUnits((this.getValue() != null) ? "degrees" : null);
        }
    }
}
}
