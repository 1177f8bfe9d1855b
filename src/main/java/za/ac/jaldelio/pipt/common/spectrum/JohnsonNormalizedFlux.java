package za.ac.jaldelio.pipt.common.spectrum;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.SpectrumGrid;

/**
 * A flux scaled so that it has a given magnitude in a Johnson band: the flux density at the band's
 * effective wavelength is that of the magnitude (Vega system, in erg / s / cm^2 / Angstrom, per
 * arcsec^2 for a diffuse source).
 */
public class JohnsonNormalizedFlux extends RedshiftedGenericSpectrum {
	/** The Johnson bands with effective wavelength (Angstrom) and the flux density of magnitude 0. */
	public enum Band {
		U(3600, 4.22e-9), B(4400, 6.40e-9), V(5500, 3.63e-9), R(6400, 2.18e-9), I(7900, 1.13e-9);

		private final double effectiveWavelength;
		private final double zeroPointFlux;

		Band(double effectiveWavelength, double zeroPointFlux) {
			this.effectiveWavelength = effectiveWavelength;
			this.zeroPointFlux = zeroPointFlux;
		}

		public double getEffectiveWavelength() {
			return effectiveWavelength;
		}

		public double getZeroPointFlux() {
			return zeroPointFlux;
		}
	}

	private final Spectrum flux;
	private Band band = Band.V;
	private double magnitude = 20;

	public JohnsonNormalizedFlux(Spectrum flux) {
		this.flux = flux;
		Spectrum shape = flux instanceof SpectrumFlux ? ((SpectrumFlux) flux).getSpectrum() : flux;
		if (shape instanceof SimulatorSpectrum) {
			((SimulatorSpectrum) shape).addSpectrumChangeListener(new SpectrumChangeListener() {
				public void spectrumChanged(SpectrumChangeEvent event) {
					deallocateGrid();
					fireSpectrumChangeEvent();
				}
			});
		}
	}

	@Override
	public void setZ(double z) {
		deallocateGrid();
		super.setZ(z);
	}

	public Spectrum getFlux() {
		return flux;
	}

	public Band getBand() {
		return band;
	}

	public void setBand(Band band) {
		this.band = band;
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	public double getMagnitude() {
		return magnitude;
	}

	public void setMagnitude(double magnitude) {
		this.magnitude = magnitude;
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	/**
	 * The factor by which the flux is multiplied, so that the redshifted flux has the magnitude at
	 * the band's effective wavelength.
	 */
	public double scaleFactor() {
		double shapeValue = flux.valueAt(band.getEffectiveWavelength() / (1 + getZ())) / (1 + getZ());
		if (shapeValue <= 0) {
			throw new IllegalArgumentException("The spectrum " + flux.name() + " has no flux at the effective wavelength of the "
					+ band + " band.");
		}
		return band.getZeroPointFlux() * Math.pow(10, -0.4 * magnitude) / shapeValue;
	}

	@Override
	protected void allocateGrid() {
		double scale = scaleFactor();
		SpectrumGrid newGrid = new SpectrumGrid(0.);
		for (int i = 0; i < newGrid.n(); i++) {
			newGrid.y[i] = scale * flux.valueAt(newGrid.x(i));
		}
		grid = newGrid;
	}

	public String name() {
		return flux.name();
	}

	@Override
	public String information() {
		return flux.information();
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				DocumentFactory factory = DocumentFactory.getInstance();
				state.add(factory.createElement("Band").addText(band.name()));
				state.add(factory.createElement("Magnitude").addText(Double.toString(magnitude)));
				Spectrum shape = flux instanceof SpectrumFlux ? ((SpectrumFlux) flux).getSpectrum() : flux;
				state.add(SimulatorSpectrumSerializer.serialize((SimulatorSpectrum) shape));
			}

			public void parseState(Element state) {
				band = Band.valueOf(state.elementTextTrim("Band"));
				magnitude = Double.parseDouble(state.elementTextTrim("Magnitude"));
				deallocateGrid();
				fireSpectrumChangeEvent();
			}
		};
	}
}
