package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Optional;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherPatternImpl;

/**
 * This class is required to do rules checking not waranted for by the schema.
 */
@XmlType(namespace = "", name = "NirDitherPattern")
@XmlRootElement(namespace = "", name = "DitherPattern")
public class NirDitherPattern extends NirDitherPatternImpl {

    // keys for any warnings not allowed for by the schema
    public static final String MISSING_OFFSET_TYPE_WARNING = "MissingOffsetTypeWarning";

    public static final String MISSING_OFFSET_WARNING = "MissingOffsetWarning";

    public static final String FIRST_OFFSET_WARNING = "FirstOffsetWarning";
    
    public NirDitherPattern() {
        super();
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * These rules are raised as errors by each dither step. Here they become one warning per rule
     * for the whole pattern.
     */
    @Override
    public void collectWarnings() {
        // It is an error for a dither offset, aside from a 0,0 offset, to have no offset type. But it is
        // reported as a warning here.
        if (hasMissingOffsetType()) {
            String message = "The first dither step must have an offset type if the observation uses a reference star. Other steps must have an offset type if they have a non-zero offset.";
            nonSchemaWarnings.put(MISSING_OFFSET_TYPE_WARNING, message);
        }
        if (hasMissingOffset()) {
            String message = "Dither steps other than the first must have an x and y offset.";
            nonSchemaWarnings.put(MISSING_OFFSET_WARNING, message);
        }
        // it is an error for the first dither step to have a non-null offset,
        // but it is reported as a warning here
        if (!getDitherStep().isEmpty() && getDitherStep()
                .get(0).getOffset() != null) {
            // Reached for a non-empty pattern whose first step has any offset, even a zero one.
            String message = "The first dither step must have a null offset.";
            nonSchemaWarnings.put(FIRST_OFFSET_WARNING, message);
        }
    }

    private boolean hasMissingOffsetType() {
        // Null steps are skipped, and the search stops at the first offending step.
        for (NirDitherStep ditherStep: getDitherStep()) {
            if (ditherStep != null && ditherStep.isOffsetTypeMissing()) {
                return true;
            }
        }
        // not found
        return false;
    }

    private boolean hasMissingOffset() {
        for (NirDitherStep ditherStep: getDitherStep()) {
            if (ditherStep != null && ditherStep.isOffsetMissing()) {
                return true;
            }
        }
        // not found
        return false;
    }
    
    
    /**
     * Any one of right ascension, declination or equinox counts as a reference star. A pattern
     * outside an observation, or an observation without an acquisition, has none.
     */
    public boolean isInObservationWithReferenceStar() {
        Optional<Acquisition> acquisition = acquisition();
        if (!acquisition.isPresent())  return false;
        ReferenceStar referenceStar = acquisition.get().getReferenceStar();
        if (referenceStar == null) return false;
        return referenceStar.getRightAscension() != null || referenceStar.getDeclination() != null
                || referenceStar.getEquinox() != null;
    }

    private Optional<Acquisition> acquisition() {
        // Walks up to the nearest Observation ancestor. A detached pattern yields an empty result.
        XmlElement ancestor = getParent();
        Observation observation = null;
        while (ancestor != null) {
            if (ancestor instanceof Observation) {
                observation = (Observation) ancestor;
                break;
            } else ancestor = ancestor.getParent();
        }
        if (observation == null) return Optional.empty();
        Acquisition acquisition = observation.getAcquisition();
        if (acquisition == null) return Optional.empty();
        return Optional.of(acquisition);
    }
}
