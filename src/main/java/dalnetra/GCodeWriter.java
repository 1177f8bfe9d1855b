package dalnetra;

import java.io.PrintStream;

import belvirio.BelviRio;

/** Writes GCodeMasks. Actually, this is more a #define file than anything else;
 *  it specifies the shape used in all the GCode masks.
 *  Most of the actual drawing work gets passed off to the BelviRio class.
 */
public class GCodeWriter extends MaskWriter {

    public BelviRio myBelviRio;
    private boolean usingBoxesForRefstars = false;
    private double refstarBoxsize = 5.;

    /** Constructor method.
     */
    public GCodeWriter(Dalnetra myDalnetra, BelviRio myBelviRio) {
        super(myDalnetra);
        this.myBelviRio = myBelviRio;
    }

    /** Sets whether reference stars are cut as boxes instead of round holes.
     */
    public void setUsingBoxesForRefstars(boolean usingBoxesForRefstars) {
        this.usingBoxesForRefstars = usingBoxesForRefstars;
    }

    /** Sets the box size used for reference stars cut as boxes.
     */
    public void setRefstarBoxsize(double refstarBoxsize) {
        this.refstarBoxsize = refstarBoxsize;
    }

    /** This method procedurally calls each of the methods to set up the laser cutter.
     */
    @Override
    public void drawHeader(PrintStream PS) {
        myBelviRio.gcode_laserStart();
        myBelviRio.gcodeLaserMovingSpeed();
        myBelviRio.gcodeSetOrigin();
        // The head moves to (60, 60) and that point becomes the new zero. All later coordinates
        // are relative to it, which is why the outline runs symmetrically from -62.5 to 62.5 in x
        // and -57 to 57 in y.
        myBelviRio.gcodeLaserMoveTo(60., 60.);
        // Reset origin of coordinate system to be here.
        myBelviRio.gcodeSetZeroHere();
        myBelviRio.setCuttingspeed();
    }

    /** This method procedurally draws a slit on the laser cutter.
     */
    @Override
    public void drawSlit(PrintStream PS, GSlit slit) {
        // Tilt doesn't make much sense for slits in the mask. It makes much much
        // more sence for slits in the dispers which indeed can be rotated...
        // Fold tilts into the range -90 to 90 degrees in steps of 180 degrees.
        double tilt = slit.getTilt();
        // Tilts are folded in 180-degree steps until they lie within -90 to 90. For example, -200
        // becomes -20, and 250 becomes 70. Exactly -90 and 90 are left
        // as they are.
        while (tilt < -90.0) {
            tilt += 180.0;
        }
        while (tilt > 90.0) {
            tilt -= 180.0;
        }

        myBelviRio.gcodeComment("--Start drawing a slit");
        // drawSlit reads its parameters from V1 to V6, so all six must be set before the call:
        // centre x, centre y, width, length, tilt and the cutter's iteration count.
        myBelviRio.setNumVariable("V1", slit.getXce());
        myBelviRio.setNumVariable("V2", slit.getYce());
        myBelviRio.setNumVariable("V3", slit.getWidth());
        myBelviRio.setNumVariable("V4", slit.getLength());
        myBelviRio.setNumVariable("V5", tilt);
        myBelviRio.setNumVariable("V6", myBelviRio.get_iteration());
        myBelviRio.drawSlit();
        myBelviRio.gcodeComment("--End drawing a slit");
    }

    /** This method procedurally draws a reference star on the laser cutter.
     */
    @Override
    public void drawRefstar(PrintStream PS, GRefstar refstar) {
        myBelviRio.gcodeComment("--Start drawing a reference star");
        if (!usingBoxesForRefstars) {
            double xoff = 0.;
            myBelviRio.gcodeHole(refstar.getXce() + xoff, refstar.getYce(), refstar.getRadius());
        } else {
            // draw a boxed slit
            myBelviRio.setNumVariable("V1", refstar.getXce());
            myBelviRio.setNumVariable("V2", refstar.getYce());
            // A reference star box is a square of side refstarBoxsize, drawn with the slit routine
            // at zero tilt.
            myBelviRio.setNumVariable("V3", refstarBoxsize);
            myBelviRio.setNumVariable("V4", refstarBoxsize);
            myBelviRio.setNumVariable("V5", 0.);
            myBelviRio.setNumVariable("V6", myBelviRio.get_iteration());
            myBelviRio.drawSlit();
        }
        myBelviRio.gcodeComment("--End drawing a reference star");
    }

