/*
 * Binds a NIR dither step to XML and adds checks the schema cannot express. The customInit hook
 * sets the exposure type to SCIENCE when none is set. performNonSchemaChecking requires an offset
 * type when the offset is non-zero. It also requires both x and y offsets on every step except the
 * first in its parent pattern. The step's position is found by looking it up in the parent's step
 * list.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.List;
import java.util.Optional;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirDitherStepImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirExposureType;

@XmlType(namespace = "", name = "NirDitherStep")
@XmlRootElement(namespace = "", name = "DitherStep")
public class NirDitherStep extends NirDitherStepImpl {

    public NirDitherStep() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // Only a missing exposure type is replaced, so a value already set is kept.
        if (getExposureType() == null) {
            _setExposureType(NirExposureType.SCIENCE);
        }
    }
    
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // This check runs first, so a non-zero offset with no type reports this message even if x
        // or y is also missing.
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
        // The parent is cast to NirDitherPattern, so any other kind of parent would fail here.
        NirDitherPattern parent = (NirDitherPattern) getParent();
        if (parent == null) {
            return Optional.empty();
        }
        List<NirDitherStep> ditherSteps = parent.getNirDitherStep();
        // indexOf returns -1 when the step is not in its parent's list, and that case gives an
        // empty result.
        int index = ditherSteps.indexOf(this);
        if (index != -1) {
            return Optional.of(index);
        }
        return Optional.empty();
    }

    public boolean isOffsetTypeMissing() {
        return isOffsetTypeRequired() && getOffsetType() == null;
    }

    private boolean isOffsetTypeRequired() {
        NirDitherOffset offset = getOffset();
        if (offset != null) {
            return offset.isNonZero();
        }
        return false;
    }

    private boolean isFirstStep() {
        Optional<Integer> index = index();
        return index.isPresent() && index.get() == 0;
    }

    private boolean isOffsetRequired() {
        // A step with no parent has no index, so it is not treated as first and needs an offset.
        return !isFirstStep();
    }
    
    public boolean isOffsetMissing() {
        //Look if x and y offset are there
        boolean offsetComplete = getOffset() != null && getOffset().getX() != null
                && getOffset().getY() != null;
        // For example, the step at index 0 with no offset is not missing one, but the step at
        // index 2 with only x set is.
        if (offsetComplete) {
            return false;
        } else {
            return isOffsetRequired();
        }
    }

}
