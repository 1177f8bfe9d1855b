/*
 * Builds a Swing panel that lists candidate elements so the user can pick one for the given
 * action. The indices map pairs each candidate with the child position it would take, and the
 * addition handler's isAllowedAsChild decides per candidate whether it can be picked. The renderer
 * greys out refused items, and the custom selection model ignores attempts to select them. Callers
 * embed getComponent and read getSelectedElement once the user has chosen.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.manager.add.ElementAdditionHandler;

public class AddElementSelectionPanel {
    private JLabel pleaseSelectLabel;
    private JList elementsList;
    private JPanel rootPanel;
    private JScrollPane listScrollPane;
    private XmlElement[] items;
    private ElementAdditionHandler additionHandler;
    /**
     * Child position for each candidate. Every element in items needs an entry, because the
     * looked-up Integer is unboxed to an int and a missing key throws NullPointerException.
     */
    private Map<XmlElement, Integer> indices = new HashMap<>();

    private String action;

    public AddElementSelectionPanel(
            ElementAdditionHandler additionHandler,
            XmlElement[] elements,
            Map<XmlElement, Integer> indices,
            String action) {

        this.additionHandler = additionHandler;
        this.indices = indices;
        this.items = elements;
        this.action = action;
        setupUI();
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    /**
     * Must run before the layout code, since setupUI adds the components created here.
     */
    private void createUIComponents() {
        pleaseSelectLabel = new JLabel("Please select the element to " + action + ".");

        listScrollPane = new FastScrollPane();
        listScrollPane.getViewport().setPreferredSize(new Dimension(300, 400));

        // The list shows the array as passed; getSelectedElement indexes the same array, so list
        // rows and array slots stay aligned.
        elementsList = new JList(items);
        elementsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        elementsList.setCellRenderer(new SelectionListCellRenderer());
        elementsList.setSelectionModel(new ElementSelectionModel());
    }

    public XmlElement getSelectedElement() {
        int selectedIndex = elementsList.getSelectedIndex();
        // -1 means nothing is selected, which is reported as null.
        return (selectedIndex != -1) ? items[selectedIndex] : null;
    }

    private void setupUI() {
        createUIComponents();

        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc;
        {
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 10, 0);
            rootPanel.add(pleaseSelectLabel, gbc);
        }
        {
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            // Makes the scroll pane take the full size of its grid cell.
            gbc.fill = GridBagConstraints.BOTH;
            rootPanel.add(listScrollPane, gbc);
        }

        listScrollPane.setViewportView(elementsList);
    }

    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }


    /**
     * Vetoes selection changes that would land on a refused item. An interval is accepted only
     * when it covers a single row whose item is allowed at its mapped index, and -1 always passes
     * through so the selection can still be cleared. Anchor and lead changes get the same per-item
     * check, so neither can move onto a refused row.
     */
    private class ElementSelectionModel extends DefaultListSelectionModel {

        @Override
        public void setSelectionInterval(int index0, int index1) {
            boolean allow = false;
            XmlElement item = index0 != -1 ? items[index0] : null;
            allow = index0 == -1 || (index0 == index1 && additionHandler.isAllowedAsChild(item, indices.get(item)));
            if (allow) super.setSelectionInterval(index0, index1);
        }

        @Override
        public void addSelectionInterval(int index0, int index1) {
            boolean allow = false;
            XmlElement item = index0 != -1 ? items[index0] : null;
            allow = index0 == -1 || ( index0 == index1 && additionHandler.isAllowedAsChild(item, indices.get(item)));
            if (allow) super.addSelectionInterval(index0, index1);
        }

        @Override
        public void setAnchorSelectionIndex(int anchorIndex) {
            boolean allow = false;
            XmlElement item = anchorIndex != -1 ? items[anchorIndex] : null;
            allow = anchorIndex == -1 || additionHandler.isAllowedAsChild(item, indices.get(item));
            if (allow) super.setAnchorSelectionIndex(anchorIndex);
        }

        @Override
        public void setLeadSelectionIndex(int leadIndex) {
            boolean allow = false;
            XmlElement item = leadIndex != -1 ? items[leadIndex] : null;
            allow = leadIndex == -1 || additionHandler.isAllowedAsChild(item, indices.get(item));
            if (allow) super.setLeadSelectionIndex(leadIndex);
        }
    }

    private class SelectionListCellRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(
                JList list,
                Object value,
                int listIndex,
                boolean isSelected,
                boolean cellHasFocus) {

            XmlElement element = (XmlElement)value;
            // Refused items are still drawn, only in grey, so the user sees them while the
            // selection model keeps them unselectable.
            boolean isAllowed = additionHandler.isAllowedAsChild(element, indices.get(element));

            JLabel label = (JLabel) super.getListCellRendererComponent(
                    list, value, listIndex, isSelected, cellHasFocus);

            if (!isAllowed) {
                label.setForeground(Color.GRAY);
            }

            return label;
        }
    }
}
