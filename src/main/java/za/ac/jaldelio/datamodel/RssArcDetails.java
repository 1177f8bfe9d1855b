/*
 * Chooses arc calibration details for an RSS setup: newInstance returns either the SMI or the
 * non-SMI subclass. checksum and update apply the static checksum and update methods of both
 * subclasses together.
 */
package za.ac.jaldelio.datamodel;

import java.io.IOException;
import java.util.Set;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;

abstract public class RssArcDetails {
    public static RssArcDetails newInstance(Rss rss) {
        // A calibrated SMI setup uses SMI arc details directly. Otherwise the object returned by
        // copy(false) has its SMI removed and a predefined mask barcode set, and non-SMI details
        // are built from it with 5.0 as an extra argument. An IOException from copying is rethrown
        // unchecked.
        if (rss.isSMISetup()) {
            if (RssSmiArcDetails.hasBeenCalibrated(rss)) {
                return new RssSmiArcDetails(rss);
            } else {  // uncalibrated SMI, so fall back on a predefined mask
                Rss nonSmiRss;
                try {
                    nonSmiRss = (Rss)rss.copy(false);
                } catch (IOException ioe) {
                    throw new RuntimeException(ioe);
                }
                nonSmiRss.getRssConfig().getDalneTra()._setSMI(null);
                nonSmiRss.getRssConfig().getDalneTra().getPredefinedMask(true)._setBarcode("PL0100N002");
                return new RssNonSmiArcDetails(nonSmiRss, 5.0);
            }
        } else {
            return new RssNonSmiArcDetails(rss);
        }
    }

    /**
     * Null when either subclass returns null, otherwise the sum of both.
     */
    public static Long checksum() {
        Long nonSmiChecksum = RssNonSmiArcDetails.checksum();
        Long smiChecksum = RssSmiArcDetails.checksum();
        if (nonSmiChecksum == null || smiChecksum == null) {
            return null;
        } else {
            return smiChecksum + nonSmiChecksum;
        }
    }

    abstract public String preferredLamp() throws Exception;

    abstract public Set<String> allowedLamps() throws Exception;

    abstract public Double exposureTime(RssArcLamp lamp) throws Exception;

    /**
     * Non-SMI details update before SMI details, and an exception from the first stops the second.
     */
    public static void update() throws Exception {
        RssNonSmiArcDetails.update();
        RssSmiArcDetails.update();
    }
}
