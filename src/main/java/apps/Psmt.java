package apps;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import diva.canvas.Figure;
import diva.canvas.FigureLayer;
import diva.canvas.interactor.Manipulator;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;

import jsky.image.graphics.DivaImageGraphics;
import jsky.image.gui.DivaMainImageDisplay;
import jsky.image.gui.ImageDisplayControlFrame;
import jsky.image.gui.ImageDisplayMenuBar;
import jsky.util.Resources;

import org.xml.sax.InputSource;

import dalnetra.ChangeListener;
import dalnetra.DivaWriter;
import dalnetra.FigureMouseListener;
import dalnetra.RsmtCanvasDraw;
import dalnetra.RsmtFile;
import dalnetra.Dalnetra;
import dalnetra.DalnetraEditMode;
import dalnetra.DalnetraInspector;
import dalnetra.SpectrographConfig;
import za.ac.jaldelio.pipt.common.gui.StateSavingFileChooser;
import dalnetra.menu.AboutAction;
import dalnetra.menu.AddArcsEditModeAction;
import dalnetra.menu.AddRefstarsEditModeAction;
import dalnetra.menu.AddSlitsEditModeAction;
import dalnetra.menu.CenterOnObjectAction;
import dalnetra.menu.CutLevelsInspector;
import dalnetra.menu.DontCenterOnObjectAction;
import dalnetra.menu.DrawingMode;
import dalnetra.menu.ImageStatus;
import dalnetra.menu.LoadImageAction;
import dalnetra.menu.OpenAction;
import dalnetra.menu.PickObjectInspector;
import dalnetra.menu.PickObjectInspectorContent;
import dalnetra.menu.PreferencesAction;
import dalnetra.menu.PsmtMenuBar;
import dalnetra.menu.QuitAction;
import dalnetra.menu.RsmtFileChooser;
import dalnetra.menu.SaveAction;
import dalnetra.menu.SelectEditModeAction;
import dalnetra.menu.ValidationAction;

import za.ac.jaldelio.pipt.common.OperatingSystem;

/**
 * The Main class of the Slit Mask Tool
 * <p/>
 * This creates a new instance of the RsmtCanvasDraw to provide for
 * the drawing of shapes and text onto the display.
 *
 */

public class Psmt extends ImageDisplayControlFrame {
    public static final String VERSION = "1.99";
    public static final String IMAGE_STATUS = "imageStatus";
    public static final String ACTIVE_PSMT = "activePsmt";

    private JFileChooser _jskyfc;
    private JFileChooser rsmtFileChooser;
    protected DivaMainImageDisplay myImage;

    private RsmtFile rsmtFile;
    private PsmtMenuBar menubar;
    private SaveAction saveAction;
    private ValidationAction validationAction;
    private PickObjectInspectorContent pickObjectPanel;
    private ImageStatus imageStatus = new ImageStatus(false, false);
    private DivaWriter divaWriter;

    private static final PropertyChangeSupport staticPropertyChangeSupport = new PropertyChangeSupport(Psmt.class);
    private List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
    private static boolean handledOpenFileEvent = false;
    private static Psmt activePsmt;

    public static final int PFIS_NUMREFSTARS = 1;
    public static int DEBUG = 0;

    private static Set<Psmt> instances = new HashSet<Psmt>();
    //--------------------------------------------------------------------

