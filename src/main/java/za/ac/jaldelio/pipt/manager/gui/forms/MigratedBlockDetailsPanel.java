/*
 * Shows the migrated blocks' details in a seven-column table inside a scroll pane of the caller's
 * size, with a combo box editor on the ranking column. The table model reads each column from a
 * BlockDetails getter. It writes edits of priority, ranking, visits and max visits back through
 * the matching update method, then fires a row update. Rows follow the iteration order of the
 * given collection.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import za.ac.jaldelio.pipt.manager.MigrationProcess;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Ranking;

/**
 * The panel for editing the priority, ranking and visits the migrated blocks get. Edits are passed
 * on to the block details.
 */
public class MigratedBlockDetailsPanel {

    /**
     * The column positions are hard-wired in getValueAt, setValueAt and isCellEditable, and index
     * 3 is hard-wired for the ranking editor. Reordering these names therefore means changing all
     * of those places.
     */
    private static final String[] COLUMNS = {"Block", "Done visits", "Priority", "Ranking", "Visits", "Max visits", "Comments"};

    private JPanel rootPanel;

    public MigratedBlockDetailsPanel(Collection<MigrationProcess.BlockDetails> blockDetails, int width, int height) {
        // Copying into a list gives the model index access for rows. Later changes to the passed
        // collection do not reach the table.
        final List<MigrationProcess.BlockDetails> details = new ArrayList<MigrationProcess.BlockDetails>(blockDetails);
        AbstractTableModel model = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return details.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMNS.length;
            }

            @Override
            public String getColumnName(int column) {
                return COLUMNS[column];
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                // Only Priority, Ranking, Visits and Max visits, at indices 2 to 5, can be edited.
                // Block, Done visits and Comments are read-only.
                return column >= 2 && column <= 5;
            }

            @Override
            public Object getValueAt(int row, int column) {
                MigrationProcess.BlockDetails d = details.get(row);
                switch (column) {
                    case 0: return d.getName();
                    case 1: return d.getDoneVisits();
                    case 2: return d.getPriority();
                    case 3: return d.getRanking();
                    case 4: return d.getVisits();
                    case 5: return d.getMaxVisits();
                    // The default branch serves column 6, Comments.
                    default: return d.getComments();
                }
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                MigrationProcess.BlockDetails d = details.get(row);
                // Text columns receive the value's trimmed string, so " 3 " becomes "3". A null
                // value stays null, and the update methods get this text as it is.
                String text = value != null ? value.toString().trim() : null;
                switch (column) {
                    case 2: d.updatePriority(text); break;
                    // The ranking editor yields either a Ranking or the "not set" string. Anything
                    // that is not a Ranking, that string included, is passed on as null.
                    case 3: d.updateRanking(value instanceof Ranking ? (Ranking) value : null); break;
                    case 4: d.updateVisits(text); break;
                    case 5: d.updateMaxVisits(text); break;
                    // Other columns return without firing an event, since nothing was updated.
                    default: return;
                }
                // Firing for the edited row alone makes the table re-read its cells, so they show
                // what the update method actually stored.
                fireTableRowsUpdated(row, row);
            }
        };
        JTable table = new JTable(model);
        JComboBox<Object> rankingComboBox = new JComboBox<Object>();
        // This plain string item lets the user clear a ranking, because setValueAt turns any
        // non-Ranking value into null.
        rankingComboBox.addItem("not set");
        for (Ranking ranking : Ranking.values()) {
            rankingComboBox.addItem(ranking);
        }
        table.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(rankingComboBox));

        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        rootPanel.add(new JLabel("Check the details the migrated blocks get."), gbc);
        JScrollPane scrollPane = new JScrollPane(table);
        // The caller's width and height set only the scroll pane's preferred size, and the table
        // scrolls within it.
        scrollPane.setPreferredSize(new Dimension(width, height));
        gbc.gridy++;
        gbc.fill = GridBagConstraints.BOTH;
        rootPanel.add(scrollPane, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
