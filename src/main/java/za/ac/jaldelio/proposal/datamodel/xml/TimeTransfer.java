/*
 * Represents a transfer of observing time between two sets of conditions, from and to, each with
 * an optional priority and moon condition. performNonSchemaChecking rejects the transfer when
 * isToMoreRestrictiveConditions judges the target conditions stricter, where either a stricter
 * moon or a priority comparison alone is enough.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Moon;
import za.ac.jaldelio.proposal.datamodel.xml.generated.TimeTransferImpl;

@XmlType(namespace = "", name = "TimeTransfer")
@XmlRootElement(namespace = "", name = "TimeTransfer")
public class TimeTransfer extends TimeTransferImpl {
    
    public TimeTransfer() {
        this.init();
    }
    
    @Override
    protected void customInit() {
    }
    
    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // Transferring to more restrictive conditions isn't allowed.
        if (this.isToMoreRestrictiveConditions()) {
            throw new NonSchemaValidationException(
                "A time transfer to more restrictive observing conditions isn't allowed", true);
        }
    }
    
    /**
     * XmlTransient keeps this derived flag out of the XML binding. A missing from or to element
     * makes both of its values null, so that side cannot make the result true.
     */
    @XmlTransient
    public boolean isToMoreRestrictiveConditions() {
        Integer fromPriority = (this.from != null) ? this.from.getPriority() : null;
        Moon fromMoon = (this.from != null) ? this.from.getMoon() : null;
        
        Integer toPriority = (this.to != null) ? this.to.getPriority() : null;
        Moon toMoon = (this.to != null) ? this.to.getMoon() : null;
        
        boolean isToStricterMoon;
        if ((fromMoon == null) || (toMoon == null)) {
            // If either fromMoon or toMoon is unspecified, the moon conditions can't be compared.
            isToStricterMoon = false;
        } else {
            // For example, GRAY to DARK gives true and GRAY to BRIGHT gives false, while BRIGHT to
            // GRAY gives true.
            switch (fromMoon) {
                case DARK:
                case ANY:
                    // Transfers from these conditions are never stricter.
                    isToStricterMoon = false;
                    break;
                case GRAY:
                    // Transfers to dark or any moon are stricter.
                    isToStricterMoon = ((toMoon == Moon.DARK) || (toMoon == Moon.ANY));
                break;
                case BRIGHT:
                    // Transfers to any moon condition except for bright are stricter.
                    isToStricterMoon = (toMoon != Moon.BRIGHT);
                break;
            // Reached only for a Moon constant not listed above, which aborts the check with an
            // exception instead of returning a result.
            default:
                throw new IllegalArgumentException("Unsupported Moon condition: " + fromMoon);
            }
        }
        
        if ((fromPriority == null) || (toPriority == null)) {
            // If either fromPriority or toPriority is unspecified, the priorities can't be compared.
            return isToStricterMoon;
        } else {
            // A from priority larger than the to priority is enough on its own: 2 to 1 gives true
            // even with equal moons, while 1 to 2 depends only on the moon result.
            return ((fromPriority > toPriority) || isToStricterMoon);
        }
    }

    @XmlType(namespace = "", name = "FakeType-155")
    public static class From extends FromImpl {

        public From() {
            this.init();
        }

        @Override
        protected void customInit() {

        }
    }

    @XmlType(namespace = "", name = "FakeType-156")
    public static class To extends ToImpl {

        public To() {
            this.init();
        }

        @Override
        protected void customInit() {

        }
    }
}
