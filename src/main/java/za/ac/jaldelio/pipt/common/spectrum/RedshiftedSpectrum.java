package za.ac.jaldelio.pipt.common.spectrum;

/**
 * A simulator spectrum that can be redshifted by z.
 */
public interface RedshiftedSpectrum extends SimulatorSpectrum {
	double getZ();

	void setZ(double z);
}
