/*
 * Builds the RSS throughput as a spectrum combined from component spectra chosen by the configured
 * mode. getThroughputFilter sends imaging, spectroscopy and Fabry-Perot setups to their own
 * builders, tried in that order, and combines the result with a constant 0.715. Each builder joins
 * the optics, a waveplate factor, the filter and the CCD with mode-specific parts. A longslit adds
 * slit loss, grating, area correction and a PG3000 correction, the SMI adds a further 0.2 factor,
 * and Fabry-Perot adds etalons and an HR factor. The builders reach the RssConfig by going two
 * parents up from the mode object.
 */
package za.ac.jaldelio.pipt.rss.setup;

import java.util.Objects;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.pipt.common.CCD;
import za.ac.jaldelio.pipt.common.CameraStations;
import za.ac.jaldelio.pipt.common.Grating;
import za.ac.jaldelio.pipt.common.Polarizers;
import za.ac.jaldelio.pipt.common.RssFilter;
import za.ac.jaldelio.pipt.common.RssGratings;
import za.ac.jaldelio.pipt.common.Slit;
import za.ac.jaldelio.pipt.common.TelescopeProperties;
import za.ac.jaldelio.pipt.common.spectrum.ConstantSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.ProductSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SourceExtent;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;
import za.ac.jaldelio.proposal.datamodel.RssDalneTraProperties;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.RssGratingAngle;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssMode;
import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssBeamsplitterOrientation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

/**
 * Class providing access to the RSS's throughput Spectrum.
 */
public class RssThroughput {

    // TODO throw an exception if invalid param in RssConfig, e.g. grating is open

    /**
     * The RSS throughput is a Spectrum and depends on the mode that is
     * configured in the RssConfig: imaging, spectroscopy, Fabry Perot.
     *
     * @param rss              the RSS setup
     * @param wavelength       optional wavelength used for the Fabry Perot mode
     * @param telescopeProperties   telescope properties specific to instrument config
     * @return Spectrum
     */
    public static Spectrum getThroughputFilter(
            Rss rss,
            TelescopeProperties telescopeProperties,
            SourceExtent sourceExtent,
            Double wavelength) {
        Spectrum filter;
        RssMode rssMode = rss.getRssConfig().getMode();
        try {
            // The first non-null mode wins; wavelength goes only to the Fabry-Perot builder, and
            // telescopeProperties and sourceExtent only to the spectroscopy builder.
            if (rssMode.getImaging() != null) {
                filter = getImagingThroughputFilter(rssMode.getImaging(), rss.getRssProcedure());
            } else if (rssMode.getSpectroscopy() != null) {
                filter = getSpectroscopyThroughputFilter(rssMode.getSpectroscopy(), rss.getRssProcedure(), telescopeProperties, sourceExtent);
            } else if (rssMode.getFabryPerot() != null)
                filter = getFabryPerotThroughputFilter(rssMode.getFabryPerot(), rss.getRssProcedure(), wavelength);
            else {
                throw new InvalidValueException(new IllegalArgumentException("No mode has been defined."));
            }
        } catch (InvalidValueException ive) {
            // Rethrows as a new InvalidValueException that carries only the message of the caught
            // one.
            throw new InvalidValueException(new IllegalArgumentException(ive.getMessage()));
        }
        // Every mode's throughput is combined with this same constant factor.
        Spectrum improvedThroughputFudgeFactorSpectrum = new ConstantSpectrum(0.7150000000000001);
        return new ProductSpectrum(filter, improvedThroughputFudgeFactorSpectrum);
    }

    /**
     * The throughputSpectrum describes the Imaging mode and is all products between
     * the Optics, Polarizers, RssFilter and CCD. Dispersion elements are not included.
     *
     * @param imaging RssImaging
     * @return throughputSpectrum Spectrum
     */
    public static Spectrum getImagingThroughputFilter(RssImaging imaging, RssProcedure procedure) {

        // Expects the imaging element to sit two levels below its RssConfig; any other parent
        // chain makes this cast fail.
        RssConfig rssConfig = (RssConfig) imaging.getParent().getParent();

        Spectrum waveplateLossFilter;
        // There is no loss only when there is neither a waveplate pattern nor a polarimetry
        // setting; otherwise the beamsplitter orientation is read from the polarimetry setting, so
        // that setting is expected whenever a pattern is set.
        if (procedure.getWaveplatePattern() == null && rssConfig.getPolarimetry() == null) {
            // no loss
            waveplateLossFilter = new ConstantSpectrum(1.0);
        } else {
            RssBeamsplitterOrientation beamsplitterOrientation =
                    rssConfig.getPolarimetry().getBeamsplitterOrientation();
            waveplateLossFilter =
                    new Polarizers(procedure.getWaveplatePattern(), beamsplitterOrientation);
        }

        // The imaging CCD is built without grating parameters.
        return new ProductSpectrum(
                new Optics(),
                waveplateLossFilter,
                new RssFilter(rssConfig.getFilter().toString()),
                new CCD()
        );
    }

