package za.ac.jaldelio.pipt.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * The properties of the telescope that matter for a simulation: the full width at half maximum (FWHM) of
 * the point spread function, i.e. the seeing, in arcseconds.
 */
public class TelescopeProperties {

    /** The default FWHM, in arcseconds. */
    public static final double DEFAULT_FWHM = 1.5;

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    private double fwhm = DEFAULT_FWHM;

    public double getFWHM() {
        return fwhm;
    }

    public void setFWHM(double fwhm) {
        double oldFwhm = this.fwhm;
        this.fwhm = fwhm;
        propertyChangeSupport.firePropertyChange("FWHM", oldFwhm, fwhm);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public Element toDOM() {
        Element element = DocumentFactory.getInstance().createElement("TelescopeProperties");
        element.addElement("FWHM").addText(Double.toString(fwhm));
        return element;
    }

    public static TelescopeProperties fromDOM(Element element) {
        TelescopeProperties properties = new TelescopeProperties();
        if (element != null && element.elementTextTrim("FWHM") != null) {
            properties.setFWHM(Double.parseDouble(element.elementTextTrim("FWHM")));
        }
        return properties;
    }
}
