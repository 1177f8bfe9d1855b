package za.ac.jaldelio.pipt.common;

/**
 * Efficiency of the RSS surface relief grating (pg0300) in first order, read from the grid data file
 * sr.txt.
 */
public class SR extends Filter {
	@Override
	protected void allocateGrid() {
		grid = new SpectrumGrid(new GridResource("sr.txt").getInputStream(), true);
	}

	@Override
	public String name() {
		return "surface relief grating";
	}
}
