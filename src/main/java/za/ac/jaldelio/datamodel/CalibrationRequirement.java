/*
 * Lists when a calibration runs relative to science; EVERY_N_CYCLES counts as both before and
 * after science, while NEVER counts as neither.
 */
package za.ac.jaldelio.datamodel;

public enum CalibrationRequirement {
    BEFORE_SCIENCE,
    AFTER_SCIENCE,
    BEFORE_AND_AFTER_SCIENCE,
    EVERY_N_CYCLES,
    NEVER;

    public boolean isDoneBeforeScience() {
        return this == BEFORE_SCIENCE || this == BEFORE_AND_AFTER_SCIENCE || this == EVERY_N_CYCLES;
    }

    public boolean isDoneAfterScience() {
        return this == AFTER_SCIENCE || this == BEFORE_AND_AFTER_SCIENCE || this == EVERY_N_CYCLES;
    }

}
