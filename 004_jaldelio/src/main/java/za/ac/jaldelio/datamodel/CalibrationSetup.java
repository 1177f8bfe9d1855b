package za.ac.jaldelio.datamodel;

import za.ac.jaldelio.shared.datamodel.xml.ElementReference;

/**
 * A calibration setup: a calibration together with the references to the instrument configurations it is done for.
 */
public interface CalibrationSetup extends WithObsTime, WithProposalComponent {

    /**
     * Returns the references to the instrument configurations.
     *
     * @return the instrument references
     */
    public XmlElementList<ElementReference> getInstrument();

    /**
     * Returns the calibration.
     *
     * @return the calibration
     */
    public Calibration getCalibration();

    /**
     * Returns the type of the instrument.
     *
     * @return the instrument type
     */
    public Class<? extends XmlElement> getInstrumentType();

    public void setDoneAtNight(boolean doneAtNight);

    public boolean isDoneAtNight();

    /**
     * Indicates whether the calibration screen is required.
     *
     * @return true if the calibration screen is required
     */
    public boolean requiresCalibrationScreen();
}
