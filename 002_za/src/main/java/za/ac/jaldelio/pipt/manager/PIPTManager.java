/*
 * Serves as the application's single shared instance: it turns command-line options into settings,
 * runs the startup sequence, and then acts as the access point through which other code reaches
 * the shared proposal list, the current element selection, the status bar, the main window and
 * action notifications. getInstance must run first, because it parses the options and configures
 * debug mode, the data directory and the ephemerides query before init. launch then builds the
 * GUI. The selection, status bar and main frame exist only after launch, so methods that delegate
 * to them depend on that order; reloadForm, redoNavigationTree and updateSelectionOnRemove check
 * for null instead.
 */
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

import za.ac.jaldelio.astro.HorizonsEphemeridesQuery;
import za.ac.jaldelio.datamodel.NavigationTreeNode;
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
import za.ac.jaldelio.pipt.common.Server;
import za.ac.jaldelio.pipt.manager.action.QuitAction;
import za.ac.jaldelio.pipt.manager.gui.MainFrame;
import za.ac.jaldelio.pipt.manager.gui.MainFrameStatusBar;
import za.ac.jaldelio.pipt.manager.gui.MainFrameToolBar;
import za.ac.jaldelio.pipt.manager.gui.forms.InstallationProcessDialogOLD;
import za.ac.jaldelio.pipt.manager.tree.NavigationTree;
import za.ac.jaldelio.pipt.manager.tree.NavigationTreeModel;
import za.ac.jaldelio.pipt.manager.tree.Proposals;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeHandler;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.shared.xml.Target;

public class PIPTManager extends Application  {
    /**
     * Static, so a single undo manager is shared by all code that calls getUndoManager.
     */
    private static ManagerUndoManager undoManager = ManagerUndoManager.getInstance();
    /**
     * Key in the user root Preferences node. launch treats its presence as "installed" and
     * rewrites it with the current version on every successful pass through the installation
     * check.
     */
    public final static String INSTALLED_VERSION_PREFERENCE = "za.ac.jaldelio.pipt.manager.InstalledVersion";

    /**
     * Lazily created by getInstance and returned unchanged on every later call.
     */
    private static PIPTManager manager;

    /**
     * Static list of all proposals. launch fills it from disk, it becomes the root of the
     * navigation tree, and getProposal searches it.
     */
    private static final Proposals proposals = new Proposals();

    private MainFrame mainFrame;
    private MainFrameStatusBar statusBar;
    /**
     * Created in launch from the navigation tree model. Until then it is null, and the listener
     * and selection methods that use it without a check would fail.
     */
    private ElementSelection elementSelection;
    private final ActionStateChange actionStateChange = new ActionStateChange();
    private JWindow splashScreen;
    /**
     * Starts false on each run. It is changed only through the setter, not by any command-line
     * option.
     */
    private boolean nonStandardSetupsEnabled = false;
    private static String[] commandLineArguments;

    @Option(name = "-debug", usage = "requests running in debug mode")
    private boolean debugMode;

    @Option(name = "-server", usage = "server to use (will override the one chosen in the PIPT)", required = false)
    private String serverName;

    @Option(name = "-horizonsUrl", usage = "URL to use for Horizons ephemeris queries")
    private String horizonsUrl;

    @Option(name = "-fcGenerationUrl", usage = "URL to use for finding chart generation")
    private String fcToolUrl;

    @Option(name = "-overridingPiptDir", usage = "overrides the default PIPT directory", required = false)
    private File overridingPiptDir;

    @Option(name = "-noValidation", usage = "submits proposals without prior validation", required = false)
    private boolean noValidation;

    /**
     * Creates the instance only on the first call. Arguments passed to later calls are ignored,
     * because the existing instance is returned without parsing them.
     */
    public static PIPTManager getInstance(String... arguments) {
        if (manager == null) {
            manager = new PIPTManager();
            CmdLineParser parser = new CmdLineParser(manager);
            try {
                // A null array skips parsing entirely, so every option keeps its default.
                if (arguments != null) {
                    parser.parseArgument(arguments);
                }
            } catch (CmdLineException cle) {
                // An unknown or malformed option prints the usage text and ends the JVM with
                // status -1 before any setup is done.
                System.err.println("Available command line arguments:");
                parser.printUsage(System.err);
                System.exit(-1);
            }
            // Debug mode is applied before init and launch so that both the common code and the
            // XML layer already see it during startup.
            DebugMode.setDebugMode(manager.debugMode);
            XmlElement.setDebugMode(manager.debugMode);
            if(manager.overridingPiptDir != null) {
                LocalDataStorage.setOverridingPiptDirectory(manager.overridingPiptDir);
            }
            // The ephemerides query is installed for all targets here. It therefore uses the
            // -horizonsUrl value, or the default when that option is absent.
            Target.setEphemeridesQuery(new HorizonsEphemeridesQuery(manager.getHorizonsUrl()));

            // An IOException from init is only displayed. The half-initialised instance is still
            // stored and returned.
            try {
                manager.init();
            }
            catch (IOException ioe) {
                ThrowableHandler.display(ioe);
            }
        }
        return manager;
    }

