package dalnetra;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.Timer;

import apps.Psmt;
import za.ac.jaldelio.pipt.common.ApplicationFileBundle;

/**
 * An RSMT document: a zip bundle holding the dalnetra XML ({@link #DALNETRA_FILE}), the FITS
 * background image, if there is one ({@link #IMAGE_FILE}), and a picture of the mask over its
 * image ({@link #PREVIEW_FILE}). It tells its listeners with the property "saved" whether all
 * changes have been saved.
 */
public class RsmtFile {
    public static final String DALNETRA_FILE = "Dalnetra.xml";
    public static final String IMAGE_FILE = "image.fits";
    public static final String PREVIEW_FILE = "dalnetra.png";
    /** The preference for the minutes between autosaves. */
    public static final String AUTOSAVE_MINUTES = "autosaveMinutes";

    private static final Map<Psmt, File> autosaveFiles = new HashMap<Psmt, File>();
    private static Timer autosaveTimer;

    private final Psmt psmt;
    private final Dalnetra dalnetra;
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private File file;
    private File imageFile;
    private boolean saved = true;
    private boolean everChanged = false;

    /**
     * @param psmt the window showing the document, or null
     * @param file the RSMT file to read, or null for a new document
     */
    public RsmtFile(Psmt psmt, File file) throws Exception {
        this.psmt = psmt;
        this.file = file;
        if (file != null) {
            Map<String, byte[]> content = bundle(file).openAsBytes();
            byte[] xml = content.get(DALNETRA_FILE);
            if (xml == null) {
                throw new IOException(file.getName() + " holds no " + DALNETRA_FILE + ".");
            }
            dalnetra = new Dalnetra(new ByteArrayInputStream(xml));
            byte[] image = content.get(IMAGE_FILE);
            if (image != null) {
                imageFile = copyToTemporaryFile(new ByteArrayInputStream(image), IMAGE_FILE);
            }
        } else {
            dalnetra = new Dalnetra();
        }
        dalnetra.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                changed();
            }
        });
    }

    private static ApplicationFileBundle bundle(File file) {
        return ApplicationFileBundleFactory.getApplicationFileBundle(file, ApplicationFileBundleType.ZIP);
    }

    private static File copyToTemporaryFile(InputStream in, String name) throws IOException {
        File temporaryFile = File.createTempFile("rsmt", "-" + name);
        temporaryFile.deleteOnExit();
        OutputStream out = new FileOutputStream(temporaryFile);
        try {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        return temporaryFile;
    }

    private void changed() {
        setEverChanged(true);
        setSaved(false);
    }

    public Dalnetra getDalnetra() {
        return dalnetra;
    }

    /** The FITS background image, or null if there is none. */
    public File getImageFile() {
        return imageFile;
    }

    /**
     * Sets the FITS background image, read from the stream; a null stream removes the image.
     *
     * @param file the file the stream was opened for
     */
    public void setImage(InputStream in, File file) throws IOException {
        imageFile = (in != null) ? copyToTemporaryFile(in, file != null ? file.getName() : IMAGE_FILE) : null;
        changed();
    }

    /** The RSMT file, or null if the document hasn't been saved yet. */
    public File getFile() {
        return file;
    }

    public String getFilename() {
        return (file != null) ? file.getName() : "Untitled";
    }

    /** Saves the document into the file, which becomes the document's file. */
    public void save(File file) throws IOException {
        write(file);
        this.file = file;
        setSaved(true);
    }

    private void write(File target) throws IOException {
        Map<String, InputStream> content = new LinkedHashMap<String, InputStream>();
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        dalnetra.write(xml);
        content.put(DALNETRA_FILE, new ByteArrayInputStream(xml.toByteArray()));
        try {
            if (imageFile != null) {
                content.put(IMAGE_FILE, new FileInputStream(imageFile));
            }
            if (psmt != null) {
                content.put(PREVIEW_FILE, new ByteArrayInputStream(preview()));
            }
            bundle(target).save(content);
        } finally {
            for (InputStream in : content.values()) {
                in.close();
            }
        }
    }

    /** A PNG picture of the image display, with the mask drawn over the image. */
    private byte[] preview() throws IOException {
        JComponent display = psmt.getImageDisplayControl().getImageDisplay();
        if (display.getWidth() <= 0 || display.getHeight() <= 0) {
            display.setSize(display.getPreferredSize());
        }
        BufferedImage image = new BufferedImage(display.getWidth(), display.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        display.paint(g);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        boolean oldValue = this.saved;
        this.saved = saved;
        propertyChangeSupport.firePropertyChange("saved", oldValue, saved);
    }

    public boolean hasEverChanged() {
        return everChanged;
    }

    public void setEverChanged(boolean everChanged) {
        this.everChanged = everChanged;
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /** The XML text of the dalnetra in an RSMT file. */
    public static String extractDalnetraXml(File rsmt) throws Exception {
        byte[] xml = bundle(rsmt).openAsBytes().get(DALNETRA_FILE);
        if (xml == null) {
            throw new IOException(rsmt.getName() + " holds no " + DALNETRA_FILE + ".");
        }
        return new String(xml, "UTF-8");
    }

    /** The dalnetra in an RSMT file. */
    public static Dalnetra extractDalnetra(File rsmt) throws Exception {
        return new Dalnetra(new ByteArrayInputStream(extractDalnetraXml(rsmt).getBytes("UTF-8")));
    }

    /**
     * Saves a copy of every document with unsaved changes into an autosave file, every few minutes
     * (preference {@link #AUTOSAVE_MINUTES}, 5 by default).
     */
    public static void startAutosaving() {
        if (autosaveTimer != null) {
            return;
        }
        autosaveTimer = new Timer(60 * 1000, new java.awt.event.ActionListener() {
            private int minutes = 0;

            public void actionPerformed(java.awt.event.ActionEvent event) {
                minutes++;
                int interval = Math.max(1, Preferences.userNodeForPackage(RsmtFile.class).getInt(AUTOSAVE_MINUTES, 5));
                if (minutes % interval != 0) {
                    return;
                }
                for (Psmt psmt : Psmt.getInstances()) {
                    if (!psmt.getRsmtFile().isSaved()) {
                        try {
                            psmt.getRsmtFile().write(autosaveFile(psmt));
                        } catch (IOException e) {
                            Psmt.debug(0, "Autosaving failed: " + e.getMessage());
                        }
                    }
                }
            }
        });
        autosaveTimer.start();
    }

    private static synchronized File autosaveFile(Psmt psmt) {
        File autosaveFile = autosaveFiles.get(psmt);
        if (autosaveFile == null) {
            File directory = new File(System.getProperty("user.home"), ".psmt-autosave");
            directory.mkdirs();
            autosaveFile = new File(directory, "autosave-" + System.identityHashCode(psmt) + "-" + psmt.getRsmtFile().getFilename().replaceAll("\\.rsmt$", "") + ".rsmt");
            autosaveFiles.put(psmt, autosaveFile);
        }
        return autosaveFile;
    }

    /** Deletes the autosave file of a window, if there is one. */
    public static synchronized void deleteAutosaveFile(Psmt psmt) {
        File autosaveFile = autosaveFiles.remove(psmt);
        if (autosaveFile != null) {
            autosaveFile.delete();
        }
    }
}
