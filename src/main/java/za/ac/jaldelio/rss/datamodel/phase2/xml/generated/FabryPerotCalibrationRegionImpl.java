package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.FabryPerotCalibrationRegionAux;
import za.ac.jaldelio.rss.datamodel.shared.xml.EtalonWavelength;

/**
 * The wavelength limits around which RSS takes the exposures for a calibration
 * steps during the observation.<p>Java class for FabryPerotCalibrationRegionImpl
 * complex type.
 *
 * <pre>
 * &lt;complexType name="FabryPerotCalibrationRegionImpl"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="minimumWavelength" type="EtalonWavelength"/&gt;
 *         &lt;element name="maximumWavelength" type="EtalonWavelength"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/2.3", name = "FabryPerotCalibrationRegionImpl")
public class FabryPerotCalibrationRegionImpl
        extends FabryPerotCalibrationRegionAux {

    @Override
    public EtalonWavelength getMinimumWavelength() {
        return super.getMinimumWavelength();
    }

    /**
     * Gets the value of the minimumWavelength property.
     *
     * @param ensureExistence whether to create a new minimum wavelength if
     * there is none yet
     * @return possible object is {@link EtalonWavelength }
     *
     */
    public synchronized EtalonWavelength getMinimumWavelength(boolean ensureExistence) {
        // Creates the wavelength only when it is missing, so repeated calls with true return the
        // same object. With false the result may be null. The method is synchronized so that two
        // callers passing true on the same object cannot both see null and each create one.
        if (ensureExistence && getMinimumWavelength() == null) {
            // The new instance goes through the validating setter, like any other assignment.
            setMinimumWavelength(XmlElement.newInstance(EtalonWavelength.class));
        }

        return getMinimumWavelength();
    }

    @Override
    public void setMinimumWavelength(EtalonWavelength value) throws IllegalArgumentException {
        // The string names the raw setter _setMinimumWavelength below, so renaming that method
        // means changing this string and the one in the no-validation variant. The current value
        // is passed as the old value; true requests validation.
        assignValue("_setMinimumWavelength", EtalonWavelength.class, getMinimumWavelength(), value, true);
    }

    /**
     * Same assignment path with the flag false, so the validation the plain setter requests is not
     * asked for.
     */
    public void setMinimumWavelengthNoValidation(EtalonWavelength value) {
        assignValue("_setMinimumWavelength", EtalonWavelength.class, getMinimumWavelength(), value, false);
    }

    /**
     * Writes straight to the superclass field without going through assignValue.
     */
    public void _setMinimumWavelength(EtalonWavelength value) {
        super.setMinimumWavelength(value);
    }

    @Override
    public EtalonWavelength getMaximumWavelength() {
        return super.getMaximumWavelength();
    }

    /**
     * Gets the value of the maximumWavelength property.
     *
     * @param ensureExistence whether to create a new maximum wavelength if
     * there is none yet
     * @return possible object is {@link EtalonWavelength }
     *
     */
    public synchronized EtalonWavelength getMaximumWavelength(boolean ensureExistence) {
        // Same rule as the minimum: creates only when absent, returns null when false is passed
        // and nothing is set.
        if (ensureExistence && getMaximumWavelength() == null) {
            setMaximumWavelength(XmlElement.newInstance(EtalonWavelength.class));
        }

        return getMaximumWavelength();
    }

    @Override
    public void setMaximumWavelength(EtalonWavelength value) throws IllegalArgumentException {
        // The string must match the name of _setMaximumWavelength below.
        assignValue("_setMaximumWavelength", EtalonWavelength.class, getMaximumWavelength(), value, true);
    }

    public void setMaximumWavelengthNoValidation(EtalonWavelength value) {
        assignValue("_setMaximumWavelength", EtalonWavelength.class, getMaximumWavelength(), value, false);
    }

    public void _setMaximumWavelength(EtalonWavelength value) {
        super.setMaximumWavelength(value);
    }

}
