/*
 * Phase 2 dither step element that defaults its exposure type to SCIENCE. It requires an offset
 * type whenever the offset is non-zero, both as a validation error here and as a warning through
 * DitherPattern.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.DitherStepImpl;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.ExposureType;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "DitherStep")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "DitherStep")
public class DitherStep extends DitherStepImpl {

    public DitherStep() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // The type is only filled when none is set, so a value already present is kept.
        if (getExposureType() == null)
            _setExposureType(ExposureType.SCIENCE);
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        if (isOffsetTypeMissing()) {
            String message = "An offset type is required for a non-zero offset.";
            throw new NonSchemaValidationException(message, false);
        }
    }

    public boolean isOffsetTypeMissing() {
        DitherOffset offset = getOffset();
        // An axis counts as non-zero only when it is present and above 1E-5 in magnitude. So x =
        // 0.00001 with y = null passes, while x = -0.0002 needs an offset type. A null offset
        // never needs one.
        if (offset != null && (offset.getX() != null && Math.abs(offset.getX()) > 1E-5 || offset.getY() != null && Math.abs(offset.getY()) > 1E-5)) {
            if (getOffsetType() == null) {
                return true;
            }
        }
        return false;
    }

}
