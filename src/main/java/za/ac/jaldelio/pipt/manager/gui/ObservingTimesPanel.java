/*
 * Singleton window that lists the observing times of the selected element, the block containing it
 * and its phase 2 proposal. The first getInstance call builds the frame and registers two
 * listeners, one for element changes and one for selection changes. Both call update only while
 * XmlElement.isUpdateObsTimePanel() is true. update rebuilds the content: it shows a message and
 * stops for no selection, for the Proposals root or for a phase 1 proposal. Otherwise it runs
 * Phase2ObsTimeCalculator and stacks one ElementObservingTimesPanel per level.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.GlobalChangeListener;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Phase2ObsTimeCalculator;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.manager.ElementSelectionEvent;
import za.ac.jaldelio.pipt.manager.ElementSelectionListener;
import za.ac.jaldelio.pipt.manager.InputComplexity;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.Block;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * Frame showing the observing times of the selected element, its block and its proposal.
 */
public class ObservingTimesPanel implements ElementListenerTarget
{
	private JPanel contentPanel;
	private JFrame frame;
	private boolean updating = false;
	/**
	 * The single instance, created on the first getInstance call.
	 */
	private static ObservingTimesPanel observingTimesPanel;

	public static ObservingTimesPanel getInstance() {
		if (observingTimesPanel == null) {
			// The instance is assigned before the listeners are registered. Both listeners read
			// this static field, and the global listener is registered with this instance as its
			// target.
			observingTimesPanel = new ObservingTimesPanel();
			//Listen for changes to elements
			XmlElement.addGlobalChangeListener(new GlobalChangeListener() {
				@Override
				public void elementChanged(ElementChangeEvent event) {
					if (XmlElement.isUpdateObsTimePanel()) {
						observingTimesPanel.update();
					}
				}
			}, observingTimesPanel);

			//Listen for changes to selected element
			PIPTManager.getInstance().addElementSelectionListener(new ElementSelectionListener() {
				@Override
				public void elementSelected(ElementSelectionEvent event) {
					if (XmlElement.isUpdateObsTimePanel()) {
						observingTimesPanel.update();
					}
				}
			});
		}
		return observingTimesPanel;
	}
	
	/**
	 * Private so that instances come only from getInstance. The 300x400 preferred size sets the
	 * scroll pane size that pack uses. The final update fills the panel before the frame is first
	 * shown.
	 */
	private ObservingTimesPanel() {
		frame = new JFrame("Observing Times");
		contentPanel = new JPanel();
		contentPanel.setLayout(new GridBagLayout());

		JScrollPane contentScrollPane = new FastScrollPane(contentPanel);
		contentScrollPane.setPreferredSize(new Dimension(300, 400));
		frame.add(contentScrollPane);
		frame.pack();
		update();
	}

	public void setVisible(boolean visible) {
		frame.setVisible(visible);
		// The content is refreshed on every call, including when the frame is being hidden.
		update();
	}

	/**
	 * Update the information displayed in the panel.
	 */

	private void update() {
		// All rows are rebuilt from scratch on each call, so nothing from the previous selection
		// is left behind.
		contentPanel.removeAll();

		XmlElement selectedElement = PIPTManager.getInstance().selectedElement();
		if (selectedElement == null) {
			contentPanel.add(new JLabel("No element selected."));
			contentPanel.revalidate();
			contentPanel.repaint();
			return;
		} else if (selectedElement instanceof Proposals) {
			contentPanel.add(new JLabel("No proposal selected."));
			contentPanel.revalidate();
			contentPanel.repaint();
			return;
		}

		// This is the element itself when it is a Block, otherwise its nearest Block ancestor. It
		// may be null, which is handled below.
		Block block = (selectedElement instanceof Block) ? (Block)selectedElement : selectedElement.ancestor(Block.class);
		IProposal proposalElement = selectedElement.proposal();
		// Phase 1 proposals stop here. The cast to Proposal below requires that any proposal
		// reaching it is a Proposal.
		if (proposalElement.getPhase() == 1) {
			contentPanel.add(new JLabel("No phase 2 proposal selected."));
			contentPanel.revalidate();
			contentPanel.repaint();
			return;
		}

		Phase2ObsTimeCalculator calc = new Phase2ObsTimeCalculator((Proposal)proposalElement);
		// The calculation runs before any row is built, so the times read in getTimesPanel come
		// after it.
		calc.calculate();

		//Draw panels for this element, the selected block and the proposal as a whole
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 15, 0);

		// Example: an element inside a block gives rows for the element, the block and the
		// proposal. A selected block gives block and proposal, because the next test skips it as
		// equal. A selected proposal gives only the proposal row.
		if (selectedElement instanceof WithObsTime && !(selectedElement instanceof IProposal)) { //the proposal itself is drawn last
			contentPanel.add(getTimesPanel((WithObsTime)selectedElement), gbc);
			gbc.gridy++;
		}
		//If the current element is already the block - no need to draw it twice
		if (block != null && !Objects.equals(block, selectedElement)) {
			contentPanel.add(getTimesPanel(block), gbc);
			gbc.gridy++;
			// The inset is cleared after the block row, so the proposal row below it has no bottom
			// gap. With no block row, the proposal keeps the 15-pixel gap.
			gbc.insets = new Insets(0, 0, 0, 0);
		}
		contentPanel.add(getTimesPanel((WithObsTime)proposalElement), gbc);
		contentPanel.revalidate();
		contentPanel.repaint();
	}

	/**
	 * Exposure time is derived as total minus overhead. For example, a total of 1200 with an
	 * overhead of 300 gives 900. A null element yields a placeholder name and all zeros.
	 */
	private JComponent getTimesPanel(WithObsTime element) {
		String elementName = "No element selected";
		double totalTime = 0;
		double overheadTime = 0;
		double exposureTime = 0;

		if (element != null) {
			ObservingTime obsTime = element.getObsTime();
			// The label is the simple class name of the type that
			// InputComplexity.getEquivalentType maps the element to.
			elementName = InputComplexity.getEquivalentType((XmlElement)element).getSimpleName();

			totalTime = obsTime.getTotalTime().getValue();
			overheadTime = obsTime.getOverheadTime().getValue();
			exposureTime = totalTime - overheadTime;
		}

		return new ElementObservingTimesPanel(elementName, exposureTime, overheadTime, totalTime).getComponent();
	}


	/**
	 * Supplies contentPanel as the component of this listener target, which getInstance passes
	 * when it registers the global change listener.
	 */
	@Override
	public Object getTargetComponent() {
		return contentPanel;
	}

}
