package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.NirCalibrationSetupAux;

/**
 * Holds an optional Nir element for calibration setup, with the same validated-setter and
 * raw-setter pattern.
 */
@SuppressWarnings("all")
@XmlType(namespace = "", name = "NirCalibrationSetupImpl")
public class NirCalibrationSetupImpl
    extends NirCalibrationSetupAux
{


    @Override
    public Nir getNir() {
        return super.getNir();
    }

    /**
     * Gets the element at the given path below the element defined by this class. If the element does
     * not exists it will be created if ensureExistence is true.
     * 
     */
    public synchronized Nir getNir(boolean ensureExistence) {
        // Synchronized lazy creation. The new Nir goes in through _setNir, skipping assignValue
        // validation. With ensureExistence false this may return null.
        if ((ensureExistence && (getNir() == null))) {
            _setNir(XmlElement.newInstance(Nir.class));
        }
        return getNir();
    }

    /**
     * This method validates the value so that its id does not change. If this this is needed use {@link NirCalibrationSetupImpl#setNirNoValidation(za.ac.jaldelio.proposal.datamodel.xml.Nir)}
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.Nir }
     *     
     */
    @Override
    public void setNir(Nir value)
        throws IllegalArgumentException
    {
        // The string must match _setNir exactly. True keeps the id check.
        assignValue("_setNir", Nir.class, this.getNir(), value, true);
    }

    /**
     * This method does not validate the whether the value changes. This is only allowed when the Data Model object has not been loaded from the CLB.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.Nir }
     *     
     */
    public void setNirNoValidation(Nir value) {
        assignValue("_setNir", Nir.class, this.getNir(), value, false);
    }

    /**
     * This method does not validate the whether the value changes, Also it will not cause the parent element reset or do any validation. It basically just sets the child. This is for internal use by the system.
     * 
     * @param value
     *     allowed object is
     *     {@link za.ac.jaldelio.proposal.datamodel.xml.Nir }
     *     
     */
    public void _setNir(Nir value) {
        super.setNir(value);
        // Nir can be an XmlElement, so the new child is linked to this setup. A null value skips
        // the link.
        if (value instanceof XmlElement) {
            ((XmlElement) value)._setParent(this);
        }
    }

}
