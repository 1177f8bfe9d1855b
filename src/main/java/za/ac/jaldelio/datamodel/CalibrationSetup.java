package za.ac.jaldelio.datamodel;

/**
 * A calibration setup: a calibration together with the instrument configurations it is done for.
 */
public interface CalibrationSetup extends WithObsTime, WithProposalComponent {

    /**
     * Returns the instrument configurations (or the references to them).
     *
     * @return the instrument configurations
     */
    public XmlElementList<?> getInstrument();

    /**
     * Returns the calibration.
     *
     * @return the calibration
     */
    public Object getCalibration();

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
