package za.ac.jaldelio.pipt.salticam.setup;

import java.util.List;

import za.ac.jaldelio.pipt.common.spectrum.FluxIntegration;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrumCopy;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.salticam.view.FilterArrayStats;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.Salticam;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamDetector;
import za.ac.jaldelio.salticam.datamodel.phase2.xml.SalticamFilterArray;
import za.ac.jaldelio.salticam.datamodel.shared.xml.generated.DetMode;

/**
 * Computes the counts and signal-to-noise ratio of a given target
 * spectrum and sky spectrum in the Salticam instrument.
 */
public class Exposure {
    // physical dimensions of Salticam CCD pixels in microns
    private double P_X = 15;
    /**
     * Pixels are 15 x 15 microns, so a pixel is 2.25e-4 mm^2. At 9.35 arcsec/mm that is about
     * 0.140 arcsec per side, or 0.0197 arcsec^2.
     */
    private double P_Y = 15;

    // Salticam-related settings
    private double FOCAL_LENGTH_TELESCOPE = 46200; // 46.2m
    private double SALTICAM_PLATE_SCALE = 9.35; // arcsec per mm

    /**
     * Ratio FWHM/sigma of a Gaussian, 2*sqrt(2 ln 2).
     */
    private double FWHM_OVER_SIGMA = 2.3548;

    // maximum total counts per filter array entry
    private int[] Nmax = new int[1000];

    private Salticam salticam;

    private FilterArrayStats filterArrayStats;

    private boolean diffuseTargetFlux;

    private long xbin;
    private long ybin;


