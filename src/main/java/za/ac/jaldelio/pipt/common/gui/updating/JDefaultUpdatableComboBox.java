package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.event.ActionListener;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.ValueTransformer;

/**
 * Combo box bound to a property of an element. The items are given to the constructor or, for an
 * enumeration-valued property, set by {@link #useEnumeratedValues()}.
 */
public class JDefaultUpdatableComboBox extends JUpdatableComboBox {
	private final XmlElement element;
	private final String propertyName;

	public JDefaultUpdatableComboBox(XmlElement element, String propertyName) {
		super(new ValueTransformer(element, propertyName));
		this.element = element;
		this.propertyName = propertyName;
	}

	public JDefaultUpdatableComboBox(XmlElement element, String propertyName, Object[] items) {
		this(element, propertyName);
		setItems(items);
	}

	/**
	 * Offers all constants of the property's enumeration type.
	 */
	public void useEnumeratedValues() {
		Object[] constants;
		try {
			String getterName = propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
			constants = element.getGetterMethod(getterName).getReturnType().getEnumConstants();
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No property " + propertyName + " in " + element.getClass().getName(), e);
		}
		if (constants == null) {
			throw new IllegalArgumentException("The property " + propertyName + " has no enumerated values.");
		}
		setItems(constants);
	}

	/**
	 * Offers the given constants only.
	 */
	public void useEnumeratedValues(Enum<?>... values) {
		setItems(values);
	}

	/**
	 * Replaces the items (after "not set") and selects the element's current value. Nothing is
	 * written into the element while the items are replaced.
	 */
	private void setItems(Object[] items) {
		ActionListener[] listeners = getActionListeners();
		for (ActionListener listener : listeners) {
			removeActionListener(listener);
		}
		try {
			removeAllItems();
			addItem(NOT_SET);
			for (Object item : items) {
				addItem(item);
			}
			setUpdatableValue(element.getProperty(propertyName));
		} finally {
			for (ActionListener listener : listeners) {
				addActionListener(listener);
			}
		}
	}
}
