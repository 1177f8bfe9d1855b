package dalnetra;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.event.MouseInputAdapter;

import diva.canvas.Figure;
import jsky.image.gui.DivaMainImageDisplay;

import apps.Psmt;

/**
 * Handles the mouse on the image display of a slit mask tool window, according to its edit mode:
 * a click adds a slit, reference star or arc (on the object under the mouse if the pick object is
 * centred on objects), or selects the slits, reference stars and arcs, which can then be dragged.
 */
public class FigureMouseListener extends MouseInputAdapter {
    /** The radius of a new reference star (arcseconds). */
    private static final double REFSTAR_RADIUS = 1.0;
    /** The angles (degrees) from the arc's direction to the ends of a new arc. */
    private static final double ARC_HALF_ANGLE = 10.0;

    private final Psmt psmt;
    private Point2D.Double dragStart;

    public FigureMouseListener(Psmt psmt) {
        this.psmt = psmt;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        DivaMainImageDisplay display = psmt.getImageDisplayControl().getImageDisplay();
        display.requestFocusInWindow();
        DalnetraEditMode mode = psmt.getDalnetraEditMode();
        Dalnetra dalnetra = psmt.getDalnetra();
        DivaWriter divaWriter = psmt.getDivaWriter();
        if (mode == null || display.getWCS() == null || dalnetra.getCoosys() != Coosys.RADEC) {
            return;
        }
        if (mode == DalnetraEditMode.SELECT) {
            Figure figure = display.getCanvasGraphics().getGraphicsPane().getForegroundLayer().pick(event.getPoint());
            Object object = (figure != null) ? figure.getUserObject() : null;
            Set<Object> selection = new LinkedHashSet<Object>(divaWriter.getSelection());
            if (object == null) {
                selection.clear();
            } else if (event.isShiftDown()) {
                if (!selection.remove(object)) {
                    selection.add(object);
                }
            } else if (!selection.contains(object)) {
                selection = Collections.<Object>singleton(object);
            }
            divaWriter.setSelection(selection);
            dragStart = (object != null) ? display.displayToWorld(event.getPoint()) : null;
            return;
        }

        Point2D picked = psmt.getPickObjectPanel().getPickObject().pick(display, event.getPoint());
        Point2D.Double position = display.displayToWorld(picked);
        MaskEditorPanel defaults = DalnetraInspector.getInspector().getMaskEditorPanel(psmt);
        Object added;
        try {
            if (mode == DalnetraEditMode.ADD_SLITS) {
                GSlit slit = new GSlit(position.x, position.y, defaults.getDefaultWidth(), defaults.getDefaultLength(), defaults.getDefaultTilt());
                dalnetra.addSlit(slit);
                added = slit;
            } else if (mode == DalnetraEditMode.ADD_REFSTARS) {
                GRefstar refstar = new GRefstar(position.x, position.y, REFSTAR_RADIUS);
                dalnetra.addRefstar(refstar);
                added = refstar;
            } else {
                GArc arc = new GArc(position.x, position.y, defaults.getDefaultLength(), defaults.getDefaultWidth(), -ARC_HALF_ANGLE, ARC_HALF_ANGLE);
                dalnetra.addArc(arc);
                added = arc;
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(psmt, "The default slit width, length and tilt must be numbers.", "Invalid defaults", JOptionPane.WARNING_MESSAGE);
            return;
        }
        divaWriter.setSelection(Collections.singleton(added));
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        if (dragStart == null || psmt.getDalnetraEditMode() != DalnetraEditMode.SELECT) {
            return;
        }
        DivaMainImageDisplay display = psmt.getImageDisplayControl().getImageDisplay();
        Dalnetra dalnetra = psmt.getDalnetra();
        Point2D.Double now = display.displayToWorld(event.getPoint());
        Point2D.Double from = dalnetra.skyToMask(dragStart.x, dragStart.y);
        Point2D.Double to = dalnetra.skyToMask(now.x, now.y);
        for (Object object : psmt.getDivaWriter().getSelection()) {
            if (object instanceof GSlit) {
                GSlit slit = (GSlit) object;
                Point2D.Double moved = move(dalnetra, slit.getXce(), slit.getYce(), from, to);
                slit.setXce(moved.x);
                slit.setYce(moved.y);
            } else if (object instanceof GRefstar) {
                GRefstar refstar = (GRefstar) object;
                Point2D.Double moved = move(dalnetra, refstar.getXce(), refstar.getYce(), from, to);
                refstar.setXce(moved.x);
                refstar.setYce(moved.y);
            } else if (object instanceof GArc) {
                GArc arc = (GArc) object;
                Point2D.Double moved = move(dalnetra, arc.getXce(), arc.getYce(), from, to);
                arc.setXce(moved.x);
                arc.setYce(moved.y);
            }
        }
        dragStart = now;
        dalnetra.objectsChanged();
    }

    private static Point2D.Double move(Dalnetra dalnetra, double ra, double dec, Point2D.Double from, Point2D.Double to) {
        Point2D.Double position = dalnetra.skyToMask(ra, dec);
        return dalnetra.maskToSky(position.x + to.x - from.x, position.y + to.y - from.y);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        dragStart = null;
    }
}
