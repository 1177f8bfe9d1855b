package za.ac.jaldelio.pipt.common;

/**
 * The content of a tab of an instrument simulator.
 */
public interface InstrumentSimulatorPanel {

    /** Shows the plots stored for this panel again. */
    void restorePlots();
}
