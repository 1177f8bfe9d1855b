package za.ac.jaldelio.pipt.common.spectrum;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * The properties of the moon that matter for the night sky: the illuminated fraction of the moon
 * (0 for new moon, 1 for full moon). A full moon brightens the sky by about 3 magnitudes.
 */
public class LunarProperties {
	/** Sky brightening (in magnitudes) by a full moon. */
	public static final double FULL_MOON_BRIGHTENING = 3.0;

	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	private double illuminatedFraction = 0;

	public double getIlluminatedFraction() {
		return illuminatedFraction;
	}

	public void setIlluminatedFraction(double illuminatedFraction) {
		if (illuminatedFraction < 0 || illuminatedFraction > 1) {
			throw new IllegalArgumentException("The illuminated fraction must be between 0 and 1.");
		}
		double oldIlluminatedFraction = this.illuminatedFraction;
		this.illuminatedFraction = illuminatedFraction;
		propertyChangeSupport.firePropertyChange("IlluminatedFraction", oldIlluminatedFraction, illuminatedFraction);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * The brightening of the sky (in magnitudes, positive for a brighter sky): the moon adds to the
	 * dark sky flux in proportion to its illuminated fraction.
	 */
	public double skyBrightening() {
		double fullMoonFactor = Math.pow(10, 0.4 * FULL_MOON_BRIGHTENING) - 1;
		return 2.5 * Math.log10(1 + fullMoonFactor * illuminatedFraction);
	}

	public Element toDOM() {
		Element element = DocumentFactory.getInstance().createElement("LunarProperties");
		element.addElement("IlluminatedFraction").addText(Double.toString(illuminatedFraction));
		return element;
	}

	public static LunarProperties fromDOM(Element element) {
		LunarProperties properties = new LunarProperties();
		if (element != null && element.elementTextTrim("IlluminatedFraction") != null) {
			properties.setIlluminatedFraction(Double.parseDouble(element.elementTextTrim("IlluminatedFraction")));
		}
		return properties;
	}
}
