package za.ac.jaldelio.pipt.common.gui;

import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor base class: a cell is edited on a double click (or on any other event, such as
 * a key typed while navigating the table with the keyboard).
 */
public abstract class AbstractNavigableTableCellEditor extends AbstractCellEditor implements TableCellEditor {
	@Override
	public boolean isCellEditable(EventObject event) {
		if (event instanceof java.awt.event.MouseEvent) {
			return ((java.awt.event.MouseEvent) event).getClickCount() >= 2;
		}
		return true;
	}
}
