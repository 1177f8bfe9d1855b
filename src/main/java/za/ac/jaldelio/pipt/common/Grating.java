/*
 * Models a grating's transmission against wavelength as a Spectrum. The constructor picks an inner
 * spectrum once, through allocateGrid, and valueAt and free pass straight through to it. The
 * static helpers work on their own: getWavelength gives the centre wavelength,
 * getResolutionElement gives the resolution element for the selected mask, and getResolvingPower
 * divides the first by the second.
 */
package za.ac.jaldelio.pipt.common;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

import za.ac.jaldelio.pipt.common.spectrum.ConstantSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.rss.setup.PG0700Efficiency;
import za.ac.jaldelio.pipt.rss.setup.PG0900Efficiency;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

public class Grating implements Spectrum {
	private RssGrating grating;
	private double gratingAngle;
	private Spectrum spectrum;
	
	/**
	 * allocateGrid is called from the constructor, so an override in a subclass runs before that
	 * subclass's own fields are initialised.
	 */
	public Grating(RssGrating grating, double gratingAngle) {
		this.grating = grating;
		this.gratingAngle = gratingAngle;
		
		allocateGrid();
	}
	
	protected void allocateGrid() {
		double nu_g = RssGratings.getFrequency(grating); // lines / mm

		// PG_0300 uses an SR curve scaled by the grating's constant transmission; the grating
		// angle plays no part here.
		if (grating.equals(RssGrating.PG_0300)) {
			Spectrum sr = new SR();
			spectrum = new ProductSpectrum(sr, new ConstantSpectrum(RssGratings.getTransmission(grating)));
		// load efficiency curve from file
		} else if (grating.equals(RssGrating.PG_0900)) {
		// The efficiency curve depends on the grating angle; its IOException is rethrown
		// unchecked, so construction fails outright rather than leaving spectrum null.
		try {
        Spectrum pg0900eff = new PG0900Efficiency(gratingAngle);
        // create product with efficiency curve and transmission
        spectrum = new ProductSpectrum(pg0900eff, new ConstantSpectrum(RssGratings.getTransmission(grating)));
    } catch (java.io.IOException ioe) {
        throw new java.lang.RuntimeException(ioe);
    }
		} 
		else if (grating.equals(RssGrating.PG_0700)) {
		try {
        Spectrum pg0700eff = new PG0700Efficiency(gratingAngle);
        // create product with efficiency curve and transmission
        spectrum = new ProductSpectrum(pg0700eff, new ConstantSpectrum(RssGratings.getTransmission(grating)));
    } catch (java.io.IOException ioe) {
        throw new java.lang.RuntimeException(ioe);
    }
		}
		else if (grating.equals(RssGrating.OPEN)) {
			// The open position passes all light, giving 1 at every wavelength.
			spectrum = new ConstantSpectrum(1);
		} else {
			// This branch covers every grating not matched above, including PG_2300 in main; the
			// angle goes to VPH in degrees, as given.
			double d = RssGratings.getThickness(grating); // micrometer
			double dn = RssGratings.getIndexModulation(grating); // dimensionless
			double t_g = RssGratings.getTransmission(grating); // dimensionless
			double alpha = gratingAngle;
			spectrum = new VPH(nu_g,d,dn,t_g,alpha);
		
		}
	}
	
	public RssGrating getGrating() {
		return grating;
	}
	
	/**
	 * Center wavelength in Angstrom
	 */
	public static double getWavelength(double gratingFrequency, double cameraAngle, double gratingAngle) {
		double alpha = Math.toRadians(gratingAngle);
		double beta0= Math.toRadians(cameraAngle - gratingAngle);
		// 1e7 / lines per mm gives the groove spacing in Angstrom, since 1 mm is 1e7 Angstrom.
		double Lambda = 1e7 / gratingFrequency;
		
		// Grating equation. For 900 lines/mm, camera 30 and grating 15 degrees, Lambda is 11111.1
		// and both sines are 0.2588, giving about 5751.5 Angstrom.
		return Lambda * (Math.sin(alpha) + Math.sin(beta0));
	}
	
