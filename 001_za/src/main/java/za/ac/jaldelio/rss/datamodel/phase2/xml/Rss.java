package za.ac.jaldelio.rss.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssImpl;

/**
 * An RSS setup. The namespace and name must match the Rss QName and declaration in ObjectFactory.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
public class Rss extends RssImpl {

    public Rss() {
        init();
    }

    @Override
    protected void customInit() {
        // a setup without an explicit calibration flag is not in calibration
        if (isInCalibration() == null) {
            _setInCalibration(false);
        }
    }

    public void clearCalibrations() {
        getRssCalibration().clear();
    }

    /**
     * Only RssCalibration instances are accepted; anything else (null included) is rejected.
     */
    public void addCalibration(Object calibration) throws IllegalArgumentException {
        if (calibration instanceof RssCalibration) {
            getRssCalibration().add((RssCalibration) calibration);
        } else {
            throw new IllegalArgumentException("Unsupported calibration: " + calibration);
        }
    }

    public boolean isImagingSetup() {
        RssMode mode = getRssConfig() != null ? getRssConfig().getMode() : null;
        return mode != null && mode.getImaging() != null;
    }

    public boolean isSpectroscopicSetup() {
        RssMode mode = getRssConfig() != null ? getRssConfig().getMode() : null;
        return mode != null && mode.getSpectroscopy() != null;
    }

    public boolean isFabryPerotSetup() {
        RssMode mode = getRssConfig() != null ? getRssConfig().getMode() : null;
        return mode != null && mode.getFabryPerot() != null;
    }

    /** A setup counts as longslit when it is spectroscopic and uses a predefined mask. */
    public boolean isLongslitSetup() {
        DalneTra dalneTra = getRssConfig() != null ? getRssConfig().getDalneTra() : null;
        return isSpectroscopicSetup() && dalneTra != null && dalneTra.getPredefinedMask() != null;
    }

    public boolean isMosSetup() {
        DalneTra dalneTra = getRssConfig() != null ? getRssConfig().getDalneTra() : null;
        return dalneTra != null && dalneTra.getMOS() != null;
    }
}
