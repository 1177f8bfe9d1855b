package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulationSetup;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.pipt.manager.gui.forms.SimulationSelectionPanel;
import za.ac.jaldelio.proposal.datamodel.xml.InstrumentSimulation;

/**
 * Action that creates an instrument from a simulation picked from a given list, and adds it
 * through the addition handler.
 */
public class AddChildFromSimulationAction extends AbstractManagerAction {

	private Class<? extends XmlElement> elementType;

	private int index;

	private ElementAdditionHandler additionHandler;

	private List<InstrumentSimulation> simulations;

	private boolean selectOnCreation;

	/**
	 * Creates the action.
	 * @param elementType The type of the created element.
	 * @param deepestCreatedType The type of the node at the end of a created path.
	 * @param additionHandler The add handler used to do the adding.
	 * @param index The index relative to the child types of the parent to
	 *            insert the new child node. If -1, the node is inserted at the
	 *            correct position for the new element's type.
	 * @param proposal The proposal the add action will act on.
	 * @param simulations The simulations the user can choose from.
	 * @param selectOnCreation If true, the created element is selected.
	 */
	public AddChildFromSimulationAction(Class<? extends XmlElement> elementType, Class<? extends XmlElement> deepestCreatedType, ElementAdditionHandler additionHandler, int index, IProposal proposal, List<InstrumentSimulation> simulations, boolean selectOnCreation) {
		super("New " + deepestCreatedType.getSimpleName() + " from simulation...", ManagerIcons.getElementIcon(elementType, proposal), "New " + deepestCreatedType.getSimpleName() + " from file");

		this.elementType = elementType;
		this.additionHandler = additionHandler;
		this.index = index;
		this.simulations = simulations;
		this.selectOnCreation = selectOnCreation;
	}

	@Override
	public void actionPerformedCode(ActionEvent e) {
		addChild();
	}

	/**
	 * Adds a new child of the type this action was instantiated with to the
	 * parent. An instance of this type is created from a simulation that the
	 * user selects.
	 */
	private void addChild() {
		// Check, if the selected child is allowed
		if (!additionHandler.isAllowedAsChild(elementType, index)) {
			// Returns silently when the handler refuses this type at this index, so no simulation
			// dialog is shown.
			return;
		}

		// choose a simulation
		SimulationSelectionPanel simulationSelectionPanel = new SimulationSelectionPanel(simulations);

		int result = ManagerOptionPane.showConfirmDialog(simulationSelectionPanel.getComponent(), "Select a simulation", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null);

		// Cancel or closing the dialog leaves the proposal unchanged.
		if (result != JOptionPane.OK_OPTION) {
			return;
		}

		InstrumentSimulation simulation = simulationSelectionPanel.getSelectedSimulation();

		Instrument instrument;
		// Reading the attachment file and building the setup share this try, so any failure is
		// shown to the user instead of escaping the action.
		try {
			File simulationFile = simulation.getAttachment().getAttachmentFile();
			InstrumentSimulationSetup simulationSetup = InstrumentSimulationSetup.getInstance(simulationFile);

			instrument = simulationSetup.getInstrument();
			// the simulators' setups hold instruments of the older data model, which are read
			// again (converted) as the proposal's instrument type
			if (!elementType.isInstance(instrument)) {
				instrument = (Instrument) XmlElement.unmarshal(new ByteArrayInputStream(((XmlElement) instrument).marshal()
						.getBytes(StandardCharsets.UTF_8)), true, 2, elementType);
			}
		} catch (IllegalArgumentException iae) {
			// the simulation type isn't supported

			String message = "The simulation file isn't supported.";

			ManagerOptionPane.showMessageDialog(message, "Error", JOptionPane.WARNING_MESSAGE, null);

			return;
		} catch (Exception ioe) {
			// This catch must stay after the IllegalArgumentException one. Java rejects a catch
			// for a subclass that follows a catch for its superclass.
			String message = "The instrument setup couldn't be created: " + ioe.getMessage();

			ManagerOptionPane.showMessageDialog(message, "Error", JOptionPane.WARNING_MESSAGE, null);

			return;
		}

		// The setup's instrument itself is added. If its runtime class isn't an XmlElement, this
		// cast throws outside any try.
		XmlElement addedElement = (XmlElement) instrument;

		try {
			additionHandler.addElement(index, addedElement);
		} catch (Exception e) {
			ManagerOptionPane.showMessageDialog("Adding isn't allowed.", "Adding forbidden", JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		if (selectOnCreation) {
			PIPTManager.getInstance().select(addedElement);
		}
	}
}
