package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.xml.datatype.XMLGregorianCalendar;

import za.ac.jaldelio.datamodel.ListWithParent;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.manager.add.DefaultElementAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.ChooseScientificJustificationButton;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextArea;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.pipt.manager.gui.NirNonChargedCalibrationPanel;
import za.ac.jaldelio.pipt.manager.gui.SalticamNonChargedCalibrationsPanel;
import za.ac.jaldelio.pipt.manager.navigation.Form;
import za.ac.jaldelio.pipt.manager.table.AbstractElementListTableCellEditor;
import za.ac.jaldelio.pipt.manager.table.ElementListTable;
import za.ac.jaldelio.pipt.manager.table.ElementListTableModel;
import za.ac.jaldelio.pipt.manager.table.ElementListTableScrollPane;
import za.ac.jaldelio.pipt.manager.table.NirDitherPatternTable;
import za.ac.jaldelio.pipt.manager.tree.TreeNodeFactory;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.P1TimeRequest;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.ScientificJustification;

/**
 * The plain form for an element: below a headline, each child of the element gets a row. A value
 * is edited with the manager's updatable widgets, which write it back into the element. A single
 * child element that has no node in the navigation tree is shown as a nested panel (or, if it
 * doesn't exist yet, as a button adding it). A list of elements is shown as a table, whose rows are
 * added, inserted and deleted with its popup menus; the items' values are edited in the cells, and
 * the rest of the selected item below the table. Lists with a panel of their own are shown with it.
 * Single children with a node of their own in the navigation tree are left to their own forms.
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
    protected void update() {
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
        rootPanel.add(elementPanel(element, 0, hiddenElements), gbc);
        rootPanel.revalidate();
        rootPanel.repaint();
    }

    /**
     * Creates the panel with a row for each child of the given element, except for the hidden ones.
     */
    private JPanel elementPanel(final XmlElement element, int depth, List<String> hidden) {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        for (final String name : element.elements()) {
            if (!isShown(element, name) || hidden.contains(name)) {
                continue;
            }
            Class<?> type = element.getterMethods().get(name).getReturnType();
            Object value = element.getProperty(name);
            JComponent component;
            if (List.class.isAssignableFrom(type)) {
                component = listComponent(element, name, (List<?>) value, depth);
            } else if (XmlElement.class.isAssignableFrom(type)) {
                if (value instanceof ScientificJustification) {
                    component = new ChooseScientificJustificationButton((ScientificJustification) value);
                } else if (value != null) {
                    if (TreeNodeFactory.hasTreeNode((XmlElement) value) || depth >= MAXIMUM_DEPTH) {
                        continue;
                    }
                    component = elementPanel((XmlElement) value, depth + 1, List.of());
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
            } else if (!isValue(element, name)) {
                continue;
            } else {
                component = valueComponent(element, name, false);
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
     * Returns the component for a list child of the element: the dedicated panel or table for
     * it, if there is one, and else a table of its items (or a plain list, if they aren't elements).
     * Items with a node in the navigation tree are selected there when clicked; for other items the
     * children not shown in the table are shown below it when their row is selected.
     */
    private JComponent listComponent(XmlElement element, String name, List<?> items, int depth) {
        if (element instanceof P1TimeRequest) {
            return new RequestedContributionsPanel((P1TimeRequest) element).$$$getRootComponent$$$();
        } else if (element instanceof NirDitherPattern) {
            return new ElementListTableScrollPane(new NirDitherPatternTable((NirDitherPattern) element));
        } else if (name.equals("SalticamNonChargedCalibration")) {
            return new SalticamNonChargedCalibrationsPanel((Salticam) element);
        } else if (name.equals("NirNonChargedCalibration")) {
            return new NirNonChargedCalibrationPanel((Nir) element);
        }
        Class<? extends XmlElement> itemType = DefaultElementAdditionHandler.childType(element.getterMethods().get(name));
        if (itemType == null) {
            JList<Object> list = new JList<Object>(items.toArray());
            list.setVisibleRowCount(Math.max(1, Math.min(items.size(), 8)));
            return new JScrollPane(list);
        }
        final boolean treeItems = Modifier.isAbstract(itemType.getModifiers())
                || TreeNodeFactory.isTreeNodeType(itemType, element.proposal());
        final List<String> columns;
        try {
            // an item only read for its children, which needs none of the values filled in on creation
            columns = treeItems ? List.of("") : columns(itemType.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<String> labels = new ArrayList<String>();
        for (String column : columns) {
            labels.add(label(column.isEmpty() ? name : column));
        }
        final JPanel itemPanel = new JPanel(new BorderLayout());
        DefaultElementAdditionHandler additionHandler = treeItems ? null : new DefaultElementAdditionHandler(itemType, element);
        ElementListTable table = new ElementListTable((ListWithParent<? extends XmlElement>) items,
                new ElementListTableModel(items, columns, labels), additionHandler, additionHandler, true) {
            @Override
            protected void onRowSelection(ListSelectionEvent event) {
                if (treeItems) {
                    super.onRowSelection(event);
                    return;
                }
                itemPanel.removeAll();
                if (getSelectedRow() >= 0 && getSelectedRow() < items.size()) {
                    itemPanel.add(elementPanel((XmlElement) items.get(getSelectedRow()), depth + 1, columns));
                }
                itemPanel.revalidate();
                itemPanel.repaint();
            }
        };
        table.setDefaultEditor(Object.class, new CellEditor());
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new ElementListTableScrollPane(table), BorderLayout.NORTH);
        panel.add(itemPanel, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Whether a child of the element is shown; the schema version and children with a fixed value
     * (such as the units of an exposure time) aren't.
     */
    private static boolean isShown(XmlElement element, String name) {
        return element.getterMethods().get(name) != null && !name.equals("SchemaVersion")
                && !element.schemaConstraints().getOrDefault(name, Map.of()).containsKey("fixed");
    }

    /**
     * Returns the children of an element shown in a table column: those with a value and those
     * holding a value (such as an exposure time).
     */
    private static List<String> columns(XmlElement element) {
        List<String> columns = new ArrayList<String>();
        for (String name : element.elements()) {
            if (isShown(element, name)
                    && (isValue(element, name) || holdsValue(element.getterMethods().get(name).getReturnType()))) {
                columns.add(name);
            }
        }
        return columns;
    }

    private static boolean holdsValue(Class<?> type) {
        try {
            return XmlElement.class.isAssignableFrom(type) && isValueType(type.getMethod("getValue").getReturnType());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Whether a child of the element has a value (a text, number, date, flag or enumerated value)
     * which can be set.
     */
    private static boolean isValue(XmlElement element, String name) {
        return isValueType(element.getterMethods().get(name).getReturnType()) && hasSetter(element, name);
    }

    private static boolean isValueType(Class<?> type) {
        return type == String.class || type.isPrimitive() || type == Boolean.class || type.isEnum()
                || Number.class.isAssignableFrom(type) || XMLGregorianCalendar.class.isAssignableFrom(type);
    }

    /**
     * Returns the widget editing the value of a child of the element, which writes it back. Long
     * texts get a text area, unless the widget is a table cell's.
     */
    private JComponent valueComponent(final XmlElement element, final String name, boolean cell) {
        Class<?> type = element.getterMethods().get(name).getReturnType();
        if (type.isEnum()) {
            JDefaultManagerUpdatableComboBox comboBox = new JDefaultManagerUpdatableComboBox(element, name);
            comboBox.useEnumeratedValues();
            return comboBox;
        } else if (type == Boolean.class || type == boolean.class) {
            final JCheckBox checkBox = new JCheckBox();
            checkBox.setSelected(Boolean.TRUE.equals(element.getProperty(name)));
            checkBox.addActionListener(e -> {
                try {
                    element.setProperty(name, checkBox.isSelected());
                } catch (Exception ex) {
                    ThrowableHandler.displayInvalidValueError(checkBox, ex);
                }
            });
            return checkBox;
        } else if (TEXT_AREA_PROPERTIES.contains(name) && !cell) {
            JDefaultManagerUpdatableTextArea textArea = new JDefaultManagerUpdatableTextArea(element, name);
            textArea.setRows(5);
            textArea.setColumns(40);
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            return new JScrollPane(textArea);
        }
        JDefaultManagerUpdatableTextField textField = new JDefaultManagerUpdatableTextField(element, name);
        textField.setColumns(20);
        return textField;
    }

    /**
     * Edits a cell of an element list table with the widget for its value, which writes the value
     * into the item (or into the item's child holding it, created if need be).
     */
    private class CellEditor extends AbstractElementListTableCellEditor {

        @Override
        public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected,
                final int row, final int column) {
            XmlElement item = (XmlElement) ((ElementListTable) table).getElements().get(row);
            String name = ((ElementListTableModel) table.getModel()).child(column);
            JComponent editor;
            try {
                editor = isValue(item, name) ? valueComponent(item, name, true)
                        : valueComponent((XmlElement) creatingGetter(item, name).invoke(item, true), "Value", true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            editor.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    stopCellEditing((ElementListTable) table, row, column);
                }
            });
            if (editor instanceof JTextField) {
                ((JTextField) editor).addActionListener(e -> stopCellEditing((ElementListTable) table, row, column));
            }
            return editor;
        }

        @Override
        public Object getCellEditorValue() {
            return null;
        }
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
