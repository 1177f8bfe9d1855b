/*
 * Binds a slider to one named property of an element by wrapping the element and property in a
 * ValueTransformer; the given model and label factory decide positions and labels.
 */
package za.ac.jaldelio.pipt.common.gui.updating;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ValueTransformer;

/**
 * Slider bound to a property of an element.
 */
public class JDefaultUpdatableSlider<T extends Comparable<T>> extends JUpdatableSlider<T> {
	public JDefaultUpdatableSlider(XmlElement element, String propertyName, UpdatableSliderModel<T> model, UpdatableSliderLabelFactory<T> labelFactory) {
		super(new ValueTransformer(element, propertyName), model, labelFactory);
	}
}
