/*
 * Fills a read-only table with one row per entry of the given proposal map, and keeps the codes
 * and download URLs in two lists that run parallel to the model rows. The dialog is modal, so
 * showing it blocks until Import or Cancel disposes it. getSelectedProposalCodesAndURLs then
 * reports the chosen rows, but only if Import was pressed.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import za.ac.jaldelio.pipt.manager.ProposalsInDatabase;

/**
 * A modal dialog listing the proposals on the server, from which the user chooses the ones to
 * import.
 */
public class ChooseProposalFromDatabaseDialog extends JDialog {

    private static final String[] COLUMNS = {"Code", "Title", "Principal Investigator", "Semester"};

    /**
     * Index i holds the code of model row i, and urls is filled in the same order.
     */
    private final List<String> codes = new ArrayList<String>();

    private final List<String> urls = new ArrayList<String>();

    private final JTable table;

    /**
     * Set only by the Import button; cancelling or closing the window leaves it false.
     */
    private boolean confirmed = false;

    /**
     * @param proposals the proposal information, by proposal code
     */
    public ChooseProposalFromDatabaseDialog(Map<String, ProposalsInDatabase.ProposalInfo> proposals) {
        setTitle("Import from Server");
        setModal(true);
        DefaultTableModel model = new DefaultTableModel(COLUMNS, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // The row order follows the map's iteration order.
        for (Map.Entry<String, ProposalsInDatabase.ProposalInfo> entry : proposals.entrySet()) {
            ProposalsInDatabase.ProposalInfo info = entry.getValue();
            codes.add(entry.getKey());
            urls.add(info.getUrl());
            model.addRow(new Object[]{entry.getKey(), info.getTitle(), info.getPrincipalInvestigator(), info.getSemester()});
        }
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        JButton importButton = new JButton("Import");
        importButton.addActionListener(e -> {
            // confirmed is set before dispose, so it already holds when the blocked call that
            // showed the dialog returns.
            confirmed = true;
            dispose();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(importButton);
        buttonPanel.add(cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Returns the code (index 0) and download URL (index 1) of each selected proposal. Nothing is
     * selected if the dialog was cancelled.
     */
    public String[][] getSelectedProposalCodesAndURLs() {
        if (!confirmed) {
            return new String[0][];
        }
        int[] rows = table.getSelectedRows();
        String[][] selected = new String[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            // Maps the view row to its model row, whose index also picks the entries of codes and
            // urls; for example, selected rows 0 and 2 of an unsorted table yield {codes[0],
            // urls[0]} and {codes[2], urls[2]}.
            int row = table.convertRowIndexToModel(rows[i]);
            selected[i] = new String[]{codes.get(row), urls.get(row)};
        }
        return selected;
    }
}
