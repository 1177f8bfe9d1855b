package za.ac.jaldelio.pipt.common.spectrum;

/**
 * A spectrum: a value (flux, throughput, ...) for each wavelength in Angstrom.
 */
public interface Spectrum {
	/** The value at a wavelength (in Angstrom). */
	double valueAt(double wavelength);

	/** A short name. */
	String name();

	/** A description (HTML allowed). */
	String information();

	/** Whether the values come from a wavelength grid (which may be freed). */
	boolean isGridBased();

	/** Frees the memory of grids this spectrum holds; they are made again when needed. */
	void free();
}
