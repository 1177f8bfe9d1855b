/*
 * Builds and holds the Swing editor for the calibration of one SALTICAM calibration setup, which
 * holds at most one of three kinds: flat, bias or twilight flat. The constructor reads the kind
 * already stored via calibrationType and passes it to updateContent. updateContent keeps only the
 * chosen entry, clears the other two and swaps the matching editor into the single contentPanel.
 * contentPanel must exist before updateContent runs, which is why the constructor creates it
 * first.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.CalibrationSetup;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.Reference;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibration;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamCalibrationSetup;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.generated.CalibrationFlatRequirement;
import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

public class SalticamCalibrationContent implements CalibrationContent
{
    // control fields
	/**
	 * Calibration container
	 */
    private SalticamCalibrationSetup calibrationSetup;
	private JPanel contentPanel;

    public SalticamCalibrationContent(SalticamCalibrationSetup thePhase2Object) {
		calibrationSetup = thePhase2Object;
		
		contentPanel = new JPanel();
		
		updateContent(calibrationType(thePhase2Object));		
	}	

	@Override
	public String[] calibrationTypes(Instrument instrument) {
		String[] result = {};
		if (instrument instanceof Salticam) {
			// Night setups offer "Flat" and day setups offer "Twilight Flat"; any instrument that
			// is not Salticam gets an empty array.
			if (calibrationSetup.isDoneAtNight())
			{
				result = new String[] {"Flat", "Bias"};
			} else {
				result = new String[] {"Twilight Flat", "Bias"};
			}
		}
		return result;
	}

	@Override
	public String calibrationType(CalibrationSetup thePhase2Object) {

		if (!(thePhase2Object instanceof SalticamCalibrationSetup)) {
			return null;
		}

		// Only the first instrument reference is looked at; a setup with no references yields null
		// here and so null from the method.
		Reference<Instrument> instrRef = thePhase2Object.getInstrument().size() > 0 ? (ElementReference<Instrument>) thePhase2Object.getInstrument().get(0) : null ;
		Instrument instrument = instrRef!=null ? (Instrument)((XmlElement)thePhase2Object).referenceHandler().get(instrRef):null;
		if (!(instrument instanceof Salticam)) {
			return null;
		}

		SalticamCalibration salticamCalibration = ((SalticamCalibrationSetup) thePhase2Object).getSalticamCalibration();
		if (salticamCalibration == null){
			return null;
		}
		
		// The checks run in this order, so if more than one entry is set, "Flat" wins over "Bias",
		// which wins over "Twilight Flat".
		if(salticamCalibration.getSalticamCalibrationFlat() != null){
			return "Flat";
		}
		if(salticamCalibration.getSalticamBias() != null){
			return "Bias";
		}
		if(salticamCalibration.getSalticamImagingFlat() != null){
			return "Twilight Flat";
		}
		
		return null;
	}

	@Override
	public JPanel contentPanel() {
		return contentPanel;
	}

	@Override
	public void updateContent(String calibrationType) {
		Component panel;
		
		SalticamCalibration calibration = calibrationSetup.getSalticamCalibration(true); 

		if ("Flat".equals(calibrationType)) {
			calibration.setSalticamBias(null);
			calibration.setSalticamImagingFlat(null);
			// The flat requirement is reset to NEVER each time "Flat" is chosen, overwriting any
			// value already stored.
			calibration.getSalticamCalibrationFlat(true).setCalibrationFlatRequirement(CalibrationFlatRequirement.NEVER);
			panel = new SalticamFlatPanel(calibration.getSalticamCalibrationFlat(), false).getComponent();
		} else if ("Bias".equals(calibrationType)) {
			calibration.setSalticamCalibrationFlat(null);
			calibration.setSalticamImagingFlat(null);
			calibration.getSalticamBias(true);
			panel = new SalticamBiasPanel(calibration.getSalticamBias()).getComponent();
		} else if ("Twilight Flat".equals(calibrationType)) {
			calibration.setSalticamCalibrationFlat(null);
			calibration.setSalticamBias(null);
			calibration.getSalticamImagingFlat(true);
			panel = new TwilightFlatPanel(calibration.getSalticamImagingFlat()).getComponent();
		} else {
			//if none of the above, remove all current salticamCalibrationRecords.
			calibration.setSalticamCalibrationFlat(null);
			calibration.setSalticamBias(null);
			calibration.setSalticamImagingFlat(null);
			panel = new JLabel("");
		}

		// Removing first keeps exactly one editor in the panel; revalidate and repaint make the
		// swap show on a panel already on screen.
		contentPanel.removeAll();

		contentPanel.add(panel);
		
		contentPanel.revalidate();
		contentPanel.repaint();
	}

}
