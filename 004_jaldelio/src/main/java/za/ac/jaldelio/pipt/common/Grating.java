package za.ac.jaldelio.pipt.common;

import java.io.IOException;
import java.util.Objects;

import za.ac.jaldelio.pipt.common.spectrum.ConstantSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.pipt.rss.setup.PG0700Efficiency;
import za.ac.jaldelio.pipt.rss.setup.PG0900Efficiency;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/* 
 * Efficiency spectrum of an RSS grating
 * at a given grating angle.
 *
 */

public class Grating implements Spectrum
{
    /**
     * The efficiency spectrum of one grating at a fixed angle. It is built once in the constructor
     * and all Spectrum calls delegate to it.
     */
    private RssGrating grating;
    private double gratingAngle;
    private Spectrum spectrum;

    /**
     * The grating must not be null, because allocateGrid calls grating.equals.
     */
    public Grating(RssGrating grating, double gratingAngle) {
        this.grating = grating;
        this.gratingAngle = gratingAngle;
        allocateGrid();
    }

    protected void allocateGrid() {
        double nu_g = RssGratings.getFrequency(grating);

        // special cases SR, PGxxxx efficiencies

        if (grating.equals(RssGrating.PG_0300)) {
            Spectrum sr = new SR();
            // PG_0300 uses the SR curve, which takes no grating angle, scaled by the grating's
            // constant transmission.
            spectrum = new ProductSpectrum(sr,new ConstantSpectrum(RssGratings.getTransmission(grating)));
        } else if (grating.equals(RssGrating.PG_0900)) {
            try {
                // The IOException is rethrown unchecked, so the constructor declares no checked
                // exception.
                Spectrum pg0900eff = new PG0900Efficiency(gratingAngle);
                spectrum = new ProductSpectrum(pg0900eff, new ConstantSpectrum(RssGratings.getTransmission(grating)));
            }
            catch (IOException ioe) { throw new RuntimeException(ioe); }
        } else if (grating.equals(RssGrating.PG_0700)) {
            try {
                Spectrum pg0700eff = new PG0700Efficiency(gratingAngle);
                spectrum = new ProductSpectrum(pg0700eff, new ConstantSpectrum(RssGratings.getTransmission(grating)));
            }
            catch (IOException ioe) { throw new RuntimeException(ioe); }
        } else if (grating.equals(RssGrating.OPEN)) {
            // OPEN means no grating, so throughput is 1 at every wavelength.
            spectrum = new ConstantSpectrum(1); 
        } else {
            // All other gratings are modelled as VPH gratings from thickness, index modulation,
            // transmission and angle.
            double d = RssGratings.getThickness(grating);
            double dn = RssGratings.getIndexModulation(grating);
            double t_g = RssGratings.getTransmission(grating);
            double alpha = gratingAngle;
            spectrum = new VPH(nu_g, d, dn, t_g, alpha);
        }
    }

    public RssGrating getGrating() {
        return grating;
    }
    
    /**
     * Returns the wavelength (in Angstroms) associated with
     * the given camera angle and grating angle combination.
     * 
     * @param gratingFrequency frequency of the grating
     * @param cameraAngle angle between collimator and camera in RSS
     * @param gratingAngle angle of RSS grating
     * @return wavelength at the center of the CCD
     */
    public static double getWavelength(double gratingFrequency, double cameraAngle, double gratingAngle) {
        // Grating equation lambda = Lambda * (sin alpha + sin beta), with beta = camera angle -
        // grating angle. For example, 900 lines/mm, a grating angle of 15 and a camera angle of 30
        // give about 11111 * 2 * 0.2588, which is about 5751 Angstrom.
        double alpha = Math.toRadians(gratingAngle);
        double beta0 = Math.toRadians(cameraAngle - gratingAngle);
        // There are 1e7 Angstrom per mm, divided by lines per mm.
        double Lambda = 1e7 / gratingFrequency; // spacing in Angstrom

        return Lambda * (Math.sin(alpha) + Math.sin(beta0));
    }
    
