// Stand-in for Diva's diva.canvas.GraphicsPane (Diva is not served by a registry): holds the layer
// of figures drawn over the image.
package diva.canvas;

import java.awt.Component;

public class GraphicsPane {
	private final FigureLayer foregroundLayer;

	public GraphicsPane(Component component) {
		foregroundLayer = new FigureLayer(component);
	}

	public FigureLayer getForegroundLayer() {
		return foregroundLayer;
	}
}
