/*
 * Sums any number of redshifted constituent spectra into one target spectrum and forces them all
 * to its own redshift. It listens to each constituent, so a change to any of them drops the cached
 * grid and is passed on as this target's own change event, while separate count events report
 * additions and removals. Whether the target is diffuse is stored beside the sum but never enters
 * the values. State is saved and restored through SimulatorSpectrumSerializer with the
 * constituents included, and restoring replaces the constituents in place.
 */
package za.ac.jaldelio.pipt.common.spectrum;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;

import javax.swing.event.EventListenerList;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import za.ac.jaldelio.pipt.common.SpectrumGrid;

/**
 * The spectrum of the target: the sum of its constituent spectra, all seen at the same redshift z.
 * The flux is that of a point source or, if the target is diffuse, per arcsec^2.
 */
public class TargetSpectrum extends GenericSpectrum {
	private final List<RedshiftedSpectrum> spectra = new ArrayList<RedshiftedSpectrum>();
	private double z = 0;
	private boolean diffuse = false;
	private final EventListenerList countListeners = new EventListenerList();
	/**
	 * A single shared listener instance, so the same object can be detached again in remove.
	 */
	private final SpectrumChangeListener constituentListener = new SpectrumChangeListener() {
		public void spectrumChanged(SpectrumChangeEvent event) {
			changed();
		}
	};

	/**
	 * Tells that a constituent spectrum has been added or removed.
	 */
	public static class SpectrumCountChangeEvent extends EventObject {
		private final RedshiftedSpectrum spectrum;
		private final boolean countIncreased;

		public SpectrumCountChangeEvent(TargetSpectrum source, RedshiftedSpectrum spectrum, boolean countIncreased) {
			super(source);
			this.spectrum = spectrum;
			this.countIncreased = countIncreased;
		}

		public RedshiftedSpectrum getSpectrum() {
			return spectrum;
		}

		public boolean isCountIncreased() {
			return countIncreased;
		}
	}

	public interface SpectrumCountChangeListener extends EventListener {
		void spectrumCountChanged(SpectrumCountChangeEvent event);
	}

	public void addSpectrumCountChangeListener(SpectrumCountChangeListener listener) {
		countListeners.add(SpectrumCountChangeListener.class, listener);
	}

	public void removeSpectrumCountChangeListener(SpectrumCountChangeListener listener) {
		countListeners.remove(SpectrumCountChangeListener.class, listener);
	}

	private void fireCountChange(RedshiftedSpectrum spectrum, boolean increased) {
		SpectrumCountChangeEvent event = new SpectrumCountChangeEvent(this, spectrum, increased);
		for (SpectrumCountChangeListener listener : countListeners.getListeners(SpectrumCountChangeListener.class)) {
			listener.spectrumCountChanged(event);
		}
	}

	/**
	 * Every change goes through here, and the grid is dropped first so that listeners reading
	 * values see the new sum.
	 */
	private void changed() {
		deallocateGrid();
		fireSpectrumChangeEvent();
	}

	public List<RedshiftedSpectrum> getSpectra() {
		// Returns a snapshot copy, so callers and the loops in update can remove constituents
		// while walking it.
		return Collections.unmodifiableList(new ArrayList<RedshiftedSpectrum>(spectra));
	}

	public int getSpectrumCount() {
		return spectra.size();
	}

	/**
	 * Adds a constituent spectrum, which takes the target's redshift.
	 */
	public void add(RedshiftedSpectrum spectrum) {
		// The redshift is set before the listener is attached, so any change event this fires does
		// not reach the target; changed() below then fires once.
		spectrum.setZ(z);
		spectra.add(spectrum);
		spectrum.addSpectrumChangeListener(constituentListener);
		fireCountChange(spectrum, true);
		changed();
	}

	public void remove(RedshiftedSpectrum spectrum) {
		if (spectra.remove(spectrum)) {
			spectrum.removeSpectrumChangeListener(constituentListener);
			fireCountChange(spectrum, false);
			changed();
		}
	}

