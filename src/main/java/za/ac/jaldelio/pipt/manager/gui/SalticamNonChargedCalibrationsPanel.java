/*
 * Builds a Swing panel of three check boxes (imaging lamp flats, imaging sky flats and biases)
 * that add or remove non-charged calibrations on the given Salticam object. init stacks the boxes
 * in one column, with an orange warning block after the lamp-flat box, and sets each box from the
 * matching has* helper. Each listener then calls the add* or remove* helper for its kind. The
 * Salticam calibration list is the only shared state: it is read when the panel is built and
 * edited in place afterwards.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamMorningFlatType;

public class SalticamNonChargedCalibrationsPanel extends JPanel {
	/**
	 * Read once by init to set the boxes, then changed in place by every listener.
	 */
	private Salticam salticam;

	public SalticamNonChargedCalibrationsPanel(Salticam salticam) {
		this.salticam = salticam;
		init();
	}

	private void init() {
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;

		// The 10-pixel bottom gap applies only to the lamp-flat row and the warning block, because
		// the insets are reset to zero before the rows below them are added.
		gbc.insets = new Insets(0, 0, 10, 0);


		// imaging flats
		final JCheckBox imagingLampFlatsCheckBox = new JCheckBox("Imaging lamp flats");
		// Starts selected when any calibration already holds a LAMP imaging flat.
		imagingLampFlatsCheckBox.setSelected(hasImagingFlats(SalticamMorningFlatType.LAMP));
		imagingLampFlatsCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// Selecting appends one LAMP flat; clearing removes every LAMP flat in the list.
				if (imagingLampFlatsCheckBox.isSelected()) {
					addImagingFlats(SalticamMorningFlatType.LAMP);
				} else {
					removeImagingFlats(SalticamMorningFlatType.LAMP);
				}
			}
		});
		add(imagingLampFlatsCheckBox, gbc);
		gbc.gridy++;

                // Placed after the lamp-flat box, so it heads only the sky-flat and bias rows.
                String warning = "<html>The following calibrations are only of limited use. "+
                                 "You are strongly<br>encouraged to ask your liaison SALT "+
                                 "Astronomer before selecting them.</html>";
                JPanel warningPanel = new JPanel();
                warningPanel.setBorder(BorderFactory.createLineBorder(Color.ORANGE));
                warningPanel.setBackground(new Color(255,255,204));
                warningPanel.setForeground(Color.ORANGE);
                warningPanel.add(new JLabel(warning));
                add(warningPanel,gbc);
                gbc.gridy++;

                gbc.insets = new Insets(0, 0, 0, 0);
		// imaging flats
		final JCheckBox imagingSkyFlatsCheckBox =
                            new JCheckBox("Imaging sky flats [ask your liaison SA first before selecting]");
		// Reads SKY entries only; an existing LAMP flat does not select this box.
		imagingSkyFlatsCheckBox.setSelected(hasImagingFlats(SalticamMorningFlatType.SKY));
		imagingSkyFlatsCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				if (imagingSkyFlatsCheckBox.isSelected()) {
					addImagingFlats(SalticamMorningFlatType.SKY);
				} else {
					removeImagingFlats(SalticamMorningFlatType.SKY);
				}
			}
		});
		add(imagingSkyFlatsCheckBox, gbc);
		gbc.gridy++;

		// biases
		final JCheckBox biasesCheckBox = new JCheckBox("Biases [ask your liaison SA first before selecting]");
		biasesCheckBox.setSelected(hasBiases());
		biasesCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				if (biasesCheckBox.isSelected()) {
					addBiases();
				} else {
					removeBiases();
				}
			}
		});
		add(biasesCheckBox, gbc);
		gbc.gridy++;
	}


	// imaging flats

	private void addImagingFlats(SalticamMorningFlatType morningFlatType) {
		// Appends a new calibration on each call, with the given type and a default of 5
		// iterations. The check box calls it only when it turns selected.
		SalticamCalibration calibration = XmlElement.newInstance(SalticamCalibration.class);
		calibration.getSalticamImagingFlat(true).setType(morningFlatType);
		calibration.getSalticamImagingFlat(true).setIterations(5L);
		salticam.getSalticamNonChargedCalibration().add(calibration);
	}

	private void removeImagingFlats(SalticamMorningFlatType morningFlatType) {
		// Iterates over a copy so entries can be removed from the model's list inside the loop.
		List<SalticamCalibration> calibrations = new ArrayList<SalticamCalibration>(salticam.getSalticamNonChargedCalibration());
		for (SalticamCalibration calibration : calibrations) {
			// Matches on type only. For example, removing SKY turns [LAMP flat, SKY flat, bias]
			// into [LAMP flat, bias].
			if (calibration.getSalticamImagingFlat() != null && calibration.getSalticamImagingFlat().getType() == morningFlatType) {
				salticam.getSalticamNonChargedCalibration().remove(calibration);
			}
		}
	}

	private boolean hasImagingFlats(SalticamMorningFlatType morningFlatType) {
		// Returns at the first match; an empty list gives false.
		for (SalticamCalibration calibration : salticam.getSalticamNonChargedCalibration()) {
			if (calibration.getSalticamImagingFlat() != null && calibration.getSalticamImagingFlat().getType() == morningFlatType) {
				return true;
			}
		}
		return false;
	}


	// biases

	private void addBiases() {
		SalticamCalibration calibration = XmlElement.newInstance(SalticamCalibration.class);
		// A bias has no type, only a default of 11 iterations.
		calibration.getSalticamBias(true).setIterations(11L);
		salticam.getSalticamNonChargedCalibration().add(calibration);
	}

	private void removeBiases() {
		List<SalticamCalibration> calibrations = new ArrayList<SalticamCalibration>(salticam.getSalticamNonChargedCalibration());
		for (SalticamCalibration calibration : calibrations) {
			// Every bias entry is removed, since there is no type to match on.
			if (calibration.getSalticamBias() != null) {
				salticam.getSalticamNonChargedCalibration().remove(calibration);
			}
		}
	}

	private boolean hasBiases() {
		// True as soon as one entry holds a bias.
		for (SalticamCalibration calibration : salticam.getSalticamNonChargedCalibration()) {
			if (calibration.getSalticamBias() != null) {
				return true;
			}
		}
		return false;
	}

}
