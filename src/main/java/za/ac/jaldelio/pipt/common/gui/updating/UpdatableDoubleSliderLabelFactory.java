/*
 * Makes the labels for a slider of double values. Each label value is the previous one plus a
 * fixed increment. Its text is that value formatted in US style with zero to two fraction digits,
 * and the fraction-digit accessors can change these limits.
 */
package za.ac.jaldelio.pipt.common.gui.updating;

import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JLabel;

public class UpdatableDoubleSliderLabelFactory implements UpdatableSliderLabelFactory<Double> {
	private Double realIncrement;
	private NumberFormat format;
	
	public UpdatableDoubleSliderLabelFactory(double realIncrement) {
		this.realIncrement = realIncrement;
		// Locale.US keeps a dot as the decimal separator and commas for grouping on any default
		// locale, so 1234.5 shows as "1,234.5".
		format = NumberFormat.getInstance(Locale.US);
		format.setMinimumFractionDigits(0);
		// With minimum 0 and maximum 2, a label for 2.0 reads "2" and one for 1.5 reads "1.5".
		format.setMaximumFractionDigits(2);
	}
	
	public Double nextLabelValue(Double previousLabelValue) {
		// Values build up by repeated addition, so starting at 0.0 with an increment of 0.25 gives
		// 0.25, 0.5, 0.75 and so on.
		return previousLabelValue + realIncrement;
	}

	public JLabel createLabel(Double labelValue) {
		return new JLabel(format.format(labelValue));
	}
	
	public void setMinimumFractionDigits(int minimumFractionDigits) {
		format.setMinimumFractionDigits(minimumFractionDigits);
	}
	
	public int getMinimumFractionDigits() {
		return format.getMinimumFractionDigits();
	}
	
	public void setMaximumFractionDigits(int maximumFractionDigits) {
		format.setMaximumFractionDigits(maximumFractionDigits);
	}
	
	public int getMaximumFractionDigits() {
		return format.getMaximumFractionDigits();
	}
}
