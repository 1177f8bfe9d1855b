package za.ac.jaldelio.pipt.common.spectrum.template;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.spectrum.GenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumStateIO;

/**
 * The spectrum of a blackbody (Planck's law, per unit wavelength; the shape only, the scale is set by
 * the normalization).
 */
public class Blackbody extends GenericSpectrum {
	/** hc / k in Angstrom Kelvin. */
	private static final double HC_OVER_K = 1.438776877e8;

	private double temperature = 5800;

	public double getTemperature() {
		return temperature;
	}

	public void setTemperature(double temperature) {
		if (temperature <= 0) {
			throw new IllegalArgumentException("The temperature must be positive.");
		}
		this.temperature = temperature;
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	/** Planck's B_lambda up to a constant factor, for the wavelength in Angstrom. */
	public static double planck(double wavelength, double temperature) {
		if (wavelength <= 0) {
			return 0;
		}
		double lambda5 = Math.pow(wavelength / 1e4, 5);
		return 1 / (lambda5 * Math.expm1(HC_OVER_K / (wavelength * temperature)));
	}

	@Override
	public double valueAt(double wavelength) {
		return planck(wavelength, temperature);
	}

	@Override
	protected void allocateGrid() {
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = valueAt(grid.x(i));
		}
	}

	public String name() {
		return "Blackbody";
	}

	@Override
	public String information() {
		return "Blackbody with a temperature of " + temperature + " K.";
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				state.add(DocumentFactory.getInstance().createElement("Temperature").addText(Double.toString(temperature)));
			}

			public void parseState(Element state) {
				setTemperature(Double.parseDouble(state.elementTextTrim("Temperature")));
			}
		};
	}
}
