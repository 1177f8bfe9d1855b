/*
 * Shows three check boxes in one column that turn the Nir element's non-charged calibrations on
 * and off: a spectrophotometric standard, lamp spectroscopic flats and arcs. Each box starts
 * selected when the calibration list already holds a matching entry. Checking a box appends a new
 * NirCalibration, and unchecking it removes every matching entry. All three kinds share the one
 * list returned by nir.getNirNonChargedCalibration(), so each test and removal looks only at its
 * own kind of entry and leaves the others alone.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibration;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirMorningFlatType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirStandardType;

public class NirNonChargedCalibrationPanel extends JPanel {

    /**
     * The element whose non-charged calibration list every check box reads and edits. It is set
     * once, in the constructor.
     */
    private Nir nir;

    public NirNonChargedCalibrationPanel(Nir nir) {
        this.nir = nir;
        init();
    }

    private void init() {

        setLayout(new GridBagLayout());

        // One constraints object is reused for all three boxes. Its gridy is raised after each add
        // so the boxes stack in a single left-aligned column, and the bottom inset of 10 puts
        // space between them.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);

        final JCheckBox spectrophotometricStandardCheckBox = new JCheckBox("Spectrophotometric standard");
        // The initial state comes from the data, so a proposal that already has this standard
        // shows the box ticked.
        spectrophotometricStandardCheckBox.setSelected(hasStandard(NirStandardType.SPECTROPHOTOMETRIC));
        spectrophotometricStandardCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                if (spectrophotometricStandardCheckBox.isSelected()) {
                    addStandard(NirStandardType.SPECTROPHOTOMETRIC);
                } else {
                    removeStandard(NirStandardType.SPECTROPHOTOMETRIC);
                }
            }
        });
        add(spectrophotometricStandardCheckBox, gbc);
        gbc.gridy++;

        final JCheckBox spectroscopicLampFlatsCheckBox = new JCheckBox("Spectroscopic lamp flats");
        spectroscopicLampFlatsCheckBox.setSelected(hasSpectralFlats(NirMorningFlatType.LAMP));
        spectroscopicLampFlatsCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                if (spectroscopicLampFlatsCheckBox.isSelected()) {
                    addSpectralFlats(NirMorningFlatType.LAMP);
                } else {
                    removeSpectralFlats(NirMorningFlatType.LAMP);
                }
            }
        });
        add(spectroscopicLampFlatsCheckBox, gbc);
        gbc.gridy++;

        final JCheckBox arcsCheckBox = new JCheckBox("Arcs");
        arcsCheckBox.setSelected(hasArcs());
        arcsCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                if (arcsCheckBox.isSelected()) {
                    addArcs();
                } else {
                    removeArcs();
                }
            }
        });
        add(arcsCheckBox, gbc);
        gbc.gridy++;
    }

    /**
     * Appends one new calibration carrying the given standard type. It does not look for an
     * existing one, so two calls leave two entries.
     */
    private void addStandard(NirStandardType standardType) {
        NirCalibration calibration = XmlElement.newInstance(NirCalibration.class);
        calibration.getNirStandard(true).setStandardType(standardType);
        nir.getNirNonChargedCalibration().add(calibration);
    }

    private void removeStandard(NirStandardType standardType) {
        // The loop runs over a copy because entries are removed from the real list inside it.
        // Removing from a list while a for-each loop walks it could throw
        // ConcurrentModificationException.
        List<NirCalibration> calibrations = new ArrayList<>(nir.getNirNonChargedCalibration());
        for (NirCalibration calibration : calibrations) {
            // The null check skips entries that hold a flat or an arc rather than a standard.
            // Every matching entry is removed, so duplicates go too.
            if (calibration.getNirStandard() != null &&
                    calibration.getNirStandard().getStandardType() == standardType) {
                nir.getNirNonChargedCalibration().remove(calibration);
            }
        }
    }

    /**
     * Returns true at the first standard of the given type. An empty list gives false.
     */
    private boolean hasStandard(NirStandardType standardType) {
        for (NirCalibration calibration : nir.getNirNonChargedCalibration()) {
            if (calibration.getNirStandard() != null &&
                    calibration.getNirStandard().getStandardType() == standardType) {
                return true;
            }
        }
        return false;
    }

    private void addSpectralFlats(NirMorningFlatType morningFlatType) {
        NirCalibration calibration = XmlElement.newInstance(NirCalibration.class);
        calibration.getNirSpectroscopicFlat(true).setType(morningFlatType);
        // New flats always start at 5 iterations. The panel offers no way to choose this number.
        calibration.getNirSpectroscopicFlat(true).setIterations(5L);
        nir.getNirNonChargedCalibration().add(calibration);
    }

    /**
     * Only flats whose type equals the argument are removed. Flats of any other type stay in the
     * list.
     */
    private void removeSpectralFlats(NirMorningFlatType morningFlatType) {
        List<NirCalibration> calibrations = new ArrayList<>(nir.getNirNonChargedCalibration());
        for (NirCalibration calibration : calibrations) {
            if (calibration.getNirSpectroscopicFlat() != null &&
                    calibration.getNirSpectroscopicFlat().getType() == morningFlatType) {
                nir.getNirNonChargedCalibration().remove(calibration);
            }
        }
    }

    private boolean hasSpectralFlats(NirMorningFlatType morningFlatType) {
        for (NirCalibration calibration : nir.getNirNonChargedCalibration()) {
            if (calibration.getNirSpectroscopicFlat() != null &&
                    calibration.getNirSpectroscopicFlat().getType() == morningFlatType) {
                return true;
            }
        }
        return false;
    }

    private void addArcs() {
        NirCalibration calibration = XmlElement.newInstance(NirCalibration.class);
        // An arc entry is marked only by a non-null value. hasArcs and removeArcs test for null
        // and never look at the content.
        calibration.setNirSpectroscopicArc("");
        nir.getNirNonChargedCalibration().add(calibration);
    }

    private void removeArcs() {
        List<NirCalibration> calibrations = new ArrayList<>(nir.getNirNonChargedCalibration());
        for (NirCalibration calibration : calibrations) {
            // Removes every calibration that has an arc value, whatever that value is.
            if (calibration.getNirSpectroscopicArc() != null) {
                nir.getNirNonChargedCalibration().remove(calibration);
            }
        }
    }

    private boolean hasArcs() {
        for (NirCalibration calibration : nir.getNirNonChargedCalibration()) {
            if (calibration.getNirSpectroscopicArc() != null) {
                return true;
            }
        }
        return false;
    }

}
