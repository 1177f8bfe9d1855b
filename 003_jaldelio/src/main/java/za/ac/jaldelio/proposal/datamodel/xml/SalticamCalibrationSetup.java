package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
}
