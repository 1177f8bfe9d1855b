package dalnetra;

/**
 * A reference star of a dalnetra: the centre and radius of its hole, in the dalnetra's coordinate
 * system, or in mask millimetres when a {@link MaskWriter} passes it on.
 */
public class GRefstar {
    private double xce;
    private double yce;
    private double radius;

    public GRefstar(double xce, double yce, double radius) {
        this.xce = xce;
        this.yce = yce;
        this.radius = radius;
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

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
