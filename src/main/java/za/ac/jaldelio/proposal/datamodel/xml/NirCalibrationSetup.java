/*
 * Adds nothing to the generated NirCalibrationSetupImpl beyond the constructor pattern the other
 * NIR classes here share: call super(), then init(). customInit is empty, so no defaults are
 * filled in.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationSetupImpl;

/**
 * Custom methods for <code>NirCalibrationSetup</code>.
 */
@XmlType(namespace = "", name = "NirCalibrationSetup")
@XmlRootElement(namespace = "", name = "NirCalibrationSetup")
public class NirCalibrationSetup extends NirCalibrationSetupImpl {

    /**
     * Create a <code>NirCalibrationSetup</code>.
     */
    public NirCalibrationSetup() {
        super();
        init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void customInit() {

    }
}
