/*
 * Binds the Salticam element for phase 1 and answers the Instrument interface with fixed values:
 * no calibration lamp, no calibrations, one cycle, no transition time, empty observing time and no
 * proposal component. The only state kept is the calibration flag. That flag sits in a field
 * excluded from the XML, and customInit sets it to false when it is still null. Lamps and
 * calibrations can't be added because those setters throw, while the clear, convert, update and
 * remove methods do nothing.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1SalticamImpl;

@XmlType(namespace = "", name = "P1Salticam")
@XmlRootElement(namespace = "", name = "Salticam")
public class P1Salticam extends P1SalticamImpl implements Instrument {

	@XmlTransient
	private Boolean inCalibration;

	public P1Salticam() {
		init();
	}

	@Override
	protected void customInit() {
		if (isInCalibration() == null) {
			setInCalibration(false);
		}
	}

	@Override
	public Object getCalibrationLamp() {
		return null;
	}

	public void setCalibrationLamp(Object lamp) throws IllegalArgumentException {
		// Every lamp is rejected, null included.
		throw new IllegalArgumentException("Unsupported calibration lamp: " + lamp);
	}

	@Override
	public List<Calibration> calibrations() {
		// Returns a new unmodifiable empty list on each call, so callers can't add calibrations
		// through it.
		return Collections.unmodifiableList(new ArrayList<>());
	}

	@Override
	public void clearCalibrations() {
	}

	@Override
	public void addCalibration(Calibration calibration) throws IllegalArgumentException {
		throw new IllegalArgumentException("There are no calibrations in Phase1.");
	}

	@Override
	public void convertDefaultCalibrations() {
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
		// Always one cycle. setCycles ignores its argument, so this value never changes.
		return (long) 1;
	}

	@Override
	public void setCycles(Long cycles) {
	}

	@Override
	public void setInCalibration(Boolean inCalibration) {
		this.inCalibration = inCalibration;
	}

	@Override
	public Boolean isInCalibration() {
		return inCalibration;
	}

	@Override
	public double transitionTimeTo(WithObsTime to) {
		// No transition time is charged towards any target, null included.
		return 0;
	}

	@Override
	public ObservingTime getObsTime() {
		// A new ObservingTime with both values null is built on each call. updateObsTime does
		// nothing, so no time is ever computed.
		return new ObservingTime(null, null);
	}

	@Override
	public void updateObsTime() {
	}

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
	public void updateProposalComponent(boolean recursive) {
	}

	@XmlType(namespace = "", name = "FakeType-131")
	public static class Filters extends P1SalticamImpl.FiltersImpl {
		public Filters() {
			init();
		}

		@Override
		protected void customInit() {
		}

		@XmlType(namespace = "", name = "FakeType-132")
		public static class SalticamFilter extends P1SalticamImpl.FiltersImpl.SalticamFilterImpl {
			public SalticamFilter() {
				init();
			}

			@Override
			protected void customInit() {
			}
		}
	}
}
