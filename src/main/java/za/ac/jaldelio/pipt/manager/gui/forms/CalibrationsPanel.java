package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel for editing a list of calibrations of various types. For each type there is a button
 * adding a calibration of that type, and each calibration is shown with its own panel and a button
 * removing it. A calibration can't be removed if there would be fewer calibrations of its type than
 * the minimum count for the type.
 *
 * @param <T> the calibration class
 */
public class CalibrationsPanel<T> extends JPanel {

    /**
     * Provides the calibration types, and creates calibrations and their panels.
     */
    public interface CalibrationPanelProvider<T> {

        /** Returns the calibration types, in the order in which they are shown. */
        List<String> calibrationTypes();

        /** Returns the type of the given calibration. */
        String calibrationType(T calibration) throws UnsupportedOperationException;

        /** Creates a new calibration of the given type. */
        T createCalibration(String calibrationType) throws UnsupportedOperationException;

        /** Creates the panel for editing the given calibration. */
        JComponent createCalibrationPanel(T calibration) throws UnsupportedOperationException;
    }

    private final List<T> calibrations;

    private final CalibrationPanelProvider<T> provider;

    private final Map<String, Integer> minimumCounts = new HashMap<String, Integer>();

    public CalibrationsPanel(List<T> calibrations, CalibrationPanelProvider<T> provider) {
        this.calibrations = calibrations;
        this.provider = provider;
        setLayout(new GridBagLayout());
        update();
    }

    /**
     * Sets the minimum number of calibrations of the given type.
     */
    public void setMinimumCalibrationCount(String calibrationType, int minimumCount) {
        minimumCounts.put(calibrationType, minimumCount);
        update();
    }

    private void update() {
        removeAll();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        for (final String type : provider.calibrationTypes()) {
            List<T> ofType = new ArrayList<T>();
            for (T calibration : calibrations) {
                if (type.equals(provider.calibrationType(calibration))) {
                    ofType.add(calibration);
                }
            }
            int minimumCount = minimumCounts.getOrDefault(type, 0);
            for (final T calibration : ofType) {
                JPanel calibrationPanel = new JPanel(new GridBagLayout());
                calibrationPanel.setBorder(BorderFactory.createTitledBorder(type));
                GridBagConstraints cgbc = new GridBagConstraints();
                cgbc.gridx = 0;
                cgbc.gridy = 0;
                cgbc.anchor = GridBagConstraints.WEST;
                calibrationPanel.add(provider.createCalibrationPanel(calibration), cgbc);
                cgbc.gridy++;
                JButton removeButton = new JButton("Remove " + type);
                removeButton.setEnabled(ofType.size() > minimumCount);
                removeButton.addActionListener(e -> {
                    calibrations.remove(calibration);
                    update();
                });
                calibrationPanel.add(removeButton, cgbc);
                gbc.insets = new Insets(0, 0, 10, 0);
                add(calibrationPanel, gbc);
                gbc.gridy++;
            }
            JButton addButton = new JButton("Add " + type);
            addButton.addActionListener(e -> {
                calibrations.add(provider.createCalibration(type));
                update();
            });
            gbc.insets = new Insets(0, 0, 10, 0);
            add(addButton, gbc);
            gbc.gridy++;
        }
        revalidate();
        repaint();
    }
}
