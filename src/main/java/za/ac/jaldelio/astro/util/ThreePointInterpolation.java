package za.ac.jaldelio.astro.util;

/**
 * Interpolation from three tabulated values at equidistant arguments (Meeus, Astronomical Algorithms,
 * chapter 3): y = y2 + n/2 (a + b + n c), with a = y2 - y1, b = y3 - y2, c = b - a and n = (x - x2)/h.
 */
public class ThreePointInterpolation {

    private final double x2;
    private final double h;
    private final double[] y;

    /**
     * @param x2 the central argument
     * @param h the spacing between the arguments
     * @param y the values at x2 - h, x2 and x2 + h
     */
    public ThreePointInterpolation(double x2, double h, double[] y) {
        if (y.length != 3) {
            throw new IllegalArgumentException("Three values are required.");
        }
        this.x2 = x2;
        this.h = h;
        this.y = y.clone();
    }

    public double y(double x) {
        double n = (x - x2) / h;
        double a = y[1] - y[0];
        double b = y[2] - y[1];
        double c = b - a;
        return y[1] + n / 2 * (a + b + n * c);
    }
}
