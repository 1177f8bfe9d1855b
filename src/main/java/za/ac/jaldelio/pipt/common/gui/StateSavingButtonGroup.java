package za.ac.jaldelio.pipt.common.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * Button group that remembers which of its buttons (by the order of adding) was selected last, under
 * a preference key, and selects that button again when it is added (the first button if none was
 * selected before).
 */
public class StateSavingButtonGroup extends ButtonGroup {
	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(StateSavingButtonGroup.class);
	private final String key;

	public StateSavingButtonGroup(String key) {
		this.key = key;
	}

	@Override
	public void add(final AbstractButton button) {
		final int index = getButtonCount();
		super.add(button);
		if (PREFERENCES.getInt(key, 0) == index) {
			button.setSelected(true);
		}
		button.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					PREFERENCES.putInt(key, index);
				}
			}
		});
	}
}
