package za.ac.jaldelio.pipt.common.spectrum;

/**
 * A grid spectrum given in its rest frame and seen redshifted by z: the value at the wavelength
 * lambda is the rest-frame value at lambda / (1 + z), divided by (1 + z) so that the integrated
 * flux is kept.
 */
public abstract class RedshiftedGenericSpectrum extends GenericSpectrum implements RedshiftedSpectrum {
	private double z = 0;

	public RedshiftedGenericSpectrum() {
	}

	@Override
	public double valueAt(double wavelength) {
		return restFrameValueAt(wavelength / (1 + z)) / (1 + z);
	}

	/** The value in the rest frame. */
	protected double restFrameValueAt(double wavelength) {
		return getGrid().interp(wavelength);
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		if (z <= -1) {
			throw new IllegalArgumentException("The redshift must be greater than -1.");
		}
		if (z != this.z) {
			this.z = z;
			fireSpectrumChangeEvent();
		}
	}
}
