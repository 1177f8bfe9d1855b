/*
 * Table of an observation's phase constraints whose columns 1 and 2 edit the start and end phase
 * of each constraint. Adding and deleting go through handlers bound to the observation, and the
 * table is always built as editable. The shared default editor makes a new text field for each
 * edit, bound to the constraint in the edited row, and finishes editing on Enter or loss of focus.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellEditor;

import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.add.ObservationPhaseConstraintAdditionHandler;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Observation;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.PhaseConstraint;

public class PhaseConstraintsTable extends ElementListTable {
    private XmlElementList<PhaseConstraint> phaseConstraints;

    public PhaseConstraintsTable(final Observation observation) {
        super(observation.getPhaseConstraint(), new PhaseConstraintsTableModel(observation.getPhaseConstraint()),
                new ObservationPhaseConstraintAdditionHandler(observation),
                new ObservationPhaseConstraintAdditionHandler(observation), true);

        // The editor indexes this list by row, so it must be the same list the model shows.
        phaseConstraints = observation.getPhaseConstraint();

        // Registered for Object.class, so it serves every column whose class resolves to Object.
        setDefaultEditor(Object.class, new PhaseConstraintCellEditor());
    }

    protected void onRowSelection(ListSelectionEvent event) {
        // Never mind the actual selection.
    }

    private class PhaseConstraintCellEditor extends AbstractCellEditor implements TableCellEditor {

        private JDefaultManagerUpdatableTextField phaseConstraintTextField;

        public Object getCellEditorValue() {
            return phaseConstraintTextField.getText();
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
                                                     boolean isSelected, final int row, int column) {
            final String elementName;

            // Column 1 maps to PhaseStart and column 2 to PhaseEnd; any other column throws, so
            // only these two may be made editable.
            switch (column) {
                case 1:
                    elementName = "PhaseStart";
                    break;
                case 2:
                    elementName = "PhaseEnd";
                    break;
                default:
                    throw new IllegalArgumentException("Column not editable: " + column);
            }

            // A new field replaces the previous one on each call, and getCellEditorValue reads
            // whichever was made last.
            phaseConstraintTextField = new JDefaultManagerUpdatableTextField(phaseConstraints.get(row), elementName);
            // Both Enter and loss of focus stop editing, so typed text is committed without an
            // extra click elsewhere in the table.
            phaseConstraintTextField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    stopCellEditing();
                }
            });
            phaseConstraintTextField.addFocusListener(new FocusListener() {
                public void focusGained(FocusEvent e) { }
                public void focusLost(FocusEvent e) {
                    stopCellEditing();
                }
            });

            return phaseConstraintTextField;
        }

        /**
         * Any event may start editing, including a single click.
         */
        public boolean isCellEditable(EventObject event) {
            return true;
        }
    }
}
