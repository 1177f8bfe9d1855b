package za.ac.jaldelio.pipt.common;

/**
 * Converts between the exposure time and the signal-to-noise ratio (SNR) of a CCD exposure. For the
 * count rates S = NTargetDot * targetFactor and B = NSkyDot * noiseFactor (electrons per second), the read
 * noise term R = noise^2 * noiseFactor and N readouts, the SNR after an exposure time t (per readout) is
 * SNR = S t sqrt(N) / sqrt(S t + B t + R).
 */
public class SNRTimeConverter {

    private final double targetRate;

    private final double skyRate;

    private final double readNoiseTerm;

    private final long numberOfReadouts;

    /**
     * @param NTargetDot the target count rate per bin (electrons per second)
     * @param NSkyDot the sky count rate per bin (electrons per second)
     * @param noise the read noise (electrons)
     * @param numberOfReadouts the number of readouts
     * @param targetBinOrResElementFactor the factor for the target counts (bins per resolution element, or 1)
     * @param noiseBinOrResElementFactor the factor for the noise (bins per resolution element, or 1)
     */
    public SNRTimeConverter(double NTargetDot, double NSkyDot, double noise, long numberOfReadouts,
            double targetBinOrResElementFactor, double noiseBinOrResElementFactor) {
        this.targetRate = NTargetDot * targetBinOrResElementFactor;
        this.skyRate = NSkyDot * noiseBinOrResElementFactor;
        this.readNoiseTerm = noise * noise * noiseBinOrResElementFactor;
        this.numberOfReadouts = numberOfReadouts;
    }

    /** Returns the SNR reached after the given exposure time (per readout, in seconds). */
    public double getSNRPerBin(double time) {
        double sigma = Math.sqrt(targetRate * time + skyRate * time + readNoiseTerm);
        return sigma > 0 ? targetRate * time / sigma * Math.sqrt(numberOfReadouts) : 0;
    }

    /**
     * Returns the exposure time (per readout, in seconds) needed for the given SNR, i.e. the positive root
     * of S^2 t^2 - (SNR^2/N) (S + B) t - (SNR^2/N) R = 0.
     */
    public double getTime(double snr) {
        double q = snr * snr / numberOfReadouts;
        double a = targetRate * targetRate;
        double b = q * (targetRate + skyRate);
        double c = q * readNoiseTerm;
        return (b + Math.sqrt(b * b + 4 * a * c)) / (2 * a);
    }
}
