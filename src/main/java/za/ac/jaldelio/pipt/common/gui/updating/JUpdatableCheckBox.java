/*
 * Swing check box that keeps its selection in step with a data-model value through a
 * DataModelAccess created in init. User clicks fire an action event, and the listener passes the
 * current value on, while setUpdatableValue moves model values into the box. The
 * interchangingTrueAndFalse flag inverts the mapping in both directions, so a ticked box can stand
 * for false. showCompletenessState switches the background between the look-and-feel default and
 * the incomplete colour.
 */
package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

public class JUpdatableCheckBox extends JCheckBox 
	implements UpdatableValue, ShowingCompletenessState {

	/** For internal use only: handles all on the update/receive side of things */
	protected DataModelAccess dataModelAccess; 
	/** 
	 * If set, then {@link #setUpdatableValue(Object)} and {@link #getUpdatableValue()}
	 * work with the interchanged values (true becomes false and vice versa). 
	 */
	private boolean interchangingTrueAndFalse = false;
	/** For internal use only: listener group ID passed to the constructor */
	protected String listenerGroupId;
	/**
	 * Read once from a freshly made JCheckBox when the class loads, so it holds the look-and-feel
	 * default of that moment and is what showCompletenessState restores.
	 */
	private static final Color DEFAULT_BACKGROUND = (new JCheckBox()).getBackground();

	/**
	 * Each constructor calls init after its JCheckBox superclass constructor, so every instance
	 * has its DataModelAccess and action listener.
	 */
	public JUpdatableCheckBox(ValueTransformer valueTransformer, String nameOfObservedSubject) {
		init(valueTransformer, nameOfObservedSubject);
	}

	public JUpdatableCheckBox(ValueTransformer valueTransformer, Icon icon, String nameOfObservedSubject) {
		super(icon);
		init(valueTransformer, nameOfObservedSubject);
	}

	public JUpdatableCheckBox(ValueTransformer valueTransformer, Icon icon, boolean selected, String subject) {
		super(icon, selected);
		init(valueTransformer, subject);
	}

	public JUpdatableCheckBox(ValueTransformer valueTransformer, String text, String nameOfObservedSubject) {
		super(text);
		init(valueTransformer, nameOfObservedSubject);
	}

	public JUpdatableCheckBox(ValueTransformer valueTransformer, String text, boolean selected, String subject) {
		super(text, selected);
		init(valueTransformer, subject);
	}

	public JUpdatableCheckBox(ValueTransformer valueTransformer, String text, Icon icon, String nameOfObservedSubject) {
		super(text, icon);
		init(valueTransformer, nameOfObservedSubject);
	}

	public JUpdatableCheckBox(ValueTransformer valueTransformer, Action a, String nameOfObservedSubject) {
		super(a);
		init(valueTransformer, nameOfObservedSubject);
	}

	public JUpdatableCheckBox(ValueTransformer valueTransformer, String text, Icon icon, boolean selected, String subject) {
		super(text, icon, selected);
		init(valueTransformer, subject);
	}

	private void init(ValueTransformer valueTransformer, String subject) {
		dataModelAccess = new DataModelAccess(this, valueTransformer, this);
		listenerGroupId = subject;
		// Only user actions reach this listener, since setSelected fires no action event; values
		// set from the model are therefore not echoed back.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
	}

	public void setUpdatableValue(Object value) {
		if (value != null) {
			// parseBoolean is true only for "true" ignoring case, so any other text gives false;
			// for example "TRUE" with inversion on leaves the box unticked.
			boolean newVal = Boolean.parseBoolean(value.toString());
			setSelected(!interchangingTrueAndFalse ? newVal : !newVal);
		} else if (dataModelAccess != null) {			// dataModelAccess will be null during initialization
			setSelected(false);
			// After deselecting, getUpdatableValue would return the flag itself (false normally,
			// true when inverted), so that value is passed on here because setSelected triggers no
			// action listener.
			dataModelAccess.passOnToModel(interchangingTrueAndFalse);
		}
	}

	public Object getUpdatableValue() {
		return !interchangingTrueAndFalse ? isSelected() : !isSelected();
	}
	
	public void handleInvalidValue(Exception e) {
		ThrowableHandler.displayInvalidValueError(this, e);
		requestFocus();
	}

	public boolean isInterchangingTrueAndFalse() {
		return interchangingTrueAndFalse;
	}

	public void setInterchangingTrueAndFalse(boolean interchangingTrueAndFalse) {
		boolean changeRequired = interchangingTrueAndFalse != isInterchangingTrueAndFalse();
		this.interchangingTrueAndFalse = interchangingTrueAndFalse;
		// Flipping the tick keeps getUpdatableValue unchanged: a ticked box reads true, and once
		// inverted it becomes unticked and reads !false, still true. Setting the same flag again
		// changes nothing.
		if (changeRequired) setSelected(!isSelected());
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
