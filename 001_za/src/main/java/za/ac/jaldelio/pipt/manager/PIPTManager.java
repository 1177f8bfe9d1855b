package za.ac.jaldelio.pipt.manager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.JWindow;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

import za.ac.jaldelio.datamodel.Proposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ActionStateChange;
import za.ac.jaldelio.pipt.common.ActionStateChangeEvent;
import za.ac.jaldelio.pipt.common.ActionStateChangeListener;
import za.ac.jaldelio.pipt.common.Application;
import za.ac.jaldelio.pipt.common.DebugMode;
import za.ac.jaldelio.pipt.common.ErrorStream;
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.manager.action.QuitAction;
import za.ac.jaldelio.pipt.manager.gui.MainFrame;
import za.ac.jaldelio.pipt.manager.gui.MainFrameStatusBar;
import za.ac.jaldelio.pipt.manager.gui.MainFrameToolBar;
import za.ac.jaldelio.pipt.manager.gui.forms.InstallationProcessDialogOLD;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.pipt.manager.tree.NavigationTreeModel;
import za.ac.jaldelio.pipt.manager.tree.Proposals;

public class PIPTManager extends Application {

	/**
	 * The undo manager is created when the class loads, so it is available before getInstance() or
	 * launch() has run.
	 */
	private static ManagerUndoManager undoManager = ManagerUndoManager
			.getInstance();

	public static final String INSTALLED_VERSION_PREFERENCE = "za.ac.jaldelio.pipt.manager.InstalledVersion";
	public static final String DEFAULT_SERVER_PREFERENCE = "za.ac.jaldelio.pipt.manager.DefaultServer";

	// singleton instance
	private static PIPTManager manager;

	// the proposals representing the opened proposal
	private final Proposals proposals;

	private MainFrame mainFrame;
	private MainFrameStatusBar statusBar;

	private ElementSelection elementSelection;

	private final ActionStateChange actionStateChange = new ActionStateChange();

	private JWindow splashScreen;

	private static String[] commandLineArguments;

	// command line option to request running the application in debug mode
	@Option(name = "-debug", usage = "requests running in debug mode")
	private boolean debugMode;

	// command line option to override the default PIPT directory
	@Option(name = "-overridingPiptDir", usage = "overrides the default PIPT directory", required = false)
	private File overridingPiptDir;

	/**
	 * Creates the sole non hidden instance of this class and returns it.
	 * 
	 * @return sole instance of this class
	 */
	public static PIPTManager getInstance(String... arguments) {
		// Only the first call creates the instance and parses its arguments. Later calls return
		// that instance and ignore their arguments.
		if (manager == null) {
			manager = new PIPTManager();

			// The parser fills the @Option fields of the new instance, so parsing must come before
			// the debug mode and directory override below read them.
			CmdLineParser parser = new CmdLineParser(manager);
			try {
				if (arguments != null) {
					parser.parseArgument(arguments);
				}
			} catch (CmdLineException cle) {
				System.err.println("Available command line arguments:");
				parser.printUsage(System.err);
				// Invalid arguments print the usage and end the process with status -1.
				System.exit(-1);
			}
			DebugMode.setDebugMode(manager.debugMode);
			XmlElement.setDebugMode(manager.debugMode);

			// This must follow setting the debug mode because it depends on it. Outside debug
			// mode, stderr goes to ErrorStream.
			if (!DebugMode.isDebugMode()) {
				System.setErr(ErrorStream.getInstance());
			}

			// The override is set before launch() asks LocalDataStorage for the PIPT directory.
			if (manager.overridingPiptDir != null) {
				LocalDataStorage.setOverridingPiptDirectory(manager.overridingPiptDir);
			}

			try {
				manager.init();
			} catch (IOException ioe) {
				// An IOException from init() is displayed, but the instance is still stored and
				// returned.
				ThrowableHandler.display(ioe);
			}
		}
		return manager;
	}

	/**
	 * Constructor.
	 */
	public PIPTManager() {
		proposals = new Proposals();
	}

	/**
	 * Adds the specified element selection listener.
	 * 
	 * @param listener element selection listener
	 */
	public void addElementSelectionListener(ElementSelectionListener listener) {
		elementSelection.addElementSelectionListener(listener);
	}

	/**
	 * Removes the specified element selection listener.
	 * 
	 * @param listener element selection listener
	 */
	public void removeElementSelectionListener(ElementSelectionListener listener) {
		elementSelection.removeElementSelectionListener(listener);
	}

	/**
	 * Adds the specified listener which will be informed if the state of an
	 * action changes.
	 * 
	 * @param listener action state listener
	 */
	public void addActionStateChangeListener(ActionStateChangeListener listener) {
		actionStateChange.addActionStateChangeListener(listener);
	}

	/**
	 * Removes the specified listener which was informed if the state of an
	 * action changed.
	 * 
	 * @param listener the action state listener to remove
	 */
	public void removeActionStateChangeListener(
			ActionStateChangeListener listener) {
		actionStateChange.removeActionStateChangeListener(listener);
	}

