package za.ac.jaldelio.bvit.datamodel.phase1.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase1.xml.generated.BvitImpl;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;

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
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0",
		name = "Bvit")
@XmlRootElement(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase1/1.0",
		name = "Bvit")
public class Bvit extends BvitImpl implements Instrument {

	/**
	 * Kept out of the XML file, so it is never read from or written to a proposal.
	 */
	@XmlTransient
	private Boolean inCalibration;

    public Bvit() {
        init();
    }

	@Override
	protected void customInit() {
		// Only fills in a default. A value that is already set is kept, so a true set earlier
		// survives.
		if (this.isInCalibration() == null) {
			this.setInCalibration(false);
		}
	}

	public double readoutTime() {
		return 0;
	}

	@Override
	public Object getCalibrationLamp() {
		return null;
	}

	public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
		throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
	}

	@Override
	public List<Calibration> calibrations() {
		// A new empty, read-only list on each call. addCalibration always throws, so there is
		// never anything to return.
		return Collections.unmodifiableList(new ArrayList<>());
	}

	@Override
	public void clearCalibrations() {
	}

	@Override
	public void addCalibration(Calibration calibration) throws IllegalArgumentException {
		// Phase 1 holds no calibrations, so every argument, including null, is rejected.
		throw new IllegalArgumentException("There are no calibrations in Phase1.");
	}

    @Override
	public boolean startsWithCalibrationScreen() {
		return false;
	}

    @Override
	public boolean endsWithCalibrationScreen() {
		return false;
	}

	@Override
	public Long getCycles() {
		// Fixed at one. setCycles ignores its argument, so this never changes.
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

	@Override
	public double transitionTimeTo(WithObsTime to) {
		return 0;
	}

	@Override
	public ObservingTime getObsTime() {
		// Both times are null, and a new object is made on each call. updateObsTime does nothing,
		// so there is no time to keep.
		return new ObservingTime(null, null);
	}

	@Override
	public void updateObsTime() {
	}

	public double calibrationTimeBeforeScience() { return 0; }

	public double calibrationTimeAfterScience() { return 0; }

	public Dithering getDithering() {
		return null;
	}

	public void removeDithering() {
	}

	public void setExposureTime(Double exposureTime) {
		// Always throws, because Phase 1 has no exposure time to set.
		throw new UnsupportedOperationException();
	}

	@Override
	public void convertDefaultCalibrations() { /* no calibrations in Phase1 */ }

	@Override
	public Dithering getNonNirDithering() {
		return null;
	}

	@Override
	public void removeNonNirDithering() {
	}

	@Override
	public List<InstrumentProcedureStep> instrumentProcedureSteps() {
		return Collections.emptyList();
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return null;
	}

	@Override
	public void updateProposalComponent(boolean recursive) { }
}
