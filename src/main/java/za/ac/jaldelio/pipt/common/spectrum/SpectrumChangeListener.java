/*
 * Receives each change event that a simulator spectrum fires to its listeners.
 */
package za.ac.jaldelio.pipt.common.spectrum;

import java.util.EventListener;

public interface SpectrumChangeListener extends EventListener {
	void spectrumChanged(SpectrumChangeEvent event);
}
