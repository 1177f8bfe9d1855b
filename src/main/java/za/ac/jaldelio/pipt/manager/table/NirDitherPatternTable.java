/*
 * Shows and edits the steps of an NIR dither pattern in a Swing table, where each row is one step
 * from the pattern's step list. Columns 1 to 10 each get their own editor. On every edit, that
 * editor builds a fresh combo box or text field bound to the row's step, its detector, its offset
 * or its exposure time, under a named attribute. Each editor ends the edit through stopCellEditing
 * when its component loses focus, and the text editors also end it on Enter. The PIPTManager
 * singleton's non-standard-setups flag decides whether three of the combo editors offer every
 * enumerated value or a fixed subset. One shared renderer draws cells the model reports as
 * non-editable in light gray, except in column 0.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.manager.PIPTManager;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableComboBox;
import za.ac.jaldelio.pipt.manager.gui.JDefaultManagerUpdatableTextField;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherPattern;
import za.ac.jaldelio.proposal.datamodel.xml.NirDitherStep;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherOffsetType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirExposureType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirSampling;

/**
 * Table for showing/updating a dither pattern.
 * 
 * @see ElementListTable
 * @see AbstractElementListTableCellEditor
 */

public class NirDitherPatternTable extends ElementListTable {

	/**
	 * The step list that the editors index with the row number they are given. No view-to-model
	 * conversion is done, so table row i must stay step i of this list.
	 */
	private XmlElementList<NirDitherStep> ditherSteps;

	/**
	 * Constructor.
	 * 
	 * @param ditherPattern dither pattern to view/edit
	 */
	public NirDitherPatternTable(NirDitherPattern ditherPattern) {
		// The superclass and the model both receive data from the same pattern, so the model's
		// rows and this list describe the same steps.
		super(ditherPattern.getDitherStep(), new NirDitherPatternTableModel(ditherPattern));

		this.ditherSteps = ditherPattern.getDitherStep();

		// selectionListener is an inherited field. After this call, row selection changes in this
		// table no longer reach it.
		getSelectionModel().removeListSelectionListener(selectionListener);

		// Column 0 keeps the editor it had before this point. The fixed indices 1 to 10 require
		// the model to supply at least 11 columns in this order, or getColumn fails.
		getColumnModel().getColumn(1).setCellEditor(new OffsetTypeCellEditor());
		// Both offset columns edit the same offset element and differ only in the attribute name
		// passed in, "X" or "Y".
		getColumnModel().getColumn(2).setCellEditor(new OffsetCellEditor("X"));
		getColumnModel().getColumn(3).setCellEditor(new OffsetCellEditor("Y"));
		getColumnModel().getColumn(4).setCellEditor(new ExposureTypeCellEditor());
		getColumnModel().getColumn(5).setCellEditor(new ExposureTimeCellEditor());
		getColumnModel().getColumn(6).setCellEditor(new GainCellEditor());
		getColumnModel().getColumn(7).setCellEditor(new SamplingCellEditor());
		getColumnModel().getColumn(8).setCellEditor(new ReadsCellEditor());
		getColumnModel().getColumn(9).setCellEditor(new RampsCellEditor());
		getColumnModel().getColumn(10).setCellEditor(new GroupsCellEditor());

		// One renderer instance serves every column. Because it is reused, it must reset all
		// styling on each call.
		TableCellRenderer renderer = new NirDitherPatternTableCellRenderer();
		
		for (int i = 0; i < getColumnCount(); i++)
		{
			getColumnModel().getColumn(i).setCellRenderer(renderer);
		}

	}

	// **************************************************
	// Table cell editors
	// **************************************************

	/**
	 * Cell editor for dither offset type field.
	 */
	private class OffsetTypeCellEditor extends AbstractElementListTableCellEditor {

		/**
		 * Replaced on each call to getTableCellEditorComponent. getCellEditorValue reads the box
		 * built last, so it is null until an edit has started.
		 */
		private JDefaultManagerUpdatableComboBox offsetTypeComboBox;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			offsetTypeComboBox = new JDefaultManagerUpdatableComboBox((XmlElement) ditherSteps.get(row), "OffsetType");
			// With non-standard setups enabled, the box lists every enumerated offset type.
			// Otherwise it lists only the bundle-separation and unguided offsets.
			if (PIPTManager.getInstance().isNonStandardSetupsEnabled()) {
				offsetTypeComboBox.useEnumeratedValues();
			} else {
				offsetTypeComboBox.useEnumeratedValues(NirDitherOffsetType.BUNDLE_SEPARATION_OFFSET,
						NirDitherOffsetType.UNGUIDED_OFFSET);
			}