    /**
     * main Contructor
     *
     * @param file the dalnetra file to open, or null for a new dalnetra
     */
    private Psmt(File file) throws Exception {
        // Swaps the display's private "_canvasDraw" field for an RsmtCanvasDraw by reflection.
        // This must run before anything calls getCanvasDraw(), which casts to RsmtCanvasDraw. If
        // the field name is not found, getDeclaredField throws, the constructor fails and open()
        // shows its failure dialog.
        Field canvasDrawField = DivaMainImageDisplay.class.getDeclaredField("_canvasDraw");
        canvasDrawField.setAccessible(true);
        canvasDrawField.set(getImageDisplayControl().getImageDisplay(), new RsmtCanvasDraw(this));

        // The dalnetra is loaded right away so that an unreadable file fails here, inside the
        // constructor, and open() can report it.
        this.rsmtFile = new RsmtFile(this, file);

        // Load the actual dalnetra
        getRsmtFile().getDalnetra();


        // Create the menu bar and toolbar
        saveAction = new SaveAction(this);
        validationAction = new ValidationAction(this);

        // Load the spectrograph configuration presets
        debug(0, "Loading spectrograph  presets...");
        // The presets are reloaded each time a window is constructed.
        SpectrographConfig.load(new InputSource(Resources.getResourceAsStream("text/specconfigs.xml")));
        debug(0, "Done.");

        myImage = getImageDisplayControl().getImageDisplay();

        File imageFile = getRsmtFile().getImageFile();
        DivaMainImageDisplay canvas = getImageDisplayControl().getImageDisplay();

        if (imageFile != null) {
            canvas.setFilename(imageFile.getAbsolutePath());
        }

        // The image status is derived from the canvas, so it is (false, false) when no image file
        // is given.
        setImageStatus(new ImageStatus(canvas.isWCS(), canvas.getFitsImage() != null));

        // The actions and divaWriter used by the menu bar and toolbar are created before them.
        // createToolbar() registers a listener on divaWriter and adds saveAction and
        // validationAction.
        menubar = new PsmtMenuBar(this);
        setJMenuBar(menubar);

        // Create the divaWriter
        divaWriter = new DivaWriter(this);

        // Add the toolbar

        toolBar.setShowText(false);
        createToolbar();
        // Greet the developer when running under their account
        if (System.getProperty("user.name", "").equals("smith") || System.getProperty("user.name", "").equals("alexsmith")) {
            debug(0, "Welcome, Alex");
        }
        // Set the title
        setTitle((file != null) ? file.getName() : "Untitled");
        // Drops the first registered window listener and disables the default close. Closing then
        // always goes through close(true), which can be cancelled. This assumes at least one
        // listener is registered at this point.
        removeWindowListener(getWindowListeners()[0]);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent windowEvent) {
                close(true);
            }
        });

        // We switch back to the selection draw mode whenever we change
        // the default editing mode of the divaWriter
        PropertyChangeListener editModeListener = new PropertyChangeListener() {
            // The two listeners below never call each other in a loop. A non-SELECT edit mode sets
            // drawing mode SELECT, which the other listener ignores. A non-SELECT drawing mode
            // sets edit mode null, which this listener ignores.
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                DalnetraEditMode mode = divaWriter.getDalnetraEditMode();
                if ((mode != null) && !mode.equals(DalnetraEditMode.SELECT)) {
                    getCanvasDraw().setDrawingMode(DrawingMode.SELECT);
                }
            }
        };
        divaWriter.addPropertyChangeListener("dalnetraEditMode", editModeListener);

        // Conversely, if we're drawing something else than a selection figure,
        // we switch off the editing mode of the divaWriter
        javax.swing.event.ChangeListener drawingModeListener = new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent changeEvent) {
                DrawingMode mode = getCanvasDraw().getDrawingModeAsObject();
                if ((mode != null) && !mode.equals(DrawingMode.SELECT)) {
                    setDalnetraEditMode(null);
                }
            }
        };
        getImageDisplayControl().getImageDisplay().getCanvasDraw().addChangeListener(drawingModeListener);

        // Set the current mode of the canvasDraw and divaWriter

        setDalnetraEditMode(DalnetraEditMode.SELECT);
        getCanvasDraw().setDrawingMode(DrawingMode.SELECT);

        // Listen to mouse events on the image display

        FigureMouseListener figureMouseListener = new FigureMouseListener(this);

        getImageDisplayControl().getImageDisplay().addMouseListener(figureMouseListener);
        getImageDisplayControl().getImageDisplay().addMouseMotionListener(figureMouseListener);

        addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent e) {
                // Focus makes this window the target of the shared image menu bar and the active
                // Psmt. The active Psmt is broadcast as ACTIVE_PSMT.
                ImageDisplayMenuBar.setCurrentImageDisplay(getImageDisplayControl().getImageDisplay());
                setActiveComponent(Psmt.this);
            }

            public void windowLostFocus(WindowEvent e) {
            }
        });

        rsmtFile.addPropertyChangeListener("saved", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                // "Window.documentModified" is the Mac OS root pane property for the window's
                // unsaved-changes mark.
                getRootPane().putClientProperty("Window.documentModified", !rsmtFile.isSaved());
                saveAction.setEnabled(!rsmtFile.isSaved());
            }
        });

        updateTitle();

        pack();
        setVisible(true);

        // Changes made while the window was built do not count as unsaved. Only a window opened
        // from a file counts as ever changed, so an untitled, untouched window can be replaced by
        // open(file, true).
        rsmtFile.setSaved(true);
        rsmtFile.setEverChanged(file != null);
        // Disabled explicitly as well, so this does not depend on a "saved" event being fired.
        saveAction.setEnabled(false);

        // Only a fully constructed window is counted in instances, and close() uses that count to
        // decide about quitting.
        instances.add(this);
    }

    /**
     * Opens a Psmt for a file
     *
     * @param file         the file to open, or null for a new dalnetra
     * @param replaceEmpty if true, then the currently active Psmt will be closed
     *                     if it has never been changed
     */
    public static Psmt open(File file, boolean replaceEmpty) {
        Psmt psmt = null;
        try {
            psmt = new Psmt(file);
            // The new window is already in instances here, so closing the previous one never asks
            // to confirm quitting and never ends the application.
            if (replaceEmpty && (activePsmt != null) && !activePsmt.getRsmtFile().hasEverChanged()) {
                Psmt previousActivePsmt = activePsmt;
                // The new window is made active (and broadcast as ACTIVE_PSMT) before the old one
                // closes. Otherwise close() would see the old window as active and clear it.
                ImageDisplayMenuBar.setCurrentImageDisplay(psmt.getImageDisplayControl().getImageDisplay());
                setActiveComponent(psmt);
                previousActivePsmt.close(true);

                DalnetraInspector.getInspector().setContent(psmt, true);
            }
            psmt.requestFocus();
        } catch (Exception e) {
            String title = (file != null) ? "Loading failed" : "Creation failed";
            String message = (file != null) ? "No dalnetra could be loaded from " + file.getName() + "." : "No dalnetra could be created.";
            JOptionPane.showMessageDialog(null, message, title, JOptionPane.WARNING_MESSAGE);
        }

        // Returns null if construction failed; the user has already been warned.
        return psmt;
    }

    /**
     * Updates the title of the window
     */
    public void updateTitle() {
        // Replaces the provisional title set in the constructor, for example "mask.rsmt (RSMT
        // 1.99)".
        setTitle(getRsmtFile().getFilename() + " (RSMT " + Psmt.VERSION + ")");
    }

    /**
     * Returns the file chooser for FITS images.
     */
    public JFileChooser getImageFileChooser() {
        if (_jskyfc == null) {
            _jskyfc = new StateSavingFileChooser("RSMT|FindingChartImage", ".fits", "FITS files supporting with world coordinates (*.fits)");
        }
        return _jskyfc;
    }

    /**
     * Returns the file chooser for RSMT files.
     */
    public JFileChooser getRsmtFileChooser() {
        if (rsmtFileChooser == null) {
            rsmtFileChooser = new RsmtFileChooser(this);
            // The current file is preselected only when the chooser is first created.
            if (rsmtFile.getFile() != null) {
                rsmtFileChooser.setSelectedFile(rsmtFile.getFile());
            }
        }

        return rsmtFileChooser;
    }

    /**
     * Returns the canvasDraw object for the Application
     *
     * @return canvasDraw
     */
    public RsmtCanvasDraw getCanvasDraw() {
        return (RsmtCanvasDraw) getImageDisplayControl().getImageDisplay().getCanvasDraw();
    }

    /**
     * Returns the rsmtFile
     *
     * @return rsmtFile
     */
    public RsmtFile getRsmtFile() {
        return rsmtFile;
    }

    /**
     * Returns the dalnetra for the Application
     *
     * @return Dalnetra
     */
    public Dalnetra getDalnetra() {
        return rsmtFile.getDalnetra();
    }

    /**
     * Returns the {@link DivaWriter} for this Psmt object
     */

    public DivaWriter getDivaWriter() {
        return divaWriter;
    }

    /**
     * Returns the image file chooser, or null if it hasn't been created yet
     */
    public JFileChooser get_jskyfc() {
        return _jskyfc;
    }

    /**
     * Returns the saveAction used by the toolbar and menu bar to save
     * the Rsmt file
     */
    public SaveAction getSaveAction() {
        return saveAction;
    }

    public ValidationAction getValidationAction() {
        return validationAction;
    }

    /**
     * Shows or hides the toolbar
     */
    public void setToolbarVisible(boolean visible) {
        toolBar.setVisible(visible);
    }

    /**
     * helper method that creates the toolbar with all the tools
     */
    private void createToolbar() {
        // The toolbar is rebuilt from scratch, so anything put there earlier is discarded.
        toolBar.removeAll();

        toolBar.add(saveAction);
        toolBar.add(new OpenAction(this));
        toolBar.add(new LoadImageAction(this));

        toolBar.addSeparator();

        toolBar.add(PickObjectInspector.getInspector().getToggleAction());
        toolBar.add(CutLevelsInspector.getInspector().getToggleAction());

        toolBar.addSeparator();

        final JToggleButton addSlitsButton = new JToggleButton(new AddSlitsEditModeAction(this));
        // Button texts are cleared so that only the icons show.
        addSlitsButton.setText("");
        toolBar.add(addSlitsButton);

        final JToggleButton addRefstarsButton = new JToggleButton(new AddRefstarsEditModeAction(this));
        addRefstarsButton.setText("");
        toolBar.add(addRefstarsButton);

        final JToggleButton addArcsButton = new JToggleButton(new AddArcsEditModeAction(this));
        addArcsButton.setText("");
        toolBar.add(addArcsButton);

        final JToggleButton selectButton = new JToggleButton(new SelectEditModeAction(this));
        selectButton.setText("");
        toolBar.add(selectButton);

        toolBar.addSeparator();

        JButton validateButton = new JButton(validationAction);
        validateButton.setText("");
        toolBar.add(validateButton);

        // Keeps exactly one edit-mode toggle selected to match divaWriter. If the mode is null,
        // all four are deselected.
        PropertyChangeListener editModeListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                DalnetraEditMode mode = divaWriter.getDalnetraEditMode();
                addSlitsButton.setSelected(mode == DalnetraEditMode.ADD_SLITS);
                addRefstarsButton.setSelected(mode == DalnetraEditMode.ADD_REFSTARS);
                addArcsButton.setSelected(mode == DalnetraEditMode.ADD_ARCS);
                selectButton.setSelected(mode == DalnetraEditMode.SELECT);
            }
        };
        divaWriter.addPropertyChangeListener("dalnetraEditMode", editModeListener);

        toolBar.addSeparator();

        final JToggleButton centerOnObjectButton = new JToggleButton(new CenterOnObjectAction(this));
        final JToggleButton dontCenterOnObjectButton = new JToggleButton(new DontCenterOnObjectAction(this));

        PropertyChangeListener listener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                boolean centerOnObject = getPickObjectPanel().getPickObject().isCenteredOnObject();
                centerOnObjectButton.setSelected(centerOnObject);
                dontCenterOnObjectButton.setSelected(!centerOnObject);
            }
        };
        getPickObjectPanel().getPickObject().addPropertyChangeListener("centeredOnObject", listener);
        // The listener above fires only on later changes, so the initial state is set by hand
        // here.
        boolean centerOnObject = getPickObjectPanel().getPickObject().isCenteredOnObject();
        centerOnObjectButton.setSelected(centerOnObject);
        centerOnObjectButton.setText("");
        dontCenterOnObjectButton.setSelected(!centerOnObject);
        dontCenterOnObjectButton.setText("");

        toolBar.add(centerOnObjectButton);
        toolBar.add(dontCenterOnObjectButton);

        toolBar.addSeparator();

        toolBar.add(DalnetraInspector.getInspector().getToggleAction());
    }

    /**
     * Loads a FITS image from a file, replacing the current image. (If <code>file</code> is <code>null</code>,
     * the image will be deleted.) If successfully loaded, the image status will be changed
     * to the correct values, otherwise it will be reset.
     */
    public void loadImage(File file) {
        Dalnetra dalnetra = getDalnetra();
        // The display is blanked at the dalnetra centre before anything else. With a null file,
        // nothing more is shown.
        getImageDisplayControl().getImageDisplay().blankImage(dalnetra.getCenterRA(), dalnetra.getCenterDec());

        if (file == null) {
            setImageStatus(new ImageStatus(false, false));
            try {
                getRsmtFile().setImage(null, null);
            } catch (Exception e) {
                String message = "Something went wrong when deleting the image.";
                JOptionPane.showMessageDialog(this, message, "Oops", JOptionPane.WARNING_MESSAGE);
            }

            return;
        }

        // Existing figures are collected and removed before the display is cleared, then re-added
        // afterwards. A Manipulator is unwrapped to its child so that the figure itself is kept
        // rather than its selection decoration.
        DivaImageGraphics imageGraphics = (DivaImageGraphics) (getImageDisplayControl().getImageDisplay().getCanvasGraphics());
        FigureLayer figureLayer = imageGraphics.getGraphicsPane().getForegroundLayer();
        Iterator iterator = figureLayer.figuresFromBack();
        List<Figure> figures = new ArrayList<Figure>();
        while (iterator.hasNext()) {
            Figure figure = (Figure) iterator.next();
            figures.add((figure instanceof Manipulator) ? ((Manipulator) figure).getChild() : figure);
        }
        for (Figure fig : figures) {
            figureLayer.remove(fig);
        }

        getImageDisplayControl().getImageDisplay().clear();

        DivaMainImageDisplay canvas = getImageDisplayControl().getImageDisplay();
        canvas.setFilename(file.getAbsolutePath());

        // The graphics and foreground layer are looked up again after the new file is set rather
        // than reused.
        imageGraphics = (DivaImageGraphics) (getImageDisplayControl().getImageDisplay().getCanvasGraphics());
        figureLayer = imageGraphics.getGraphicsPane().getForegroundLayer();
        for (Figure fig : figures) {
            figureLayer.add(fig);
        }

        // A centre of exactly (0, 0) is treated as unset and taken from the image's world
        // coordinates.
        if ((dalnetra.getCenterRA() == 0.0) && (dalnetra.getCenterDec() == 0.0) && canvas.isWCS()) {
            Point2D.Double center = canvas.getWCS().getWCSCenter();
            dalnetra.setCenterRA(center.getX());
            dalnetra.setCenterDec(center.getY());
        }
        divaWriter.drawDalnetra();

        updateTitle();
        ImageStatus imageStatus = new ImageStatus(canvas.isWCS(), canvas.getFitsImage() != null);
        setImageStatus(imageStatus);
        CutLevelsInspector.getInspector().showCutLevels();

        // On failure the recursive call with null clears the image and its status. That call
        // returns without recursing again.
        if (!imageStatus.isFitsImage()) {
            String message = file.getName() + " couldn't be loaded as a FITS image.";
            JOptionPane.showMessageDialog(this, message, "World coordinates not supported", JOptionPane.WARNING_MESSAGE);
            loadImage(null);

            return;
        }
        if (!imageStatus.isWCS()) {
            String message = "The FITS image doesn't support world coordinates.";
            JOptionPane.showMessageDialog(this, message, "World coordinates not supported", JOptionPane.WARNING_MESSAGE);
            loadImage(null);

            return;
        }

        // The image is stored in the rsmt file only after it passed both the FITS and the
        // world-coordinate checks.
        try {
            getRsmtFile().setImage(new FileInputStream(file), file);
        } catch (Exception e) {
            String message = "No image could be loaded from " + file.getName() + ".";
            JOptionPane.showMessageDialog(this, message, "File couldn't be loaded", JOptionPane.WARNING_MESSAGE);
        }

    }

    /**
     * Sets the image status. If the image status differs from the earlier
     * value, a {@link PropertyChangeEvent} is broadcasted.
     */
    private void setImageStatus(ImageStatus imageStatus) {
        // The status is broadcast through the static support, so listeners hear changes from every
        // window. Nothing is fired when the value is unchanged, including null to null.
        ImageStatus oldValue = getImageStatus();

        if (((oldValue != null) && oldValue.equals(imageStatus)) || ((oldValue == null) && (imageStatus == null))) {
            return;
        }

        this.imageStatus = imageStatus;
        staticPropertyChangeSupport.firePropertyChange(IMAGE_STATUS, oldValue, imageStatus);
    }

    /**
     * Returns the current image status
     */
    public ImageStatus getImageStatus() {
        return imageStatus;
    }

    /**
     * Closes the instance of the Slit Mask Tool
     *
     * @param confirmQuitting if <code>true</code> and this is the last remaining instance, the user is asked
     *                        to confirm quitting the program.
     * @return <code>false</code> if closing was cancelled
     */
    public boolean close(boolean confirmQuitting) {
        // We quit the application if this was the last remaining instance, after
        // asking for confirmation if requested

        if ((instances.size() == 1) && confirmQuitting) {
            boolean quit = QuitAction.confirmQuitting();
            if (!quit) {
                return false;
            }
        }

        // Ask whether to save the file, if this hasn't yet been done
        if (!rsmtFile.isSaved()) {
            final String CANCEL = "Cancel";
            final String DONT_SAVE = "Don't Save";
            final String SAVE = "Save";

            // The following code allows to customize the text on the buttons.
            // The items are ordered from left to right.

            final String[] options = {DONT_SAVE, CANCEL, SAVE};

            String message = "<html><b>Do you want to save the changes made in<br>the dalnetra \"" + rsmtFile.getFilename() + "\"?</b><br>Your changes will be lost if you don't save them.</html>";
            int result = JOptionPane.showOptionDialog(this, message, "Save file?", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, SAVE);

            // CLOSED_OPTION (-1) is checked first so that options is never indexed with -1. "Don't
            // Save" falls through and closes without saving.
            if ((result == JOptionPane.CLOSED_OPTION) || options[result].equals(CANCEL)) {
                return false;
            }
            if (options[result].equals(SAVE)) {
                try {
                    SaveAction.save(this);
                } catch (Exception ioe) {
                    JOptionPane.showMessageDialog(this, "Saving failed.", "Saving failed", JOptionPane.WARNING_MESSAGE);
                    // A failed save keeps the window open so the changes are not lost.
                    return false;
                }
            }
        }

        // Closes the Slit Mask Tool
        dispose();
        instances.remove(this);
        RsmtFile.deleteAutosaveFile(this);

        // The active window is cleared only if it is this one. After open() replaces a window,
        // activePsmt already points at the new one.
        if ((activePsmt != null) && activePsmt.equals(this)) {
            setActiveComponent(null);
        }

        // If no windows are left, we end the application

        if (instances.size() == 0) {
            QuitAction.forceQuit();
        }
        return true;
    }

    /**
     * Returns an unmodifiable set of all instances of the Slit Mask Tool.
     */
    public static Set<Psmt> getInstances() {
        return Collections.unmodifiableSet(instances);
    }

    /**
     * Returns the pick object panel, creating it if necessary
     */
    public PickObjectInspectorContent getPickObjectPanel() {
        if (pickObjectPanel == null) {
            pickObjectPanel = new PickObjectInspectorContent(this);
        }
        return pickObjectPanel;
    }

    /**
     * Adds a static property change listener
     */
    public static void addStaticPropertyChangeListener(String propertyName, PropertyChangeListener propertyChangeListener) {
        staticPropertyChangeSupport.addPropertyChangeListener(propertyName, propertyChangeListener);
    }

    /**
     * Removes a static property change listener
     */
    public static void removeStaticPropertyChangeListener(String propertyName, PropertyChangeListener propertyChangeListener) {
        staticPropertyChangeSupport.removePropertyChangeListener(propertyName, propertyChangeListener);
    }

    /**
     * Sets the active component
     */
    private static void setActiveComponent(Psmt activePsmt) {
        // The parameter hides the static field, so the field is qualified with the class name.
        Psmt oldValue = Psmt.activePsmt;

        if (((oldValue != null) && oldValue.equals(activePsmt)) || ((oldValue == null) && (activePsmt == null))) {
            return;
        }

        Psmt.activePsmt = activePsmt;
        staticPropertyChangeSupport.firePropertyChange(ACTIVE_PSMT, oldValue, activePsmt);
    }

    /**
     * Returns the active component
     */
    public static Psmt getActiveComponent() {
        return activePsmt;
    }

    /**
     * Sets whether image loading should be enabled or not
     */

    public void setDownloading(boolean downloading) {
        menubar.setImageLoadingEnabled(!downloading);
    }

    /**
     * Sets the dalnetraEditMode
     */
    public void setDalnetraEditMode(DalnetraEditMode dalnetraEditMode) {
        // An unchanged mode is not passed on, which keeps the mode listeners from firing
        // needlessly. null means no edit mode.
        DalnetraEditMode oldValue = getDalnetraEditMode();

        if (((dalnetraEditMode != null) && dalnetraEditMode.equals(oldValue)) || ((dalnetraEditMode == null) && (oldValue == null))) {
            return;
        }

        divaWriter.setDalnetraEditMode(dalnetraEditMode);
    }

    /**
     * @return the dalnetraEditMode
     */
    public DalnetraEditMode getDalnetraEditMode() {
        return divaWriter.getDalnetraEditMode();
    }

    protected void addPFISMenu() {
    }

    /**
     * A message prints to standard error when DEBUG is at least its level. With the default DEBUG
     * of 0, level-0 messages always print.
     */
    public static void debug(int level, String message) {
        if (Psmt.DEBUG >= level) {
            System.err.println(message);
        }
    }

    private static void initAsMacApp() {
        if (!OperatingSystem.isMacOS()) {
            return;
        }

        Application fApplication = Application.getApplication();

        fApplication.setEnabledPreferencesMenu(true);

        fApplication.addApplicationListener(new ApplicationAdapter() {
            public void handleAbout(ApplicationEvent e) {
                // Marking the event handled keeps the system's default handling from also running.
                e.setHandled(true);
                AboutAction.about();
            }

            public void handleOpenApplication(ApplicationEvent event) {
            }

            public void handleOpenFile(ApplicationEvent event) {
                // The flag is set first so that main() does not open an extra untitled window.
                // replaceEmpty lets the file replace an untouched untitled window.
                handledOpenFileEvent = true;
                Psmt.open(new File(event.getFilename()), true);
            }

            public void handleReOpenApplication(ApplicationEvent applicationEvent) {
                super.handleReOpenApplication(applicationEvent);
            }

            public void handlePreferences(ApplicationEvent e) {
                e.setHandled(true);
                PreferencesAction.preferences();
            }

            public void handlePrintFile(ApplicationEvent e) {
            }

            public void handleQuit(ApplicationEvent e) {
                QuitAction.quit(null);
            }
        });
    }

    /**
     * Tests whether Java Advanced Image can be loaded. If it not, the program exits.
     */
    private static void checkForJAI() {
        try {
            // The check runs before any window exists. If the class is missing, the program exits
            // with status 0 after the message.
            Class.forName("javax.media.jai.JAI");
        } catch (ClassNotFoundException cnfe) {
            String message = "<html>Java Advanced Image (JAI) must be installed for the Dalnetra Tool.<br>" + "Please see<br><br><code>http://java.sun.com/javase/technologies/desktop/media/jai/</code>" + "<br><br>for more information about JAI.</html>";
            JOptionPane.showMessageDialog(null, message, "JAI required", JOptionPane.ERROR_MESSAGE);

            System.exit(0);
        }
    }

    /**
     * The main entry point of the Slit Mask Tool
     *
     * @param args command arguments (not used)
     */
    public static void main(String[] args) {
        // Must be set before any Swing component is created, or the menu bar stays inside the
        // window on Mac OS.
        System.setProperty("apple.laf.useScreenMenuBar", "true");

        checkForJAI();

        LabelTypeEntry.setMaximumFractionDigits(8);
        initAsMacApp();

        // Give a pending 'open file' event a chance to be handled (MacOS X only)

        try {
            if (OperatingSystem.isMacOS()) {
                // Waits 100 ms for a pending open-file event. If the event arrives later, it
                // replaces the untitled window as long as that window has not been changed.
                Thread.sleep(100);
            }
        } catch (InterruptedException ie) {
        }

        // Create a document if no document has been opened yet using 'Open File in Viewer' (MacOS X only)

        if (!OperatingSystem.isMacOS() || !handledOpenFileEvent) {
            open(null, false);
        }

        // Autosaving starts only after the first window has been opened or attempted.
        RsmtFile.startAutosaving();
    }
}
