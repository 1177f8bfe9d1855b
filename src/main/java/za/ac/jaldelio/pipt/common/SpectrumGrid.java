package za.ac.jaldelio.pipt.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Values of a spectrum on a wavelength grid (wavelengths in Angstrom). The standard grid covers the
 * wavelength range of the telescope (3200 to 9500 Angstrom, as in SaltData) with a step of k times
 * BASE_STEP; a grid made from tabulated values keeps their wavelengths until it is resampled.
 */
public class SpectrumGrid extends Grid {

    /** The smallest wavelength of the standard grid, in Angstrom. */
    public static final double MINIMUM_WAVELENGTH = 3200;

    /** The largest wavelength of the standard grid, in Angstrom. */
    public static final double MAXIMUM_WAVELENGTH = 9500;

    /** The step of the finest standard grid, in Angstrom. */
    public static final double BASE_STEP = 0.1;

    /** The step of this grid in units of BASE_STEP; 0 for a grid of tabulated values. */
    private int k;

    /** Creates a standard grid (k = 1) with the value 0. */
    public SpectrumGrid() {
        this(0.0);
    }

    /** Creates a standard grid (k = 1) with the given value everywhere. */
    public SpectrumGrid(double value) {
        super(standardWavelengths(1), new double[standardWavelengths(1).length]);
        java.util.Arrays.fill(y, value);
        k = 1;
    }

    /**
     * Creates a grid from the first n tabulated wavelengths (in increasing order) and values.
     *
     * @param resample whether the values are resampled to the standard grid (k = 1)
     */
    public SpectrumGrid(double[] wavelengths, double[] values, int n, boolean resample) {
        super(java.util.Arrays.copyOf(wavelengths, n), java.util.Arrays.copyOf(values, n));
        for (int i = 1; i < n; i++) {
            if (x[i] < x[i - 1]) {
                throw new IllegalArgumentException("The wavelengths must be given in increasing order.");
            }
        }
        k = 0;
        if (resample) {
            resample(1);
        }
    }

    /**
     * Creates a grid from tabulated wavelengths and values, given in two columns.
     *
     * @param resample whether the values are resampled to the standard grid (k = 1)
     */
    public SpectrumGrid(InputStream in, boolean resample) throws IllegalArgumentException {
        this(read(in), resample);
    }

    private SpectrumGrid(List<double[]> columns, boolean resample) {
        this(columns.get(0), columns.get(1), columns.get(0).length, resample);
    }

    private static List<double[]> read(InputStream in) {
        try {
            return ColumnDataReader.readDoubleData(in, 2);
        } catch (IOException ioe) {
            throw new IllegalArgumentException("The grid data couldn't be read: " + ioe.getMessage(), ioe);
        }
    }

    private static double[] standardWavelengths(int k) {
        double step = k * BASE_STEP;
        int n = (int) Math.round((MAXIMUM_WAVELENGTH - MINIMUM_WAVELENGTH) / step) + 1;
        double[] wavelengths = new double[n];
        for (int i = 0; i < n; i++) {
            wavelengths[i] = MINIMUM_WAVELENGTH + i * step;
        }
        return wavelengths;
    }

    /** Returns the step of this grid in units of BASE_STEP (0 for a grid of tabulated values). */
    public int k() {
        return k;
    }

    /** Returns the (mean) wavelength step of this grid, in Angstrom. */
    public double dx() {
        return n() > 1 ? (xmax() - xmin()) / (n() - 1) : 0;
    }

    /** Resamples this grid to the standard grid with a step of k times BASE_STEP, interpolating the values. */
    public void resample(int k) {
        if (k < 1) {
            throw new IllegalArgumentException("The grid step must be a positive multiple of the base step: " + k);
        }
        double[] wavelengths = standardWavelengths(k);
        double[] values = new double[wavelengths.length];
        for (int i = 0; i < wavelengths.length; i++) {
            values[i] = interp(wavelengths[i]);
        }
        x = wavelengths;
        y = values;
        this.k = k;
    }
}
