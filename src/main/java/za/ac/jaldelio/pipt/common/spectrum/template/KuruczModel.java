/*
 * Describes a stellar atmosphere by effective temperature, log g and metallicity, but valueAt uses
 * only Blackbody.planck at the effective temperature. Log g and metallicity are stored, shown in
 * information and saved, but they do not enter the values. Every setter and parseState end in
 * changed, which drops the grid and fires a change event. allocateGrid then samples valueAt at
 * each point of a new SpectrumGrid.
 */
package za.ac.jaldelio.pipt.common.spectrum.template;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumStateIO;

/**
 * The spectrum of a stellar model atmosphere of a given effective temperature, surface gravity
 * and metallicity. The model grid files are not part of the program; the continuum is taken as
 * that of a blackbody of the effective temperature.
 */
public class KuruczModel extends GenericSpectrum {
	private double effectiveTemperature = 5750;
	private double logG = 4.5;
	private double metallicity = 0;

	public double getEffectiveTemperature() {
		return effectiveTemperature;
	}

	public void setEffectiveTemperature(double effectiveTemperature) {
		// Zero or negative temperatures are rejected before any assignment, so a failing call
		// leaves the model and its grid untouched.
		if (effectiveTemperature <= 0) {
			throw new IllegalArgumentException("The effective temperature must be positive.");
		}
		this.effectiveTemperature = effectiveTemperature;
		changed();
	}

	public double getLogG() {
		return logG;
	}

	public void setLogG(double logG) {
		this.logG = logG;
		changed();
	}

	public double getMetallicity() {
		return metallicity;
	}

	public void setMetallicity(double metallicity) {
		this.metallicity = metallicity;
		changed();
	}

	/**
	 * Dropping the grid before firing the event means listeners that rebuild the spectrum see the
	 * new parameters, not a grid computed from the old ones.
	 */
	private void changed() {
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	@Override
	public double valueAt(double wavelength) {
		return Blackbody.planck(wavelength, effectiveTemperature);
	}

	@Override
	protected void allocateGrid() {
		// The grid is filled point by point from valueAt, so it matches what valueAt returns for
		// the same wavelengths.
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = valueAt(grid.x(i));
		}
	}

	public String name() {
		return "Kurucz Model";
	}

	@Override
	public String information() {
		return "Model atmosphere with T<sub>eff</sub> = " + effectiveTemperature + " K, log g = " + logG + ", [M/H] = "
				+ metallicity + " (continuum only).";
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				DocumentFactory factory = DocumentFactory.getInstance();
				state.add(factory.createElement("EffectiveTemperature").addText(Double.toString(effectiveTemperature)));
				state.add(factory.createElement("LogG").addText(Double.toString(logG)));
				state.add(factory.createElement("Metallicity").addText(Double.toString(metallicity)));
			}

			public void parseState(Element state) {
				// The three values are parsed before changed is called, so one notification covers
				// the restored state; a missing or malformed element throws from
				// Double.parseDouble.
				effectiveTemperature = Double.parseDouble(state.elementTextTrim("EffectiveTemperature"));
				logG = Double.parseDouble(state.elementTextTrim("LogG"));
				metallicity = Double.parseDouble(state.elementTextTrim("Metallicity"));
				changed();
			}
		};
	}
}