    /**
     * Requires launch to have run, since elementSelection is created there.
     */
    public void addElementSelectionListener(ElementSelectionListener listener) {
        elementSelection.addElementSelectionListener(listener);
    }

    public void removeElementSelectionListener(ElementSelectionListener listener) {
        elementSelection.removeElementSelectionListener(listener);
    }

    public void addActionStateChangeListener(ActionStateChangeListener listener) {
        actionStateChange.addActionStateChangeListener(listener);
    }

    public void removeActionStateChangeListener(ActionStateChangeListener listener) {
        actionStateChange.removeActionStateChangeListener(listener);
    }

    /**
     * Requires launch to have created the status bar, as does clearStatusMessage.
     */
    public void setStatusMessage(String message) {
        statusBar.setStatusMessage(message);
    }

    public void clearStatusMessage() {
        statusBar.clear();
    }

    public void select(XmlElement selected) {
        elementSelection.select(selected);
    }

    public XmlElement selectedElement() {
        return elementSelection.getSelected();
    }

    /**
     * Make sure the selection info for the specified element is reset when
     * a node is removed from the navigation tree.
     *
     * @param removed  element that has just been removed.
     */
    public void updateSelectionOnRemove(XmlElement removed) {
        if (elementSelection != null) {
            elementSelection.updateSelectionOnRemove(removed);
        }
    }

    /**
     * Yields null when nothing is selected; otherwise it gives the proposal that owns the selected
     * element.
     */
    public Proposal selectedProposal() {
        XmlElement selectedElement = selectedElement();
        return (selectedElement != null) ? selectedElement.proposal() : null;
    }

    /**
     * Does nothing before launch has created the main frame, as does redoNavigationTree.
     */
    public void reloadForm() {
        if (mainFrame != null) {
            mainFrame.reloadForm();
        }
    }

    public void redoNavigationTree() {
        if (mainFrame != null) {
            mainFrame.redoNavigationTree();
        }
    }

    /**
     * Wraps the -server value in a Server labelled "Command Line Choice". It returns null when the
     * option was not given, so callers fall back to the server chosen in the tool.
     */
    public Server getCommandLineServer() {
        if (serverName != null) {
            return new Server("Command Line Choice", serverName, true, false);
        } else {
            return null;
        }
    }

    /**
     * Falls back to the built-in ephemerides address when -horizonsUrl was not supplied.
     */
    public String getHorizonsUrl() {
        return (horizonsUrl != null ? horizonsUrl : "https://charts.observatory.example/ephemerides");
    }

    public void setHorizonsUrl(String horizonsUrl) {
        this.horizonsUrl = horizonsUrl;
    }

    public String getFindingChartGenerationUrl(Observation observation) {
        return FindingChartAccess.getFindingChartGenerationUrl(observation, fcToolUrl);
    }

    /**
     * Unlike reloadForm, this has no null check, so it and getCursor need the main frame from
     * launch.
     */
    public void setCursor(Cursor cursor) {
        mainFrame.setCursor(cursor);
    }

    public Cursor getCursor() {
        return mainFrame.getCursor();
    }

    @Override
    public JFrame getFrame() {
        return mainFrame;
    }

    /**
     * Both events are built up front. FINISHED is fired in the finally block, so listeners see the
     * end of the action even when actionPerformedCode throws; they may, for example, re-enable
     * controls there.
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
     * Linear search through the shared proposal list that returns the first proposal whose code
     * equals the argument. Proposals without a code are skipped, so a null argument never matches
     * and yields null.
     */
    public Proposal getProposal(String code) {
        for (XmlElement proposal: proposals.getProposal()) {
            if (((Proposal)proposal).getCode() != null && ((Proposal)proposal).getCode().equals(code)) {
                return (Proposal) proposal;
            }
        }
        return null;
    }

    public void setNonStandardSetupsEnabled(boolean nonStandardSetupsEnabled) {
        this.nonStandardSetupsEnabled = nonStandardSetupsEnabled;
    }

    public boolean isNonStandardSetupsEnabled() {
        return nonStandardSetupsEnabled;
    }

    public void error(Throwable throwable) {
        ThrowableHandler.display(throwable);
    }

    public void error(String message) {
        ThrowableHandler.displayErrorMessage(null, message);
    }

    public static Proposals getProposals(){
        return proposals;
    }

