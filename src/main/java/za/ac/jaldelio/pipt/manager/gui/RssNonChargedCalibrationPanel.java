/*
 * Builds a Swing panel of check boxes that add or remove non-charged calibrations on the given Rss
 * object, and sets each box from what that object already holds. At construction, init reads the
 * RSS mode once. It then shows either the spectroscopic options (spectrophotometric and Lick
 * standards, spectroscopic lamp and sky flats) or the imaging lamp and sky flats. An orange
 * warning block and a biases box appear in both cases. Each box starts selected when its has*
 * helper finds a matching calibration, and its listener calls the matching add* or remove* helper,
 * so the Rss calibration list is the only shared state.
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
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssMorningFlatType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssStandardType;

public class RssNonChargedCalibrationPanel extends JPanel {
	/**
	 * Edited in place by every helper. The boxes read its calibration list only once, in init, so
	 * later changes made elsewhere do not update their selected state.
	 */
	private Rss rss;

	public RssNonChargedCalibrationPanel(Rss rss) {
		this.rss = rss;
		init();
	}

	/**
	 * Stacks one component per row in column 0, left-aligned, and raises gridy after each add. The
	 * order of the blocks below is the order of the rows, so moving a block moves its row on
	 * screen.
	 */
	private void init() {
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;

		// A 10-pixel bottom inset leaves a gap below every row added from here on, because
		// GridBagLayout copies the constraints at each add.
		gbc.insets = new Insets(0, 0, 10, 0);

                // When the mode has an imaging or Fabry-Perot setting, imagingCalibrations is true
                // and only the imaging flat boxes are built. Otherwise only the standard and
                // spectroscopic flat boxes are built, so the two groups never appear together.
                RssMode mode = rss.getRssConfig(true).getMode(true);
                boolean imagingCalibrations = mode.getImaging() != null || mode.getFabryPerot() != null;
                if (!imagingCalibrations) {
                    final JCheckBox spectrophotometricStandardCheckBox =
                                new JCheckBox("Spectrophotometric standard");  
                    // Starts selected when any calibration in the list already holds a
                    // spectrophotometric standard.
                    spectrophotometricStandardCheckBox.setSelected(
                                hasStandard(RssStandardType.SPECTROPHOTOMETRIC));
                    spectrophotometricStandardCheckBox.addActionListener(
                                new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent) {
                            // Selecting appends one new standard calibration; clearing deletes
                            // every spectrophotometric standard in the list, duplicates included.
                            if (spectrophotometricStandardCheckBox.isSelected()) {
                                addStandard(RssStandardType.SPECTROPHOTOMETRIC);
                            } else {
                                removeStandard(RssStandardType.SPECTROPHOTOMETRIC);
                            }
                        }
                    });
                    add(spectrophotometricStandardCheckBox, gbc);
                    gbc.gridy++;
                }

                // Added in both modes. In spectroscopic mode it follows the spectrophotometric
                // box, so only the rows below it are flagged; in imaging mode it is the first row.
                String warning = "<html>The following calibrations are only of limited use or "+
                                 "need extra instructions.<br>"+
                                 "<b>Ask your liaison SALT Astronomer before selecting them."+
                                 "</b></html>";
                JPanel warningPanel = new JPanel();
                warningPanel.setBorder(BorderFactory.createLineBorder(Color.ORANGE));
                // A pale yellow fill inside an orange line border sets the warning apart from the
                // check boxes.
                warningPanel.setBackground(new Color(255,255,204));
                warningPanel.setForeground(Color.ORANGE);
                warningPanel.add(new JLabel(warning));
                add(warningPanel, gbc);
                gbc.gridy++;

                if (!imagingCalibrations) {
                    final JCheckBox lickStandardCheckBox =
                                new JCheckBox("Lick standard");  
                    lickStandardCheckBox.setSelected(
                                hasStandard(RssStandardType.LICK));
                    lickStandardCheckBox.addActionListener(
                                new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent) {
                            if (lickStandardCheckBox.isSelected()) {
                                addStandard(RssStandardType.LICK);
                            } else {
                                removeStandard(RssStandardType.LICK);
                            }
                        }
                    });
                    add(lickStandardCheckBox, gbc);
                    gbc.gridy++;
                }

                if (!imagingCalibrations) {
                    final JCheckBox spectralLampFlatsCheckBox = 
                                new JCheckBox("Spectroscopic lamp flats");
                    // Spectroscopic and imaging flats are told apart by which element the
                    // calibration holds. The lamp boxes of the two modes therefore read and write
                    // different entries, even though both use RssMorningFlatType.LAMP.
                    spectralLampFlatsCheckBox.setSelected(
                                hasSpectralFlats(RssMorningFlatType.LAMP));
                    spectralLampFlatsCheckBox.addActionListener(
                                new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent) {
                            if (spectralLampFlatsCheckBox.isSelected()) {
                                addSpectralFlats(RssMorningFlatType.LAMP);
                            } else {
                                removeSpectralFlats(RssMorningFlatType.LAMP);
                            }
                        }
                    });
                    add(spectralLampFlatsCheckBox, gbc);
                    gbc.gridy++;
                }

                if (imagingCalibrations) {
                    final JCheckBox imagingLampFlatCheckBox = 
                                new JCheckBox("Imaging lamp flats");
                    imagingLampFlatCheckBox.setSelected(
                                hasImagingFlats(RssMorningFlatType.LAMP));
                    imagingLampFlatCheckBox.addActionListener(
                                new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent) {
                            if (imagingLampFlatCheckBox.isSelected()) {
                                addImagingFlats(RssMorningFlatType.LAMP);
                            } else {
                                removeImagingFlats(RssMorningFlatType.LAMP);
                            }
                        }
                    });
                    add(imagingLampFlatCheckBox, gbc);
                    gbc.gridy++;
                }

                if (!imagingCalibrations) {
                    final JCheckBox spectralSkyFlatsCheckBox =
                                new JCheckBox("Spectroscopic sky flats");
                    spectralSkyFlatsCheckBox.setSelected(
                                hasSpectralFlats(RssMorningFlatType.SKY));
                    spectralSkyFlatsCheckBox.addActionListener(
                                new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent) {
                            if (spectralSkyFlatsCheckBox.isSelected()) {
                                addSpectralFlats(RssMorningFlatType.SKY);
                            } else {
                                removeSpectralFlats(RssMorningFlatType.SKY);
                            }
                        }
                    });
                    add(spectralSkyFlatsCheckBox, gbc);
                    gbc.gridy++;
                }

                if (imagingCalibrations) {
                    final JCheckBox imagingSkyFlatsCheckBox =
                                new JCheckBox("Imaging sky flats");
                    imagingSkyFlatsCheckBox.setSelected(
                                hasImagingFlats(RssMorningFlatType.SKY));
                    imagingSkyFlatsCheckBox.addActionListener(
                                new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent) {
                            if (imagingSkyFlatsCheckBox.isSelected()) {
                                addImagingFlats(RssMorningFlatType.SKY);
                            } else {
                                removeImagingFlats(RssMorningFlatType.SKY);
                            }
                        }
                    });
                    add(imagingSkyFlatsCheckBox, gbc);
                    gbc.gridy++;
                }

                // The biases box is built in every mode, always as the last row.
                final JCheckBox biasesCheckBox = 
                            new JCheckBox("Biases [ask your liaison SA "+
                                          "first before selecting]"); 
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

		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.gridy++;
	}

	/**
	 * Appends without looking for an existing entry, so it relies on the check box calling it only
	 * when the box turns selected. Two calls would leave two entries of that type, and
	 * removeStandard would then delete both.
	 */
	private void addStandard(RssStandardType standardType) {
		RssCalibration calibration = XmlElement.newInstance(RssCalibration.class);
		calibration.getRssStandard(true).setStandardType(standardType);
		rss.getRssNonChargedCalibration().add(calibration);
	}

	private void removeStandard(RssStandardType standardType) {
		// Iterates over a copy so entries can be removed from the model's list during the loop.
		// List.remove matches each entry by equals.
		List<RssCalibration> calibrations = new ArrayList<RssCalibration>(rss.getRssNonChargedCalibration());
		for (RssCalibration calibration : calibrations) {
			// Entries that hold no standard are skipped by the null check. For example, with [sky
			// flat, LICK standard, SPECTROPHOTOMETRIC standard] and LICK, only the middle entry is
			// removed.
			if (calibration.getRssStandard() != null && calibration.getRssStandard().getStandardType() == standardType) {
				rss.getRssNonChargedCalibration().remove(calibration);
			}
		}
	}

	/**
	 * Returns at the first match; an empty list gives false, so the box starts cleared.
	 */
	private boolean hasStandard(RssStandardType standardType) {
		for (RssCalibration calibration : rss.getRssNonChargedCalibration()) {
			if (calibration.getRssStandard() != null && calibration.getRssStandard().getStandardType() == standardType) {
				return true;
			}
		}
		return false;
	}

	// spectral flats

	private void addSpectralFlats(RssMorningFlatType morningFlatType) {
		RssCalibration calibration = XmlElement.newInstance(RssCalibration.class);
		// Sets the flat type and a default of 5 iterations before the calibration joins the model
		// list.
		calibration.getRssSpectroscopicFlat(true).setType(morningFlatType);
		calibration.getRssSpectroscopicFlat(true).setIterations(5L);
		rss.getRssNonChargedCalibration().add(calibration);
	}

	private void removeSpectralFlats(RssMorningFlatType morningFlatType) {
		List<RssCalibration> calibrations = new ArrayList<RssCalibration>(rss.getRssNonChargedCalibration());
		for (RssCalibration calibration : calibrations) {
			// Matches on flat type only, so removing LAMP leaves spectroscopic SKY flats, all
			// imaging flats, standards and biases in place.
			if (calibration.getRssSpectroscopicFlat() != null && calibration.getRssSpectroscopicFlat().getType() == morningFlatType) {
				rss.getRssNonChargedCalibration().remove(calibration);
			}
		}
	}

	/**
	 * True as soon as one spectroscopic flat of the given type is found.
	 */
	private boolean hasSpectralFlats(RssMorningFlatType morningFlatType) {
		for (RssCalibration calibration : rss.getRssNonChargedCalibration()) {
			if (calibration.getRssSpectroscopicFlat() != null && calibration.getRssSpectroscopicFlat().getType() == morningFlatType) {
				return true;
			}
		}
		return false;
	}

	// imaging flats

	private void addImagingFlats(RssMorningFlatType morningFlatType) {
		RssCalibration calibration = XmlElement.newInstance(RssCalibration.class);
		calibration.getRssImagingFlat(true).setType(morningFlatType);
		// Imaging flats get the same default of 5 iterations as spectroscopic ones.
		calibration.getRssImagingFlat(true).setIterations(5L);
		rss.getRssNonChargedCalibration().add(calibration);
	}

	private void removeImagingFlats(RssMorningFlatType morningFlatType) {
		List<RssCalibration> calibrations = new ArrayList<RssCalibration>(rss.getRssNonChargedCalibration());
		for (RssCalibration calibration : calibrations) {
			// Only imaging flats of the given type are removed; for example, removing SKY from
			// [imaging LAMP, imaging SKY, spectroscopic SKY] leaves the first and last entries.
			if (calibration.getRssImagingFlat() != null && calibration.getRssImagingFlat().getType() == morningFlatType) {
				rss.getRssNonChargedCalibration().remove(calibration);
			}
		}
	}

	private boolean hasImagingFlats(RssMorningFlatType morningFlatType) {
		for (RssCalibration calibration : rss.getRssNonChargedCalibration()) {
			if (calibration.getRssImagingFlat() != null && calibration.getRssImagingFlat().getType() == morningFlatType) {
				return true;
			}
		}
		return false;
	}


	// biases

	private void addBiases() {
		RssCalibration calibration = XmlElement.newInstance(RssCalibration.class);
		// A bias carries no type, only a default of 11 iterations.
		calibration.getRssBias(true).setIterations(11L);
		rss.getRssNonChargedCalibration().add(calibration);
	}

	private void removeBiases() {
		List<RssCalibration> calibrations = new ArrayList<RssCalibration>(rss.getRssNonChargedCalibration());
		for (RssCalibration calibration : calibrations) {
			// Every entry that holds a bias is removed, since biases have no type to match on.
			if (calibration.getRssBias() != null) {
				rss.getRssNonChargedCalibration().remove(calibration);
			}
		}
	}

	private boolean hasBiases() {
		// True as soon as one entry holds a bias; false for an empty list.
		for (RssCalibration calibration : rss.getRssNonChargedCalibration()) {
			if (calibration.getRssBias() != null) {
				return true;
			}
		}
		return false;
	}

}
