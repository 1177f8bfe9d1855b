/*
 * Binds the SeeingConstraint XML element and adds one check the schema cannot express: a maximum
 * seeing below the minimum is rejected.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.SeeingConstraintImpl;

@XmlType(namespace = "", name = "SeeingConstraint")
@XmlRootElement(namespace = "", name = "SeeingConstraint")
public class SeeingConstraint extends SeeingConstraintImpl {

    public SeeingConstraint() {
        init();
    }

    @Override
    protected void customInit() {
    }

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        // These are boxed Doubles, so the null checks below must come before the < comparison,
        // which unboxes them and would otherwise throw NullPointerException.
        Double minimumSeeingValue = getMinimum(true).getValue();
        Double maximumSeeingValue = getMaximum(true).getValue();
        // Compared only when both bounds have values; equal bounds pass.
        if (minimumSeeingValue != null && maximumSeeingValue != null && maximumSeeingValue < minimumSeeingValue) {
            // For example, a minimum of 1.5 with a maximum of 1.2 throws here, while a minimum of
            // 1.5 with a maximum of 2.0 passes.
            throw new NonSchemaValidationException("The maximum seeing must not be less than the minimum seeing.", false);
        }
    }
}