	public void setStatusMessage(String message) {
		statusBar.setStatusMessage(message);
	}

	public void clearStatusMessage() {
		statusBar.clear();
	}

	/**
	 * Selects the specified element in the navigation tree.
	 * 
	 * @param selected the element to select in the navigation tree
	 */
	public void select(XmlElement selected) {
		elementSelection.select(selected);
	}

	/**
	 * Returns the selected element in the navigation tree.
	 * 
	 * @return the selected element in the navigation tree
	 */
	public XmlElement selectedElement() {
		return elementSelection.getSelected();
	}

	/**
	 * Update current selection when <code>removed</code> is about to be removed
	 *
	 * @param removed the item removed
	 * 
	 */
	public void updateSelectionOnRemove(XmlElement removed) {
		if (elementSelection != null) {
			elementSelection.updateSelectionOnRemove(removed);
		}
	}

	/**
	 * Returns the proposal associated with the currently selected element. If
	 * no element is currently selected, <code>null</code> is returned.
	 * 
	 * @return the proposal associated with the currently selected element.
	 */
	public Proposal selectedProposal() {
		XmlElement selectedElement = selectedElement();
		return (selectedElement != null) ? selectedElement.proposal() : null;
	}

	/**
	 * Reloads the form of the currently selected element.
	 */
	public void reloadForm() {
		if (mainFrame != null) {
			mainFrame.reloadForm();
		}
	}

	/**
	 * Sets the cursor for the manager.
	 * 
	 * @param cursor the cursor to set
	 */
	public void setCursor(Cursor cursor) {
		mainFrame.setCursor(cursor);
	}

	/**
	 * Returns the current cursor of the manager.
	 * 
	 * @return the current cursor of the manager.
	 */
	public Cursor getCursor() {
		return mainFrame.getCursor();
	}

	/**
	 * Returns the main frame.
	 * 
	 * @return the main frame
	 */
	@Override
	public JFrame getFrame() {
		return mainFrame;
	}

	/**
	 * Executes the code of the specified action encapsulating it in code
	 * announcing that the action is taking or has taken place (by sending
	 * relevant events to registered listeners).
	 * 
	 * @param action action to execute
	 * @param event associate action event
	 */
	public void execute(AbstractManagerAction action, ActionEvent event) {
		// Both events are built up front. FINISHED is fired in the finally block, so listeners see
		// it even if the action throws.
		ActionStateChangeEvent startingEvent = new ActionStateChangeEvent(this,
				action, ActionStateChangeEvent.ActionState.STARTING);
		ActionStateChangeEvent finishedEvent = new ActionStateChangeEvent(this,
				action, ActionStateChangeEvent.ActionState.FINISHED);
		try {
			actionStateChange.fireActionStateChangeEvent(startingEvent);

			action.actionPerformedCode(event);
		} finally {
			actionStateChange.fireActionStateChangeEvent(finishedEvent);
		}
	}

	/**
	 * Returns the proposal with the specified proposal code if it is part of
	 * this manager or <code>null</code> otherwise.
	 * 
	 * @param code proposal code
	 * @return proposal with the specified proposal code or <code>null</code> if
	 *         it is not part of this manager
	 */
	public Proposal getProposal(String code) {
		for (XmlElement proposal : proposals.getProposal()) {
			if (((Proposal) proposal).getCode() != null
					&& ((Proposal) proposal).getCode().equals(code)) {
				return (Proposal) proposal;
			}
		}
		return null;
	}

	/**
	 * Displays exception indicating that an error occurred.
	 * 
	 * @param throwable thrown exception which needs to be displayed to the
	 *        user
	 */
	public void error(Throwable throwable) {
		ThrowableHandler.display(throwable);
	}

	/**
	 * Displays error message.
	 * 
	 * @param message error message to display to the user
	 */
	public void error(String message) {
		ThrowableHandler.displayErrorMessage(null, message);
	}

	/**
	 * Returns the proposals of this manager.
	 * 
	 * @return the proposals of this manager
	 */
	public Proposals getProposals() {
		return proposals;
	}

