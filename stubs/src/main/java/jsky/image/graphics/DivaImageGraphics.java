// Stand-in for JSky's jsky.image.graphics.DivaImageGraphics (JSky is not served by a registry):
// gives access to the pane that holds the figures drawn over an image display.
package jsky.image.graphics;

import diva.canvas.GraphicsPane;

public class DivaImageGraphics {
	private final GraphicsPane graphicsPane;

	public DivaImageGraphics(GraphicsPane graphicsPane) {
		this.graphicsPane = graphicsPane;
	}

	public GraphicsPane getGraphicsPane() {
		return graphicsPane;
	}
}