    /**
     * Returns the size of the central resolution element for
     * the given slit mask observed with RSS.
     * 
     * @param gratingFrequency frequency of the grating
     * @param gratingAngle angle of RSS grating
     * @param dalneTra slit mask
     * @return size of the resolution element, or null if it cannot be determined
     */
    
    public static Double getResolutionElement(double gratingFrequency, double gratingAngle, RssDalneTra dalneTra) {
        double Lambda = 1e7 / gratingFrequency; // spacing in Angstrom
        
        if (dalneTra.getPredefinedMask() != null && dalneTra.getPredefinedMask().getBarcode() != null) {
            // MOS case
            double slitWidth = RssDalneTraProperties.slitWidthFromBarcode(dalneTra.getPredefinedMask().getBarcode());
            // The slit width is taken in arcsec and converted to degrees (/3600) and then to
            // radians. A predefined mask is checked first, so it wins over an SMI.
            return Math.toRadians(slitWidth / 3600.0) * Lambda * Math.cos(Math.toRadians(gratingAngle)) * (440.0 / 6);
        } else if (dalneTra.getSMI() != null && dalneTra.getSMI().getBarcode() != null) {
            // SMI case
            if (!Objects.equals(dalneTra.getSMI().getBarcode(), "PF0200N001")) {
                // Only this one SMI barcode is supported; any other SMI barcode gives null.
                return null;
            }
            double slitWidth = 1.000;  // SMI slit width in arcseconds
            // 0.78125 equals 1/1.28, which matches SMI_RESOLUTION_GAIN_FACTOR in SaltData. The
            // literal does not follow that constant if the constant changes.
            return 0.78125 * Math.toRadians(slitWidth / 3600.0) * Lambda * Math.cos(Math.toRadians(gratingAngle)) * (440.0 / 6);
        } else {
            // LS case
            return null;
        }
    }

    /**
     * Returns the nominal resolving power of RSS in a given
     * spectroscopic setup.
     * 
     * @param gratingFrequency (g/mm) frequency of standard grating
     * @param cameraAngle angle between collimator and camera in RSS
     * @param gratingAngle angle of grating in RSS
     * @param dalneTra slit mask (needed to determine the resolving power)
     * @return resolving power; if this cannot be determined, returns null
     */
    public static Double getResolvingPower(Double gratingFrequency, Double cameraAngle, Double gratingAngle, RssDalneTra dalneTra) {
        // A null dalneTra must be caught here, because getResolutionElement dereferences it.
        if (gratingFrequency ==null || cameraAngle== null || gratingAngle == null || dalneTra == null) {
            return null;
        }
        
    double wave = Grating.getWavelength(gratingFrequency, cameraAngle, gratingAngle);
    Double re = Grating.getResolutionElement(gratingFrequency, gratingAngle, dalneTra);
    if (re != null) {
        // Resolving power is the central wavelength divided by the resolution element, both in
        // Angstrom.
        return wave / re;
    }
    return null;
    }

    /**
     * Now we call the routines of spectrum.
     */

    @Override
    public double valueAt (double wavelength) {
        return spectrum.valueAt(wavelength);
    }

    @Override
    public String name () {
        return "grating";
    }

    @Override
    public String information () {
        return "none provided";
    }

    @Override
    public boolean isGridBased () {
        // Always reports itself as grid based, whatever the wrapped spectrum is.
        return true;    
    }

    @Override
    public void free() {
	spectrum.free();
    }
    
    /* testing */
    public static void main (String [] argv) {


    // Prints PG_2300 efficiency from 3200 to 10000 in steps of 10.
    Grating g = new Grating(RssGrating.PG_2300, 35.375);
    for (int w = 3200; w <= 10000; w += 10) {
	System.out.println(w + "    "  + g.valueAt(w));
        }

    }
}
