package za.ac.jaldelio.pipt.bvit.setup;

import za.ac.jaldelio.pipt.common.spectrum.FluxIntegration;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrumCopy;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.proposal.datamodel.xml.Bvit;

/**
 * Target and sky counts, S/N and saturation for one integration area. The getters return the
 * values from the most recent update call, and zero before the first one.
 */
public class Exposure
{

	/**
	 * detector resolution (0.03 per pixel)
	 */
    private static final double SPATIAL_DETECTOR_RESOLUTION = 0.03;

    /**
     * focal length of the telescope
     */
    private double FOCAL_LENGTH_TELESCOPE = 46200.0;

	/**
	 * the BVIT plate scale unit: arsec/mm.
	 */
	private static final double BVIT_PLATE_SCALE = 4.55;
	
	///////////////////////////////////////////////////////////
	/// constants.
    ///////////////////////////////////////////////////////////
    
	/**
	 * 2*sqrt(2 * ln(2)), the ratio of the FWHM to sigma of a Gaussian
	 */
    private static final double FWHM_OVER_SIGMA = 2.3548; 

	 /**
	  * number of target photons.
	  */
	private double NTarget;

	/**
	 * number of sky photons.
	 */
	private double NSky;

	/**
	 * total number of photons (NTarget + Nsky)
	 */
	private double N;
	
	
	/**
	 * signal-to-noise.
	 */
	private double snr;

	private Bvit bvit;

	private SpectrumGenerationData spectrumGenerationData;
	
	private double integrationArea;
	
	public Exposure(
			SpectrumGenerationData spectrumGenerationData,
			Bvit bvit)
	{
		this.bvit = bvit;
		this.spectrumGenerationData = spectrumGenerationData;
	}

	/**
	 * 
	 * @param integrationArea "how much extended flux is given to the object" (in arcsec^2)
	 */
	public void update(double integrationArea)
	{
		this.integrationArea = integrationArea;
		
		// Get detector value
		double noise = Detector.getNoise(bvit);
		
		boolean diffuseTargetFlux = 
			spectrumGenerationData.getTargetSpectrum().isDiffuse();

		// get the transmission
		SpectrumPropagationFilter propagationFilter = 
			new SpectrumPropagationFilter(
					bvit,
					spectrumGenerationData);
		
		// Copy spectrum so that we can quantize the copy
		GenericSpectrum propagatedTargetSpectrum = 
			new GenericSpectrumCopy(
				new ProductSpectrum(
					spectrumGenerationData.getTargetSpectrum(), 
					propagationFilter)
			);
		
		GenericSpectrum propagatedSkySpectrum = 
			new GenericSpectrumCopy(new ProductSpectrum(
				spectrumGenerationData.getSkySpectrum(), 
				propagationFilter)
			);

		FluxIntegration.quantize(propagatedTargetSpectrum);
		FluxIntegration.quantize(propagatedSkySpectrum);

		// get seeing element 
		double Omega = seeingElement3Sigma();

		// get the detector-equivalent to the seeing element (result is not used)
		phototubeResolutionElement();

		// integrate signal
		NTarget = FluxIntegration.integrate(propagatedTargetSpectrum);
		NSky = FluxIntegration.integrate(propagatedSkySpectrum);
		
		// The shutter open time scales target and sky counts alike.
		double shutterOpenTime = bvit.getShutterOpenTime().getValue();

		
		// if flux is diffuse, then use the entire integration area
		if(diffuseTargetFlux == false)
		{
			// 	flux is point source.
			// only gets to see the seeing element
			NTarget *= Math.min(integrationArea / Omega, 1.0) * shutterOpenTime;
		}
		else
		{
			// flux is diffuse
			NTarget *= integrationArea * shutterOpenTime;
		}
		
		// sky fills up the whole integration area in any case
		NSky *= integrationArea * shutterOpenTime;
		
        // total photon counts on detector.
		N = NTarget + NSky;

		// S/N denominator: photon counts only, detector noise is not included
		double noiseSquared = Math.pow(noise, 2.0);
		// S/N is NTarget / sqrt(NTarget + NSky). For example, 100 target and 300 sky counts give
		// 100 / 20 = 5. With both at zero this is 0/0, which gives NaN.
		double sigma = Math.sqrt(NTarget + NSky);
		snr = NTarget / sigma;
	}
	
	public double getSNR()
	{
		return snr;
	}

	public double getTargetCounts()
    {
        return NTarget;
    }
        
    public double getSkyCounts()
    {
        return NSky;
    }
		
	/**
	 * @return Plate scale in arcsec/mm.
	 */
	public double S_d()
	{
		return BVIT_PLATE_SCALE;
	}
	
	/**
	 * @return effective aperture area in arsec^2 of the phototube 
	 */
	public double phototubeResolutionElement()
	{
		// Circle whose diameter is 0.03 at 4.55 arcsec/mm, i.e. 0.1365 arcsec, so the area is pi *
		// 0.1365^2 / 4, about 0.0146 arcsec^2.
		return Math.PI * Math.pow(SPATIAL_DETECTOR_RESOLUTION * S_d(), 2.0) / 4.0;
	}

	/**
	 * Get the seeing element PSF size in (arcsec<sub>diameter</sub>)^2.
	 * 
         * @return area of the diameter (arcsecs)^2
	 */
	public double seeingElement3Sigma()
	{
        // Area of a circle of radius 3 sigma, pi * (3 sigma)^2. For example, FWHM 1.5 arcsec gives
        // sigma of about 0.637 and an area of about 11.5 arcsec^2, so a point source in a 2
        // arcsec^2 integration area keeps about 17% of its counts.
        double fwhm = spectrumGenerationData.getTelescopeProperties().getFWHM();
        
        // The 3sigma number is the effective aperture of the 3sigma flux of the psf
        // (ie all flux within 3sigma of psf)

        double psfSigma = fwhm/FWHM_OVER_SIGMA;
        double psf = psfSigma;

        // effective aperture in arcsec^2
        return 9 * Math.PI * psf * psf;
	}
	

    /**
     * @return how full the 2D detector is, as a %
     */
    public double getSaturationPercentage()
    {
        // Counts per arcsec^2 as a percentage of a fixed full well of 50000. For example, N = 5000
        // over 2 arcsec^2 gives 2500 / 50000 = 5%. An integration area of 0 divides by zero.
        double fullWellDepth = 50000;
        double norm = N / integrationArea;
        return (100 * norm) / fullWellDepth;
    }
    
}
