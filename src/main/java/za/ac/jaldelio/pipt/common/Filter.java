package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumStateIO;

/**
 * A transmission curve (values between 0 and 1 on a wavelength grid), such as that of a filter. A filter
 * follows from the instrument setup, so it has no state of its own to be saved.
 */
public abstract class Filter extends GenericSpectrum {

    @Override
    protected SpectrumStateIO getSpectrumStateIO() {
        return null;
    }
}
