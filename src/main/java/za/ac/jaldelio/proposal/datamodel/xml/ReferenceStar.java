/*
 * Adds to the generated reference star element a way to measure its offset to the target of the
 * acquisition that holds it. The constructor runs init, and customInit adds nothing.
 * offsetToTarget reads the parent acquisition's target coordinates, builds astro positions for the
 * star and the target, and returns the offset between them, or empty when the data is incomplete
 * or can't be parsed.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import java.util.Optional;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.astro.Position;
import za.ac.jaldelio.proposal.datamodel.xml.generated.ReferenceStarImpl;

@XmlType(namespace = "", name = "ReferenceStar")
@XmlRootElement(namespace = "", name = "ReferenceStar")
public class ReferenceStar extends ReferenceStarImpl {

    public ReferenceStar() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * The offset (in arcseconds) from this reference star to the target of the acquisition which
     * contains it. Empty if the reference star or the target position is incomplete or can't be
     * parsed.
     */
    public Optional<Position.Offset> offsetToTarget() {
        // A star outside an Acquisition has no target to measure against, and it needs all three
        // of its own fields set.
        if (!(getParent() instanceof Acquisition) || getRightAscension() == null || getDeclination() == null
                || getEquinox() == null) {
            return Optional.empty();
        }
        Target target = ((Acquisition) getParent()).getTarget();
        Coordinates coordinates = target != null ? target.getCoordinates() : null;
        if (coordinates == null || coordinates.getRightAscension() == null || coordinates.getDeclination() == null
                || coordinates.getEquinox() == null) {
            return Optional.empty();
        }
        // RightAscension.toAngle gives degrees and returns null if hours, minutes or seconds is
        // unset, so a partly filled target also ends up empty.
        Double targetRA = coordinates.getRightAscension().toAngle();
        Double targetDec = coordinates.getDeclination().toAngle();
        if (targetRA == null || targetDec == null) {
            return Optional.empty();
        }
        // An IllegalArgumentException from building either position gives an empty result instead
        // of being passed on.
        try {
            Position star = new Position(new za.ac.jaldelio.astro.RightAscension(getRightAscension()).toDegrees(),
                    new za.ac.jaldelio.astro.Declination(getDeclination()).getDeclination(),
                    Position.equinoxAsDate(getEquinox()));
            Position targetPosition = new Position(targetRA, targetDec,
                    Position.equinoxAsDate(coordinates.getEquinox()));
            return Optional.of(star.offsetTo(targetPosition));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }
}
