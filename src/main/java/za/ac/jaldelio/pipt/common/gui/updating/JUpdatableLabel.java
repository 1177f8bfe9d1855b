package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;

import javax.swing.JLabel;

import za.ac.jaldelio.datamodel.TypeConverter;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

/**
 * Label showing a value of the data model and following its changes. It never writes to the model.
 */
public class JUpdatableLabel extends JLabel implements UpdatableValue, ShowingCompletenessState {
	private static final Color DEFAULT_FOREGROUND = (new JLabel()).getForeground();

	/** For internal use only: handles all on the update/receive side of things */
	protected DataModelAccess dataModelAccess;
	private Object value;

	public JUpdatableLabel(ValueTransformer valueTransformer) {
		dataModelAccess = new DataModelAccess(this, valueTransformer, this);
	}

	public void setUpdatableValue(Object value) {
		this.value = value;
		setText(toText(value));
	}

	/**
	 * The text shown for a model value; null is shown as an empty text.
	 */
	protected String toText(Object value) {
		return value != null ? TypeConverter.convert(value, String.class) : "";
	}

	public Object getUpdatableValue() {
		return value;
	}

	public void handleInvalidValue(Exception e) {
	}

	public void forceUpdate() {
	}

	public void showCompletenessState(boolean uiElementComplete) {
		setForeground(uiElementComplete ? DEFAULT_FOREGROUND : CompletenessColor.INCOMPLETE_ELEMENT_FOREGROUND);
	}

	public Object getTargetComponent() {
		return this;
	}
}
