/*
 * Displays the grating, grating angle and camera angle of an RSS spectroscopy setup as three label
 * rows, reading them from the setup object it holds by reference. update() reads the current
 * values again and is called once by the constructor, so later changes to the setup only show
 * after another call. Missing values appear as "n/a".
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.common.RssCameraStations;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;

/**
 * The panel showing the grating, grating angle and camera angle an RSS spectroscopy setup puts on
 * the CCD. Call update() after any of them has changed.
 */
public class CCDInfoPanel {

    private static final String UNDEFINED = "n/a";

    private final RssSpectroscopy spectroscopy;

    private final JPanel rootPanel;

    private final JLabel gratingLabel = new JLabel();

    private final JLabel gratingAngleLabel = new JLabel();

    private final JLabel cameraAngleLabel = new JLabel();

    /**
     * The US locale keeps the decimal separator a point, whatever the user's default locale is.
     */
    private final NumberFormat angleFormat = NumberFormat.getNumberInstance(Locale.US);

    public CCDInfoPanel(RssSpectroscopy spectroscopy, RssConfig rssConfig) {
        this.spectroscopy = spectroscopy;
        // At most three decimals are shown: 12.34567 appears as 12.346, and 12.5 stays 12.5
        // because no minimum is set.
        angleFormat.setMaximumFractionDigits(3);
        rootPanel = new JPanel(new GridBagLayout());
        rootPanel.setBorder(BorderFactory.createTitledBorder("CCD"));
        addRow(0, "Grating", gratingLabel);
        addRow(1, "Grating angle (degrees)", gratingAngleLabel);
        addRow(2, "Camera angle (degrees)", cameraAngleLabel);
        update();
    }

    /**
     * Adds a caption in column 0 and its value label in column 1 of the given grid row.
     */
    private void addRow(int row, String label, JLabel valueLabel) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 5, 10);
        rootPanel.add(new JLabel(label), gbc);
        gbc.gridx = 1;
        rootPanel.add(valueLabel, gbc);
    }

    /**
     * Shows the current values of the spectroscopy setup.
     */
    public void update() {
        gratingLabel.setText(spectroscopy.getGrating() != null ? spectroscopy.getGrating().toString() : UNDEFINED);
        Double gratingAngle = spectroscopy.getGratingAngle() != null ? spectroscopy.getGratingAngle().getValue() : null;
        gratingAngleLabel.setText(gratingAngle != null ? angleFormat.format(gratingAngle) : UNDEFINED);
        // The camera angle isn't stored in the setup; RssCameraStations derives it from the
        // setup's art station, and without a station the row shows n/a.
        Double cameraAngle = spectroscopy.getArtStation() != null ? RssCameraStations.cameraAngle(spectroscopy.getArtStation()) : null;
        cameraAngleLabel.setText(cameraAngle != null ? angleFormat.format(cameraAngle) : UNDEFINED);
    }

    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
