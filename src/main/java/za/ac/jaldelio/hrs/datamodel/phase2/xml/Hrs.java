/*
 * Phase 2 HRS instrument element that meets the Instrument contract with fixed answers. It reports
 * no calibrations, lamp, dithering, observing time or proposal component, zero readout,
 * calibration and transition times, and an empty procedure step list. Its mutators leave the
 * object unchanged, so reads after any set or add call return the same constants.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.HrsImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "Hrs")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "Hrs")
	public class Hrs extends HrsImpl implements Instrument  {
	
	public Hrs() {
		// Runs the inherited init. customInit below adds no setup of its own.
		init();
	}
	
	@Override
	protected void customInit() {
	}

	public double readoutTime() {
		return 0.0;
	}

	@Override
	public Object getCalibrationLamp() {
		return null;
	}


	@Override
	public List<Calibration> calibrations() {
		// Returns null rather than an empty list, so a caller iterating the result must check for
		// null first.
		return null;
	}

	@Override
	public void clearCalibrations() {
	}

	@Override
	public void addCalibration(Calibration calibration)
			throws IllegalArgumentException {
		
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
	public void setInCalibration(Boolean inCal) {
	}

	@Override
	public Boolean isInCalibration() {
		// Returns null rather than false, so unboxing the result into a boolean throws
		// NullPointerException.
		return null;
	}

	public double calibrationTimeBeforeScience() {
		return 0;
	}

	public double calibrationTimeAfterScience() {
		return 0;
	}

	public Dithering getDithering() {
		return null;
	}

	public void removeDithering() {
		
	}

	public void setExposureTime(Double exposureTime) {
	}

	@Override
	public double transitionTimeTo(WithObsTime to) {
		return 0.0;
	}

	@Override
	public ObservingTime getObsTime() {
		return null;
	}

	@Override
	public void updateObsTime() {
	}

	@Override
	public void convertDefaultCalibrations() {
	}

	@Override
	public Dithering getNonNirDithering() {
		// Delegates to getDithering, so the result follows that method, which currently gives
		// null.
		return getDithering();
	}

	@Override
	public void removeNonNirDithering() {
		// Delegates to removeDithering, so the two removal paths stay identical.
		removeDithering();
	}

	@Override
	public List<InstrumentProcedureStep> instrumentProcedureSteps() {
		// Collections.emptyList is immutable, so adding to the returned list throws
		// UnsupportedOperationException.
		return Collections.emptyList();
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return null;
	}

	@Override
	public void updateProposalComponent(boolean force) {
	}
}
