/*
 * Multi-line text area bound to a string data-model value through a DataModelAccess. Only loss of
 * focus or forceUpdate passes the text on, so typing alone changes nothing in the model; model
 * values are converted to a String by TypeConverter before display.
 */
package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.TypeConverter;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

public class JUpdatableTextArea extends JTextArea implements UpdatableValue, ShowingCompletenessState {

	private DataModelAccess dataModelAccess;
	/**
	 * Captured from a new JTextArea at class load and restored once the element is complete.
	 */
	private static final Color DEFAULT_BACKGROUND = (new JTextArea()).getBackground();
	
	public JUpdatableTextArea(ValueTransformer valueTransformer) {
		init(valueTransformer);
	}

	public JUpdatableTextArea(ValueTransformer valueTransformer, int rows, int columns) {
		super(rows, columns);
		init(valueTransformer);
	}

	
	private void init(ValueTransformer valueTransformer) {
		dataModelAccess = new DataModelAccess(this, valueTransformer, this);
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
	}
	
	public void setUpdatableValue(Object value) {
		setText(TypeConverter.convert(value, String.class));
	}
	
	public Object getUpdatableValue() {
		// Empty text is passed on as null, while whitespace is kept: "" gives null, " " gives " ".
		return (getText() == null || getText().equals("")) ? null : getText();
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
