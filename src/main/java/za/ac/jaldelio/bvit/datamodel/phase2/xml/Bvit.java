package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitImpl;
import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitMode;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.WithProposalComponent;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.datamodel.Dithering;

/**
 * This is a wrapper for the JAXB generated <code>BvitImpl</code>, which is generated from
 * the XML schema.
 *
 * You add the following here:
 *
 * - An instance variable:
 *   <pre>
 *      @XmlTransient
 *      private Boolean inCalibration;
 *   </pre>
 * - Use the <code>@XmlTransient</code> annotation for all member variables that are not part
 *   of the XML file, but you want for some other reason to store in this instance.
 * - Methods that are not part of the <code>BvitImpl</code> class, but are part of the
 *   <code>Instrument</code> interface that need to be implemented.
 * - Any methods that aren't required (e.g., getters and setters for attributes, etc.).
 * - Finally but most importantly: A no argument constructor which calls init()
 *
 */
@XmlType(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
		name = "Bvit")
@XmlRootElement(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
		name = "Bvit")
public class Bvit extends BvitImpl implements Instrument, WithProposalComponent {

	/**
	 * Starts false and is kept out of the XML, so a loaded instance always begins outside
	 * calibration.
	 */
	@XmlTransient
	private Boolean inCalibration = false;

    /**
     * Null until updateProposalComponent is first called.
     */
    @XmlTransient
    private ProposalComponent proposalComponent;

	/**
	 * Zero until updateObsTime recomputes it. getObsTime returns this stored value, which goes
	 * stale after the shutter open time changes.
	 */
	@XmlTransient
	private ObservingTime obsTime = new ObservingTime(0.0, 0.0);

    public Bvit() {
        init();
    }

	@Override
	protected void customInit() {
		// Defaults are applied only to missing values, so anything already set is kept.
		if (this.isInCalibration() == null) {
			this.setInCalibration(false);
		}
		if (this.getMode() == null) {
			this._setMode(BvitMode.STREAMING);
		}
		// The IrisSize must exist before its value is checked; otherwise the next test would call
		// getValue on null.
		if (this.getIrisSize() == null) {
			IrisSize irisSize = XmlElement.newInstance(IrisSize.class);
			this._setIrisSize(irisSize);
		}
		if (this.getIrisSize().getValue() == null) {
			// Default iris size when none is given.
			this.getIrisSize()._setValue(25.0);
		}
	}

	public double readoutTime() {
		return 0;
	}

	@Override
	public Object getCalibrationLamp() {
		return null;	// BVIT has no calibration lamps
	}

	public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
		throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
	}

    /**
     * Returns the calibrations, which for BVIT is always an empty list.
     *
     * @return An empty, unmodifiable list.
     */
    @Override
	public List<Calibration> calibrations() {
		return Collections.unmodifiableList(new ArrayList<>());
	}

	@Override
	public void clearCalibrations() {
	}

	@Override
	public void addCalibration(Calibration calibration) throws IllegalArgumentException {
		throw new IllegalArgumentException("Unsupported calibration: " + calibration);
	}

    @Override
	public boolean startsWithCalibrationScreen() {
		// calibrations() is always empty, so this loop never runs and the method returns false.
		// The same holds for endsWithCalibrationScreen.
		for (Calibration calibration : calibrations()) {
			if (calibration.requiresCalibrationScreen()
					&&  calibration.calibrationRequirement().isDoneBeforeScience()) {
				return true;
			}
		}
		return false;
	}

    @Override
	public boolean endsWithCalibrationScreen() {
		for (Calibration calibration : calibrations()) {
			if (calibration.requiresCalibrationScreen()
					&&  calibration.calibrationRequirement().isDoneAfterScience()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Long getCycles() {
		return 1L;
	}

	@Override
	public void setCycles(Long cycles) {
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Instrument#setInCalibration(java.lang.Boolean)
	 */
	@Override
	public void setInCalibration(Boolean inCalibration) {
		this.inCalibration = inCalibration;
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Instrument#isInCalibration()
	 */
	@Override
	public Boolean isInCalibration() {
		return this.inCalibration;
	}

	public double exposureTime() {
		// A missing shutter open time counts as 0.
		return getShutterOpenTime(true).getValue() != null ? getShutterOpenTime(true).getValue() : 0;
	}

	public double overheadTime() {
		double overheadTime = 0.0;
		return overheadTime;
	}

	@Override
	public double transitionTimeTo(WithObsTime to) {
		double transitionTime = 0;

		// If this ends with a calibration screen and the next one starts
		// with a calibration screen, some time can be deducted.

		if (this.endsWithCalibrationScreen()
				&& to instanceof Instrument && ((Instrument)to).startsWithCalibrationScreen()) {
			// Reached only when this ends and the next item starts with a calibration screen.
			// Since endsWithCalibrationScreen is false here, the result stays 0.
			transitionTime -= 60;
		}

		return transitionTime;
	}

	@Override
	public void updateObsTime() {
		double exposureTime = exposureTime();
		double overheadTime = overheadTime();

		// Total time is exposure plus overhead, with the overhead also passed on its own. Overhead
		// is 0, so a shutter open time of 120 gives ObservingTime(120, 0).
		this.obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
	}

	@Override
	public ObservingTime getObsTime() {
		return this.obsTime;
	}

	public double calibrationTimeBeforeScience() { return 0; }

	public double calibrationTimeAfterScience() { return 0; }

	public void removeDithering() {
	}

	public void setExposureTime(Double exposureTime) {
		// Only the shutter open time changes. obsTime and proposalComponent keep their old values
		// until their update methods run.
		getShutterOpenTime(true).setValue(exposureTime);
	}

	@Override
	public void convertDefaultCalibrations() {
	}

	@Override
	public Dithering getNonNirDithering() {
		return getDithering();
	}

	@Override
	public void removeNonNirDithering() {
		removeDithering();
	}

	@Override
	public List<InstrumentProcedureStep> instrumentProcedureSteps() {
		return Collections.emptyList();
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return proposalComponent;
	}

	@Override
	public void updateProposalComponent(boolean recursive) {
		// Ignores recursive and takes the exposure time at the moment of the call.
		proposalComponent =
				new ProposalComponent(
						ProposalComponent.ProposalComponentType.SCIENCE,
						"BVIT",
						exposureTime(),
						0.0);
	}
}
