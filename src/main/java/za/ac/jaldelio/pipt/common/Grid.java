package za.ac.jaldelio.pipt.common;

/**
 * Values y(i) given at increasing abscissae x(i), i = 0, ..., n() - 1.
 */
public abstract class Grid {

    /** The abscissae, in increasing order. */
    protected double[] x;

    /** The values at the abscissae. */
    public double[] y;

    protected Grid(double[] x, double[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException("There must be as many values as abscissae.");
        }
        this.x = x;
        this.y = y;
    }

    /** Returns the number of points. */
    public int n() {
        return x.length;
    }

    public double x(int i) {
        return x[i];
    }

    public double y(int i) {
        return y[i];
    }

    public double xmin() {
        return x[0];
    }

    public double xmax() {
        return x[x.length - 1];
    }

    public double ymin() {
        double min = Double.POSITIVE_INFINITY;
        for (double value : y) {
            min = Math.min(min, value);
        }
        return min;
    }

    public double ymax() {
        double max = Double.NEGATIVE_INFINITY;
        for (double value : y) {
            max = Math.max(max, value);
        }
        return max;
    }

    /**
     * Returns the value at the given abscissa, linearly interpolated between the neighbouring points, or 0
     * outside the grid.
     */
    public double interp(double xValue) {
        int n = x.length;
        if (n == 0 || xValue < x[0] || xValue > x[n - 1]) {
            return 0;
        }
        int low = 0;
        int high = n - 1;
        while (high - low > 1) {
            int middle = (low + high) / 2;
            if (x[middle] > xValue) {
                high = middle;
            } else {
                low = middle;
            }
        }
        if (x[high] == x[low]) {
            return y[low];
        }
        return y[low] + (y[high] - y[low]) * (xValue - x[low]) / (x[high] - x[low]);
    }
}
