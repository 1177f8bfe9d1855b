/*
 * Runs the desktop proposal manager as a single application instance. main passes the command line
 * to getInstance, which fills the args4j option fields and applies debug mode, the PIPT directory
 * override and the Horizons URL before calling init. launch then handles installation, loads the
 * stored proposals into the shared Proposals collection and builds the main window. While the
 * program runs, the instance keeps the currently selected XmlElement and notifies selection
 * listeners when it changes, and it wraps each manager action in STARTING and FINISHED events.
 * mainFrame and statusBar exist only after launch, so the status and cursor methods need launch to
 * have finished first.
 */
package za.ac.jaldelio.pipt.manager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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

import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.datamodel.IProposal;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ActionStateChange;
import za.ac.jaldelio.pipt.common.ActionStateChangeEvent;
import za.ac.jaldelio.pipt.common.ActionStateChangeListener;
import za.ac.jaldelio.pipt.common.Application;
import za.ac.jaldelio.pipt.common.DebugMode;
import za.ac.jaldelio.pipt.common.ErrorStream;
import za.ac.jaldelio.pipt.common.OSDependentCode;
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.common.gui.IgnorableMessageDialog;
import za.ac.jaldelio.pipt.manager.action.QuitAction;
import za.ac.jaldelio.pipt.manager.gui.MainFrame;
import za.ac.jaldelio.pipt.manager.gui.MainFrameStatusBar;
import za.ac.jaldelio.pipt.manager.gui.MainFrameToolBar;
import za.ac.jaldelio.pipt.manager.gui.forms.InstallationProcessDialogOLD;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.proposal.datamodel.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.xml.Target;

public class PIPTManager extends Application {

    /**
     * One undo manager is shared by the whole application and reached through getUndoManager.
     */
    private static ManagerUndoManager undoManager = ManagerUndoManager.getInstance();

    /**
     * The <code>Preferences</code> node path and key under which the installed version of the manager is stored.
     */
    public static final String INSTALLED_VERSION_PREFERENCE = "za.ac.jaldelio.pipt.manager.InstalledVersion";

    /**
     * Created by the first getInstance call. Later calls return the same object and ignore their
     * arguments.
     */
    private static PIPTManager manager;

    /**
     * The shared proposal collection. launch fills it from local storage and hands it to the
     * navigation tree, and getProposal searches it.
     */
    private static final Proposals proposals = new Proposals();

    /**
     * Null until launch builds it. reloadForm checks for null, but setCursor and getCursor do not.
     */
    private MainFrame mainFrame;

    /**
     * Null until the first successful select.
     */
    private XmlElement selectedElement;
    
    /**
     * Created in launch, so setStatusMessage and clearStatusMessage throw NullPointerException if
     * called before then.
     */
    private MainFrameStatusBar statusBar;
    
    /**
     * Delivers the STARTING and FINISHED events that execute fires to the registered action state
     * listeners.
     */
    private final ActionStateChange actionStateChange = new ActionStateChange();

    private JWindow splashScreen;

    /**
     * Starts false and changes only through setNonStandardSetupsEnabled.
     */
    private boolean nonStandardSetupsEnabled = false;

    private static String[] commandLineArguments;
    
    /**
     * Listeners are notified in the order they were added.
     */
    private final List<ElementSelectionListener> selectionListeners = new ArrayList<ElementSelectionListener>();

    /**
     * Set to true, the manager will execute in debug mode.
     */
    @Option(name = "-debug", usage = "requests running in debug mode")
    private boolean debugMode;

    /**
     * When set, getCommandLineServer builds a Server from it.
     */
    @Option(name = "-server", usage = "server to use (will override the one chosen in the PIPT)", required = false)
    private String serverName;

    /**
     * When null, getHorizonsUrl returns a built-in default.
     */
    @Option(name = "-horizonsUrl", usage = "URL to use for Horizons ephemeris queries")
    private String horizonsUrl;

    /**
     * Passed unchanged to FindingChartAccess, which may receive null if the option was not given.
     */
    @Option(name = "-fcGenerationUrl", usage = "URL to use for finding chart generation")
    private String fcToolUrl;

    /**
     * Allows for a PIPT directory different from the default one.
     */
    @Option(name = "-overridingPiptDir", usage = "overrides the default PIPT directory", required = false)
    private File overridingPiptDir;

    @Option(name = "-noValidation", usage = "submits proposals without prior validation", required = false)
    private boolean noValidation;

