/*
 * Models a Gaussian emission line. Each setter and parseState store new values and then call
 * changed, which drops the grid and notifies listeners. restFrameValueAt computes the profile on
 * demand, and allocateGrid samples it at every point of a new SpectrumGrid. The saved state holds
 * the three values as the text elements Wavelength, FWHM and Flux. Reading them back replaces all
 * three values before a single change notification.
 */
package za.ac.jaldelio.pipt.common.spectrum.template;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.spectrum.RedshiftedGenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumStateIO;

/**
 * A Gaussian emission line with a rest wavelength and FWHM (in Angstrom) and a total flux (in
 * erg / s / cm^2, per arcsec^2 for a diffuse source).
 */
public class EmissionLine extends RedshiftedGenericSpectrum {
	/**
	 * Ratio of a Gaussian's FWHM to its standard deviation, about 2.3548; the default FWHM of 5 Å
	 * gives a sigma of about 2.123 Å.
	 */
	private static final double FWHM_OVER_SIGMA = 2 * Math.sqrt(2 * Math.log(2));

	private double wavelength = 6562.8;
	private double fwhm = 5;
	private double flux = 1e-16;

	public double getWavelength() {
		return wavelength;
	}

	public void setWavelength(double wavelength) {
		this.wavelength = wavelength;
		changed();
	}

	public double getFwhm() {
		return fwhm;
	}

	public void setFwhm(double fwhm) {
		// A zero FWHM would make sigma zero and divide by zero in restFrameValueAt, so it is
		// rejected before any state changes.
		if (fwhm <= 0) {
			throw new IllegalArgumentException("The FWHM must be positive.");
		}
		this.fwhm = fwhm;
		changed();
	}

	public double getFlux() {
		return flux;
	}

	public void setFlux(double flux) {
		this.flux = flux;
		changed();
	}

	/**
	 * Shared tail of every setter and of parseState: the grid filled from the old values is
	 * dropped before listeners are told, so whatever they recompute uses the new parameters.
	 */
	private void changed() {
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	@Override
	protected double restFrameValueAt(double lambda) {
		// The profile is area-normalized, so its integral over wavelength equals flux. With the
		// defaults, the peak is 1e-16 / (2.123 × 2.5066) ≈ 1.88e-17, and the value halves 2.5 Å
		// either side of 6562.8 Å.
		double sigma = fwhm / FWHM_OVER_SIGMA;
		double u = (lambda - wavelength) / sigma;
		return flux / (sigma * Math.sqrt(2 * Math.PI)) * Math.exp(-0.5 * u * u);
	}

	@Override
	protected void allocateGrid() {
		// Each grid point gets the rest-frame profile value at that point's wavelength.
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = restFrameValueAt(grid.x(i));
		}
	}

	public String name() {
		return "Emission Line";
	}

	@Override
	public String information() {
		return "Emission line at " + wavelength + " &Aring; (FWHM " + fwhm + " &Aring;) with a flux of " + flux
				+ " erg/s/cm<sup>2</sup>.";
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				DocumentFactory factory = DocumentFactory.getInstance();
				state.add(factory.createElement("Wavelength").addText(Double.toString(wavelength)));
				state.add(factory.createElement("FWHM").addText(Double.toString(fwhm)));
				state.add(factory.createElement("Flux").addText(Double.toString(flux)));
			}

			public void parseState(Element state) {
				// All three fields are assigned before changed runs, so listeners get one
				// notification for the whole restored state.
				wavelength = Double.parseDouble(state.elementTextTrim("Wavelength"));
				fwhm = Double.parseDouble(state.elementTextTrim("FWHM"));
				flux = Double.parseDouble(state.elementTextTrim("Flux"));
				changed();
			}
		};
	}
}
