/*
 * Writes a GenericSpectrum's class name and parameter state into a Spectrum element, and rebuilds
 * a spectrum from such an element by reflection before replaying the state into it. Saving and
 * reading recurse through nested Spectrum elements, so a target's constituents and a normalized
 * flux's shape are saved and restored with it.
 */
package za.ac.jaldelio.pipt.common.spectrum;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Saves simulator spectra as XML elements and makes them again from these:
 * <pre>
 * &lt;Spectrum type="class name"&gt;&lt;State&gt;...parameters...&lt;/State&gt;&lt;/Spectrum&gt;
 * </pre>
 * A normalized flux holds the serialized spectrum giving its shape in its state.
 */
public class SimulatorSpectrumSerializer {
	public static final String SPECTRUM_TAG = "Spectrum";
	public static final String STATE_TAG = "State";
	public static final String TYPE_ATTRIBUTE = "type";

	public static Element serialize(SimulatorSpectrum spectrum) {
		// Only GenericSpectrum subclasses that return a state reader and writer can be saved;
		// GenericSpectrumCopy returns null there and is refused.
		if (!(spectrum instanceof GenericSpectrum) || ((GenericSpectrum) spectrum).getSpectrumStateIO() == null) {
			throw new IllegalArgumentException("The spectrum " + spectrum.name() + " cannot be saved.");
		}
		DocumentFactory factory = DocumentFactory.getInstance();
		Element element = factory.createElement(SPECTRUM_TAG);
		element.addAttribute(TYPE_ATTRIBUTE, spectrum.getClass().getName());
		Element state = factory.createElement(STATE_TAG);
		((GenericSpectrum) spectrum).getSpectrumStateIO().writeStateContent(state);
		element.add(state);
		return element;
	}

	public static SimulatorSpectrum unserialize(Element element) throws IllegalArgumentException {
		if (!SPECTRUM_TAG.equals(element.getName())) {
			throw new IllegalArgumentException("Not a spectrum element: " + element.getName());
		}
		String type = element.attributeValue(TYPE_ATTRIBUTE);
		Element state = element.element(STATE_TAG);
		if (type == null || state == null) {
			throw new IllegalArgumentException("The spectrum element needs a type attribute and a State element.");
		}
		GenericSpectrum spectrum;
		try {
			Class<?> spectrumClass = Class.forName(type);
			// The named class must extend GenericSpectrum and have a package name starting with
			// this class's package name, so the template spectra qualify as well.
			if (!GenericSpectrum.class.isAssignableFrom(spectrumClass)
					|| !spectrumClass.getPackage().getName().startsWith(SimulatorSpectrumSerializer.class.getPackage().getName())) {
				throw new IllegalArgumentException("Not a simulator spectrum: " + type);
			}
			// JohnsonNormalizedFlux has no no-argument constructor, so its shape is rebuilt first
			// from the Spectrum element nested in State and then wrapped; band and magnitude are
			// parsed below.
			if (spectrumClass == JohnsonNormalizedFlux.class) {
				SimulatorSpectrum shape = unserialize(state.element(SPECTRUM_TAG));
				spectrum = new JohnsonNormalizedFlux(new SpectrumFlux(shape));
			} else {
				spectrum = (GenericSpectrum) spectrumClass.getConstructor().newInstance();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Unknown spectrum type: " + type, e);
		}
		// Parameters are applied only after construction, through the spectrum's own parsing.
		spectrum.getSpectrumStateIO().parseState(state);
		return spectrum;
	}
}
