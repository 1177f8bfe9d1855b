/*
 * Models reflected sunlight as a solar-temperature Planck curve times a linear reflectance that is
 * 1 at 5500 Angstrom and clamped at zero. setSlope drops the grid and notifies listeners, and the
 * slope is the only saved state.
 */
package za.ac.jaldelio.pipt.common.spectrum.template;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumStateIO;

/**
 * The spectrum of an asteroid: sunlight (a 5778 K blackbody) reflected with a reflectance that
 * changes linearly with wavelength, by the given spectral slope in percent per 1000 Angstrom
 * relative to 5500 Angstrom.
 */
public class Asteroid extends GenericSpectrum {
	private static final double SOLAR_TEMPERATURE = 5778;

	private double slope = 0;

	public double getSlope() {
		return slope;
	}

	public void setSlope(double slope) {
		this.slope = slope;
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	@Override
	public double valueAt(double wavelength) {
		// Example: a slope of -50 gives 1 - 0.5 * (6500 - 5500) / 1000 = 0.5 at 6500 Angstrom and
		// reaches 0 at 7500, beyond which the clamp keeps it at 0.
		double reflectance = Math.max(0, 1 + slope / 100 * (wavelength - 5500) / 1000);
		return reflectance * Blackbody.planck(wavelength, SOLAR_TEMPERATURE);
	}

	@Override
	protected void allocateGrid() {
		// The overridden valueAt does not read the grid; the grid only samples it.
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = valueAt(grid.x(i));
		}
	}

	public String name() {
		return "Asteroid";
	}

	@Override
	public String information() {
		return "Reflected sunlight with a spectral slope of " + slope + "% per 1000 &Aring;.";
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				state.add(DocumentFactory.getInstance().createElement("Slope").addText(Double.toString(slope)));
			}

			public void parseState(Element state) {
				// Going through setSlope makes a restored slope reset the grid and fire a change
				// event.
				setSlope(Double.parseDouble(state.elementTextTrim("Slope")));
			}
		};
	}
}
