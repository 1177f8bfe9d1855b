/*
 * Base application for an instrument simulator. It holds one simulation setup and one frame, both
 * created through subclass factory methods. Each launch variant ends by showing the frame and
 * marking the simulator initialized. From then on, replacing the setup first asks the user to
 * confirm. The class also keeps plot panels grouped by a key object and creates the simulator IO
 * on first request.
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.common.Application;
import za.ac.jaldelio.pipt.common.SimulatorIO;
import za.ac.jaldelio.pipt.common.UserPreferences;
import za.ac.jaldelio.pipt.common.gui.PlotPanel;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.common.spectrum.view.PlotFrame;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.Proposal;

public abstract class InstrumentSimulator extends Application {
	// fields
	private Map<Object, List<PlotPanel>> plots = new HashMap<Object, List<PlotPanel>>();
	private InstrumentSimulatorFrame frame;
	private PlotFrame plotFrame;
	
	private boolean standalone = false;
	
	protected InstrumentSimulationSetup instrumentSimulationSetup;
	protected SimulatorIO simulatorIO;
	
	private boolean initialized = false;
	
	// methods
	public void launch(Instrument instrument) {
		// On the first launch the setup (if absent) and the frame are created and the frame is
		// initialized. Later launches go through update and reuse both.
		if(frame == null) {
			if(instrumentSimulationSetup == null) {
				instrumentSimulationSetup = createInstrumentSimulationSetup();
			}
			
			// The instrument is placed in the setup before the frame is created and initialized.
			instrumentSimulationSetup.setInstrument(instrument);
			
			frame = createFrame();
			frame.init();
		} else {
			update(instrument);
		}
		
		frame.setVisible(true);
		
		// Once this is set, setInstrumentSimulationSetup shows a confirmation dialog before
		// replacing the setup.
		initialized = true;
	}
	
	public void launch(File file) throws Exception {
		InstrumentSimulationSetup instrumentSimulationSetup = createInstrumentSimulationSetup(file);
		// If the user declines the dialog, the old setup stays, but the frame is still updated and
		// shown below.
		setInstrumentSimulationSetup(instrumentSimulationSetup);
		
		if(frame == null) {
			frame = createFrame();
			frame.init();
		}
		
		getFrame().update();

		frame.setVisible(true);
		
		initialized = true;
	}
	
	public void launch() {
		InputStream defaultXml = defaultInstrumentXml();
		// The default instrument XML comes from the subclass and is unmarshalled as the subclass's
		// instrument class.
		Instrument instrument = (Instrument) XmlElement.unmarshal(defaultXml, false, 2, instrumentClass());

		Proposal proposal = XmlElement.newInstance(Proposal.class);
		// The instrument is added to the instrument configurations of a newly created Proposal
		// before it is launched.
		proposal.getInstrumentConfigurations(true).getAny().add(instrument);
		
		launch(instrument); // launch will set the given 'instrument'
	}
	
	public void update(Instrument instrument) {
		// Needs an earlier launch, because the setup and frame are used directly here.
		instrumentSimulationSetup.setInstrument(instrument);
		frame.update();
		frame.setVisible(true);
	}
	 
	public void storePlots(Object o, PlotPanel ... plots) {
		// The list is created on first use for a key, then cleared and refilled. Calling with no
		// plots leaves an empty list stored for that key.
		if(!this.plots.containsKey(o)) {
			this.plots.put(o, new ArrayList<PlotPanel>());
		}
		
		this.plots.get(o).clear();
		for(PlotPanel plot : plots) {
			this.plots.get(o).add(plot);
		}
	}
	
	public List<PlotPanel> storedPlots(Object o) {
		// An unknown key gets a new empty list that is not stored, so adding to it has no effect
		// on later calls.
		return plots.containsKey(o)? plots.get(o) : new ArrayList<PlotPanel>();
	}
	
	// getters/setters/toggles
	public InstrumentSimulationSetup getInstrumentSimulationSetup() {
		return instrumentSimulationSetup;
	}
	
	public void setInstrumentSimulationSetup(InstrumentSimulationSetup instrumentSimulationSetup) {
		if(initialized) {
			String message = "<html>The loaded simulation setup will replace the current setup.<br><br>Do you want to proceed?";
			int result = JOptionPane.showConfirmDialog(null, message, "Load new setup", JOptionPane.YES_NO_OPTION);
			if(result != JOptionPane.YES_OPTION) {
				return;
			}
		}
		
		this.instrumentSimulationSetup = instrumentSimulationSetup;
	}
	
	public SimulatorIO getSimulatorIO() {
		if(simulatorIO == null) {
			simulatorIO = createSimulatorIO();
		}
		
		return simulatorIO;
	}
	
	public PlotFrame getPlotFrame() {
		return plotFrame;
	}

	public void setPlotFrame(PlotFrame plotFrame) {
		this.plotFrame = plotFrame;
	}
	
	public SpectrumGenerationData getSpectrumGenerationData() {
		return instrumentSimulationSetup.getSpectrumGenerationData();
	}

	public Instrument getInstrument() {
		return instrumentSimulationSetup.getInstrument();
	}
	
	public void setStandalone(boolean standalone) {
		this.standalone = standalone;
		if(standalone) {
			// Turning standalone on switches XmlElement to fragment mode. Turning it off leaves
			// that mode unchanged.
			XmlElement.setFragment(true);
		}
	}
	
	public boolean isStandalone() {
		return standalone;
	}
	
	// recommended overridden methods
	@Override
	public InstrumentSimulatorFrame getFrame() {
		if(frame == null) {
			// Creates the frame without calling init. Only the launch methods initialize it.
			frame = createFrame();
		}
		
		return frame;
	}
	
	public void toFront() {
		getFrame().toFront();
	}	
	
	@Override
	public UserPreferences getUserPreferences() {
		// Returns null unless a subclass overrides it. The same holds for getRootDirectory.
		return null;
	}
	
	@Override
	public File getRootDirectory() {
		return null;
	}
	
	@Override
	public void quit() {
		QuitAction.quit(this);
	}
		
	//abstract methods
	public abstract String getFormListenerId();
	public abstract Class<? extends XmlElement> instrumentClass();
	public abstract SimulatorIO createSimulatorIO();
	public abstract InstrumentSimulationSetup createInstrumentSimulationSetup();
	public abstract InstrumentSimulationSetup createInstrumentSimulationSetup(File file) throws Exception;
	public abstract InstrumentSimulatorFrame createFrame();
	public abstract InputStream defaultInstrumentXml();
	public abstract String fileExtension();
	public abstract String fileType();
	public abstract String getVersion();
	@Override
	public abstract String about();
}
