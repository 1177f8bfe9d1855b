package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.TypeConverter;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

/**
 * Text field bound to a property of an element. Enter or loss of focus writes the text into the
 * element (empty text stands for null); changes of the property are shown in the field.
 */
public class JDefaultUpdatableTextField extends JTextField implements UpdatableValue, ShowingCompletenessState {
	private static final Color DEFAULT_BACKGROUND = (new JTextField()).getBackground();

	/** For internal use only: handles all on the update/receive side of things */
	protected DataModelAccess dataModelAccess;

	public JDefaultUpdatableTextField(XmlElement element, String propertyName) {
		this(new ValueTransformer(element, propertyName));
	}

	public JDefaultUpdatableTextField(ValueTransformer valueTransformer) {
		dataModelAccess = new DataModelAccess(this, valueTransformer, this);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
	}

	public void setUpdatableValue(Object value) {
		setText(value != null ? TypeConverter.convert(value, String.class) : "");
	}

	public Object getUpdatableValue() {
		return (getText() == null || getText().trim().equals("")) ? null : getText().trim();
	}

	public void handleInvalidValue(Exception e) {
		ThrowableHandler.displayInvalidValueError(this, e);
		requestFocus();
	}

	public void forceUpdate() {
		dataModelAccess.passOnToModel(getUpdatableValue());
	}

	public void showCompletenessState(boolean uiElementComplete) {
		setBackground(uiElementComplete ? DEFAULT_BACKGROUND : CompletenessColor.INCOMPLETE_ELEMENT_BACKGROUND);
	}

	public Object getTargetComponent() {
		return this;
	}
}
