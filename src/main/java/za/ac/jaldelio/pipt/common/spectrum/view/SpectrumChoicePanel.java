/*
 * Offers the names of the known spectrum types in a combo box and maps the chosen name back to its
 * class. The names are the keys of SpectrumDefinitionPanel.SPECTRUM_TYPES, sorted alphabetically.
 * getSelectedType looks the selected name up in the same map.
 */
package za.ac.jaldelio.pipt.common.spectrum.view;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.common.spectrum.SimulatorSpectrum;

/**
 * Lets the user choose one of the spectrum types of {@link SpectrumDefinitionPanel#SPECTRUM_TYPES}.
 */
public class SpectrumChoicePanel {
	private final JPanel rootPanel;
	private final JComboBox<String> typeComboBox;

	public SpectrumChoicePanel() {
		List<String> names = new ArrayList<String>(SpectrumDefinitionPanel.SPECTRUM_TYPES.keySet());
		// The keys are sorted, so the list order does not depend on the map's iteration order.
		Collections.sort(names);
		typeComboBox = new JComboBox<String>(names.toArray(new String[0]));
		rootPanel = new JPanel(new BorderLayout(10, 0));
		rootPanel.add(new JLabel("Spectrum type:"), BorderLayout.WEST);
		rootPanel.add(typeComboBox, BorderLayout.CENTER);
	}

	public JComponent getComponent() {
		return rootPanel;
	}

	public void setSelectedName(String name) {
		// For this non-editable combo box, a name that is not in the list leaves the current
		// selection unchanged.
		typeComboBox.setSelectedItem(name);
	}

	public Class<? extends SimulatorSpectrum> getSelectedType() {
		// The selected string is used as the key into the same map the names came from, so any
		// listed name resolves to its class.
		return SpectrumDefinitionPanel.SPECTRUM_TYPES.get((String) typeComboBox.getSelectedItem());
	}
}