    /**
     * On the first call, options are parsed before debug mode, the directory override and the
     * ephemerides query are applied, because all three read the parsed fields. A null argument
     * array skips parsing, so every option keeps its default. Invalid options print the usage to
     * standard error and end the process with status -1. An IOException from init is displayed,
     * and the instance is still returned.
     */
    public static PIPTManager getInstance(String... arguments) {
        if (manager == null) {
            manager = new PIPTManager();

            CmdLineParser parser = new CmdLineParser(manager);
            try {
                if (arguments != null) {
                    parser.parseArgument(arguments);
                }
            } catch (CmdLineException cle) {
                System.err.println("Available command line arguments:");
                parser.printUsage(System.err);
                System.exit(-1);
            }

            DebugMode.setDebugMode(manager.debugMode);
            XmlElement.setDebugMode(manager.debugMode);

            if (manager.overridingPiptDir != null) {
                LocalDataStorage.setOverridingPiptDirectory(manager.overridingPiptDir);
            }

            // The query receives the URL as it stands now, so a later setHorizonsUrl call does not
            // change the query that Target already holds.
            Target.setEphemeridesQuery(new HorizonsEphemeridesQuery(manager.getHorizonsUrl()));

            try {
                manager.init();
            } catch (IOException ioe) {
                ThrowableHandler.display(ioe);
            }
        }
        return manager;
    }

    public void addElementSelectionListener(ElementSelectionListener listener) {
        selectionListeners.add(listener);
    }
    
    public void removeElementSelectionListener(ElementSelectionListener listener) {
        selectionListeners.remove(listener);
    }
    
    public void addActionStateChangeListener(ActionStateChangeListener listener){
        actionStateChange.addActionStateChangeListener(listener);
    }

    public void removeActionStateChangeListener(ActionStateChangeListener listener){
        actionStateChange.removeActionStateChangeListener(listener);
    }

    public void setStatusMessage(String message) {
        statusBar.setStatusMessage(message);
    }
    
    public void clearStatusMessage() {
        statusBar.clear();
    }
    
    /**
     * Nothing happens and no listener hears anything when the element equals the current selection
     * (by Objects.equals), is null, or is not selectable.
     */
    public void select(XmlElement selected) {
        if (Objects.equals(selectedElement, selected)) {
            return;
        }
        if ((selected == null) || !selected.isSelectable()) {
            return;
        }
        selectedElement = selected;
        // The loop runs over a copy, so a listener can add or remove listeners during notification
        // without a ConcurrentModificationException. The contains check skips any listener that an
        // earlier listener removed. Each listener gets its own event.
        final List<ElementSelectionListener> preSelectionListeners = new ArrayList<ElementSelectionListener>(selectionListeners);
        for (ElementSelectionListener selectionListener : preSelectionListeners) {
            // At this point, other selection listeners might have been removed already.
            if (selectionListeners.contains(selectionListener)) {
                selectionListener.elementSelected(new ElementSelectionEvent(this, selectedElement));
            }
        }
    }

    /**
     * Selects the parent of an element which is about to be removed, if that element or one of its
     * descendants is selected.
     *
     * @param removed  element that is removed.
     */
    public void updateSelectionOnRemove(XmlElement removed) {
        // removed must not be null while an element is selected. If its parent is null or not
        // selectable, select ignores it and the old selection stays in place.
        if (selectedElement != null && (selectedElement == removed || removed.isAncestorOf(selectedElement))) {
            select(removed.getParent());
        }
    }

    public XmlElement selectedElement() {
        return selectedElement;
    }

    public IProposal selectedProposal() {
        final XmlElement selectedElement = selectedElement();
        // Returns the proposal of the selected element, or null when nothing is selected.
        return selectedElement != null ? selectedElement.proposal() : null;
    }

    public void reloadForm() {
        if (mainFrame != null) {
            mainFrame.reloadForm();
        }
    }

    public Server getCommandLineServer() {
    	if (serverName != null) {
    		// Each call returns a new Server with the fixed label "Command Line Choice".
    		return new Server("Command Line Choice", serverName, true, false);
    	} else {
    		return null;
    	}
    }

    public String getHorizonsUrl() {
        // The default is used whenever no -horizonsUrl option was given or setHorizonsUrl was
        // passed null.
        return horizonsUrl != null ? horizonsUrl : "https://ephemerides.example/ephemerides";
    }

    public void setHorizonsUrl(String horizonsUrl) {
        this.horizonsUrl = horizonsUrl;
    }

    public String getFindingChartGenerationUrl(Observation observation) {
        return FindingChartAccess.getFindingChartGenerationUrl(observation, fcToolUrl);
    }

