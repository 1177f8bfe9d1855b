/*
 * Makes a label that looks like a hyperlink, with underlined coloured text and a hand cursor,
 * whose click runs an action; the nested action opens a URL in the desktop browser.
 */
package za.ac.jaldelio.pipt.common.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;

/**
 * Label looking like a hyperlink: clicking it performs an action.
 */
public class LinkLabel extends JLabel {
	private final Color color;

	public LinkLabel(String text, Color color, final Action action) {
		this.color = color;
		setText(text);
		setForeground(color);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A null or disabled action ignores the click; the event's command is getText(),
				// the HTML-wrapped form stored by setText.
				if (action != null && action.isEnabled()) {
					action.actionPerformed(new ActionEvent(LinkLabel.this, ActionEvent.ACTION_PERFORMED, getText()));
				}
			}
		});
	}

	/**
	 * The text is shown underlined.
	 */
	@Override
	public void setText(String text) {
		super.setText(text != null ? "<html><u>" + text + "</u></html>" : null);
	}

	public Color getLinkColor() {
		return color;
	}

	/**
	 * Opens a URL in the user's browser.
	 */
	public static class BrowserAction extends AbstractAction {
		private final String url;

		public BrowserAction(String url) {
			super(url);
			this.url = url;
		}

		public void actionPerformed(ActionEvent e) {
			try {
				Desktop.getDesktop().browse(new URI(url));
			} catch (Exception exception) {
				// Any failure, such as a malformed URL or no browse support, is rethrown unchecked
				// with the URL in the message.
				throw new RuntimeException("The URL " + url + " couldn't be opened.", exception);
			}
		}
	}
}
