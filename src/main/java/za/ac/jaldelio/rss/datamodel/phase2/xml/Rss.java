/*
 * Extends the generated RSS phase 2 setup so that it binds to the Rss element of the phase 2
 * schema and can be handled as an Instrument. The constructor runs init(), and customInit gives a
 * setup with no in-calibration flag the value false. The mode checks read the mode and DalneTra of
 * the RssConfig, and a missing config, mode or DalneTra means "not that kind of setup".
 * Calibrations are added through addCalibration, which accepts only RssCalibration. Most of the
 * other Instrument methods return null, false, zero or an empty list.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.ObservingTime;
import za.ac.jaldelio.datamodel.ProposalComponent;
import za.ac.jaldelio.datamodel.WithObsTime;
import za.ac.jaldelio.datamodel.calibration.Calibration;
import za.ac.jaldelio.observation.steps.InstrumentProcedureStep;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.RssImpl;

/**
 * An RSS setup. The namespace and name must match the Rss QName and declaration in ObjectFactory.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "Rss")
public class Rss extends RssImpl implements Instrument {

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
        // Any other object is rejected with its toString in the message, so a null argument gives
        // "Unsupported calibration: null".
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

    public boolean isLongslitSetup() {
        DalneTra dalneTra = getRssConfig() != null ? getRssConfig().getDalneTra() : null;
        // A spectroscopy mode is required as well, so a predefined mask in an imaging setup does
        // not make it longslit.
        return isSpectroscopicSetup() && dalneTra != null && dalneTra.getPredefinedMask() != null;
    }

    public boolean isMosSetup() {
        DalneTra dalneTra = getRssConfig() != null ? getRssConfig().getDalneTra() : null;
        // Unlike isLongslitSetup, this does not look at the mode, so any setup with a MOS entry
        // counts, whatever its mode.
        return dalneTra != null && dalneTra.getMOS() != null;
    }

    // The instrument interface, in the plain form of the older HRS setup: the simulators hold this
    // setup as an Instrument; its times and calibrations are not used there.
    public void addCalibration(Calibration calibration) throws IllegalArgumentException {
        // The cast to Object selects the overload above, which does the type check, rather than
        // calling this method again.
        addCalibration((Object) calibration);
    }

    public Object getCalibrationLamp() {
        return null;
    }

    /**
     * Returns an empty list whatever getRssCalibration holds.
     */
    public List<Calibration> calibrations() {
        return Collections.emptyList();
    }

    public void convertDefaultCalibrations() {
    }

    public boolean startsWithCalibrationScreen() {
        return false;
    }

    public boolean endsWithCalibrationScreen() {
        return false;
    }

    /**
     * The setup's one dithering serves as the non-NIR dithering, so removeNonNirDithering clears
     * this same value.
     */
    public za.ac.jaldelio.datamodel.Dithering getNonNirDithering() {
        return getDithering();
    }

    public void removeNonNirDithering() {
        setDithering(null);
    }

    public List<InstrumentProcedureStep> instrumentProcedureSteps() {
        return Collections.emptyList();
    }

    public ObservingTime getObsTime() {
        return null;
    }

    public void updateObsTime() {
    }

    /**
     * Zero for any following setup, whatever its type.
     */
    public double transitionTimeTo(WithObsTime to) {
        return 0.0;
    }

    public ProposalComponent getProposalComponent() {
        return null;
    }

    public void updateProposalComponent(boolean recursive) {
    }
}