    public void setFindingChartGenerationUrl(String fcToolUrl) {
        this.fcToolUrl = fcToolUrl;
    }

    public void setCursor(Cursor cursor) {
        mainFrame.setCursor(cursor);
    }

    public Cursor getCursor() {
        return mainFrame.getCursor();
    }

    /**
     * Gives access to the root frame of this application.
     * @return the root frame of this application
     */
    @Override
    public JFrame getFrame() {
        return mainFrame;
    }
    
    /**
     * Both events are created before the action runs. FINISHED is fired in finally, so listeners
     * get it even when the action throws, and the exception still reaches the caller.
     */
    public void execute(AbstractManagerAction action, ActionEvent event) {
        ActionStateChangeEvent startingEvent = new ActionStateChangeEvent(this, action, ActionStateChangeEvent.ActionState.STARTING);
        ActionStateChangeEvent finishedEvent = new ActionStateChangeEvent(this, action, ActionStateChangeEvent.ActionState.FINISHED);
        try {
            actionStateChange.fireActionStateChangeEvent(startingEvent);
            action.actionPerformedCode(event);
        } finally {
            actionStateChange.fireActionStateChangeEvent(finishedEvent);
        }
    }

    /**
     * Linear search that returns the first proposal whose code equals the argument. Proposals with
     * a null code are skipped, and a null argument never matches. Every element in the collection
     * is cast to IProposal.
     */
    public IProposal getProposal(String code) {
        for(XmlElement proposal:proposals.getProposal()){
            if((((IProposal)proposal).getCode()!=null) && (((IProposal)proposal).getCode()).equals(code)){
                return (IProposal)proposal;}
        }
        return null;
        
    }

    public void setNonStandardSetupsEnabled(boolean nonStandardSetupsEnabled) {
        this.nonStandardSetupsEnabled = nonStandardSetupsEnabled;
    }

    public boolean isNonStandardSetupsEnabled() {
        return this.nonStandardSetupsEnabled;
    }

    /**
     * The default error handling: displays a given error with the throwable handler.
     */
    public void error(Throwable throwable) {
        ThrowableHandler.display(throwable);
    }

    /**
     * The default error handling: displays a given error message with the throwable handler.
     */
    public void error(String message) {
        ThrowableHandler.displayErrorMessage(null, message);
    }

    public static Proposals getProposals() {
        return proposals;
    }

    /**
     * The steps run in a fixed order. First come the breaking-changes dialog, the update check,
     * standard-error redirection outside debug mode and OS-specific setup. Then the parser
     * properties are set, and installation is checked and awaited. After that the version is
     * recorded, the splash is shown, storage and proposals are loaded, and the window is built and
     * shown. Any Throwable is both passed to the throwable handler and shown in a "Launching
     * failed" dialog.
     */
    private void launch() {
        try {
            String message = "<html>" +
            		"<p><b>Version 6 is not backwards-compatible; once you have opened this version, the proposals cannot be opened<br>" +
            		"in a previous version of the PIPT any longer.</b><br>" +
            		"You can still import them from the server in an older PIPT version, though.</p>" +
            		"<p><br>Please note these important changes:<ul>" +
            		"<li>Instrument setups <b>cannot be reused</b> in multiple observations any longer.</li>" +
            		"<li>You have to <b>explicitly choose the semester to submit</b> on the General Proposal Information tab.</li>" + 
            		"</ul>" +
            		"<p>See https://docs.example/version-6/ for more details.</p>" +
            		"</html>";
            IgnorableMessageDialog breakingChangesDialog = new IgnorableMessageDialog("movingToVersion6", null,
                    new JLabel(message), "Version 6");
            breakingChangesDialog.show();
            checkForUpdates();
            if (!DebugMode.isDebugMode()) {
                System.setErr(ErrorStream.getInstance());
            }
            new OSDependentCode(this).initializeApplication();

            // These system properties make the JAXP factory lookups return the Xerces
            // implementations. They are set before proposals are read, so that reading uses them.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
            System.setProperty("javax.xml.parsers.SAXParserFactory", "org.apache.xerces.jaxp.SAXParserFactoryImpl");

            final Preferences preferences = Preferences.userRoot();
            InstallationProcessDialogOLD installationDialog = null;
            // The tool counts as installed when a version preference exists. The installation
            // dialog starts when there is no preference or the PIPT directory is missing.
            boolean installed = preferences.get(INSTALLED_VERSION_PREFERENCE, null) != null;
            boolean existsRootDirectory = false;
            if (installed) {
                File rootDirectory = LocalDataStorage.getPiptDirectory();
                existsRootDirectory = (rootDirectory != null) && rootDirectory.exists();
            }
            if (!existsRootDirectory) {
                installationDialog = new InstallationProcessDialogOLD();
                installationDialog.start();
            }

            // Polls every 200 ms until the installation reports that it has finished. An interrupt
            // only leads to another sleep, and the loop is skipped when no dialog was started.
            while ((installationDialog != null) && !installationDialog.isInstallationFinished()) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    // will sleep again
                }
            }

