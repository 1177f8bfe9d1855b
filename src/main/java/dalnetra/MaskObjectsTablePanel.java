/*
 * Shows a list of mask objects as an editable Swing table whose rows come from the subclass's
 * objects() and whose cells are read and written through value() and setValue(), one double per
 * column. Each edit that parses as a number is written into the object and reported to the
 * dalnetra with objectsChanged(). Any property change of the dalnetra redraws the table, unless a
 * cell is being edited. The Remove button hands the selected objects to the dalnetra's remove
 * method.
 */
package dalnetra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import apps.LabelTypeEntry;

/**
 * A table of the slits, reference stars or arcs of a dalnetra, whose values can be edited, and a
 * button for removing the selected rows.
 */
public abstract class MaskObjectsTablePanel<T> {
    protected final Dalnetra dalnetra;
    private final String[] columns;
    private final JPanel rootPanel = new JPanel(new BorderLayout());

    protected MaskObjectsTablePanel(final Dalnetra dalnetra, String title, String[] columns) {
        this.dalnetra = dalnetra;
        this.columns = columns;
        // Row count and cells are read from objects() on every call, so the table always shows the
        // list as it stands, with no copy to keep in step.
        final AbstractTableModel model = new AbstractTableModel() {
            public int getRowCount() {
                return objects().size();
            }

            public int getColumnCount() {
                return MaskObjectsTablePanel.this.columns.length;
            }

            @Override
            public String getColumnName(int column) {
                return MaskObjectsTablePanel.this.columns[column];
            }

            public Object getValueAt(int row, int column) {
                return LabelTypeEntry.format(value(objects().get(row), column));
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return true;
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                // Cell text is trimmed and parsed as a double, so " 1.5 " becomes 1.5. Text such
                // as "abc" throws NumberFormatException, which only sounds a beep and leaves the
                // object and the dalnetra untouched.
                try {
                    setValue(objects().get(row), column, Double.parseDouble(value.toString().trim()));
                    dalnetra.objectsChanged();
                } catch (NumberFormatException e) {
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        };
        final JTable table = new JTable(model);
        table.setPreferredScrollableViewportSize(new Dimension(480, 90));
        dalnetra.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                // The whole-model refresh is skipped while a cell is being edited, so an open
                // editor is not disturbed by a change event.
                if (!table.isEditing()) {
                    model.fireTableDataChanged();
                }
            }
        });
        JButton removeButton = new JButton("Remove");
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Selected rows are turned into objects before any of them is removed, so each row
                // number is read against the list as it stood when the button was pressed.
                List<T> removed = new ArrayList<T>();
                for (int row : table.getSelectedRows()) {
                    removed.add(objects().get(row));
                }
                for (T object : removed) {
                    dalnetra.remove(object);
                }
            }
        });
        rootPanel.setBorder(BorderFactory.createTitledBorder(title));
        rootPanel.add(new JScrollPane(table), BorderLayout.CENTER);
        rootPanel.add(removeButton, BorderLayout.SOUTH);
    }

    protected abstract List<T> objects();

    protected abstract double value(T object, int column);

    protected abstract void setValue(T object, int column, double value);

    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
