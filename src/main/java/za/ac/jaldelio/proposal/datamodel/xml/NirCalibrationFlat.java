/*
 * Constrains a NIR calibration flat: its lamp is forced to QTH, and the cycle interval is checked
 * against the requirement. The same two conditions drive both performNonSchemaChecking, which
 * throws, and collectWarnings, which records a keyed warning, so changing one rule means changing
 * both methods. The conditions are mutually exclusive, since one needs EVERY_N_CYCLES and the
 * other excludes it.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatImpl;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatLamp;
import za.ac.jaldelio.proposal.datamodel.xml.generated.NirCalibrationFlatRequirement;

/**
 * Custom methods for <code>NirCalibrationFlat</code>.
 */
@XmlType(namespace = "", name = "NirCalibrationFlat")
@XmlRootElement(namespace = "", name = "NirCalibrationFlat")
public class NirCalibrationFlat extends NirCalibrationFlatImpl {

    public static final String SPURIOUS_CYCLES_WARNING = "SpuriousCyclesWarning";
    public static final String MISSING_CYCLES_WARNING = "MissingCyclesWarning";

    /**
     * Create a <code>NirCalibrationFlat</code>.
     */
    public NirCalibrationFlat() {
        super();
        init();
    }

    @Override
    protected void customInit() {
        // The flat lamp is always QTH.
        if (getCalibrationFlatLamp() != NirCalibrationFlatLamp.QTH) {
            // Any other value, null included, is replaced.
            _setCalibrationFlatLamp(NirCalibrationFlatLamp.QTH);
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Spurious case: a requirement other than EVERY_N_CYCLES together with an interval, for
        // example BEFORE_SCIENCE with 3. A null requirement triggers neither check.
        if (getCalibrationFlatRequirement() != null &&
                getCalibrationFlatRequirement() != NirCalibrationFlatRequirement.EVERY_N_CYCLES &&
                getCalibrationFlatCycleInterval() != null) {
            throw new NonSchemaValidationException(spuriousCyclesMessage(), false);
        }
        if (getCalibrationFlatRequirement() == NirCalibrationFlatRequirement.EVERY_N_CYCLES &&
                getCalibrationFlatCycleInterval() == null) {
            // Missing case: EVERY_N_CYCLES with no interval; NirCalibration would otherwise treat
            // this as an interval of 1.
            throw new NonSchemaValidationException(missingCyclesMessage(), false);
        }
    }

    @Override
    protected void collectWarnings() {
        if (getCalibrationFlatRequirement() != null &&
                getCalibrationFlatRequirement() != NirCalibrationFlatRequirement.EVERY_N_CYCLES &&
                getCalibrationFlatCycleInterval() != null) {
            // Keyed by the public constant so callers can look up this particular warning.
            nonSchemaWarnings.put(SPURIOUS_CYCLES_WARNING, spuriousCyclesMessage());
        }
        if (getCalibrationFlatRequirement() == NirCalibrationFlatRequirement.EVERY_N_CYCLES &&
                getCalibrationFlatCycleInterval() == null) {
            nonSchemaWarnings.put(MISSING_CYCLES_WARNING, missingCyclesMessage());
        }
    }

    private String missingCyclesMessage() {
        return "The number of cycles between flats must be supplied if " +
                "the requirement \"" + NirCalibrationFlatRequirement.EVERY_N_CYCLES +
                "\" is chosen.";
    }

    private static String spuriousCyclesMessage() {
        return "The number of cycles between flats must be supplied only if " +
        "the requirement \"" + NirCalibrationFlatRequirement.EVERY_N_CYCLES +
        "\" is chosen.";
    }
}
