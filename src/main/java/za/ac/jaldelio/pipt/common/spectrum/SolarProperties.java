package za.ac.jaldelio.pipt.common.spectrum;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * The properties of the sun that matter for the night sky: the V band surface brightness of the dark
 * (moonless) sky at the site, which changes with the solar cycle.
 */
public class SolarProperties {
	/** Default dark sky brightness, in V mag / arcsec^2. */
	public static final double DEFAULT_DARK_SKY_BRIGHTNESS = 21.5;

	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	private double darkSkyBrightness = DEFAULT_DARK_SKY_BRIGHTNESS;

	public double getDarkSkyBrightness() {
		return darkSkyBrightness;
	}

	public void setDarkSkyBrightness(double darkSkyBrightness) {
		double oldDarkSkyBrightness = this.darkSkyBrightness;
		this.darkSkyBrightness = darkSkyBrightness;
		propertyChangeSupport.firePropertyChange("DarkSkyBrightness", oldDarkSkyBrightness, darkSkyBrightness);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public Element toDOM() {
		Element element = DocumentFactory.getInstance().createElement("SolarProperties");
		element.addElement("DarkSkyBrightness").addText(Double.toString(darkSkyBrightness));
		return element;
	}

	public static SolarProperties fromDOM(Element element) {
		SolarProperties properties = new SolarProperties();
		if (element != null && element.elementTextTrim("DarkSkyBrightness") != null) {
			properties.setDarkSkyBrightness(Double.parseDouble(element.elementTextTrim("DarkSkyBrightness")));
		}
		return properties;
	}
}
