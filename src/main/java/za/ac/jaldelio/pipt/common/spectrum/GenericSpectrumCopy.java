package za.ac.jaldelio.pipt.common.spectrum;

import za.ac.jaldelio.pipt.common.SpectrumGrid;

/**
 * The values of a spectrum on the standard wavelength grid, copied when this object is made, so
 * that the copy can be changed (for example quantized) without touching the original.
 */
public class GenericSpectrumCopy extends GenericSpectrum {
	private final Spectrum original;

	public GenericSpectrumCopy(Spectrum original) {
		this.original = original;
		allocateGrid();
	}

	@Override
	protected void allocateGrid() {
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = original.valueAt(grid.x(i));
		}
	}

	public String name() {
		return "copy of " + original.name();
	}

	/**
	 * A copy is a working object of a calculation and has no state to save.
	 */
	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return null;
	}
}