    /** This method procedurally draws an entire mask on the laser cutter.
     */
    @Override
    public void drawMask(PrintStream PS) {
        // The alignment holes are cut before the outline, and cutOuterShape ends by putting the
        // cutter back into slow mode.
        cutAlignmentHoles();
        cutOuterShape();

        // return laser to origin and stop it
        myBelviRio.gcodeLaserMovingSpeed();
        // This (0, 0) is the zero set in drawHeader, not the machine origin.
        myBelviRio.gcodeLaserMoveTo(0., 0.);
        myBelviRio.gcode_laserPowerdown();
    }

    /** This method draws a frame on the mask and writes the mask ID into it.
     */
    protected void drawBarcodeFrame() {
        //Just make a box which we can write the maskname into.
        double yref = 0.;
        double width = 10.;
        double height = 30.;
        // With a width of 10, xref is 53.4, so the frame spans x from 48.4 to 58.4 and y from -15
        // to 15.
        double xref = 58.4 - width / 2.;
        myBelviRio.gcodeLaserMovingSpeed();
        myBelviRio.gcodeLaserMoveTo(xref - width / 2., yref + height / 2.);
        myBelviRio.setCuttingspeed();
        myBelviRio.gcodeLaserWrite();
        myBelviRio.gcode_laserOn();
        myBelviRio.gcodeLaserMoveTo(xref - width / 2., yref - height / 2.);
        myBelviRio.gcodeLaserMoveTo(xref + width / 2., yref - height / 2.);
        myBelviRio.gcodeLaserMoveTo(xref + width / 2., yref + height / 2.);
        myBelviRio.gcodeLaserMoveTo(xref - width / 2., yref + height / 2.);
        myBelviRio.gcode_laserOff();
        // Get the ID of the mask from the dalnetra headers.
        String ID = myDalnetra.getProperty("MASKID", "INDEF");
        // Move origin there, and rotate it about those coordinates
        myBelviRio.gcodeUserCoosys(xref, yref + height / 2., 270.);
        // Draw a string locked to the coordinate system we've created
        myBelviRio.gcodeString(0., 0., 4., ID);
        //Restore the coordinate system
        myBelviRio.gcodeMachCoosys();
    }

    /** This method procedurally cuts the alignment holes into the mask.
     */
    protected void cutAlignmentHoles() {

        myBelviRio.gcodeComment("-- Cutting alignment holes");
        myBelviRio.set_slowmode();

        myBelviRio.gcodeComment("-- x-y constraint hole");

        myBelviRio.gcodeHole(-59.5, 0., 0.5025);
        myBelviRio.gcodeComment("-- finished x-y constraint hole");

        myBelviRio.gcodeComment("-- z-rotation constraint slot");
        myBelviRio.gcodeLaserMovingSpeed();
        myBelviRio.gcodeTurnRight();
        myBelviRio.gcodeLaserMoveTo(58.5, 0.495);
        myBelviRio.gcodeLaserContMove(true);
        myBelviRio.setCuttingspeed();
        myBelviRio.gcode_laserOn();
        // The slot rectangle, x from 58.5 to 60.5 and y from -0.495 to 0.495, is traced three
        // times while continuous-move mode is on. The laser is switched off before that mode is
        // cleared.
        for (int i = 0; i < 3; i++) {
            myBelviRio.gcodeLaserMoveTo(60.5, 0.495);
            myBelviRio.gcodeLaserMoveTo(60.5, -0.495);
            myBelviRio.gcodeLaserMoveTo(58.5, -0.495);
            myBelviRio.gcodeLaserMoveTo(58.5, 0.495);
        }
        myBelviRio.gcode_laserOff();
        myBelviRio.gcodeLaserContMove(false);
        myBelviRio.gcodeHole(58.5, 0., 0.5025);

        myBelviRio.gcodeComment("-- finished z rotation constraint slot");

        myBelviRio.gcodeComment("-- screw hole");
        myBelviRio.gcodeHole(52.661, 21.813, 2.);
        myBelviRio.gcodeComment("-- finished screw hole");
    }
    // End of cutAlignmentHoles.

