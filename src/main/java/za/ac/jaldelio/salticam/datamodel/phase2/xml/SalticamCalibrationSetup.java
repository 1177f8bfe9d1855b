/*
 * Binds a Salticam calibration setup to XML and adds timing, proposal-summary and night/day logic
 * on top of the generated base. The three transient fields hold state that is kept out of the XML.
 * updateObsTime recomputes the cached observing time from SalticamExposuresAndOverheads, and
 * getObsTime only returns that cache, so callers must update before they read.
 * updateProposalComponent likewise rebuilds a cached summary from child components, and
 * setDoneAtNight changes which flat field the calibration keeps.
 */
package za.ac.jaldelio.salticam.datamodel.phase2.xml;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Calibration;
import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.salticam.datamodel.SalticamExposuresAndOverheads;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.SalticamCalibrationSetupImpl;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

@XmlType(namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibrationSetup")
@XmlRootElement(namespace= "http://www.jaldelio.ac.za/PIPT/Salticam/Phase2/1.7", name = "SalticamCalibrationSetup")
public class SalticamCalibrationSetup extends SalticamCalibrationSetupImpl implements CalibrationSetup {

	/**
	 * Starts true, so a new setup counts as a night calibration until setDoneAtNight(false) is
	 * called.
	 */
	@XmlTransient
	private boolean doneAtNight = true;

	/**
	 * Zero total and zero overhead until updateObsTime first replaces it.
	 */
	@XmlTransient
	private ObservingTime obsTime = new ObservingTime(0d,0d);

	/**
	 * Stays null until updateProposalComponent runs.
	 */
	@XmlTransient
	private ProposalComponent proposalComponent;

	public SalticamCalibrationSetup() {
		init();
	}

	@Override
	protected void customInit() {
		// override in subclass
	}


	@Override
	public double transitionTimeTo(WithObsTime to) {
		double transitionTime = SalticamExposuresAndOverheads.transitionOverhead(this, to);

		//subtract one minute if both this setup and the next instrument or setup use the calibration screen
		if (requiresCalibrationScreen()
				&& ((to instanceof Instrument && ((Instrument) to).startsWithCalibrationScreen())
				|| (to instanceof CalibrationSetup && ((CalibrationSetup)to).requiresCalibrationScreen() ))){
			// The overhead is in seconds here, so 60 is one minute; for example, 150 becomes 90.
			transitionTime -= 60;
		}

		return transitionTime;
	}
	
	@Override
	public ObservingTime getObsTime() {
		return obsTime;
	}

	private double exposureTime() {
		double exposureTime = 0;

		return exposureTime;
	}

	private double overheadTime() {
		return SalticamExposuresAndOverheads.overhead(this);
	}

	@Override
	public void updateObsTime() {
		double exposureTime = exposureTime();
		double overheadTime = overheadTime();

		// The total is exposure plus overhead, and the overhead is also stored on its own;
		// exposure is zero here, so an overhead of 30 gives ObservingTime(30, 30).
		obsTime = new ObservingTime(exposureTime + overheadTime, overheadTime);
	}

	@Override
	public XmlElementList<ElementReference> getInstrument() {
		return getSalticam();
	}

	@Override
	public Calibration getCalibration() {
		return getSalticamCalibration();
	}

	@Override
	public Class<? extends XmlElement> getInstrumentType() {
		return Salticam.class;
	}

	@Override
	public ProposalComponent getProposalComponent() {
		return proposalComponent;
	}

	@Override
	public void updateProposalComponent(boolean recursive) {
		List<ProposalComponent> childComponents = SalticamExposuresAndOverheads.proposalComponents(this);
		double totalTime = 0.0;
		double overheadTime = 0.0;
		// Sums each child's total and overhead. For example, children of (100, 20) and (50, 10)
		// give 150 and 30, so the component gets 120 as non-overhead time and 30 as overhead; an
		// empty list gives 0 and 0.
		for (ProposalComponent childComponent : childComponents) {
			ObservingTime observingTime = childComponent.getObservingTime();
			totalTime += observingTime.getTotalTime().getValue();
			overheadTime += observingTime.getOverheadTime().getValue();
		}
		// The child list is wrapped as the single element of another list.
		proposalComponent = new ProposalComponent(ProposalComponent.ProposalComponentType.CALIBRATION,
				"Salticam Calibration Setup", (Double)(totalTime - overheadTime), (Double)overheadTime, Collections.singletonList(childComponents));
	}

	@Override
	public void setDoneAtNight(boolean doneAtNight) {
		this.doneAtNight = doneAtNight;
		
		// Night setups keep the calibration flat and drop the imaging flat; day setups do the
		// opposite.
		SalticamCalibration calibration  = getSalticamCalibration(true);
		if(doneAtNight){
			calibration.setSalticamImagingFlat(null);
		} else {
			calibration.setSalticamCalibrationFlat(null);
		}
	}

	@Override
	public boolean isDoneAtNight() {
		return doneAtNight;
	}

	@Override
	public boolean requiresCalibrationScreen() {
		SalticamCalibration calibration = getSalticamCalibration();
		// True only when a calibration is present, the setup is done at night and no bias is set;
		// a missing calibration gives false.
		return calibration != null && (isDoneAtNight() && calibration.getSalticamBias() == null);
	}
}
