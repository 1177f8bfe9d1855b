/*
 * Shows one constituent spectrum of a target spectrum as a bordered panel. The header holds the
 * spectrum's name in bold and a Remove button that asks the TargetSpectrum to remove it. The
 * details area stays empty until showDetails fills it with a component from
 * SpectrumDetailsComponentProvider. getComponent exposes the root panel for embedding.
 */
package za.ac.jaldelio.pipt.common.spectrum.view;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.pipt.common.spectrum.RedshiftedSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.TargetSpectrum;

/**
 * One constituent spectrum of the target spectrum: its name and parameters, and a button for
 * removing it.
 */
public class ConstituentSpectrumPanel {
	private final RedshiftedSpectrum spectrum;
	private final JPanel rootPanel;
	private final JPanel detailsPanel;

	public ConstituentSpectrumPanel(final RedshiftedSpectrum spectrum, final TargetSpectrum targetSpectrum) {
		this.spectrum = spectrum;
		rootPanel = new JPanel(new BorderLayout(10, 5));
		rootPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		JPanel header = new JPanel(new BorderLayout(10, 0));
		header.add(new JLabel("<html><b>" + spectrum.name() + "</b></html>"), BorderLayout.WEST);
		// The button only calls targetSpectrum.remove; taking this panel off the screen is left to
		// whoever reacts to that removal.
		header.add(new JButton(new AbstractAction("Remove") {
			public void actionPerformed(ActionEvent e) {
				targetSpectrum.remove(spectrum);
			}
		}), BorderLayout.EAST);
		rootPanel.add(header, BorderLayout.NORTH);
		// The details area starts empty, so parameters appear only after showDetails has been
		// called.
		detailsPanel = new JPanel(new BorderLayout());
		rootPanel.add(detailsPanel, BorderLayout.CENTER);
	}

	/**
	 * Shows the parameters of the spectrum.
	 */
	public void showDetails() {
		// A fresh details component is built on each call, replacing the previous one, so repeated
		// calls do not stack components.
		detailsPanel.removeAll();
		detailsPanel.add(SpectrumDetailsComponentProvider.newSpectrumDetailsComponent(spectrum), BorderLayout.CENTER);
		// Revalidate and repaint are needed because children of an already visible container
		// changed; without them the old layout would stay on screen.
		detailsPanel.revalidate();
		detailsPanel.repaint();
	}

	public JComponent getComponent() {
		return rootPanel;
	}
}
