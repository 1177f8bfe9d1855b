/*
 * Reads and writes an instrument simulation setup as an application file bundle with three named
 * entries: the instrument XML, the target spectrum XML, and an observation-properties XML holding
 * solar, lunar and telescope properties. getInstance picks the concrete subclass from the file's
 * attachment type. Subclasses supply the instrument entry name and instrument class, which load,
 * save and setInstrument all depend on. load builds a new spectrum generation data object from the
 * bundle, and save rebuilds all three entries from the current instrument and spectrum data.
 */
package za.ac.jaldelio.pipt.common.simulator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import dalnetra.ApplicationFileBundleFactory;

import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.pipt.bvit.setup.BvitSimulationSetup;
import za.ac.jaldelio.pipt.common.ApplicationFileBundle;
import za.ac.jaldelio.pipt.common.TelescopeProperties;
import za.ac.jaldelio.pipt.common.spectrum.LunarProperties;
import za.ac.jaldelio.pipt.common.spectrum.SolarProperties;
import za.ac.jaldelio.pipt.common.spectrum.SpectrumGenerationData;
import za.ac.jaldelio.pipt.common.spectrum.TargetSpectrum;
import za.ac.jaldelio.pipt.hrs.setup.HrsSimulationSetup;
import za.ac.jaldelio.pipt.rss.setup.RssSimulationSetup;
import za.ac.jaldelio.pipt.salticam.setup.SalticamSimulationSetup;

public abstract class InstrumentSimulationSetup {
	// fields
	private Instrument instrument;
	/**
	 * Handed out by reference through getSpectrumGenerationData. load replaces it with a new
	 * object, so a reference taken before load no longer reflects the loaded setup.
	 */
	private SpectrumGenerationData spectrumGenerationData;

	// constants
	private static final String TARGET_SPECTRUM_FILE = "TargetSpectrum.xml";
	/**
	 * Bundle entry name for the observation properties. The constant below is the root element tag
	 * inside that entry.
	 */
	private static final String OBSERVATION_PROPERTIES_FILE = "ObservationProperties.xml";
	private static final String OBSERVATION_PROPERTIES_TAG = "ObservationProperties";

	// static methods
	public static InstrumentSimulationSetup getInstance(File in) throws Exception {
		// determine the type of file (SSIM, RSIM, ...)
		AttachmentType attachmentType = AttachmentType.typeOfFile(in);
		// Each of the four supported attachment types maps to one subclass built from the file.
		// Any other type raises IllegalArgumentException with the file's absolute path.
		if(attachmentType == AttachmentType.RSIM) {
			return new RssSimulationSetup(in);
		} else if(attachmentType == AttachmentType.SSIM) {
			return new SalticamSimulationSetup(in);
		} else if(attachmentType == AttachmentType.HSIM) {
			return new HrsSimulationSetup(in);
		} else if(attachmentType == AttachmentType.BSIM) {
			return new BvitSimulationSetup(in);
		} else {
			throw new IllegalArgumentException("Unsupported instrument simulation setup file: " + in.getAbsolutePath());
		}
	}
	
	// constructors and initializers
	protected InstrumentSimulationSetup() {
		// Starts with empty spectrum data and no instrument, so getInstrument returns null until
		// setInstrument or load runs.
		spectrumGenerationData = new SpectrumGenerationData();
	}
	
	protected InstrumentSimulationSetup(Instrument instrument, SpectrumGenerationData spectrumGenerationData) {
		this.instrument = instrument;
		this.spectrumGenerationData = spectrumGenerationData;
	}
	
