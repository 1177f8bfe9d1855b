// Stand-in for Diva's diva.canvas.Figure (Diva is not served by a registry): a shape drawn on the
// image display of the slit-mask tool, which can be picked with the mouse.
package diva.canvas;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;

public interface Figure {
	/** The outline of the figure, in display coordinates. */
	Shape getShape();

	void paint(Graphics2D g);

	/** Whether the point (display coordinates) picks this figure. */
	boolean hit(Point2D point);

	/** The object of the program that the figure shows. */
	Object getUserObject();

	void setUserObject(Object userObject);
}
