package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirArcRequirement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatRequirement;

/**
 * This class is required to do rules checking not waranted for by the schema.
 */
@XmlType(namespace = "", name = "NirArc")
@XmlRootElement(namespace = "", name = "NirArc")

public class NirArc extends NirArcImpl {
    
    // keys for any warnings not allowed for by the schema
    public static final String MISSING_CYCLES_WARNING = "MissingCyclesWarning";
    
    public static final String CYCLES_AND_DITHER_STEPS_WARNING = "CyclesAndDitherStepsWarning";

    
    public NirArc() {
        super();
        init();
    }
    
    @Override
    protected void customInit() {
        // nothing to do
    }
    
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Both rules are checked here and in collectWarnings. This method throws on the first rule
        // that fails, so when both hold only the missing-interval error is reported.
        if (getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES && getArcCycleInterval() == null) {
            // it is an error to ask for arcs every N cycles withiut enetering the number
            // of cycles
            throw new NonSchemaValidationException(missingCyclesMessage(), false);
        }
        // A null dithering flag counts as not between dither steps.
        if (getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES && isDoneBetweenDitheringSteps() == Boolean.TRUE) {
            // it is an error to requests arcs every N cycles and to request them between dither steps
            throw new NonSchemaValidationException(nCyclesAndDitherStepsMessage(), false);
        }
    }
    
    @Override
    protected void collectWarnings() {
        // Unlike performNonSchemaChecking, this can record both warnings at once, under separate
        // keys.
        if (getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES && getArcCycleInterval() == null) {
            // It is an error to ask for arcs every N cycles withiut enetering the number
            // of cycles.
            // But it is reported as a warning here as well.
            nonSchemaWarnings.put(MISSING_CYCLES_WARNING, missingCyclesMessage());
        }
        if (getArcRequirement() == NirArcRequirement.EVERY_N_CYCLES && isDoneBetweenDitheringSteps() == Boolean.TRUE) {
            // It is an error to request arcs between dither steps and to request them every N cycles.
            // But it is reported as a warning here as well.
            nonSchemaWarnings.put(CYCLES_AND_DITHER_STEPS_WARNING, nCyclesAndDitherStepsMessage());
        }
    }

    private String missingCyclesMessage() {
        // The requirement is inserted through its string form.
        return "The number of cycles between arcs must be supplied if the requirement \"" + NirArcRequirement.EVERY_N_CYCLES + "\" is chosen.";
    }
    
    private static String spuriousCyclesMessage() {
        return "The number of cycles between flats must be supplied only if the requirement \"" + NirCalibrationFlatRequirement.EVERY_N_CYCLES + "\" is chosen.";
    }
    
    private String nCyclesAndDitherStepsMessage() {
        return "You cannot request arcs between dither steps if yoiu are trequersting arcs every N cycles.";
    }
}