	/**
	 * Resolution element in Angstrom.
	 * @param gratingFrequency lines px grating in lines / mm
	 * @param gratingAngle grating angle in degrees
	 * @return <code>null</code> if there is no resolution element for the slit mask. Otherwise the resolution element in Angstrom units.
	 */
	public static Double getResolutionElement(double gratingFrequency, double gratingAngle, RssDalneTra dalneTra) {
		double Lambda = 1e7 / gratingFrequency;
		
		// The slit width comes from the mask barcode in arcseconds; dividing by 3600 gives degrees
		// before the conversion to radians.
		if( dalneTra.getPredefinedMask() != null && dalneTra.getPredefinedMask().getBarcode() != null ) {
			final double slitWidth = RssDalneTraProperties.slitWidthFromBarcode(dalneTra.getPredefinedMask().getBarcode());
			
			return Math.toRadians(slitWidth / 3600) * Lambda * Math.cos(Math.toRadians(gratingAngle)) * 220 / 3;
		} else if (dalneTra.getSMI() != null){
			String smiBarcode = dalneTra.getSMI().getBarcode();
			if (smiBarcode != null){
				// Only these two SMI barcodes have a gain factor; any other barcode gives no
				// resolution element.
				if(!Arrays.asList("PF0200N001", "PF0300N001").contains(smiBarcode)) {
					return null;
				}
				
				// 1 / 0.78 = 1.28
				// 1 / 1.15 = 0.87
				double smiResolutionGainFactor = 0;
				if(Objects.equals(smiBarcode, "PF0200N001")) {
					smiResolutionGainFactor = 1.28;
				} else if(Objects.equals(smiBarcode, "PF0300N001")) {
					smiResolutionGainFactor = 0.87;
				} else {
					throw new IllegalArgumentException("Unsupported SMI barcode: " + smiBarcode);
				}
				
				// SMI elements are computed for a fixed 1 arcsecond slit, scaled by 1 / gain, for
				// example 1 / 1.28 ≈ 0.78 for PF0200N001.
				final double slitWidth = 1;
				return (1 / smiResolutionGainFactor) * Math.toRadians(slitWidth / 3600) * Lambda * Math.cos(Math.toRadians(gratingAngle)) * 220 / 3;
			}
		}
		
		// Reached when there is no barcoded predefined mask and either no SMI or an SMI without a
		// barcode.
		return null;
	}
	
	/**
	 * Calculates the RSS resolving power
	 * @param gratingFrequency lines px grating in lines / mm
	 * @param gratingAngle grating angle in degrees
	 */
	public static Double getResolvingPower(Double gratingFrequency, Double cameraAngle, Double gratingAngle, RssDalneTra dalneTra) {
		// Returning early avoids unboxing a null Double in the calls below.
		if(gratingFrequency == null || cameraAngle == null || gratingAngle == null || dalneTra == null) {
			return null;
		}
		
		double wave = getWavelength(gratingFrequency, cameraAngle, gratingAngle);
		Double re = getResolutionElement(gratingFrequency, gratingAngle, dalneTra);
		
		// A null resolution element gives a null resolving power rather than a division.
		if(re != null) {
			return wave / re;
		}
		
		return null;
	}
	
	@Override
	public double valueAt(double wavelength) {
		return spectrum.valueAt(wavelength);
	}
	
	@Override
	public String name() {
		return "grating";
	}
	
	@Override
	public String information() {
		return "none provided";
	}
	
	@Override
	public boolean isGridBased() {
		// Reports grid-based for every grating, whichever inner spectrum was chosen.
		return true;
	}
	
	@Override
	public void free() {
		spectrum.free();
	}
		
	public static void main(String argv[]) {
		// Prints wavelength and throughput from 3200 to 10000 Angstrom in 10 Angstrom steps.
		Grating g = new Grating(RssGrating.PG_2300, 35.375); // grating, grating angle in degrees
		
		for (int w = 3200; w <= 10000; w += 10) { // wavelength in angstrom
			System.out.println(w + "    " + g.valueAt(w));
		}
	}
}
