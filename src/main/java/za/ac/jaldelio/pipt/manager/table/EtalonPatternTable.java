/*
 * Shows an editable list of etalon wavelengths in a table. Column 1 is drawn through a formatting
 * renderer and edited through a text field bound to each wavelength element. Wavelengths are added
 * in bulk after a range check, or cleared in one step after the user confirms. Both paths change
 * the list directly with _add or _clear, set or unset each element's parent, and then fire the
 * matching table event themselves.
 */
package za.ac.jaldelio.pipt.manager.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.pipt.common.gui.updating.JDefaultUpdatableTextField;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;

public class EtalonPatternTable extends ElementListTable {
	/**
	 * Allowed range in ångström, used by addWavelengths. The bounds themselves are accepted.
	 */
	public static final double MINIMUM_WAVELENGTH = 4300d;
	public static final double MAXIMUM_WAVELENGTH = 9000d;

	private XmlElementList<RssEtalonWavelength> wavelengths;

	public EtalonPatternTable(XmlElementList<RssEtalonWavelength> wavelengths) {
		super(wavelengths, new EtalonPatternTableModel(wavelengths));
		
		// Kept with its element type, since the superclass holds the list only as a wildcard list.
		this.wavelengths = wavelengths;

		getColumnModel().getColumn(1).setCellRenderer(new WavelengthRenderer());
		getColumnModel().getColumn(1).setCellEditor(new WavelengthEditor());
	}

	@Override
	protected void onRowSelection(ListSelectionEvent event) {
		// no select event should be emitted
	} 

	public void addWavelengths(List<Double> wavelengths) throws IllegalArgumentException {
		// All values are checked before any is added, so an out-of-range value leaves the list
		// unchanged. Null values pass the check.
		for (Double d : wavelengths)
			if (d != null && (d < MINIMUM_WAVELENGTH || d > MAXIMUM_WAVELENGTH))
				throw new IllegalArgumentException("All wavelengths must lie between " + MINIMUM_WAVELENGTH + " and "
						+ MAXIMUM_WAVELENGTH + " Å.");
		int firstIndex = this.wavelengths.size();
		XmlElement parent = this.wavelengths.getParent();
		for (int i = 0; i < wavelengths.size(); i++) {
			try {
				RssEtalonWavelength etalonWavelength = XmlElement.newInstance(RssEtalonWavelength.class);
				etalonWavelength.setValue(wavelengths.get(i));
				this.wavelengths._add(firstIndex + i, etalonWavelength);
				etalonWavelength.setParent(parent);
			} catch (Exception e) {
				throw new IllegalArgumentException("The wavelength " + wavelengths.get(i) + " couldn't be added.");
			}
		}
		// Rows are appended after the old end, so with 3 existing rows and 2 new values the event
		// covers rows 3 to 4.
		getModel().fireTableRowsInserted(firstIndex, firstIndex + wavelengths.size() - 1);
	}

	public void removeAllWavelengths() {
		int mayDelete = JOptionPane.showConfirmDialog(null, "All " + wavelengths.size() + " wavelengths will be removed.",
				"Remove all wavelengths?", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		if (mayDelete != JOptionPane.OK_OPTION)
			return;

		// Parents are cleared and the count is taken before _clear, because the list is empty
		// afterwards. With 5 rows, the deletion event covers rows 0 to 4.
		for (RssEtalonWavelength w : wavelengths)
			w.setParent(null);
		int nrOfRows = wavelengths.size();
		wavelengths._clear();
		getModel().fireTableRowsDeleted(0, nrOfRows - 1);
	}

	private class WavelengthEditor extends AbstractCellEditor implements TableCellEditor {
		private JTextField wavelengthTextField;

		public Object getCellEditorValue() {
			return wavelengthTextField.getText();
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
				int column) {
			RssEtalonWavelength wavelength = wavelengths.get(row);

			// A new field is built for each edit and bound to the element's Value property.
			// Pressing Enter or moving focus away ends the edit.
			wavelengthTextField = new JDefaultUpdatableTextField(wavelength, "Value");
			wavelengthTextField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					WavelengthEditor.this.stopCellEditing();
				}
			});
			
			wavelengthTextField.addFocusListener(new FocusListener() {
								
				public void focusLost(FocusEvent e) {
					WavelengthEditor.this.stopCellEditing();
				}
				
				public void focusGained(FocusEvent e) {
					
				}
			});

			return wavelengthTextField;
		}
	}

	private class WavelengthRenderer implements TableCellRenderer {
		/** Value format, configured to display at most three fraction digits. */
		private NumberFormat format = NumberFormat.getInstance();

		public WavelengthRenderer() {
			format.setMaximumFractionDigits(3);
		}

		/** @see TableCellRenderer#getTableCellRendererComponent */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int columns) {
			// At most three decimals are shown, so 6563.12345 appears as 6563.123 with the default
			// locale's separators. A null value gives an empty label.
			return new JLabel(value != null ? format.format(value) : null);
		}

	}
}
