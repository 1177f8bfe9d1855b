package za.ac.jaldelio.pipt.common.spectrum.template;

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
 * A spectrum with a spectrum given by data in an external resource file.
 * 
 * <p>This is an abstract base class which allows only to make the spectrum
 * dependent on a particular resource file in a subclass.
 */
public abstract class UnparameterizedTemplateSpectrum extends RedshiftedGenericSpectrum {

	/**
	 * Resource file that contains the shape of the spectrum.
	 */
	private String dataResource;

	/**
	 * Creates a spectrum object with the given data resource.
	 * 
	 * @param dataResourceFile name of the resource containing the shape of this
	 *          spectrum, relative to the spectrum data directory
	 */
	public UnparameterizedTemplateSpectrum(final String dataResourceFile) {
		super();
		// This stores an absolute classpath path. For example "galaxy/s0_galaxy.txt" becomes
		// "/za/ac/jaldelio/pipt/common/spectrum/data/galaxy/s0_galaxy.txt". It also fires a spectrum
		// change event during construction.
		setDataResource(RESOURCE_BASE_DIR + dataResourceFile);
	}

	@Override
	protected void allocateGrid() {
		// An IOException is rethrown unchecked, so a missing or unreadable resource reaches
		// callers as IllegalArgumentException.
		try {
			readData();
		} catch (final IOException ioe) {
			throw new IllegalArgumentException("Illegal spectrum data, or template resource not found", ioe);
		}
	}

	/**
	 * Reads the 2-column stream into the intensity grid. The input stream must
	 * contain 2 columns (wavelength and flux), as required by the
	 * {@link ColumnDataReader}.
	 * 
	 * @throws IOException if {@code dataResource} is not available, or if the
	 *           data in the {@code dataResource} cannot be read
	 * @throws IllegalArgumentException if the data cannot be turned into a
	 *           spectrum grid
	 */
	private void readData() throws IOException, IllegalArgumentException {
		// The leading "/" makes the path resolve from the classpath root, not from this class's
		// package.
		final InputStream input = UnparameterizedTemplateSpectrum.class.getResourceAsStream(dataResource);
		if (input == null) {
			throw new IOException("Template resource not found: " + dataResource);
		}
		// Column 0 holds wavelengths and column 1 holds flux. The grid size is taken from the
		// wavelength column.
		final List<double[]> data = ColumnDataReader.readDoubleData(input, 2);
		final double[] wavelengthArray = data.get(0);
		final double[] fluxValueArray = data.get(1);
		grid = new SpectrumGrid(wavelengthArray, fluxValueArray, wavelengthArray.length, false);
	}

	@Override
	public abstract String name();

	/**
	 * Changes the resource that is used as a prototype for this spectrum. This
	 * method discards the current grid, changes the internal state of this
	 * object, and fires a spectrum change event to inform the spectrum
	 * listeners. The resource itself is only read when the grid is allocated.
	 * 
	 * @param dataResource the name of the data resource. Must be a valid resource
	 *          containing space separated (wavelength, intensity) values which
	 *          can be read using {@code Class.getResourceAsStream}.
	 */
	public void setDataResource(final String dataResource) {
		// The old grid is dropped before the resource changes, so the next allocation reads the
		// new one. The event fires last, so listeners see the new state.
		deallocateGrid();
		this.dataResource = dataResource;
		fireSpectrumChangeEvent();
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new UnparameterizedTemplateSpectrumStateIO();
	}

	private static final String RESOURCE_BASE_DIR = "/za/ac/jaldelio/pipt/common/spectrum/data/";

	/**
	 * <code>UnparameterizedTemplateSpectrumStateIO</code> provides load and save
	 * functionality for the state of an {@code UnparameterizedTemplateSpectrum}.
	 */
	private class UnparameterizedTemplateSpectrumStateIO implements SpectrumStateIO {
		/**
		 * The name for the "DataResource" State subelement.
		 */
		private static final String DATA_RESOURCE_TAG = "DataResource";

		@Override
		public void writeStateContent(final Element state) {
			final DocumentFactory documentFactory = DocumentFactory.getInstance();

			final Element resourceElement = documentFactory.createElement(DATA_RESOURCE_TAG);
			// The full path including the base directory is saved.
			resourceElement.setText(dataResource);
			state.add(resourceElement);
		}

		@Override
		public void parseState(final Element state) {
			final Element resourceElement = state.element(DATA_RESOURCE_TAG);
			if (resourceElement == null) {
				// A state without this element is rejected instead of keeping the current
				// resource.
				throw new IllegalArgumentException("Missing DataResource element");
			}

			// The saved path is already absolute, so it is used without adding RESOURCE_BASE_DIR
			// again.
			setDataResource(resourceElement.getTextTrim());
		}
	}
}
