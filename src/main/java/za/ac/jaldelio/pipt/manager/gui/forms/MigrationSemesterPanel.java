/*
 * Lets the user pick the year and semester for a migration and writes each change straight into
 * the given migration semester object, which the caller keeps and reads later. Empty fields of
 * that object get defaults before the widgets are built, so the widgets have a value to show.
 */
package za.ac.jaldelio.pipt.manager.gui.forms;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import za.ac.jaldelio.pipt.manager.MigrationProcess;
import za.ac.jaldelio.proposal.datamodel.xml.Proposal;

/**
 * The panel for choosing the semester to which content of a proposal is migrated. The choice is
 * stored in the given migration semester.
 */
public class MigrationSemesterPanel {

    private JPanel rootPanel;

    public MigrationSemesterPanel(Proposal proposal, final MigrationProcess.MigrationSemester migrationSemester) {
        // A missing year falls back to the proposal's year, then to the current calendar year.
        if (migrationSemester.year == null) {
            migrationSemester.year = proposal.getYear() != null ? proposal.getYear()
                    : Long.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        if (migrationSemester.semester == null) {
            // A missing semester falls back to the proposal's semester, then to 1.
            migrationSemester.semester = proposal.getSemester() != null ? proposal.getSemester() : Long.valueOf(1);
        }

        rootPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 4;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 20, 0);
        rootPanel.add(new JLabel("<html>Choose the semester to which blocks and pools of the proposal "
                + proposal.getCode() + " shall be migrated.</html>"), gbc);

        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(0, 0, 0, 10);
        rootPanel.add(new JLabel("Year"), gbc);
        gbc.gridx++;
        // The year must lie between 2000 and 3000, because SpinnerNumberModel rejects a starting
        // value outside its bounds.
        final JSpinner yearSpinner = new JSpinner(new SpinnerNumberModel(migrationSemester.year.intValue(), 2000, 3000, 1));
        // The # pattern drops the grouping separator, so a year shows as four plain digits without
        // a thousands mark.
        yearSpinner.setEditor(new JSpinner.NumberEditor(yearSpinner, "#"));
        yearSpinner.addChangeListener(e -> migrationSemester.year = ((Number) yearSpinner.getValue()).longValue());
        rootPanel.add(yearSpinner, gbc);
        gbc.gridx++;
        rootPanel.add(new JLabel("Semester"), gbc);
        gbc.gridx++;
        // Only semesters 1 and 2 are offered.
        final JComboBox<Long> semesterComboBox = new JComboBox<Long>(new Long[]{1L, 2L});
        semesterComboBox.setSelectedItem(migrationSemester.semester);
        semesterComboBox.addActionListener(e -> migrationSemester.semester = (Long) semesterComboBox.getSelectedItem());
        rootPanel.add(semesterComboBox, gbc);
    }

    public JComponent getComponent() {
        return rootPanel;
    }
}
