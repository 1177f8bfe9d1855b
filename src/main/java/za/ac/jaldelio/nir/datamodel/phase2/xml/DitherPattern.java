/*
 * Phase 2 dither pattern element that adds one non-schema warning when any of its dither steps has
 * a non-zero offset without an offset type, as judged by DitherStep.isOffsetTypeMissing.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.DitherPatternImpl;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "DitherPattern")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2", name = "DitherPattern")
public class DitherPattern extends DitherPatternImpl {

    /**
     * Key under which the warning goes into nonSchemaWarnings, so repeated calls write to the same
     * entry.
     */
    public static final String MISSING_OFFSET_TYPE_WARNING = "MissingOffsetTypeWarning";

    public DitherPattern() {
        super();
        init();
    }

    @Override
    protected void customInit() {

    }

    @Override
    public void collectWarnings() {
        if (hasMissingOffsetType()) {
            String warning = "Dither steps with a non-zero offset must have an offset type.";
            nonSchemaWarnings.put(MISSING_OFFSET_TYPE_WARNING, warning);
        }
    }

    private boolean hasMissingOffsetType() {
        // Null entries in the step list are skipped, and the scan stops at the first offending
        // step.
        for (DitherStep ditherStep : getDitherStep()) {
            if (ditherStep != null && ditherStep.isOffsetTypeMissing()) {
                return true;
            }
        }
        return false;
    }

}
