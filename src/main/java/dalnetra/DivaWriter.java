package dalnetra;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import diva.canvas.Figure;
import diva.canvas.FigureLayer;
import diva.canvas.interactor.Manipulator;
import diva.canvas.toolbox.BasicFigure;
import jsky.image.gui.DivaMainImageDisplay;

import apps.Psmt;

/**
 * Draws the dalnetra of a slit mask tool window as figures on its image display, and keeps the
 * edit mode ("dalnetraEditMode") and the selected slits, reference stars and arcs. Selected
 * objects are deleted with the Delete key.
 */
public class DivaWriter {
    private final Psmt psmt;
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Set<Object> selection = new LinkedHashSet<Object>();
    private DalnetraEditMode dalnetraEditMode;

    public DivaWriter(Psmt psmt) {
        this.psmt = psmt;
        psmt.getDalnetra().addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                drawDalnetra();
            }
        });
        DivaMainImageDisplay display = psmt.getImageDisplayControl().getImageDisplay();
        display.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("DELETE"), "deleteSelection");
        display.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("BACK_SPACE"), "deleteSelection");
        display.getActionMap().put("deleteSelection", new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                deleteSelection();
            }
        });
        drawDalnetra();
    }

    public DalnetraEditMode getDalnetraEditMode() {
        return dalnetraEditMode;
    }

    public void setDalnetraEditMode(DalnetraEditMode dalnetraEditMode) {
        DalnetraEditMode oldValue = this.dalnetraEditMode;
        this.dalnetraEditMode = dalnetraEditMode;
        propertyChangeSupport.firePropertyChange("dalnetraEditMode", oldValue, dalnetraEditMode);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /** The selected slits, reference stars and arcs. */
    public Set<Object> getSelection() {
        return Collections.unmodifiableSet(selection);
    }

    public void setSelection(Collection<?> objects) {
        selection.clear();
        selection.addAll(objects);
        drawDalnetra();
    }

    public void deleteSelection() {
        List<Object> deleted = new ArrayList<Object>(selection);
        selection.clear();
        for (Object object : deleted) {
            psmt.getDalnetra().remove(object);
        }
        drawDalnetra();
    }

    /**
     * Replaces the figures of the dalnetra on the image display by figures for its current slits,
     * reference stars and arcs. Without world coordinates the display first shows an empty frame
     * around the mask centre.
     */
    public void drawDalnetra() {
        Dalnetra dalnetra = psmt.getDalnetra();
        DivaMainImageDisplay display = psmt.getImageDisplayControl().getImageDisplay();
        FigureLayer layer = display.getCanvasGraphics().getGraphicsPane().getForegroundLayer();
        List<Figure> stale = new ArrayList<Figure>();
        for (Iterator iterator = layer.figuresFromBack(); iterator.hasNext();) {
            Figure figure = (Figure) iterator.next();
            Object object = figure.getUserObject();
            if (object instanceof GSlit || object instanceof GRefstar || object instanceof GArc) {
                stale.add(figure);
            }
        }
        for (Figure figure : stale) {
            layer.remove(figure);
        }
        if (dalnetra.getCoosys() != Coosys.RADEC) {
            return;
        }
        if (display.getWCS() == null) {
            display.blankImage(dalnetra.getCenterRA(), dalnetra.getCenterDec());
        }
        selection.retainAll(allObjects(dalnetra));
        for (GSlit slit : dalnetra.getSlits()) {
            double[][] corners = {{-0.5, -0.5}, {0.5, -0.5}, {0.5, 0.5}, {-0.5, 0.5}};
            double tilt = Math.toRadians(slit.getTilt());
            Point2D.Double centre = dalnetra.skyToMask(slit.getXce(), slit.getYce());
            List<Point2D.Double> points = new ArrayList<Point2D.Double>();
            for (double[] corner : corners) {
                double u = corner[0] * slit.getWidth();
                double v = corner[1] * slit.getLength();
                points.add(new Point2D.Double(centre.x + u * Math.cos(tilt) - v * Math.sin(tilt), centre.y + u * Math.sin(tilt) + v * Math.cos(tilt)));
            }
            addFigure(layer, display, dalnetra, points, Color.green, slit);
        }
        for (GRefstar refstar : dalnetra.getRefstars()) {
            Point2D.Double centre = dalnetra.skyToMask(refstar.getXce(), refstar.getYce());
            List<Point2D.Double> points = new ArrayList<Point2D.Double>();
            for (int angle = 0; angle < 360; angle += 15) {
                points.add(new Point2D.Double(centre.x + refstar.getRadius() * Math.cos(Math.toRadians(angle)), centre.y + refstar.getRadius() * Math.sin(Math.toRadians(angle))));
            }
            addFigure(layer, display, dalnetra, points, Color.red, refstar);
        }
        for (GArc arc : dalnetra.getArcs()) {
            Point2D.Double centre = dalnetra.skyToMask(arc.getXce(), arc.getYce());
            List<Point2D.Double> points = new ArrayList<Point2D.Double>();
            double[] radii = {arc.getRadius() + arc.getWidth() / 2, arc.getRadius() - arc.getWidth() / 2};
            for (int edge = 0; edge < 2; edge++) {
                int steps = Math.max(1, (int) Math.ceil(Math.abs(arc.getSegend() - arc.getSegstart())));
                for (int i = 0; i <= steps; i++) {
                    double fraction = (double) i / steps;
                    double angle = Math.toRadians(edge == 0 ? arc.getSegstart() + fraction * (arc.getSegend() - arc.getSegstart()) : arc.getSegend() - fraction * (arc.getSegend() - arc.getSegstart()));
                    points.add(new Point2D.Double(centre.x - radii[edge] * Math.sin(angle), centre.y + radii[edge] * Math.cos(angle)));
                }
            }
            addFigure(layer, display, dalnetra, points, Color.cyan, arc);
        }
    }

    private static Set<Object> allObjects(Dalnetra dalnetra) {
        Set<Object> objects = new LinkedHashSet<Object>();
        objects.addAll(dalnetra.getSlits());
        objects.addAll(dalnetra.getRefstars());
        objects.addAll(dalnetra.getArcs());
        return objects;
    }

    /** Adds a closed figure through the given mask positions (arcseconds from the mask centre). */
    private void addFigure(FigureLayer layer, DivaMainImageDisplay display, Dalnetra dalnetra, List<Point2D.Double> maskPoints, Color color, Object object) {
        Path2D.Double path = new Path2D.Double();
        for (Point2D.Double maskPoint : maskPoints) {
            Point2D.Double sky = dalnetra.maskToSky(maskPoint.x, maskPoint.y);
            Point2D.Double point = display.worldToDisplay(sky.x, sky.y);
            if (path.getCurrentPoint() == null) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        path.closePath();
        BasicFigure figure = new BasicFigure(path, color);
        figure.setUserObject(object);
        layer.add(selection.contains(object) ? new Manipulator(figure) : figure);
    }
}
