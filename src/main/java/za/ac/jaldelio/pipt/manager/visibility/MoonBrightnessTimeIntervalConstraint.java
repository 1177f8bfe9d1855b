/*
 * Converts a DARK, GRAY or BRIGHT moon setting into an illuminated-fraction limit of 0.15, 0.85 or
 * 1.0. It builds a MoonIlluminatedFractionTimeIntervalConstraint from that limit once, in the
 * constructor, and forwards every constraint evaluation to it. It reports a fixed ten-minute
 * resolution.
 */
package za.ac.jaldelio.pipt.manager.visibility;

import java.util.Date;

import za.ac.jaldelio.pipt.common.visibility.MoonIlluminatedFractionTimeIntervalConstraint;
import za.ac.jaldelio.pipt.common.visibility.TimeIntervalConstraint;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;

/**
 * Takes a generated Moon brightness and turns this into a time interval constraint
 * based on the moon's illuminated fraction.
 */
public class MoonBrightnessTimeIntervalConstraint extends TimeIntervalConstraint {

    /**
     * Assigned only in the constructor, so the moon setting cannot change after construction.
     */
    private MoonIlluminatedFractionTimeIntervalConstraint moonConstraint;

    public MoonBrightnessTimeIntervalConstraint(Moon moon) {
        double illuminatedFraction;
        switch (moon) {
        case DARK:
            // noinspection MagicNumber
            illuminatedFraction = 0.15;
            break;
        case GRAY:
            // noinspection MagicNumber
            illuminatedFraction = 0.85;
            break;
        case BRIGHT:
            illuminatedFraction = 1.0;
            break;
        default:
            // Any other enum constant stops construction. A null moon fails earlier, because
            // switching on null throws a NullPointerException.
            throw new UnsupportedOperationException("The Moon value " + moon + " is unsupported");
        }
        moonConstraint = new MoonIlluminatedFractionTimeIntervalConstraint(illuminatedFraction);
    }

    @Override
    public double constraint(Date t) {
        // The result comes entirely from the illuminated-fraction constraint built in the
        // constructor.
        return moonConstraint.constraint(t);
    }

    @Override
    public double resolution() {
        // Returns 600, which the trailing note reads as seconds.
        return 10 * 60; // 10 minutes
    }
}