    /**
     * The throughputSpectrum describes the Spectroscopy mode and is all products between
     * the Optics, SlitLoss, Polarizers, Grating, AreaCorrection, RssFilter and CCD.
     *
     * @param spectroscopy         RssSpectroscopy
     * @param telescopeProperties telescope properties specific to instrument config
     * @return throughputSpectrum Spectrum
     */
    public static Spectrum getSpectroscopyThroughputFilter(
            RssSpectroscopy spectroscopy,
            RssProcedure procedure,
            TelescopeProperties telescopeProperties,
            SourceExtent sourceExtent) {

        // Same two-parent cast as the imaging builder.
        RssConfig rssConfig = (RssConfig) spectroscopy.getParent().getParent();

        RssDalneTra dalneTra = rssConfig.getDalneTra();

        RssPredefinedMask predefinedMask = dalneTra.getPredefinedMask();

        // A predefined mask takes priority over an SMI when both are set.
        if (dalneTra.getPredefinedMask() != null) {
            // Long-slit microloaded slit is used.
            final Double slitWidth =
                    RssDalneTraProperties.slitWidthFromBarcode(predefinedMask.getBarcode());
            // A barcode that yields no slit width stops the calculation here.
            if (slitWidth == null) {
                throw new IllegalArgumentException("The slit width must not be null.");
            }
            return getLongslitThroughputFilter(spectroscopy, procedure, rssConfig, slitWidth,
                    telescopeProperties, sourceExtent);


        } else {

            // Objects.equals also treats a null barcode as a mismatch, so only the one listed SMI
            // barcode passes.
            if (dalneTra.getSMI() != null) {
                // SMI is used.

                if (!Objects.equals(dalneTra.getSMI().getBarcode(), "PF0200N001")) {
                    throw new IllegalArgumentException("Unsupported Slit Mask IFU: " + dalneTra.getSMI().getBarcode());
                }

                // The SMI throughput is the longslit throughput for a 1 arcsec slit combined with
                // a constant 0.2.
                double slitWidth = 1.0; // SMI slit is ~1 arcsec in the slit direction.
                Spectrum longslitThroughput = getLongslitThroughputFilter(spectroscopy, procedure, rssConfig, slitWidth,
                        telescopeProperties, sourceExtent);

                // TODO FIXME HACK VERY BAD! replace this with real value to account for pseudo slit loss
                Spectrum smiLoss = new ConstantSpectrum(0.2);
                return new ProductSpectrum(smiLoss, longslitThroughput);
            } else {
                throw new IllegalArgumentException("The throughput can only be obtained for a longslit or the Slit Mask IFU.");
            }
        }
    }

    /**
     * Assembles the longslit throughput from a slit width in arcsec and the telescope seeing FWHM.
     */
    private static Spectrum getLongslitThroughputFilter(RssSpectroscopy spectroscopy, RssProcedure procedure, RssConfig rssConfig, Double slitWidth, TelescopeProperties telescopeProperties, SourceExtent sourceExtent) {
        double fwhm = telescopeProperties.getFWHM();
        double cameraAngle =
                CameraStations.cameraAngle(spectroscopy.getArtStation());
        RssGrating grating = spectroscopy.getGrating();
        RssGratingAngle gratingAngle = spectroscopy.getGratingAngle();



        double phi_s = slitWidth;
        // Only a point source loses light at the slit, through Slit.getSlitLoss of slit width and
        // FWHM; every other source extent gets a factor of 1.
        Spectrum slitLossFilter = sourceExtent == SourceExtent.POINT ? new ConstantSpectrum(Slit.getSlitLoss(phi_s, fwhm)) : new ConstantSpectrum(1.0);

        Spectrum waveplateLossFilter;
        if (procedure.getWaveplatePattern() == null && rssConfig.getPolarimetry() == null) {
            // no loss
            waveplateLossFilter = new ConstantSpectrum(1.0);
        } else {
            RssBeamsplitterOrientation beamsplitterOrientation =
                    rssConfig.getPolarimetry().getBeamsplitterOrientation();
            waveplateLossFilter =
                    new Polarizers(procedure.getWaveplatePattern(), beamsplitterOrientation);
        }

        // Constant area correction, applied for every grating.
        double AREA_CORRECTION = 1.326;


        // Only the PG3000 grating gets the wavelength-dependent correction; every other grating
        // gets 1.0.
        Spectrum PG3000_FUDGE_FACTOR = grating == RssGrating.PG_3000 ?
                new PG3000FudgeFactor() :
                new ConstantSpectrum(1.0);


        // This CCD is built with grating angle, camera angle and grating frequency, unlike the
        // imaging and Fabry-Perot CCD.
        return new ProductSpectrum(
                new Optics(),
                slitLossFilter,
                waveplateLossFilter,
                new Grating(grating, gratingAngle.getValue()),
                new ConstantSpectrum(AREA_CORRECTION),
                PG3000_FUDGE_FACTOR,
                new RssFilter(rssConfig.getFilter().toString()),
                new CCD(
                        gratingAngle.getValue(),
                        cameraAngle,
                        RssGratings.getFrequency(grating)
                )
        );
    }

