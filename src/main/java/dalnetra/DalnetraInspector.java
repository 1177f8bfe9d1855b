package dalnetra;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.WeakHashMap;
import java.util.Map;

import apps.Psmt;
import dalnetra.menu.Icons;

/**
 * The mask inspector: shows the slits, reference stars and arcs of the active slit mask tool
 * window in tables, and the defaults for new slits.
 */
public class DalnetraInspector extends Inspector {
    private static DalnetraInspector inspector;

    private final Map<Psmt, MaskEditorPanel> panels = new WeakHashMap<Psmt, MaskEditorPanel>();
    private Psmt content;

    private DalnetraInspector() {
        super("Mask Inspector", Icons.icon("Mask"));
        Psmt.addStaticPropertyChangeListener(Psmt.ACTIVE_PSMT, new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                if (event.getOldValue() != null) {
                    setContent((Psmt) event.getOldValue(), false);
                }
                if (event.getNewValue() != null) {
                    setContent((Psmt) event.getNewValue(), true);
                }
            }
        });
    }

    public static synchronized DalnetraInspector getInspector() {
        if (inspector == null) {
            inspector = new DalnetraInspector();
        }
        return inspector;
    }

    /** The mask editor panel (tables and defaults) of a window. */
    public MaskEditorPanel getMaskEditorPanel(Psmt psmt) {
        MaskEditorPanel panel = panels.get(psmt);
        if (panel == null) {
            panel = new MaskEditorPanel(psmt.getDalnetra(), psmt.getDivaWriter());
            panels.put(psmt, panel);
            psmt.addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent event) {
                    panels.remove(event.getWindow());
                }
            });
        }
        return panel;
    }

    /**
     * Shows the mask of a window if it is active, or stops showing it if it is not.
     */
    public void setContent(Psmt psmt, boolean active) {
        if (active) {
            content = psmt;
            showContent(getMaskEditorPanel(psmt).getComponent());
            setTitle("Mask Inspector: " + psmt.getRsmtFile().getFilename());
        } else if (psmt == content) {
            content = null;
            showContent(null);
            setTitle("Mask Inspector");
        }
    }
}
