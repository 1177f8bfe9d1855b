/*
 * Derives flat-field settings for an RSS setup: filter, lamp, exposure and neutral density. Each
 * of the four lookup methods checks the imaging case first and then the spectroscopic case, so a
 * setup reporting both is treated as imaging. Any other setup throws IllegalArgumentException.
 * Imaging values are fixed, while spectroscopic values come from the grating and articulation
 * station or from the spectroscopic flat details classes.
 */
package za.ac.jaldelio.datamodel;

import za.ac.jaldelio.pipt.common.ArticulationStations;
import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CalibrationFilter;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArtStation;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssGrating;

public class RssFlatDetails {
    public static CalibrationFilter filterConfiguration(Rss rss) {
        if (rss.isImagingSetup()) {
            return imagingFlatFilterConfiguration();
        } else if (rss.isSpectroscopicSetup()) {
            return spectroscopicFlatFilterConfiguration(rss);
        } else {
            throw new IllegalArgumentException("Unsupported RSS configuration");
        }
    }

    /**
     * Spectroscopic lamps come from RssSpectroscopicSmiFlatDetails, while exposure and neutral
     * density come from RssSpectroscopicFlatDetails. Each call builds a new instance.
     */
    public static RssCalibrationFlatLamp lamp(Rss rss) {
        if (rss.isImagingSetup()) {
            return imagingFlatLamp();
        } else if (rss.isSpectroscopicSetup()) {
            return spectroscopicFlatLamp(rss);
        } else {
            throw new IllegalArgumentException("Unsupported RSS configuration");
        }
    }

    public static Double exposure(Rss rss) {
        if (rss.isImagingSetup()) {
            return imagingExposure(rss);
        } else if (rss.isSpectroscopicSetup()) {
            return spectroscopicExposure(rss);
        } else {
            throw new IllegalArgumentException("Unsupported RSS configuration");
        }
    }

    /**
     * Imaging setups always give null here.
     */
    public static Long neutralDensity(Rss rss) {
        if (rss.isImagingSetup()) {
            return imagingNeutralDensity(rss);
        } else if (rss.isSpectroscopicSetup()) {
            return spectroscopicNeutralDensity(rss);
        } else {
            throw new IllegalArgumentException("Unsupported RSS configuration");
        }
    }

    /**
     * Gratings PG_0300 to PG_2300 all use CLEAR_AND_UV, and only PG_3000 depends on the
     * articulation station. A null grating or station throws NullPointerException with a message,
     * and any other grating throws IllegalArgumentException.
     */
    private static CalibrationFilter spectroscopicFlatFilterConfiguration(Rss rss) {
        RssGrating grating = rss.grating();
        if (grating == null) {
            throw new NullPointerException("The grating must not be null.");
        }
        switch (grating) {
            case PG_0300:
                return CalibrationFilter.CLEAR_AND_UV;
            case PG_0700:
                return CalibrationFilter.CLEAR_AND_UV;
            case PG_0900:
                return CalibrationFilter.CLEAR_AND_UV;
            case PG_1300:
                return CalibrationFilter.CLEAR_AND_UV;
            case PG_1800:
                return CalibrationFilter.CLEAR_AND_UV;
            case PG_2300:
                return CalibrationFilter.CLEAR_AND_UV;
            case PG_3000:
                RssArtStation artStation = rss.artStation();
                if (artStation == null) {
                    throw new NullPointerException("The articulation station must not be null.");
                }
                int stationNumber = ArticulationStations.getArticulationStationNumber(artStation.value());
                // Stations up to 110 and above 120 use RED_AND_CLEAR, and only 111 to 120 use
                // CLEAR_AND_ND; for example, station 115 gives CLEAR_AND_ND and 121 gives
                // RED_AND_CLEAR.
                if (stationNumber <= 110) {
                    return CalibrationFilter.RED_AND_CLEAR;
                } else if (stationNumber <= 120) {
                    return CalibrationFilter.CLEAR_AND_ND;
                } else {
                    return CalibrationFilter.RED_AND_CLEAR;
                }

            default:
                throw new IllegalArgumentException("Unsupported grating: " + grating);
        }
    }

    private static CalibrationFilter imagingFlatFilterConfiguration() {
        return CalibrationFilter.ND_AND_CLEAR;
    }

    private static CalibrationFilter rssFPFlatFilterConfiguration() {
        throw new UnsupportedOperationException("Sorry, Fabry-Perot flats aren't supported.");
    }

    private static RssCalibrationFlatLamp spectroscopicFlatLamp(Rss rss) {
        return RssSpectroscopicSmiFlatDetails.newInstance(rss).lamp();
    }

    private static RssCalibrationFlatLamp imagingFlatLamp() {
        return RssCalibrationFlatLamp.QTH_2;
    }

    private static Double spectroscopicExposure(Rss rss) {
        return RssSpectroscopicFlatDetails.newInstance(rss).exposureTime();
    }

    /**
     * The imaging exposure is 1.0 whatever the setup.
     */
    private static Double imagingExposure(Rss rss) {
        return 1.0;
    }

    private static Long spectroscopicNeutralDensity(Rss rss) {
        return RssSpectroscopicFlatDetails.newInstance(rss).neutralDensity();
    }

    private static Long imagingNeutralDensity(Rss rss) {
        return null;
    }

    /**
     * Refreshes only the spectroscopic flat details, since the imaging values above are constants.
     */
    public static void update() throws Exception {
        RssSpectroscopicFlatDetails.update();
    }
}
