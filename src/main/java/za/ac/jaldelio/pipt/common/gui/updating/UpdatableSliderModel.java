package za.ac.jaldelio.pipt.common.gui.updating;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.event.ChangeListener;

import za.ac.jaldelio.pipt.common.gui.updating.UpdatableSliderChangeEvent.ChangedProperty;

/**
 * Slider model that maps the integer slider positions onto real values of type T. The real value is
 * kept as it is set, so that a value between two slider positions is not rounded when it is read
 * back. If null is allowed, the real value may be null; the slider position then stays where it is.
 * Listeners receive {@link UpdatableSliderChangeEvent}s naming the changed properties.
 */
public abstract class UpdatableSliderModel<T extends Comparable<T>> extends DefaultBoundedRangeModel {
	private final Class<T> realValueType;
	private final boolean nullAllowed;
	private final int defaultMinimum;
	private final int defaultMaximum;
	private T realValue;
	private boolean quiet = false;

	protected UpdatableSliderModel(Class<T> realValueType, int minimum, int maximum, boolean nullAllowed) {
		super(minimum, 0, minimum, maximum);
		this.realValueType = realValueType;
		this.nullAllowed = nullAllowed;
		this.defaultMinimum = minimum;
		this.defaultMaximum = maximum;
	}

	/** The real value a slider position stands for. */
	public abstract T sliderToRealValue(int sliderValue);

	/** The slider position nearest to a real value. */
	public abstract int realToSliderValue(T realValue);

	public Class<T> getRealValueType() {
		return realValueType;
	}

	public boolean isNullAllowed() {
		return nullAllowed;
	}

	public T getRealValue() {
		return realValue;
	}

	/**
	 * Sets the real value and moves the slider to the nearest position within its range.
	 */
	public void setRealValue(T value) {
		int position = getValue();
		if (value != null) {
			position = Math.max(getMinimum(), Math.min(getMaximum(), realToSliderValue(value)));
		}
		change(position, getExtent(), getMinimum(), getMaximum(), getValueIsAdjusting(), value);
	}

	public T getRealMinimum() {
		return sliderToRealValue(getMinimum());
	}

	public T getRealMaximum() {
		return sliderToRealValue(getMaximum());
	}

	/** Sets the lower end of the range; null restores the model's original minimum. */
	public void setRealMinimum(T minimum) {
		setMinimum(minimum != null ? realToSliderValue(minimum) : defaultMinimum);
	}

	/** Sets the upper end of the range; null restores the model's original maximum. */
	public void setRealMaximum(T maximum) {
		setMaximum(maximum != null ? realToSliderValue(maximum) : defaultMaximum);
	}

	/**
	 * Called by the slider (and the setters of the bounded range model). A new position given with
	 * an unchanged range is a move of the knob and sets the real value; a range change keeps the
	 * real value unless the value falls outside the new range.
	 */
	@Override
	public void setRangeProperties(int newValue, int newExtent, int newMin, int newMax, boolean adjusting) {
		if (newMin > newMax) {
			newMin = newMax;
		}
		if (newValue > newMax) {
			newMax = newValue;
		}
		if (newValue < newMin) {
			newMin = newValue;
		}
		if (newExtent + newValue > newMax) {
			newExtent = newMax - newValue;
		}
		if (newExtent < 0) {
			newExtent = 0;
		}
		T newRealValue = realValue;
		boolean rangeChanged = newMin != getMinimum() || newMax != getMaximum();
		if (newValue != getValue()) {
			if (!rangeChanged || realValue != null) {
				newRealValue = sliderToRealValue(newValue);
			}
		}
		change(newValue, newExtent, newMin, newMax, adjusting, newRealValue);
	}

	private void change(int position, int extent, int minimum, int maximum, boolean adjusting, T newRealValue) {
		List<ChangedProperty> changes = new ArrayList<ChangedProperty>();
		boolean realValueChanged = newRealValue == null ? realValue != null : !newRealValue.equals(realValue);
		if (realValueChanged || position != getValue()) {
			changes.add(ChangedProperty.VALUE);
		}
		if (extent != getExtent()) {
			changes.add(ChangedProperty.EXTENT);
		}
		if (minimum != getMinimum()) {
			changes.add(ChangedProperty.MINIMUM);
		}
		if (maximum != getMaximum()) {
			changes.add(ChangedProperty.MAXIMUM);
		}
		if (adjusting != getValueIsAdjusting()) {
			changes.add(ChangedProperty.VALUE_IS_ADJUSTING);
		}
		realValue = newRealValue;
		quiet = true;
		try {
			super.setRangeProperties(position, extent, minimum, maximum, adjusting);
		} finally {
			quiet = false;
		}
		if (!changes.isEmpty()) {
			UpdatableSliderChangeEvent event = new UpdatableSliderChangeEvent(this, changes);
			for (ChangeListener listener : getChangeListeners()) {
				listener.stateChanged(event);
			}
		}
	}

	@Override
	protected void fireStateChanged() {
		if (!quiet) {
			super.fireStateChanged();
		}
	}
}
