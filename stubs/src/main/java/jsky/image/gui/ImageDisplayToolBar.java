// Stand-in for JSky's jsky.image.gui.ImageDisplayToolBar (JSky is not served by a registry): a tool
// bar whose buttons may show their icons only.
package jsky.image.gui;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class ImageDisplayToolBar extends JToolBar {
	private boolean showText = true;

	public void setShowText(boolean showText) {
		this.showText = showText;
	}

	@Override
	protected JButton createActionComponent(Action action) {
		JButton button = super.createActionComponent(action);
		// Without an icon the text is the only thing a button can show.
		button.setHideActionText(!showText && action.getValue(Action.SMALL_ICON) != null);
		return button;
	}
}
