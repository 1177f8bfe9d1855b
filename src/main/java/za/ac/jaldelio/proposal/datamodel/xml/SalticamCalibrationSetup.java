/*
 * JAXB-bound SalticamCalibrationSetup element that exposes its Salticam configurations through the
 * general Instrument list type, so callers can work with them as instruments.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElementList;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationSetupImpl;

@XmlType(namespace = "", name = "SalticamCalibrationSetup")
@XmlRootElement(namespace = "", name = "SalticamCalibrationSetup")
public class SalticamCalibrationSetup extends SalticamCalibrationSetupImpl {

    public SalticamCalibrationSetup() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * The instrument configurations of this setup.
     */
    // cast via the raw type, as the list types aren't covariant
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public XmlElementList<Instrument> getInstrument() {
        // The cast returns the same list object, so changes made through it change the Salticam
        // list itself.
        return (XmlElementList<Instrument>) (XmlElementList) getSalticam();
    }
}
