/*
 * Swing radio button bound to a boolean data-model value through a DataModelAccess. A user action
 * passes isSelected() on, and setUpdatableValue sets the selection from a model value without
 * passing anything back; unlike the check box there is no inversion option. showCompletenessState
 * swaps the background between the default captured at class load and the incomplete colour.
 */
package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

public class JUpdatableRadioButton extends JRadioButton implements UpdatableValue, ShowingCompletenessState {
	private DataModelAccess dataModelAccess;
	private static final Color DEFAULT_BACKGROUND = (new JRadioButton()).getBackground();

	public JUpdatableRadioButton(ValueTransformer valueTransformer) {
		init(valueTransformer);
	}

	public JUpdatableRadioButton(ValueTransformer valueTransformer, Icon icon) {
		super(icon);
		init(valueTransformer);
	}

	public JUpdatableRadioButton(ValueTransformer valueTransformer, Action a) {
		super(a);
		init(valueTransformer);
	}

	public JUpdatableRadioButton(ValueTransformer valueTransformer, Icon icon, boolean selected) {
		super(icon, selected);
		init(valueTransformer);
	}

	public JUpdatableRadioButton(ValueTransformer valueTransformer, String text) {
		super(text);
		init(valueTransformer);
	}

	public JUpdatableRadioButton(ValueTransformer valueTransformer, String text, boolean selected) {
		super(text, selected);
		init(valueTransformer);
	}

	public JUpdatableRadioButton(ValueTransformer valueTransformer, String text, Icon icon) {
		super(text, icon);
		init(valueTransformer);
	}

	public JUpdatableRadioButton(ValueTransformer valueTransformer, String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		init(valueTransformer);
	}

	private void init(ValueTransformer valueTransformer) {
		dataModelAccess = new DataModelAccess(this, valueTransformer, this);
		// Only action events push the value; setSelected, and a ButtonGroup deselecting this
		// button when another is chosen, fire none, so a button that becomes unselected that way
		// does not report false here.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
	}
	
	public void setUpdatableValue(Object value) {
		if (value != null) {
			// parseBoolean gives true only for "true" in any case, so text such as "yes" or "1"
			// leaves the button unselected.
			Boolean newVal = Boolean.parseBoolean(value.toString());
			setSelected(newVal);
		} else {
			// A null value deselects the button but, unlike the check box, nothing is passed on to
			// the model.
			setSelected(false);
		}
	}
	
	public Object getUpdatableValue() {
		return isSelected();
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
