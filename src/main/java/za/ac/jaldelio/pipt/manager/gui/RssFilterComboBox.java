/*
 * Combo box that mirrors the filter held by an RssConfig. It lists "not set", then every
 * RssFilterId, then every SalticamFilterName. Two change listeners, on the config's FilterId and
 * SalticamFilter, both call selectItem, so the shown item follows the model whenever either value
 * changes.
 */
package za.ac.jaldelio.pipt.manager.gui;

import javax.swing.JComboBox;

import za.ac.jaldelio.datamodel.ElementChangeEvent;
import za.ac.jaldelio.datamodel.ElementChangeListener;
import za.ac.jaldelio.datamodel.ElementDescription;
import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.proposal.datamodel.xml.RssConfig;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssFilterId;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamFilterName;

public class RssFilterComboBox extends JComboBox {

    private RssConfig config;

    /**
     * The first entry in the list, selected whenever the config has neither kind of filter.
     */
    private static final String NOT_SET = "not set";

    /**
     * Both listener registrations receive elementListenerTarget.
     */
    public RssFilterComboBox(RssConfig config, ElementListenerTarget elementListenerTarget) {
        this.config = config;
        addItem(NOT_SET);

        for (RssFilterId filterId : RssFilterId.values()) {
            addItem(filterId);
        }

        for (SalticamFilterName filterName : SalticamFilterName.values()) {
            addItem(filterName);
        }

        config.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                selectItem();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(RssFilterComboBox.this.config, "FilterId");
            }
        }, elementListenerTarget);

        config.addElementChangeListener(new ElementChangeListener() {
            @Override
            public void elementChanged(ElementChangeEvent event) {
                selectItem();
            }

            @Override
            public ElementDescription getElement() {
                return new ElementDescription(RssFilterComboBox.this.config, "SalticamFilter");
            }
        }, elementListenerTarget);

        // Syncs the initial selection, since the listeners only react to later changes.
        selectItem();
    }

    private void selectItem() {
        // FilterId takes precedence: when both are set, the RSS filter id is the one shown. Both
        // enums were added as items, so any non-null value matches an existing entry.
        Object filter = (config.getFilterId() != null) ? config.getFilterId() : config.getSalticamFilter();
        if (filter == null) {
            filter = NOT_SET;
        }
        setSelectedItem(filter);
    }

}