            final String currentVersion = getVersion();
            // The version is recorded after installation finishes, so a later launch with the
            // directory present skips the installation dialog.
            preferences.put(INSTALLED_VERSION_PREFERENCE, currentVersion);

            showSplashScreen();

            Autosaving.checkForAutosaveFiles();

            // The storage instance is obtained before the static temporary-file and proposal
            // calls, in the same order that getRootDirectory follows.
            LocalDataStorage.getInstance();

            LocalDataStorage.removeTemporaryFiles();

            proposals.readInExistingProposals();

            XmlElement.validator(1);
            XmlElement.validator(2);

            JTree tree = new NavigationTree(proposals);

            JToolBar toolbar = new MainFrameToolBar();
            statusBar = new MainFrameStatusBar();

            mainFrame = new MainFrame(tree, toolbar, statusBar);

            // The splash is removed after the main frame is built and before the frame is shown.
            hideSplashScreen();
            mainFrame.setVisible(true);

            // check for manager news item.
            new ManagerNewsChecker().check();
        } catch (Throwable throwable) {
            ThrowableHandler.display(throwable);
            JOptionPane.showMessageDialog(null, throwable.getMessage(), "Launching failed", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public String getVersion() throws IOException {
        return getVersionString();
    }

    /**
     * Reads the Version.conf resource one byte at a time, decodes the bytes as UTF-8 and trims the
     * result. If the resource is missing, getResourceAsStream returns null and the first read
     * throws NullPointerException.
     */
    public static String getVersionString() throws IOException {
        InputStream input = PIPTManager.class.getResourceAsStream("/versionconf/Version.conf");

        ByteArrayOutputStream versionStream = new ByteArrayOutputStream();

        for (int b = input.read(); b != -1; b = input.read()) {
            versionStream.write(b);
        }

        input.close();
        String version = new String(versionStream.toByteArray(), "UTF-8").trim();
        versionStream.close();
        return version;
    }

    private void showSplashScreen() {
        splashScreen = new JWindow();
        splashScreen.add(new JLabel(new ImageIcon(getClass().getResource("/screen/SplashScreen.jpg"))));
        splashScreen.pack();
        splashScreen.setLocationRelativeTo(null);
        splashScreen.setVisible(true);
    }

    private void hideSplashScreen() {
        splashScreen.dispose();
    }
    
    /**
     * When the version cannot be read, "?" is shown in its place.
     */
    @Override
    public String about() {
        String version;
        try{
            version=getVersion();
        }
        catch(IOException ioe){
            version="?";
        }

        return "<html>Principal Investigator Proposal Tool" +
        	"<br><br>Version: " + version +
        	"<br><br>Please send any questions, bug reports or suggestions to<br><code>support@proposaltool.example</code>.</html>";
    }
    
    @Override
    public void quit() {
        QuitAction.quit();
    }

    @Override
    public void showPreferences() {
        UserPreferencesFrame.getInstance().setVisible(true);
    }

    public static ManagerUndoManager getUndoManager() {
        return PIPTManager.undoManager;
    }

    @Override
    public File getRootDirectory() {
        // The storage instance is obtained before the PIPT directory is read.
        LocalDataStorage.getInstance();
        return LocalDataStorage.getPiptDirectory();
    }

    @Override
    public String getName() {
        return "PiptManager";
    }

    @Override
    public ManagerUserPreferences getUserPreferences() {
        return getUserPreferencesValues();
    }

    public static ManagerUserPreferences getUserPreferencesValues() {
        return ManagerUserPreferences.getInstance();
    }

    /**
     * @param noValidation the noValidation to set
     */
    public void setNoValidation(boolean noValidation) {
        this.noValidation = noValidation;
    }

    /**
     * @return the noValidation
     */
    public boolean isNoValidation() {
        return noValidation;
    }

    /**
     * The arguments are kept in a static field before the instance is created and launched.
     */
    public static void main(String[] argv) {
        commandLineArguments = argv;
        PIPTManager manager = PIPTManager.getInstance(argv);
        manager.launch();
    }
}
