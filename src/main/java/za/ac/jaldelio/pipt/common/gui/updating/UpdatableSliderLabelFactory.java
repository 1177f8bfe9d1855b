package za.ac.jaldelio.pipt.common.gui.updating;

import javax.swing.JLabel;

/**
 * Creates the labels of a {@link JUpdatableSlider} for real values.
 */
public interface UpdatableSliderLabelFactory<T> {
	/** The real value of the label after the given one; it must be strictly larger. */
	T nextLabelValue(T previousLabelValue);

	JLabel createLabel(T labelValue);
}
