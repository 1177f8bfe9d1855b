package za.ac.jaldelio.pipt.rss.setup;

import java.io.IOException;
import java.util.List;

import za.ac.jaldelio.pipt.common.ColumnDataReader;
import za.ac.jaldelio.pipt.common.GridResource;
import za.ac.jaldelio.pipt.common.SimpleGrid;
import za.ac.jaldelio.pipt.common.spectrum.Spectrum;

/**
 * Measured first-order efficiency of the pg0900 grating. The grid data file pg0900.txt gives it
 * against the wavelength in units of the Bragg wavelength 2 sin(alpha) / 903.89 lines/mm for the grating
 * angle alpha.
 */
public class PG0900Efficiency implements Spectrum {
	private static final double GRATING_FREQUENCY = 903.89; // lines/mm

	private final double braggWavelength;
	private final SimpleGrid efficiency;

	public PG0900Efficiency(double gratingAngle) throws IOException {
		braggWavelength = 2 * Math.sin(Math.toRadians(gratingAngle)) * 1E7 / GRATING_FREQUENCY;
		List<double[]> columns = ColumnDataReader.readDoubleData(new GridResource("pg0900.txt").getInputStream(), 2);
		efficiency = new SimpleGrid(columns.get(0), columns.get(1));
	}

	public double valueAt(double wavelength) {
		return efficiency.interp(wavelength / braggWavelength);
	}

	public String name() {
		return "pg0900 efficiency";
	}

	public String information() {
		return name();
	}

	public boolean isGridBased() {
		return false;
	}

	public void free() {
	}
}
