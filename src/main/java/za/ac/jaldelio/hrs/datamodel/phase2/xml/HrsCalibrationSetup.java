/*
 * Phase 2 HRS calibration setup that links a list of references to Hrs instruments with an
 * optional HrsCalibration, both read from generated accessors. A transient doneAtNight flag
 * combines with the calibration's presence to decide whether a calibration screen is needed.
 * Timing and proposal hooks return fixed values.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.HrsCalibrationSetupImpl;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibrationSetup")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibrationSetup")
	public class HrsCalibrationSetup extends HrsCalibrationSetupImpl implements CalibrationSetup  {

	/**
	 * XmlTransient keeps the flag out of XML. It starts true on every construction, including
	 * unmarshalling, until setDoneAtNight changes it.
	 */
	@XmlTransient
	private boolean doneAtNight = true;
	
	public HrsCalibrationSetup() {
		init();
	}
	
	@Override
	protected void customInit() {
	}

	@Override
	public double transitionTimeTo(WithObsTime to) {
		return 0.0;
	}

	@Override
	public ObservingTime getObsTime() {
		// Returns a fresh zero-valued ObservingTime rather than null, so callers can read it
		// without a null check.
		return new ObservingTime(0.0, 0.0);
	}

	@Override
	public void updateObsTime() {
		
	}

	@Override
	public XmlElementList<ElementReference> getInstrument() {
		// Exposes the generated Hrs list of element references as the instrument list.
		return this.getHrs();
	}

	@Override
	public Calibration getCalibration() {
		return this.getHrsCalibration();
	}
	
	@Override
	public Class<? extends XmlElement> getInstrumentType() {
		// The instrument type is fixed to the phase 2 Hrs class, whatever the reference list
		// holds.
		return Hrs.class;
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return null;
	}

	@Override
	public void updateProposalComponent(boolean force) {
		
	}

	@Override
	public void setDoneAtNight(boolean doneAtNight) {
		this.doneAtNight = doneAtNight;
	}

	@Override
	public boolean isDoneAtNight() {
		return this.doneAtNight;
	}

	@Override
	public boolean requiresCalibrationScreen() {
		// Example: with an HrsCalibration set and setDoneAtNight(false), the result is false. With
		// no HrsCalibration, the result is false even though doneAtNight defaults to true.
		HrsCalibration calibration = this.getHrsCalibration();
		// the calibration screen is needed only for a calibration done at night
		return calibration != null && isDoneAtNight();
	}
}
