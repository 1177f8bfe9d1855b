package za.ac.jaldelio.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SalticamCalibrationFlatLamp;

/**
 * The details of Salticam flats. Salticam flats are imaging flats, which use a fixed filter configuration and lamp
 * (the same as RSS imaging flats).
 */
public class SalticamFlatDetails {

    /**
     * Returns the calibration filter configuration of Salticam flats.
     *
     * @return the calibration filter
     */
    public static CalibrationFilter salticamFlatFilterConfiguration() {
        return CalibrationFilter.ND_AND_CLEAR;
    }

    /**
     * Returns the lamp used for Salticam flats.
     *
     * @return the lamp
     */
    public static SalticamCalibrationFlatLamp salticamFlatLamp() {
        return SalticamCalibrationFlatLamp.QTH_2;
    }
}
