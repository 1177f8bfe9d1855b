/*
 * Arc calibration element of the NIR setup that checks settings the schema cannot express.
 * performNonSchemaChecking and collectWarnings apply the same three rules. An EVERY_N_CYCLES
 * requirement needs a cycle interval and must not be combined with arcs between dither steps, and
 * the lamp must be allowed for the owning Nir setup. Checking stops at the first broken rule by
 * throwing, whereas warning collection records every broken rule under its own key.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatRequirement;

/**
 *'ArcRequirement controls how often the Arc lamp is used. The int indicates the number of iterations that configurations are done, and the string indicates the arc lamp configuration; the available options depend on the instrument mode.'
 *
 */
@XmlType(namespace="", name = "NirArc")
@XmlRootElement(namespace="", name = "NirArc")
public class NirArc
extends NirArcImpl{

    /**
     * Keys under which collectWarnings stores each message in nonSchemaWarnings.
     */
    public final static String MISSING_CYCLES_WARNING =
            "MissingCyclesWarning";

    public final static String CYCLES_AND_DITHER_STEPS_WARNING =
        "CyclesAndDitherStepsWarning";

    public final static String UNSUPPORTED_LAMP_WARNING =
        "UnsupportedLampWarning";

    public NirArc() {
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

        // The rules are tested in this order, so when several fail, only the missing cycle
        // interval is reported.
        if((getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES)
                && (getArcCycleInterval() == null)) {
            throw new NonSchemaValidationException(missingCyclesMessage(), false);
        }

        // Only an explicit true counts; a null between-dither-steps value passes.
        if((getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES)
                && (isDoneBetweenDitheringSteps() == Boolean.TRUE)) {
            throw new NonSchemaValidationException(nCyclesAndDitherStepsMessage(),
                    false);
        }

        if(hasUnsupportedLamp()) {
            throw new NonSchemaValidationException(
                    unsupportedLampMessage(getArcLamp()), false);
        }
    }

    /* (non-Javadoc)
     * @see za.ac.jaldelio.datamodel.AbstractElement#collectWarnings()
     */
    @Override
    protected void collectWarnings() {
        if((getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES)
                && (getArcCycleInterval() == null)) {
            nonSchemaWarnings.put(MISSING_CYCLES_WARNING,
                    missingCyclesMessage());
        }

        if((getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES)
                && (isDoneBetweenDitheringSteps() == Boolean.TRUE)) {
            nonSchemaWarnings.put(CYCLES_AND_DITHER_STEPS_WARNING,
                    nCyclesAndDitherStepsMessage());
        }

        if(hasUnsupportedLamp()) {
            nonSchemaWarnings.put(UNSUPPORTED_LAMP_WARNING,
                    unsupportedLampMessage(getArcLamp()));
        }
    }

    /**
     * @return true if an unsupported lamp is used for the current
     *   instrument mode, false otherwise
     */
    private boolean hasUnsupportedLamp() {
        // The owning Nir is looked for two levels up the parent chain; with no parent there is
        // nothing to check the lamp against.
        Nir nir = getParent() != null ?
                (Nir) getParent().getParent() :
                null;
        String lamp = getArcLamp();

        // Without an owning Nir or a chosen lamp the lamp is not flagged, so an unset lamp never
        // triggers this rule.
        if((nir == null) || (lamp == null)) return false;

        // Any exception while looking up the allowed lamps counts as unsupported, so the check
        // fails rather than passing.
        try {
            return !NirArcDetails.allowedLamps(nir).contains(lamp);
        } catch (Exception e) {
            return true;
        }
    }

    private String missingCyclesMessage() {
        // The message names the requirement through its string form, so it shows whatever
        // NirArcRequirement.EVERY_N_CYCLES prints.
        return "The number of cycles between arcs must be supplied if "
            + "the requirement \""
            + NirArcRequirement.EVERY_N_CYCLES
            + "\" is chosen.";
    }

    private static String spuriousCyclesMessage() {
        return "The number of cycles between flats must be supplied only "
            + "if the requirement \""
            + NirCalibrationFlatRequirement.EVERY_N_CYCLES
            + "\" is chosen.";
    }

    private String nCyclesAndDitherStepsMessage() {
        return "You cannot request arcs between dither steps "
            + "if you are requesting arcs every N cycles.";
    }

    private String unsupportedLampMessage(final String lamp) {
        return "The lamp setup " + lamp + " is not supported"
            + " for the given NIRWALS setup.";
    }
}
