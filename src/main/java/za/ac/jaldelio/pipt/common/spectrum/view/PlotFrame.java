package za.ac.jaldelio.pipt.common.spectrum.view;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import za.ac.jaldelio.pipt.common.gui.FastScrollPane;
import za.ac.jaldelio.pipt.common.gui.PlotPanel;

/**
 * Window showing plots outside the simulator window, one tab per kind of plot (such as "Exposure"
 * or "Throughput").
 */
public class PlotFrame extends JFrame {
	private final JTabbedPane tabbedPane = new JTabbedPane();

	public PlotFrame(String title) {
		super(title);
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}

	/**
	 * Shows the plots in the tab with the given title, replacing what it showed before.
	 *
	 * @param enforceVisibility whether the window is to be made visible (and the tab selected)
	 */
	public void displayPlots(String title, boolean enforceVisibility, PlotPanel... plots) {
		Box box = Box.createVerticalBox();
		for (PlotPanel plot : plots) {
			box.add(plot.getChartPanel());
		}
		int index = tabbedPane.indexOfTab(title);
		if (index >= 0) {
			tabbedPane.setComponentAt(index, new FastScrollPane(box));
		} else {
			tabbedPane.addTab(title, new FastScrollPane(box));
			index = tabbedPane.getTabCount() - 1;
		}
		if (enforceVisibility) {
			tabbedPane.setSelectedIndex(index);
			if (!isVisible()) {
				pack();
				setVisible(true);
			}
		}
		revalidate();
		repaint();
	}
}