	private void launch() {
		try {
			OSDependentCode.initializeApplication(this);

			// Set Xerces as the default XML parser implementation
			System.setProperty(
					"javax.xml.parsers.DocumentBuilderFactory",
					"org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
			System.setProperty("javax.xml.parsers.SAXParserFactory",
					"org.apache.xerces.jaxp.SAXParserFactoryImpl");

			Preferences preferences = Preferences.userRoot();
			InstallationProcessDialogOLD installationDialog = null;

			// Installation counts as done only if the preference exists and the PIPT directory
			// also exists; otherwise the installation dialog runs again.
			boolean installed = preferences.get(INSTALLED_VERSION_PREFERENCE,
					null) != null;
			// make sure that we do not only have an installed PIPT preference
			// entry but also a PIPT directory. Otherwise do the installation
			// process again.
			boolean existsRootDirectory = false;
			if (installed) {
				File rootDirectory = LocalDataStorage.getPiptDirectory();
				existsRootDirectory = rootDirectory != null
						&& rootDirectory.exists();
			}
			if (!existsRootDirectory) {
				installationDialog = new InstallationProcessDialogOLD();
				installationDialog.start();
			}

			// This blocks the launching thread, polling every 200 ms until the installation dialog
			// reports that it has finished. Interrupts are ignored.
			while (installationDialog != null
					&& !installationDialog.isInstallationFinished()) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException ie) {
				}
			}

			String currentVersion = getVersion();
			// The current version is recorded only after any installation has finished.
			preferences.put(INSTALLED_VERSION_PREFERENCE, currentVersion);

			showSplashScreen();

			Autosaving.checkForAutosaveFiles();

			// makes sure that the complete directory structure of the PIPT
			// directory is created (under the root directory)
			LocalDataStorage.getInstance();
			LocalDataStorage.removeTemporaryFiles();

			NavigationTreeModel navigationTreeModel = new NavigationTreeModel();
			// elementSelection is assigned only here. The selection listener methods, select() and
			// selectedElement() need launch() to have reached this point;
			// updateSelectionOnRemove() tolerates an earlier call.
			elementSelection = new ElementSelection(navigationTreeModel);
			JTree tree = new NavigationTree(navigationTreeModel);
			JToolBar toolbar = new MainFrameToolBar();
			statusBar = new MainFrameStatusBar();

			// The frame exists before proposals are read, but it is shown only after validation
			// and hiding the splash screen.
			mainFrame = new MainFrame(tree, toolbar, statusBar);

			// Search for proposal in directories and create the tree
			proposals.readInExistingProposals();

			XmlElement.validator(1);
			XmlElement.validator(2);

			hideSplashScreen();
			mainFrame.setVisible(true);

			final ManagerNewsChecker newsChecker = new ManagerNewsChecker();
			newsChecker.check();
		} catch (Throwable throwable) {
			ThrowableHandler.display(throwable);
			JOptionPane.showMessageDialog(null, throwable.getMessage(),
					"Launching failed", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Reads the Version.conf resource, decodes it as UTF-8 and trims it, so a trailing newline is
	 * dropped.
	 */
	public static String getVersion() throws IOException {
		InputStream input = PIPTManager.class
				.getResourceAsStream("/versionconf/Version.conf");
		ByteArrayOutputStream versionStream = new ByteArrayOutputStream();
		for (int b = input.read(); b != -1; b = input.read()) {
			versionStream.write(b);
		}
		input.close();
		String version = new String(versionStream.toByteArray(), "UTF-8")
				.trim();
		versionStream.close();
		return version;
	}

	public static String getSchemaVersion() {
		// the schema version is taken from the Phase 2 proposal data model
		return XmlElement.newInstance(
				za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal.class)
				.getSchemaVersion();
	}

	private void showSplashScreen() {
		splashScreen = new JWindow();
		splashScreen.add(new JLabel(new ImageIcon(getClass().getResource(
				"/screen/SplashScreen.jpg"))));
		splashScreen.pack();
		splashScreen.setLocationRelativeTo(null);
		splashScreen.setVisible(true);
	}

	private void hideSplashScreen() {
		// Requires showSplashScreen() to have run first.
		splashScreen.dispose();
	}

	/**
	 * Provides about information for the manager.
	 * 
	 * @return about information for the manager
	 */
	@Override
	public String about() {
		String version;
		try {
			version = getVersion();
		} catch (IOException ioe) {
			// "?" stands in when the version resource cannot be read.
			version = "?";
		}
		return "<html>" + "Principal Investigator Proposal Tool" + "<br><br>"
				+ "Version: " + version + "<br><br>"
				+ "Please send any questions, bug reports or suggestions to"
				+ "<br>" + "<code>help@proposaltool.example</code>." + "</html>";
	}

	@Override
	public void quit() {
		QuitAction.quit();
	}

	/**
	 * Shows the preference frame.
	 */
	@Override
	public void showPreferences() {
		UserPreferencesFrame.getInstance().setVisible(true);
	}

	/**
	 * Returns the undo manager for this application.
	 * 
	 * @return the undo manager for this application
	 */
	public static ManagerUndoManager getUndoManager() {
		return undoManager;
	}

	@Override
	public File getRootDirectory() {
		// make sure that the PIPT directory exists
		LocalDataStorage.getInstance();
		return LocalDataStorage.getPiptDirectory();
	}

	/**
	 * Returns the name of this application.
	 * 
	 * @return the name of this application
	 */
	@Override
	public String getName() {
		return "PiptManager";
	}

	/**
	 * Returns the user preferences.
	 * 
	 * @return the user preferences
	 */
	@Override
	public ManagerUserPreferences getUserPreferences() {
		return ManagerUserPreferences.getInstance();
	}

	/**
	 * The entry point of this standalone application.
	 * 
	 * @param argv
	 *            command line arguments
	 */
	public static void main(String[] argv) {
		// The arguments are stored before getInstance(), which parses them only if no instance
		// exists yet.
		commandLineArguments = argv;
		PIPTManager manager = getInstance(argv);
		manager.launch();
	}
}
