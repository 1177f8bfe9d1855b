package za.ac.jaldelio.pipt.salticam.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Target counts, sky counts and signal-to-noise ratio for each entry of a Salticam filter array.
 */
public class FilterArrayStats {
	public List<Double> countsArray = new ArrayList<Double>();
	public List<Double> skyCountsArray = new ArrayList<Double>();
	public List<Double> snrArray = new ArrayList<Double>();
}
