/*
 * Validates the dither steps of a NIR dither pattern and can fill in the first step from a
 * reference star. Four checks feed both performNonSchemaChecking, which throws for the first one
 * that holds in its fixed order, and collectWarnings, which records each one that holds. The
 * reference-star checks climb the parent chain to the enclosing Observation and read its
 * Acquisition; a star counts only if it has a right ascension, declination or equinox.
 * updateFirstStep writes the values that hasWrongOffsetType and hasWrongOffset test for.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Objects;
import java.util.Optional;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherOffsetType;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherPatternImpl;

/**
 * Custom methods for <code>NirDitherPattern</code>.
 */
@XmlType(namespace = "", name = "NirDitherPattern")
@XmlRootElement(namespace = "", name = "DitherPattern")
public class NirDitherPattern extends NirDitherPatternImpl {

    public static final String MISSING_OFFSET_TYPE_WARNING = "MissingOffsetTypeWarning";
    public static final String WRONG_OFFSET_TYPE_WARNING = "WrongOffsetTypeWarning";
    public static final String MISSING_OFFSET_WARNING = "MissingOffsetWarning";
    public static final String WRONG_OFFSET_WARNING = "WrongOffsetWarning";
    private static final String MISSING_OFFSET_TYPE_MESSAGE = "Dither steps must have an offset type if they have a non-zero offset.";
    private static final String MISSING_OFFSET_MESSAGE = "Dither steps other than the first must have an x and y offset. If you are using "
        + "a reference star, the first dither step require offsets as well.";
    private static final String WRONG_OFFSET_TYPE_MESSAGE = "If you are using a reference star, the offset type of "
        + "the first dither step must be \"Tracker Guided Offset\".";
    private static final String WRONG_OFFSET_MESSAGE = "If you are using a reference star, "
        + "the first dither offset must have an offset, and it must be equal to the offset from "
        + "the reference star to your target.";

    /**
     * Create a <code>NirDitherPattern</code>.
     */
    public NirDitherPattern() {
        super();
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Order matters: only the first failing check's message is reported, so a missing offset
        // type hides a later offset error.
        if (hasMissingOffsetType()) {
            throw new NonSchemaValidationException(MISSING_OFFSET_TYPE_MESSAGE, false);
        }
        if (hasWrongOffsetType()) {
            throw new NonSchemaValidationException(WRONG_OFFSET_TYPE_MESSAGE, false);
        }
        if (hasMissingOffset()) {
            throw new NonSchemaValidationException(MISSING_OFFSET_MESSAGE, false);
        }
        if (hasWrongOffset()) {
            throw new NonSchemaValidationException(WRONG_OFFSET_MESSAGE, false);
        }
    }

    /**
     * Non-schema validation warnings. Some of these checks depend on whether the
     * observation specifies a reference star.
     */
    @Override
    public void collectWarnings() {
        // Unlike the checking method, every failing check is recorded here.
        if (hasMissingOffsetType()) {
            nonSchemaWarnings.put(MISSING_OFFSET_TYPE_WARNING, MISSING_OFFSET_TYPE_MESSAGE);
        }
        if (hasWrongOffsetType()) {
            nonSchemaWarnings.put(WRONG_OFFSET_TYPE_WARNING, WRONG_OFFSET_TYPE_MESSAGE);
        }
        if (hasMissingOffset()) {
            nonSchemaWarnings.put(MISSING_OFFSET_WARNING, MISSING_OFFSET_MESSAGE);
        }
        if (hasWrongOffset()) {
            nonSchemaWarnings.put(WRONG_OFFSET_WARNING, WRONG_OFFSET_MESSAGE);
        }
    }

