/*
 * Picks the ring lamp and its exposure time for an RSS setup from the first wavelength of its
 * etalon pattern.
 */
package za.ac.jaldelio.datamodel;

import java.util.List;

import za.ac.jaldelio.proposal.datamodel.xml.Rss;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonPattern;
import za.ac.jaldelio.proposal.datamodel.xml.RssEtalonWavelength;
import za.ac.jaldelio.proposal.datamodel.xml.RssProcedure;
import za.ac.jaldelio.proposal.datamodel.xml.generated.RssArcLamp;

public class RssFabryPerotRingLamp {

    public static RssArcLamp ringLamp(Rss rss) {
        RssProcedure procedure = rss.getRssProcedure();
        RssEtalonPattern etalonPattern = procedure != null ? procedure.getEtalonPattern() : null;
        List<RssEtalonWavelength> wavelengths = etalonPattern != null ? etalonPattern.getWavelength() : null;
        // Null when the procedure or pattern is null, the wavelength list is null or empty, or the
        // first wavelength has no value. Only the first wavelength counts: from 4800 up to but not
        // including 5000 gives HGAR, as 4900 does, while 5000 or anything outside that range gives
        // NE.
        if (wavelengths == null || wavelengths.size() == 0) {
            return null;
        } else {
            Double wavelength = wavelengths.get(0).getValue();
            if (wavelength == null) {
                return null;
            }   else if (wavelength >= 4800 && wavelength < 5000) {
                return RssArcLamp.HGAR;
            } else {
                return RssArcLamp.NE;
            }
        }
    }

    /**
     * Null exactly when ringLamp gives null; either lamp gets 10.0.
     */
    public static Double ringExposureTime(Rss rss) {
        RssArcLamp lamp = ringLamp(rss);
        if (lamp == null) {
            return null;
        } else if (lamp == RssArcLamp.HGAR) {
            return 10.0;
        } else {
            return 10.0;
        }
    }
}
