package dalnetra;

import java.awt.geom.Point2D;
import java.io.PrintStream;

/**
 * Writes a dalnetra in the form of a subclass (such as G-code for the laser cutter). The slits,
 * reference stars and arcs are passed to the subclass in mask millimetres, with the origin at the
 * mask centre and y along the position angle of the mask.
 */
public abstract class MaskWriter {
    /** The plate scale (mask millimetres per arcsecond). */
    public static final double MM_PER_ARCSEC = 0.22611;

    protected Dalnetra myDalnetra;
    /** The offset of a slit's spectrum from the slit (mask units). */
    protected double deltax;
    /** The extension of a slit's spectrum (mask units). */
    protected double width;

    public MaskWriter(Dalnetra myDalnetra) {
        this.myDalnetra = myDalnetra;
    }

    /**
     * Writes the whole dalnetra: header, slits, reference stars, arcs, the barcode frame, the mask
     * itself and the footer.
     */
    public void drawDalnetra(PrintStream PS) {
        handlePrintStream(PS);
        drawHeader(PS);
        for (GSlit slit : myDalnetra.getSlits()) {
            Point2D.Double centre = toMask(slit.getXce(), slit.getYce());
            drawSlit(PS, new GSlit(centre.x, centre.y, toMask(slit.getWidth()), toMask(slit.getLength()), slit.getTilt()));
        }
        for (GRefstar refstar : myDalnetra.getRefstars()) {
            Point2D.Double centre = toMask(refstar.getXce(), refstar.getYce());
            drawRefstar(PS, new GRefstar(centre.x, centre.y, toMask(refstar.getRadius())));
        }
        for (GArc arc : myDalnetra.getArcs()) {
            Point2D.Double centre = toMask(arc.getXce(), arc.getYce());
            drawArc(PS, new GArc(centre.x, centre.y, toMask(arc.getRadius()), toMask(arc.getWidth()), arc.getSegstart(), arc.getSegend()));
        }
        drawBarcodeFrame();
        drawMask(PS);
        printFooter(PS);
        PS.flush();
    }

    private Point2D.Double toMask(double xce, double yce) {
        if (myDalnetra.getCoosys() != Coosys.RADEC) {
            throw new IllegalStateException("A dalnetra in " + myDalnetra.getCoosys() + " coordinates has no position on the sky.");
        }
        Point2D.Double offset = myDalnetra.skyToMask(xce, yce);
        return new Point2D.Double(toMask(offset.x), toMask(offset.y));
    }

    private static double toMask(double arcsec) {
        return MM_PER_ARCSEC * arcsec;
    }

    /** Sets up the output stream; called before anything is written. */
    protected void handlePrintStream(PrintStream PS) {
    }

    public abstract void drawHeader(PrintStream PS);

    public abstract void drawSlit(PrintStream PS, GSlit slit);

    public void drawRefstar(PrintStream PS, GRefstar refstar) {
    }

    public void drawArc(PrintStream PS, GArc arc) {
    }

    /** Marks the mask with its ID. */
    protected void drawBarcodeFrame() {
    }

    public abstract void drawMask(PrintStream PS);

    public void printFooter(PrintStream PS) {
    }
}
