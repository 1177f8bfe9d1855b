package za.ac.jaldelio.pipt.manager.table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Table model for a list of elements: the row number, then a column for each of the given children
 * of the elements. A column shows the child's value, or the value of a child element holding one
 * (such as an exposure time). The empty name stands for the element itself, which isn't edited.
 */
public class ElementListTableModel extends AbstractTableModel {

    private final List<?> elements;

    private final List<String> children;

    private final List<String> labels;

    /**
     * @param elements the elements
     * @param children the names of the children shown in the columns
     * @param labels the column labels
     */
    public ElementListTableModel(List<?> elements, List<String> children, List<String> labels) {
        this.elements = elements;
        this.children = children;
        this.labels = labels;
    }

    /**
     * @param column a column index other than 0
     * @return the name of the child shown in the column
     */
    public String child(int column) {
        return children.get(column - 1);
    }

    @Override
    public int getRowCount() {
        return elements.size();
    }

    @Override
    public int getColumnCount() {
        return children.size() + 1;
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (column == 0) {
            return ElementListTableModelHelper.firstColumnValue(row);
        }
        XmlElement element = (XmlElement) elements.get(row);
        if (child(column).isEmpty()) {
            return element;
        }
        Object value = element.getProperty(child(column));
        return value instanceof XmlElement ? ((XmlElement) value).getProperty("Value") : value;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "#" : labels.get(column - 1);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column > 0 && !child(column).isEmpty();
    }
}
