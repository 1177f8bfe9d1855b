/*
 * Provides one simulator window per SalticamSimulator, cached in a static map, with a single tab
 * holding an ExposurePanel whose Expose action is offered as the tab's action.
 */
package za.ac.jaldelio.pipt.salticam.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import za.ac.jaldelio.pipt.salticam.SalticamSimulator;
import za.ac.jaldelio.pipt.common.InstrumentSimulatorPanel;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorFrame;
import za.ac.jaldelio.pipt.common.simulator.InstrumentSimulatorTab;

/**
 * The window of the Salticam simulator.
 */
public class SalticamSimulatorFrame extends InstrumentSimulatorFrame {
	/**
	 * Keyed by simulator instance and never cleared, so getInstance hands back the same frame for
	 * the same simulator.
	 */
	private static Map<SalticamSimulator, SalticamSimulatorFrame> frames = new HashMap<SalticamSimulator, SalticamSimulatorFrame>();

	private SalticamSimulatorFrame(SalticamSimulator salticamSimulator) {
		super(salticamSimulator);
	}

	public static SalticamSimulatorFrame getInstance(SalticamSimulator salticamSimulator) {
		if (!frames.containsKey(salticamSimulator)) {
			frames.put(salticamSimulator, new SalticamSimulatorFrame(salticamSimulator));
		}
		return frames.get(salticamSimulator);
	}

	@Override
	protected List<InstrumentSimulatorTab> instrumentTabs() {
		List<InstrumentSimulatorTab> tabs = new ArrayList<InstrumentSimulatorTab>();
		// The inherited simulator is cast because this frame is only constructed, through
		// getInstance, with a SalticamSimulator.
		final ExposurePanel exposurePanel = new ExposurePanel((SalticamSimulator) instrumentSimulator);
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
		return "Salticam Simulator";
	}
}
