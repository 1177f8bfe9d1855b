package za.ac.jaldelio.pipt.common;

/**
 * A grid with given abscissae and values.
 */
public class SimpleGrid extends Grid {

    public SimpleGrid(double[] x, double[] y) {
        super(x, y);
    }
}
