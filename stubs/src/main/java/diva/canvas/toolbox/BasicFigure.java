// Stand-in for Diva's diva.canvas.toolbox.BasicFigure (Diva is not served by a registry): a shape
// outlined in one colour.
package diva.canvas.toolbox;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;

import diva.canvas.Figure;

public class BasicFigure implements Figure {
	private final Shape shape;
	private final Color color;
	private Object userObject;

	public BasicFigure(Shape shape, Color color) {
		this.shape = shape;
		this.color = color;
	}

	public Shape getShape() {
		return shape;
	}

	public void paint(Graphics2D g) {
		g.setColor(color);
		g.setStroke(new BasicStroke(1.5f));
		g.draw(shape);
	}

	public boolean hit(Point2D point) {
		// A small shape is hard to hit, so a few pixels around it count too.
		return shape.intersects(point.getX() - 3, point.getY() - 3, 6, 6);
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}
}
