package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

/**
 * Combo box whose first entry, NOT_SET, stands for a null model value. Subclasses supply the
 * remaining items.
 */
public abstract class JUpdatableComboBox extends JComboBox implements UpdatableValue, ShowingCompletenessState {
	/**
	 * Reference to the default foreground color.
	 * It is the color which the ComboBox has by default when setting an UIs LookAndFeel 
	 * and thus may vary depending on the Look & Feel.
	 */
	public static final Color DEFAULT_FOREGROUND = (new JComboBox()).getForeground();
	/** UI-representation for the value "not set" */
	public static final String NOT_SET = "not set";
	/** For internal use only: handles all on the update/receive side of things */
	protected DataModelAccess dataModelAccess; 
	/** For internal use only: listener group ID */
	protected String listenerGroupId;

	public JUpdatableComboBox(ValueTransformer valueTransformer, ComboBoxModel aModel) {
		super(aModel);
		init(valueTransformer);
	}

	public JUpdatableComboBox(ValueTransformer valueTransformer, Object[] items) {
		super(items);
		init(valueTransformer);
	}

	public JUpdatableComboBox(ValueTransformer valueTransformer, Vector<?> items) {
		super(items);
		init(valueTransformer);
	}

	public JUpdatableComboBox(ValueTransformer valueTransformer) {
		init(valueTransformer);
	}

	/**
	 * addItem needs a mutable combo box model, so a model passed to the constructor must be one.
	 * NOT_SET is added before any listener exists, so adding it never pushes a value to the model.
	 */
	private void init(ValueTransformer valueTransformer) {
		// add "not set"
		addItem(NOT_SET);
		// hook up the dataModelAccess
		dataModelAccess = new DataModelAccess(this, valueTransformer, this);
		// trigger dataModelAccess on action
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
		// Losing focus pushes the value again, so one selection may reach the model twice: once by
		// action and once by focus loss.
		addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}

			public void focusLost(FocusEvent e) {
				dataModelAccess.passOnToModel(getUpdatableValue());
			}
		});
	}

	public Object getTargetComponent() {
		return this;
	}

	/**
	 * null is shown as NOT_SET, and getUpdatableValue maps it back, so null survives a round trip.
	 */
	public void setUpdatableValue(Object modelObjectValue) {
		if (modelObjectValue == null) modelObjectValue = NOT_SET;
		setSelectedItem(modelObjectValue);
	}

	public Object getUpdatableValue() {
		Object item = getSelectedItem();

		// Selecting "not set" in the UI yields null for the model.
		if (item != null && item.equals(NOT_SET)) item = null;
		return item;
	}
	
	public void handleInvalidValue(Exception e) {
		ThrowableHandler.displayInvalidValueError(this, e);
		requestFocus();
	}

	/**
	 * Override so a 'null' item gets substituted by String "not set".
	 */
	public void setSelectedItem(Object item) {
		// Also covers direct calls of setSelectedItem(null), not only setUpdatableValue.
		Object itemToSelect = item;
		if (item == null) itemToSelect = NOT_SET;
		super.setSelectedItem(itemToSelect);
	}
	
	public void forceUpdate() {
		dataModelAccess.passOnToModel(getUpdatableValue());
	}
	
	public void showCompletenessState(boolean uiElementComplete) {
		setForeground(uiElementComplete ? DEFAULT_FOREGROUND : CompletenessColor.INCOMPLETE_ELEMENT_FOREGROUND);
	}

}
