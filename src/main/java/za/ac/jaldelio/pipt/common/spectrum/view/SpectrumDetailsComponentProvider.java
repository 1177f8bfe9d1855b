/*
 * Picks the Swing editor component for a spectrum by its runtime type. A JohnsonNormalizedFlux
 * whose flux is a SpectrumFlux is matched on the wrapped spectrum against five template types, and
 * the chosen panel is built from the whole normalized flux, not the inner spectrum. EmissionLine
 * and UserSuppliedSpectrum are matched on the spectrum itself, and any other type ends in an
 * IllegalArgumentException.
 */
package za.ac.jaldelio.pipt.common.spectrum.view;

import javax.swing.JComponent;

import za.ac.jaldelio.pipt.common.spectrum.JohnsonNormalizedFlux;
import za.ac.jaldelio.pipt.common.spectrum.SimulatorSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumFlux;
import za.ac.jaldelio.pipt.common.spectrum.template.Asteroid;
import za.ac.jaldelio.pipt.common.spectrum.template.Blackbody;
import za.ac.jaldelio.pipt.common.spectrum.template.EmissionLine;
import za.ac.jaldelio.pipt.common.spectrum.template.KuruczModel;
import za.ac.jaldelio.pipt.common.spectrum.template.PowerLaw;
import za.ac.jaldelio.pipt.common.spectrum.template.UnparameterizedTemplateSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.template.UserSuppliedSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.view.template.AsteroidPanel;
import za.ac.jaldelio.pipt.common.spectrum.view.template.BlackbodyPanel;
import za.ac.jaldelio.pipt.common.spectrum.view.template.EmissionLinePanel;
import za.ac.jaldelio.pipt.common.spectrum.view.template.KuruczModelPanel;
import za.ac.jaldelio.pipt.common.spectrum.view.template.PowerLawPanel;
import za.ac.jaldelio.pipt.common.spectrum.view.template.UnparameterizedSpectrumPanel;
import za.ac.jaldelio.pipt.common.spectrum.view.template.UserSuppliedSpectrumPanel;

public class SpectrumDetailsComponentProvider {
    public static JComponent newSpectrumDetailsComponent(SimulatorSpectrum spectrum)
            throws IllegalArgumentException {
        if (spectrum instanceof JohnsonNormalizedFlux) {
            JohnsonNormalizedFlux johnsonNormalizedFlux = (JohnsonNormalizedFlux) spectrum;
            // If the flux is not a SpectrumFlux, or its wrapped spectrum matches none of the five
            // types below, control drops out of this block to the EmissionLine and
            // UserSuppliedSpectrum checks instead of failing here.
            if (johnsonNormalizedFlux.getFlux() instanceof SpectrumFlux) {
                SpectrumFlux spectrumFlux = (SpectrumFlux) johnsonNormalizedFlux.getFlux();
                if (spectrumFlux.getSpectrum() instanceof Blackbody) {
                    // Each template panel is given the normalized flux, so the panel can work with
                    // both the normalization and the wrapped template.
                    return new BlackbodyPanel(johnsonNormalizedFlux).getComponent();
                } else  if (spectrumFlux.getSpectrum() instanceof PowerLaw) {
                    return new PowerLawPanel(johnsonNormalizedFlux).getComponent();
                } else if (spectrumFlux.getSpectrum() instanceof KuruczModel) {
                    return new KuruczModelPanel(johnsonNormalizedFlux).getComponent();
                } else if (spectrumFlux.getSpectrum() instanceof Asteroid) {
                    return new AsteroidPanel(johnsonNormalizedFlux).getComponent();
                } else if (spectrumFlux.getSpectrum() instanceof UnparameterizedTemplateSpectrum) {
                    return new UnparameterizedSpectrumPanel(johnsonNormalizedFlux).getComponent();
                }
            }
        }

        // This check applies to the spectrum argument directly, with no flux unwrapping.
        if (spectrum instanceof EmissionLine) {
            return new EmissionLinePanel((EmissionLine) spectrum).getComponent();
        }

        if (spectrum instanceof UserSuppliedSpectrum) {
            return new UserSuppliedSpectrumPanel((UserSuppliedSpectrum) spectrum).getComponent();
        }

        // A null spectrum passes every instanceof check as false and reaches this line, where
        // getClass() throws a NullPointerException rather than this exception.
        throw new IllegalArgumentException("Unknown spectrum type: " + spectrum.getClass().getName());

    }
}