			offsetTypeComboBox.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					// Do nothing
				}

				public void focusLost(FocusEvent e) {
					// Leaving the combo box commits the edit through the superclass helper, with
					// the row and column captured when the editor was built.
					stopCellEditing((ElementListTable) table, row, column);
				}
			});

			return offsetTypeComboBox;
		}

		@Override
		public Object getCellEditorValue() {
			return offsetTypeComboBox.getSelectedItem();
		}
	}

	/**
	 * a cell editor for offset field.
	 */
	private class OffsetCellEditor extends AbstractElementListTableCellEditor {

		/**
		 * Holds the text field for the offset coordinate named by direction. It is rebuilt on
		 * every edit, like the other editor fields.
		 */
		private JDefaultManagerUpdatableTextField exposureTimeTextField;
		private String direction;

		public OffsetCellEditor(String direction) {

			this.direction = direction;
		}

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			// The field is bound to the step's offset element through getOffset(true), with the
			// direction string as the attribute name.
			exposureTimeTextField = new JDefaultManagerUpdatableTextField(ditherSteps.get(row).getOffset(true),
					direction);
			exposureTimeTextField.setHorizontalAlignment(JTextField.RIGHT);
			// Pressing Enter commits the edit. The focus listener below also commits it when the
			// user clicks or tabs away without pressing Enter.
			exposureTimeTextField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			exposureTimeTextField.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			return exposureTimeTextField;
		}

		@Override
		public Object getCellEditorValue() {
			// Returns the raw text as typed. No parsing or range check happens in this editor.
			return exposureTimeTextField.getText();
		}
	}

	/**
	 * a cell editor for field representing the type of exposure, for instance a
	 * bias.
	 */
	private class ExposureTypeCellEditor extends AbstractElementListTableCellEditor {

		private JDefaultManagerUpdatableComboBox exposureTypeComboBox;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			exposureTypeComboBox = new JDefaultManagerUpdatableComboBox((XmlElement) ditherSteps.get(row), "ExposureType");
			// Unlike the offset, gain and sampling editors, this list of four exposure types is
			// fixed and does not depend on the non-standard-setups flag.
			exposureTypeComboBox.useEnumeratedValues(NirExposureType.ARC, NirExposureType.BIAS, NirExposureType.DARK,
					NirExposureType.FLAT_FIELD);

			exposureTypeComboBox.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					// Do nothing
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});

			return exposureTypeComboBox;
		}

		@Override
		public Object getCellEditorValue() {
			return exposureTypeComboBox.getSelectedItem();
		}
	}

	/**
	 * a cell editor for exposure time field.
	 */
	private class ExposureTimeCellEditor extends AbstractElementListTableCellEditor {

		private JDefaultManagerUpdatableTextField exposureTimeTextField;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			// Binds to the "Value" attribute of the exposure-time element nested in the step's
			// detector, reached through getDetector(true) and getExposureTime(true).
			exposureTimeTextField = new JDefaultManagerUpdatableTextField(
					ditherSteps.get(row).getDetector(true).getExposureTime(true), "Value");
			exposureTimeTextField.setHorizontalAlignment(JTextField.RIGHT);
			exposureTimeTextField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			exposureTimeTextField.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			return exposureTimeTextField;
		}

		@Override
		public Object getCellEditorValue() {
			return exposureTimeTextField.getText();
		}
	}

	/**
	 * a cell editor for gain field.
	 */
	private class GainCellEditor extends AbstractElementListTableCellEditor {

		private JDefaultManagerUpdatableComboBox gainComboBox;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			// Gain lives on the step's detector element, not on the step itself.
			gainComboBox = new JDefaultManagerUpdatableComboBox(ditherSteps.get(row).getDetector(true), "Gain");
			if (PIPTManager.getInstance().isNonStandardSetupsEnabled()) {
				gainComboBox.useEnumeratedValues();
			} else {
				// In standard setups the only choice offered is the bright gain.
				gainComboBox.useEnumeratedValues(NirGain.BRIGHT);
			}

			gainComboBox.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					// Do nothing
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});

			return gainComboBox;
		}

		@Override
		public Object getCellEditorValue() {
			return gainComboBox.getSelectedItem();
		}
	}

	/**
	 * a cell editor for Sampling field.
	 */
	private class SamplingCellEditor extends AbstractElementListTableCellEditor {

		private JDefaultManagerUpdatableComboBox samplingComboBox;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			samplingComboBox = new JDefaultManagerUpdatableComboBox(ditherSteps.get(row).getDetector(true), "Sampling");
			if (PIPTManager.getInstance().isNonStandardSetupsEnabled()) {
				samplingComboBox.useEnumeratedValues();
			} else {
				// In standard setups the only choice offered is Fowler sampling. With the flag
				// set, every enumerated sampling value is listed.
				samplingComboBox.useEnumeratedValues(NirSampling.FOWLER);
			}

			samplingComboBox.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					// Do nothing
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});

			return samplingComboBox;
		}

		@Override
		public Object getCellEditorValue() {
			return samplingComboBox.getSelectedItem();
		}
	}

	/**
	 * a cell editor for reads field.
	 */
	private class ReadsCellEditor extends AbstractElementListTableCellEditor {

		private JDefaultManagerUpdatableTextField readsTextField;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			// Edits the detector's "Reads" attribute. Like the other text editors, it commits on
			// Enter or focus loss.
			readsTextField = new JDefaultManagerUpdatableTextField(ditherSteps.get(row).getDetector(true), "Reads");
			readsTextField.setHorizontalAlignment(JTextField.RIGHT);
			readsTextField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			readsTextField.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			return readsTextField;
		}

		@Override
		public Object getCellEditorValue() {
			return readsTextField.getText();
		}
	}

	/**
	 * a cell editor for ramps field.
	 */
	private class RampsCellEditor extends AbstractElementListTableCellEditor {

		private JDefaultManagerUpdatableTextField rampsTextField;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			// Edits the detector's "Ramps" attribute, with the same commit behaviour as the reads
			// editor.
			rampsTextField = new JDefaultManagerUpdatableTextField(ditherSteps.get(row).getDetector(true), "Ramps");
			rampsTextField.setHorizontalAlignment(JTextField.RIGHT);
			rampsTextField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			rampsTextField.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			return rampsTextField;
		}

		@Override
		public Object getCellEditorValue() {
			return rampsTextField.getText();
		}
	}

	/**
	 * a cell editor for groups field.
	 */
	private class GroupsCellEditor extends AbstractElementListTableCellEditor {

		private JDefaultManagerUpdatableTextField groupsTextField;

		@Override
		public Component getTableCellEditorComponent(final JTable table, Object value, boolean isSelected, final int row,
				final int column) {
			// Edits the detector's "Groups" attribute, with the same commit behaviour as the reads
			// editor.
			groupsTextField = new JDefaultManagerUpdatableTextField(ditherSteps.get(row).getDetector(true), "Groups");
			groupsTextField.setHorizontalAlignment(JTextField.RIGHT);
			groupsTextField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			groupsTextField.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					stopCellEditing((ElementListTable) table, row, column);
				}
			});
			return groupsTextField;
		}

		@Override
		public Object getCellEditorValue() {
			// Returns the raw text as typed, with no parsing or range check.
			return groupsTextField.getText();
		}
	}
	/**
	 * Custom cell renderer for dither pattern table. Draws disabled cell values in a
	 * light-gray color.
	 */
	private class NirDitherPatternTableCellRenderer extends DefaultTableCellRenderer {

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			// The superclass call sets the text and the selection background. Only the foreground
			// colour is adjusted afterwards.
			JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// The foreground is reset on every call because the label is shared by all cells.
			// Without this reset, a cell drawn after a grayed cell would stay gray.
			label.setForeground(isSelected ? Color.WHITE : Color.BLACK);

			// Column 0 is never grayed out, whatever the model says about whether it is editable.
			if (column == 0)
				return label;
			
			// Passes the view row and column straight to the model. A non-editable cell is drawn
			// light gray even when its row is selected, because this colour overrides the white
			// chosen above. For example, a selected non-editable cell in column 6 is drawn gray,
			// not white.
			if (!getModel().isCellEditable(row, column))
				label.setForeground(Color.LIGHT_GRAY);

			return label;
		}
	}

}
