package dalnetra;

import jsky.image.graphics.gui.CanvasDraw;

import apps.Psmt;
import dalnetra.menu.DrawingMode;

/**
 * The drawing tool of the slit mask tool's image display. Its change listeners are told when the
 * drawing mode changes.
 */
public class RsmtCanvasDraw extends CanvasDraw {
    private DrawingMode drawingMode = DrawingMode.SELECT;

    public RsmtCanvasDraw(Psmt psmt) {
        super(psmt.getImageDisplayControl().getImageDisplay());
    }

    public void setDrawingMode(DrawingMode drawingMode) {
        if (this.drawingMode == drawingMode) {
            return;
        }
        this.drawingMode = drawingMode;
        fireChange();
    }

    public DrawingMode getDrawingModeAsObject() {
        return drawingMode;
    }
}
