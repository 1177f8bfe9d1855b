/*
 * Spinner whose value is tied to a data-model value through a DataModelAccess and shown in a plain
 * text field editor. Changes of the spinner model, and loss of focus, pass the current value on,
 * and a second listener rewrites the editor text after each change. The editor converts text to
 * values and back only through the TextRepresentation given to the constructor, and on text it
 * cannot parse it restores the text of the current value and shows the error.
 */
package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

/**
 * <p>
 * The default editor is a basic JTextField, providing a way to render 
 * as a text the value of the spinner. The conversion between text and 
 * spinner value is done by a {@link TextRepresentation}.
 * </p>
 */
public class JUpdatableSpinner extends JSpinner implements UpdatableValue, ShowingCompletenessState {

	private DataModelAccess dataModelAccess;
	private TextRepresentation textRepresentation;
	/**
	 * Despite the constant-style name, an instance field set in init from the installed editor
	 * after setEditor, so showCompletenessState restores that editor's own background.
	 */
	private Color DEFAULT_BACKGROUND;
	
	/**
	 * Implementations signal unparsable text with IllegalArgumentException, which the editor
	 * catches; NumberFormatException is a subclass, so a parseInt failure is caught too.
	 */
	public static interface TextRepresentation {
		/*
		 * Convention: parses value and transforms
		 * to human readable String.
		 */
		String spinnerValueToText(Object spinnerValue);
		/*
		 * Convention: parses the user's text provided
		 * for the editor and transform to the format
		 * spinnerModel's getValue() expects.
		 */
		public Object textToSpinnerValue(String text) throws IllegalArgumentException;
	}

	public JUpdatableSpinner(ValueTransformer valueTransformer, UpdatableSpinnerModel model, TextRepresentation textRep) {
		super(model);
		// Must be assigned before init, because the editor built there calls getTextRepresentation
		// in its constructor to show the initial value.
		textRepresentation = textRep;
		init(valueTransformer);
	}
	
	public TextRepresentation getTextRepresentation() {
		return textRepresentation;
	}
	
	private void init(ValueTransformer valueTransformer) {
		dataModelAccess = new DataModelAccess(this, valueTransformer, this);
		// Listens on the model itself, so any value change, whether typed, stepped or set through
		// setUpdatableValue, is passed on when the model fires it.
		getModel().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
		final DefaultUpdatableSpinnerEditor editor = new DefaultUpdatableSpinnerEditor(this);
		// JSpinner relays model changes to its own listeners; this one keeps the editor text in
		// step with values that arrive from the arrows or from setUpdatableValue.
		super.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				editor.setText(editor.fromSpinnerValue(getValue()));
			}
		});
		setEditor(editor);
		DEFAULT_BACKGROUND = getEditor().getBackground();
	}
	
	public void setEditorBackground(Color color) {
	    getEditor().setBackground(color);
	}
	
	public void setUpdatableValue(Object value) {
		setValue(value);
	}
	
	public Object getUpdatableValue() {
		return getValue();
	}
	
	public void handleInvalidValue(Exception e) {
		ThrowableHandler.displayInvalidValueError(this, e);
		requestFocus();
	}
	
	public DataModelAccess getDataModelAccess() {
		return dataModelAccess;
	}
	
	/**
	 * Passes the current value on to the data model.
	 */
	public void forceUpdate() {
		dataModelAccess.passOnToModel(getUpdatableValue());
	}
	
	public void showCompletenessState(boolean uiElementComplete) {
	    getEditor().setBackground(uiElementComplete ? DEFAULT_BACKGROUND : CompletenessColor.INCOMPLETE_ELEMENT_BACKGROUND);
	}
	
	public Object getTargetComponent() {
		return this;
	}
	
	public static class DefaultUpdatableSpinnerEditor extends JTextField {
		private JUpdatableSpinner spinner;
		
		public DefaultUpdatableSpinnerEditor(final JUpdatableSpinner spinner) {
			super(16);
			this.spinner = spinner;
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						spinner.setValue(toSpinnerValue());
					} catch (IllegalArgumentException iae) {
						// On rejected text the field is reset to the current value's text, so the
						// spinner value stays as it was.
						setText(fromSpinnerValue(spinner.getValue()));
						ThrowableHandler.displayErrorMessage(DefaultUpdatableSpinnerEditor.this, iae.getMessage());
					}
				}
			});
			addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {}
				public void focusLost(FocusEvent e) {
					try {
						spinner.setValue(toSpinnerValue());
					} catch (IllegalArgumentException iae) {
						ThrowableHandler.displayErrorMessage(DefaultUpdatableSpinnerEditor.this, iae.getMessage());
						setText(fromSpinnerValue(spinner.getValue()));
					}
				}
			});
			setText(fromSpinnerValue(spinner.getValue()));
		}
		
		public Object toSpinnerValue() throws IllegalArgumentException {
			return spinner.getTextRepresentation().textToSpinnerValue(getText());
		}
		
		public String fromSpinnerValue(Object object) {
			return spinner.getTextRepresentation().spinnerValueToText(object);
		}
	}

}
