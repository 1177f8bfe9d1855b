/*
 * Maps a setup class to an instrument constant by checking it against a fixed group of classes per
 * instrument: the phase 1 setup, the phase 2 setup and the calibration setup. Any class outside
 * these groups falls back to UNKNOWN.
 */
package za.ac.jaldelio.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.BvitCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.HrsCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.Nir;
import za.ac.jaldelio.proposal.datamodel.xml.NirCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.P1Bvit;
import za.ac.jaldelio.proposal.datamodel.xml.P1Hrs;
import za.ac.jaldelio.proposal.datamodel.xml.P1Nir;
import za.ac.jaldelio.proposal.datamodel.xml.P1Rss;
import za.ac.jaldelio.proposal.datamodel.xml.P1Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssCalibrationSetup;
import za.ac.jaldelio.proposal.datamodel.xml.Salticam;
import za.ac.jaldelio.proposal.datamodel.xml.SalticamCalibrationSetup;

/**
 * These types correspond to the different instruments SALT has.
 */
public enum DetectorType {
    SALTICAM, RSS, HRS, NIR, BVIT, UNKNOWN;

    /**
     * Matching uses equals, not assignability, so a subclass of a listed class maps to UNKNOWN. A
     * null setupType throws NullPointerException at the first equals call. The groups are
     * disjoint, so the order of the branches does not change the result.
     */
    public static DetectorType getDetectorType(Class<?> setupType) {
        if (setupType.equals(P1Salticam.class) || setupType.equals(Salticam.class)
                || setupType.equals(SalticamCalibrationSetup.class)) {
            return DetectorType.SALTICAM;
        } else if (setupType.equals(P1Rss.class) || setupType.equals(Rss.class)
                || setupType.equals(RssCalibrationSetup.class)) {
            return DetectorType.RSS;
        } else if (setupType.equals(P1Hrs.class) || setupType.equals(Hrs.class)
                || setupType.equals(HrsCalibrationSetup.class)) {
            return DetectorType.HRS;
        } else if (setupType.equals(P1Nir.class) || setupType.equals(Nir.class)
                || setupType.equals(NirCalibrationSetup.class)) {
            return DetectorType.NIR;
        } else if (setupType.equals(P1Bvit.class) || setupType.equals(Bvit.class)
                || setupType.equals(BvitCalibrationSetup.class)) {
            return DetectorType.BVIT;
        }
        // Reached for every class not listed above, for example an unrelated XmlElement subclass.
        return DetectorType.UNKNOWN;
    }

}
