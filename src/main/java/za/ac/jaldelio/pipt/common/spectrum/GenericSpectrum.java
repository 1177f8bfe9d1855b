package za.ac.jaldelio.pipt.common.spectrum;

import javax.swing.event.EventListenerList;

import za.ac.jaldelio.pipt.common.SpectrumGrid;

/**
 * A spectrum given by its values on a wavelength grid. The grid is made when it is first needed
 * ({@link #allocateGrid()}) and dropped by {@link #free()}.
 */
public abstract class GenericSpectrum implements SimulatorSpectrum {
	/** The grid; null until allocated. */
	protected SpectrumGrid grid;

	private final EventListenerList listeners = new EventListenerList();

	/** Makes the grid (assigns {@link #grid}). */
	protected abstract void allocateGrid();

	/** Drops the grid, so that it is made again when next needed. */
	protected void deallocateGrid() {
		grid = null;
	}

	public SpectrumGrid getGrid() {
		if (grid == null) {
			allocateGrid();
		}
		return grid;
	}

	public double valueAt(double wavelength) {
		return getGrid().interp(wavelength);
	}

	public boolean isGridBased() {
		return true;
	}

	public void free() {
		deallocateGrid();
	}

	public String information() {
		return name();
	}

	public void addSpectrumChangeListener(SpectrumChangeListener listener) {
		listeners.add(SpectrumChangeListener.class, listener);
	}

	public void removeSpectrumChangeListener(SpectrumChangeListener listener) {
		listeners.remove(SpectrumChangeListener.class, listener);
	}

	/** Tells the listeners that this spectrum has changed. */
	protected void fireSpectrumChangeEvent() {
		SpectrumChangeEvent event = new SpectrumChangeEvent(this);
		for (SpectrumChangeListener listener : listeners.getListeners(SpectrumChangeListener.class)) {
			listener.spectrumChanged(event);
		}
	}

	/** Reads and writes the parameters of this spectrum. */
	protected abstract SpectrumStateIO getSpectrumStateIO();
}