    /** This method procedurally cuts the outer shape of the mask.
     */
    protected void cutOuterShape() {

        myBelviRio.gcodeComment("-- outer shape");
        myBelviRio.set_fastmode();
        myBelviRio.gcodeLaserMovingSpeed();
        // The outline starts at (60.5, 0.495) and ends at (60.5, -0.495). These are the outer
        // corners of the z-rotation slot, so the outline is left open only where the slot's edge
        // is already cut.
        myBelviRio.gcodeLaserMoveTo(60.5, 0.495);
        myBelviRio.setCuttingspeed();
        myBelviRio.gcode_laserOn();
        myBelviRio.gcodeLaserMoveTo(62.5, 2.5);
        myBelviRio.gcodeLaserMoveTo(62.5, 37.);
        myBelviRio.gcodeLaserMoveTo(58., 37.);
        myBelviRio.gcodeLaserMoveTo(58., 42.5);
        myBelviRio.gcodeLaserMoveTo(48., 52.5);
        myBelviRio.gcodeLaserMoveTo(42.5, 52.5);
        myBelviRio.gcodeLaserMoveTo(42.5, 57.);
        myBelviRio.gcodeLaserMoveTo(-42.5, 57.);
        myBelviRio.gcodeLaserMoveTo(-42.5, 52.5);
        myBelviRio.gcodeLaserMoveTo(-48., 52.5);
        myBelviRio.gcodeLaserMoveTo(-58., 42.5);
        myBelviRio.gcodeLaserMoveTo(-58., 37.);
        myBelviRio.gcodeLaserMoveTo(-62.5, 37.);
        myBelviRio.gcodeLaserMoveTo(-62.5, -37.);
        myBelviRio.gcodeLaserMoveTo(-58., -37.);
        myBelviRio.gcodeLaserMoveTo(-58., -42.5);
        myBelviRio.gcodeLaserMoveTo(-48., -52.5);
        myBelviRio.gcodeLaserMoveTo(-42.5, -52.5);
        myBelviRio.gcodeLaserMoveTo(-42.5, -57.);
        myBelviRio.gcodeLaserMoveTo(42.5, -57.);
        myBelviRio.gcodeLaserMoveTo(42.5, -52.5);
        myBelviRio.gcodeLaserMoveTo(48., -52.5);
        myBelviRio.gcodeLaserMoveTo(58., -42.5);
        myBelviRio.gcodeLaserMoveTo(58., -37.);
        myBelviRio.gcodeLaserMoveTo(62.5, -37.);
        myBelviRio.gcodeLaserMoveTo(62.5, -2.5);
        myBelviRio.gcodeLaserMoveTo(60.5, -0.495);
        myBelviRio.gcode_laserOff();
        myBelviRio.set_slowmode(); //reset speed
        myBelviRio.gcodeComment("-- finished outer shape");
    }

    /**
     * This method handles the PrintStream PS
     */
    @Override
    protected void handlePrintStream(PrintStream PS) {
        // After this call, all cutter output goes to PS.
        myBelviRio.myOutputStream = PS; //WARNING: Assuming PS is my output stream.
    }

    /**
     * This method acts as a footer, writing out the GCode functions.
     */
    @Override
    public void printFooter(PrintStream PS) {
        // The G-code function definitions are written after the mask body, as the footer.
        myBelviRio.createGcodeFunctions();
    }
}
// End of class GCodeWriter
