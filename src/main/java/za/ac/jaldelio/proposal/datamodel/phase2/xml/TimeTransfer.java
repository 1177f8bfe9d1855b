/*
 * Validates a phase 2 time transfer between two sets of observing conditions.
 * performNonSchemaChecking rejects the transfer when isToMoreRestrictiveConditions holds. That
 * check compares the priority and the moon condition of the from and to parts. The To and From
 * nested types are empty subclasses of the generated bindings.
 */
package za.ac.jaldelio.proposal.datamodel.phase2.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.phase2.xml.generated.TimeTransferImpl;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.Moon;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeTransfer")
@XmlRootElement(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "TimeTransfer")
public class TimeTransfer extends TimeTransferImpl {
    public TimeTransfer() {
        init();
    }

    @Override
    protected void customInit() {
    }

    /**
     * Verify that the user doesn't try to transfer to more restrictive observing conditions (priority or moon).
     */
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        if (isToMoreRestrictiveConditions()) {
            throw new NonSchemaValidationException(
                "A time transfer to more restrictive observing conditions isn't allowed", true);
        }
    }

    /**
     * Marked transient so that JAXB does not bind this derived flag as a property.
     */
    @XmlTransient
    public boolean isToMoreRestrictiveConditions() {
        // A missing from or to part yields null priority and moon, which disables the matching
        // comparison below.
        Integer fromPriority = this.from != null ? this.from.getPriority() : null;
        Moon fromMoon = this.from != null ? this.from.getMoon() : null;
        Integer toPriority = this.to != null ? this.to.getPriority() : null;
        Moon toMoon = this.to != null ? this.to.getMoon() : null;

        boolean isToStricterMoon = false;
        // The moon is compared only when both sides are known. From DARK or ANY is never stricter.
        // From GRAY, a move to DARK or ANY is stricter. From BRIGHT, anything but BRIGHT is
        // stricter; for example, GRAY to DARK gives true.
        if (fromMoon != null && toMoon != null) {
            switch(fromMoon) {
                case DARK:
                    isToStricterMoon = false;
                    break;
                case GRAY:
                    isToStricterMoon = toMoon == Moon.DARK || toMoon == Moon.ANY;
                    break;
                case BRIGHT:
                    isToStricterMoon = toMoon != Moon.BRIGHT;
                    break;
                case ANY:
                    isToStricterMoon = false;
                    break;
                default:
                    // Any Moon constant not listed above throws rather than being treated as not
                    // stricter.
                    throw new IllegalArgumentException("Unsupported Moon condition: " + fromMoon);
            }
        }

        if (fromPriority != null && toPriority != null) {
            // A lower priority number on the to side counts as stricter, so 3 to 2 returns true
            // whatever the moon. If either priority is missing, only the moon result decides.
            return fromPriority.intValue() > toPriority.intValue() || isToStricterMoon;
        }
        return isToStricterMoon;
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-141")
    public static class From extends FromImpl {
        public From() {
            init();
        }

        @Override
        protected void customInit() {

        }
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Phase2/2.7", name = "FakeType-142")
    public static class To extends ToImpl {
        public To() {
            init();
        }

        @Override
        protected void customInit() {

        }
    }
}
