package za.ac.jaldelio.pipt.rss.setup;

import java.net.URL;

import za.ac.jaldelio.datamodel.InvalidValueException;
import za.ac.jaldelio.pipt.common.Filter;
import za.ac.jaldelio.pipt.common.GridResource;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFabryPerotMode;

/**
 * Model for the etalon.
 * <p>
 * HR bandpass for 600nm= 600/8000
 * MR bandpass for 600nm = 600/1400
 * LR bandpass for 600nm = 600/700
 * TF bandpass for 600nm = 600/250
 * <p>
 * bandpass for other wavelengths scales with the wavelength.
 */

public class Etalons extends Filter {

    private double centralWavelength;
    private RssFabryPerotMode fabryPerotMode;

    /**
     * The bandpass is returned in the same units as centralWavelength. fabryPerotMode must be
     * non-null, since equals is called on it.
     */
    public Etalons(double centralWavelength, RssFabryPerotMode fabryPerotMode) {
        this.centralWavelength = centralWavelength;
        this.fabryPerotMode = fabryPerotMode;
    }

    @Override
    protected void allocateGrid() {
        String fileName = "etalons.txt";
        GridResource gr = new GridResource(fileName);
        URL url = gr.getURL();
        if (url != null) {
            grid = new SpectrumGrid(gr.getInputStream(), false);
        } else {
            throw new IllegalStateException("The data file \"" + fileName + "\" could not be found.");
        }
        if (fabryPerotMode.equals(RssFabryPerotMode.MR) || fabryPerotMode.equals(RssFabryPerotMode.HR)) {
            for (int i = 0; i < grid.n(); i++) {
                grid.y[i] *= grid.y[i];
            }
        } else if (fabryPerotMode.equals(RssFabryPerotMode.TF) || fabryPerotMode.equals(RssFabryPerotMode.LR)) {
            // grid is left unchanged
        } else {
            throw new IllegalArgumentException("The etalon configuration \"" + fabryPerotMode + "\" is unknown.");
        }

        // At 600 nm the bandpass is 2.4 for TF, about 0.857 for LR, about 0.429 for MR and 0.075
        // for HR.
        double bp = getBandpass(centralWavelength, fabryPerotMode);

        // zero the transmission outside the bandpass
        for (int i = 0; i < grid.n(); i++) {
            // Transmission is kept only for l1 <= lam < l2. For HR at 600 nm that is 599.9625 to
            // 600.0375, with the upper edge itself zeroed.
            double lam = grid.x(i);
            double l1 = centralWavelength - bp / 2;
            double l2 = centralWavelength + bp / 2;
            if (lam < l1) {
                grid.y[i] = 0;
            } else {
                // Written as !(lam < l2) so that lam equal to l2 is also zeroed.
                if (!(lam < l2)) {
                    grid.y[i] = 0;
                }
            }
        }
    }

    /**
     * method for computing the etalon bandpass.
     * The returned value dimension is the same as {@code centralWavelength}.
     *
     * @param centralWavelength the etalon wavelength in nm or Angstrom.
     * @param fabryPerotMode the etalon configuration
     * @return the bandpass in the dimension of wavelength units of {@code centralWavelength}
     */
    public static double getBandpass(double centralWavelength, RssFabryPerotMode fabryPerotMode) {
        double bp;
        if (fabryPerotMode.equals(RssFabryPerotMode.TF)) {
            bp = centralWavelength / 250;
        } else if (fabryPerotMode.equals(RssFabryPerotMode.LR)) {
            bp = centralWavelength / 700;
        } else if (fabryPerotMode.equals(RssFabryPerotMode.MR)) {
            bp = centralWavelength / 1400;
        } else if (fabryPerotMode.equals(RssFabryPerotMode.HR)) {
            bp = centralWavelength / 8000;
        } else {
            throw new InvalidValueException(new IllegalArgumentException("The etalon configuration \"" + fabryPerotMode + "\" is unknown."));
        }
        return bp;
    }

    @Override
    public String name() {
        return "etalons";
    }

    @Override
    public String information() {
        return "none provided";
    }
}
