package za.ac.jaldelio.pipt.common;

/**
 * Light losses at a slit.
 */
public class Slit {

    /**
     * Returns the fraction of the light of a point source (with a Gaussian profile) that passes a slit
     * centred on it: erf(w sqrt(ln 2) / FWHM) for the slit width w.
     *
     * @param slitWidth the slit width (arcseconds)
     * @param fwhm the full width at half maximum of the source profile (arcseconds)
     */
    public static double getSlitLoss(double slitWidth, double fwhm) {
        return erf(slitWidth * Math.sqrt(Math.log(2)) / fwhm);
    }

    /** The error function (Abramowitz and Stegun 7.1.26, accurate to 1.5e-7). */
    private static double erf(double x) {
        double t = 1 / (1 + 0.3275911 * Math.abs(x));
        double polynomial = t * (0.254829592 + t * (-0.284496736 + t * (1.421413741 + t * (-1.453152027 + t * 1.061405429))));
        double value = 1 - polynomial * Math.exp(-x * x);
        return x >= 0 ? value : -value;
    }
}
