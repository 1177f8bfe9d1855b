package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.HrsProcedureImpl;

/**
 *A grouping around the templates which have one red and one blue template in parallel (“Deblazed” and “Normcoflat”).
 *
 */
@XmlType(namespace="", name = "HrsProcedure")
@XmlRootElement(namespace="", name = "HrsProcedure")
public class
HrsProcedure extends HrsProcedureImpl{
            
    public final static String NO_EXPOSURE_WARNING =
            "NoExposureWarning";

    public HrsProcedure() {
        init();
    }
    
    protected void customInit() {
    }

    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AbstractElement#performNonSchemaChecking()
     */
    @Override
    public void performNonSchemaChecking()
            throws NonSchemaValidationException {
                
        // This is the same condition as in collectWarnings, but here it rejects the element
        // instead of only recording a warning.
        if(hasNoExposure()) {
            throw new NonSchemaValidationException(
                "There must be at least one blue or red exposure.", false);
        }
    }
    
    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AbstractElement#collectWarnings()
     */
    @Override
    protected void collectWarnings() {
        if(hasNoExposure()) {
            // The key is fixed, so repeated checks overwrite one entry rather than adding
            // duplicates.
            nonSchemaWarnings.put(NO_EXPOSURE_WARNING,
                    "There must be at least one blue or red exposure.");
        }
    }
    
    /**
     * @return true if there is no exposure (i.e. the exposure time list is
     *   empty for both the blue and the red camera).
     */
    private boolean hasNoExposure() {
        HrsExposurePattern blue = getBlueExposurePattern();
        HrsExposurePattern red = getRedExposurePattern();
        // This reports no exposure only when both patterns exist and both time lists are empty. If
        // either pattern is missing it returns false, so a missing pattern is never flagged here.
        if((blue != null) && (red != null)) {            
            return (blue.getExposureTime().size() == 0)
                    && (red.getExposureTime().size() == 0);
        } else {
            return false;
        }
    }
}