	/**
	 * Makes this target spectrum equal to another one: its constituents replace the current ones.
	 */
	public void update(TargetSpectrum other) {
		for (RedshiftedSpectrum spectrum : getSpectra()) {
			remove(spectrum);
		}
		diffuse = other.diffuse;
		z = other.z;
		// Constituents move from other to this target: other.remove detaches other's listener and
		// leaves other empty, and add attaches this target's listener and sets each constituent to
		// the copied z.
		for (RedshiftedSpectrum spectrum : other.getSpectra()) {
			other.remove(spectrum);
			add(spectrum);
		}
		// Fired once more because copying diffuse and z directly fires nothing, for example when
		// other has no constituents.
		changed();
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		if (z <= -1) {
			throw new IllegalArgumentException("The redshift must be greater than -1.");
		}
		this.z = z;
		// Each constituent whose redshift actually changes fires an event that reaches changed()
		// through the listener, so listeners may get one event per constituent plus the final one.
		for (RedshiftedSpectrum spectrum : spectra) {
			spectrum.setZ(z);
		}
		changed();
	}

	public boolean isDiffuse() {
		return diffuse;
	}

	public void setDiffuse(boolean diffuse) {
		// The grid is kept because the values do not depend on diffuse.
		if (diffuse != this.diffuse) {
			this.diffuse = diffuse;
			fireSpectrumChangeEvent();
		}
	}

	public SourceExtent getSourceExtent() {
		return diffuse ? SourceExtent.DIFFUSE : SourceExtent.POINT;
	}

	/** The sum of the constituent spectra. */
	@Override
	public double valueAt(double wavelength) {
		// Sums the constituents directly rather than reading the grid; with no constituents the
		// value is 0 everywhere.
		double value = 0;
		for (RedshiftedSpectrum spectrum : spectra) {
			value += spectrum.valueAt(wavelength);
		}
		return value;
	}

	@Override
	protected void allocateGrid() {
		// The grid samples valueAt, so it holds the same sum on the standard grid.
		grid = new SpectrumGrid(0.);
		for (int i = 0; i < grid.n(); i++) {
			grid.y[i] = valueAt(grid.x(i));
		}
	}

	@Override
	public void free() {
		// Frees this target's grid and then each constituent's grids.
		super.free();
		for (RedshiftedSpectrum spectrum : spectra) {
			spectrum.free();
		}
	}

	public String name() {
		return "Target Spectrum";
	}

	@Override
	public String information() {
		return "Sum of " + spectra.size() + " spectra at z = " + z + (diffuse ? " (diffuse)" : " (point source)") + ".";
	}

	public String toXML() {
		return SimulatorSpectrumSerializer.serialize(this).asXML();
	}

	public static TargetSpectrum fromXML(InputStream in) throws Exception {
		SAXReader reader = new SAXReader();
		// don't resolve external entities or DTDs
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// The root element must describe a TargetSpectrum, otherwise the cast fails.
		return (TargetSpectrum) SimulatorSpectrumSerializer.unserialize(reader.read(in).getRootElement());
	}

	@Override
	protected SpectrumStateIO getSpectrumStateIO() {
		return new SpectrumStateIO() {
			public void writeStateContent(Element state) {
				DocumentFactory factory = DocumentFactory.getInstance();
				state.add(factory.createElement("Z").addText(Double.toString(z)));
				state.add(factory.createElement("Diffuse").addText(Boolean.toString(diffuse)));
				Element spectraElement = factory.createElement("Spectra");
				for (RedshiftedSpectrum spectrum : spectra) {
					// Each constituent must itself be savable, otherwise serialize throws.
					spectraElement.add(SimulatorSpectrumSerializer.serialize(spectrum));
				}
				state.add(spectraElement);
			}

			public void parseState(Element state) {
				// Parsing into a fresh target and then calling update keeps this object and its
				// listeners while replacing its constituents.
				TargetSpectrum read = new TargetSpectrum();
				// A missing Diffuse element parses as false, a point source; z is set before the
				// adds so each constituent takes it.
				read.diffuse = Boolean.parseBoolean(state.elementTextTrim("Diffuse"));
				read.z = Double.parseDouble(state.elementTextTrim("Z"));
				Element spectraElement = state.element("Spectra");
				// Without a Spectra element the target ends up with no constituents.
				if (spectraElement != null) {
					for (Object child : spectraElement.elements()) {
						read.add((RedshiftedSpectrum) SimulatorSpectrumSerializer.unserialize((Element) child));
					}
				}
				update(read);
			}
		};
	}
}
