/*
 * Models an NIR Phase 2 calibration flat, pins its lamp to QTH and checks that a cycle interval is
 * given exactly when the requirement is EVERY_N_CYCLES. performNonSchemaChecking and
 * collectWarnings test the same two conditions: the first throws on a match, while the second
 * records a keyed entry in nonSchemaWarnings. Both take their text from the two message builders
 * at the end.
 */
package za.ac.jaldelio.nir.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.CalibrationFlatLamp;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.CalibrationFlatRequirement;
import za.ac.jaldelio.nir.datamodel.phase2.xml.generated.NirCalibrationFlatImpl;

@XmlRootElement(name = "NirCalibrationFlat", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
@XmlType(name = "NirCalibrationFlat", namespace = "http://www.jaldelio.ac.za/PIPT/NIR/Phase2")
public class NirCalibrationFlat extends NirCalibrationFlatImpl{

    public NirCalibrationFlat() {
        init();
    }

    /**
     * Keys under which collectWarnings stores its messages, so a caller can look up a particular
     * warning.
     */
    public static final String SPURIOUS_CYCLES_WARNING = "SpuriousCyclesWarning";
    public static final String MISSING_CYCLES_WARNING = "MissingCyclesWarning";

    @Override
    protected void customInit() {
        // the only possible lamp is the QTH one, for now
        if (getCalibrationFlatLamp() != CalibrationFlatLamp.QTH) {
            // Any other lamp value, including null, is replaced with QTH.
            _setCalibrationFlatLamp(CalibrationFlatLamp.QTH);
        }
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // An interval is spurious only when a requirement is set and differs from EVERY_N_CYCLES;
        // a null requirement with an interval of, say, 3 passes both checks.
        if (getCalibrationFlatRequirement() != null && getCalibrationFlatRequirement() != CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() != null) {
            throw new NonSchemaValidationException(spuriousCyclesMessage(), false);
        }

        // This condition and the one above cannot both hold, so at most one exception can be
        // thrown.
        if(getCalibrationFlatRequirement() == CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() ==null) {
            throw new NonSchemaValidationException(missingCyclesMessage(), false);
        }
    }

    @Override
    protected void collectWarnings() {
        // Same condition as in performNonSchemaChecking, but it records a warning instead of
        // throwing, so at most one of the two warnings is added per call.
        if (getCalibrationFlatRequirement() != null && getCalibrationFlatRequirement() != CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() != null) {
            nonSchemaWarnings.put(SPURIOUS_CYCLES_WARNING, spuriousCyclesMessage());
        }

        if(getCalibrationFlatRequirement() == CalibrationFlatRequirement.EVERY_N_CYCLES && getCalibrationFlatCycleInterval() ==null) {
            nonSchemaWarnings.put(MISSING_CYCLES_WARNING, missingCyclesMessage());
        }
    }

    private String missingCyclesMessage(){
        return "The number of cycles between flats must be supplied if the requirement \"" + CalibrationFlatRequirement.EVERY_N_CYCLES + "\" is chosen.";
    }

    private static String spuriousCyclesMessage(){
        return "The number of cycles between flats must be supplied only if the requirement \"" + CalibrationFlatRequirement.EVERY_N_CYCLES + "\" is chosen.";
    }
}
