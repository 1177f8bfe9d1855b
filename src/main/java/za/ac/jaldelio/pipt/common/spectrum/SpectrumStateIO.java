package za.ac.jaldelio.pipt.common.spectrum;

import org.dom4j.Element;

/**
 * Writes the parameters of a spectrum into a "State" element and reads them back.
 */
public interface SpectrumStateIO {
	void writeStateContent(Element state);

	void parseState(Element state);
}