    /**
     * Runs the startup sequence in an order that matters: environment setup, then the installation
     * check, then loading local data and proposals, and only then building the tree, selection,
     * status bar and frame that later calls rely on.
     */
    private void launch() {
        try {
            checkForUpdates();
            // Outside debug mode, standard error is routed to the application's ErrorStream.
            if (!DebugMode.isDebugMode()) {
                System.setErr(ErrorStream.getInstance());
            }
            new OSDependentCode(this).initializeApplication();

            // ensure that the same XML parser is always picked
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
            System.setProperty("javax.xml.parsers.SAXParserFactory", "org.apache.xerces.jaxp.SAXParserFactoryImpl");

            // The tool counts as installed only if the version preference exists and the data
            // directory is present. Either one missing starts the installation dialog.
            Preferences preferences = Preferences.userRoot();
            InstallationProcessDialogOLD installationDialog = null;
            boolean installed = preferences.get(INSTALLED_VERSION_PREFERENCE, null) != null;
            boolean existsRootDirectory = false;
            if (installed) {
                File rootDirectory = LocalDataStorage.getPiptDirectory();
                existsRootDirectory = rootDirectory != null && rootDirectory.exists();
            }
            if (!existsRootDirectory) {
                    installationDialog = new InstallationProcessDialogOLD();
                    installationDialog.start();
            }
            // Polls every 200 ms until the installation dialog reports completion. Interrupts are
            // swallowed so that the wait is not cut short.
            while (installationDialog != null && !installationDialog.isInstallationFinished()) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException ie) {}
            }
            // Records the running version, so the next start skips installation as long as the
            // data directory still exists.
            String currentVersion = getVersion();
            preferences.put(INSTALLED_VERSION_PREFERENCE, currentVersion);
            showSplashScreen();
        
            Autosaving.checkForAutosaveFiles();
            LocalDataStorage.getInstance();
            LocalDataStorage.removeTemporaryFiles();

            proposals.readInExistingProposals();

            XmlElement.validator(1);
            XmlElement.validator(2);
            // The navigation tree is rooted at the shared proposals list, which must already have
            // been read in so that the tree shows them.
            NavigationTreeNode rootNode = new NavigationTreeNode(proposals);
            TreeNodeHandler.handle(rootNode);
            NavigationTreeModel navigationTreeModel = new NavigationTreeModel(rootNode);
            // Selection tracking is tied to the same model the tree displays.
            elementSelection = new ElementSelection(navigationTreeModel);
            JTree tree = new NavigationTree(navigationTreeModel);
            JToolBar toolbar = new MainFrameToolBar();
            statusBar = new MainFrameStatusBar();
            mainFrame = new MainFrame(tree, toolbar, statusBar);
            // The splash screen shown earlier is disposed just before the main frame appears.
            hideSplashScreen();
            mainFrame.setVisible(true);

            new ManagerNewsChecker().check();
        } catch (Throwable throwable) {
            // Any failure during startup is reported twice: through ThrowableHandler and in a
            // "Launching failed" dialog showing the throwable's message.
            ThrowableHandler.display(throwable);
            JOptionPane.showMessageDialog(null, throwable.getMessage(), "Launching failed", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public String getVersion() throws IOException {
        return getVersionString();
    }

    /**
     * Reads the bundled Version.conf resource byte by byte, decodes it as UTF-8 and trims it. For
     * example, file contents "3.1\n" give "3.1".
     */
    public static String getVersionString() throws IOException {
        InputStream input = PIPTManager.class.getResourceAsStream("/versionconf/Version.conf");
        ByteArrayOutputStream versionStream = new ByteArrayOutputStream();
        int b = input.read();
        while (b != -1) {
            versionStream.write(b);
            b = input.read();
        }
        input.close();
        String version = new String(versionStream.toByteArray(), "UTF-8").trim();
        versionStream.close();
        return version;
    }

    /**
     * Centres an undecorated window with the splash image on the screen. It stays visible until
     * hideSplashScreen disposes it.
     */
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

    @Override
    public String about() {
        // If the version resource cannot be read, "?" is shown instead, so the about text is still
        // produced.
        String version;
        try {
            version = getVersion();
        }
        catch (IOException ioe) {
            version = "?";
        }
        return "<html>" +
               "Principal Investigator Proposal Tool" +
               "<br><br>" +
               "Version: " + version +
               "<br><br>" +
               "Please send any questions, bug reports or suggestions to<br>" +
               "<code>help@observatory.example</code>.</html>";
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
        return undoManager;
    }

    @Override
    public File getRootDirectory() {
        // Gets the storage instance before reading the directory. The returned instance is
        // discarded, so the call is made only for its side effects.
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

    public void setNoValidation(boolean noValidation) {
        this.noValidation = noValidation;
    }

    public boolean isNoValidation() {
        return noValidation;
    }
    
    /**
     * Keeps the raw arguments, builds and configures the instance from them, then runs the startup
     * sequence.
     */
    public static void main(String[] argv) {
        commandLineArguments = argv;
        PIPTManager manager = getInstance(argv);
        manager.launch();
    }
}
