/*
 * Holds a tabulated spectrum. readData parses a two-column file and hands it to setData, which
 * validates, copies the arrays, drops the grid and notifies listeners. restFrameValueAt
 * interpolates linearly between the points and is zero outside them. allocateGrid samples it onto
 * a SpectrumGrid. The saved state stores the source name and every point as text, and parseState
 * rebuilds the arrays through setData, so stored data passes the same checks as file data.
 */
package za.ac.jaldelio.pipt.common.spectrum.template;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

import za.ac.jaldelio.pipt.common.ColumnDataReader;
import za.ac.jaldelio.pipt.common.SpectrumGrid;
import za.ac.jaldelio.pipt.common.spectrum.RedshiftedGenericSpectrum;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumStateIO;

/**
 * A spectrum read from a file of two columns, wavelength (Angstrom) and flux density
 * (erg / s / cm^2 / Angstrom, per arcsec^2 for a diffuse source). The values are kept in the saved
 * state, so that the file is not needed again.
 */
public class UserSuppliedSpectrum extends RedshiftedGenericSpectrum {
	private double[] wavelengths = new double[0];
	private double[] fluxes = new double[0];
	private String source = "";

	public void readData(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			// The file name, not its path, becomes the source shown by information.
			List<double[]> data = ColumnDataReader.readDoubleData(in, 2);
			setData(data.get(0), data.get(1), file.getName());
		} finally {
			// Closed in finally, so the stream is released whether parsing or the checks in
			// setData throw.
			in.close();
		}
	}

	public void setData(double[] wavelengths, double[] fluxes, String source) {
		// Mismatched lengths are rejected before any field changes, so on failure the previous
		// data stays loaded.
		if (wavelengths.length != fluxes.length) {
			throw new IllegalArgumentException("There must be as many flux values as wavelengths.");
		}
		// Strictly increasing wavelengths are required by the binary search in restFrameValueAt,
		// and duplicates would also make the interpolation denominator zero; empty or single-point
		// arrays pass.
		for (int i = 1; i < wavelengths.length; i++) {
			if (wavelengths[i] <= wavelengths[i - 1]) {
				throw new IllegalArgumentException("The wavelengths must increase strictly.");
			}
		}
		// Copies keep later changes to the caller's arrays from altering the spectrum without a
		// change event.
		this.wavelengths = wavelengths.clone();
		this.fluxes = fluxes.clone();
		this.source = source;
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	public String getSource() {
		return source;
	}

	public int getPointCount() {
		return wavelengths.length;
	}

	/** Linear interpolation between the data points; zero outside them. */
	@Override
	protected double restFrameValueAt(double lambda) {
		int n = wavelengths.length;
		// With no data every wavelength gives 0; beyond the first or last point there is no
		// extrapolation.
		if (n == 0 || lambda < wavelengths[0] || lambda > wavelengths[n - 1]) {
			return 0;
		}
		// An exact match returns that flux directly. Otherwise binarySearch returns -(insertion
		// point) - 1, and since lambda lies inside the range, the insertion point is between 1 and
		// n - 1.
		int i = java.util.Arrays.binarySearch(wavelengths, lambda);
		if (i >= 0) {
			return fluxes[i];
		}
		int upper = -i - 1;
		int lower = upper - 1;
		// Example: wavelengths {4000, 5000}, fluxes {1, 3} and lambda 4250 give -2 from the
		// search, so upper 1, lower 0, t 0.25 and a flux of 1 + 0.25 × 2 = 1.5.
		double t = (lambda - wavelengths[lower]) / (wavelengths[upper] - wavelengths[lower]);
		return fluxes[lower] + t * (fluxes[upper] - fluxes[lower]);
	}

	@Override
	protected void allocateGrid() {
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = restFrameValueAt(grid.x(i));
		}
	}

	public String name() {
		return "User Supplied";
	}

	@Override
	public String information() {
		return wavelengths.length == 0 ? "No data loaded." : "Spectrum from " + source + " (" + wavelengths.length + " points).";
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				DocumentFactory factory = DocumentFactory.getInstance();
				state.add(factory.createElement("Source").addText(source));
				// Each point is written as "wavelength flux" on its own line; parseState splits
				// the text back by lines and whitespace.
				StringBuilder data = new StringBuilder("\n");
				for (int i = 0; i < wavelengths.length; i++) {
					data.append(wavelengths[i]).append(' ').append(fluxes[i]).append('\n');
				}
				state.add(factory.createElement("Data").addText(data.toString()));
			}

			public void parseState(Element state) {
				String[] lines = state.elementText("Data").trim().split("\\s*\\n\\s*");
				// Trimming and then splitting empty Data text yields a single empty string, which
				// is counted as zero points rather than one unparsable line.
				int n = lines.length == 1 && lines[0].isEmpty() ? 0 : lines.length;
				double[] x = new double[n];
				double[] y = new double[n];
				for (int i = 0; i < n; i++) {
					String[] columns = lines[i].trim().split("\\s+");
					x[i] = Double.parseDouble(columns[0]);
					y[i] = Double.parseDouble(columns[1]);
				}
				setData(x, y, state.elementTextTrim("Source"));
			}
		};
	}
}
