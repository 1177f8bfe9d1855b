package za.ac.jaldelio.pipt.common.gui.updating;

import java.awt.Color;

/**
 * The colours with which widgets mark a value that is missing for the element to be complete.
 */
public class CompletenessColor {
	/** Background of a widget whose element is incomplete. */
	public static final Color INCOMPLETE_ELEMENT_BACKGROUND = new Color(255, 204, 204);
	/** Foreground (text) of a widget whose element is incomplete. */
	public static final Color INCOMPLETE_ELEMENT_FOREGROUND = new Color(204, 0, 0);
}
