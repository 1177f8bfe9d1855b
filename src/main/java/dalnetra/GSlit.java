package dalnetra;

/**
 * A slit of a dalnetra: centre, width and length, and its tilt (degrees) against the slit direction.
 * Positions and sizes are in the dalnetra's coordinate system, or in mask millimetres when a
 * {@link MaskWriter} passes the slit on.
 */
public class GSlit {
    private double xce;
    private double yce;
    private double width;
    private double length;
    private double tilt;

    public GSlit(double xce, double yce, double width, double length, double tilt) {
        this.xce = xce;
        this.yce = yce;
        this.width = width;
        this.length = length;
        this.tilt = tilt;
    }

    public double getXce() {
        return xce;
    }

    public void setXce(double xce) {
        this.xce = xce;
    }

    public double getYce() {
        return yce;
    }

    public void setYce(double yce) {
        this.yce = yce;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getTilt() {
        return tilt;
    }

    public void setTilt(double tilt) {
        this.tilt = tilt;
    }
}