    /**
     * Gives 0.6 below 4000, rises linearly to 1.0 at 4750 and stays 1.0 beyond; the ramp starts at
     * 0.6, so there is no jump at 4000, and 4375 gives 1.0 - 0.4 * 375 / 750 = 0.8.
     */
    private static class PG3000FudgeFactor implements Spectrum {
        @Override
        public double valueAt(double wavelength) {
            if (wavelength < 4000.0) {
                return 0.6;
            } else if (wavelength < 4750.0) {
                return 1.0 - 0.4 * (4750 - wavelength) / 750.0;
            } else {
                return 1.0;
            }
        }

        @Override
        public String name() {
            return "PG3000 fudge factor";
        }

        @Override
        public String information() {
            return "fudge factor";
        }

        /**
         * Computed directly from the wavelength rather than from a grid, and free has nothing to
         * release.
         */
        @Override
        public boolean isGridBased() {
            return false;
        }

        @Override
        public void free() {

        }
    }

    /**
     * The throughputSpectrum describes the Fabry Perot mode and is all products between
     * the Optics, Polarizers, Etalons, HR Polarising Element, RssFilter and CCD.
     *
     * @param fabryPerot RssFabryPerot
     * @param wavelength wavelength at center of filter, optional
     * @return throughputSpectrum Spectrum
     */
    public static Spectrum getFabryPerotThroughputFilter(RssFabryPerot fabryPerot, RssProcedure procedure, Double wavelength) {

        // Same two-parent cast and waveplate rule as the imaging builder.
        RssConfig rssConfig = (RssConfig) fabryPerot.getParent().getParent();

        Spectrum waveplateLossFilter;
        if (procedure.getWaveplatePattern() == null && rssConfig.getPolarimetry() == null) {
            // no loss
            waveplateLossFilter = new ConstantSpectrum(1.0);
        } else {
            RssBeamsplitterOrientation beamsplitterOrientation =
                    rssConfig.getPolarimetry().getBeamsplitterOrientation();
            waveplateLossFilter =
                    new Polarizers(procedure.getWaveplatePattern(), beamsplitterOrientation);
        }

        // wavelength may be null, since getThroughputFilter passes its optional argument straight
        // through.
        Spectrum etalonFilter =
                new Etalons(wavelength, fabryPerot.getFabryPerotMode());

        // HR mode halves the throughput; every other Fabry-Perot mode gets 1.0.
        double hrPolarisingElementThroughput = fabryPerot.getFabryPerotMode() == RssFabryPerotMode.HR ? 0.5 : 1.0;
        Spectrum hrPolarisingElementFilter =
                new ConstantSpectrum(hrPolarisingElementThroughput);

        return new ProductSpectrum(
                new Optics(),
                waveplateLossFilter,
                etalonFilter,
                hrPolarisingElementFilter,
                new RssFilter(rssConfig.getFilter().toString()),
                new CCD()
        );
    }

    /**
     * Prints the PG3000 factor from 3200 to 6000 in steps of 100, 29 values, so the ramp can be
     * checked by eye.
     */
    public static void main(String[] args) {
        PG3000FudgeFactor ff = new PG3000FudgeFactor();
        for (double x = 3200; x<=6000; x+= 100) {
            System.out.println(x + ": " + ff.valueAt(x));
        }
    }
}
