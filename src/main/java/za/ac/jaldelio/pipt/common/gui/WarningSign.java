/*
 * Shows a warning icon that follows chosen non-schema warnings of one data model element: a
 * listener on the element recomputes visibility and tool tip on each warning update, and the
 * constructor runs the same step once so the initial state is right.
 */
package za.ac.jaldelio.pipt.common.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.UIManager;

import za.ac.jaldelio.datamodel.ElementListenerTarget;
import za.ac.jaldelio.datamodel.WarningEvent;
import za.ac.jaldelio.datamodel.WarningListener;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Warning icon that is visible while the element has any of the given non-schema warnings; its
 * tool tip gives their messages.
 */
public class WarningSign extends JLabel implements ElementListenerTarget {
	private final XmlElement element;
	private final String[] warningIds;

	public WarningSign(XmlElement element, String... warningIds) {
		super(UIManager.getIcon("OptionPane.warningIcon"));
		this.element = element;
		this.warningIds = warningIds;
		element.addWarningListener(new WarningListener() {
			public void warningsUpdated(WarningEvent event) {
				update();
			}
		}, this);
		update();
	}

	private void update() {
		List<String> messages = new ArrayList<String>();
		for (String id : warningIds) {
			String message = element.getNonSchemaWarning(id);
			if (message != null) {
				messages.add(message);
			}
		}
		setVisible(!messages.isEmpty());
		StringBuilder toolTip = new StringBuilder("<html>");
		// Messages are joined by <br> in one html block, e.g. messages A and B give
		// "<html>A<br>B</html>"; with none, the tool tip is cleared.
		for (int i = 0; i < messages.size(); i++) {
			toolTip.append(i > 0 ? "<br>" : "").append(messages.get(i));
		}
		setToolTipText(messages.isEmpty() ? null : toolTip.append("</html>").toString());
	}

	public Object getTargetComponent() {
		return this;
	}
}
