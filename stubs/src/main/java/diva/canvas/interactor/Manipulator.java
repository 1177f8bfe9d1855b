// Stand-in for Diva's diva.canvas.interactor.Manipulator (Diva is not served by a registry): wraps
// a selected figure and draws selection handles around it.
package diva.canvas.interactor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import diva.canvas.Figure;

public class Manipulator implements Figure {
	private final Figure child;

	public Manipulator(Figure child) {
		this.child = child;
	}

	public Figure getChild() {
		return child;
	}

	public Shape getShape() {
		return child.getShape();
	}

	/**
	 * Paints fixed yellow squares at the bounds' corners, whereas Diva's manipulator adds grab
	 * handles that can be dragged.
	 */
	public void paint(Graphics2D g) {
		child.paint(g);
		Rectangle2D bounds = child.getShape().getBounds2D();
		g.setColor(Color.yellow);
		g.setStroke(new BasicStroke(1f));
		double[][] corners = {{bounds.getMinX(), bounds.getMinY()}, {bounds.getMaxX(), bounds.getMinY()},
				{bounds.getMinX(), bounds.getMaxY()}, {bounds.getMaxX(), bounds.getMaxY()}};
		for (double[] corner : corners) {
			g.fill(new Rectangle2D.Double(corner[0] - 2, corner[1] - 2, 4, 4));
		}
	}

	public boolean hit(Point2D point) {
		return child.hit(point);
	}

	public Object getUserObject() {
		return child.getUserObject();
	}

	public void setUserObject(Object userObject) {
		child.setUserObject(userObject);
	}
}