    /**
     * All counts and SNRs are computed here, one per filter array entry. The getters only read the
     * stored results.
     */
    public Exposure ( SpectrumGenerationData spectrumGenerationData,
                      Salticam salticam ) {
        this.salticam = salticam;

        List salticamFilterArray = salticam.getSalticamProcedure().getSalticamFilterArray();
        SalticamDetector salticamDetector = salticam.getSalticamDetector();

        // number of readouts for the exposure time given
        long numberOfReadouts = salticam.getCycles() * salticamDetector.getIterations();

        double noise = Detector.getNoise( salticamDetector );

        xbin = salticamDetector.getPreBinCols();
        ybin = salticamDetector.getPreBinRows();

        filterArrayStats = new FilterArrayStats();

        diffuseTargetFlux = spectrumGenerationData.getTargetSpectrum().isDiffuse();

        for ( int filterArrayIndex = 0 ; filterArrayIndex < salticamFilterArray.size() ; filterArrayIndex++ ) {
            // create spectrum propagation filter that defines the transmission of the Salticam optics
            SpectrumPropagationFilter propagationFilter = new SpectrumPropagationFilter(salticam, spectrumGenerationData, filterArrayIndex);

            // calculate the flux of the target within the band of the given filter
            GenericSpectrum propagatedTargetSpectrum = new GenericSpectrumCopy(new ProductSpectrum(spectrumGenerationData.getTargetSpectrum(), propagationFilter));
            GenericSpectrum propagatedSkySpectrum = new GenericSpectrumCopy(new ProductSpectrum(spectrumGenerationData.getSkySpectrum(), propagationFilter));

            FluxIntegration.quantize(propagatedTargetSpectrum);
            FluxIntegration.quantize(propagatedSkySpectrum);

            double fwhm = spectrumGenerationData.getTelescopeProperties().getFWHM();

            // The PSF area is taken as pi*sigma^2. For example, FWHM 1.5 arcsec gives sigma 0.637
            // and Omega about 1.27 arcsec^2.
            double psfSigma = fwhm / FWHM_OVER_SIGMA;
            double Omega = Math.PI * psfSigma * psfSigma;

            // pixel area in square millimetres
            double A_p = P_X * P_Y / 1e6;

            // solid angle area covered by one pixel (in arcsec^2)
            double Omega_p = A_p * S_d() * S_d();

            // area of a binned pixel in square millimetres
            double A_b = A_p * ( xbin * ybin );

            // same area, but converted to solid angle in arcsec^2
            double Omega_b =  A_b * S_d() * S_d();

            double NTarget = FluxIntegration.integrate(propagatedTargetSpectrum);

            // a diffuse target flux is given per arcsec^2
            if (diffuseTargetFlux)
                NTarget *= Omega;

            // Only NORMAL, SLOT_MODE and FRAME_TRANSFER record stats. For any other mode the stats
            // stay empty and Nmax stays 0.
            if ( salticamDetector.getDetMode().equals( DetMode.NORMAL ) ) {

                double NSky = FluxIntegration.integrate(propagatedSkySpectrum);

                // Stored counts cover the whole PSF area, over the exposure time times all
                // readouts.
                filterArrayStats.skyCountsArray.add( filterArrayIndex, NSky * Omega * ( ( SalticamFilterArray ) salticamFilterArray.get( filterArrayIndex ) ).getExposureTime().getValue() * numberOfReadouts );
                filterArrayStats.countsArray.add( filterArrayIndex, NTarget * ( ( SalticamFilterArray ) salticamFilterArray.get( filterArrayIndex ) ).getExposureTime().getValue() * numberOfReadouts );

                // rescale NSky and NTarget from the PSF area to the binned pixel area
                NTarget *= Omega_b / Omega;

                NSky *= Omega_b / Omega;

                // the total number of photons detected in a binned pixel in the exposure time
                double N = ( NTarget + NSky ) * ( ( SalticamFilterArray ) salticamFilterArray.get( filterArrayIndex ) ).getExposureTime().getValue();

                double k = Math.pow( noise, 2 );

                // Read noise enters once per binned pixel in the PSF area (Omega/Omega_b) and once
                // per readout, as noise^2.
                double sigma = Math.sqrt( filterArrayStats.countsArray.get( filterArrayIndex ) + filterArrayStats.skyCountsArray.get( filterArrayIndex ) + k * numberOfReadouts * ( Omega / Omega_b ) );

                filterArrayStats.snrArray.add( filterArrayIndex, filterArrayStats.countsArray.get( filterArrayIndex ) / sigma );

                // Per binned pixel for a single exposure, without the readout factor, truncated to
                // int. This is the value used for saturation.
                Nmax[filterArrayIndex] = (int) N;

            }
            else if ( salticamDetector.getDetMode().equals( DetMode.SLOT_MODE ) ||
                      salticamDetector.getDetMode().equals( DetMode.FRAME_TRANSFER ) ) {
                double NSky = FluxIntegration.integrate(propagatedSkySpectrum);

                // In slot and frame transfer modes counts are for one exposure only, and read
                // noise is counted for a single readout.
                filterArrayStats.skyCountsArray.add( filterArrayIndex, NSky * Omega * ( ( SalticamFilterArray ) salticamFilterArray.get( filterArrayIndex ) ).getExposureTime().getValue() );
                filterArrayStats.countsArray.add( filterArrayIndex, NTarget * ( ( SalticamFilterArray ) salticamFilterArray.get( filterArrayIndex ) ).getExposureTime().getValue() );

                NTarget *= Omega_b / Omega;

                NSky *= Omega_b / Omega;

                double N = ( NTarget + NSky ) * ( ( SalticamFilterArray ) salticamFilterArray.get( filterArrayIndex ) ).getExposureTime().getValue();

                double k = Math.pow( noise, 2 );

                double sigma = Math.sqrt( filterArrayStats.countsArray.get( filterArrayIndex ) + filterArrayStats.skyCountsArray.get( filterArrayIndex ) + k * ( Omega / Omega_b ) );

                filterArrayStats.snrArray.add( filterArrayIndex, filterArrayStats.countsArray.get( filterArrayIndex ) / sigma );

                Nmax[filterArrayIndex] = (int) N;
            }
        }
    }

    public double getSNR( int index ) {
        return filterArrayStats.snrArray.get(index);
    }

    public double getCounts(int index ) {
        return filterArrayStats.countsArray.get(index);
    }

    public double getSkyCounts(int index ) {
        return filterArrayStats.skyCountsArray.get( index );
    }

    public double S_d()
    {
        // plate scale in arcsec/mm
        return SALTICAM_PLATE_SCALE;
    }

    public int getNmax( int index ) {
        return Nmax[index];
    }

    /**
     * Peak counts per binned pixel as a percentage of the detector saturation level.
     */
    public double getSaturationPercentage( int index ) {
        SalticamDetector salticamDetector = salticam.getSalticamDetector();
        return 100.0 * ( getNmax( index ) / Detector.getSaturation( salticamDetector ) );
    }
}
