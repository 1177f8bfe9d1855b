package dalnetra.menu;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jsky.image.gui.DivaMainImageDisplay;

import apps.LabelTypeEntry;
import apps.Psmt;

/**
 * The pick object panel of a slit mask tool window: whether new slits, reference stars and arcs
 * are centred on the object under the mouse, and the position last picked.
 */
public class PickObjectInspectorContent extends JPanel {
    /** The half size (pixels) of the box in which an object's centre is looked for. */
    private static final int BOX = 5;

    private final PickObject pickObject = new PickObject();

    public PickObjectInspectorContent(Psmt psmt) {
        super(new GridLayout(0, 1));
        final JCheckBox centerCheckBox = new JCheckBox("Centre on object", pickObject.isCenteredOnObject());
        final JLabel positionLabel = new JLabel("No object picked yet.");
        centerCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                pickObject.setCenteredOnObject(centerCheckBox.isSelected());
            }
        });
        pickObject.addPropertyChangeListener("centeredOnObject", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                centerCheckBox.setSelected(pickObject.isCenteredOnObject());
            }
        });
        pickObject.addPropertyChangeListener("picked", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                Point2D.Double world = (Point2D.Double) event.getNewValue();
                positionLabel.setText(world == null ? "No world coordinates." : "RA " + LabelTypeEntry.format(world.x) + "\u00b0, Dec " + LabelTypeEntry.format(world.y) + "\u00b0");
            }
        });
        add(centerCheckBox);
        add(positionLabel);
    }

    public PickObject getPickObject() {
        return pickObject;
    }

    /**
     * Picks positions on an image display, either where the mouse is or at the centre of the
     * object (the light above the background) around it.
     */
    public static class PickObject {
        private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
        private boolean centeredOnObject = true;

        public boolean isCenteredOnObject() {
            return centeredOnObject;
        }

        public void setCenteredOnObject(boolean centeredOnObject) {
            boolean oldValue = this.centeredOnObject;
            this.centeredOnObject = centeredOnObject;
            propertyChangeSupport.firePropertyChange("centeredOnObject", oldValue, centeredOnObject);
        }

        public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
            propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
        }

        /**
         * The picked position (display coordinates) for a mouse position: the centroid of the
         * pixels above the lowest value in a box around it if centred on objects and the display
         * shows a FITS image, otherwise the mouse position.
         */
        public Point2D pick(DivaMainImageDisplay display, Point2D point) {
            Point2D picked = point;
            if (centeredOnObject && display.getFitsImage() != null) {
                double background = Double.POSITIVE_INFINITY;
                int x0 = (int) Math.floor(point.getX());
                int y0 = (int) Math.floor(point.getY());
                for (int y = y0 - BOX; y <= y0 + BOX; y++) {
                    for (int x = x0 - BOX; x <= x0 + BOX; x++) {
                        double value = display.getPixelValue(new Point2D.Double(x, y));
                        if (!Double.isNaN(value)) {
                            background = Math.min(background, value);
                        }
                    }
                }
                double sum = 0, sumX = 0, sumY = 0;
                for (int y = y0 - BOX; y <= y0 + BOX; y++) {
                    for (int x = x0 - BOX; x <= x0 + BOX; x++) {
                        double value = display.getPixelValue(new Point2D.Double(x, y));
                        if (!Double.isNaN(value)) {
                            sum += value - background;
                            sumX += (value - background) * (x + 0.5);
                            sumY += (value - background) * (y + 0.5);
                        }
                    }
                }
                if (sum > 0) {
                    picked = new Point2D.Double(sumX / sum, sumY / sum);
                }
            }
            propertyChangeSupport.firePropertyChange("picked", null, display.displayToWorld(picked));
            return picked;
        }
    }
}
