// Stand-in for Diva's diva.canvas.FigureLayer (Diva is not served by a registry): the figures drawn
// on top of an image, from back to front.
package diva.canvas;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FigureLayer {
	private final List<Figure> figures = new ArrayList<Figure>();
	private final Component component;

	public FigureLayer(Component component) {
		this.component = component;
	}

	public void add(Figure figure) {
		figures.add(figure);
		component.repaint();
	}

	public void remove(Figure figure) {
		figures.remove(figure);
		component.repaint();
	}

	public void clear() {
		figures.clear();
		component.repaint();
	}

	public Iterator figuresFromBack() {
		return new ArrayList<Figure>(figures).iterator();
	}

	/** The front-most figure that the point (display coordinates) picks, or null. */
	public Figure pick(Point2D point) {
		for (int i = figures.size() - 1; i >= 0; i--) {
			if (figures.get(i).hit(point)) {
				return figures.get(i);
			}
		}
		return null;
	}

	public void paint(Graphics2D g) {
		for (Figure figure : figures) {
			figure.paint(g);
		}
	}
}
