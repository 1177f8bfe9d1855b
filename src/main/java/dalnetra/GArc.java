package dalnetra;

/**
 * A curved slit of a dalnetra: a ring segment of the given radius and width around a centre, from
 * the angle segstart to segend (degrees, counted from +y towards -x). Positions and sizes are in the
 * dalnetra's coordinate system, or in mask millimetres when a {@link MaskWriter} passes the arc on.
 */
public class GArc {
    private double xce;
    private double yce;
    private double radius;
    private double width;
    private double segstart;
    private double segend;

    public GArc(double xce, double yce, double radius, double width, double segstart, double segend) {
        this.xce = xce;
        this.yce = yce;
        this.radius = radius;
        this.width = width;
        this.segstart = segstart;
        this.segend = segend;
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

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getSegstart() {
        return segstart;
    }

    public void setSegstart(double segstart) {
        this.segstart = segstart;
    }

    public double getSegend() {
        return segend;
    }

    public void setSegend(double segend) {
        this.segend = segend;
    }
}