    private boolean hasMissingOffsetType() {
        for (NirDitherStep ditherStep : getDitherStep()) {
            // Delegates to each step; null steps are skipped.
            if (ditherStep != null && ditherStep.isOffsetTypeMissing()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasWrongOffsetType() {
        // With no steps or no reference star there is nothing to check.
        if (getDitherStep().isEmpty()) {
            return false;
        }
        if (!isInObservationWithReferenceStar()) {
            return false;
        }
        // Objects.equals makes a null offset type count as wrong rather than throwing.
        return !Objects.equals(getDitherStep().get(0).getOffsetType(),
                NirDitherOffsetType.TRACKER_GUIDED_OFFSET);
    }

    private boolean hasMissingOffset() {
        for (NirDitherStep ditherStep : getDitherStep()) {
            if (ditherStep != null && ditherStep.isOffsetMissing()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasWrongOffset() {
        // The order of checks is as follows. No reference star or no steps means no error. An
        // absent or incomplete first offset is an error. An unknown target offset is an error.
        // Otherwise the offset must match.
        if (!isInObservationWithReferenceStar()) {
            return false;
        }
        if (getDitherStep().isEmpty()) {
            return false;
        }
        NirDitherOffset offset = getDitherStep().get(0).getOffset();
        if (offset == null) {
            return true;
        }
        Double offsetX = offset.getX();
        Double offsetY = offset.getY();
        if (offsetX == null || offsetY == null) {
            return true;
        }
        Optional<ReferenceStar> referenceStar = referenceStar();
        if (!referenceStar.isPresent()) {
            return false;
        }
        // Each axis may differ by up to 0.09, with east compared to x and north to y. A target
        // offset of east 10.0 and north -5.0 with step x 10.05 and y -5.0 passes; x 10.1 differs
        // by 0.1 and fails.
        Optional<Position.Offset> targetOffset = referenceStar.get().offsetToTarget();
        if (!targetOffset.isPresent()) {
            // A reference star whose offset to the target cannot be computed is reported as wrong.
            return true;
        }
        // Allow for some error.
        return Math.abs(targetOffset.get().east - offsetX) > 0.09 ||
                Math.abs(targetOffset.get().north - offsetY) > 0.09;
    }

    /**
     * Set the offset and offset type of the first dither step to match the target
     * and reference star in the observation, provided that there is a reference star.
     */
    public void updateFirstStep() {
        // Does nothing without steps or a reference star, leaving the first step unchanged.
        if (getDitherStep().isEmpty()) {
            return;
        }
        Optional<ReferenceStar> referenceStar = referenceStar();
        if (!referenceStar.isPresent()) {
            return;
        }
        Optional<Position.Offset> offset = referenceStar.get().offsetToTarget();
        Double offsetX = null;
        Double offsetY = null;
        // If the target offset is unknown, x and y are set to null, which hasWrongOffset then
        // reports.
        if (offset.isPresent()) {
            offsetX = offset.get().east;
            offsetY = offset.get().north;
        }
        NirDitherStep firstStep = getDitherStep().get(0);
        firstStep.getOffset(true).setX(offsetX);
        firstStep.getOffset(true).setY(offsetY);
        // The type is set even when the offset was cleared, which satisfies hasWrongOffsetType.
        firstStep.setOffsetType(NirDitherOffsetType.TRACKER_GUIDED_OFFSET);
    }

    private Optional<ReferenceStar> referenceStar() {
        Optional<Acquisition> acquisition = acquisition();
        if (acquisition.isPresent()) {
            ReferenceStar referenceStar = acquisition.get().getReferenceStar();
            // Same test as isInObservationWithReferenceStar: any one of right ascension,
            // declination or equinox makes the star count, and a ReferenceStar with all three null
            // is treated as absent.
            if (referenceStar != null &&
                    (referenceStar.getRightAscension() != null ||
                            referenceStar.getDeclination() != null ||
                            referenceStar.getEquinox() != null)) {
                return Optional.of(referenceStar);
            }
        }
        return Optional.empty();
    }

    /**
     * Public form of the reference-star test. It returns false when there is no enclosing
     * Observation, no Acquisition, or no star fields set.
     */
    public boolean isInObservationWithReferenceStar() {
        Optional<Acquisition> acquisition = acquisition();
        if (!acquisition.isPresent()) {
            return false;
        }
        ReferenceStar referenceStar = acquisition.get().getReferenceStar();
        if (referenceStar == null) {
            return false;
        }
        return referenceStar.getRightAscension() != null ||
                referenceStar.getDeclination() != null ||
                referenceStar.getEquinox() != null;
    }

    private Optional<Acquisition> acquisition() {
        XmlElement ancestor = getParent();
        Observation observation = null;
        // Stops at the nearest Observation ancestor; a pattern not attached under an Observation
        // yields empty.
        while (ancestor != null) {
            if (ancestor instanceof Observation) {
                observation = (Observation) ancestor;
                break;
            }
            ancestor = ancestor.getParent();
        }
        if (observation == null) {
            return Optional.empty();
        }
        Acquisition acquisition = observation.getAcquisition();
        if (acquisition == null) {
            return Optional.empty();
        }
        return Optional.of(acquisition);
    }
}
