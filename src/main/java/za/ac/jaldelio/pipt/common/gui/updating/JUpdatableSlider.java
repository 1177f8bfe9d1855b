package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.TypeConverter;
import za.ac.jaldelio.pipt.common.DataModelAccess;
import za.ac.jaldelio.pipt.common.UpdatableValue;
import za.ac.jaldelio.pipt.common.ValueTransformer;

/**
 * The {@link JUpdatableSlider} uses the {@link UpdatableSliderModel},
 * hence it uses integer values for internal representation and supports
 * real valued access for the getter/setter methods and for formatting 
 * slider labels.
 */
public class JUpdatableSlider<T extends Comparable<T>> extends JSlider implements UpdatableValue, ShowingCompletenessState {
	/** 
	 * The model to be used by this slider. 
	 * Shared with external classes, so they can determine the UIs state
	 * and act accordingly. 
	 */
	private UpdatableSliderModel<T> model;
	/**
	 * Passes values on to the data model
	 */
	private DataModelAccess dataModelAccess;
	/**
	 * Creates the slider labels
	 */
	private UpdatableSliderLabelFactory<T> labelFactory;
	/**
	 * Read from a plain slider so that showCompletenessState can restore the label colour.
	 */
	private static final Color DEFAULT_FOREGROUND = (new JSlider()).getForeground();

	/**
	 * Create a new slider using a custom made UpdatableSliderModel
	 */
	public JUpdatableSlider(ValueTransformer transformer, UpdatableSliderModel<T> model, UpdatableSliderLabelFactory<T> labelFactory) {
		init(transformer, model, labelFactory);
	}
	
	/**
	 * The model and labelFactory fields must be set before anything below. createStandardLabels
	 * and the overridden addChangeListener both use them.
	 */
	private void init(ValueTransformer transformer, UpdatableSliderModel<T> model, UpdatableSliderLabelFactory<T> labelFactory) {
		this.model = model;
		this.labelFactory = labelFactory;
		setModel(model);
		dataModelAccess = new DataModelAccess(this, transformer, this);
		setLabelTable(createStandardLabels());
		setPaintTicks(true);
		setPaintLabels(true);
		// This goes through the overridden addChangeListener, so the listener sees the model's own
		// events. Only an UpdatableSliderChangeEvent that lists VALUE pushes to the data model.
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (e instanceof UpdatableSliderChangeEvent) {
					UpdatableSliderChangeEvent usce = (UpdatableSliderChangeEvent) e;
					List<UpdatableSliderChangeEvent.ChangedProperty> changedProperties = usce.getChangedProperties();
					// if the value has changed (-> pass value on to data model)
					if (changedProperties.contains(UpdatableSliderChangeEvent.ChangedProperty.VALUE)) {
						dataModelAccess.passOnToModel(getUpdatableValue());
					}
				}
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

	public UpdatableSliderModel<T> getUpdatableSliderModel() {
		return model;
	}

	/**
	 * Listeners are registered on the model rather than on the slider. That is why the model's
	 * UpdatableSliderChangeEvent instances reach them unchanged.
	 */
	public void addChangeListener(ChangeListener l) {
		model.addChangeListener(l);
	}

	public void removeChangeListener(ChangeListener l) {
		model.removeChangeListener(l);
	}

	public ChangeListener[] getChangeListeners() {
		return model.getChangeListeners();
	}
	
	public void setUpdatableValue(Object value) {
		model.setRealValue(TypeConverter.convert(value, model.getRealValueType()));
	}
	
	public Object getUpdatableValue() {
		return model.getRealValue();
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
	
	/**
	 * Only the labels are recoloured, not the track. Table entries that are not Components are
	 * skipped, and a missing label table changes nothing.
	 */
	public void showCompletenessState(boolean uiElementComplete) {
		Color color =  uiElementComplete ? DEFAULT_FOREGROUND : CompletenessColor.INCOMPLETE_ELEMENT_FOREGROUND;
		
		if (getLabelTable() != null) {
			Enumeration elements = getLabelTable().elements();
			while (elements.hasMoreElements()) {
				Object nextElement = elements.nextElement();
				if (nextElement instanceof Component) {
					((Component) nextElement).setForeground(color);
				}
			}
		}
	}
	
	/**
	 * Puts labels at initialValue, initialValue + step, and so on, up to and including the
	 * maximum. For example, step 5, start 0 and maximum 12 give labels at 0, 5 and 10. step must
	 * be positive or the loop never ends.
	 */
	public Hashtable<Integer, JComponent> createStandardLabels(int step, int initialValue) {
        Hashtable<Integer, JComponent> table = new Hashtable<Integer, JComponent>();
        
        for (int i = initialValue; i <= model.getMaximum(); i += step) {
            table.put(i, labelFactory.createLabel(model.sliderToRealValue(i)) );
        }
        
        return table;
    }

	public Hashtable<Integer, JComponent> createStandardLabels(int step) {
		// When null is allowed, labelling starts one slider position below the minimum. For
		// example, a minimum of 0 gives a first label at -1.
		int start = model.isNullAllowed() ? model.getMinimum() - 1 : model.getMinimum();
		return createStandardLabels(step, start);
	}

	public Hashtable<Integer, JLabel> createStandardLabels(T firstLabel) {
		Hashtable<Integer, JLabel> table = new Hashtable<Integer, JLabel>();
		
		// nextLabelValue must return a strictly larger value, or the loop never ends. Real values
		// that map to the same slider position overwrite each other's label.
		for (T i = firstLabel; i.compareTo(model.getRealMaximum()) <= 0; i = labelFactory.nextLabelValue(i)) {
			int sliderValue = model.realToSliderValue(i);
			// The label shows the real value the slider position stands for, not i itself.
			table.put(sliderValue, labelFactory.createLabel(model.sliderToRealValue(sliderValue)) );
		}
		
		return table;
	}
	
	/**
	 * Creates labels for the lower to the upper boundary of the model.
	 */
	public  Hashtable<Integer, JLabel> createStandardLabels() {
		return createStandardLabels(model.getRealMinimum());
	}

	public Object getTargetComponent() {
		return this;
	}

}
