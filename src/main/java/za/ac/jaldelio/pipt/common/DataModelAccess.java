package za.ac.jaldelio.pipt.common;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.updating.ShowingCompletenessState;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeEvent;
import za.ac.jaldelio.pipt.datamodel.CompletenessChangeListener;

/**
 * Connects an updatable component with an element property: the component shows the property's value and
 * its completeness, follows its changes, and passes values given by the user on to the property.
 */
public class DataModelAccess {

    private final UpdatableValue updatableValue;

    private final ValueTransformer valueTransformer;

    private final ShowingCompletenessState completenessState;

    /** True while the component is updated from the model, so that the update isn't passed back. */
    private boolean updatingFromModel = false;

    public DataModelAccess(UpdatableValue updatableValue, ValueTransformer valueTransformer,
            ShowingCompletenessState completenessState) {
        this.updatableValue = updatableValue;
        this.valueTransformer = valueTransformer;
        this.completenessState = completenessState;
        final XmlElement element = valueTransformer.getElement();
        final String propertyName = valueTransformer.getPropertyName();
        if (element == null) {
            return;
        }
        updateFromModel();
        element.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                updateFromModel();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(element, propertyName);
            }
        }, updatableValue);
        element.addCompletenessChangeListener(new CompletenessChangeListener() {
            @Override
            public void completenessChanged(CompletenessChangeEvent event) {
                if (propertyName.equals(event.getChildElement()) && DataModelAccess.this.completenessState != null) {
                    DataModelAccess.this.completenessState.showCompletenessState(event.isComplete());
                }
            }
        }, updatableValue);
    }

    private void updateFromModel() {
        updatingFromModel = true;
        try {
            updatableValue.setUpdatableValue(valueTransformer.getModelValue());
        } finally {
            updatingFromModel = false;
        }
    }

    /**
     * Sets the property to the given value, unless it has this value already. If the value is invalid, the
     * component is told so.
     */
    public void passOnToModel(Object value) {
        if (updatingFromModel || valueTransformer.getElement() == null) {
            return;
        }
        Object modelValue = valueTransformer.getModelValue();
        if (value == null ? modelValue == null : (modelValue != null && value.toString().equals(modelValue.toString()))) {
            return;
        }
        try {
            valueTransformer.setModelValue(value);
        } catch (Exception e) {
            updatableValue.handleInvalidValue(e);
        }
    }
}
