package za.ac.jaldelio.pipt.manager.action;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.Named;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.CurrentDirectoryFileDialog;
import za.ac.jaldelio.pipt.common.gui.FileFilter;
import za.ac.jaldelio.pipt.manager.AbstractManagerAction;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.ManagerIcons;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;

/**
 * Action that creates a {@link XmlElement} by importing an existing file.
 * 
 */
public class AddChildFromFileAction extends AbstractManagerAction {

	private Class<? extends XmlElement> elementType;

	private int index;

	private ElementAdditionHandler additionHandler;

	private boolean selectOnCreation;
	/**
	 * Passed to the unmarshaller as the minimum version the selected file has to satisfy.
	 */
	private final static int PHASE_TWO = 2;

	/**
	 * Creates the action.
	 * @param elementType The type of the created element.
	 * @param deepestCreatedType The type of the node at the end of a created path.
	 * @param additionHandler The add handler used to do the adding.
	 * @param index The index relative to the child types of the parent to
	 *            insert the new child node. If -1, the node is inserted at the
	 *            correct position for the new element's type.
	 * @param proposal The proposal the add action will act on.
	 * @param selectOnCreation If true, the created element is selected.
	 */
	public AddChildFromFileAction(Class<? extends XmlElement> elementType, Class<? extends XmlElement> deepestCreatedType, ElementAdditionHandler additionHandler, int index, IProposal proposal, boolean selectOnCreation) {
		super("New " + deepestCreatedType.getSimpleName() + " from file...", ManagerIcons.getElementIcon(elementType, proposal), "New " + deepestCreatedType.getSimpleName() + " from file");

		this.elementType = elementType;
		this.additionHandler = additionHandler;
		this.index = index;
		this.selectOnCreation = selectOnCreation;
	}

	@Override
	public void actionPerformedCode(ActionEvent e) {
		addChild();
	}

	/**
	 * Adds a new child of the type this action was instantiated with to the
	 * parent. An instance of this type is read from a file that the user
	 * selects.
	 */
	private void addChild() {
		// Check, if the selected child is allowed
		if (!additionHandler.isAllowedAsChild(elementType, index)) {
			// Returns silently when the handler refuses this type at this index, so no file dialog
			// is shown.
			return;
		}

		CurrentDirectoryFileDialog fileChooser = new CurrentDirectoryFileDialog(PIPTManager.class, "opensave");

		fileChooser.setFileFilter(new FileFilter() {
			@Override
			public boolean accept(File f) {
				// Directories stay visible so the user can navigate. The extension check ignores
				// case, so "A.XML" is accepted too.
				return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
			}

			@Override
			public String getDescription() {
				return "XML files only";
			}
		});

		fileChooser.showOpenDialog(null);

		// Cancelling or closing the file dialog ends the action with nothing changed.
		if (fileChooser.isNoFileSelected())
			return;

		File selectedFile = fileChooser.getSelectedFile();

		// parse the file
		XmlElement addedElement;
		try {
			try (FileInputStream in = new FileInputStream(selectedFile)) {
				addedElement = XmlElement.unmarshal(in, true /* validate */, PHASE_TWO/* minVersion */, elementType);
			}

			// The name stored in the file is cleared, so the new element doesn't keep the name it
			// had there.
			if (addedElement instanceof Named) {
				((Named) addedElement).setName(null);
			}

		} catch (Exception ex) {

			// Any exception while opening, validating or parsing the file lands here. Nothing has
			// been added at this point, so the tree is unchanged.
			ThrowableHandler.displayErrorMessage(null, "The file couldn't be parsed.");

			return; // don't update UI
		}

		try {
			additionHandler.addElement(index, addedElement);
		} catch (Exception e) {
			ManagerOptionPane.showMessageDialog("Adding isn't allowed.", "Adding forbidden", JOptionPane.WARNING_MESSAGE, null);
			return;
		}

		// Only reached after the add succeeded.
		if (selectOnCreation) {
			PIPTManager.getInstance().select(addedElement);
		}
	}
}
