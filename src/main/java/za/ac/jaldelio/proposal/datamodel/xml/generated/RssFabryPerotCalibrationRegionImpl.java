/*
 * Holds a minimum and a maximum etalon wavelength as child elements. Each child has a plain
 * getter, a getter that can create it on demand, a validating and a non-validating setter that go
 * through assignValue, and an underscore setter. The underscore setter stores the value and makes
 * this region the child's parent. Both on-demand getters create children through the underscore
 * setter directly, so they pass no validation flag.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssFabryPerotCalibrationRegionAux;

@XmlType(name = "RssFabryPerotCalibrationRegionImpl", namespace = "")
public class RssFabryPerotCalibrationRegionImpl extends RssFabryPerotCalibrationRegionAux {

    @Override
    public RssEtalonWavelength getMinimumWavelength() {
        return super.getMinimumWavelength();
    }

    /**
     * With ensureExistence true and no child yet, this creates one via XmlElement.newInstance and
     * stores it with _setMinimumWavelength, so the new child gets this region as its parent. With
     * false it just returns the current value, which may be null. The method is synchronized on
     * this instance, so two threads inside it do not both create a child.
     */
    public synchronized RssEtalonWavelength getMinimumWavelength(boolean ensureExistence) {
        if (ensureExistence && getMinimumWavelength() == null) {
            _setMinimumWavelength(XmlElement.newInstance(RssEtalonWavelength.class));
        }

        return getMinimumWavelength();
    }

    /**
     * Reads the current child before the call so that assignValue receives both the old and the
     * new value.
     */
    public void setMinimumWavelength(RssEtalonWavelength value) throws IllegalArgumentException {
        assignValue("_setMinimumWavelength", RssEtalonWavelength.class, getMinimumWavelength(), value, true);
    }

    public void setMinimumWavelengthNoValidation(RssEtalonWavelength value) {
        assignValue("_setMinimumWavelength", RssEtalonWavelength.class, getMinimumWavelength(), value, false);
    }

    public void _setMinimumWavelength( RssEtalonWavelength value) {
        super.setMinimumWavelength(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

    @Override
    public RssEtalonWavelength getMaximumWavelength() {
        return super.getMaximumWavelength();
    }

    /**
     * Same on-demand creation as getMinimumWavelength(boolean), applied to the maximum wavelength.
     */
    public synchronized RssEtalonWavelength getMaximumWavelength(boolean ensureExistence) {
        if (ensureExistence && getMaximumWavelength() == null) {
            _setMaximumWavelength(XmlElement.newInstance(RssEtalonWavelength.class));
        }

        return getMaximumWavelength();
    }

    public void setMaximumWavelength(RssEtalonWavelength value) throws IllegalArgumentException {
        assignValue("_setMaximumWavelength", RssEtalonWavelength.class, getMaximumWavelength(), value, true);
    }

    public void setMaximumWavelengthNoValidation(RssEtalonWavelength value) {
        assignValue("_setMaximumWavelength", RssEtalonWavelength.class, getMaximumWavelength(), value, false);
    }

    /**
     * Setting the parent here means that any path ending in this method leaves the child pointing
     * back to this region.
     */
    public void _setMaximumWavelength( RssEtalonWavelength value) {
        super.setMaximumWavelength(value);
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

}
