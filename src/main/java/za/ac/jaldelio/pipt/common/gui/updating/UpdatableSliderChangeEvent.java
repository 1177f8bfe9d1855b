/*
 * Carries the list of properties that changed in an UpdatableSliderModel, so listeners can tell a
 * value change from a range or extent change.
 */
package za.ac.jaldelio.pipt.common.gui.updating;

import java.util.Collections;
import java.util.List;

import javax.swing.event.ChangeEvent;

/**
 * Change event of an {@link UpdatableSliderModel}, telling which of its properties changed.
 */
public class UpdatableSliderChangeEvent extends ChangeEvent {
	public enum ChangedProperty { VALUE, MINIMUM, MAXIMUM, EXTENT, VALUE_IS_ADJUSTING }

	private final List<ChangedProperty> changedProperties;

	public UpdatableSliderChangeEvent(Object source, List<ChangedProperty> changedProperties) {
		super(source);
		// The list is wrapped, not copied, so listeners cannot alter it; UpdatableSliderModel
		// builds a fresh list for each event.
		this.changedProperties = Collections.unmodifiableList(changedProperties);
	}

	public List<ChangedProperty> getChangedProperties() {
		return changedProperties;
	}
}
