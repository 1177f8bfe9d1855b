package za.ac.jaldelio.datamodel;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssCalibrationFlatLamp;

/**
 * The details (lamp, neutral density and exposure time) of the spectroscopic flats of an RSS setup, as taken from the
 * flats in the science database.
 */
public abstract class RssSpectroscopicFlatDetails {

    /**
     * Returns the flat details for an RSS setup. The details of the slit mask IFU flats, which are kept per grating,
     * articulation station and binning, serve all setups.
     *
     * @param rss the RSS setup
     * @return the flat details
     */
    public static RssSpectroscopicFlatDetails newInstance(Rss rss) {
        return new RssSpectroscopicSmiFlatDetails(rss);
    }

    /**
     * Downloads the flat details from the server.
     *
     * @throws Exception if the details cannot be updated
     */
    public static void update() throws Exception {
        RssSpectroscopicSmiFlatDetails.update();
    }

    public abstract RssCalibrationFlatLamp lamp();

    public abstract Long neutralDensity();

    public abstract Double exposureTime();
}
