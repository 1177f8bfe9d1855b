package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.gui.ChooseScientificJustificationButton;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextArea;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeFactory;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;

/**
 * The plain form for an element: below a headline, each child of the element gets a row. A value
 * is edited with the manager's updatable widgets, which write it back into the element. A single
 * child element that has no node in the navigation tree is shown as a nested panel (or, if it
 * doesn't exist yet, as a button adding it), and a list shows its items. Single children with a
 * node of their own in the navigation tree are left to their own forms.
 */
public class ElementForm implements Form {

    /** Long texts get a text area rather than a text field. */
    private static final List<String> TEXT_AREA_PROPERTIES = List.of("Abstract", "Comments", "ReadMe",
            "NightlogSummary", "Description", "Notes");

    /** Nested panels aren't shown below this depth. */
    private static final int MAXIMUM_DEPTH = 5;

    private final XmlElement element;

    private final String headline;

    private final List<String> hiddenElements;

    private final JPanel rootPanel;

    /**
     * @param element the element to show
     * @param headline the headline (none if null)
     * @param hiddenElements names of children of the element which aren't shown
     */
    public ElementForm(XmlElement element, String headline, String... hiddenElements) {
        this.element = element;
        this.headline = headline;
        this.hiddenElements = List.of(hiddenElements);
        rootPanel = new JPanel(new GridBagLayout());
        update();
    }

    public JComponent getComponent() {
        return rootPanel;
    }

    public XmlElement getElementContainer() {
        return element;
    }

    /**
     * (Re)builds the content of the form.
     */
    private void update() {
        rootPanel.removeAll();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        if (headline != null) {
            JLabel headlineLabel = new JLabel(headline);
            headlineLabel.setFont(new Font(headlineLabel.getFont().getName(), Font.BOLD, 18));
            rootPanel.add(headlineLabel, gbc);
            gbc.gridy++;
        }
        gbc.insets = new Insets(0, 0, 0, 0);
        rootPanel.add(elementPanel(element, 0), gbc);
        rootPanel.revalidate();
        rootPanel.repaint();
    }

    /**
     * Creates the panel with a row for each child of the given element.
     */
    private JPanel elementPanel(final XmlElement element, int depth) {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        for (final String name : element.elements()) {
            Method getter = element.getterMethods().get(name);
            if (getter == null || name.equals("SchemaVersion") || (depth == 0 && hiddenElements.contains(name))) {
                continue;
            }
            Class<?> type = getter.getReturnType();
            Object value = element.getProperty(name);
            JComponent component;
            if (List.class.isAssignableFrom(type)) {
                List<?> items = value != null ? (List<?>) value : List.of();
                JList<Object> list = new JList<Object>(items.toArray());
                list.setVisibleRowCount(Math.max(1, Math.min(items.size(), 8)));
                component = new JScrollPane(list);
            } else if (XmlElement.class.isAssignableFrom(type)) {
                if (value instanceof ScientificJustification) {
                    component = new ChooseScientificJustificationButton((ScientificJustification) value);
                } else if (value != null) {
                    if (TreeNodeFactory.hasTreeNode((XmlElement) value) || depth >= MAXIMUM_DEPTH) {
                        continue;
                    }
                    component = elementPanel((XmlElement) value, depth + 1);
                    component.setBorder(BorderFactory.createTitledBorder(label(name)));
                } else {
                    @SuppressWarnings("unchecked")
                    Class<? extends XmlElement> elementType = (Class<? extends XmlElement>) type;
                    final Method creatingGetter = creatingGetter(element, name);
                    if (creatingGetter == null || TreeNodeFactory.isTreeNodeType(elementType, element.proposal())) {
                        continue;
                    }
                    JButton addButton = new JButton("Add " + label(name).toLowerCase());
                    addButton.addActionListener(e -> {
                        try {
                            creatingGetter.invoke(element, true);
                        } catch (Exception ex) {
                            ThrowableHandler.displayErrorMessage(rootPanel, "The element couldn't be added: " + ex);
                        }
                        update();
                    });
                    component = addButton;
                }
            } else if (!hasSetter(element, name)) {
                continue;
            } else if (type.isEnum()) {
                JDefaultManagerUpdatableComboBox comboBox = new JDefaultManagerUpdatableComboBox(element, name);
                comboBox.useEnumeratedValues();
                component = comboBox;
            } else if (type == Boolean.class || type == boolean.class) {
                final JCheckBox checkBox = new JCheckBox();
                checkBox.setSelected(Boolean.TRUE.equals(value));
                checkBox.addActionListener(e -> {
                    try {
                        element.setProperty(name, checkBox.isSelected());
                    } catch (Exception ex) {
                        ThrowableHandler.displayInvalidValueError(checkBox, ex);
                    }
                });
                component = checkBox;
            } else if (!(type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type)
                    || XMLGregorianCalendar.class.isAssignableFrom(type))) {
                continue;
            } else if (TEXT_AREA_PROPERTIES.contains(name)) {
                JDefaultManagerUpdatableTextArea textArea = new JDefaultManagerUpdatableTextArea(element, name);
                textArea.setRows(5);
                textArea.setColumns(40);
                textArea.setLineWrap(true);
                textArea.setWrapStyleWord(true);
                component = new JScrollPane(textArea);
            } else {
                JDefaultManagerUpdatableTextField textField = new JDefaultManagerUpdatableTextField(element, name);
                textField.setColumns(20);
                component = textField;
            }

            gbc.gridx = 0;
            gbc.insets = new Insets(0, 0, 10, 10);
            panel.add(new JLabel(label(name)), gbc);
            gbc.gridx = 1;
            gbc.insets = new Insets(0, 0, 10, 0);
            panel.add(component, gbc);
            gbc.gridy++;
        }
        return panel;
    }

    /**
     * Returns the method get&lt;Name&gt;(boolean) of the element, which creates a missing child if
     * called with true, or null if there is none.
     */
    private static Method creatingGetter(XmlElement element, String name) {
        try {
            return element.getClass().getMethod("get" + name, boolean.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static boolean hasSetter(XmlElement element, String name) {
        try {
            return element.setterMethod(name, "validating") != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Turns an element name into a label, e.g. "PrincipalInvestigator" into "Principal investigator"
     * and "HasAfricanPI" into "Has african PI".
     */
    static String label(String name) {
        StringBuilder label = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean wordStart = i > 0 && Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1));
            boolean acronym = i + 1 < name.length() && Character.isUpperCase(name.charAt(i + 1));
            if (wordStart) {
                label.append(' ').append(acronym ? c : Character.toLowerCase(c));
            } else {
                label.append(c);
            }
        }
        return label.toString();
    }
}
