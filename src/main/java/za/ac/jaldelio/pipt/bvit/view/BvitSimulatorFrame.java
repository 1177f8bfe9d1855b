/*
 * Provides the BVIT simulator window, one frame per simulator, holding a single "Make an Exposure"
 * tab. getInstance caches frames in a static map keyed by simulator, so repeated calls with the
 * same simulator return the same frame. instrumentTabs wraps one ExposurePanel in that tab and
 * exposes the panel's Expose action.
 */
package za.ac.jaldelio.pipt.bvit.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import za.ac.jaldelio.pipt.bvit.BvitSimulator;
import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorTab;

/**
 * The window of the BVIT simulator.
 */
public class BvitSimulatorFrame extends InstrumentSimulatorFrame {
	/**
	 * Entries are only ever added, never removed.
	 */
	private static Map<BvitSimulator, BvitSimulatorFrame> frames = new HashMap<BvitSimulator, BvitSimulatorFrame>();

	private BvitSimulatorFrame(BvitSimulator bvitSimulator) {
		super(bvitSimulator);
	}

	/**
	 * The first call for a simulator builds its frame, and later calls return the cached one.
	 */
	public static BvitSimulatorFrame getInstance(BvitSimulator bvitSimulator) {
		if (!frames.containsKey(bvitSimulator)) {
			frames.put(bvitSimulator, new BvitSimulatorFrame(bvitSimulator));
		}
		return frames.get(bvitSimulator);
	}

	@Override
	protected List<InstrumentSimulatorTab> instrumentTabs() {
		List<InstrumentSimulatorTab> tabs = new ArrayList<InstrumentSimulatorTab>();
		// The final local lets the anonymous tab's getContent and getAction both refer to the same
		// panel.
		final ExposurePanel exposurePanel = new ExposurePanel((BvitSimulator) instrumentSimulator);
		tabs.add(new InstrumentSimulatorTab() {
			public String getTitle() {
				return "Make an Exposure";
			}

			public InstrumentSimulatorPanel getContent() {
				return exposurePanel;
			}

			public Action getAction() {
				return exposurePanel.getExposeAction();
			}
		});
		return tabs;
	}

	@Override
	protected String title() {
		return "BVIT Simulator";
	}
}
