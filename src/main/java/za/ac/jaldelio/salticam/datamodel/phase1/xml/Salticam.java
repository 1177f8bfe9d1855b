package za.ac.jaldelio.salticam.datamodel.phase1.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Dithering;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.salticam.datamodel.phase1.xml.generated.SalticamImpl;

/**
 * <p>Java class for Salticam complex type.
 */

/**
 * Phase 1, xml representation of the Salticam instrument.
 */

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "Salticam")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "Salticam")
public class Salticam extends SalticamImpl implements Instrument {

	/**
	 * Transient for JAXB, so this flag is never read from or written to the document; after
	 * unmarshalling it holds only what code sets.
	 */
	@XmlTransient
	private Boolean inCalibration;

	public Salticam() {
		init();
	}

	@Override
	protected void customInit() {
		// Falls back to false only when the flag is unset, so a value set before this runs is kept
		// and isInCalibration does not return null afterwards.
		if (isInCalibration() == null) {
			setInCalibration(false);
		}
	}

	/**
	 * Returns the time it takes to readout the instrument, which is always
	 * zero in Phase1.
	 */
	public double readoutTime() {
		return 0;
	}

	@Override
	public Object getCalibrationLamp() {
		return null;
	}

	/**
	 * Sets the calibration lamp to be used. In Phase1 mode, this method will
	 * throw an IllegalArgumentException with the exception object being set to
	 * the parameter <code>cal</code>. This is to indicate to the caller, that
	 * this is not a legitimate value for Phase1.
	 * 
	 * @param cal
	 *            the calibration lamp to be used.
	 * @throws IllegalArgumentException
	 *             with the exception object set to <code>cal</code>.
	 */
	public void setCalibrationLamp(Object cal) throws IllegalArgumentException {
		// Throws for every argument, null included, so no lamp can be stored in Phase1.
		throw new IllegalArgumentException("Unsupported calibration lamp: " + cal);
	}

	/**
	 * Always returns the unmodifiable empty list in Phase1.
	 * 
	 * @return the unmodifiable empty list
	 */
	@Override
	public List<Calibration> calibrations() {
		// Builds a new empty list on every call; adding to it throws
		// UnsupportedOperationException, so callers cannot collect calibrations here.
		return Collections.unmodifiableList(new ArrayList<Calibration>());
	}

	/**
	 * Removes all the calibrations set for the instrument. Does nothing in
	 * Phase1.
	 */
	@Override
	public void clearCalibrations() {

	}

	/**
	 * Adds a calibration to this instrument. In Phase1, this will throw an
	 * {@link IllegalArgumentException}
	 */
	@Override
	public void addCalibration(Calibration cal) throws IllegalArgumentException {
		throw new IllegalArgumentException("There are no calibrations in Phase1.");
	}

	/**
	 * Always returns <code>false</code> in Phase1.
	 */
	@Override
	public boolean startsWithCalibrationScreen() {
		return false;
	}

	/**
	 * Always returns <code>false</code> in Phase1.
	 */
	@Override
	public boolean endsWithCalibrationScreen() {
		return false;
	}

	/**
	 * Always returns 1 for Salticam.
	 */
	@Override
	public Long getCycles() {
		return 1L;
	}

	/**
	 * Does nothing as cycles are fixed at one for Salticam.
	 */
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

	/**
	 * The transition time is currently always set to zero for Salticam.
	 */
	@Override
	public double transitionTimeTo(WithObsTime dst) {
		return 0;
	}

	@Override
	public ObservingTime getObsTime() {
		// Returns a new object with both parts null on each call; updateObsTime does not change
		// it.
		return new ObservingTime(null, null);
	}

	@Override
	public void updateObsTime() {

	}

	public double calibrationTimeBeforeScience() {
		return 0D;
	}

	public double calibrationTimeAfterScience() {
		return 0D;
	}

	/**
	 * Returns null as there is no support for dithering in Phase1.
	 */
	public Dithering getDithering() {
		return null;
	}

	public void removeDithering() {

	}

	public void setExposureTime(Double exposureTime) {
		// Throws for every value, null included; exposure time cannot be set on this class.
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
	public void updateProposalComponent(boolean updateDatamodel) {

	}

	/**
	 * The XML type names FakeType-9 and FakeType-10 must stay distinct from the FakeType names in
	 * the generated superclasses, because JAXB rejects two classes with the same type name in one
	 * namespace.
	 */
	@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "FakeType-9")
	public static class Filters extends FiltersImpl {

		public Filters() {
			init();
		}

		@Override
		protected void customInit() {

		}

		@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Salticam/Phase1/1.3", name = "FakeType-10")
		public static class SalticamFilter extends SalticamFilterImpl {

			public SalticamFilter() {
				init();
			}

			@Override
			protected void customInit() {
			}

		}

	}
}
