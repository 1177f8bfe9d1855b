/*
 * Phase 2 HRS calibration element implementing the Calibration contract with fixed answers. There
 * is no requirement, lamp or index list, zero cycles between exposures, and never between
 * dithering steps. It always reports that a calibration screen is needed. Its mutators leave the
 * object unchanged.
 */
package za.ac.jaldelio.hrs.datamodel.phase2.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationRequirement;
import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.hrs.datamodel.phase2.xml.generated.HrsCalibrationImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibration")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase2/1.1", name = "HrsCalibration")
	public class HrsCalibration extends HrsCalibrationImpl implements Calibration  {
	
	public HrsCalibration() {
		init();
	}
	
	@Override
	protected void customInit() {
	}

	@Override
	public CalibrationRequirement calibrationRequirement() {
		// Null, not a default requirement. Callers must handle the missing value.
		return null;
	}

	@Override
	public void changeCalibrationRequirement(
			CalibrationRequirement newRequirement) {
	}

	@Override
	public List<Integer> calibrationIndices(Long numObservations,
			Dithering dithering) {
		// Returns null for every input, including null arguments, so callers must not iterate the
		// result unchecked.
		return null;
	}

	@Override
	public int cyclesBetweenExposures() {
		return 0;
	}

	@Override
	public Object calibrationLamp() {
		return null;
	}
	
	@Override
	public boolean requiresCalibrationScreen() {
		// True with no condition. HrsCalibrationSetup adds the night-time condition on top of the
		// presence of a calibration.
		return true;
	}

	@Override
	public boolean doneBetweenDitheringSteps() {
		// Always false, whatever was passed to doBetweenDitheringSteps.
		return false;
	}

	@Override
	public void doBetweenDitheringSteps(boolean done) {
		
	}
}
