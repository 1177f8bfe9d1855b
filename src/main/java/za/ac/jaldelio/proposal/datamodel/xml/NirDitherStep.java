package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;
import java.util.Optional;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherStepImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirExposureType;

/**
 * This class is required to do rules checking not waranted for by the schema. The class does the following:
 * <ul>
 *   <li>sets the default exposure type</li>
 *   <li>requires an offset type if the offset is non-zero</li>
 *   <li>requires an x and y offset for all dither steps other than the first</li>
 * </ul>
 */
@XmlType(namespace = "", name = "NirDitherStep")
@XmlRootElement(namespace = "", name = "DitherStep")
public class NirDitherStep extends NirDitherStepImpl {

    public NirDitherStep() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        if (getExposureType() == null) {
            // Science is the default only when no exposure type is given.
            _setExposureType(NirExposureType.SCIENCE);
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException  {
        // The offset type is checked first, so a step failing both rules reports the offset type
        // message.
        if (isOffsetTypeMissing()) {
            String message = "An offset type is required for a non-zero offset.";
            throw new NonSchemaValidationException(message, false);
        }
        if (isOffsetMissing()) {
            String message = "The x and y offset are required for all NIR dither steps.";
            throw new NonSchemaValidationException(message, false);
        }
    }
    
    public Optional<Integer> index() {
        // The parent must be a NirDitherPattern or null, otherwise the cast throws.
        NirDitherPattern parent = (NirDitherPattern) getParent();
        if (parent == null)
            return Optional.empty();

        List<NirDitherStep> ditherSteps = parent.getDitherStep();
        // indexOf matches by equals, so the position of the first equal step is returned. A step
        // not in the list yields empty.
        int index = ditherSteps.indexOf(this);
        if (index != -1)
            return Optional.of(index);
        else
            return Optional.empty();
    }

    public boolean isOffsetTypeMissing() {
        return isOffsetTypeRequired() && getOffsetType() == null;
    }

    /**
     * An offset type is required if the step has a non-zero offset.
     */
    private boolean isOffsetTypeRequired() {
        NirDitherOffset offset = getOffset();
        if (offset != null) {
            // A zero offset needs no offset type.
            return offset.isNonZero();
        } else {
            return false;
        }
    }

    private boolean isFirstStep() {
        Optional<Integer> index = index();
        // A step without a parent or not found in it is not treated as first, so it must have an
        // offset.
        return index.isPresent() && index.get() == 0;
    }

    private boolean isOffsetRequired() {
        return !isFirstStep();
    }

    public boolean isOffsetMissing() {
        // An offset with both x and y is never missing. Otherwise only the first step may go
        // without one.
        if (getOffset() != null && getOffset().getX() != null  && getOffset().getY() != null)
            return false;
        else return isOffsetRequired();
    }

}