	/**
	 * Entries are looked up by name in the opened bundle. The names match the keys save writes, so
	 * a saved bundle loads back.
	 */
	protected void load(File in) throws Exception {
		// open an application file bundle
		ApplicationFileBundle fileBundle = ApplicationFileBundleFactory.getApplicationFileBundle(in);		
		Map<String, InputStream> content = fileBundle.open();
		
		// load instrument
		instrument = (Instrument) XmlElement.unmarshal(content.get(instrumentFile()), false, 2, instrumentType());

		// load target spectrum
		TargetSpectrum targetSpectrum = TargetSpectrum.fromXML(content.get(TARGET_SPECTRUM_FILE));
		// A fresh object is built rather than the existing one being updated, so any earlier
		// spectrum settings are dropped.
		spectrumGenerationData = new SpectrumGenerationData();
		spectrumGenerationData.setTargetSpectrum(targetSpectrum);

		// load observation properties
		SAXReader reader = new SAXReader();
		// These three features turn off external general and parameter entities and external DTD
		// loading, so parsing reads only the bundle entry itself.
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Element observationProperties = reader.read(content.get(OBSERVATION_PROPERTIES_FILE)).getRootElement();

		// Each property set is read from the root child element with its name, so the order of the
		// children does not matter.
		SolarProperties solarProperties = SolarProperties.fromDOM(observationProperties.element("SolarProperties"));
		LunarProperties lunarProperties = LunarProperties.fromDOM(observationProperties.element("LunarProperties"));
		TelescopeProperties telescopeProperties = TelescopeProperties.fromDOM(observationProperties.element("TelescopeProperties")); 
        spectrumGenerationData.setSolarProperties(solarProperties);
        spectrumGenerationData.setLunarProperties(lunarProperties);
        spectrumGenerationData.setTelescopeProperties(telescopeProperties);
	}
	
	// methods
	public void save(File out) throws IOException {
		// open an application file bundle
		ApplicationFileBundle fileBundle = ApplicationFileBundleFactory.getApplicationFileBundle(out);
		
		// add instrument
		ByteArrayInputStream in = new ByteArrayInputStream(instrument.marshal().getBytes("UTF-8"));
		
		// Keys are the subclass's instrument entry name plus the two fixed entry names, the same
		// ones load reads.
		Map<String, InputStream> content = new HashMap<String, InputStream>();
		content.put(instrumentFile(), in);
	
		// add target spectrum
		TargetSpectrum targetSpectrum = spectrumGenerationData.getTargetSpectrum();
		ByteArrayInputStream targetSpectrumIn = new ByteArrayInputStream(targetSpectrum.toXML().getBytes("UTF-8"));
		content.put(TARGET_SPECTRUM_FILE, targetSpectrumIn);

		// add observation properties
		Element observationProperties = DocumentFactory.getInstance().createElement(OBSERVATION_PROPERTIES_TAG);
		// Children are added in solar, lunar, telescope order under the ObservationProperties
		// root. load finds them by element name.
		observationProperties.add(spectrumGenerationData.getSolarProperties().toDOM());
		observationProperties.add(spectrumGenerationData.getLunarProperties().toDOM());
		observationProperties.add(spectrumGenerationData.getTelescopeProperties().toDOM());
	    // Every entry is encoded as UTF-8 bytes before it is handed to the bundle.
	    ByteArrayInputStream observationPropertiesIn = new ByteArrayInputStream(observationProperties.asXML().getBytes("UTF-8"));
		content.put(OBSERVATION_PROPERTIES_FILE, observationPropertiesIn);

		// save the application file bundle
	    fileBundle.save(content);
	}
	
	// getters/setters/toggles
	public Instrument getInstrument() {
		return instrument;
	}

	public void setInstrument(Instrument instrument) {
		// Only an instance of the subclass's instrument type is accepted. This keeps the
		// instrument consistent with the class load passes to unmarshal.
		if(!instrumentType().isInstance(instrument)) {
			String message = "Illegal instrument type (expected: " + instrumentType().getSimpleName() + ", found: " + instrument.getClass().getSimpleName();
			throw new IllegalArgumentException(message);
		}
		
		this.instrument = instrument;
	}
	
	public SpectrumGenerationData getSpectrumGenerationData() {
		return spectrumGenerationData;
	}

	// abstract methods
	protected abstract String instrumentFile();
	/**
	 * Used as the unmarshal target class in load and as the type check in setInstrument.
	 */
	protected abstract Class<? extends XmlElement> instrumentType();
}
