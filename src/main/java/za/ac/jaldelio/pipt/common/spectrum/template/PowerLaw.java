/*
 * Gives a power law normalized to one at 5000 Å; the absolute scale is left to the normalization.
 * setIndex and parseState, which goes through setIndex, drop the grid and notify listeners.
 * allocateGrid refills a SpectrumGrid from valueAt. Only the index is saved, as the Index element.
 */
package za.ac.jaldelio.pipt.common.spectrum.template;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumStateIO;

/**
 * A power law spectrum, F_lambda proportional to (lambda / 5000 Angstrom)^index (the shape only, the
 * scale is set by the normalization).
 */
public class PowerLaw extends GenericSpectrum {
	private double index = -2;

	public double getIndex() {
		return index;
	}

	public void setIndex(double index) {
		this.index = index;
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	@Override
	public double valueAt(double wavelength) {
		// With index -2, 10000 Å gives 0.25 and 2500 Å gives 4. Non-positive wavelengths give 0
		// instead of infinity at zero or NaN from a negative base with a fractional index.
		return wavelength > 0 ? Math.pow(wavelength / 5000, index) : 0;
	}

	@Override
	protected void allocateGrid() {
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = valueAt(grid.x(i));
		}
	}

	public String name() {
		return "Power Law";
	}

	@Override
	public String information() {
		return "Power law F<sub>&lambda;</sub> &prop; &lambda;<sup>" + index + "</sup>.";
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				state.add(DocumentFactory.getInstance().createElement("Index").addText(Double.toString(index)));
			}

			public void parseState(Element state) {
				// Restoring through setIndex means loading state also drops the grid and fires a
				// change event, just like an edit.
				setIndex(Double.parseDouble(state.elementTextTrim("Index")));
			}
		};
	}
}
