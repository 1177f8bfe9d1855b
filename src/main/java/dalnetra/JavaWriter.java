/*
 * Draws a mask layout into a preview window while writing matching plot commands to a PrintStream.
 * The constructor opens a frame holding a PCanvas, and drawing goes to that canvas's off-screen
 * image through g. Each paint call is followed by repaint, so the canvas copies the image to the
 * screen. drawSlit and drawArc both end in drawSpectrum, whose offset and extension come from the
 * inherited deltax and width. Mask units become pixels through convertX, convertY and convertDx,
 * which share one scale: the canvas's larger side divided by 150.
 */
package dalnetra;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.PrintStream;

import javax.swing.JFrame;

/**
 * A Mask writer that shows a preview of the mask in a window.
 */


public class JavaWriter
    extends MaskWriter {
    /**
     * The canvas's current size sets the scale; g draws into its off-screen image and stays null
     * if the canvas was never made displayable.
     */
    private Canvas p;
    private Graphics2D g;

    public JavaWriter(Dalnetra myslitmask) {
        super(myslitmask);
        deltax = 0.0;
        width = 1000.0;

        JFrame myframe = new JFrame("Dalnetra Preview");
        p = new PCanvas(600,600);
        myframe.getContentPane().add(p);
        myframe.pack();
        myframe.setVisible(true);
        // getOsGraphics returns null until the canvas is displayable, so it is fetched only after
        // pack and setVisible.
        g = (Graphics2D) ((PCanvas) p).getOsGraphics();
    }
    
    /**
     * With a 600x600 canvas the scale is 600/150 = 4, so x = 3 maps to (3+1)*4 = 16 pixels; the +1
     * keeps x = 0 four pixels off the edge.
     */
    int convertX(double x) {
        java.awt.Dimension rv = new java.awt.Dimension();
        p.getSize(rv);
        double scale = rv.getWidth() > rv.getHeight() ? rv.getWidth() : rv.getHeight();
        
        scale/=150.0;
        return (int) ((x+1)*scale);
    }
    
    /**
     * Flips the axis because AWT y grows downward; on a 600-pixel-high canvas, y = 0 maps to 600 -
     * 4 = 596.
     */
    int convertY(double y) {
        java.awt.Dimension rv = new java.awt.Dimension();
        p.getSize(rv);
        double scale = rv.getWidth() > rv.getHeight() ? rv.getWidth() : rv.getHeight();
        scale/=150.0;
        
        return (int) (rv.getHeight() - (y+1)*scale);
    }
    
    /**
     * Scales a length without offset or flip, e.g. 1.25 units become 5 pixels at scale 4.
     */
    int convertDx(double dx) {
        java.awt.Dimension rv = new java.awt.Dimension();
        p.getSize(rv);
        double scale = rv.getWidth() > rv.getHeight() ? rv.getWidth() : rv.getHeight();
        scale/=150.0;
        
        return (int) (scale*dx);       
    }
    
    public void drawHeader(PrintStream PS) {
    }

    /**
     * The tilt shifts the bottom edge by -xshift and the top edge by +xshift, giving a
     * parallelogram; tilt 30 and length 10 give xshift = 0.5*5 = 2.5.
     */
    public void drawSlit(PrintStream PS, GSlit slit) {
        double xshift=Math.sin(Math.toRadians(slit.getTilt()))*slit.getLength()/2.0;
        int x1=convertX(slit.getXce()-slit.getWidth()/2-xshift);
        int x2=convertX(slit.getXce()+slit.getWidth()/2-xshift);
        
        int x3=convertX(slit.getXce()-slit.getWidth()/2+xshift);
        int x4=convertX(slit.getXce()+slit.getWidth()/2+xshift);
        
        int y1=convertY(slit.getYce()-slit.getLength()/2);
        int y2=convertY(slit.getYce()+slit.getLength()/2);
        
        g.setColor(Color.black);
        // Traces the bottom edge, right side, top edge and left side in order, so the outline
        // closes at (x1, y1).
        g.drawLine(x1,y1,x2,y1);
        g.drawLine(x2,y1,x4,y2);
        g.drawLine(x4,y2,x3,y2);
        g.drawLine(x3,y2,x1,y1);
        
        // These lines print preview pixel coordinates, not mask units.
        PS.println("slit "+x4+" "+y2);
        PS.println("slit "+x3+" "+y2);
        PS.println("slit "+x1+" "+y1);

        drawSpectrum(PS,slit.getXce(),slit.getYce(),slit.getLength(),deltax,width);

    }

    public void drawMask(PrintStream PS) {

        // Outline spans 0..126 by 0..117 with each corner cut off by 3 units.
        g.setColor(Color.red);
        g.drawLine(convertX(3.0),convertY(0.0),convertX(123.0),convertY(0.0));
        g.drawLine(convertX(123.0),convertY(0),convertX(126.0),convertY(3.0));
        g.drawLine(convertX(126.0),convertY(3.0),convertX(126.0),convertY(114.0));
        g.drawLine(convertX(126.0),convertY(114.0),convertX(123.0),convertY(117.0));
        g.drawLine(convertX(123.0),convertY(117.0),convertX(3.0),convertY(117.0));
        g.drawLine(convertX(3.0),convertY(117.0),convertX(0.0),convertY(114.0));
        g.drawLine(convertX(0.0),convertY(114.0),convertX(0.0),convertY(3.0));
        g.drawLine(convertX(0.0),convertY(3.0),convertX(3.0),convertY(0.0));

        // drawArc takes the top-left corner and size, so this circle covers x 13..113 and y
        // 8.5..108.5 in mask units.
        g.drawArc(convertX(13.0),convertY(108.5),convertDx(100),convertDx(100),0,360);
        
        g.drawArc(convertX(5.0),convertY(7.0),convertDx(1.25),convertDx(1.25),0,360);
        g.drawArc(convertX(5.0),convertY(110.0),convertDx(1.25),convertDx(1.25),0,360);
        // The printed commands are fixed text and do not depend on the preview's scale.
        PS.println("circle 0.5 11 0.25\ncircle 12.1 11 0.25");
        PS.println("circle 12.15 8.45 0.0505");
        PS.println("draw_box 12.0995 3.197 12.2005 3.298");
        PS.println("ctype black");
        PS.println("lweight 1");
        PS.println("ctype blue\n circle 6.3 5.85 5 ctype black\n");
        p.repaint();
    }

    /**
     * A point at angle a lies at (xce - r sin a, yce + r cos a), so 0 degrees points up and angles
     * grow counterclockwise. Only the spectrum reaches the preview window.
     */
    public void drawArc(PrintStream printStream, GArc arc){
        printStream.println("circle "+arc.getXce()+" "+arc.getYce()+" 0.21");
        smarc(printStream,arc.getXce(),arc.getYce(),arc.getRadius()-arc.getWidth()/2,arc.getSegstart(),arc.getSegend());
        smarc(printStream,arc.getXce(),arc.getYce(),arc.getRadius()+arc.getWidth()/2,arc.getSegstart(),arc.getSegend());

        printStream.println("ctype green\nrelocate "+
            arc.getXce()+" "+arc.getYce()+"\n"+
            "draw "+(arc.getXce()-arc.getRadius()*Math.sin(arc.getSegstart()*Math.PI/180.0))+
                                " "+(arc.getYce()+arc.getRadius()*Math.cos(arc.getSegstart()*Math.PI/180.0))+"\n"+
            "relocate "+
            arc.getXce()+" "+arc.getYce()+"\n"+
            "draw "+(arc.getXce()-arc.getRadius()*Math.sin(arc.getSegend()*Math.PI/180.0))+
                                " "+(arc.getYce()+arc.getRadius()*Math.cos(arc.getSegend()*Math.PI/180.0))+"\n"+            
            "ctype black");
        
        // With centre (0,0), radius 10 and segment 0..90, the ends are (0,10) and (-10,0): the
        // spectrum centre is (-5,5), its length is 10 and its extension is width + 10.
        drawSpectrum(printStream,(arc.getXce()-arc.getRadius()*Math.sin(arc.getSegstart()*Math.PI/180.0)+
            (arc.getXce()-arc.getRadius()*Math.sin(arc.getSegend()*Math.PI/180.0)))/2.0,
            (arc.getYce()+arc.getRadius()*Math.cos(arc.getSegstart()*Math.PI/180.0)+
            (arc.getYce()+arc.getRadius()*Math.cos(arc.getSegend()*Math.PI/180.0)))/2.0,
            Math.abs(arc.getYce()+arc.getRadius()*Math.cos(arc.getSegstart()*Math.PI/180.0)-
            (arc.getYce()+arc.getRadius()*Math.cos(arc.getSegend()*Math.PI/180.0))),
                deltax,
            width+Math.abs(arc.getXce()-arc.getRadius()*Math.sin(arc.getSegstart()*Math.PI/180.0)-
            (arc.getXce()-arc.getRadius()*Math.sin(arc.getSegend()*Math.PI/180.0))));
        
    }
 
    /**
     * The rectangle's top-left is at (xce - extension/2 + dx, yce + length/2) before the y flip,
     * so it is centred on the point shifted by dx.
     */
    private void drawSpectrum(PrintStream printStream, double xce, double yce, double length,
        double dx, double extension) {

        g.setColor(Color.blue);
        g.drawRect(convertX(xce - extension / 2 + dx), convertY(yce+length/2), convertDx(extension), convertDx(length));
        p.repaint();

        printStream.println("ctype cyan\nrelocate "+
            xce+" "+yce+"\n"+
            "draw "+(xce+dx)+" "+(yce)+
            "\nctype black");
    }

    /** Writes an arc as a chain of one-degree line segments. */
    private void smarc(PrintStream PS, double xce, double yce, double radius, double a, double b) {
        // If b <= a nothing is written; a fractional span overshoots, e.g. a=0, b=2.5 gives
        // segments 0-1, 1-2 and 2-3.
        for (double alpha=a; alpha<b; alpha+=1.0) {
            PS.println("relocate "+(xce-radius*Math.sin(alpha*Math.PI/180.0))+" "+
                (yce+radius*Math.cos(alpha*Math.PI/180.0)));
            PS.println("draw "+(xce-radius*Math.sin((alpha+1.0)*Math.PI/180.0))+" "+
                (yce+radius*Math.cos((alpha+1.0)*Math.PI/180.0)));
        }
    }

 /**
  * Double buffer: the image and its Graphics exist only after addNotify.
  */
 class PCanvas extends Canvas{
     Image offScreenImage;
     int width;
     int height;
     Graphics pg;

     PCanvas(int w,int h){
         super();
         width=w;
         height=h;
         setBackground(Color.white);
         setForeground(Color.red);
     }

     public Graphics getOsGraphics(){
        return pg;
     }

     /**
      * createImage needs a native peer, so the buffer is made here rather than in the constructor.
      */
     public void addNotify() {
    	super.addNotify();
        offScreenImage = this.createImage(width, height);
        pg = offScreenImage.getGraphics();
     }

     /**
      * Only copies the buffer; the parameter hides the field of the same name.
      */
     public void paint(Graphics pg) {
        pg.drawImage (offScreenImage, 0, 0, null);	
     }

     /**
      * pack uses this preferred size to fit the frame to the 600x600 canvas.
      */
     public java.awt.Dimension getPreferredSize() {
           return new java.awt.Dimension(width, height);
     }

 }

}
