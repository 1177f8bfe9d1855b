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
 * NIR detector settings. The number of groups is kept in sync with the exposure time,
 * and the exposure time must be at least two frames.
 */
@XmlType(namespace = "", name = "NirDetector")
@XmlRootElement(namespace = "", name = "NirDetector")
public class NirDetector extends NirDetectorImpl {

   public NirDetector() {
        super();
        init();
    }
    
    // the default gain setting for the detector
    public static final NirGain DEFAULT_GAIN = NirGain.FAINT;
    
    // DEFAULT sampling method for the detector
    public static final NirSampling DEFAULT_SAMPLING = NirSampling.UP_MINUS_THE_MINUS_RAMP_GROUP;
    
    // the number of reads in a group will be one by default
    public static final long DEFAULT_READS = 1L;
    
    // the number of ramps in a group will be one by default
    public static final long DEFAULT_RAMPS = 1L;
    
    public static final List<NirDitherOffsetType> STANDARD_OFFSET_TYPES =
            Arrays.asList(NirDitherOffsetType.FIF_OFFSET, NirDitherOffsetType.TRACKER_GUIDED_OFFSET);
    
    // the time for one detector frame, in seconds; the minimum exposure time is 2 frames
    public static final double FRAME_RATE = 0.728;
    
    /**
     * 2 * 0.728 = 1.456 seconds.
     */
    public static final double MINIMUM_EXPOSURE_TIME = 2 * FRAME_RATE;

    @Override
    protected void customInit() {
        if (getIterations() == null) {
            // The schema regards this as optional
            setIterations(1L);
        }
        if (getGain() == null) {
            // The schema regards this as optional
            setGain(DEFAULT_GAIN);
        }
        if (getSampling() == null) {
            // The schema regards this as optional
            setSampling(DEFAULT_SAMPLING);
        }
        if (getReads() == null) {
            // The schema regards this as optional
            setReads(DEFAULT_READS);
        }
        if (getRamps() == null) {
            // The schema regards this as optional
            setRamps(DEFAULT_RAMPS);
        }
        // Groups are set last because numberOfGroups reads the number of reads, which is defaulted
        // just above.
        if (getGroups() == null) {
            // The schema regards this as optional
            // we keep the number of groups and the exposure time in sync
            _setGroups(numberOfGroups());
        }
    }
    
    @Override
    public void performNonSchemaChecking() throws  NonSchemaValidationException {
        // A missing exposure time is not checked here, so only values below 1.456 seconds fail.
        if (getExposureTime() != null && getExposureTime().getValue() != null && getExposureTime().getValue() < MINIMUM_EXPOSURE_TIME) {
            throw new  NonSchemaValidationException("The exposure time must be at least " + MINIMUM_EXPOSURE_TIME + " seconds.",
                    true);
        }
    }
    
    /**
     * Keeps the number of groups synchronised with the exposure time.
     */
    @Override
    protected void descendantChanged(XmlElement descendant) {
        super.descendantChanged(descendant);
        // Only exposure time changes trigger a recount. Changing the reads does not recompute the
        // groups here.
        if (descendant instanceof ExposureTime) {
            _setGroups(numberOfGroups());
        }
    }

    private long numberOfGroups() {
        Double exposureTime = getExposureTime(true).getValue();
        if (exposureTime == null) {
            return 1L;
        }
        else {
            Long nReads = getReads();
            if (nReads == null) {
                nReads = 1L;
            }
            
            // Whole groups of nReads frames fit in the exposure. For example, 10 s with 1 read
            // gives 10 / 0.728 = 13.7, so 13 groups; with 2 reads 10 / 1.456 = 6.9, so 6. An
            // exposure shorter than one group, such as 0.5 s, still yields 1.
            final long nGroups = Math.round(Math.floor(exposureTime / (nReads * FRAME_RATE)));            
            return Math.max(1, nGroups);
        }
    }
}
