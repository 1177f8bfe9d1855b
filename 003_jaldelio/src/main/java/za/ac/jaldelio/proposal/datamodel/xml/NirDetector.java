package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDetectorImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherOffsetType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirGain;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirSampling;

/**
 * This class adds the logic to <code>NirDetectorImpl</code>.
 */
@XmlType(namespace = "", name = "NirDetector")
@XmlRootElement(namespace = "", name = "NirDetector")
public class NirDetector extends NirDetectorImpl {

	/**
     * Create a <code>NirDetector</code>.
     */
    public NirDetector() {
        super();
        init();
    }

    public static final NirGain DEFAULT_GAIN = NirGain.FAINT;
    public static final NirSampling DEFAULT_SAMPLING = NirSampling.UP_MINUS_THE_MINUS_RAMP_GROUP;
    public static final long DEFAULT_READS = 1L;
    public static final long DEFAULT_RAMPS = 1L;
    public static final List<NirDitherOffsetType> STANDARD_OFFSET_TYPES =
    		Arrays.asList(NirDitherOffsetType.FIF_OFFSET, NirDitherOffsetType.TRACKER_GUIDED_OFFSET);
    public static final double FRAME_RATE = 0.728;
    /**
     * 2 × 0.728 = 1.456 seconds, the shortest allowed exposure.
     */
    public static final double MINIMUM_EXPOSURE_TIME = 2 * NirDetector.FRAME_RATE;

    @Override
    protected void customInit() {
        if (getIterations() == null) {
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
        if (getGroups() == null) {
            // Groups are derived from the exposure time and reads; see numberOfGroups(Double,
            // Long).
            _setGroups(numberOfGroups());
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Null exposure times pass. Only a set value below MINIMUM_EXPOSURE_TIME is rejected.
        if (getExposureTime() != null &&
                getExposureTime().getValue() != null &&
                getExposureTime().getValue() < MINIMUM_EXPOSURE_TIME) {
            String message = "The exposure time must be at least " + MINIMUM_EXPOSURE_TIME + " seconds.";
            throw new NonSchemaValidationException(message, true);
        }
    }

    @Override
    protected void descendantChanged(XmlElement descendant) {
        super.descendantChanged(descendant);
        // Groups follow exposure-time changes. Other descendant changes leave the stored count as
        // it is.
        if (descendant instanceof ExposureTime) {
            _setGroups(numberOfGroups());
        }
    }

    private long numberOfGroups() {
        Double exposureTime = getExposureTime(true).getValue();
        Long nReads = getReads();
        return numberOfGroups(exposureTime, nReads);
    }

    /**
     * Compute the number of groups for a given exposure time and number of reads.
     * It is at least 1 and the next lower integer of the exposure time divided
     * by the product of the number of reads and the frame rate.
     * @param exposureTime the exposure time in seconds
     * @param nReads the number of reads for each frame
     * @return a positive number of groups
     */
    public static long numberOfGroups(Double exposureTime, Long nReads) {
        // Without an exposure time the count is 1. A null number of reads is treated as 1.
        if (exposureTime == null) {
            return 1L;
        }
        if (nReads == null) {
            nReads = 1L;
        }
        double frameRate = NirDetector.FRAME_RATE;
        // This is the floor of time / (reads × 0.728). For example, 10 s with 2 reads gives 10 /
        // 1.456 = 6.87, so 6 groups.
        long nGroups = Math.round(Math.floor(exposureTime / (nReads * frameRate)));
        // Short exposures floor to 0 and are raised to 1; for example, 0.5 s with 1 read gives
        // 0.69.
        return Math.max(1L, nGroups);
    }
}
