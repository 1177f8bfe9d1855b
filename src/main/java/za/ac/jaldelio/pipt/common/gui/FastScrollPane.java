package za.ac.jaldelio.pipt.common.gui;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scroll pane that scrolls by a useful amount per mouse wheel notch or arrow click, rather than by
 * a single pixel.
 */
public class FastScrollPane extends JScrollPane {
	/** Pixels scrolled per unit. */
	public static final int UNIT_INCREMENT = 16;

	public FastScrollPane() {
		init();
	}

	public FastScrollPane(Component view) {
		super(view);
		init();
	}

	private void init() {
		getVerticalScrollBar().setUnitIncrement(UNIT_INCREMENT);
		getHorizontalScrollBar().setUnitIncrement(UNIT_INCREMENT);
	}
}
