/*
 * Builds a small Swing panel with a year list and a semester list for a proposal, preselects the
 * proposal's own values where the lists hold them, and reads back whatever the user has picked.
 * The proposal is only read here.
 */
package za.ac.jaldelio.pipt.manager.gui;

import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import za.ac.jaldelio.datamodel.IProposal;

/**
 * Panel for choosing the year and semester of a proposal. The proposal's own year and semester
 * are preselected.
 */
public class ChangeSemesterPanel {

    private final JPanel panel = new JPanel();

    private final JComboBox<Long> yearComboBox = new JComboBox<Long>();

    private final JComboBox<Long> semesterComboBox = new JComboBox<Long>(new Long[] { 1L, 2L });

    public ChangeSemesterPanel(IProposal proposal) {
        // The current year is taken in UTC, so around the turn of the year it can differ from the
        // local calendar year.
        long currentYear = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR);
        Long year = proposal.getYear();
        // A past proposal year is put first so it can stay selected. A year beyond the offered
        // range is not added, so with current year Y and proposal year Y+5 the selection stays on
        // Y.
        if (year != null && year < currentYear) {
            yearComboBox.addItem(year);
        }
        // Offers the current year and the two years after it.
        for (long y = currentYear; y <= currentYear + 2; y++) {
            yearComboBox.addItem(y);
        }
        yearComboBox.setSelectedItem(year != null ? year : currentYear);
        // A non-editable JComboBox ignores a value it does not hold, so a semester other than 1 or
        // 2 leaves 1 selected.
        semesterComboBox.setSelectedItem(proposal.getSemester() != null ? proposal.getSemester() : 1L);

        panel.add(new JLabel("Year:"));
        panel.add(yearComboBox);
        panel.add(new JLabel("Semester:"));
        panel.add(semesterComboBox);
    }

    public JComponent getComponent() {
        return panel;
    }

    /**
     * @return the chosen year
     */
    public Long getYear() {
        return (Long) yearComboBox.getSelectedItem();
    }

    /**
     * @return the chosen semester
     */
    public Long getSemester() {
        return (Long) semesterComboBox.getSelectedItem();
    }
}
