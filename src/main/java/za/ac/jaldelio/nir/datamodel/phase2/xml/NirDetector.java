/*
 * Holds NIR detector settings, fills in defaults, rejects exposure times below a minimum and keeps
 * the group count derived from exposure time and reads. numberOfGroups sets groups at construction
 * when they are missing. It runs again whenever an ExposureTime descendant changes, so groups
 * follow the exposure time without an explicit setter call.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.DitherOffsetType;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirDetectorImpl;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirGain;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirSampling;
import za.ac.jaldelio.shared.datamodel.xml.ExposureTime;

@XmlRootElement(name = "NirDetector", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
@XmlType(name = "NirDetector", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirDetector extends NirDetectorImpl {

    public NirDetector() {
        init();
    }

    public static final NirGain DEFAULT_GAIN = NirGain.FAINT;
    public static final NirSampling DEFAULT_SAMPLING = NirSampling.UP_MINUS_THE_MINUS_RAMP_GROUP;
    public static final long DEFAULT_READS = 1;
    public static final long DEFAULT_RAMPS = 1;
    public static final List<DitherOffsetType> STANDARD_OFFSET_TYPES = Arrays.asList(DitherOffsetType.FIF_OFFSET, DitherOffsetType.TRACKER_GUIDED_OFFSET);

    /**
     * Used as the time of one read: the minimum exposure is two of these, 1.456 seconds, and
     * numberOfGroups divides the exposure by reads times this value.
     */
    public static final double FRAME_RATE = 0.728;
    public static final double MINIMUM_EXPOSURE_TIME = FRAME_RATE * 2;

    @Override
    protected void customInit() {
        if(getIterations() == null) {
            setIterations(1L);
        }

        if (getGain() == null) {
            setGain(DEFAULT_GAIN);
        }

        if (getSampling() == null) {
            setSampling(DEFAULT_SAMPLING);
        }

        if (getReads() == null) {
            setReads(DEFAULT_READS);
        }

        if (getRamps() == null) {
            setRamps(DEFAULT_RAMPS);
        }

        // Groups are derived only when absent; an existing count is left as it is.
        if (getGroups() == null) {
            _setGroups(numberOfGroups());
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // A missing exposure time or value skips the check.
        if (getExposureTime() != null && getExposureTime().getValue() != null && getExposureTime().getValue() < MINIMUM_EXPOSURE_TIME) {
            throw new NonSchemaValidationException("The exposure time must be at least " + MINIMUM_EXPOSURE_TIME + " seconds.", true);
        }
    }

    @Override
    protected void descendantChanged(XmlElement descendant) {
        // Only an ExposureTime change recomputes groups; a change to reads alone leaves the stored
        // group count as it was.
        super.descendantChanged(descendant);

        if (descendant instanceof ExposureTime) {
            _setGroups(numberOfGroups());
        }
    }

    private long numberOfGroups() {
        Double exposureTime = getExposureTime(true).getValue();
        // With no exposure value, a single group is used.
        if (exposureTime == null) {
            return 1;
        }

        Long nReads = getReads();
        if (nReads == null) {
            nReads = DEFAULT_READS;
        }

        // Example: a 10 s exposure with 2 reads gives 10 / 1.456 = 6.87, which floors to 6 groups.
        long nGroups = Math.round(Math.floor(exposureTime / (nReads * FRAME_RATE)));
        // Short exposures floor to 0, for example 0.5 s with 1 read gives 0.69, so the count is
        // raised to at least 1.
        return Math.max(1, nGroups);
    }
}
