/*
 * Carries the changed spectrum as its source; getSpectrum casts it back, and the constructor's
 * parameter type keeps that cast valid.
 */
package za.ac.jaldelio.pipt.common.spectrum;

import java.util.EventObject;

/**
 * Tells that a spectrum has changed.
 */
public class SpectrumChangeEvent extends EventObject {
	public SpectrumChangeEvent(SimulatorSpectrum source) {
		super(source);
	}

	public SimulatorSpectrum getSpectrum() {
		return (SimulatorSpectrum) getSource();
	}
}
