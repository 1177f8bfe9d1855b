package za.ac.jaldelio.bvit.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.bvit.datamodel.phase2.xml.generated.BvitCalibrationSetupImpl;
import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * This is a wrapper for the JAXB generated <code>BvitCalibrationSetupImpl</code>,
 * which is generated from the XML schema.
 *
 * You add the following here:
 *
 * - Use the <code>@XmlTransient</code> annotation for all member variables that are not part
 *   of the XML file.
 * - Methods that are not part of the <code>BvitCalibrationSetupImpl</code> class, but are part
 *   of the <code>CalibrationSetup</code> interface that need to be implemented.
 * - Any methods that aren't required (e.g., getters and setters for attributes, etc.).
 * - Finally but most importantly: A no argument constructor which calls init()
 *
 */
@XmlType(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
		name = "BvitCalibrationSetup")
@XmlRootElement(
		namespace = "http://www.jaldelio.ac.za/PIPT/BVIT/Phase2/1.4",
		name = "BvitCalibrationSetup")
public class BvitCalibrationSetup extends BvitCalibrationSetupImpl
		implements CalibrationSetup {

	/**
	 * By default we assume the setup is done at night.
	 */
	@XmlTransient
	private boolean doneAtNight = true;

    public BvitCalibrationSetup() {
        init();
    }

	@Override
	protected void customInit() {
	}

	@Override
	public double transitionTimeTo(WithObsTime to) {
		// No transition time between this setup and the next item.
		return 0;
	}

	@Override
	public ObservingTime getObsTime() {
		// A new zero time on each call. updateObsTime does nothing, so the setup never adds
		// observing time.
		return new ObservingTime(0.0, 0.0);
	}

	@Override
	public void updateObsTime() {
	}

	@Override
	public XmlElementList<ElementReference> getInstrument() {
		// The instrument is held as a list of references to Bvit elements rather than as the
		// element itself.
		return getBvit();
	}

	@Override
	public Calibration getCalibration() {
		return getBvitCalibration();
	}

	@Override
	public Class<? extends XmlElement> getInstrumentType() {
		// Must match the element type referenced by getInstrument, which is the Phase 2 Bvit in
		// this package.
		return Bvit.class;
	}

	@Override
	public ProposalComponent getProposalComponent() {
		// Calibrations are not included in proposal component lists.
		return null;
	}

	@Override
	public void updateProposalComponent(boolean recursive) {
	}

	@Override
	public void setDoneAtNight(boolean doneAtNight) {
		// Not saved to the XML, so after reloading this is back to true. It also decides
		// requiresCalibrationScreen.
		this.doneAtNight = doneAtNight;
	}

	@Override
	public boolean isDoneAtNight() {
		return this.doneAtNight;
	}

	@Override
	public boolean requiresCalibrationScreen() {
		// The calibration screen is required whenever the setup is done at night.
		return isDoneAtNight();
	}
}
