package za.ac.jaldelio.pipt.common.gui.updating;

/**
 * Slider model for double values. The slider positions sliderMinimum ... sliderMaximum are mapped
 * linearly onto the real values realMinimum ... realMaximum; for example, positions 0 to 131 on
 * 0.875 to 50.0 give steps of 0.375.
 */
public class UpdatableDoubleSliderModel extends UpdatableSliderModel<Double> {
	private final int sliderMinimum;
	private final double realMinimum;
	private final double step;

	public UpdatableDoubleSliderModel(int sliderMinimum, int sliderMaximum, double realMinimum, double realMaximum, boolean nullAllowed) {
		super(Double.class, sliderMinimum, sliderMaximum, nullAllowed);
		this.sliderMinimum = sliderMinimum;
		this.realMinimum = realMinimum;
		this.step = sliderMaximum != sliderMinimum ? (realMaximum - realMinimum) / (sliderMaximum - sliderMinimum) : 1;
		if (!nullAllowed) {
			setRealValue(realMinimum);
		}
	}

	@Override
	public Double sliderToRealValue(int sliderValue) {
		// rounded to remove the floating point noise of the multiplication
		return Math.round((realMinimum + (sliderValue - sliderMinimum) * step) * 1e9) / 1e9;
	}

	@Override
	public int realToSliderValue(Double realValue) {
		return sliderMinimum + (int) Math.round((realValue - realMinimum) / step);
	}
}
